/*
 * Exposes every view of the dialog_pet_level_up_alt layout that carries an id as a final field, so
 * callers reach the close and claim buttons, level texts, gain counters, pet image and experience
 * bar without looking views up. Instances come only from the static inflate and bind methods,
 * which either inflate that layout or attach to a view already inflated from it. The concrete
 * subclass in the next file supplies the view references to the constructor. The shorter overloads
 * fill in DataBindingUtil's default binding component and forward to the overloads that take one
 * explicitly.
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
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Declared abstract because the ViewDataBinding callbacks (dirty flags, executeBindings,
 * setVariable) are implemented by DialogPetLevelUpAltBindingImpl, while callers work only with
 * this type and its fields.
 */
public abstract class DialogPetLevelUpAltBinding extends ViewDataBinding {
  /**
   * Guideline fields are ConstraintLayout guides that other views are positioned against; they are
   * invisible and hold no content, but they are still exposed like every other view with an id.
   */
  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final ImageView backgroundWithShadowImageView;

  @NonNull
  public final Guideline claimBottom;

  @NonNull
  public final ImageButton claimButton;

  @NonNull
  public final Guideline claimButtonBotGuide;

  @NonNull
  public final ConstraintLayout claimButtonLayout;

  @NonNull
  public final KATextView claimButtonText;

  @NonNull
  public final Guideline claimButtonTopGuide;

  @NonNull
  public final Guideline claimLeft;

  @NonNull
  public final Guideline claimRight;

  @NonNull
  public final Guideline claimTop;

  /**
   * closeButton and claimButton are plain ImageButtons, so callers attach their own click
   * listeners; this binding sets none.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline closeButtonTopGuide;

  @NonNull
  public final ImageView coinView;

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
  public final Guideline expBarLeft;

  @NonNull
  public final Guideline expBarRight;

  @NonNull
  public final KATextView expGainText;

  @NonNull
  public final ImageView expView;

  @NonNull
  public final Guideline gainsLeft;

  @NonNull
  public final Guideline gainsMiddle;

  @NonNull
  public final Guideline gainsRight;

  @NonNull
  public final KATextView heartsGainText;

  @NonNull
  public final ImageView heartsView;

  @NonNull
  public final ConstraintLayout levelUpAltDialogContentLayout;

  @NonNull
  public final ConstraintLayout levelUpAltDialogLayout;

  @NonNull
  public final ConstraintLayout levelUpAltDialogParentLayout;

  /**
   * The old-level and new-level groups mirror each other, each with a background image, a layout,
   * its own guides and a KATextView for the level number.
   */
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
   * petExpBar is the project's AnimatedProgressBar, not a platform ProgressBar, so progress
   * updates go through that class's own methods.
   */
  @NonNull
  public final AnimatedProgressBar petExpBar;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottomGuideLine;

  @NonNull
  public final Guideline petImageTopGuideLine;

  @NonNull
  public final KATextView petNameTitle;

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

