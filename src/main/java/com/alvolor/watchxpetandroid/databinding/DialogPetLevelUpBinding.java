/*
 * Holds typed references to the views of the pet level-up dialog layout and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and pass it
 * on. Every overload ends in ViewDataBinding.inflateInternal or bind with the same fixed layout
 * resource id. The constructor only stores the views it is handed. Finding them in the view tree,
 * and choosing which object goes to which parameter, falls to a concrete subclass, which must pass
 * them in the exact parameter order declared here.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Being abstract, this type is never instantiated itself: every object returned by inflate or bind
 * belongs to a subclass that fills the view fields below through the constructor.
 */
public abstract class DialogPetLevelUpBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so removing a view from the
   * layout means removing its field and its constructor parameter together.
   */
  @NonNull
  public final Guideline arrowLeftGuideLine;

  @NonNull
  public final Guideline arrowRightGuideLine;

  @NonNull
  public final Guideline backgroundTopGuide;

  /**
   * Typed as the project's KATextView, so the view passed in for this parameter must be a
   * KATextView instance in the layout.
   */
  @NonNull
  public final KATextView claimButtonText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final ImageView coinView;

  @NonNull
  public final ConstraintLayout coinsGainLayout;

  @NonNull
  public final Guideline coinsGainLayoutTopGuideLine;

  @NonNull
  public final KATextView coinsGainText;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final Guideline continueButtonTopGuide;

  @NonNull
  public final Guideline levelProgressBarBottomGuideLine;

  @NonNull
  public final Guideline levelProgressBarTopGuideLine;

  @NonNull
  public final ConstraintLayout levelUpDialogLayout;

  /**
   * Typed only as View, so callers get the base View methods; the ring views have no
   * widget-specific type here.
   */
  @NonNull
  public final View levelUpRingView;

  @NonNull
  public final Guideline levelUpRingViewLeftGuideline;

  @NonNull
  public final Guideline levelUpRingViewRightGuideline;

  @NonNull
  public final ConstraintLayout newLevelLayout;

  @NonNull
  public final ProgressBar newLevelProgressBar;

  @NonNull
  public final KATextView newLevelTextView;

  @NonNull
  public final Guideline newLevelTextViewLeftGuideline;

  @NonNull
  public final Guideline newLevelTextViewRightGuideline;

  @NonNull
  public final View newLevelUpRingView;

  @NonNull
  public final Guideline newLevelUpRingViewLeftGuideline;

  @NonNull
  public final Guideline newLevelUpRingViewRightGuideline;

  @NonNull
  public final Guideline newProgressBarLeftGuideLine;

  @NonNull
  public final Guideline newProgressBarRightGuideLine;

  @NonNull
  public final ConstraintLayout oldLevelLayout;

  @NonNull
  public final ProgressBar oldLevelProgressBar;

  @NonNull
  public final Guideline oldLevelProgressBarLeftGuideLine;

  @NonNull
  public final Guideline oldLevelProgressBarRightGuideLine;

  @NonNull
  public final KATextView oldLevelTextView;

  @NonNull
  public final Guideline oldLevelTextViewLeftGuideline;

  @NonNull
  public final Guideline oldLevelTextViewRightGuideline;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottomGuideLine;

  @NonNull
  public final Guideline petImageTopGuideLine;

  @NonNull
  public final KATextView petNameTitle;

  @NonNull
  public final Guideline titleBottomGuide;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The 44 view parameters follow the field
   * order above, which is alphabetical, so a subclass has to supply them in exactly this order.
   */
  public DialogPetLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline arrowLeftGuideLine, Guideline arrowRightGuideLine, Guideline backgroundTopGuide,
      KATextView claimButtonText, ImageButton closeButton, Guideline closeButtonBottomGuide,
      ImageView coinView, ConstraintLayout coinsGainLayout, Guideline coinsGainLayoutTopGuideLine,
      KATextView coinsGainText, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
      Guideline continueButtonTopGuide, Guideline levelProgressBarBottomGuideLine,
      Guideline levelProgressBarTopGuideLine, ConstraintLayout levelUpDialogLayout,
      View levelUpRingView, Guideline levelUpRingViewLeftGuideline,
      Guideline levelUpRingViewRightGuideline, ConstraintLayout newLevelLayout,
      ProgressBar newLevelProgressBar, KATextView newLevelTextView,
      Guideline newLevelTextViewLeftGuideline, Guideline newLevelTextViewRightGuideline,
      View newLevelUpRingView, Guideline newLevelUpRingViewLeftGuideline,
      Guideline newLevelUpRingViewRightGuideline, Guideline newProgressBarLeftGuideLine,
      Guideline newProgressBarRightGuideLine, ConstraintLayout oldLevelLayout,
      ProgressBar oldLevelProgressBar, Guideline oldLevelProgressBarLeftGuideLine,
      Guideline oldLevelProgressBarRightGuideLine, KATextView oldLevelTextView,
      Guideline oldLevelTextViewLeftGuideline, Guideline oldLevelTextViewRightGuideline,
      ImageView petImage, Guideline petImageBottomGuideLine, Guideline petImageTopGuideLine,
      KATextView petNameTitle, Guideline titleBottomGuide) {
    // Each assignment after this call copies the argument of the same name without checks, so the
    // @NonNull guarantee on each field rests on the caller passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftGuideLine = arrowLeftGuideLine;
    this.arrowRightGuideLine = arrowRightGuideLine;
    this.backgroundTopGuide = backgroundTopGuide;
    this.claimButtonText = claimButtonText;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.coinView = coinView;
    this.coinsGainLayout = coinsGainLayout;
    this.coinsGainLayoutTopGuideLine = coinsGainLayoutTopGuideLine;
    this.coinsGainText = coinsGainText;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.continueButton = continueButton;
    this.continueButtonTopGuide = continueButtonTopGuide;
    this.levelProgressBarBottomGuideLine = levelProgressBarBottomGuideLine;
    this.levelProgressBarTopGuideLine = levelProgressBarTopGuideLine;
    this.levelUpDialogLayout = levelUpDialogLayout;
    this.levelUpRingView = levelUpRingView;
    this.levelUpRingViewLeftGuideline = levelUpRingViewLeftGuideline;
    this.levelUpRingViewRightGuideline = levelUpRingViewRightGuideline;
    this.newLevelLayout = newLevelLayout;
    this.newLevelProgressBar = newLevelProgressBar;
    this.newLevelTextView = newLevelTextView;
    this.newLevelTextViewLeftGuideline = newLevelTextViewLeftGuideline;
    this.newLevelTextViewRightGuideline = newLevelTextViewRightGuideline;
    this.newLevelUpRingView = newLevelUpRingView;
    this.newLevelUpRingViewLeftGuideline = newLevelUpRingViewLeftGuideline;
    this.newLevelUpRingViewRightGuideline = newLevelUpRingViewRightGuideline;
    this.newProgressBarLeftGuideLine = newProgressBarLeftGuideLine;
    this.newProgressBarRightGuideLine = newProgressBarRightGuideLine;
    this.oldLevelLayout = oldLevelLayout;
    this.oldLevelProgressBar = oldLevelProgressBar;
    this.oldLevelProgressBarLeftGuideLine = oldLevelProgressBarLeftGuideLine;
    this.oldLevelProgressBarRightGuideLine = oldLevelProgressBarRightGuideLine;
    this.oldLevelTextView = oldLevelTextView;
    this.oldLevelTextViewLeftGuideline = oldLevelTextViewLeftGuideline;
    this.oldLevelTextViewRightGuideline = oldLevelTextViewRightGuideline;
    this.petImage = petImage;
    this.petImageBottomGuideLine = petImageBottomGuideLine;
    this.petImageTopGuideLine = petImageTopGuideLine;
    this.petNameTitle = petNameTitle;
    this.titleBottomGuide = titleBottomGuide;
  }

  @NonNull
  public static DialogPetLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. Because no parent is given, the returned root is not attached to
    // anything, and the caller has to add it to a container or dialog itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPetLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent-supplied layout
    // parameters. The numeric argument is the layout resource id shared by every inflate and bind
    // overload in this class; changing it in one place and not in the others would make the
    // overloads produce different layouts.
    return ViewDataBinding.<DialogPetLevelUpBinding>inflateInternal(inflater, 2131492929, null, false, component);
  }

  @NonNull
  public static DialogPetLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot exactly as given and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPetLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, a non-null root
    // only supplies layout parameters and the caller still has to attach the views.
    return ViewDataBinding.<DialogPetLevelUpBinding>inflateInternal(inflater, 2131492929, root, attachToRoot, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating one; the view passed should be the root of
   * this same layout so the binding can find its views.
   */
  public static DialogPetLevelUpBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default component, the same way the
    // component-less inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPetLevelUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for the fixed layout id to this type; the same id as in
    // the inflate overloads is used.
    return (DialogPetLevelUpBinding)bind(component, view, 2131492929);
  }
}
