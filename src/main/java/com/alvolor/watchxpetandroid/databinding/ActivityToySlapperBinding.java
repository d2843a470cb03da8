/*
 * Holds typed references to the views of R.layout.activity_toy_slapper and creates that binding
 * from an inflater or from an already inflated view. Those views include a game texture view, a
 * back button, several text views, two status bar layouts, score images and the guidelines that
 * place them. Each field is final and set once by the constructor. The overloads that take no
 * component add DataBindingUtil.getDefaultComponent(); the deprecated ones pass
 * R.layout.activity_toy_slapper to ViewDataBinding and cast the result to this type. Nothing here
 * reads or changes the content of the views, so callers update texts and the game view through
 * these fields directly.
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
import com.alvolor.watchxpetandroid.ui.views.ToySlapperGameTextureView;

/**
 * Abstract, so instances come only from the factory methods; the library picks the concrete class
 * registered for R.layout.activity_toy_slapper, and every cast below assumes that class extends
 * this one.
 */
public abstract class ActivityToySlapperBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  /**
   * An ImageButton here, where ActivitySettingBinding uses an ImageView; ImageButton extends
   * ImageView, so code written against ImageView can take either screen's back button.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuideline;

  @NonNull
  public final Guideline backButtonTopGuideline;

  @NonNull
  public final ImageView bannerBG;

  @NonNull
  public final KATextView comboText;

  @NonNull
  public final KATextView endlessHighScoreText;

  @NonNull
  public final Guideline endlessHighScoreTextBotGuide;

  /**
   * This layout and timedModeStatusBarLayout are both bound at the same time; the binding never
   * chooses which one is visible, so callers must do it.
   */
  @NonNull
  public final ConstraintLayout endlessModeStatusBarLayout;

  @NonNull
  public final KATextView endlessScoreText;

  @NonNull
  public final Guideline endlessScoreTextBotGuide;

  @NonNull
  public final Guideline endlessScoreTextLeftGuide;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline livesFragmentRightGuide;

  @NonNull
  public final Guideline livesLeftGuide;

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
  public final ConstraintLayout timedModeStatusBarLayout;

  @NonNull
  public final KATextView timerText;

  /**
   * The binding only holds this reference; nothing in this class drives the game view or ties it
   * to a lifecycle.
   */
  @NonNull
  public final ToySlapperGameTextureView toySlapGameView;

  @NonNull
  public final Guideline toySlapGameViewBottomGuideline;

  @NonNull
  public final Guideline toySlapGameViewTopGuideline;

  @NonNull
  public final ImageView toySlapScoreBG;

  @NonNull
  public final Guideline toySlapScoreBGBottomGuideline;

  @NonNull
  public final Guideline toySlapScoreBGTopGuideline;

  @NonNull
  public final ImageView toySlapScoreIcon;

  @NonNull
  public final Guideline toySlapScoreIconBottomGuideline;

  @NonNull
  public final Guideline toySlapScoreIconLeftGuideline;

  @NonNull
  public final Guideline toySlapScoreIconRightGuideline;

  @NonNull
  public final Guideline toySlapScoreIconTopGuidline;

  @NonNull
  public final ConstraintLayout toySlapperParentConstraintLayout;

  /**
   * Parameters are sorted by field name with case-sensitive ordering, which is why
   * toySlapScoreIconTopGuidline comes before toySlapperParentConstraintLayout. Callers must keep
   * this exact order. Adjacent parameters such as backButtonBottomGuideline,
   * backButtonLeftGuideline and backButtonTopGuideline share the Guideline type, so swapping them
   * would still compile and would silently misplace the references.
   */
  public ActivityToySlapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ImageView bannerBG, KATextView comboText,
      KATextView endlessHighScoreText, Guideline endlessHighScoreTextBotGuide,
      ConstraintLayout endlessModeStatusBarLayout, KATextView endlessScoreText,
      Guideline endlessScoreTextBotGuide, Guideline endlessScoreTextLeftGuide, View include,
      Guideline livesFragmentRightGuide, Guideline livesLeftGuide,
      Guideline scoreBGBottomGuideline, KATextView scoreText, Guideline scoreTextLeftGuideline,
      Guideline scoreTextRightGuideline, Guideline scoreTextTopGuideline,
      ConstraintLayout timedModeStatusBarLayout, KATextView timerText,
      ToySlapperGameTextureView toySlapGameView, Guideline toySlapGameViewBottomGuideline,
      Guideline toySlapGameViewTopGuideline, ImageView toySlapScoreBG,
      Guideline toySlapScoreBGBottomGuideline, Guideline toySlapScoreBGTopGuideline,
      ImageView toySlapScoreIcon, Guideline toySlapScoreIconBottomGuideline,
      Guideline toySlapScoreIconLeftGuideline, Guideline toySlapScoreIconRightGuideline,
      Guideline toySlapScoreIconTopGuidline, ConstraintLayout toySlapperParentConstraintLayout) {
    // _localFieldCount is forwarded unchanged; ViewDataBinding sizes its per-field observer
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.bannerBG = bannerBG;
    this.comboText = comboText;
    this.endlessHighScoreText = endlessHighScoreText;
    this.endlessHighScoreTextBotGuide = endlessHighScoreTextBotGuide;
    this.endlessModeStatusBarLayout = endlessModeStatusBarLayout;
    this.endlessScoreText = endlessScoreText;
    this.endlessScoreTextBotGuide = endlessScoreTextBotGuide;
    this.endlessScoreTextLeftGuide = endlessScoreTextLeftGuide;
    this.include = include;
    this.livesFragmentRightGuide = livesFragmentRightGuide;
    this.livesLeftGuide = livesLeftGuide;
    this.scoreBGBottomGuideline = scoreBGBottomGuideline;
    this.scoreText = scoreText;
    this.scoreTextLeftGuideline = scoreTextLeftGuideline;
    this.scoreTextRightGuideline = scoreTextRightGuideline;
    this.scoreTextTopGuideline = scoreTextTopGuideline;
    this.timedModeStatusBarLayout = timedModeStatusBarLayout;
    this.timerText = timerText;
    this.toySlapGameView = toySlapGameView;
    this.toySlapGameViewBottomGuideline = toySlapGameViewBottomGuideline;
    this.toySlapGameViewTopGuideline = toySlapGameViewTopGuideline;
    this.toySlapScoreBG = toySlapScoreBG;
    this.toySlapScoreBGBottomGuideline = toySlapScoreBGBottomGuideline;
    this.toySlapScoreBGTopGuideline = toySlapScoreBGTopGuideline;
    this.toySlapScoreIcon = toySlapScoreIcon;
    this.toySlapScoreIconBottomGuideline = toySlapScoreIconBottomGuideline;
    this.toySlapScoreIconLeftGuideline = toySlapScoreIconLeftGuideline;
    this.toySlapScoreIconRightGuideline = toySlapScoreIconRightGuideline;
    this.toySlapScoreIconTopGuidline = toySlapScoreIconTopGuidline;
    this.toySlapperParentConstraintLayout = toySlapperParentConstraintLayout;
  }

  /**
   * Uses the default component; the forwarded call resolves the binding through
   * R.layout.activity_toy_slapper, so the view should be the root of that layout.
   */
  public static ActivityToySlapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToySlapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root view; with
    // true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToySlapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the library maps R.layout.activity_toy_slapper
    // to a binding that does not extend this type.
    return (ActivityToySlapperBinding)bind(component, view, R.layout.activity_toy_slapper);
  }

  @Deprecated
  @NonNull
  public static ActivityToySlapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityToySlapperBinding)inflateInternal(inflater, R.layout.activity_toy_slapper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToySlapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in inflateInternal with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToySlapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent fixed to null and attachToRoot to false, so the inflated root gets no parent layout
    // params and stays detached until the caller adds it.
    return (ActivityToySlapperBinding)inflateInternal(inflater, R.layout.activity_toy_slapper, null, false, component);
  }
}
