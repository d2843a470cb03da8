/*
 * Gives typed access to the views of the dialog_full_meter layout so callers can use them without
 * calling findViewById. The static inflate methods create the view tree from that layout, and the
 * bind methods attach to a tree that was already inflated from it. Each view reference is final
 * and assigned once, by the constructor that a concrete subclass calls after it has looked up
 * every view. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which then call the ViewDataBinding helpers.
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

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class DialogFullMeterBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor. The Guideline fields are
   * ConstraintLayout anchors that draw nothing, so they only matter as constraint targets for the
   * visible views.
   */
  @NonNull
  public final Guideline backgroundBottomGuide;

  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final Guideline descriptionBottomGuide;

  @NonNull
  public final Guideline descriptionTopGuide;

  @NonNull
  public final ConstraintLayout fullMeterDialogLayout;

  @NonNull
  public final Button goButton;

  @NonNull
  public final Guideline goButtonBottomGuideLine;

  @NonNull
  public final Guideline goButtonLeft;

  @NonNull
  public final Guideline goButtonRight;

  /**
   * Buttons and their labels are separate views here: goButtonTextView and subscribeTextView are
   * KATextView fields positioned by their own guidelines, not text set on goButton or
   * subscribeButton.
   */
  @NonNull
  public final KATextView goButtonTextView;

  @NonNull
  public final Guideline goButtonTopGuideLine;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottomGuideLine;

  @NonNull
  public final Guideline petImageTopGuideLine;

  @NonNull
  public final ImageView popupBG;

  @NonNull
  public final KATextView popupDescription;

  @NonNull
  public final KATextView popupTitle;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final Guideline subscribeButtonBottom;

  @NonNull
  public final ConstraintLayout subscribeButtonLayout;

  @NonNull
  public final Guideline subscribeButtonTop;

  @NonNull
  public final Guideline subscribeTextLeft;

  @NonNull
  public final Guideline subscribeTextRight;

  @NonNull
  public final KATextView subscribeTextView;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final Guideline titleTopGuide;

  /**
   * Parameters come in alphabetical field order, not in the order the views appear in the layout,
   * so a subclass must pass each view in this exact position. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  public DialogFullMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundBottomGuide, Guideline backgroundTopGuide, Guideline contentBottomGuide,
      ConstraintLayout contentLayout, Guideline contentLeftGuide, Guideline contentRightGuide,
      Guideline contentTopGuide, Guideline descriptionBottomGuide, Guideline descriptionTopGuide,
      ConstraintLayout fullMeterDialogLayout, Button goButton, Guideline goButtonBottomGuideLine,
      Guideline goButtonLeft, Guideline goButtonRight, KATextView goButtonTextView,
      Guideline goButtonTopGuideLine, ImageView petImage, Guideline petImageBottomGuideLine,
      Guideline petImageTopGuideLine, ImageView popupBG, KATextView popupDescription,
      KATextView popupTitle, Button subscribeButton, Guideline subscribeButtonBottom,
      ConstraintLayout subscribeButtonLayout, Guideline subscribeButtonTop,
      Guideline subscribeTextLeft, Guideline subscribeTextRight, KATextView subscribeTextView,
      Guideline titleBottomGuide, Guideline titleTopGuide) {
    // Java requires the base constructor to run first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGuide = backgroundBottomGuide;
    this.backgroundTopGuide = backgroundTopGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLayout = contentLayout;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.descriptionBottomGuide = descriptionBottomGuide;
    this.descriptionTopGuide = descriptionTopGuide;
    this.fullMeterDialogLayout = fullMeterDialogLayout;
    this.goButton = goButton;
    this.goButtonBottomGuideLine = goButtonBottomGuideLine;
    this.goButtonLeft = goButtonLeft;
    this.goButtonRight = goButtonRight;
    this.goButtonTextView = goButtonTextView;
    this.goButtonTopGuideLine = goButtonTopGuideLine;
    this.petImage = petImage;
    this.petImageBottomGuideLine = petImageBottomGuideLine;
    this.petImageTopGuideLine = petImageTopGuideLine;
    this.popupBG = popupBG;
    this.popupDescription = popupDescription;
    this.popupTitle = popupTitle;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonBottom = subscribeButtonBottom;
    this.subscribeButtonLayout = subscribeButtonLayout;
    this.subscribeButtonTop = subscribeButtonTop;
    this.subscribeTextLeft = subscribeTextLeft;
    this.subscribeTextRight = subscribeTextRight;
    this.subscribeTextView = subscribeTextView;
    this.titleBottomGuide = titleBottomGuide;
    this.titleTopGuide = titleTopGuide;
  }

  /**
   * Uses whatever component DataBindingUtil holds as the default, which is null when none was set,
   * and binds a view already inflated from dialog_full_meter.
   */
  public static DialogFullMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the root's layout_
   * attributes are not resolved against a parent.
   */
  @NonNull
  public static DialogFullMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal along with the given component.
   * The cast is needed because inflateInternal's return type is generic.
   */
  @Deprecated
  @NonNull
  public static DialogFullMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogFullMeterBinding) ViewDataBinding.<DialogFullMeterBinding>inflateInternal(inflater, R.layout.dialog_full_meter, null, false, bindingComponent);
  }

  /**
   * Supplying a parent lets the root's layout parameters be resolved against it, and attachToRoot
   * true also adds the inflated tree to that parent.
   */
  @NonNull
  public static DialogFullMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFullMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogFullMeterBinding) ViewDataBinding.<DialogFullMeterBinding>inflateInternal(inflater, R.layout.dialog_full_meter, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing hierarchy: ViewDataBinding.bind looks up the binding for the
   * dialog_full_meter layout id and hands it this view together with the component.
   */
  @Deprecated
  public static DialogFullMeterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogFullMeterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_full_meter);
  }
}
