/*
 * Declares the binding type for the dialog_iap_failed layout. Its final fields give direct access
 * to the guidelines, the continue button and its label, the description text and the dialog
 * container. Callers get an instance in one of two ways: they inflate the layout through an
 * inflate overload, or they wrap an already inflated view with bind. Both paths resolve through
 * ViewDataBinding with this layout id, and the object returned is the subclass that fills these
 * fields.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class DialogIapFailedBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundBottomGuide;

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
  public final Guideline continueButtonBotGuide;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final Guideline continueButtonTopGuide;

  @NonNull
  public final KATextView description;

  /**
   * Container for the dialog content; the root view itself is not one of these fields.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Stores each view exactly as given. The caller passes them already looked up and cast, in this
   * parameter order, which is sorted by name. _localFieldCount tells the base how many observable
   * fields to track.
   */
  public DialogIapFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundBottomGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
      Guideline continueButtonBotGuide, KATextView continueButtonText,
      Guideline continueButtonTopGuide, KATextView description, ConstraintLayout dialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGuide = backgroundBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.continueButton = continueButton;
    this.continueButtonBotGuide = continueButtonBotGuide;
    this.continueButtonText = continueButtonText;
    this.continueButtonTopGuide = continueButtonTopGuide;
    this.description = description;
    this.dialogLayout = dialogLayout;
  }

  /**
   * Supplies the default component from DataBindingUtil, then defers to the four-argument
   * overload.
   */
  @NonNull
  public static DialogIapFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static DialogIapFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, each passing R.layout.dialog_iap_failed
   * as the only layout this type uses.
   */
  @Deprecated
  @NonNull
  public static DialogIapFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIapFailedBinding>inflateInternal(inflater, R.layout.dialog_iap_failed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogIapFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against any container
    // during inflation.
    return ViewDataBinding.<DialogIapFailedBinding>inflateInternal(inflater, R.layout.dialog_iap_failed, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static DialogIapFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIapFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the dialog_iap_failed layout id and narrows it to
    // this type.
    return (DialogIapFailedBinding)bind(component, view, R.layout.dialog_iap_failed);
  }
}
