/*
 * Holds typed references to the coin tab layout's views and a bindable PetTabFragment reference.
 * The views are a header text, a RecyclerView and the Guidelines that place them. inflate builds
 * the tree from R.layout.fragment_pet_shop_coin_tab, and bind wraps a view that is already
 * inflated. Both go through ViewDataBinding, which creates the concrete subclass and supplies the
 * views to this constructor.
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

public abstract class FragmentPetShopCoinTabBinding extends ViewDataBinding {
  @NonNull
  public final KATextView headerTextView;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * Only the view is held here. This class sets no adapter or layout manager, so the caller must
   * attach both before any items appear.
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
  public final ConstraintLayout petShopCoinTabFragmentParentConstraintLayout;

  @Bindable
  protected PetTabFragment mFragmentPetShopPetSelect;

  /**
   * The argument order must match the order the subclass passes them in. Four Guideline arguments
   * sit next to each other, so a swap would compile and bind the wrong guide. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public FragmentPetShopCoinTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KATextView headerTextView, Guideline headerTextViewBottomGuideline,
      Guideline headerTextViewTopGuideline, RecyclerView petSelectionListRecyclerView,
      Guideline petSelectionListRecyclerViewBottomGuideline,
      Guideline petSelectionListRecyclerViewLeftGuideline,
      Guideline petSelectionListRecyclerViewRightGuideline,
      Guideline petSelectionListRecyclerViewTopGuideline,
      ConstraintLayout petShopCoinTabFragmentParentConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.petSelectionListRecyclerView = petSelectionListRecyclerView;
    this.petSelectionListRecyclerViewBottomGuideline = petSelectionListRecyclerViewBottomGuideline;
    this.petSelectionListRecyclerViewLeftGuideline = petSelectionListRecyclerViewLeftGuideline;
    this.petSelectionListRecyclerViewRightGuideline = petSelectionListRecyclerViewRightGuideline;
    this.petSelectionListRecyclerViewTopGuideline = petSelectionListRecyclerViewTopGuideline;
    this.petShopCoinTabFragmentParentConstraintLayout = petShopCoinTabFragmentParentConstraintLayout;
  }

  /**
   * The subclass stores the value in mFragmentPetShopPetSelect. Null clears it.
   */
  public abstract void setFragmentPetShopPetSelect(
      @Nullable PetTabFragment fragmentPetShopPetSelect);

  @Nullable
  public PetTabFragment getFragmentPetShopPetSelect() {
    // Returns null until the setter has been called.
    return mFragmentPetShopPetSelect;
  }

  @NonNull
  public static FragmentPetShopCoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPetShopCoinTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPetShopCoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only because the layout id passed here is the coin tab layout.
    return ViewDataBinding.<FragmentPetShopCoinTabBinding>inflateInternal(inflater, R.layout.fragment_pet_shop_coin_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPetShopCoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPetShopCoinTabBinding>inflateInternal(inflater, R.layout.fragment_pet_shop_coin_tab, root, attachToRoot, component);
  }

  public static FragmentPetShopCoinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPetShopCoinTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated. The cast assumes that
    // view came from fragment_pet_shop_coin_tab.
    return (FragmentPetShopCoinTabBinding)bind(component, view, R.layout.fragment_pet_shop_coin_tab);
  }
}
