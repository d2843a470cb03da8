/*
 * Gives typed access to the commercial-break views as final fields filled through the constructor,
 * with static inflate and bind methods that pass R.layout.reusable_commercial_break to
 * ViewDataBinding. FragmentShopBinding holds an instance of this type as its commercialBreak
 * field, so the same fields serve both standalone inflation and inclusion in the shop layout.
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

public abstract class ReusableCommercialBreakBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View commercialBG;

  @NonNull
  public final Guideline commercialCorgiViewBottomGuideline;

  /**
   * Also a plain View; its concrete class is not captured here.
   */
  @NonNull
  public final View commercialInputBlockerView;

  @NonNull
  public final ConstraintLayout commercialLayout;

  @NonNull
  public final Guideline commercialLayoutBottomGuideline;

  @NonNull
  public final Guideline commercialLayoutTopGuideline;

  @NonNull
  public final ImageView commercialPetView;

  @NonNull
  public final KATextView commercialText;

  @NonNull
  public final ConstraintLayout constraintLayoutCommercial;

  /**
   * Stores the views in the order they are passed. Several parameters share the Guideline, View or
   * ConstraintLayout types, so an argument swapped with another of the same type compiles but
   * binds the wrong view.
   */
  public ReusableCommercialBreakBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commercialBG, Guideline commercialCorgiViewBottomGuideline,
      View commercialInputBlockerView, ConstraintLayout commercialLayout,
      Guideline commercialLayoutBottomGuideline, Guideline commercialLayoutTopGuideline,
      ImageView commercialPetView, KATextView commercialText,
      ConstraintLayout constraintLayoutCommercial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commercialBG = commercialBG;
    this.commercialCorgiViewBottomGuideline = commercialCorgiViewBottomGuideline;
    this.commercialInputBlockerView = commercialInputBlockerView;
    this.commercialLayout = commercialLayout;
    this.commercialLayoutBottomGuideline = commercialLayoutBottomGuideline;
    this.commercialLayoutTopGuideline = commercialLayoutTopGuideline;
    this.commercialPetView = commercialPetView;
    this.commercialText = commercialText;
    this.constraintLayoutCommercial = constraintLayoutCommercial;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller adds the returned root to its
   * container.
   */
  @NonNull
  public static ReusableCommercialBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReusableCommercialBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReusableCommercialBreakBinding>inflateInternal(inflater, R.layout.reusable_commercial_break, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and no attach.
   */
  @NonNull
  public static ReusableCommercialBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReusableCommercialBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReusableCommercialBreakBinding>inflateInternal(inflater, R.layout.reusable_commercial_break, null, false, component);
  }

  /**
   * Wraps an existing view; it must be the root of reusable_commercial_break for the cast to this
   * type to hold.
   */
  public static ReusableCommercialBreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReusableCommercialBreakBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReusableCommercialBreakBinding) ViewDataBinding.bind(component, view, R.layout.reusable_commercial_break);
  }
}
