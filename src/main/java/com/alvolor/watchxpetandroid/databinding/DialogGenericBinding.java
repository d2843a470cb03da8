/*
 * Gives typed access to the views of the dialog_generic layout: a background, a close button, a
 * title area, a description area and a row of positive, neutral and negative buttons, each placed
 * by Guidelines. The static inflate methods build the tree from that layout, and the bind methods
 * attach to a tree that was already inflated. A concrete subclass looks up each view and passes it
 * to the constructor, which stores it in a final field. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which call the
 * ViewDataBinding helpers with R.layout.dialog_generic.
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

public abstract class DialogGenericBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. Callers reach title,
   * description and buttons through these fields instead of calling findViewById.
   */
  @NonNull
  public final ImageView dialogBG;

  /**
   * Guideline fields like this one draw nothing; they only give the visible views a constraint
   * position inside their ConstraintLayout.
   */
  @NonNull
  public final Guideline dialogBGTop;

  @NonNull
  public final Guideline dialogButtonsBot;

  @NonNull
  public final ConstraintLayout dialogButtonsLayout;

  @NonNull
  public final Guideline dialogButtonsLeft;

  @NonNull
  public final Guideline dialogButtonsRight;

  @NonNull
  public final Guideline dialogButtonsTop;

  /**
   * The close button is an ImageButton placed by its own left and bottom guidelines, separate from
   * the three-button row.
   */
  @NonNull
  public final ImageButton dialogCloseButton;

  @NonNull
  public final Guideline dialogCloseButtonBot;

  @NonNull
  public final Guideline dialogCloseButtonLeft;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final Guideline dialogContentBot;

  @NonNull
  public final Guideline dialogContentLeft;

  @NonNull
  public final Guideline dialogContentRight;

  @NonNull
  public final Guideline dialogContentTop;

  @NonNull
  public final KATextView dialogDescription;

  @NonNull
  public final Guideline dialogDescriptionBot;

  @NonNull
  public final ConstraintLayout dialogDescriptionLayout;

  @NonNull
  public final Guideline dialogDescriptionLeft;

  @NonNull
  public final Guideline dialogDescriptionRight;

  @NonNull
  public final Guideline dialogDescriptionTop;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final KATextView dialogTitle;

  @NonNull
  public final Guideline dialogTitleBot;

  @NonNull
  public final ConstraintLayout dialogTitleLayout;

  @NonNull
  public final Guideline dialogTitleLeft;

  @NonNull
  public final Guideline dialogTitleRight;

  @NonNull
  public final Guideline dialogTitleTop;

  /**
   * ImageButton shows no text of its own, so each of the negative, neutral and positive buttons is
   * paired with a KATextView field that carries its label.
   */
  @NonNull
  public final ImageButton negativeButton;

  @NonNull
  public final KATextView negativeButtonText;

  @NonNull
  public final ImageButton neutralButton;

  @NonNull
  public final KATextView neutralButtonText;

  @NonNull
  public final ImageButton positiveButton;

  @NonNull
  public final KATextView positiveButtonText;

  /**
   * Parameters follow the alphabetical order of the fields, not their order in the layout, so a
   * subclass must pass each view in exactly this position. _localFieldCount goes to the base class
   * as the number of observable fields it tracks.
   */
  public DialogGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogBG, Guideline dialogBGTop, Guideline dialogButtonsBot,
      ConstraintLayout dialogButtonsLayout, Guideline dialogButtonsLeft, Guideline dialogButtonsRight,
      Guideline dialogButtonsTop, ImageButton dialogCloseButton, Guideline dialogCloseButtonBot,
      Guideline dialogCloseButtonLeft, ConstraintLayout dialogContent, Guideline dialogContentBot,
      Guideline dialogContentLeft, Guideline dialogContentRight, Guideline dialogContentTop,
      KATextView dialogDescription, Guideline dialogDescriptionBot,
      ConstraintLayout dialogDescriptionLayout, Guideline dialogDescriptionLeft,
      Guideline dialogDescriptionRight, Guideline dialogDescriptionTop,
      ConstraintLayout dialogLayout, KATextView dialogTitle, Guideline dialogTitleBot,
      ConstraintLayout dialogTitleLayout, Guideline dialogTitleLeft, Guideline dialogTitleRight,
      Guideline dialogTitleTop, ImageButton negativeButton, KATextView negativeButtonText,
      ImageButton neutralButton, KATextView neutralButtonText, ImageButton positiveButton,
      KATextView positiveButtonText) {
    // The base constructor has to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBG = dialogBG;
    this.dialogBGTop = dialogBGTop;
    this.dialogButtonsBot = dialogButtonsBot;
    this.dialogButtonsLayout = dialogButtonsLayout;
    this.dialogButtonsLeft = dialogButtonsLeft;
    this.dialogButtonsRight = dialogButtonsRight;
    this.dialogButtonsTop = dialogButtonsTop;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogCloseButtonBot = dialogCloseButtonBot;
    this.dialogCloseButtonLeft = dialogCloseButtonLeft;
    this.dialogContent = dialogContent;
    this.dialogContentBot = dialogContentBot;
    this.dialogContentLeft = dialogContentLeft;
    this.dialogContentRight = dialogContentRight;
    this.dialogContentTop = dialogContentTop;
    this.dialogDescription = dialogDescription;
    this.dialogDescriptionBot = dialogDescriptionBot;
    this.dialogDescriptionLayout = dialogDescriptionLayout;
    this.dialogDescriptionLeft = dialogDescriptionLeft;
    this.dialogDescriptionRight = dialogDescriptionRight;
    this.dialogDescriptionTop = dialogDescriptionTop;
    this.dialogLayout = dialogLayout;
    this.dialogTitle = dialogTitle;
    this.dialogTitleBot = dialogTitleBot;
    this.dialogTitleLayout = dialogTitleLayout;
    this.dialogTitleLeft = dialogTitleLeft;
    this.dialogTitleRight = dialogTitleRight;
    this.dialogTitleTop = dialogTitleTop;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.neutralButton = neutralButton;
    this.neutralButtonText = neutralButtonText;
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
  }

  /**
   * Binds a view already inflated from dialog_generic, using DataBindingUtil's default component,
   * which is null if none was set.
   */
  public static DialogGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the tree is not attached anywhere and the root's layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and attachToRoot false. The cast narrows the generic
   * result to this type.
   */
  @Deprecated
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogGenericBinding) ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, R.layout.dialog_generic, null, false, bindingComponent);
  }

  /**
   * Passing a parent lets the root's layout parameters be resolved, and attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends up here or in the one above, with the same layout id and the
   * component passed through.
   */
  @Deprecated
  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogGenericBinding) ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, R.layout.dialog_generic, root, attachToRoot, bindingComponent);
  }

  /**
   * ViewDataBinding.bind uses the dialog_generic layout id to look up the binding for this
   * existing view together with the component.
   */
  @Deprecated
  public static DialogGenericBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogGenericBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_generic);
  }
}
