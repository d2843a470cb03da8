/*
 * Gives typed access to the views of the fragment_main_pet_tab layout and to one bindable
 * MainPetTabFragment variable, so callers reach views as fields instead of looking them up by id.
 * All four inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads end in ViewDataBinding.bind. When no component is passed, DataBindingUtil's
 * default component is used. The object returned is a concrete subclass that fills every final
 * view field once in the constructor and implements the abstract setter. The getter then reads
 * back whatever that setter stored.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Abstract so that a subclass supplies the variable setter and the binding pass. The public final
 * view fields are fixed for the life of the binding, so a caller may cache them.
 */
public abstract class FragmentMainPetTabBinding extends ViewDataBinding {
  @NonNull
  public final Guideline actionBarBottom;

  @NonNull
  public final Guideline actionBarTop;

  @NonNull
  public final FrameLayout activityBarContainer;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageView backgroundImage;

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

  @NonNull
  public final Guideline heartGuidelineBot;

  @NonNull
  public final Guideline heartGuidelineTop;

  @NonNull
  public final KaSpineView heartsSpineView;

  @NonNull
  public final Guideline infoBarBottom;

  @NonNull
  public final Guideline infoBarTop;

  @Bindable
  protected MainPetTabFragment mMainPetTabFragment;

  /**
   * Root of the layout. The concrete binding takes it from slot 0 of its mapped view array, unlike
   * every other field here.
   */
  @NonNull
  public final ConstraintLayout mainPetFragmentLayout;

  @NonNull
  public final Guideline menuBarTop;

  @NonNull
  public final FrameLayout onboardingScreenContainer;

  @NonNull
  public final KaSpineView petGreetingView;

  @NonNull
  public final Guideline petGreetingViewBottomGuideline;

  @NonNull
  public final Guideline petGreetingViewTopGuideline;

  @NonNull
  public final ImageView petSwipeTouchArea;

  @NonNull
  public final ImageView pettingImageView;

  @NonNull
  public final Guideline pettingImageViewGuidelineBottom;

  @NonNull
  public final Guideline pettingImageViewGuidelineTop;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final Guideline settingsButtonRight;

  @NonNull
  public final Guideline settingsButtonTop;

  @NonNull
  public final ImageView waterBG;

  @NonNull
  public final Guideline waterBGTop;

  @NonNull
  public final KATextView xpGainText;

  /**
   * Calls super first, then assigns each view from the parameter of the same name. A caller must
   * pass the views in exactly this parameter order, because many parameters share the Guideline or
   * ImageView type. Swapping two of them would still compile but would wire the wrong view to a
   * field.
   */
  public FragmentMainPetTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBarBottom, Guideline actionBarTop, FrameLayout activityBarContainer,
      Guideline adsBannerViewFragmentTopGuideline, ImageView backgroundImage,
      FrameLayout cheatMenuContainer, View coinAnimationView, Guideline coinGuidelineBot,
      Guideline coinGuidelineTop, View coinPlaceHolder, Guideline coinPlaceHolderBottomGuideline,
      Guideline coinPlaceHolderLeftGuideline, Guideline coinPlaceHolderRightGuideline,
      Guideline coinsAnimationCenterGuideline, ConstraintLayout coinsAnimationLayout,
      Guideline coinsAnimationLayoutBottomGuideline, Guideline coinsAnimationLayoutTopGuideline,
      KATextView coinsAnimationText, Guideline heartGuidelineBot, Guideline heartGuidelineTop,
      KaSpineView heartsSpineView, Guideline infoBarBottom, Guideline infoBarTop,
      ConstraintLayout mainPetFragmentLayout, Guideline menuBarTop,
      FrameLayout onboardingScreenContainer, KaSpineView petGreetingView,
      Guideline petGreetingViewBottomGuideline, Guideline petGreetingViewTopGuideline,
      ImageView petSwipeTouchArea, ImageView pettingImageView,
      Guideline pettingImageViewGuidelineBottom, Guideline pettingImageViewGuidelineTop,
      ImageView settingsButton, Guideline settingsButtonRight, Guideline settingsButtonTop,
      ImageView waterBG, Guideline waterBGTop, KATextView xpGainText) {
    // The third argument is the number of observable local fields the binding tracks. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBottom = actionBarBottom;
    this.actionBarTop = actionBarTop;
    this.activityBarContainer = activityBarContainer;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backgroundImage = backgroundImage;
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
    this.heartGuidelineBot = heartGuidelineBot;
    this.heartGuidelineTop = heartGuidelineTop;
    this.heartsSpineView = heartsSpineView;
    this.infoBarBottom = infoBarBottom;
    this.infoBarTop = infoBarTop;
    this.mainPetFragmentLayout = mainPetFragmentLayout;
    this.menuBarTop = menuBarTop;
    this.onboardingScreenContainer = onboardingScreenContainer;
    this.petGreetingView = petGreetingView;
    this.petGreetingViewBottomGuideline = petGreetingViewBottomGuideline;
    this.petGreetingViewTopGuideline = petGreetingViewTopGuideline;
    this.petSwipeTouchArea = petSwipeTouchArea;
    this.pettingImageView = pettingImageView;
    this.pettingImageViewGuidelineBottom = pettingImageViewGuidelineBottom;
    this.pettingImageViewGuidelineTop = pettingImageViewGuidelineTop;
    this.settingsButton = settingsButton;
    this.settingsButtonRight = settingsButtonRight;
    this.settingsButtonTop = settingsButtonTop;
    this.waterBG = waterBG;
    this.waterBGTop = waterBGTop;
    this.xpGainText = xpGainText;
  }

  /**
   * Implemented by the subclass. Passing null clears the stored fragment.
   */
  public abstract void setMainPetTabFragment(@Nullable MainPetTabFragment mainPetTabFragment);

  @Nullable
  public MainPetTabFragment getMainPetTabFragment() {
    // Returns null until a fragment has been set, or after it was set to null.
    return mMainPetTabFragment;
  }

  @NonNull
  public static FragmentMainPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload. When attachToRoot
    // is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainPetTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMainPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call needs the explicit type argument, and the unchecked warning comes from
    // narrowing the result to this binding type.
    return ViewDataBinding.<FragmentMainPetTabBinding>inflateInternal(inflater, R.layout.fragment_main_pet_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMainPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but it always passes a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMainPetTabBinding>inflateInternal(inflater, R.layout.fragment_main_pet_tab, null, false, component);
  }

  public static FragmentMainPetTabBinding bind(@NonNull View view) {
    // For a view tree that is already inflated. The view must be the root of fragment_main_pet_tab
    // for the layout id check to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMainPetTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last, then casts the ViewDataBinding result to
    // this type.
    return (FragmentMainPetTabBinding)bind(component, view, R.layout.fragment_main_pet_tab);
  }
}
