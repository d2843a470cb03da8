/*
 * Declares the view fields and fragment variable for the pet supply charge layout, plus static
 * ways to obtain a binding for it. Each inflate overload ends in inflateInternal with
 * fragment_pet_supply_charge. Each bind overload ends in the library's bind with the same layout.
 * When no component is given, both pass DataBindingUtil's default component. A concrete subclass
 * supplies the views through the constructor and stores the fragment through
 * setPetSupplyChargeFragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.PetSupplyChargeFragment;

public abstract class FragmentPetSupplyChargeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline chargeCountLeftGuide;

  @NonNull
  public final Guideline chargeCountRightGuide;

  @NonNull
  public final KATextView chargeCountText;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final Guideline chargeNameLeftGuide;

  @NonNull
  public final KATextView chargeNameText;

  @NonNull
  public final Guideline iconBottomGuide;

  @NonNull
  public final Guideline iconRightGuide;

  @NonNull
  public final Guideline iconTopGuide;

  @NonNull
  public final ConstraintLayout petSupplyChargeFragmentParentConstraintLayout;

  /**
   * Null until the subclass setter stores a fragment; getPetSupplyChargeFragment reads it back.
   */
  @Bindable
  protected PetSupplyChargeFragment mPetSupplyChargeFragment;

  /**
   * Each view parameter goes into the same-named final field, so the subclass must pass views in
   * exactly this order. _localFieldCount tells the parent how many observable fields it tracks.
   */
  public FragmentPetSupplyChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline chargeCountLeftGuide, Guideline chargeCountRightGuide,
      KATextView chargeCountText, ImageView chargeIcon, Guideline chargeNameLeftGuide,
      KATextView chargeNameText, Guideline iconBottomGuide, Guideline iconRightGuide,
      Guideline iconTopGuide, ConstraintLayout petSupplyChargeFragmentParentConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeCountLeftGuide = chargeCountLeftGuide;
    this.chargeCountRightGuide = chargeCountRightGuide;
    this.chargeCountText = chargeCountText;
    this.chargeIcon = chargeIcon;
    this.chargeNameLeftGuide = chargeNameLeftGuide;
    this.chargeNameText = chargeNameText;
    this.iconBottomGuide = iconBottomGuide;
    this.iconRightGuide = iconRightGuide;
    this.iconTopGuide = iconTopGuide;
    this.petSupplyChargeFragmentParentConstraintLayout = petSupplyChargeFragmentParentConstraintLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mPetSupplyChargeFragment.
   */
  public abstract void setPetSupplyChargeFragment(
      @Nullable PetSupplyChargeFragment petSupplyChargeFragment);

  @Nullable
  public PetSupplyChargeFragment getPetSupplyChargeFragment() {
    return mPetSupplyChargeFragment;
  }

  @NonNull
  public static FragmentPetSupplyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need not supply one. attachToRoot
    // keeps LayoutInflater's meaning of adding the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPetSupplyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is attached nowhere and the layout's root layout
    // params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPetSupplyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPetSupplyChargeBinding>inflateInternal(inflater, R.layout.fragment_pet_supply_charge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPetSupplyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPetSupplyChargeBinding>inflateInternal(inflater, R.layout.fragment_pet_supply_charge, null, false, component);
  }

  /**
   * Works on an existing view tree inflated from fragment_pet_supply_charge instead of inflating a
   * new one.
   */
  public static FragmentPetSupplyChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPetSupplyChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general binding for the layout id, so the result is cast to
    // this type.
    return (FragmentPetSupplyChargeBinding)bind(component, view, R.layout.fragment_pet_supply_charge);
  }
}
