/*
 * Gives typed access to the id-bearing views of the dialog_pet_spine_evolution layout, including a
 * KaSpineView. Static factories either inflate that layout or attach to a view already built from
 * it, and all of them go through ViewDataBinding. An implementation class locates the views and
 * passes them to the constructor, which stores them in final fields that callers read directly.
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
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Unlike the name dialog, this class exposes the outermost layout as a public field,
 * petEvolutionDialogParentLayout.
 */
public abstract class DialogPetSpineEvolutionBinding extends ViewDataBinding {
  /**
   * These Guidelines only position the continue button and its text; from code they matter only if
   * their offsets are changed at runtime.
   */
  @NonNull
  public final Guideline buttonBotGuideline;

  @NonNull
  public final Guideline buttonTextLeft;

  @NonNull
  public final Guideline buttonTextRight;

  @NonNull
  public final Guideline buttonTopGuideline;

  /**
   * No listener is attached in this class, so other code must set the click handling for the
   * continue button.
   */
  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final ConstraintLayout continueButtonLayout;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final ConstraintLayout crateHolder;

  /**
   * This field is filled from R.id.decriptionText in the implementation's id table, so renaming
   * either the field or the id means renaming both.
   */
  @NonNull
  public final KATextView decriptionText;

  @NonNull
  public final Guideline decriptionTextTopGuideline;

  @NonNull
  public final Guideline petBotGuideline;

  /**
   * Filled from index 0 of the implementation's bindings array, the outer layout of the dialog.
   */
  @NonNull
  public final ConstraintLayout petEvolutionDialogParentLayout;

  /**
   * Declared as KaSpineView, so the view with this id in the layout must be of that class, or the
   * implementation's cast fails.
   */
  @NonNull
  public final KaSpineView petEvolutionPlaceholder;

  /**
   * Neither ImageView in this class has a drawable set here; the layout or other code supplies it.
   */
  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petLeftGuideline;

  @NonNull
  public final Guideline petRightGuideline;

  @NonNull
  public final Guideline petTopGuideline;

  @NonNull
  public final ImageView yellowBg;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must match positions
   * exactly; swapping two Guideline arguments would still compile.
   */
  public DialogPetSpineEvolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline buttonBotGuideline, Guideline buttonTextLeft,
      Guideline buttonTextRight, Guideline buttonTopGuideline, ImageButton continueButton,
      ConstraintLayout continueButtonLayout, KATextView continueButtonText,
      ConstraintLayout crateHolder, KATextView decriptionText, Guideline decriptionTextTopGuideline,
      Guideline petBotGuideline, ConstraintLayout petEvolutionDialogParentLayout,
      KaSpineView petEvolutionPlaceholder, ImageView petImage, Guideline petLeftGuideline,
      Guideline petRightGuideline, Guideline petTopGuideline, ImageView yellowBg) {
    // This must run first. ViewDataBinding keeps the root view and sets up tracking for
    // _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain copies with no checks, so a null argument would be stored as passed.
    this.buttonBotGuideline = buttonBotGuideline;
    this.buttonTextLeft = buttonTextLeft;
    this.buttonTextRight = buttonTextRight;
    this.buttonTopGuideline = buttonTopGuideline;
    this.continueButton = continueButton;
    this.continueButtonLayout = continueButtonLayout;
    this.continueButtonText = continueButtonText;
    this.crateHolder = crateHolder;
    this.decriptionText = decriptionText;
    this.decriptionTextTopGuideline = decriptionTextTopGuideline;
    this.petBotGuideline = petBotGuideline;
    this.petEvolutionDialogParentLayout = petEvolutionDialogParentLayout;
    this.petEvolutionPlaceholder = petEvolutionPlaceholder;
    this.petImage = petImage;
    this.petLeftGuideline = petLeftGuideline;
    this.petRightGuideline = petRightGuideline;
    this.petTopGuideline = petTopGuideline;
    this.yellowBg = yellowBg;
  }

  /**
   * When attachToRoot is true the dialog is added to root, and a non-null root lets LayoutInflater
   * resolve the outer layout params.
   */
  @NonNull
  public static DialogPetSpineEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this dialog's layout id to inflateInternal; the component may be null.
   */
  @NonNull
  @Deprecated
  public static DialogPetSpineEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPetSpineEvolutionBinding>inflateInternal(inflater, R.layout.dialog_pet_spine_evolution, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached until the caller places it somewhere.
   */
  @NonNull
  public static DialogPetSpineEvolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPetSpineEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPetSpineEvolutionBinding>inflateInternal(inflater, R.layout.dialog_pet_spine_evolution, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_pet_spine_evolution instead of inflating a new one.
   */
  public static DialogPetSpineEvolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets ViewDataBinding.bind choose the matching binding class before the result is
   * cast.
   */
  @Deprecated
  public static DialogPetSpineEvolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPetSpineEvolutionBinding)bind(component, view, R.layout.dialog_pet_spine_evolution);
  }
}
