/*
 * Gives typed access to the coins layout, namely a guideline, an image, a KATextView and the root
 * ConstraintLayout, plus a nullable CoinsFragment variable. Its static inflate and bind methods
 * resolve to ViewDataBinding's helpers for R.layout.fragment_coins, and FragmentCoinsBindingImpl
 * fills the four view fields through the constructor.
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
import com.alvolor.watchxpetandroid.fragments.CoinsFragment;

public abstract class FragmentCoinsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline coinGuideline;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final KATextView coinText;

  @NonNull
  public final ConstraintLayout coinsFragmentParentConstraintLayout;

  /**
   * Null until setCoinsFragment or setVariable stores a fragment.
   */
  @Bindable
  protected CoinsFragment mCoinsFragment;

  /**
   * The arguments follow field order: guideline, image, text, then the root. The concrete subclass
   * takes them from array slots 1, 2, 3 and 0.
   */
  public FragmentCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline coinGuideline, ImageView coinImage, KATextView coinText,
      ConstraintLayout coinsFragmentParentConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinGuideline = coinGuideline;
    this.coinImage = coinImage;
    this.coinText = coinText;
    this.coinsFragmentParentConstraintLayout = coinsFragmentParentConstraintLayout;
  }

  /**
   * In FragmentCoinsBindingImpl this only assigns mCoinsFragment.
   */
  public abstract void setCoinsFragment(@Nullable CoinsFragment coinsFragment);

  @Nullable
  public CoinsFragment getCoinsFragment() {
    return mCoinsFragment;
  }

  /**
   * When attachToRoot is false the view is not added to root, but root still supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_coins without inflating it again.
   */
  public static FragmentCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinsBinding>inflateInternal(inflater, R.layout.fragment_coins, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose XML layout parameters
    // wait for a parent.
    return ViewDataBinding.<FragmentCoinsBinding>inflateInternal(inflater, R.layout.fragment_coins, null, false, component);
  }

  @Deprecated
  public static FragmentCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the plain ViewDataBinding returned by the base bind to this layout's type.
    return (FragmentCoinsBinding)bind(component, view, R.layout.fragment_coins);
  }
}
