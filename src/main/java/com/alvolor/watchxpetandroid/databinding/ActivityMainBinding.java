/*
 * Holds final typed references to views of the activity_main layout, one field per view with an
 * id, plus a bindable MainActivity variable. Instances come only from the static inflate and bind
 * factories, which hand the layout id to ViewDataBinding together with either DataBindingUtil's
 * default binding component or one passed in. setMainActivity is abstract, so a concrete subclass
 * supplies how the variable is stored and bound.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.MainActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract so the inflate and bind factories can return a concrete subclass that implements
 * setMainActivity.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each field marked NonNull refers to a view the layout always contains, and being final it is
   * set once by the constructor.
   */
  @NonNull
  public final Guideline activityBarBottom;

  @NonNull
  public final FrameLayout activityBarContainer;

  @NonNull
  public final Guideline activityBarTop;

  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bannerInvisibleView;

  @NonNull
  public final View bottomInvisibleView;

  @NonNull
  public final FrameLayout cheatMenuContainer;

  @NonNull
  public final View coinAnimationView;

  @NonNull
  public final Guideline coinGuidelineBot;

  @NonNull
  public final Guideline coinGuidelineTop;

  @NonNull
  public final View coinPlaceHolder;

  @NonNull
  public final Guideline coinPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline coinPlaceHolderLeftGuideline;

  @NonNull
  public final Guideline coinPlaceHolderRightGuideline;

  @NonNull
  public final Guideline coinsAnimationCenterGuideline;

  @NonNull
  public final ConstraintLayout coinsAnimationLayout;

  @NonNull
  public final Guideline coinsAnimationLayoutBottomGuideline;

  @NonNull
  public final Guideline coinsAnimationLayoutTopGuideline;

  @NonNull
  public final KATextView coinsAnimationText;

  /**
   * A nested binding for an included layout, not a plain View, so its own views are reached
   * through it.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  /**
   * heart1 to heart7 are seven separate ImageView fields, one per view id, not an array, so code
   * addresses them by name.
   */
  @NonNull
  public final ImageView heart1;

  @NonNull
  public final ImageView heart2;

  @NonNull
  public final ImageView heart3;

  @NonNull
  public final ImageView heart4;

  @NonNull
  public final ImageView heart5;

  @NonNull
  public final ImageView heart6;

  @NonNull
  public final ImageView heart7;

  @NonNull
  public final Guideline heartGuidelineBot;

  @NonNull
  public final Guideline heartGuidelineTop;

  /**
   * Typed only as View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout mainActivityLayout;

  @NonNull
  public final FrameLayout onboardingScreenContainer;

  @NonNull
  public final Guideline overlayBottom;

  @NonNull
  public final Guideline petImageBottom;

  @NonNull
  public final Guideline petImageLeft;

  @NonNull
  public final Guideline petImageRight;

  @NonNull
  public final Guideline petImageTop;

  @NonNull
  public final RecyclerView petListView;

  @NonNull
  public final Guideline petShadowBottom;

  @NonNull
  public final Guideline petShadowTop;

  @NonNull
  public final ImageView petSwipeTouchArea;

  @NonNull
  public final Guideline statusBarBottom;

  @NonNull
  public final Guideline statusBarTop;

  @NonNull
  public final Guideline toolBarBottom;

  @NonNull
  public final Guideline toolbarFragmentTopGuide;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final TextView xpGainText;

  /**
   * Bindable marks this variable for layout expressions; it is read through getMainActivity and
   * changed only through setMainActivity.
   */
  @Bindable
  public MainActivity mMainActivity;

  /**
   * Receives every view from the data binding runtime in this fixed parameter order and only
   * stores them; the superclass keeps the component, root view and local field count.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline activityBarBottom, FrameLayout activityBarContainer, Guideline activityBarTop,
      Guideline adsBannerViewFragmentBottomGuideline, ImageView backgroundImage,
      View bannerInvisibleView, View bottomInvisibleView, FrameLayout cheatMenuContainer,
      View coinAnimationView, Guideline coinGuidelineBot, Guideline coinGuidelineTop,
      View coinPlaceHolder, Guideline coinPlaceHolderBottomGuideline,
      Guideline coinPlaceHolderLeftGuideline, Guideline coinPlaceHolderRightGuideline,
      Guideline coinsAnimationCenterGuideline, ConstraintLayout coinsAnimationLayout,
      Guideline coinsAnimationLayoutBottomGuideline, Guideline coinsAnimationLayoutTopGuideline,
      KATextView coinsAnimationText, ReusableCommercialBreakBinding commercialBreak, ImageView heart1,
      ImageView heart2, ImageView heart3, ImageView heart4, ImageView heart5, ImageView heart6,
      ImageView heart7, Guideline heartGuidelineBot, Guideline heartGuidelineTop, View include,
      ConstraintLayout mainActivityLayout, FrameLayout onboardingScreenContainer,
      Guideline overlayBottom, Guideline petImageBottom, Guideline petImageLeft,
      Guideline petImageRight, Guideline petImageTop, RecyclerView petListView,
      Guideline petShadowBottom, Guideline petShadowTop, ImageView petSwipeTouchArea,
      Guideline statusBarBottom, Guideline statusBarTop, Guideline toolBarBottom,
      Guideline toolbarFragmentTopGuide, ImageView topOverlay, TextView xpGainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarBottom = activityBarBottom;
    this.activityBarContainer = activityBarContainer;
    this.activityBarTop = activityBarTop;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.backgroundImage = backgroundImage;
    this.bannerInvisibleView = bannerInvisibleView;
    this.bottomInvisibleView = bottomInvisibleView;
    this.cheatMenuContainer = cheatMenuContainer;
    this.coinAnimationView = coinAnimationView;
    this.coinGuidelineBot = coinGuidelineBot;
    this.coinGuidelineTop = coinGuidelineTop;
    this.coinPlaceHolder = coinPlaceHolder;
    this.coinPlaceHolderBottomGuideline = coinPlaceHolderBottomGuideline;
    this.coinPlaceHolderLeftGuideline = coinPlaceHolderLeftGuideline;
    this.coinPlaceHolderRightGuideline = coinPlaceHolderRightGuideline;
    this.coinsAnimationCenterGuideline = coinsAnimationCenterGuideline;
    this.coinsAnimationLayout = coinsAnimationLayout;
    this.coinsAnimationLayoutBottomGuideline = coinsAnimationLayoutBottomGuideline;
    this.coinsAnimationLayoutTopGuideline = coinsAnimationLayoutTopGuideline;
    this.coinsAnimationText = coinsAnimationText;
    this.commercialBreak = commercialBreak;
    this.heart1 = heart1;
    this.heart2 = heart2;
    this.heart3 = heart3;
    this.heart4 = heart4;
    this.heart5 = heart5;
    this.heart6 = heart6;
    this.heart7 = heart7;
    this.heartGuidelineBot = heartGuidelineBot;
    this.heartGuidelineTop = heartGuidelineTop;
    this.include = include;
    this.mainActivityLayout = mainActivityLayout;
    this.onboardingScreenContainer = onboardingScreenContainer;
    this.overlayBottom = overlayBottom;
    this.petImageBottom = petImageBottom;
    this.petImageLeft = petImageLeft;
    this.petImageRight = petImageRight;
    this.petImageTop = petImageTop;
    this.petListView = petListView;
    this.petShadowBottom = petShadowBottom;
    this.petShadowTop = petShadowTop;
    this.petSwipeTouchArea = petSwipeTouchArea;
    this.statusBarBottom = statusBarBottom;
    this.statusBarTop = statusBarTop;
    this.toolBarBottom = toolBarBottom;
    this.toolbarFragmentTopGuide = toolbarFragmentTopGuide;
    this.topOverlay = topOverlay;
    this.xpGainText = xpGainText;
  }

  /**
   * Implementations are expected to store the activity and request a rebind so expressions using
   * it update; null is allowed.
   */
  public abstract void setMainActivity(@Nullable MainActivity mainActivity);

  @Nullable
  public MainActivity getMainActivity() {
    return mMainActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the layout params come from it; attachToRoot decides whether the root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; every inflate path ends here
    // or in the overload below.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the root view is returned
    // unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds an already inflated activity_main view instead of inflating a new one, using the default
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the superclass's bind lookup for the activity_main layout id, so the
    // view must come from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
