/*
 * Declares the treat catcher screen's view holder: one public final reference per view with an ID
 * in the layout, each assigned once by the constructor. Static factories inflate or bind that
 * layout. The non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * overloads, which call into ViewDataBinding with R.layout.activity_treat_catcher.
 * ActivityTreatCatcherBindingImpl supplies the actual views by casting slots of its mapped array
 * into this constructor, in this constructor's parameter order.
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
import com.alvolor.watchxpetandroid.ui.views.TreatCatcherGameTextureView;

/**
 * Leaves executeBindings and the other ViewDataBinding hooks to a subclass.
 * ActivityTreatCatcherBindingImpl fills them in, and no state is kept here beyond the view
 * references.
 */
public abstract class ActivityTreatCatcherBinding extends ViewDataBinding {
  /**
   * Every field is final and set only in the constructor, so a binding's view references do not
   * change after it is created.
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

  /**
   * Filled from slot 2 of the Impl's mapped array.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerBG;

  @NonNull
  public final KATextView comboText;

  @NonNull
  public final KATextView endlessHighScoreText;

  @NonNull
  public final Guideline endlessHighScoreTextBotGuide;

  @NonNull
  public final ConstraintLayout endlessModeStatusBarLayout;

  @NonNull
  public final KATextView endlessScoreText;

  @NonNull
  public final Guideline endlessScoreTextBotGuide;

  @NonNull
  public final Guideline endlessScoreTextLeftGuide;

  @NonNull
  public final Guideline foodBagBotGuide;

  @NonNull
  public final Guideline foodBagTopGuide;

  @NonNull
  public final ImageView foodBagWholeImageView;

  @NonNull
  public final Guideline foodCanBotGuide;

  @NonNull
  public final Guideline foodCanTopGuide;

  @NonNull
  public final ImageView foodCanWholeImageView;

  /**
   * Typed as a plain View, so this field gives no typed access to the included content; it is
   * filled from slot 1.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline livesFragmentRightGuide;

  @NonNull
  public final Guideline livesLeftGuide;

  /**
   * An ImageView filled from slot 42. Nothing in this class attaches a listener to it.
   */
  @NonNull
  public final ImageView minigameSwipeTouchArea;

  @NonNull
  public final Guideline scoreBGBottomGuideline;

  @NonNull
  public final KATextView scoreText;

  @NonNull
  public final Guideline scoreTextLeftGuideline;

  @NonNull
  public final Guideline scoreTextRightGuideline;

  @NonNull
  public final Guideline scoreTextTopGuideline;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final Guideline tableLayoutTopGuide;

  /**
   * A second top guide for the table layout, taken from slot 32, beside tableLayoutTopGuide in
   * slot 31. Nothing here chooses between the two.
   */
  @NonNull
  public final Guideline tableLayoutTopGuideWithoutBanner;

  @NonNull
  public final ConstraintLayout timedModeStatusBarLayout;

  @NonNull
  public final KATextView timerText;

  /**
   * The custom TextureView game surface, filled from slot 3 of the Impl's array.
   */
  @NonNull
  public final TreatCatcherGameTextureView treatCatcherGameView;

  @NonNull
  public final Guideline treatCatcherGameViewTopGuideline;

  /**
   * The layout's root view, slot 0. The Impl clears its tag after mapping.
   */
  @NonNull
  public final ConstraintLayout treatCatcherParentConstraintLayout;

  @NonNull
  public final ImageView treatCatcherScoreBG;

  @NonNull
  public final Guideline treatCatcherScoreBGBottomGuideline;

  @NonNull
  public final Guideline treatCatcherScoreBGTopGuidline;

  @NonNull
  public final ImageView treatCatcherScoreIcon;

  @NonNull
  public final Guideline treatCatcherScoreIconBottomGuideline;

  @NonNull
  public final Guideline treatCatcherScoreIconLeftGuideline;

  @NonNull
  public final Guideline treatCatcherScoreIconRightGuideline;

  @NonNull
  public final Guideline treatCatcherScoreIconTopGuidline;

