/*
 * Gives typed access to the fragment_menu_bar layout: its root ConstraintLayout, a background
 * image, four icon images and two guidelines, plus one bindable MenuBarFragment variable. The
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads go through ViewDataBinding.bind. Both use DataBindingUtil's default component when
 * none is passed. The concrete subclass fills the final fields once and implements the setter that
 * the getter reads back.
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
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;

public abstract class FragmentMenuBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuBarBG;

  @NonNull
  public final ImageView menuBarHomeIcon;

  @NonNull
  public final Guideline menuBarIconBottom;

  @NonNull
  public final Guideline menuBarIconTop;

  /**
   * Root of the layout. The concrete binding takes it from slot 0 of its mapped view array.
   */
  @NonNull
  public final ConstraintLayout menuBarLayout;

  @NonNull
  public final ImageView menuBarPetsIcon;

  @NonNull
  public final ImageView menuBarPlayIcon;

  @NonNull
  public final ImageView menuBarStoreIcon;

  /**
   * Written only by the subclass setter, and null until set.
   */
  @Bindable
  protected MenuBarFragment mMenuBarFragment;

  /**
   * Assigns the views in parameter order. Five parameters share the ImageView type, so a caller
   * passing them out of order would still compile but would bind the wrong icons.
   */
  public FragmentMenuBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuBarBG, ImageView menuBarHomeIcon, Guideline menuBarIconBottom,
      Guideline menuBarIconTop, ConstraintLayout menuBarLayout, ImageView menuBarPetsIcon,
      ImageView menuBarPlayIcon, ImageView menuBarStoreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBarBG = menuBarBG;
    this.menuBarHomeIcon = menuBarHomeIcon;
    this.menuBarIconBottom = menuBarIconBottom;
    this.menuBarIconTop = menuBarIconTop;
    this.menuBarLayout = menuBarLayout;
    this.menuBarPetsIcon = menuBarPetsIcon;
    this.menuBarPlayIcon = menuBarPlayIcon;
    this.menuBarStoreIcon = menuBarStoreIcon;
  }

  public abstract void setMenuBarFragment(@Nullable MenuBarFragment menuBarFragment);

  @Nullable
  public MenuBarFragment getMenuBarFragment() {
    // Returns null before any fragment is set.
    return mMenuBarFragment;
  }

  @NonNull
  public static FragmentMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true, the inflated layout is attached to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBarBinding>inflateInternal(inflater, R.layout.fragment_menu_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMenuBarBinding>inflateInternal(inflater, R.layout.fragment_menu_bar, null, false, component);
  }

  public static FragmentMenuBarBinding bind(@NonNull View view) {
    // The view must be the root of fragment_menu_bar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMenuBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result to this binding type.
    return (FragmentMenuBarBinding)bind(component, view, R.layout.fragment_menu_bar);
  }
}
