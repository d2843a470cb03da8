/*
 * Holds a typed reference to each view of the activity_minigame_win_alt layout and offers the
 * static entry points that create or attach a binding for it. Callers get an instance from an
 * inflate overload, which inflates the layout through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view tree that is already inflated. Each non-deprecated overload forwards to
 * a deprecated one and supplies DataBindingUtil.getDefaultComponent() as the binding component.
 * The constructor passes the component and root to ViewDataBinding, then copies each view argument
 * into a final field, so every reference stays fixed for the life of the binding.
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
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KAProgressCircle;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

public abstract class ActivityMinigameWinAltBinding extends ViewDataBinding {
  /**
   * The ImageView fields are plain platform image views. Callers set their drawables or listeners
   * directly through these references, since the binding holds no variables of its own in this
   * class.
   */
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adIconAlt;

  /**
   * Each Guideline field is a ConstraintLayout guide with no visible content. Changing its
   * position, for example with setGuidelinePercent, moves every view constrained to it, so editing
   * one can shift several widgets at once.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final Guideline bonusBotGuide;

  @NonNull
  public final ImageView bonusImage;

  /**
   * The ConstraintLayout fields are containers that hold child views. Hiding or showing one also
   * hides or shows all of its children.
   */
  @NonNull
  public final ConstraintLayout bonusLayout;

  @NonNull
  public final Guideline bonusLeftGuide;

  /**
   * The KATextView fields come from the app's customviews package. Only what that class itself
   * declares is available through these references.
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
   * centerRewardLayout is typed only as View. Any call beyond the View API needs a cast to the
   * concrete class used in the layout.
   */
  @NonNull
  public final View centerRewardLayout;

  /**
   * The LinearLayout fields arrange their children in a single row or column. Their children's
   * order comes from the layout resource, not from this class.
   */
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
  public final Guideline expBarLeft;

  @NonNull
  public final Guideline expBarRight;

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
   * include is also typed as plain View, so the same limit applies: only View methods are
   * available without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView miniGameWinFloorBackground;

  @NonNull
  public final ConstraintLayout miniGameWinInnerConstraintLayout;

  @NonNull
  public final ImageView newLevelBG;

  @NonNull
  public final ConstraintLayout newLevelLayout;

  @NonNull
  public final Guideline newLevelLeft;

  @NonNull
  public final Guideline newLevelTextLeft;

  @NonNull
  public final Guideline newLevelTextRight;

  @NonNull
  public final KATextView newLevelTextView;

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

  @NonNull
  public final ImageView oldLevelBG;

  @NonNull
  public final ConstraintLayout oldLevelLayout;

  @NonNull
  public final Guideline oldLevelRight;

  @NonNull
  public final Guideline oldLevelTextLeft;

  @NonNull
  public final Guideline oldLevelTextRight;

  @NonNull
  public final KATextView oldLevelTextView;

  /**
   * petDisplayPlaceHolder has the KaSpineView type from the kaspine.ui package. Any setup it needs
   * is done through that type's own methods.
   */
  @NonNull
  public final KaSpineView petDisplayPlaceHolder;

  @NonNull
  public final Guideline petDisplayPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline petDisplayPlaceHolderTopGuideline;

  /**
   * petExpBar has the AnimatedProgressBar type from the customviews package. Values and animation
   * are driven through that class's API.
   */
  @NonNull
  public final AnimatedProgressBar petExpBar;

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

  @NonNull
  public final Guideline progressBarsBottom;

  @NonNull
  public final ConstraintLayout progressBarsLayout;

  @NonNull
  public final Guideline progressBarsLeft;

  @NonNull
  public final Guideline progressBarsRight;

  @NonNull
  public final Guideline progressBarsTop;

  /**
   * progressCircle has the KAProgressCircle type from the customviews package, which is separate
   * from the AnimatedProgressBar used for petExpBar.
   */
  @NonNull
  public final KAProgressCircle progressCircle;

  @NonNull
  public final Guideline progressCircleAltBotGuide;

  /**
   * The field is named progressCircleAltLefGuide. Code that refers to it must use this exact
   * spelling.
   */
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
  public final ConstraintLayout winLayoutAlt;

  @NonNull
  public final KATextView xpRewardText;

  /**
   * The constructor takes 109 parameters: the binding component, the root view, the local field
   * count, and 106 views. The views follow the alphabetical order of the field names, and many
   * share a type such as Guideline or ImageView. Passing two of them in swapped order still
   * compiles, but it silently binds the wrong widget to a field.
   */
  public ActivityMinigameWinAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
      Guideline expBarLeft, Guideline expBarRight, Guideline floorTopGuideline, KATextView headerText,
      Guideline headerTextBotGuide, Guideline headerTextRightGuide, Guideline headerTextTopGuide,
      LinearLayout heartContentReward, ImageView heartIcon, ConstraintLayout heartIconLayout,
      KATextView heartRewardText, Guideline horizontalCenterReward, View include,
      ImageView miniGameWinFloorBackground, ConstraintLayout miniGameWinInnerConstraintLayout,
      ImageView newLevelBG, ConstraintLayout newLevelLayout, Guideline newLevelLeft,
      Guideline newLevelTextLeft, Guideline newLevelTextRight, KATextView newLevelTextView,
      Guideline nonSubscriberRewardBottom, Guideline nonSubscriberRewardLeft,
      Guideline nonSubscriberRewardRight, KATextView nonSubscriberRewardText,
      ConstraintLayout nonSubscriberRewardTextLayout, Guideline nonSubscriberRewardTop,
      ImageView oldLevelBG, ConstraintLayout oldLevelLayout, Guideline oldLevelRight,
      Guideline oldLevelTextLeft, Guideline oldLevelTextRight, KATextView oldLevelTextView,
      KaSpineView petDisplayPlaceHolder, Guideline petDisplayPlaceHolderBottomGuideline,
      Guideline petDisplayPlaceHolderTopGuideline, AnimatedProgressBar petExpBar,
      Guideline petImageBotGuide, Guideline petImageTopGuide, ImageView profileImage,
      Guideline profileImageCenter, Guideline profileImageGuideLeft,
      Guideline profileImageGuideRight, Guideline profileImageGuideTop,
      Guideline progressBarsBottom, ConstraintLayout progressBarsLayout,
      Guideline progressBarsLeft, Guideline progressBarsRight, Guideline progressBarsTop,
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
      ConstraintLayout winLayoutAlt, KATextView xpRewardText) {
    // Java requires the superclass call to come first. ViewDataBinding keeps the component and
    // root here, and getRoot() later returns that root. The local field count sizes the binding's
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments copy each argument into its field unchanged. Nothing checks for null here,
    // so a null argument would stay null in spite of the @NonNull annotation on the field.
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
    this.expBarLeft = expBarLeft;
    this.expBarRight = expBarRight;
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
    this.miniGameWinFloorBackground = miniGameWinFloorBackground;
    this.miniGameWinInnerConstraintLayout = miniGameWinInnerConstraintLayout;
    this.newLevelBG = newLevelBG;
    this.newLevelLayout = newLevelLayout;
    this.newLevelLeft = newLevelLeft;
    this.newLevelTextLeft = newLevelTextLeft;
    this.newLevelTextRight = newLevelTextRight;
    this.newLevelTextView = newLevelTextView;
    this.nonSubscriberRewardBottom = nonSubscriberRewardBottom;
    this.nonSubscriberRewardLeft = nonSubscriberRewardLeft;
    this.nonSubscriberRewardRight = nonSubscriberRewardRight;
    this.nonSubscriberRewardText = nonSubscriberRewardText;
    this.nonSubscriberRewardTextLayout = nonSubscriberRewardTextLayout;
    this.nonSubscriberRewardTop = nonSubscriberRewardTop;
    this.oldLevelBG = oldLevelBG;
    this.oldLevelLayout = oldLevelLayout;
    this.oldLevelRight = oldLevelRight;
    this.oldLevelTextLeft = oldLevelTextLeft;
    this.oldLevelTextRight = oldLevelTextRight;
    this.oldLevelTextView = oldLevelTextView;
    this.petDisplayPlaceHolder = petDisplayPlaceHolder;
    this.petDisplayPlaceHolderBottomGuideline = petDisplayPlaceHolderBottomGuideline;
    this.petDisplayPlaceHolderTopGuideline = petDisplayPlaceHolderTopGuideline;
    this.petExpBar = petExpBar;
    this.petImageBotGuide = petImageBotGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.profileImage = profileImage;
    this.profileImageCenter = profileImageCenter;
    this.profileImageGuideLeft = profileImageGuideLeft;
    this.profileImageGuideRight = profileImageGuideRight;
    this.profileImageGuideTop = profileImageGuideTop;
    this.progressBarsBottom = progressBarsBottom;
    this.progressBarsLayout = progressBarsLayout;
    this.progressBarsLeft = progressBarsLeft;
    this.progressBarsRight = progressBarsRight;
    this.progressBarsTop = progressBarsTop;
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
    this.winLayoutAlt = winLayoutAlt;
    this.xpRewardText = xpRewardText;
  }

  /**
   * Creates a detached binding: the delegate call passes a null parent and attachToRoot false. The
   * caller must place getRoot() somewhere, for example with an activity's setContentView.
   */
  @NonNull
  public static ActivityMinigameWinAltBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, or null if nothing was registered. Either value is
    // passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component directly instead of using the default one. With
   * no parent, any layout_ attributes on the layout's root element that need a parent's
   * LayoutParams are not resolved at this point.
   */
  @Deprecated
  @NonNull
  public static ActivityMinigameWinAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    // Passing null and false matches a plain LayoutInflater.inflate with no parent.
    return ViewDataBinding.<ActivityMinigameWinAltBinding>inflateInternal(inflater, R.layout.activity_minigame_win_alt, null, false, component);
  }

  /**
   * Use this overload when a parent is known, for example in a fragment's onCreateView. The root
   * supplies LayoutParams for the inflated view, and attachToRoot true also adds the view to that
   * parent.
   */
  @NonNull
  public static ActivityMinigameWinAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attachToRoot unchanged; only the component is filled in, with
    // the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMinigameWinAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout resource as the detached overload, so the two paths produce bindings
    // with identical fields. The only difference is how the root is parented.
    return ViewDataBinding.<ActivityMinigameWinAltBinding>inflateInternal(inflater, R.layout.activity_minigame_win_alt, root, attachToRoot, component);
  }

  public static ActivityMinigameWinAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMinigameWinAltBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind with this layout's resource id. That call
    // returns the general ViewDataBinding type, so the cast narrows it to this class for callers.
    return (ActivityMinigameWinAltBinding)bind(component, view, R.layout.activity_minigame_win_alt);
  }
}
