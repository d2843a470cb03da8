/*
 * Holds typed references to the pet tab layout's views and a bindable PetTabFragment reference.
 * The views are the same header, RecyclerView and Guidelines as the coin tab, plus
 * petsUnlockedTextView, totalPetLevel and one more Guideline. inflate builds the tree from
 * R.layout.fragment_pet_shop_pet_tab, and bind wraps a view that is already inflated.
 * ViewDataBinding then creates the concrete subclass, which passes the views into this
 * constructor.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.PetTabFragment;

public abstract class FragmentPetShopPetTabBinding extends ViewDataBinding {
  @NonNull
  public final KATextView headerTextView;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * Only the view is held. No adapter or layout manager is attached by this class, so the caller
   * supplies both.
   */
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
  public final ConstraintLayout petShopPetTabFragmentParentConstraintLayout;

  @NonNull
  public final Guideline petsOwnedTextViewBottomGuideline;

  @NonNull
  public final KATextView petsUnlockedTextView;

  @NonNull
  public final KATextView totalPetLevel;

  @Bindable
  protected PetTabFragment mFragmentPetShopPetSelect;

  /**
   * The argument order must match the subclass call exactly. Neighbouring Guideline and KATextView
   * arguments share a type, so a swap compiles but binds the wrong view. For example, exchanging
   * petsUnlockedTextView and totalPetLevel would still build. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FragmentPetShopPetTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KATextView headerTextView, Guideline headerTextViewBottomGuideline,
      Guideline headerTextViewTopGuideline, RecyclerView petSelectionListRecyclerView,
      Guideline petSelectionListRecyclerViewBottomGuideline,
      Guideline petSelectionListRecyclerViewLeftGuideline,
      Guideline petSelectionListRecyclerViewRightGuideline,
      Guideline petSelectionListRecyclerViewTopGuideline,
      ConstraintLayout petShopPetTabFragmentParentConstraintLayout,
      Guideline petsOwnedTextViewBottomGuideline, KATextView petsUnlockedTextView,
      KATextView totalPetLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.petSelectionListRecyclerView = petSelectionListRecyclerView;
    this.petSelectionListRecyclerViewBottomGuideline = petSelectionListRecyclerViewBottomGuideline;
    this.petSelectionListRecyclerViewLeftGuideline = petSelectionListRecyclerViewLeftGuideline;
    this.petSelectionListRecyclerViewRightGuideline = petSelectionListRecyclerViewRightGuideline;
    this.petSelectionListRecyclerViewTopGuideline = petSelectionListRecyclerViewTopGuideline;
    this.petShopPetTabFragmentParentConstraintLayout = petShopPetTabFragmentParentConstraintLayout;
    this.petsOwnedTextViewBottomGuideline = petsOwnedTextViewBottomGuideline;
    this.petsUnlockedTextView = petsUnlockedTextView;
    this.totalPetLevel = totalPetLevel;
  }

  /**
   * The parameter name differs from the field and the getter, but callers only see
   * setFragmentPetShopPetSelect. The subclass keeps the value in mFragmentPetShopPetSelect.
   */
  public abstract void setFragmentPetShopPetSelect(@Nullable PetTabFragment fragmentPetShopPetTab);

  @Nullable
  public PetTabFragment getFragmentPetShopPetSelect() {
    // Returns null until the setter has been called, and after that the last value stored.
    return mFragmentPetShopPetSelect;
  }

  @NonNull
  public static FragmentPetShopPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPetShopPetTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPetShopPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only because the layout id passed here is the pet tab layout.
    return ViewDataBinding.<FragmentPetShopPetTabBinding>inflateInternal(inflater, R.layout.fragment_pet_shop_pet_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPetShopPetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of this call.
    return ViewDataBinding.<FragmentPetShopPetTabBinding>inflateInternal(inflater, R.layout.fragment_pet_shop_pet_tab, root, attachToRoot, component);
  }

  public static FragmentPetShopPetTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPetShopPetTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated. The cast assumes that
    // view came from fragment_pet_shop_pet_tab.
    return (FragmentPetShopPetTabBinding)bind(component, view, R.layout.fragment_pet_shop_pet_tab);
  }
}
