/*
 * Exposes 25 views of the dialog_premium_heart_guide layout as final typed fields: three
 * ImageViews, three KATextViews, one nested ConstraintLayout and eighteen Guidelines. Callers get
 * an instance through the static inflate or bind methods. Each of these delegates to
 * ViewDataBinding, which builds the concrete subclass for the layout resource and returns it as
 * this type. The constructor only stores the views it receives, so every field is set once and
 * never reassigned. No binding variables or observable fields are declared, so an instance works
 * as a plain holder of view references.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class DialogPremiumHeartGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Guideline bgGuidelineTop;

  @NonNull
  public final KATextView buttonText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonGuidelineLeft;

  @NonNull
  public final KATextView description;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final Guideline okButtonGuidelineBot;

  @NonNull
  public final Guideline okButtonGuidelineLeft;

  @NonNull
  public final Guideline okButtonGuidelineRight;

  @NonNull
  public final Guideline okButtonGuidelineTop;

  @NonNull
  public final Guideline okButtonTextGuidelineBot;

  @NonNull
  public final Guideline okButtonTextGuidelineLeft;

  @NonNull
  public final Guideline okButtonTextGuidelineRight;

  @NonNull
  public final Guideline okButtonTextGuidelineTop;

  /**
   * This is a ConstraintLayout inside the layout, not the binding's root view.
   * DialogPremiumHeartGuideBindingImpl takes it from slot 1, while the root itself sits in slot 0.
   */
  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final Guideline premiumHeartGuidelineLeft;

  @NonNull
  public final Guideline premiumHeartGuidelineRight;

  @NonNull
  public final Guideline premiumHeartGuidelineTop;

  @NonNull
  public final Guideline premiumHeartTextGuidelineBot;

  @NonNull
  public final Guideline premiumHeartTextGuidelineLeft;

  @NonNull
  public final Guideline premiumHeartTextGuidelineRight;

  @NonNull
  public final Guideline premiumHeartTextGuidelineTop;

  @NonNull
  public final KATextView title;

  @NonNull
  public final Guideline titleGuidelineBot;

  public DialogPremiumHeartGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Guideline bgGuidelineTop, KATextView buttonText, ImageView closeButton,
      Guideline closeButtonGuidelineLeft, KATextView description, ImageView okButton,
      Guideline okButtonGuidelineBot, Guideline okButtonGuidelineLeft,
      Guideline okButtonGuidelineRight, Guideline okButtonGuidelineTop,
      Guideline okButtonTextGuidelineBot, Guideline okButtonTextGuidelineLeft,
      Guideline okButtonTextGuidelineRight, Guideline okButtonTextGuidelineTop,
      ConstraintLayout popupLayout, Guideline premiumHeartGuidelineLeft,
      Guideline premiumHeartGuidelineRight, Guideline premiumHeartGuidelineTop,
      Guideline premiumHeartTextGuidelineBot, Guideline premiumHeartTextGuidelineLeft,
      Guideline premiumHeartTextGuidelineRight, Guideline premiumHeartTextGuidelineTop,
      KATextView title, Guideline titleGuidelineBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgGuidelineTop = bgGuidelineTop;
    this.buttonText = buttonText;
    this.closeButton = closeButton;
    this.closeButtonGuidelineLeft = closeButtonGuidelineLeft;
    this.description = description;
    this.okButton = okButton;
    this.okButtonGuidelineBot = okButtonGuidelineBot;
    this.okButtonGuidelineLeft = okButtonGuidelineLeft;
    this.okButtonGuidelineRight = okButtonGuidelineRight;
    this.okButtonGuidelineTop = okButtonGuidelineTop;
    this.okButtonTextGuidelineBot = okButtonTextGuidelineBot;
    this.okButtonTextGuidelineLeft = okButtonTextGuidelineLeft;
    this.okButtonTextGuidelineRight = okButtonTextGuidelineRight;
    this.okButtonTextGuidelineTop = okButtonTextGuidelineTop;
    this.popupLayout = popupLayout;
    this.premiumHeartGuidelineLeft = premiumHeartGuidelineLeft;
    this.premiumHeartGuidelineRight = premiumHeartGuidelineRight;
    this.premiumHeartGuidelineTop = premiumHeartGuidelineTop;
    this.premiumHeartTextGuidelineBot = premiumHeartTextGuidelineBot;
    this.premiumHeartTextGuidelineLeft = premiumHeartTextGuidelineLeft;
    this.premiumHeartTextGuidelineRight = premiumHeartTextGuidelineRight;
    this.premiumHeartTextGuidelineTop = premiumHeartTextGuidelineTop;
    this.title = title;
    this.titleGuidelineBot = titleGuidelineBot;
  }

  /**
   * This is the shortest form. It picks the default DataBindingComponent and, through the
   * two-argument overload, inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogPremiumHeartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the inflated tree, and when attachToRoot is
   * true the tree is also added to root. The default component is used.
   */
  @NonNull
  public static DialogPremiumHeartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method. inflateInternal inflates
   * R.layout.dialog_premium_heart_guide and returns the binding created for it, typed by the
   * explicit type argument.
   */
  @Deprecated
  @NonNull
  public static DialogPremiumHeartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPremiumHeartGuideBinding>inflateInternal(inflater, R.layout.dialog_premium_heart_guide, root, attachToRoot, component);
  }

  /**
   * This behaves like the four-argument form with a null parent and attachToRoot false, so no
   * parent supplies layout parameters for the returned tree.
   */
  @Deprecated
  @NonNull
  public static DialogPremiumHeartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPremiumHeartGuideBinding>inflateInternal(inflater, R.layout.dialog_premium_heart_guide, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static DialogPremiumHeartGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind. The cast assumes the view was inflated from
   * dialog_premium_heart_guide.
   */
  @Deprecated
  public static DialogPremiumHeartGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPremiumHeartGuideBinding)bind(component, view, R.layout.dialog_premium_heart_guide);
  }
}
