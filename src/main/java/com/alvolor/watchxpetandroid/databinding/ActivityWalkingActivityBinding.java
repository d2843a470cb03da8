/*
 * Holds direct references to each view with an id in the walking-activity layout, so callers reach
 * widgets through typed final fields instead of repeated view lookups. The static bind and inflate
 * methods pass R.layout.activity_walking_activity to ViewDataBinding. ViewDataBinding uses that id
 * to build the concrete subclass, ActivityWalkingActivityBindingImpl, which fills every field
 * through the constructor below. Fields are assigned once and never change, so a binding stays
 * tied to one inflated view tree, and inflating again yields a new binding over new views.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Abstract, so instances come only from the factory methods below, which return the concrete
 * binding for this layout.
 */
public abstract class ActivityWalkingActivityBinding extends ViewDataBinding {
  @NonNull
  public final KATextView activityTitleTextView;

  /**
   * Guideline fields hold no content. They are invisible ConstraintLayout helpers that other views
   * constrain against, so moving one at run time, for example with setGuidelinePercent, shifts
   * every view anchored to it.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuideline;

  @NonNull
  public final Guideline backButtonTopGuideline;

  @NonNull
  public final KATextView feetCount;

  @NonNull
  public final KATextView feetText;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewLeftGuideline;

  @NonNull
  public final Guideline headerTextViewRightGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * Typed as plain View, so only View methods are available without a cast. The subclass fills it
   * from slot 1 of the mapped views.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout petDialogLayout;

  @NonNull
  public final Guideline petDialogLayoutBotGuide;

  @NonNull
  public final Guideline petDialogLayoutLeftGuide;

  @NonNull
  public final Guideline petDialogLayoutTopGuide;

  @NonNull
  public final Guideline petDialogLeftGuide;

  @NonNull
  public final Guideline petDialogRightGuide;

  @NonNull
  public final KATextView petDialogText;

  /**
   * Typed as KaSpineView rather than View, so callers can use that class's own methods on it
   * directly.
   */
  @NonNull
  public final KaSpineView petPlaceholder;

  @NonNull
  public final Guideline petPlaceholderBotGuide;

  @NonNull
  public final Guideline petPlaceholderCenterGuide;

  @NonNull
  public final Guideline petPlaceholderTopGuide;

  @NonNull
  public final ImageButton readyButton;

  @NonNull
  public final Guideline readyButtonBotGuide;

  @NonNull
  public final KATextView readyButtonText;

  @NonNull
  public final Guideline readyButtonTextLeft;

  @NonNull
  public final Guideline readyButtonTextRight;

  @NonNull
  public final Guideline readyButtonTopGuide;

  @NonNull
  public final KATextView stepsPerMinuteCount;

  @NonNull
  public final KATextView stepsPerMinuteText;

  @NonNull
  public final Guideline timerBotGuide;

  @NonNull
  public final KATextView timerText;

  @NonNull
  public final Guideline timerTopGuide;

  @NonNull
  public final KATextView totalStepsCount;

  @NonNull
  public final KATextView totalStepsText;

  /**
   * The layout's root view. The subclass passes the same view from slot 0 here as it passes for
   * _root, and clears that view's tag after construction.
   */
  @NonNull
  public final ConstraintLayout walkingActivityParentConstraintLayout;

  @NonNull
  public final ImageView walkingBGAltSquareImageView;

  @NonNull
  public final KATextView walkingPreparationText;

  @NonNull
  public final Guideline walkingPreparationTextBotGuide;

  @NonNull
  public final Guideline walkingPreparationTextLeftGuide;

  @NonNull
  public final Guideline walkingPreparationTextRightGuide;

  @NonNull
  public final LinearLayout walkingStatus;

  @NonNull
  public final Guideline walkingStatusBotGuide;

  @NonNull
  public final ImageView waterBG;

  @NonNull
  public final Guideline waterBGTop;

