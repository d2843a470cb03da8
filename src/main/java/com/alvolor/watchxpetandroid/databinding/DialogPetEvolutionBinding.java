/*
 * Holds typed references to the widgets and guidelines of the pet evolution dialog layout and
 * offers static factories that inflate or bind it. Each factory without a component argument
 * forwards to the matching overload with DataBindingUtil's default component. Those overloads call
 * into ViewDataBinding with R.layout.dialog_pet_evolution and cast the result to this type. A
 * subclass supplies the views through the constructor, which stores each in a public final field,
 * so the references stay fixed once the binding is built.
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
 * The concrete subclass maps the inflated views and calls the constructor; callers reach an
 * instance through the static bind and inflate methods.
 */
public abstract class DialogPetEvolutionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final KATextView decriptionText;

  @NonNull
  public final ImageView eggCrack;

  @NonNull
  public final ImageView eggImage;

  @NonNull
  public final ImageView eggRays;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final ImageView yellowBg;

  @NonNull
  public final Guideline buttonBotGuideline;

  @NonNull
  public final Guideline buttonTextLeft;

  @NonNull
  public final Guideline buttonTextRight;

  @NonNull
  public final Guideline buttonTopGuideline;

  @NonNull
  public final ConstraintLayout continueButtonLayout;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final Guideline decriptionTextTopGuideline;

  @NonNull
  public final Guideline eggBotGuideline;

  @NonNull
  public final Guideline eggCrackGuideline;

  @NonNull
  public final ConstraintLayout eggHolder;

  @NonNull
  public final Guideline eggLeftGuideline;

  @NonNull
  public final Guideline eggRayBotGuideline;

  @NonNull
  public final Guideline eggRayLeftGuideline;

  @NonNull
  public final Guideline eggRayRightGuideline;

  @NonNull
  public final Guideline eggRayTopGuideline;

  @NonNull
  public final Guideline eggRightGuideline;

  @NonNull
  public final Guideline eggTopGuideline;

  @NonNull
  public final Guideline petBotGuideline;

  @NonNull
  public final Guideline petLeftGuideline;

  @NonNull
  public final Guideline petRightGuideline;

  @NonNull
  public final Guideline petTopGuideline;

  /**
   * Parameters are ordered by name, not by field declaration order, and are assigned by position,
   * so a subclass must pass views in exactly this order; for example DialogPetEvolutionBindingImpl
   * passes bindings[23], the view it mapped from R.id.buttonBotGuideline, first.
   */
  public DialogPetEvolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline buttonBotGuideline, Guideline buttonTextLeft, Guideline buttonTextRight,
      Guideline buttonTopGuideline, ImageButton continueButton,
      ConstraintLayout continueButtonLayout, KATextView continueButtonText,
      KATextView decriptionText, Guideline decriptionTextTopGuideline, Guideline eggBotGuideline,
      ImageView eggCrack, Guideline eggCrackGuideline, ConstraintLayout eggHolder,
      ImageView eggImage, Guideline eggLeftGuideline, Guideline eggRayBotGuideline,
      Guideline eggRayLeftGuideline, Guideline eggRayRightGuideline, Guideline eggRayTopGuideline,
      ImageView eggRays, Guideline eggRightGuideline, Guideline eggTopGuideline,
      Guideline petBotGuideline, ImageView petImage, Guideline petLeftGuideline,
      Guideline petRightGuideline, Guideline petTopGuideline, ImageView yellowBg) {
    // _localFieldCount tells ViewDataBinding how many observable fields to set up listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBotGuideline = buttonBotGuideline;
    this.buttonTextLeft = buttonTextLeft;
    this.buttonTextRight = buttonTextRight;
    this.buttonTopGuideline = buttonTopGuideline;
    this.continueButton = continueButton;
    this.continueButtonLayout = continueButtonLayout;
    this.continueButtonText = continueButtonText;
    this.decriptionText = decriptionText;
    this.decriptionTextTopGuideline = decriptionTextTopGuideline;
    this.eggBotGuideline = eggBotGuideline;
    this.eggCrack = eggCrack;
    this.eggCrackGuideline = eggCrackGuideline;
    this.eggHolder = eggHolder;
    this.eggImage = eggImage;
    this.eggLeftGuideline = eggLeftGuideline;
    this.eggRayBotGuideline = eggRayBotGuideline;
    this.eggRayLeftGuideline = eggRayLeftGuideline;
    this.eggRayRightGuideline = eggRayRightGuideline;
    this.eggRayTopGuideline = eggRayTopGuideline;
    this.eggRays = eggRays;
    this.eggRightGuideline = eggRightGuideline;
    this.eggTopGuideline = eggTopGuideline;
    this.petBotGuideline = petBotGuideline;
    this.petImage = petImage;
    this.petLeftGuideline = petLeftGuideline;
    this.petRightGuideline = petRightGuideline;
    this.petTopGuideline = petTopGuideline;
    this.yellowBg = yellowBg;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static DialogPetEvolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static DialogPetEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing no parent means the layout's root parameters are not resolved against any container.
   */
  @NonNull
  public static DialogPetEvolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout on the given view and casts it to this type.
   */
  @Deprecated
  public static DialogPetEvolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.dialog_pet_evolution, since the
    // layout id picks which binding class is produced.
    return (DialogPetEvolutionBinding)bind(component, view, R.layout.dialog_pet_evolution);
  }

  @Deprecated
  @NonNull
  public static DialogPetEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_pet_evolution and builds its binding in one step;
    // the cast relies on that layout id.
    return (DialogPetEvolutionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pet_evolution, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPetEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (DialogPetEvolutionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pet_evolution, null, false, component);
  }
}
