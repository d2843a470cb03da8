/*
 * Holds typed references to the views of the dialog_iap_success layout and offers static factories
 * that either inflate that layout or attach to a view tree already built from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. A concrete subclass supplies the view
 * instances through the constructor, which stores each in a final field once, so callers read them
 * directly after a factory returns.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract, so instances come only from a subclass, which callers reach through inflate or bind
 * rather than by calling the constructor.
 */
public abstract class DialogIapSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundBottomGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView foodIcon;

  @NonNull
  public final KATextView foodText;

  @NonNull
  public final ImageView funIcon;

  @NonNull
  public final KATextView funText;

  @NonNull
  public final ConstraintLayout oneButtonLayout;

  @NonNull
  public final Guideline oneButtonTopGuide;

  @NonNull
  public final ImageView othersIcon;

  @NonNull
  public final KATextView othersText;

  @NonNull
  public final KATextView title;

  @NonNull
  public final ImageView waterIcon;

  @NonNull
  public final KATextView waterText;

  /**
   * Parameters after _localFieldCount follow alphabetical field order, not layout order, so a
   * subclass must pass each view in its matching slot. The six Guideline parameters share one
   * type, and swapping two of them would still compile.
   */
  public DialogIapSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundBottomGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
      KATextView continueButtonText, ConstraintLayout descriptionLayout,
      ConstraintLayout dialogLayout, ImageView foodIcon, KATextView foodText, ImageView funIcon,
      KATextView funText, ConstraintLayout oneButtonLayout, Guideline oneButtonTopGuide,
      ImageView othersIcon, KATextView othersText, KATextView title, ImageView waterIcon,
      KATextView waterText) {
    // _localFieldCount tells the base class how many observable fields to track;
    // DialogIapSuccessBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGuide = backgroundBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.descriptionLayout = descriptionLayout;
    this.dialogLayout = dialogLayout;
    this.foodIcon = foodIcon;
    this.foodText = foodText;
    this.funIcon = funIcon;
    this.funText = funText;
    this.oneButtonLayout = oneButtonLayout;
    this.oneButtonTopGuide = oneButtonTopGuide;
    this.othersIcon = othersIcon;
    this.othersText = othersText;
    this.title = title;
    this.waterIcon = waterIcon;
    this.waterText = waterText;
  }

  /**
   * Shortest form: the view is inflated with no parent and attached nowhere, using the default
   * component.
   */
  @NonNull
  public static DialogIapSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the inflated root resolve its layout params against that parent; with
   * attachToRoot true the view is also added to root at once, with false adding it is left to the
   * caller.
   */
  @NonNull
  public static DialogIapSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; every other inflate overload ends either here or in the one below.
   */
  @NonNull
  @Deprecated
  public static DialogIapSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogIapSuccessBinding>inflateInternal(inflater, R.layout.dialog_iap_success, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the overload above with root null and attachToRoot false, so the returned view has no
   * parent.
   */
  @NonNull
  @Deprecated
  public static DialogIapSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogIapSuccessBinding>inflateInternal(inflater, R.layout.dialog_iap_success, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from dialog_iap_success, for example one set up by another
   * inflater, using the default component.
   */
  public static DialogIapSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIapSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base lookup is keyed by the layout id, and the cast assumes view was built from this
    // layout.
    return (DialogIapSuccessBinding)bind(bindingComponent, view, R.layout.dialog_iap_success);
  }
}