  /**
   * Views arrive in the same order as the fields are declared, and the subclass must pass them in
   * exactly this order. Most parameters share the types Guideline or KATextView, so a swapped pair
   * still compiles and silently binds the wrong view.
   */
  public ActivityWalkingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KATextView activityTitleTextView, Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, ImageButton backButton,
      Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, KATextView feetCount, KATextView feetText,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline, View include,
      ConstraintLayout petDialogLayout, Guideline petDialogLayoutBotGuide,
      Guideline petDialogLayoutLeftGuide, Guideline petDialogLayoutTopGuide,
      Guideline petDialogLeftGuide, Guideline petDialogRightGuide, KATextView petDialogText,
      KaSpineView petPlaceholder, Guideline petPlaceholderBotGuide,
      Guideline petPlaceholderCenterGuide, Guideline petPlaceholderTopGuide,
      ImageButton readyButton, Guideline readyButtonBotGuide, KATextView readyButtonText,
      Guideline readyButtonTextLeft, Guideline readyButtonTextRight,
      Guideline readyButtonTopGuide, KATextView stepsPerMinuteCount, KATextView stepsPerMinuteText,
      Guideline timerBotGuide, KATextView timerText, Guideline timerTopGuide,
      KATextView totalStepsCount, KATextView totalStepsText,
      ConstraintLayout walkingActivityParentConstraintLayout, ImageView walkingBGAltSquareImageView,
      KATextView walkingPreparationText, Guideline walkingPreparationTextBotGuide,
      Guideline walkingPreparationTextLeftGuide, Guideline walkingPreparationTextRightGuide,
      LinearLayout walkingStatus, Guideline walkingStatusBotGuide, ImageView waterBG,
      Guideline waterBGTop) {
    // Passes the component, the root and the count of observable objects to ViewDataBinding; the
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitleTextView = activityTitleTextView;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.feetCount = feetCount;
    this.feetText = feetText;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
    this.headerTextViewRightGuideline = headerTextViewRightGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.include = include;
    this.petDialogLayout = petDialogLayout;
    this.petDialogLayoutBotGuide = petDialogLayoutBotGuide;
    this.petDialogLayoutLeftGuide = petDialogLayoutLeftGuide;
    this.petDialogLayoutTopGuide = petDialogLayoutTopGuide;
    this.petDialogLeftGuide = petDialogLeftGuide;
    this.petDialogRightGuide = petDialogRightGuide;
    this.petDialogText = petDialogText;
    this.petPlaceholder = petPlaceholder;
    this.petPlaceholderBotGuide = petPlaceholderBotGuide;
    this.petPlaceholderCenterGuide = petPlaceholderCenterGuide;
    this.petPlaceholderTopGuide = petPlaceholderTopGuide;
    this.readyButton = readyButton;
    this.readyButtonBotGuide = readyButtonBotGuide;
    this.readyButtonText = readyButtonText;
    this.readyButtonTextLeft = readyButtonTextLeft;
    this.readyButtonTextRight = readyButtonTextRight;
    this.readyButtonTopGuide = readyButtonTopGuide;
    this.stepsPerMinuteCount = stepsPerMinuteCount;
    this.stepsPerMinuteText = stepsPerMinuteText;
    this.timerBotGuide = timerBotGuide;
    this.timerText = timerText;
    this.timerTopGuide = timerTopGuide;
    this.totalStepsCount = totalStepsCount;
    this.totalStepsText = totalStepsText;
    this.walkingActivityParentConstraintLayout = walkingActivityParentConstraintLayout;
    this.walkingBGAltSquareImageView = walkingBGAltSquareImageView;
    this.walkingPreparationText = walkingPreparationText;
    this.walkingPreparationTextBotGuide = walkingPreparationTextBotGuide;
    this.walkingPreparationTextLeftGuide = walkingPreparationTextLeftGuide;
    this.walkingPreparationTextRightGuide = walkingPreparationTextRightGuide;
    this.walkingStatus = walkingStatus;
    this.walkingStatusBotGuide = walkingStatusBotGuide;
    this.waterBG = waterBG;
    this.waterBGTop = waterBGTop;
  }

  /**
   * Wraps an already-inflated tree of this layout, using the component last installed with
   * DataBindingUtil.setDefaultComponent, which is null when none was set.
   */
  public static ActivityWalkingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new tree. When attachToRoot is true it is added to root; when false, root only
   * supplies layout params for the tree's top view.
   */
  @NonNull
  public static ActivityWalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets ViewDataBinding pick and build the binding class for this layout, and the
   * cast assumes that class is a subclass of this type.
   */
  @Deprecated
  public static ActivityWalkingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWalkingActivityBinding)bind(component, view, R.layout.activity_walking_activity);
  }

  /**
   * inflateInternal inflates through DataBindingUtil with the given component and returns the
   * binding created for the new tree's root.
   */
  @Deprecated
  @NonNull
  public static ActivityWalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWalkingActivityBinding)inflateInternal(inflater, R.layout.activity_walking_activity, root, attachToRoot, component);
  }

  /**
   * Shortcut for a detached tree bound with the default component.
   */
  @NonNull
  public static ActivityWalkingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree unattached. With no parent to build params from,
    // LayoutInflater ignores the layout_ attributes on the layout's top element.
    return (ActivityWalkingActivityBinding)inflateInternal(inflater, R.layout.activity_walking_activity, null, false, component);
  }

}
