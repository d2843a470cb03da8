/*
 * Holds typed references to the views of the reset dialog layout, R.layout.dialog_reset, and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to an overload that takes one. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the layout id, and because this class is abstract
 * the object they return is always a subclass instance. The constructor passes the component, root
 * and local field count up to ViewDataBinding and stores each view it is given in a final field,
 * so callers read the views straight from these fields.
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

public abstract class DialogResetBinding extends ViewDataBinding {
  /**
   * Guidelines are invisible ConstraintLayout helpers that only position other views, so fields
   * like this one matter only to code that moves or reads layout positions.
   */
  @NonNull
  public final Guideline backgroundTopGuide;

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
  public final KATextView description;

  @NonNull
  public final Guideline descriptionBottomGuide;

  @NonNull
  public final Guideline descriptionTopGuide;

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
   * This is a separate object from the root view: DialogResetBindingImpl reads it from bindings
   * slot 1, while the root sits in slot 0.
   */
  @NonNull
  public final ConstraintLayout resetLayout;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final KATextView titleText;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final KATextView yesButtonText;

  @NonNull
  public final Guideline yesButtonTopGuide;

  /**
   * Parameter order must match the argument order in DialogResetBindingImpl's super call, which
   * takes each view from the bindings array by index; swapping two parameters of the same type,
   * such as two Guidelines, would still compile but store the wrong view.
   */
  public DialogResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, ImageView closeButton, Guideline closeButtonBottomGuide,
      Guideline contentBottomGuide, Guideline contentLeftGuide, Guideline contentRightGuide,
      Guideline contentTopGuide, KATextView description, Guideline descriptionBottomGuide,
      Guideline descriptionTopGuide, ImageButton noButton, KATextView noButtonText,
      Guideline noButtonTopGuide, ImageView petImage, Guideline petImageBottomGuide,
      Guideline petImageTopGuide, ConstraintLayout resetLayout, Guideline titleBottomGuide,
      KATextView titleText, ImageButton yesButton, KATextView yesButtonText,
      Guideline yesButtonTopGuide) {
    // DialogResetBindingImpl passes 0 for _localFieldCount here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTopGuide = backgroundTopGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.description = description;
    this.descriptionBottomGuide = descriptionBottomGuide;
    this.descriptionTopGuide = descriptionTopGuide;
    this.noButton = noButton;
    this.noButtonText = noButtonText;
    this.noButtonTopGuide = noButtonTopGuide;
    this.petImage = petImage;
    this.petImageBottomGuide = petImageBottomGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.resetLayout = resetLayout;
    this.titleBottomGuide = titleBottomGuide;
    this.titleText = titleText;
    this.yesButton = yesButton;
    this.yesButtonText = yesButtonText;
    this.yesButtonTopGuide = yesButtonTopGuide;
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the (inflater, component) overload, which inflates with a null parent and
    // attachToRoot false, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // this point.
    return ViewDataBinding.<DialogResetBinding>inflateInternal(inflater, R.layout.dialog_reset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogResetBinding>inflateInternal(inflater, R.layout.dialog_reset, null, false, component);
  }

  /**
   * The view must come from R.layout.dialog_reset, because that layout id is what the call hands
   * to ViewDataBinding.bind.
   */
  public static DialogResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; note that it takes the component
    // first, unlike this method's own parameters.
    return (DialogResetBinding)bind(component, view, R.layout.dialog_reset);
  }
}
