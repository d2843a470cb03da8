/*
 * Declares the typed view holder for the pet selection screen. It has one public final field per
 * identified view in activity_pet_selection, a nested binding for the included commercial break,
 * and a bindable reference to the activity. The static inflate and bind factories all reach the
 * data binding runtime with R.layout.activity_pet_selection, and the runtime builds the concrete
 * subclass, which fills the fields through the constructor. The activity reference starts null and
 * is set only through setPetSelectionActivity.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class ActivityPetSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuideline;

  @NonNull
  public final Guideline backButtonTopGuideline;

  /**
   * Holds the nested binding of the included commercial break layout rather than a plain view, so
   * that layout's views and bindings are reached through this field.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final KATextView headerTextView;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * The view with id include is kept only as a plain View, with no binding of its own.
   */
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView petSelectionListRecyclerView;

  @NonNull
  public final Guideline petSelectionListRecyclerViewBottomGuideline;

  @NonNull
  public final Guideline petSelectionListRecyclerViewLeftGuideline;

  @NonNull
  public final Guideline petSelectionListRecyclerViewRightGuideline;

  @NonNull
  public final Guideline petSelectionListRecyclerViewTopGuideline;

  @NonNull
  public final ConstraintLayout petSelectionParentConstraintLayout;

  @NonNull
  public final KATextView petsOwnedTextView;

  @NonNull
  public final Guideline petsOwnedTextViewBottomGuideline;

  @Bindable
  protected PetSelectionActivity mPetSelectionActivity;

  /**
   * Stores the views in the given order, so a subclass must pass them in exactly this parameter
   * sequence. _localFieldCount sizes the runtime's table of observed fields.
   */
  public ActivityPetSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      Button backButton, Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, ReusableCommercialBreakBinding commercialBreak,
      KATextView headerTextView, Guideline headerTextViewBottomGuideline,
      Guideline headerTextViewTopGuideline, View include, RecyclerView petSelectionListRecyclerView,
      Guideline petSelectionListRecyclerViewBottomGuideline,
      Guideline petSelectionListRecyclerViewLeftGuideline,
      Guideline petSelectionListRecyclerViewRightGuideline,
      Guideline petSelectionListRecyclerViewTopGuideline,
      ConstraintLayout petSelectionParentConstraintLayout, KATextView petsOwnedTextView,
      Guideline petsOwnedTextViewBottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.commercialBreak = commercialBreak;
    this.headerTextView = headerTextView;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.include = include;
    this.petSelectionListRecyclerView = petSelectionListRecyclerView;
    this.petSelectionListRecyclerViewBottomGuideline = petSelectionListRecyclerViewBottomGuideline;
    this.petSelectionListRecyclerViewLeftGuideline = petSelectionListRecyclerViewLeftGuideline;
    this.petSelectionListRecyclerViewRightGuideline = petSelectionListRecyclerViewRightGuideline;
    this.petSelectionListRecyclerViewTopGuideline = petSelectionListRecyclerViewTopGuideline;
    this.petSelectionParentConstraintLayout = petSelectionParentConstraintLayout;
    this.petsOwnedTextView = petsOwnedTextView;
    this.petsOwnedTextViewBottomGuideline = petsOwnedTextViewBottomGuideline;
  }

  /**
   * Subclasses store the value in mPetSelectionActivity, which getPetSelectionActivity then
   * returns.
   */
  public abstract void setPetSelectionActivity(@Nullable PetSelectionActivity petSelectionActivity);

  @Nullable
  public PetSelectionActivity getPetSelectionActivity() {
    return mPetSelectionActivity;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The component is typed Object and is passed
   * through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetSelectionBinding>inflateInternal(inflater, R.layout.activity_pet_selection, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetSelectionBinding>inflateInternal(inflater, R.layout.activity_pet_selection, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must be the root of an activity_pet_selection tree,
   * using the default component.
   */
  public static ActivityPetSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the concrete binding class from the layout id, and the result is then
    // cast to this type.
    return (ActivityPetSelectionBinding)bind(component, view, R.layout.activity_pet_selection);
  }
}
