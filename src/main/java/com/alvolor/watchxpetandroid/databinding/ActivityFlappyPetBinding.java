/*
 * Holds typed references to the views of the activity_flappy_pet layout and offers static
 * factories that either inflate that layout or bind a hierarchy that already exists. The abstract
 * type only stores views: the subclass ActivityFlappyPetBindingImpl finds them by id and passes
 * each one into the constructor, which copies it into a final field. Callers get an instance from
 * inflate or bind, then reach widgets such as flappyPetGameView or backButton through these fields
 * instead of calling findViewById.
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
import com.alvolor.watchxpetandroid.ui.views.FlappyPetTextureView;

@SuppressWarnings("unchecked")
public abstract class ActivityFlappyPetBinding extends ViewDataBinding {
  /**
   * The Guideline fields are layout anchors, not visible widgets; they are exposed like other
   * views so code can reposition them at run time, for example with setGuidelinePercent.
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

  @NonNull
  public final ImageView bannerBG;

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
  public final Guideline endlessScoreTextRightGuide;

  @NonNull
  public final KATextView endlessTutorialText;

  @NonNull
  public final Guideline endlessTutorialTextLeftGuide;

  @NonNull
  public final Guideline endlessTutorialTextRightGuide;

  /**
   * Typed as the project's FlappyPetTextureView rather than a platform class, so its own members
   * can be called without a cast.
   */
  @NonNull
  public final FlappyPetTextureView flappyPetGameView;

  @NonNull
  public final ConstraintLayout flappyPetParentConstraintLayout;

  @NonNull
  public final Guideline flappyPetScoreBGBottomGuideline;

  @NonNull
  public final Guideline flappyPetScoreBGTopGuidline;

  /**
   * Held only as View, so any API beyond View needs a cast by the caller.
   */
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView scrollingBGView;

  @NonNull
  public final Guideline tableLayoutTopGuide;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a positional caller
   * must match this sequence exactly; _localFieldCount is the number of observed fields, and the
   * subclass passes 0.
   */
  public ActivityFlappyPetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline,
      Guideline backButtonLeftGuideline, Guideline backButtonTopGuideline, ImageView bannerBG,
      KATextView endlessHighScoreText, Guideline endlessHighScoreTextBotGuide,
      ConstraintLayout endlessModeStatusBarLayout, KATextView endlessScoreText,
      Guideline endlessScoreTextBotGuide, Guideline endlessScoreTextLeftGuide,
      Guideline endlessScoreTextRightGuide, KATextView endlessTutorialText,
      Guideline endlessTutorialTextLeftGuide, Guideline endlessTutorialTextRightGuide,
      FlappyPetTextureView flappyPetGameView, ConstraintLayout flappyPetParentConstraintLayout,
      Guideline flappyPetScoreBGBottomGuideline, Guideline flappyPetScoreBGTopGuidline, View include,
      RecyclerView scrollingBGView, Guideline tableLayoutTopGuide) {
    // The base class records the root view and binding component before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.bannerBG = bannerBG;
    this.endlessHighScoreText = endlessHighScoreText;
    this.endlessHighScoreTextBotGuide = endlessHighScoreTextBotGuide;
    this.endlessModeStatusBarLayout = endlessModeStatusBarLayout;
    this.endlessScoreText = endlessScoreText;
    this.endlessScoreTextBotGuide = endlessScoreTextBotGuide;
    this.endlessScoreTextLeftGuide = endlessScoreTextLeftGuide;
    this.endlessScoreTextRightGuide = endlessScoreTextRightGuide;
    this.endlessTutorialText = endlessTutorialText;
    this.endlessTutorialTextLeftGuide = endlessTutorialTextLeftGuide;
    this.endlessTutorialTextRightGuide = endlessTutorialTextRightGuide;
    this.flappyPetGameView = flappyPetGameView;
    this.flappyPetParentConstraintLayout = flappyPetParentConstraintLayout;
    this.flappyPetScoreBGBottomGuideline = flappyPetScoreBGBottomGuideline;
    this.flappyPetScoreBGTopGuidline = flappyPetScoreBGTopGuidline;
    this.include = include;
    this.scrollingBGView = scrollingBGView;
    this.tableLayoutTopGuide = tableLayoutTopGuide;
  }

  /**
   * Uses the app-wide default component, which is null unless DataBindingUtil.setDefaultComponent
   * has been called.
   */
  @NonNull
  public static ActivityFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_flappy_pet; with attachToRoot true the new hierarchy is
    // added to root, otherwise root only supplies layout params for the returned root view.
    return ViewDataBinding.<ActivityFlappyPetBinding>inflateInternal(inflater, R.layout.activity_flappy_pet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlappyPetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root has no parent layout params until it
    // is added to a container.
    return ViewDataBinding.<ActivityFlappyPetBinding>inflateInternal(inflater, R.layout.activity_flappy_pet, null, false, component);
  }

  /**
   * The view must be the root of an activity_flappy_pet hierarchy that is already inflated.
   */
  public static ActivityFlappyPetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlappyPetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (ActivityFlappyPetBinding)bind(component, view, R.layout.activity_flappy_pet);
  }
}
