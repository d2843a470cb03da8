/*
 * Declares the nap setup screen's binding as an abstract type with one final, non-null field per
 * laid-out view, plus the nested binding of an included commercial break layout. A subclass calls
 * the constructor once with every view already looked up, and the fields never change afterwards.
 * The static bind and inflate methods are how callers get an instance. Each one ends in the
 * library's bind or inflateInternal with R.layout.activity_nap_setup, using the default binding
 * component when none is given.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class ActivityNapSetupBinding extends ViewDataBinding {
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
   * The binding object of the included layout, not a View; it carries its own pending bindings and
   * lifecycle owner.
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
   * A plain View for the element with id include, kept separate from the commercialBreak binding.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout napLayout;

  @NonNull
  public final KATextView nappingActivityTextView;

  @NonNull
  public final FragmentContainerView nappingSetupFragmentContainer;

  @NonNull
  public final Guideline petMeditationBottom;

  @NonNull
  public final Guideline petMeditationLeft;

  @NonNull
  public final Guideline petMeditationRight;

  @NonNull
  public final Guideline petMeditationTop;

  @NonNull
  public final Guideline sessionLengthTextGuidelineBot;

  @NonNull
  public final Guideline sessionLengthTextGuidelineTop;

  /**
   * Stores each argument in the field of the same name, and passes _localFieldCount to the parent
   * as the number of observed fields to track. Arguments must arrive in exactly this order,
   * because most share the Guideline type and a swap would not be caught at compile time.
   */
  public ActivityNapSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ReusableCommercialBreakBinding commercialBreak,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline, View include,
      ConstraintLayout napLayout, KATextView nappingActivityTextView,
      FragmentContainerView nappingSetupFragmentContainer, Guideline petMeditationBottom,
      Guideline petMeditationLeft, Guideline petMeditationRight, Guideline petMeditationTop,
      Guideline sessionLengthTextGuidelineBot, Guideline sessionLengthTextGuidelineTop) {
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
    this.napLayout = napLayout;
    this.nappingActivityTextView = nappingActivityTextView;
    this.nappingSetupFragmentContainer = nappingSetupFragmentContainer;
    this.petMeditationBottom = petMeditationBottom;
    this.petMeditationLeft = petMeditationLeft;
    this.petMeditationRight = petMeditationRight;
    this.petMeditationTop = petMeditationTop;
    this.sessionLengthTextGuidelineBot = sessionLengthTextGuidelineBot;
    this.sessionLengthTextGuidelineTop = sessionLengthTextGuidelineTop;
  }

  /**
   * Binds an already inflated view using the default component; the view should come from
   * activity_nap_setup, since the lookup is keyed by that layout id.
   */
  public static ActivityNapSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNapSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNapSetupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the parent's bind returns a general ViewDataBinding.
    return (ActivityNapSetupBinding)bind(bindingComponent, view, R.layout.activity_nap_setup);
  }

  @Deprecated
  @NonNull
  public static ActivityNapSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNapSetupBinding)inflateInternal(inflater, R.layout.activity_nap_setup, root, attachToRoot, bindingComponent);
  }

  /**
   * Overload without a parent: it inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityNapSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNapSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, the inflated view gets no layout parameters from a parent.
    return (ActivityNapSetupBinding)inflateInternal(inflater, R.layout.activity_nap_setup, null, false, bindingComponent);
  }
}
