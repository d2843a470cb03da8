/*
 * Declares the typed view references and the one bindable fragment variable for the accessory shop
 * tab layout, plus static factories that either inflate that layout or wrap an already inflated
 * view. Each factory ends in the data binding library, which builds the concrete subclass and
 * passes the views to this constructor. That subclass stores the variable through
 * setFragmentPetShopAccessory.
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
import com.alvolor.watchxpetandroid.fragments.PetAccessoryFragment;

public abstract class FragmentAccessoryShopTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessoryShopTabFragmentParentConstraintLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * The item list. Apart from the ConstraintLayout, it is the only view here that is not a
   * Guideline.
   */
  @NonNull
  public final RecyclerView itemGridView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Bindable so layout expressions may read it. It is protected so the subclass's setter writes
   * it, and it stays null until that setter is called.
   */
  @Bindable
  protected PetAccessoryFragment mFragmentPetShopAccessory;

  /**
   * Views after _localFieldCount must arrive in this order because the subclass passes them by
   * position. Swapping two Guideline arguments would still compile but would bind the wrong views.
   */
  public FragmentAccessoryShopTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accessoryShopTabFragmentParentConstraintLayout,
      Guideline bottomGuideline, Guideline headerTextViewBottomGuideline,
      Guideline headerTextViewTopGuideline, RecyclerView itemGridView, Guideline leftGuideline,
      Guideline rightGuideline, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryShopTabFragmentParentConstraintLayout = accessoryShopTabFragmentParentConstraintLayout;
    this.bottomGuideline = bottomGuideline;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.itemGridView = itemGridView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  public abstract void setFragmentPetShopAccessory(@Nullable PetAccessoryFragment fragmentPetShopAccessory);

  @Nullable
  public PetAccessoryFragment getFragmentPetShopAccessory() {
    return mFragmentPetShopAccessory;
  }

  @NonNull
  public static FragmentAccessoryShopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessoryShopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the inflateInternal call with a null parent and attachToRoot false, so the new root
    // is not added to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccessoryShopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. The cast holds
    // because that layout's binding extends this type.
    return (FragmentAccessoryShopTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accessory_shop_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccessoryShopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAccessoryShopTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accessory_shop_tab, null, false, component);
  }

  public static FragmentAccessoryShopTabBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessoryShopTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccessoryShopTabBinding)bind(component, view, R.layout.fragment_accessory_shop_tab);
  }
}
