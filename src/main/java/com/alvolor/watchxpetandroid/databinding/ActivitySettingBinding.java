/*
 * Gives typed, non-null access to the views of the R.layout.activity_setting layout, and creates
 * that binding either from an inflater or from a view that has already been inflated. Each view
 * reference is a final field that the constructor assigns once; ActivitySettingBindingImpl calls
 * that constructor with views it pulls out of the inflated tree. The bind and inflate overloads
 * that take no component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding and cast the result back to
 * this type.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract, so instances come only through the factory methods below; the data binding library
 * picks the concrete class registered for R.layout.activity_setting, and the casts in bind and
 * inflate assume that class extends this one.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline floorTopGuide;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Guideline googleButtonBotGuideline;

  @NonNull
  public final KATextView googleButtonText;

  @NonNull
  public final Guideline googleTextLeftGuideline;

  @NonNull
  public final Guideline googleTextRightGuideline;

  /**
   * Typed as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline settingButtonBottomGuide;

  @NonNull
  public final Guideline settingButtonTopGuide;

  @NonNull
  public final ConstraintLayout settingInnerConstraintLayout;

  @NonNull
  public final Guideline settingOptionBottomGuide;

  @NonNull
  public final Guideline settingOptionTopGuide;

  /**
   * Receives bindings[0] from ActivitySettingBindingImpl, the slot that its id table leaves free
   * and that holds the root of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout settingParentConstraintLayout;

  @NonNull
  public final ImageView settingScreenBackgroundFloorImageView;

  /**
   * The binding sets no adapter or layout manager on this list, so it shows no items until callers
   * supply them.
   */
  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final KATextView settingsText;

  @NonNull
  public final Guideline settingsTextBottomGuide;

  @NonNull
  public final KATextView versionText;

  @NonNull
  public final Guideline versionTextRightGuide;

  @NonNull
  public final Guideline versionTextTopGuide;

  /**
   * Parameters are sorted by field name, not by layout position, and callers must keep this order.
   * Most neighbours share the Guideline type, so swapping the first two arguments would still
   * compile and would silently exchange the banner's bottom and top guidelines. _localFieldCount
   * goes to ViewDataLoading's superclass constructor, ViewDataBinding, which sizes its per-field
   * observer storage from it.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageView backButton, Guideline backButtonLeftGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline floorTopGuide, Button googleButton,
      Guideline googleButtonBotGuideline, KATextView googleButtonText,
      Guideline googleTextLeftGuideline, Guideline googleTextRightGuideline, View include,
      Guideline settingButtonBottomGuide, Guideline settingButtonTopGuide,
      ConstraintLayout settingInnerConstraintLayout, Guideline settingOptionBottomGuide,
      Guideline settingOptionTopGuide, ConstraintLayout settingParentConstraintLayout,
      ImageView settingScreenBackgroundFloorImageView, RecyclerView settingsRecyclerView,
      KATextView settingsText, Guideline settingsTextBottomGuide, KATextView versionText,
      Guideline versionTextRightGuide, Guideline versionTextTopGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.floorTopGuide = floorTopGuide;
    this.googleButton = googleButton;
    this.googleButtonBotGuideline = googleButtonBotGuideline;
    this.googleButtonText = googleButtonText;
    this.googleTextLeftGuideline = googleTextLeftGuideline;
    this.googleTextRightGuideline = googleTextRightGuideline;
    this.include = include;
    this.settingButtonBottomGuide = settingButtonBottomGuide;
    this.settingButtonTopGuide = settingButtonTopGuide;
    this.settingInnerConstraintLayout = settingInnerConstraintLayout;
    this.settingOptionBottomGuide = settingOptionBottomGuide;
    this.settingOptionTopGuide = settingOptionTopGuide;
    this.settingParentConstraintLayout = settingParentConstraintLayout;
    this.settingScreenBackgroundFloorImageView = settingScreenBackgroundFloorImageView;
    this.settingsRecyclerView = settingsRecyclerView;
    this.settingsText = settingsText;
    this.settingsTextBottomGuide = settingsTextBottomGuide;
    this.versionText = versionText;
    this.versionTextRightGuide = versionTextRightGuide;
    this.versionTextTopGuide = versionTextTopGuide;
  }

  /**
   * Uses the default component; the forwarded call resolves the binding through
   * R.layout.activity_setting, so the view should be the root of that layout.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root view; with
   * true, the inflated tree is also added to root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps R.layout.activity_setting to a subclass of this
    // type; any other mapping would fail here with a ClassCastException.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the inflated root gets
   * no parent layout params and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
