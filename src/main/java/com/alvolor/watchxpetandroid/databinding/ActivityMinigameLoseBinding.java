/*
 * Holds a direct reference to each identified view of the activity_minigame_lose layout, so
 * activity code can reach them without findViewById calls. The constructor is the only place the
 * fields are set, and it receives the views from a subclass in the same order as they are
 * declared. The static inflate and bind methods create instances. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding's inflateInternal or bind and return the result typed as this
 * class.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KAProgressCircle;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

public abstract class ActivityMinigameLoseBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is set once in the constructor, so a reference read
   * from here stays the same for the life of this binding.
   */
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adIconAlt;

  /**
   * Guideline fields expose ConstraintLayout guidelines as objects, so code that moves one at
   * runtime can call the Guideline API on the field instead of looking the guideline up by id.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  /**
   * Fields appear in alphabetical order of their ids, which is also the constructor's parameter
   * order, so a new view has to go into the same alphabetical slot in the field list, the
   * parameter list and the assignments.
   */
  @NonNull
  public final Guideline bonusBotGuide;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final ConstraintLayout bonusLayout;

  @NonNull
  public final Guideline bonusLeftGuide;

  /**
   * Typed as the project's KATextView rather than a platform class, so that class's own methods
   * are reachable without a cast.
   */
  @NonNull
  public final KATextView bonusText;

  @NonNull
  public final Guideline bonusTextBot;

  @NonNull
  public final Guideline bonusTextLeft;

  @NonNull
  public final Guideline bonusTextRight;

  @NonNull
  public final Guideline bonusTopGuide;

  /**
   * Declared as a plain View, so code holding it gets only View methods; anything inside it needs
   * findViewById or a cast.
   */
  @NonNull
  public final View centerRewardLayout;

  @NonNull
  public final LinearLayout coinContentReward;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ConstraintLayout coinIconLayout;

  @NonNull
  public final KATextView coinRewardText;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final Guideline collectButtonBotGuide;

  @NonNull
  public final Guideline collectButtonLeftGuide;

  @NonNull
  public final Guideline collectButtonRightGuide;

  @NonNull
  public final KATextView collectButtonText;

  @NonNull
  public final ConstraintLayout collectButtonTextLayout;

  @NonNull
  public final Guideline collectButtonTextLeftGuide;

  @NonNull
  public final Guideline collectButtonTextRightGuide;

  @NonNull
  public final Guideline collectButtonTopGuide;

  @NonNull
  public final LinearLayout contentHeartCoin;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline floorTopGuideline;

  @NonNull
  public final KATextView headerText;

  @NonNull
  public final Guideline headerTextBotGuide;

  @NonNull
  public final Guideline headerTextRightGuide;

  @NonNull
  public final Guideline headerTextTopGuide;

  /**
   * heartContentReward and coinContentReward are LinearLayout fields while most containers here
   * are ConstraintLayout, so layout params read from their children are LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout heartContentReward;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ConstraintLayout heartIconLayout;

  @NonNull
  public final KATextView heartRewardText;

  @NonNull
  public final Guideline horizontalCenterReward;

  /**
   * Also a plain View rather than a nested binding, so children of the included layout are not
   * exposed as fields here and must be found through this view.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout loseLayout;

  @NonNull
  public final ImageView miniGameLoseFloorBackground;

  @NonNull
  public final ConstraintLayout miniGameLoseInnerConstraintLayout;

  @NonNull
  public final Guideline nonSubscriberRewardBottom;

  @NonNull
  public final Guideline nonSubscriberRewardLeft;

  @NonNull
  public final Guideline nonSubscriberRewardRight;

  @NonNull
  public final KATextView nonSubscriberRewardText;

  @NonNull
  public final ConstraintLayout nonSubscriberRewardTextLayout;

  @NonNull
  public final Guideline nonSubscriberRewardTop;

  /**
   * The pet view has the KaSpineView type from the project's kaspine.ui package, and the field
   * exposes it directly so its methods need no cast.
   */
  @NonNull
  public final KaSpineView petDisplayPlaceHolder;

  @NonNull
  public final Guideline petDisplayPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline petDisplayPlaceHolderTopGuideline;

  @NonNull
  public final Guideline petImageBotGuide;

  @NonNull
  public final Guideline petImageTopGuide;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Guideline profileImageCenter;

  @NonNull
  public final Guideline profileImageGuideLeft;

  @NonNull
  public final Guideline profileImageGuideRight;

  @NonNull
  public final Guideline profileImageGuideTop;

  /**
   * Typed as the project's KAProgressCircle, so callers can use that class's methods on it without
   * casting.
   */
  @NonNull
  public final KAProgressCircle progressCircle;

  @NonNull
  public final Guideline progressCircleAltBotGuide;

  @NonNull
  public final Guideline progressCircleAltLefGuide;

  @NonNull
  public final Guideline progressCircleAltRightGuide;

  @NonNull
  public final Guideline progressCircleAltTopGuide;

  @NonNull
  public final Guideline rewardTextBotGuide;

  @NonNull
  public final Guideline rewardTextBotGuideAlt;

  @NonNull
  public final Guideline rewardTextTopGuide;

  @NonNull
  public final ConstraintLayout rewardsLayout;

  @NonNull
  public final Guideline subscriberBottom;

  @NonNull
  public final Guideline subscriberLeft;

  @NonNull
  public final KATextView subscriberRewardText;

  @NonNull
  public final ConstraintLayout subscriberRewardTextLayout;

  @NonNull
  public final Guideline subscriberRight;

  @NonNull
  public final Guideline subscriberTop;

  /**
   * The ad and collect buttons are ImageView fields; nothing here sets a click listener on them,
   * so the code holding this binding attaches any listener.
   */
  @NonNull
  public final ImageView watchAdButton;

  @NonNull
  public final Guideline watchAdButtonBotGuide;

  @NonNull
  public final ConstraintLayout watchAdButtonLayout;

  @NonNull
  public final Guideline watchAdButtonLeftGuide;

  @NonNull
  public final Guideline watchAdButtonRightGuide;

  @NonNull
  public final Guideline watchAdButtonTopGuide;

  @NonNull
  public final Guideline watchAdLayoutLeftGuide;

  @NonNull
  public final Guideline watchAdLayoutRightGuide;

  @NonNull
  public final ImageView waterBG;

  @NonNull
  public final Guideline waterBGTop;

  @NonNull
  public final KATextView xpRewardText;

  /**
   * Only subclasses can call this constructor because the class is abstract, and they must pass
   * the views in declared order. Many parameters share a type, for example runs of Guideline
   * arguments, so swapping two of them still compiles but leaves the fields pointing at the wrong
   * views.
   */
  public ActivityMinigameLoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, ImageView adIconAlt, Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, Guideline bonusBotGuide, ImageView bonusImage,
      ConstraintLayout bonusLayout, Guideline bonusLeftGuide, KATextView bonusText,
      Guideline bonusTextBot, Guideline bonusTextLeft, Guideline bonusTextRight,
      Guideline bonusTopGuide, View centerRewardLayout, LinearLayout coinContentReward,
      ImageView coinIcon, ConstraintLayout coinIconLayout, KATextView coinRewardText,
      ImageView collectButton, Guideline collectButtonBotGuide, Guideline collectButtonLeftGuide,
      Guideline collectButtonRightGuide, KATextView collectButtonText,
      ConstraintLayout collectButtonTextLayout, Guideline collectButtonTextLeftGuide,
      Guideline collectButtonTextRightGuide, Guideline collectButtonTopGuide,
      LinearLayout contentHeartCoin, Guideline contentLeftGuide, Guideline contentRightGuide,
      Guideline floorTopGuideline, KATextView headerText, Guideline headerTextBotGuide,
      Guideline headerTextRightGuide, Guideline headerTextTopGuide, LinearLayout heartContentReward,
      ImageView heartIcon, ConstraintLayout heartIconLayout, KATextView heartRewardText,
      Guideline horizontalCenterReward, View include, ConstraintLayout loseLayout,
      ImageView miniGameLoseFloorBackground, ConstraintLayout miniGameLoseInnerConstraintLayout,
      Guideline nonSubscriberRewardBottom, Guideline nonSubscriberRewardLeft,
      Guideline nonSubscriberRewardRight, KATextView nonSubscriberRewardText,
      ConstraintLayout nonSubscriberRewardTextLayout, Guideline nonSubscriberRewardTop,
      KaSpineView petDisplayPlaceHolder,
      Guideline petDisplayPlaceHolderBottomGuideline, Guideline petDisplayPlaceHolderTopGuideline,
      Guideline petImageBotGuide, Guideline petImageTopGuide, ImageView profileImage,
      Guideline profileImageCenter, Guideline profileImageGuideLeft,
      Guideline profileImageGuideRight, Guideline profileImageGuideTop,
      KAProgressCircle progressCircle, Guideline progressCircleAltBotGuide,
      Guideline progressCircleAltLefGuide, Guideline progressCircleAltRightGuide,
      Guideline progressCircleAltTopGuide, Guideline rewardTextBotGuide,
      Guideline rewardTextBotGuideAlt, Guideline rewardTextTopGuide,
      ConstraintLayout rewardsLayout, Guideline subscriberBottom, Guideline subscriberLeft,
      KATextView subscriberRewardText, ConstraintLayout subscriberRewardTextLayout,
      Guideline subscriberRight, Guideline subscriberTop, ImageView watchAdButton,
      Guideline watchAdButtonBotGuide, ConstraintLayout watchAdButtonLayout,
      Guideline watchAdButtonLeftGuide, Guideline watchAdButtonRightGuide,
      Guideline watchAdButtonTopGuide, Guideline watchAdLayoutLeftGuide,
      Guideline watchAdLayoutRightGuide, ImageView waterBG, Guideline waterBGTop,
      KATextView xpRewardText) {
    // _localFieldCount goes to ViewDataBinding, which sizes its per-field listener storage from
    // it; the view references are stored only after that call, since Java runs the super
    // constructor first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.adIconAlt = adIconAlt;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.bonusBotGuide = bonusBotGuide;
    this.bonusImage = bonusImage;
    this.bonusLayout = bonusLayout;
    this.bonusLeftGuide = bonusLeftGuide;
    this.bonusText = bonusText;
    this.bonusTextBot = bonusTextBot;
    this.bonusTextLeft = bonusTextLeft;
    this.bonusTextRight = bonusTextRight;
    this.bonusTopGuide = bonusTopGuide;
    this.centerRewardLayout = centerRewardLayout;
    this.coinContentReward = coinContentReward;
    this.coinIcon = coinIcon;
    this.coinIconLayout = coinIconLayout;
    this.coinRewardText = coinRewardText;
    this.collectButton = collectButton;
    this.collectButtonBotGuide = collectButtonBotGuide;
    this.collectButtonLeftGuide = collectButtonLeftGuide;
    this.collectButtonRightGuide = collectButtonRightGuide;
    this.collectButtonText = collectButtonText;
    this.collectButtonTextLayout = collectButtonTextLayout;
    this.collectButtonTextLeftGuide = collectButtonTextLeftGuide;
    this.collectButtonTextRightGuide = collectButtonTextRightGuide;
    this.collectButtonTopGuide = collectButtonTopGuide;
    this.contentHeartCoin = contentHeartCoin;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.floorTopGuideline = floorTopGuideline;
    this.headerText = headerText;
    this.headerTextBotGuide = headerTextBotGuide;
    this.headerTextRightGuide = headerTextRightGuide;
    this.headerTextTopGuide = headerTextTopGuide;
    this.heartContentReward = heartContentReward;
    this.heartIcon = heartIcon;
    this.heartIconLayout = heartIconLayout;
    this.heartRewardText = heartRewardText;
    this.horizontalCenterReward = horizontalCenterReward;
    this.include = include;
    this.loseLayout = loseLayout;
    this.miniGameLoseFloorBackground = miniGameLoseFloorBackground;
    this.miniGameLoseInnerConstraintLayout = miniGameLoseInnerConstraintLayout;
    this.nonSubscriberRewardBottom = nonSubscriberRewardBottom;
    this.nonSubscriberRewardLeft = nonSubscriberRewardLeft;
    this.nonSubscriberRewardRight = nonSubscriberRewardRight;
    this.nonSubscriberRewardText = nonSubscriberRewardText;
    this.nonSubscriberRewardTextLayout = nonSubscriberRewardTextLayout;
    this.nonSubscriberRewardTop = nonSubscriberRewardTop;
    this.petDisplayPlaceHolder = petDisplayPlaceHolder;
    this.petDisplayPlaceHolderBottomGuideline = petDisplayPlaceHolderBottomGuideline;
    this.petDisplayPlaceHolderTopGuideline = petDisplayPlaceHolderTopGuideline;
    this.petImageBotGuide = petImageBotGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.profileImage = profileImage;
    this.profileImageCenter = profileImageCenter;
    this.profileImageGuideLeft = profileImageGuideLeft;
    this.profileImageGuideRight = profileImageGuideRight;
    this.profileImageGuideTop = profileImageGuideTop;
    this.progressCircle = progressCircle;
    this.progressCircleAltBotGuide = progressCircleAltBotGuide;
    this.progressCircleAltLefGuide = progressCircleAltLefGuide;
    this.progressCircleAltRightGuide = progressCircleAltRightGuide;
    this.progressCircleAltTopGuide = progressCircleAltTopGuide;
    this.rewardTextBotGuide = rewardTextBotGuide;
    this.rewardTextBotGuideAlt = rewardTextBotGuideAlt;
    this.rewardTextTopGuide = rewardTextTopGuide;
    this.rewardsLayout = rewardsLayout;
    this.subscriberBottom = subscriberBottom;
    this.subscriberLeft = subscriberLeft;
    this.subscriberRewardText = subscriberRewardText;
    this.subscriberRewardTextLayout = subscriberRewardTextLayout;
    this.subscriberRight = subscriberRight;
    this.subscriberTop = subscriberTop;
    this.watchAdButton = watchAdButton;
    this.watchAdButtonBotGuide = watchAdButtonBotGuide;
    this.watchAdButtonLayout = watchAdButtonLayout;
    this.watchAdButtonLeftGuide = watchAdButtonLeftGuide;
    this.watchAdButtonRightGuide = watchAdButtonRightGuide;
    this.watchAdButtonTopGuide = watchAdButtonTopGuide;
    this.watchAdLayoutLeftGuide = watchAdLayoutLeftGuide;
    this.watchAdLayoutRightGuide = watchAdLayoutRightGuide;
    this.waterBG = waterBG;
    this.waterBGTop = waterBGTop;
    this.xpRewardText = xpRewardText;
  }

  /**
   * Inflates a fresh copy of the layout. When attachToRoot is true the new tree is added to root,
   * and a non-null root also supplies the layout params for the inflated root view.
   */
  @NonNull
  public static ActivityMinigameLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, this ends in a call with a null root and false, so the inflated tree
   * comes back detached and the caller must add it to a parent.
   */
  @NonNull
  public static ActivityMinigameLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_minigame_lose instead of inflating a new
   * one, using the default component like the inflate overloads above.
   */
  public static ActivityMinigameLoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal unchanged and may be null; the layout id is fixed
   * to activity_minigame_lose, so this always builds a binding for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityMinigameLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMinigameLoseBinding>inflateInternal(inflater, R.layout.activity_minigame_lose, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false, so no parent layout
   * params are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityMinigameLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMinigameLoseBinding>inflateInternal(inflater, R.layout.activity_minigame_lose, null, false, component);
  }

  @Deprecated
  public static ActivityMinigameLoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this class; the view has to come from
    // activity_minigame_lose for the binding produced to be of this type.
    return (ActivityMinigameLoseBinding)bind(component, view, R.layout.activity_minigame_lose);
  }
}
