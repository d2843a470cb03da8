/*
 * Declares the typed view references for the meditation session-length selection layout, plus the
 * static ways to obtain one. The fields are final and set once by the constructor, called from a
 * concrete subclass such as ActivityMeditationSelectionBindingImpl. Callers either inflate
 * activity_meditation_selection through the inflate overloads or wrap an already inflated root
 * through bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the component as an
 * Object.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Declares no layout variables, so callers only read its view fields.
 */
public abstract class ActivityMeditationSelectionBinding extends ViewDataBinding {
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
   * Binding of the included reusable_commercial_break layout rather than its root view; the
   * concrete subclass runs its pending bindings as part of its own.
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
   * The view whose id is include, typed only as View.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline meditationSubtitleBottom;

  @NonNull
  public final KATextView meditationSubtitleTextView;

  @NonNull
  public final Guideline meditationSubtitleTop;

  @NonNull
  public final KATextView meditationTitleTextView;

  /**
   * List of session lengths; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView sessionLengthList;

  @NonNull
  public final Guideline sessionLengthListBottom;

  @NonNull
  public final Guideline sessionLengthListLeft;

  @NonNull
  public final Guideline sessionLengthListRight;

  @NonNull
  public final Guideline sessionLengthListTop;

  public ActivityMeditationSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, ImageButton backButton,
      Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ReusableCommercialBreakBinding commercialBreak,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline, View include,
      Guideline meditationSubtitleBottom, KATextView meditationSubtitleTextView,
      Guideline meditationSubtitleTop, KATextView meditationTitleTextView,
      RecyclerView sessionLengthList, Guideline sessionLengthListBottom,
      Guideline sessionLengthListLeft, Guideline sessionLengthListRight,
      Guideline sessionLengthListTop) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.meditationSubtitleBottom = meditationSubtitleBottom;
    this.meditationSubtitleTextView = meditationSubtitleTextView;
    this.meditationSubtitleTop = meditationSubtitleTop;
    this.meditationTitleTextView = meditationTitleTextView;
    this.sessionLengthList = sessionLengthList;
    this.sessionLengthListBottom = sessionLengthListBottom;
    this.sessionLengthListLeft = sessionLengthListLeft;
    this.sessionLengthListRight = sessionLengthListRight;
    this.sessionLengthListTop = sessionLengthListTop;
  }

  /**
   * With attachToParent true the inflated root is added to parent. Parent may be null; when it is
   * given, its layout params are used for the root.
   */
  @NonNull
  public static ActivityMeditationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id, so the framework builds the concrete binding class registered for
    // activity_meditation_selection and returns it as this type.
    return ViewDataBinding.<ActivityMeditationSelectionBinding>inflateInternal(inflater, R.layout.activity_meditation_selection, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMeditationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeditationSelectionBinding>inflateInternal(inflater, R.layout.activity_meditation_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_meditation_selection layout; if it already
   * carries a binding, that binding is returned.
   */
  public static ActivityMeditationSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeditationSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding class registered for activity_meditation_selection is
    // the one built for view.
    return (ActivityMeditationSelectionBinding)bind(component, view, R.layout.activity_meditation_selection);
  }
}
