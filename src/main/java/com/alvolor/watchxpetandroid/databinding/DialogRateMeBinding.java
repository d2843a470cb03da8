/*
 * Exposes 28 views of the dialog_rate_me layout as final typed fields: two ImageViews, two
 * ImageButtons, five KATextViews, two nested ConstraintLayouts and seventeen Guidelines. Instances
 * come only from the static inflate and bind methods, which route through ViewDataBinding using
 * R.layout.dialog_rate_me and return the concrete subclass as this type. The constructor stores
 * the views it is given, once each, so the references stay fixed for the life of the binding. No
 * variables or observable fields are declared.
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

public abstract class DialogRateMeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundTopGuide;

  /**
   * This is an ImageView, while noButton and yesButton are ImageButtons. Code that treats all
   * three alike can rely only on ImageView behavior.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageButton noButton;

  @NonNull
  public final KATextView noButtonText;

  @NonNull
  public final Guideline noButtonTopGuide;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottomGuide;

  @NonNull
  public final Guideline petImageTopGuide;

  /**
   * This is a nested ConstraintLayout taken from slot 1 in DialogRateMeBindingImpl. It is not the
   * root view, which sits in slot 0.
   */
  @NonNull
  public final ConstraintLayout rateMeLayout;

  @NonNull
  public final KATextView rateMeTitle1;

  @NonNull
  public final KATextView rateMeTitle2;

  /**
   * The spelling uses a lowercase m, unlike rateMeTitle1 and rateMeTitle2. References to this
   * field must use this exact name.
   */
  @NonNull
  public final KATextView ratemeText;

  @NonNull
  public final Guideline ratemeTextBottomGuide;

  @NonNull
  public final Guideline ratemeTextTopGuide;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final ImageButton yesButton;

  /**
   * This is a second nested ConstraintLayout, separate from both rateMeLayout and the root.
   */
  @NonNull
  public final ConstraintLayout yesButtonLayout;

  @NonNull
  public final KATextView yesButtonText;

  @NonNull
  public final Guideline yesButtonTextBottom;

  @NonNull
  public final Guideline yesButtonTextLeft;

  @NonNull
  public final Guideline yesButtonTextRight;

  @NonNull
  public final Guideline yesButtonTextTop;

  @NonNull
  public final Guideline yesButtonTopGuide;

  public DialogRateMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, ImageView closeButton, Guideline closeButtonBottomGuide,
      Guideline contentBottomGuide, Guideline contentLeftGuide, Guideline contentRightGuide,
      Guideline contentTopGuide, ImageButton noButton, KATextView noButtonText,
      Guideline noButtonTopGuide, ImageView petImage, Guideline petImageBottomGuide,
      Guideline petImageTopGuide, ConstraintLayout rateMeLayout, KATextView rateMeTitle1,
      KATextView rateMeTitle2, KATextView ratemeText, Guideline ratemeTextBottomGuide,
      Guideline ratemeTextTopGuide, Guideline titleBottomGuide, ImageButton yesButton,
      ConstraintLayout yesButtonLayout, KATextView yesButtonText, Guideline yesButtonTextBottom,
      Guideline yesButtonTextLeft, Guideline yesButtonTextRight, Guideline yesButtonTextTop,
      Guideline yesButtonTopGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTopGuide = backgroundTopGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.noButton = noButton;
    this.noButtonText = noButtonText;
    this.noButtonTopGuide = noButtonTopGuide;
    this.petImage = petImage;
    this.petImageBottomGuide = petImageBottomGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.rateMeLayout = rateMeLayout;
    this.rateMeTitle1 = rateMeTitle1;
    this.rateMeTitle2 = rateMeTitle2;
    this.ratemeText = ratemeText;
    this.ratemeTextBottomGuide = ratemeTextBottomGuide;
    this.ratemeTextTopGuide = ratemeTextTopGuide;
    this.titleBottomGuide = titleBottomGuide;
    this.yesButton = yesButton;
    this.yesButtonLayout = yesButtonLayout;
    this.yesButtonText = yesButtonText;
    this.yesButtonTextBottom = yesButtonTextBottom;
    this.yesButtonTextLeft = yesButtonTextLeft;
    this.yesButtonTextRight = yesButtonTextRight;
    this.yesButtonTextTop = yesButtonTextTop;
    this.yesButtonTopGuide = yesButtonTopGuide;
  }

  /**
   * Uses the default component and, through the two-argument overload, inflates with a null parent
   * and attachToRoot false.
   */
  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null it supplies layout parameters for the inflated tree, and attachToRoot
   * decides whether the tree is also added to root.
   */
  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in this method or the next one. inflateInternal inflates
   * R.layout.dialog_rate_me and returns the binding object created for it.
   */
  @Deprecated
  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateMeBinding>inflateInternal(inflater, R.layout.dialog_rate_me, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with parent null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateMeBinding>inflateInternal(inflater, R.layout.dialog_rate_me, null, false, component);
  }

  /**
   * Binds to an existing view tree instead of inflating one, using the default component.
   */
  public static DialogRateMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from dialog_rate_me, since ViewDataBinding.bind is given that
   * layout id.
   */
  @Deprecated
  public static DialogRateMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateMeBinding)bind(component, view, R.layout.dialog_rate_me);
  }
}