  @NonNull
  public final Guideline titleBottomGuide;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must cast each
   * bindings slot to the matching parameter position; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  public DialogPetLevelUpAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, ImageView backgroundWithShadowImageView,
      Guideline claimBottom, ImageButton claimButton, Guideline claimButtonBotGuide,
      ConstraintLayout claimButtonLayout, KATextView claimButtonText,
      Guideline claimButtonTopGuide, Guideline claimLeft, Guideline claimRight, Guideline claimTop,
      ImageButton closeButton, Guideline closeButtonBottomGuide, Guideline closeButtonTopGuide,
      ImageView coinView, Guideline coinsGainLayoutTopGuideLine, KATextView coinsGainText,
      Guideline contentBottomGuide, Guideline contentLeftGuide, Guideline contentRightGuide,
      Guideline contentTopGuide, Guideline expBarLeft, Guideline expBarRight, KATextView expGainText,
      ImageView expView, Guideline gainsLeft, Guideline gainsMiddle, Guideline gainsRight,
      KATextView heartsGainText, ImageView heartsView, ConstraintLayout levelUpAltDialogContentLayout,
      ConstraintLayout levelUpAltDialogLayout, ConstraintLayout levelUpAltDialogParentLayout,
      ImageView newLevelBG, ConstraintLayout newLevelLayout, Guideline newLevelLeft,
      Guideline newLevelTextLeft, Guideline newLevelTextRight, KATextView newLevelTextView,
      ImageView oldLevelBG, ConstraintLayout oldLevelLayout, Guideline oldLevelRight,
      Guideline oldLevelTextLeft, Guideline oldLevelTextRight, KATextView oldLevelTextView,
      AnimatedProgressBar petExpBar, ImageView petImage, Guideline petImageBottomGuideLine,
      Guideline petImageTopGuideLine, KATextView petNameTitle, Guideline progressBarsBottom,
      ConstraintLayout progressBarsLayout, Guideline progressBarsLeft, Guideline progressBarsRight,
      Guideline progressBarsTop, Guideline titleBottomGuide) {
    // super stores the binding component and root view; the assignments after it only copy
    // references, so nothing here checks that a view annotated @NonNull was actually found.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name; swapping two parameters of the same type,
    // such as two Guidelines, would still compile but bind the wrong view.
    this.backgroundTopGuide = backgroundTopGuide;
    this.backgroundWithShadowImageView = backgroundWithShadowImageView;
    this.claimBottom = claimBottom;
    this.claimButton = claimButton;
    this.claimButtonBotGuide = claimButtonBotGuide;
    this.claimButtonLayout = claimButtonLayout;
    this.claimButtonText = claimButtonText;
    this.claimButtonTopGuide = claimButtonTopGuide;
    this.claimLeft = claimLeft;
    this.claimRight = claimRight;
    this.claimTop = claimTop;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.closeButtonTopGuide = closeButtonTopGuide;
    this.coinView = coinView;
    this.coinsGainLayoutTopGuideLine = coinsGainLayoutTopGuideLine;
    this.coinsGainText = coinsGainText;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.expBarLeft = expBarLeft;
    this.expBarRight = expBarRight;
    this.expGainText = expGainText;
    this.expView = expView;
    this.gainsLeft = gainsLeft;
    this.gainsMiddle = gainsMiddle;
    this.gainsRight = gainsRight;
    this.heartsGainText = heartsGainText;
    this.heartsView = heartsView;
    this.levelUpAltDialogContentLayout = levelUpAltDialogContentLayout;
    this.levelUpAltDialogLayout = levelUpAltDialogLayout;
    this.levelUpAltDialogParentLayout = levelUpAltDialogParentLayout;
    this.newLevelBG = newLevelBG;
    this.newLevelLayout = newLevelLayout;
    this.newLevelLeft = newLevelLeft;
    this.newLevelTextLeft = newLevelTextLeft;
    this.newLevelTextRight = newLevelTextRight;
    this.newLevelTextView = newLevelTextView;
    this.oldLevelBG = oldLevelBG;
    this.oldLevelLayout = oldLevelLayout;
    this.oldLevelRight = oldLevelRight;
    this.oldLevelTextLeft = oldLevelTextLeft;
    this.oldLevelTextRight = oldLevelTextRight;
    this.oldLevelTextView = oldLevelTextView;
    this.petExpBar = petExpBar;
    this.petImage = petImage;
    this.petImageBottomGuideLine = petImageBottomGuideLine;
    this.petImageTopGuideLine = petImageTopGuideLine;
    this.petNameTitle = petNameTitle;
    this.progressBarsBottom = progressBarsBottom;
    this.progressBarsLayout = progressBarsLayout;
    this.progressBarsLeft = progressBarsLeft;
    this.progressBarsRight = progressBarsRight;
    this.progressBarsTop = progressBarsTop;
    this.titleBottomGuide = titleBottomGuide;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot true, the new view is added
   * to root; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogPetLevelUpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until something adds it
   * to a container.
   */
  @NonNull
  public static DialogPetLevelUpAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPetLevelUpAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, and both name the same layout resource;
   * component may be null, which is what getDefaultComponent returns when no default has been set.
   */
  @Deprecated
  @NonNull
  public static DialogPetLevelUpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPetLevelUpAltBinding>inflateInternal(inflater, R.layout.dialog_pet_level_up_alt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPetLevelUpAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the inflated tree stays detached, which is the same result as the
    // one-argument inflate.
    return ViewDataBinding.<DialogPetLevelUpAltBinding>inflateInternal(inflater, R.layout.dialog_pet_level_up_alt, null, false, component);
  }

  @Deprecated
  public static DialogPetLevelUpAltBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding built for this layout resource; the cast narrows it
    // to the abstract type, so callers never depend on the subclass.
    return (DialogPetLevelUpAltBinding)bind(component, view, R.layout.dialog_pet_level_up_alt);
  }
}
