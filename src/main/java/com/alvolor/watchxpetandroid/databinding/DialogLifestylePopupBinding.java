/*
 * Holds typed references to every view with an id in the dialog_lifestyle_popup layout: a
 * background, title, image and body text, plus yes, no and close controls. Each field is final and
 * is set once by the constructor. A concrete subclass calls that constructor with views it has
 * already located. The static bind and inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() and, for single-argument inflate, a null parent. They then
 * reach ViewDataBinding's bind or inflateInternal with R.layout.dialog_lifestyle_popup and cast
 * the result to this type.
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

/**
 * Abstract, so instances come only from a subclass created by bind or inflate; the public final
 * fields replace findViewById calls.
 */
public abstract class DialogLifestylePopupBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundTopGuide;

  /**
   * Unlike yesButton and noButton, the close control is a plain ImageView, so any click listener
   * has to be set on it directly.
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

  /**
   * A separate ImageView for the dialog background, kept apart from the content layout fields
   * below.
   */
  @NonNull
  public final ImageView lifestylePopupDialogBackground;

  /**
   * Three nested-role ConstraintLayouts: the content layout, the parent layout and
   * lifestylePopupLayout. Each is its own field, and changing visibility or size on one does not
   * touch the others' references.
   */
  @NonNull
  public final ConstraintLayout lifestylePopupDialogContentLayout;

  @NonNull
  public final ConstraintLayout lifestylePopupDialogParentLayout;

  /**
   * lifestylePopupImage and the title and text fields below carry the popup's variable content;
   * the Guideline pairs that follow bound them vertically.
   */
  @NonNull
  public final ImageView lifestylePopupImage;

  @NonNull
  public final Guideline lifestylePopupImageBottom;

  @NonNull
  public final Guideline lifestylePopupImageTop;

  @NonNull
  public final ConstraintLayout lifestylePopupLayout;

  @NonNull
  public final KATextView lifestylePopupText;

  @NonNull
  public final Guideline lifestylePopupTextBottom;

  @NonNull
  public final Guideline lifestylePopupTextTop;

  @NonNull
  public final KATextView lifestylePopupTitle;

  /**
   * Each of the yes and no choices spans three fields: a ConstraintLayout, the ImageButton that
   * takes clicks and a KATextView label.
   */
  @NonNull
  public final ImageButton noButton;

  /**
   * The name is kept as spelled; it is a separate Guideline from noButtonTopGuide and the four
   * noButtonText guides.
   */
  @NonNull
  public final Guideline noButtonBotGuide;

  @NonNull
  public final ConstraintLayout noButtonLayout;

  @NonNull
  public final KATextView noButtonText;

  @NonNull
  public final Guideline noButtonTextBottom;

  @NonNull
  public final Guideline noButtonTextLeft;

  @NonNull
  public final Guideline noButtonTextRight;

  @NonNull
  public final Guideline noButtonTextTop;

  @NonNull
  public final Guideline noButtonTopGuide;

  /**
   * Both the yes and no groups below have four text guides each (top, bottom, left, right), one
   * more pair than the quit dialog's buttons.
   */
  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final Guideline yesButtonBottomGuide;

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

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout. The many
   * Guideline parameters share one type, so the compiler cannot catch a swapped argument, and the
   * caller must keep each view at its matching position.
   */
  public DialogLifestylePopupBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, Guideline backgroundTopGuide, ImageView closeButton,
                                        Guideline closeButtonBottomGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
                                        Guideline contentRightGuide, Guideline contentTopGuide, ImageView lifestylePopupDialogBackground,
                                        ConstraintLayout lifestylePopupDialogContentLayout,
                                        ConstraintLayout lifestylePopupDialogParentLayout, ImageView lifestylePopupImage,
                                        Guideline lifestylePopupImageBottom, Guideline lifestylePopupImageTop,
                                        ConstraintLayout lifestylePopupLayout, KATextView lifestylePopupText,
                                        Guideline lifestylePopupTextBottom, Guideline lifestylePopupTextTop, KATextView lifestylePopupTitle,
                                        ImageButton noButton, Guideline noButtonBotGuide, ConstraintLayout noButtonLayout,
                                        KATextView noButtonText, Guideline noButtonTextBottom, Guideline noButtonTextLeft,
                                        Guideline noButtonTextRight, Guideline noButtonTextTop, Guideline noButtonTopGuide,
                                        Guideline titleBottomGuide, ImageButton yesButton, Guideline yesButtonBottomGuide,
                                        ConstraintLayout yesButtonLayout, KATextView yesButtonText, Guideline yesButtonTextBottom,
                                        Guideline yesButtonTextLeft, Guideline yesButtonTextRight, Guideline yesButtonTextTop) {
    // Java requires the super call first; after it, each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTopGuide = backgroundTopGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.lifestylePopupDialogBackground = lifestylePopupDialogBackground;
    this.lifestylePopupDialogContentLayout = lifestylePopupDialogContentLayout;
    this.lifestylePopupDialogParentLayout = lifestylePopupDialogParentLayout;
    this.lifestylePopupImage = lifestylePopupImage;
    this.lifestylePopupImageBottom = lifestylePopupImageBottom;
    this.lifestylePopupImageTop = lifestylePopupImageTop;
    this.lifestylePopupLayout = lifestylePopupLayout;
    this.lifestylePopupText = lifestylePopupText;
    this.lifestylePopupTextBottom = lifestylePopupTextBottom;
    this.lifestylePopupTextTop = lifestylePopupTextTop;
    this.lifestylePopupTitle = lifestylePopupTitle;
    this.noButton = noButton;
    this.noButtonBotGuide = noButtonBotGuide;
    this.noButtonLayout = noButtonLayout;
    this.noButtonText = noButtonText;
    this.noButtonTextBottom = noButtonTextBottom;
    this.noButtonTextLeft = noButtonTextLeft;
    this.noButtonTextRight = noButtonTextRight;
    this.noButtonTextTop = noButtonTextTop;
    this.noButtonTopGuide = noButtonTopGuide;
    this.titleBottomGuide = titleBottomGuide;
    this.yesButton = yesButton;
    this.yesButtonBottomGuide = yesButtonBottomGuide;
    this.yesButtonLayout = yesButtonLayout;
    this.yesButtonText = yesButtonText;
    this.yesButtonTextBottom = yesButtonTextBottom;
    this.yesButtonTextLeft = yesButtonTextLeft;
    this.yesButtonTextRight = yesButtonTextRight;
    this.yesButtonTextTop = yesButtonTextTop;
  }

  /**
   * For a view tree that is already inflated; it delegates with the default component to the
   * deprecated overload.
   */
  public static DialogLifestylePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot adds the tree to root only when root is non-null. root also supplies LayoutParams
   * for the top view.
   */
  @NonNull
  public static DialogLifestylePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLifestylePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the ViewDataBinding resolved for R.layout.dialog_lifestyle_popup; this relies on
    // that lookup returning an instance of this class.
    return (DialogLifestylePopupBinding)bind(component, view, R.layout.dialog_lifestyle_popup);
  }

  @Deprecated
  @NonNull
  public static DialogLifestylePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with inflateInternal building the view tree and its binding
    // from the layout id.
    return (DialogLifestylePopupBinding)inflateInternal(inflater, R.layout.dialog_lifestyle_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLifestylePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes produce no LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLifestylePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the returned tree detached.
    return (DialogLifestylePopupBinding)inflateInternal(inflater, R.layout.dialog_lifestyle_popup, null, false, component);
  }
}
