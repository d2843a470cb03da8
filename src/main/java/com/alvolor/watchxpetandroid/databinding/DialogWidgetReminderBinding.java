/*
 * Holds typed references to every view of the dialog_widget_reminder layout, so callers reach each
 * view as a field instead of looking it up by id. Callers get an instance from the static inflate
 * methods, which build a new view tree from the layout, or from bind, which wraps a view tree
 * already built from it. Both paths go through the ViewDataBinding base class and cast its result
 * to this type, so the object returned is always a concrete subclass that fills the fields. The
 * shorter overloads pass DataBindingUtil's default component and forward to the overloads that
 * take one explicitly, so the layout resource id appears only in those three methods.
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

/**
 * Abstract so that the view fields and static factories live here while the subclass keeps the
 * rebind state. Every field is final and is assigned exactly once in the constructor.
 */
public abstract class DialogWidgetReminderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Guideline bgGuidelineTop;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonGuidelineLeft;

  @NonNull
  public final Guideline noThanksButtonGuidelineBot;

  @NonNull
  public final Guideline noThanksButtonGuidelineTop;

  @NonNull
  public final Guideline petWidgetImageGuidelineBot;

  @NonNull
  public final Guideline petWidgetImageGuidelineTop;

  @NonNull
  public final KATextView petWidgetText;

  @NonNull
  public final Guideline petWidgetTextGuidelineBot;

  @NonNull
  public final Guideline petWidgetTextGuidelineLeft;

  @NonNull
  public final Guideline petWidgetTextGuidelineRight;

  @NonNull
  public final Guideline petWidgetTextGuidelineTop;

  @NonNull
  public final ImageView showMeButton;

  @NonNull
  public final Guideline showMeButtonGuidelineBot;

  @NonNull
  public final Guideline showMeButtonGuidelineTop;

  @NonNull
  public final KATextView showMeText;

  @NonNull
  public final Guideline showMeTextGuidelineBot;

  @NonNull
  public final Guideline showMeTextGuidelineLeft;

  @NonNull
  public final Guideline showMeTextGuidelineRight;

  @NonNull
  public final Guideline showMeTextGuidelineTop;

  @NonNull
  public final ImageView widgetReminderDialogImage;

  /**
   * Outermost container of the layout: the subclass fills it from bindings[0], the root slot,
   * while widgetReminderLayout below comes from slot 1.
   */
  @NonNull
  public final ConstraintLayout widgetReminderDialogParentLayout;

  @NonNull
  public final ConstraintLayout widgetReminderLayout;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0 here. The views arrive in alphabetical field order, not in layout order. Many neighbouring
   * parameters are all Guideline, so swapping two of them would still compile but would bind the
   * wrong view to a field.
   */
  public DialogWidgetReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Guideline bgGuidelineTop, ImageView closeButton,
      Guideline closeButtonGuidelineLeft, Guideline noThanksButtonGuidelineBot,
      Guideline noThanksButtonGuidelineTop, Guideline petWidgetImageGuidelineBot,
      Guideline petWidgetImageGuidelineTop, KATextView petWidgetText,
      Guideline petWidgetTextGuidelineBot, Guideline petWidgetTextGuidelineLeft,
      Guideline petWidgetTextGuidelineRight, Guideline petWidgetTextGuidelineTop,
      ImageView showMeButton, Guideline showMeButtonGuidelineBot,
      Guideline showMeButtonGuidelineTop, KATextView showMeText, Guideline showMeTextGuidelineBot,
      Guideline showMeTextGuidelineLeft, Guideline showMeTextGuidelineRight,
      Guideline showMeTextGuidelineTop, ImageView widgetReminderDialogImage,
      ConstraintLayout widgetReminderDialogParentLayout, ConstraintLayout widgetReminderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgGuidelineTop = bgGuidelineTop;
    this.closeButton = closeButton;
    this.closeButtonGuidelineLeft = closeButtonGuidelineLeft;
    this.noThanksButtonGuidelineBot = noThanksButtonGuidelineBot;
    this.noThanksButtonGuidelineTop = noThanksButtonGuidelineTop;
    this.petWidgetImageGuidelineBot = petWidgetImageGuidelineBot;
    this.petWidgetImageGuidelineTop = petWidgetImageGuidelineTop;
    this.petWidgetText = petWidgetText;
    this.petWidgetTextGuidelineBot = petWidgetTextGuidelineBot;
    this.petWidgetTextGuidelineLeft = petWidgetTextGuidelineLeft;
    this.petWidgetTextGuidelineRight = petWidgetTextGuidelineRight;
    this.petWidgetTextGuidelineTop = petWidgetTextGuidelineTop;
    this.showMeButton = showMeButton;
    this.showMeButtonGuidelineBot = showMeButtonGuidelineBot;
    this.showMeButtonGuidelineTop = showMeButtonGuidelineTop;
    this.showMeText = showMeText;
    this.showMeTextGuidelineBot = showMeTextGuidelineBot;
    this.showMeTextGuidelineLeft = showMeTextGuidelineLeft;
    this.showMeTextGuidelineRight = showMeTextGuidelineRight;
    this.showMeTextGuidelineTop = showMeTextGuidelineTop;
    this.widgetReminderDialogImage = widgetReminderDialogImage;
    this.widgetReminderDialogParentLayout = widgetReminderDialogParentLayout;
    this.widgetReminderLayout = widgetReminderLayout;
  }

  /**
   * Wraps a view tree already built from dialog_widget_reminder rather than inflating a new one,
   * and uses DataBindingUtil's default component.
   */
  public static DialogWidgetReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, following the usual LayoutInflater contract.
   */
  @NonNull
  public static DialogWidgetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base lookup which binding type to build for the view. The cast relies
   * on that id matching this class.
   */
  @Deprecated
  public static DialogWidgetReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWidgetReminderBinding)bind(component, view, R.layout.dialog_widget_reminder);
  }

  @Deprecated
  @NonNull
  public static DialogWidgetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogWidgetReminderBinding)inflateInternal(inflater, R.layout.dialog_widget_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static DialogWidgetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWidgetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogWidgetReminderBinding)inflateInternal(inflater, R.layout.dialog_widget_reminder, null, false, component);
  }
}
