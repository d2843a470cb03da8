/*
 * Declares the typed view fields of the toolbar fragment's layout and the static ways to obtain a
 * binding for it, leaving variable handling to a concrete subclass. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads hand the same layout constant to ViewDataBinding. The
 * library then builds the concrete binding, whose constructor fills every final view field through
 * this class's constructor.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.ToolBarFragment;

public abstract class FragmentToolbarBinding extends ViewDataBinding {
  /**
   * Holds the fragment passed to setToolBarFragment. It stays null until a fragment is set, and
   * getToolBarFragment returns it as is.
   */
  @Bindable
  public ToolBarFragment mToolBarFragment;

  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final Guideline genderBottom;

  @NonNull
  public final Guideline genderTop;

  @NonNull
  public final ProgressBar heartProgressBar;

  @NonNull
  public final Guideline iconLeftGuideline;

  @NonNull
  public final Guideline iconRightGuideline;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final KATextView levelTextView;

  @NonNull
  public final Guideline levelTextViewLeftGuideline;

  @NonNull
  public final Guideline levelTextViewRightGuideline;

  @NonNull
  public final Guideline nameLeftGuideline;

  @NonNull
  public final Guideline nameRightGuideline;

  @NonNull
  public final ImageView petGenderIcon;

  @NonNull
  public final ConstraintLayout petInfo;

  @NonNull
  public final KATextView petNameTextView;

  @NonNull
  public final ImageView petShopIcon;

  @NonNull
  public final ImageView premiumHeartIcon;

  @NonNull
  public final ConstraintLayout premiumHeartLayout;

  @NonNull
  public final Guideline premiumHeartLayoutGuidelineBot;

  @NonNull
  public final Guideline premiumHeartLayoutGuidelineTop;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final Guideline toolBarInnerLeftGuideline;

  @NonNull
  public final Guideline toolBarInnerRightGuideline;

  @NonNull
  public final Guideline toolBarLeftGuideline;

  @NonNull
  public final Guideline toolBarRightGuideline;

  /**
   * Parameters follow alphabetical field order, and the subclass passes its bindings slots in
   * exactly this order. Swapping two parameters of the same type, such as two Guidelines, would
   * bind the wrong view without any cast error. _localFieldCount goes straight to ViewDataBinding
   * as the count of locally observed fields.
   */
  public FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline genderBottom, Guideline genderTop, ProgressBar heartProgressBar,
      Guideline iconLeftGuideline, Guideline iconRightGuideline, ConstraintLayout levelLayout,
      ProgressBar levelProgressBar, KATextView levelTextView,
      Guideline levelTextViewLeftGuideline, Guideline levelTextViewRightGuideline,
      Guideline nameLeftGuideline, Guideline nameRightGuideline, ImageView petGenderIcon,
      ConstraintLayout petInfo, KATextView petNameTextView, ImageView petShopIcon,
      ImageView premiumHeartIcon, ConstraintLayout premiumHeartLayout,
      Guideline premiumHeartLayoutGuidelineBot, Guideline premiumHeartLayoutGuidelineTop,
      ImageView settingIcon, Guideline toolBarInnerLeftGuideline,
      Guideline toolBarInnerRightGuideline, Guideline toolBarLeftGuideline,
      Guideline toolBarRightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderBottom = genderBottom;
    this.genderTop = genderTop;
    this.heartProgressBar = heartProgressBar;
    this.iconLeftGuideline = iconLeftGuideline;
    this.iconRightGuideline = iconRightGuideline;
    this.levelLayout = levelLayout;
    this.levelProgressBar = levelProgressBar;
    this.levelTextView = levelTextView;
    this.levelTextViewLeftGuideline = levelTextViewLeftGuideline;
    this.levelTextViewRightGuideline = levelTextViewRightGuideline;
    this.nameLeftGuideline = nameLeftGuideline;
    this.nameRightGuideline = nameRightGuideline;
    this.petGenderIcon = petGenderIcon;
    this.petInfo = petInfo;
    this.petNameTextView = petNameTextView;
    this.petShopIcon = petShopIcon;
    this.premiumHeartIcon = premiumHeartIcon;
    this.premiumHeartLayout = premiumHeartLayout;
    this.premiumHeartLayoutGuidelineBot = premiumHeartLayoutGuidelineBot;
    this.premiumHeartLayoutGuidelineTop = premiumHeartLayoutGuidelineTop;
    this.settingIcon = settingIcon;
    this.toolBarInnerLeftGuideline = toolBarInnerLeftGuideline;
    this.toolBarInnerRightGuideline = toolBarInnerRightGuideline;
    this.toolBarLeftGuideline = toolBarLeftGuideline;
    this.toolBarRightGuideline = toolBarRightGuideline;
  }

  /**
   * Implemented by the subclass, which only stores the argument in mToolBarFragment.
   */
  public abstract void setToolBarFragment(@Nullable ToolBarFragment toolBarFragment);

  @Nullable
  public ToolBarFragment getToolBarFragment() {
    return mToolBarFragment;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters it supplies apply. The
    // root and attachToRoot arguments pass through to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same integer constant appears in all three library calls in this class. It must stay
    // identical in each, or inflate and bind would resolve to different layouts.
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, 2131492947, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, 2131492947, null, false, component);
  }

  public static FragmentToolbarBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the library builds the binding for it
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast down, so if the view's layout yields another binding type, the
    // cast throws ClassCastException.
    return (FragmentToolbarBinding)bind(component, view, 2131492947);
  }
}