  /**
   * Takes the views in exactly this parameter order, and the Impl must match it argument for
   * argument, because its casts decide which slot feeds which field. _localFieldCount goes to
   * ViewDataBinding, and the Impl passes 0.
   */
  public ActivityTreatCatcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline,
      Guideline backButtonLeftGuideline, Guideline backButtonTopGuideline,
      ImageView backgroundImage, ImageView bannerBG, KATextView comboText,
      KATextView endlessHighScoreText, Guideline endlessHighScoreTextBotGuide,
      ConstraintLayout endlessModeStatusBarLayout, KATextView endlessScoreText,
      Guideline endlessScoreTextBotGuide, Guideline endlessScoreTextLeftGuide,
      Guideline foodBagBotGuide, Guideline foodBagTopGuide, ImageView foodBagWholeImageView,
      Guideline foodCanBotGuide, Guideline foodCanTopGuide, ImageView foodCanWholeImageView,
      View include, Guideline livesFragmentRightGuide, Guideline livesLeftGuide,
      ImageView minigameSwipeTouchArea, Guideline scoreBGBottomGuideline, KATextView scoreText,
      Guideline scoreTextLeftGuideline, Guideline scoreTextRightGuideline,
      Guideline scoreTextTopGuideline, ConstraintLayout tableLayout, Guideline tableLayoutTopGuide,
      Guideline tableLayoutTopGuideWithoutBanner, ConstraintLayout timedModeStatusBarLayout,
      KATextView timerText, TreatCatcherGameTextureView treatCatcherGameView,
      Guideline treatCatcherGameViewTopGuideline,
      ConstraintLayout treatCatcherParentConstraintLayout, ImageView treatCatcherScoreBG,
      Guideline treatCatcherScoreBGBottomGuideline, Guideline treatCatcherScoreBGTopGuidline,
      ImageView treatCatcherScoreIcon, Guideline treatCatcherScoreIconBottomGuideline,
      Guideline treatCatcherScoreIconLeftGuideline, Guideline treatCatcherScoreIconRightGuideline,
      Guideline treatCatcherScoreIconTopGuidline) {
    // Passes the component, root and observed-field count up to ViewDataBinding first. The fields
    // below are then copied one to one, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.backgroundImage = backgroundImage;
    this.bannerBG = bannerBG;
    this.comboText = comboText;
    this.endlessHighScoreText = endlessHighScoreText;
    this.endlessHighScoreTextBotGuide = endlessHighScoreTextBotGuide;
    this.endlessModeStatusBarLayout = endlessModeStatusBarLayout;
    this.endlessScoreText = endlessScoreText;
    this.endlessScoreTextBotGuide = endlessScoreTextBotGuide;
    this.endlessScoreTextLeftGuide = endlessScoreTextLeftGuide;
    this.foodBagBotGuide = foodBagBotGuide;
    this.foodBagTopGuide = foodBagTopGuide;
    this.foodBagWholeImageView = foodBagWholeImageView;
    this.foodCanBotGuide = foodCanBotGuide;
    this.foodCanTopGuide = foodCanTopGuide;
    this.foodCanWholeImageView = foodCanWholeImageView;
    this.include = include;
    this.livesFragmentRightGuide = livesFragmentRightGuide;
    this.livesLeftGuide = livesLeftGuide;
    this.minigameSwipeTouchArea = minigameSwipeTouchArea;
    this.scoreBGBottomGuideline = scoreBGBottomGuideline;
    this.scoreText = scoreText;
    this.scoreTextLeftGuideline = scoreTextLeftGuideline;
    this.scoreTextRightGuideline = scoreTextRightGuideline;
    this.scoreTextTopGuideline = scoreTextTopGuideline;
    this.tableLayout = tableLayout;
    this.tableLayoutTopGuide = tableLayoutTopGuide;
    this.tableLayoutTopGuideWithoutBanner = tableLayoutTopGuideWithoutBanner;
    this.timedModeStatusBarLayout = timedModeStatusBarLayout;
    this.timerText = timerText;
    this.treatCatcherGameView = treatCatcherGameView;
    this.treatCatcherGameViewTopGuideline = treatCatcherGameViewTopGuideline;
    this.treatCatcherParentConstraintLayout = treatCatcherParentConstraintLayout;
    this.treatCatcherScoreBG = treatCatcherScoreBG;
    this.treatCatcherScoreBGBottomGuideline = treatCatcherScoreBGBottomGuideline;
    this.treatCatcherScoreBGTopGuidline = treatCatcherScoreBGTopGuidline;
    this.treatCatcherScoreIcon = treatCatcherScoreIcon;
    this.treatCatcherScoreIconBottomGuideline = treatCatcherScoreIconBottomGuideline;
    this.treatCatcherScoreIconLeftGuideline = treatCatcherScoreIconLeftGuideline;
    this.treatCatcherScoreIconRightGuideline = treatCatcherScoreIconRightGuideline;
    this.treatCatcherScoreIconTopGuidline = treatCatcherScoreIconTopGuidline;
  }

  /**
   * Inflates activity_treat_catcher under root with the default component. When attachToRoot is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTreatCatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityTreatCatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_treat_catcher, using the default component.
   */
  public static ActivityTreatCatcherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component typed as Object. inflateInternal inflates the layout
   * resource and returns the binding for it.
   */
  @Deprecated
  @NonNull
  public static ActivityTreatCatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatCatcherBinding>inflateInternal(inflater, R.layout.activity_treat_catcher, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with a null parent and no attach.
   */
  @Deprecated
  @NonNull
  public static ActivityTreatCatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatCatcherBinding>inflateInternal(inflater, R.layout.activity_treat_catcher, null, false, component);
  }

  /**
   * Delegates to ViewDataBinding's bind with this layout's ID and casts the result to this type.
   */
  @Deprecated
  public static ActivityTreatCatcherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTreatCatcherBinding)bind(component, view, R.layout.activity_treat_catcher);
  }
}
