/*
 * Exposes the 21 views of the status bar fragment layout, where hunger, thirst and fun each have
 * an icon, a layout, a progress bar and a text view, together with one bindable variable that
 * holds a StatusBarFragment. Static inflate and bind factories get an instance through
 * ViewDataBinding using one fixed layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores only views. The fragment variable
 * starts out null and is supplied through setStatusBarFragment, which each concrete subclass has
 * to implement.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.StatusBarFragment;

public abstract class FragmentStatusbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView funIcon;

  @NonNull
  public final ConstraintLayout funLayout;

  @NonNull
  public final Guideline funLeftGuideline;

  @NonNull
  public final ProgressBar funProgressBar;

  @NonNull
  public final Guideline funRightGuideline;

  @NonNull
  public final KATextView funTextView;

  @NonNull
  public final ImageView hungerIcon;

  @NonNull
  public final ConstraintLayout hungerLayout;

  @NonNull
  public final ProgressBar hungerProgressBar;

  @NonNull
  public final KATextView hungerTextView;

  @NonNull
  public final Guideline iconLeftGuideline;

  @NonNull
  public final Guideline iconRightGuideline;

  @NonNull
  public final Guideline statusProgressBarBottom;

  @NonNull
  public final Guideline textBottomGuideline;

  @NonNull
  public final Guideline textTopGuideline;

  @NonNull
  public final ImageView thirstIcon;

  @NonNull
  public final ConstraintLayout thirstLayout;

  @NonNull
  public final Guideline thirstLeftGuideline;

  @NonNull
  public final ProgressBar thirstProgressBar;

  @NonNull
  public final Guideline thirstRightGuideline;

  @NonNull
  public final KATextView thirstTextView;

  @Bindable
  public StatusBarFragment mStatusBarFragment;

  /**
   * Stores only the 21 views, in the alphabetical order of the fields; mStatusBarFragment is left
   * untouched and therefore stays null here.
   */
  public FragmentStatusbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView funIcon, ConstraintLayout funLayout, Guideline funLeftGuideline,
      ProgressBar funProgressBar, Guideline funRightGuideline, KATextView funTextView,
      ImageView hungerIcon, ConstraintLayout hungerLayout, ProgressBar hungerProgressBar,
      KATextView hungerTextView, Guideline iconLeftGuideline, Guideline iconRightGuideline,
      Guideline statusProgressBarBottom, Guideline textBottomGuideline, Guideline textTopGuideline,
      ImageView thirstIcon, ConstraintLayout thirstLayout, Guideline thirstLeftGuideline,
      ProgressBar thirstProgressBar, Guideline thirstRightGuideline, KATextView thirstTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funIcon = funIcon;
    this.funLayout = funLayout;
    this.funLeftGuideline = funLeftGuideline;
    this.funProgressBar = funProgressBar;
    this.funRightGuideline = funRightGuideline;
    this.funTextView = funTextView;
    this.hungerIcon = hungerIcon;
    this.hungerLayout = hungerLayout;
    this.hungerProgressBar = hungerProgressBar;
    this.hungerTextView = hungerTextView;
    this.iconLeftGuideline = iconLeftGuideline;
    this.iconRightGuideline = iconRightGuideline;
    this.statusProgressBarBottom = statusProgressBarBottom;
    this.textBottomGuideline = textBottomGuideline;
    this.textTopGuideline = textTopGuideline;
    this.thirstIcon = thirstIcon;
    this.thirstLayout = thirstLayout;
    this.thirstLeftGuideline = thirstLeftGuideline;
    this.thirstProgressBar = thirstProgressBar;
    this.thirstRightGuideline = thirstRightGuideline;
    this.thirstTextView = thirstTextView;
  }

  public abstract void setStatusBarFragment(@Nullable StatusBarFragment statusBarFragment);

  @Nullable
  public StatusBarFragment getStatusBarFragment() {
    // Returns null if no fragment has been set since the binding was created.
    return mStatusBarFragment;
  }

  @NonNull
  public static FragmentStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same fixed layout id as every other inflate and bind path in this class, so all of
    // them must keep the id identical.
    return ViewDataBinding.<FragmentStatusbarBinding>inflateInternal(inflater, 2131492946, null, false, component);
  }

  @NonNull
  public static FragmentStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentStatusbarBinding>inflateInternal(inflater, 2131492946, root, attachToRoot, component);
  }

  public static FragmentStatusbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatusbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for the fixed layout id to this type.
    return (FragmentStatusbarBinding)bind(component, view, 2131492946);
  }
}
