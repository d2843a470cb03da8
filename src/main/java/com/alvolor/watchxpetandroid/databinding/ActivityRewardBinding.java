/*
 * Declares the typed view references for the reward screen layout and the static entry points that
 * inflate or attach that layout. Each public final field is filled once by the constructor, in the
 * alphabetical order the parameter list uses, and is never reassigned. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.activity_reward, differing only in parent,
 * attach flag and binding component. The bind overloads return the binding for an existing view
 * cast to this type. Dirty tracking and binding execution are left to subclasses.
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
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

public abstract class ActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  /**
   * The Guideline fields come in top/bottom or left/right pairs named after the view they frame,
   * such as adIconGuidelineTop and adIconGuidelineBottom around adIcon.
   */
  @NonNull
  public final Guideline adIconGuidelineBottom;

  @NonNull
  public final Guideline adIconGuidelineTop;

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
  public final ConstraintLayout buttonsContainer;

  /**
   * Unlike the other fields, this holds a nested binding object, not a view. Its own fields reach
   * the views of the included layout.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final KATextView goodJobTextView;

  @NonNull
  public final Guideline goodJobTextViewBottomGuideline;

  @NonNull
  public final Guideline goodJobTextViewTopGuideline;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewLeftGuideline;

  @NonNull
  public final Guideline headerTextViewRightGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  @NonNull
  public final ConstraintLayout heartContainer;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final KATextView heartTextView;

  /**
   * Typed as plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline midline;

  @NonNull
  public final Guideline okButtonBottomGuideline;

  @NonNull
  public final KATextView okButtonTextView;

  @NonNull
  public final Guideline okButtonTopGuideline;

  @NonNull
  public final ConstraintLayout okContainer;

  /**
   * Typed as KaSpineView rather than a plain view, so callers can use that class's own methods on
   * it directly.
   */
  @NonNull
  public final KaSpineView petDisplayPlaceHolder;

  @NonNull
  public final Guideline petDisplayPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline petDisplayPlaceHolderTopGuideline;

  @NonNull
  public final KATextView rewardActivityTextView;

  /**
   * Root ConstraintLayout of the layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ConstraintLayout rewardsContainer;

  @NonNull
  public final Guideline rewardsContainerBottomGuideline;

  @NonNull
  public final Guideline rewardsContainerTopGuideline;

  @NonNull
  public final KATextView rewardsTextView;

  @NonNull
  public final KATextView subtitleTextView;

  @NonNull
  public final Guideline subtitleTextViewBottomGuideline;

  @NonNull
  public final Guideline subtitleTextViewTopGuideline;

  @NonNull
  public final Guideline watchAdButtonBottomGuideline;

  @NonNull
  public final KATextView watchAdButtonTextView;

  @NonNull
  public final Guideline watchAdButtonTopGuideline;

  @NonNull
  public final ConstraintLayout watchAdContainer;

  @NonNull
  public final Guideline watchAdContainerLeftGuide;

  @NonNull
  public final Guideline watchAdContainerRightGuide;

  @NonNull
  public final KATextView xp;

  @NonNull
  public final ConstraintLayout xpContainer;

  @NonNull
  public final KATextView xpTextView;

  /**
   * Parameters run in the same alphabetical order as the fields, and the subclass must cast its
   * slot array in exactly that order. Because many neighbouring parameters share the Guideline
   * type, a misordered pair still compiles but binds the wrong views. _localFieldCount tells the
   * superclass how many observed local fields to track.
   */
  public ActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, Guideline adIconGuidelineBottom, Guideline adIconGuidelineTop,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ConstraintLayout buttonsContainer,
      ReusableCommercialBreakBinding commercialBreak, KATextView goodJobTextView,
      Guideline goodJobTextViewBottomGuideline, Guideline goodJobTextViewTopGuideline,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline,
      ConstraintLayout heartContainer, ImageView heartIcon, KATextView heartTextView, View include,
      Guideline midline, Guideline okButtonBottomGuideline, KATextView okButtonTextView,
      Guideline okButtonTopGuideline, ConstraintLayout okContainer, KaSpineView petDisplayPlaceHolder,
      Guideline petDisplayPlaceHolderBottomGuideline, Guideline petDisplayPlaceHolderTopGuideline,
      KATextView rewardActivityTextView, ConstraintLayout rewardLayout,
      ConstraintLayout rewardsContainer, Guideline rewardsContainerBottomGuideline,
      Guideline rewardsContainerTopGuideline, KATextView rewardsTextView,
      KATextView subtitleTextView, Guideline subtitleTextViewBottomGuideline,
      Guideline subtitleTextViewTopGuideline, Guideline watchAdButtonBottomGuideline,
      KATextView watchAdButtonTextView, Guideline watchAdButtonTopGuideline,
      ConstraintLayout watchAdContainer, Guideline watchAdContainerLeftGuide,
      Guideline watchAdContainerRightGuide, KATextView xp, ConstraintLayout xpContainer,
      KATextView xpTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.adIconGuidelineBottom = adIconGuidelineBottom;
    this.adIconGuidelineTop = adIconGuidelineTop;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.buttonsContainer = buttonsContainer;
    this.commercialBreak = commercialBreak;
    this.goodJobTextView = goodJobTextView;
    this.goodJobTextViewBottomGuideline = goodJobTextViewBottomGuideline;
    this.goodJobTextViewTopGuideline = goodJobTextViewTopGuideline;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
    this.headerTextViewRightGuideline = headerTextViewRightGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.heartContainer = heartContainer;
    this.heartIcon = heartIcon;
    this.heartTextView = heartTextView;
    this.include = include;
    this.midline = midline;
    this.okButtonBottomGuideline = okButtonBottomGuideline;
    this.okButtonTextView = okButtonTextView;
    this.okButtonTopGuideline = okButtonTopGuideline;
    this.okContainer = okContainer;
    this.petDisplayPlaceHolder = petDisplayPlaceHolder;
    this.petDisplayPlaceHolderBottomGuideline = petDisplayPlaceHolderBottomGuideline;
    this.petDisplayPlaceHolderTopGuideline = petDisplayPlaceHolderTopGuideline;
    this.rewardActivityTextView = rewardActivityTextView;
    this.rewardLayout = rewardLayout;
    this.rewardsContainer = rewardsContainer;
    this.rewardsContainerBottomGuideline = rewardsContainerBottomGuideline;
    this.rewardsContainerTopGuideline = rewardsContainerTopGuideline;
    this.rewardsTextView = rewardsTextView;
    this.subtitleTextView = subtitleTextView;
    this.subtitleTextViewBottomGuideline = subtitleTextViewBottomGuideline;
    this.subtitleTextViewTopGuideline = subtitleTextViewTopGuideline;
    this.watchAdButtonBottomGuideline = watchAdButtonBottomGuideline;
    this.watchAdButtonTextView = watchAdButtonTextView;
    this.watchAdButtonTopGuideline = watchAdButtonTopGuideline;
    this.watchAdContainer = watchAdContainer;
    this.watchAdContainerLeftGuide = watchAdContainerLeftGuide;
    this.watchAdContainerRightGuide = watchAdContainerRightGuide;
    this.xp = xp;
    this.xpContainer = xpContainer;
    this.xpTextView = xpTextView;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null. If
   * attachToRoot is true the inflated layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal creates the concrete binding for R.layout.activity_reward. The generic type
   * argument makes the result an ActivityRewardBinding, which holds because that layout's binding
   * extends this class.
   */
  @Deprecated
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no container layout
   * parameters until it is added to one.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, null, false, bindingComponent);
  }

  /**
   * view should be the root of an activity_reward layout, since the result is treated as this
   * binding type.
   */
  public static ActivityRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with the layout id; the cast is needed because that call
    // returns the base type.
    return (ActivityRewardBinding)bind(bindingComponent, view, R.layout.activity_reward);
  }
}
