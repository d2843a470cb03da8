/*
 * Gives typed access to the scrolling_image_flappy_pet layout, whose single field is an ImageView,
 * through static inflate and bind methods that pass that layout id to ViewDataBinding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public abstract class ScrollingImageFlappyPetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Stores the one view that the subclass passes in; _localFieldCount goes to the base class
   * unchanged.
   */
  public ScrollingImageFlappyPetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller must add the returned view
   * itself.
   */
  @NonNull
  public static ScrollingImageFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollingImageFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScrollingImageFlappyPetBinding>inflateInternal(inflater, R.layout.scrolling_image_flappy_pet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and no attach.
   */
  @NonNull
  public static ScrollingImageFlappyPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollingImageFlappyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScrollingImageFlappyPetBinding>inflateInternal(inflater, R.layout.scrolling_image_flappy_pet, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of this layout for the cast to hold.
   */
  public static ScrollingImageFlappyPetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollingImageFlappyPetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScrollingImageFlappyPetBinding) ViewDataBinding.bind(component, view, R.layout.scrolling_image_flappy_pet);
  }
}
