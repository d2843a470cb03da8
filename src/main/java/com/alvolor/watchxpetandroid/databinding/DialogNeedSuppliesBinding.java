/*
 * Declares the typed view handle for the dialog_need_supplies layout. It holds 32 public final
 * references, covering ImageViews, KATextView labels, two ConstraintLayout containers and many
 * Guideline views, each assigned once in the constructor. Callers get an instance through the
 * static bind or inflate methods. These pass this layout's id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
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

public abstract class DialogNeedSuppliesBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, and the constructor takes them in the same order. A subclass must
   * pass views in exactly that sequence, because most arguments are Guidelines and a swapped pair
   * would compile and run while pointing fields at the wrong views.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline backgroundGuidelineBot;

  @NonNull
  public final Guideline backgroundGuidelineLeft;

  @NonNull
  public final Guideline backgroundGuidelineRight;

  @NonNull
  public final Guideline backgroundGuidelineTop;

  /**
   * Typed as ImageView rather than ImageButton, so code holding the binding gets only the
   * ImageView API for this control.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonGuidelineBot;

  @NonNull
  public final Guideline closeButtonGuidelineLeft;

  @NonNull
  public final Guideline contentGuidelineBot;

  @NonNull
  public final Guideline contentGuidelineLeft;

  @NonNull
  public final Guideline contentGuidelineRight;

  @NonNull
  public final Guideline contentGuidelineTop;

  @NonNull
  public final Guideline descriptionGuidelineBot;

  @NonNull
  public final KATextView descriptionText;

  /**
   * One of two ConstraintLayout fields, the other being needSuppliesPopupDialogParentLayout. The
   * parameter order alone tells them apart in the constructor.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final Guideline headerGuidelineBot;

  @NonNull
  public final KATextView headerText;

  @NonNull
  public final ConstraintLayout needSuppliesPopupDialogParentLayout;

  @NonNull
  public final Guideline petImageGuidelineBot;

  @NonNull
  public final Guideline petImageGuidelineTop;

  @NonNull
  public final ImageView petImageView;

  /**
   * Like closeButton, declared as a plain ImageView.
   */
  @NonNull
  public final ImageView supplyButton;

  @NonNull
  public final Guideline supplyButtonGuidelineBot;

  @NonNull
  public final Guideline supplyButtonGuidelineTop;

  @NonNull
  public final KATextView supplyText;

  @NonNull
  public final Guideline timeDescriptionGuidelineBot;

  @NonNull
  public final KATextView timeDescriptionText;

  @NonNull
  public final Guideline timerGuidelineBot;

  @NonNull
  public final KATextView timerText;

  @NonNull
  public final KATextView waitText;

  @NonNull
  public final Guideline waitTextGuidelineBot;

  @NonNull
  public final Guideline waitTextGuidelineTop;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The other 32
   * arguments are stored unchanged into the matching fields.
   */
  public DialogNeedSuppliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, Guideline backgroundGuidelineBot, Guideline backgroundGuidelineLeft,
      Guideline backgroundGuidelineRight, Guideline backgroundGuidelineTop, ImageView closeButton,
      Guideline closeButtonGuidelineBot, Guideline closeButtonGuidelineLeft,
      Guideline contentGuidelineBot, Guideline contentGuidelineLeft, Guideline contentGuidelineRight,
      Guideline contentGuidelineTop, Guideline descriptionGuidelineBot, KATextView descriptionText,
      ConstraintLayout dialogLayout, Guideline headerGuidelineBot, KATextView headerText,
      ConstraintLayout needSuppliesPopupDialogParentLayout, Guideline petImageGuidelineBot,
      Guideline petImageGuidelineTop, ImageView petImageView, ImageView supplyButton,
      Guideline supplyButtonGuidelineBot, Guideline supplyButtonGuidelineTop, KATextView supplyText,
      Guideline timeDescriptionGuidelineBot, KATextView timeDescriptionText,
      Guideline timerGuidelineBot, KATextView timerText, KATextView waitText,
      Guideline waitTextGuidelineBot, Guideline waitTextGuidelineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundGuidelineBot = backgroundGuidelineBot;
    this.backgroundGuidelineLeft = backgroundGuidelineLeft;
    this.backgroundGuidelineRight = backgroundGuidelineRight;
    this.backgroundGuidelineTop = backgroundGuidelineTop;
    this.closeButton = closeButton;
    this.closeButtonGuidelineBot = closeButtonGuidelineBot;
    this.closeButtonGuidelineLeft = closeButtonGuidelineLeft;
    this.contentGuidelineBot = contentGuidelineBot;
    this.contentGuidelineLeft = contentGuidelineLeft;
    this.contentGuidelineRight = contentGuidelineRight;
    this.contentGuidelineTop = contentGuidelineTop;
    this.descriptionGuidelineBot = descriptionGuidelineBot;
    this.descriptionText = descriptionText;
    this.dialogLayout = dialogLayout;
    this.headerGuidelineBot = headerGuidelineBot;
    this.headerText = headerText;
    this.needSuppliesPopupDialogParentLayout = needSuppliesPopupDialogParentLayout;
    this.petImageGuidelineBot = petImageGuidelineBot;
    this.petImageGuidelineTop = petImageGuidelineTop;
    this.petImageView = petImageView;
    this.supplyButton = supplyButton;
    this.supplyButtonGuidelineBot = supplyButtonGuidelineBot;
    this.supplyButtonGuidelineTop = supplyButtonGuidelineTop;
    this.supplyText = supplyText;
    this.timeDescriptionGuidelineBot = timeDescriptionGuidelineBot;
    this.timeDescriptionText = timeDescriptionText;
    this.timerGuidelineBot = timerGuidelineBot;
    this.timerText = timerText;
    this.waitText = waitText;
    this.waitTextGuidelineBot = waitTextGuidelineBot;
    this.waitTextGuidelineTop = waitTextGuidelineTop;
  }

  /**
   * Binds to a view already inflated from dialog_need_supplies, using the default component.
   */
  public static DialogNeedSuppliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout params for the root. The root is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static DialogNeedSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up through ViewDataBinding.bind with this layout's id. The component may be
   * null.
   */
  @Deprecated
  public static DialogNeedSuppliesBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (DialogNeedSuppliesBinding)bind(component, view, R.layout.dialog_need_supplies);
  }

  /**
   * Inflates through inflateInternal with the given component, keeping the parent and attach rules
   * of the three-argument overload.
   */
  @Deprecated
  @NonNull
  public static DialogNeedSuppliesBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNeedSuppliesBinding)inflateInternal(inflater, R.layout.dialog_need_supplies, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
   */
  @NonNull
  public static DialogNeedSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNeedSuppliesBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attach, with the caller's component.
    return (DialogNeedSuppliesBinding)inflateInternal(inflater, R.layout.dialog_need_supplies, null, false, component);
  }
}
