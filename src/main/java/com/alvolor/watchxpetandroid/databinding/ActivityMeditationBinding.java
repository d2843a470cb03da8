/*
 * Holds typed references to the views of the activity_meditation layout and provides static
 * factories that inflate that layout or bind an existing hierarchy. The constructor takes each
 * view in alphabetical order of field name and copies it into a final field, while the base class
 * keeps the root view and binding component. Callers obtain an instance through inflate or bind
 * and then drive widgets such as the pet animation view, the timer text and the pause and sound
 * buttons directly through these fields.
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

@SuppressWarnings("unchecked")
public abstract class ActivityMeditationBinding extends ViewDataBinding {
  /**
   * The many Guideline fields are anchors rather than visible widgets; code can move them at run
   * time, for example with setGuidelinePercent, to shift whatever the layout constrains to them.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  /**
   * backButton, pauseButton and soundButton share the ImageButton type, so click listeners and
   * images are set the same way on each.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuideline;

  @NonNull
  public final Guideline backButtonTopGuideline;

  /**
   * Unlike the other fields this is not a View but the binding object of a nested layout, so its
   * views are reached through that binding's own fields and its root through getRoot.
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
   * A plain View with no binding of its own, unlike commercialBreak; anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View include;

  /**
   * Container layouts; setting visibility on one hides or shows all its children at once.
   */
  @NonNull
  public final ConstraintLayout meditationButtonLayout;

  @NonNull
  public final ConstraintLayout meditationLayout;

  @NonNull
  public final Guideline meditationSubtitleBottom;

  /**
   * The text fields are typed as the project's KATextView, so that class's members are callable
   * without a cast.
   */
  @NonNull
  public final KATextView meditationSubtitleTextView;

  @NonNull
  public final Guideline meditationSubtitleTop;

  @NonNull
  public final KATextView meditationTimerText;

  @NonNull
  public final KATextView meditationTitleTextView;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final Guideline pauseButtonBottom;

  @NonNull
  public final ConstraintLayout pauseButtonLayout;

  @NonNull
  public final Guideline pauseButtonLeft;

  @NonNull
  public final Guideline pauseButtonRight;

  @NonNull
  public final KATextView pauseButtonText;

  @NonNull
  public final Guideline pauseButtonTextLeft;

  @NonNull
  public final Guideline pauseButtonTextRight;

  @NonNull
  public final Guideline pauseButtonTop;

  @NonNull
  public final Guideline petMeditationBottom;

  /**
   * Typed as the project's KaSpineView, so its own members can be called directly from this field.
   */
  @NonNull
  public final KaSpineView petMeditationImage;

  @NonNull
  public final Guideline petMeditationLeft;

  @NonNull
  public final Guideline petMeditationRight;

  @NonNull
  public final Guideline petMeditationTop;

  /**
   * ring1Image, ring2Image and ring3Image each come with a numbered Left and Right guideline,
   * while only one ringsTop and ringsBottom pair exists for all three.
   */
  @NonNull
  public final ImageView ring1Image;

  @NonNull
  public final Guideline ring1Left;

  @NonNull
  public final Guideline ring1Right;

  @NonNull
  public final ImageView ring2Image;

  @NonNull
  public final Guideline ring2Left;

  @NonNull
  public final Guideline ring2Right;

  @NonNull
  public final ImageView ring3Image;

  @NonNull
  public final Guideline ring3Left;

  @NonNull
  public final Guideline ring3Right;

  @NonNull
  public final Guideline ringsBottom;

  @NonNull
  public final Guideline ringsTop;

  /**
   * soundButton has top, bottom and right guideline fields but no left one.
   */
  @NonNull
  public final ImageButton soundButton;

  @NonNull
  public final Guideline soundButtonBottomGuideline;

  @NonNull
  public final Guideline soundButtonRightGuideline;

  @NonNull
  public final Guideline soundButtonTopGuideline;

  /**
   * timerTop and timerBottom are the only guideline fields named for the timer; it has no left or
   * right pair here.
   */
  @NonNull
  public final Guideline timerBottom;

  @NonNull
  public final Guideline timerTop;

  /**
   * Takes 50 view or binding arguments after the three base-class values, in the same alphabetical
   * order as the fields, so a positional caller must keep that order exactly.
   */
  public ActivityMeditationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton backButton, Guideline backButtonBottomGuideline,
      Guideline backButtonLeftGuideline, Guideline backButtonTopGuideline,
      ReusableCommercialBreakBinding commercialBreak, Guideline headerTextViewBottomGuideline,
      Guideline headerTextViewLeftGuideline, Guideline headerTextViewRightGuideline,
      Guideline headerTextViewTopGuideline, View include, ConstraintLayout meditationButtonLayout,
      ConstraintLayout meditationLayout, Guideline meditationSubtitleBottom,
      KATextView meditationSubtitleTextView, Guideline meditationSubtitleTop,
      KATextView meditationTimerText, KATextView meditationTitleTextView, ImageButton pauseButton,
      Guideline pauseButtonBottom, ConstraintLayout pauseButtonLayout, Guideline pauseButtonLeft,
      Guideline pauseButtonRight, KATextView pauseButtonText, Guideline pauseButtonTextLeft,
      Guideline pauseButtonTextRight, Guideline pauseButtonTop, Guideline petMeditationBottom,
      KaSpineView petMeditationImage, Guideline petMeditationLeft, Guideline petMeditationRight,
      Guideline petMeditationTop, ImageView ring1Image, Guideline ring1Left, Guideline ring1Right,
      ImageView ring2Image, Guideline ring2Left, Guideline ring2Right, ImageView ring3Image,
      Guideline ring3Left, Guideline ring3Right, Guideline ringsBottom, Guideline ringsTop,
      ImageButton soundButton, Guideline soundButtonBottomGuideline,
      Guideline soundButtonRightGuideline, Guideline soundButtonTopGuideline,
      Guideline timerBottom, Guideline timerTop) {
    // The base class records the root view, component and local field count before any field below
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    // Stored as received; the nested binding must already exist when this constructor runs.
    this.commercialBreak = commercialBreak;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
    this.headerTextViewRightGuideline = headerTextViewRightGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.include = include;
    this.meditationButtonLayout = meditationButtonLayout;
    this.meditationLayout = meditationLayout;
    this.meditationSubtitleBottom = meditationSubtitleBottom;
    this.meditationSubtitleTextView = meditationSubtitleTextView;
    this.meditationSubtitleTop = meditationSubtitleTop;
    this.meditationTimerText = meditationTimerText;
    this.meditationTitleTextView = meditationTitleTextView;
    this.pauseButton = pauseButton;
    this.pauseButtonBottom = pauseButtonBottom;
    this.pauseButtonLayout = pauseButtonLayout;
    this.pauseButtonLeft = pauseButtonLeft;
    this.pauseButtonRight = pauseButtonRight;
    this.pauseButtonText = pauseButtonText;
    this.pauseButtonTextLeft = pauseButtonTextLeft;
    this.pauseButtonTextRight = pauseButtonTextRight;
    this.pauseButtonTop = pauseButtonTop;
    this.petMeditationBottom = petMeditationBottom;
    this.petMeditationImage = petMeditationImage;
    this.petMeditationLeft = petMeditationLeft;
    this.petMeditationRight = petMeditationRight;
    this.petMeditationTop = petMeditationTop;
    this.ring1Image = ring1Image;
    this.ring1Left = ring1Left;
    this.ring1Right = ring1Right;
    this.ring2Image = ring2Image;
    this.ring2Left = ring2Left;
    this.ring2Right = ring2Right;
    this.ring3Image = ring3Image;
    this.ring3Left = ring3Left;
    this.ring3Right = ring3Right;
    this.ringsBottom = ringsBottom;
    this.ringsTop = ringsTop;
    this.soundButton = soundButton;
    this.soundButtonBottomGuideline = soundButtonBottomGuideline;
    this.soundButtonRightGuideline = soundButtonRightGuideline;
    this.soundButtonTopGuideline = soundButtonTopGuideline;
    this.timerBottom = timerBottom;
    this.timerTop = timerTop;
  }

  /**
   * Uses the app-wide default component, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_meditation; with attachToRoot true the hierarchy is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityMeditationBinding>inflateInternal(inflater, R.layout.activity_meditation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root without parent layout params until it is
    // added to a container.
    return ViewDataBinding.<ActivityMeditationBinding>inflateInternal(inflater, R.layout.activity_meditation, null, false, component);
  }

  public static ActivityMeditationBinding bind(@NonNull View view) {
    // The view must be the root of an activity_meditation hierarchy that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeditationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's binding
    // type.
    return (ActivityMeditationBinding)bind(component, view, R.layout.activity_meditation);
  }
}
