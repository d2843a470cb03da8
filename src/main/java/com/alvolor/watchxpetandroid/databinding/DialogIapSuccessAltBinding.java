/*
 * Declares the binding type for the dialog_iap_success_alt layout. Its final fields expose the
 * title and description texts, the description container, one image button, two button labels and
 * the guidelines that place them. The static inflate overloads create the layout and its binding
 * together, while bind wraps a view inflated elsewhere. Each path resolves through ViewDataBinding
 * with the dialog_iap_success_alt layout id, and the instance returned is the subclass that fills
 * these fields.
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

public abstract class DialogIapSuccessAltBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundBottomGuide;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final KATextView button1Text;

  @NonNull
  public final KATextView button2Text;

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
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final Guideline oneButtonBottomGuide;

  @NonNull
  public final Guideline oneButtonTopGuide;

  @NonNull
  public final KATextView title;

  @NonNull
  public final Guideline twoButtonBottomGuide;

  @NonNull
  public final Guideline twoButtonTopGuide;

  /**
   * Stores the views exactly as passed. Callers must supply them already cast and in this
   * name-sorted order, since every parameter after _localFieldCount is a view of a fixed type.
   * _localFieldCount goes to the base as the number of observable fields to track.
   */
  public DialogIapSuccessAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundBottomGuide, ImageButton button1, KATextView button1Text,
      KATextView button2Text, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, KATextView description,
      ConstraintLayout descriptionLayout, ConstraintLayout dialogLayout,
      Guideline oneButtonBottomGuide, Guideline oneButtonTopGuide, KATextView title,
      Guideline twoButtonBottomGuide, Guideline twoButtonTopGuide) {
    // The base must be set up first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGuide = backgroundBottomGuide;
    this.button1 = button1;
    this.button1Text = button1Text;
    this.button2Text = button2Text;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.dialogLayout = dialogLayout;
    this.oneButtonBottomGuide = oneButtonBottomGuide;
    this.oneButtonTopGuide = oneButtonTopGuide;
    this.title = title;
    this.twoButtonBottomGuide = twoButtonBottomGuide;
    this.twoButtonTopGuide = twoButtonTopGuide;
  }

  /**
   * Fills in the default component from DataBindingUtil and defers to the four-argument overload.
   */
  @NonNull
  public static DialogIapSuccessAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the layout detached, with no parent, so the caller decides where its root is added.
   */
  @NonNull
  public static DialogIapSuccessAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends here or in the next overload, each naming R.layout.dialog_iap_success_alt
   * as the layout to inflate.
   */
  @Deprecated
  @NonNull
  public static DialogIapSuccessAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIapSuccessAltBinding>inflateInternal(inflater, R.layout.dialog_iap_success_alt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogIapSuccessAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached and its layout
    // parameters unresolved against any container.
    return ViewDataBinding.<DialogIapSuccessAltBinding>inflateInternal(inflater, R.layout.dialog_iap_success_alt, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogIapSuccessAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIapSuccessAltBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under the dialog_iap_success_alt id and narrows it to this
    // type.
    return (DialogIapSuccessAltBinding)bind(component, view, R.layout.dialog_iap_success_alt);
  }
}
