/*
 * Holds typed references to each view with an id in the walking-activity selection layout, which
 * pairs a RecyclerView with header, description and back-button views placed by Guideline fields.
 * Callers get an instance through the static bind and inflate methods. These pass
 * R.layout.activity_walking_activity_selection to ViewDataBinding, so the class registered for
 * that layout builds the binding and fills the fields once in the constructor. One field,
 * commercialBreak, is itself a binding for an included layout, so its views are reached through
 * that nested object rather than directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class ActivityWalkingActivitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final KATextView activityDescriptionTextView;

  @NonNull
  public final Guideline activityDescriptionTextViewBotGuideline;

  @NonNull
  public final Guideline activityDescriptionTextViewTopGuideline;

  @NonNull
  public final KATextView activityTitleTextView;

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

  /**
   * A nested binding rather than a view. Its own fields reach the included layout's views, and its
   * getRoot returns that included tree's top view.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewLeftGuideline;

  @NonNull
  public final Guideline headerTextViewRightGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * Plain View, so unlike commercialBreak no nested binding exists for it, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View include;

  /**
   * Guideline fields hold no content. Changing one at run time with setGuidelinePercent or
   * setGuidelineBegin moves any view constrained to it.
   */
  @NonNull
  public final Guideline selectionListRecyclerViewBottomGuideline;

  @NonNull
  public final Guideline selectionListRecyclerViewLeftGuideline;

  @NonNull
  public final Guideline selectionListRecyclerViewRightGuideline;

  @NonNull
  public final Guideline selectionListRecyclerViewTopGuideline;

  @NonNull
  public final ConstraintLayout walkingSelectionActivityParentConstraintLayout;

  @NonNull
  public final ImageView walkingSelectionBGImageView;

  /**
   * The binding only holds the list view. The caller must set an adapter and a layout manager
   * before any items appear.
   */
  @NonNull
  public final RecyclerView walkingSelectionListRecyclerView;

  /**
   * Views arrive in field order, and the subclass must keep that order. Neighbouring Guideline
   * parameters are interchangeable to the compiler, so a swap would bind the wrong guideline
   * without an error.
   */
  public ActivityWalkingActivitySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KATextView activityDescriptionTextView,
      Guideline activityDescriptionTextViewBotGuideline,
      Guideline activityDescriptionTextViewTopGuideline, KATextView activityTitleTextView,
      Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, ImageButton backButton,
      Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ReusableCommercialBreakBinding commercialBreak,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline, View include,
      Guideline selectionListRecyclerViewBottomGuideline,
      Guideline selectionListRecyclerViewLeftGuideline,
      Guideline selectionListRecyclerViewRightGuideline,
      Guideline selectionListRecyclerViewTopGuideline,
      ConstraintLayout walkingSelectionActivityParentConstraintLayout,
      ImageView walkingSelectionBGImageView, RecyclerView walkingSelectionListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDescriptionTextView = activityDescriptionTextView;
    this.activityDescriptionTextViewBotGuideline = activityDescriptionTextViewBotGuideline;
    this.activityDescriptionTextViewTopGuideline = activityDescriptionTextViewTopGuideline;
    this.activityTitleTextView = activityTitleTextView;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.commercialBreak = commercialBreak;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
    this.headerTextViewRightGuideline = headerTextViewRightGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.include = include;
    this.selectionListRecyclerViewBottomGuideline = selectionListRecyclerViewBottomGuideline;
    this.selectionListRecyclerViewLeftGuideline = selectionListRecyclerViewLeftGuideline;
    this.selectionListRecyclerViewRightGuideline = selectionListRecyclerViewRightGuideline;
    this.selectionListRecyclerViewTopGuideline = selectionListRecyclerViewTopGuideline;
    this.walkingSelectionActivityParentConstraintLayout = walkingSelectionActivityParentConstraintLayout;
    this.walkingSelectionBGImageView = walkingSelectionBGImageView;
    this.walkingSelectionListRecyclerView = walkingSelectionListRecyclerView;
  }

  /**
   * Binds an existing tree of this layout using the default component, which is null when
   * DataBindingUtil.setDefaultComponent was never called.
   */
  public static ActivityWalkingActivitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityWalkingActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the cast assumes it is a subclass of this type.
   */
  @Deprecated
  public static ActivityWalkingActivitySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWalkingActivitySelectionBinding)bind(component, view, R.layout.activity_walking_activity_selection);
  }

  @Deprecated
  @NonNull
  public static ActivityWalkingActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWalkingActivitySelectionBinding)inflateInternal(inflater, R.layout.activity_walking_activity_selection, root, attachToRoot, component);
  }

  /**
   * Shortcut for a detached tree bound with the default component.
   */
  @NonNull
  public static ActivityWalkingActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false give an unattached tree whose top element's layout_ attributes are
   * ignored, since no parent exists to build params from.
   */
  @Deprecated
  @NonNull
  public static ActivityWalkingActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWalkingActivitySelectionBinding)inflateInternal(inflater, R.layout.activity_walking_activity_selection, null, false, component);
  }
}
