/*
 * Declares the typed binding for the fragment_lives layout. It exposes its single RecyclerView,
 * livesView, and a bindable LivesFragment variable whose setter a concrete subclass implements.
 * The static inflate overloads inflate R.layout.fragment_lives, while bind wraps an existing view;
 * the forms without a component argument use DataBindingUtil's default component.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.fragments.LivesFragment;

public abstract class FragmentLivesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView livesView;

  /**
   * Stays null until setLivesFragment or setVariable stores a fragment.
   */
  @Bindable
  protected LivesFragment mLivesFragment;

  /**
   * The subclass passes the root view as livesView, so the RecyclerView is the whole layout.
   */
  public FragmentLivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView livesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livesView = livesView;
  }

  public abstract void setLivesFragment(@Nullable LivesFragment livesFragment);

  @Nullable
  public LivesFragment getLivesFragment() {
    return mLivesFragment;
  }

  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached.
    return ViewDataBinding.<FragmentLivesBinding>inflateInternal(inflater, R.layout.fragment_lives, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivesBinding>inflateInternal(inflater, R.layout.fragment_lives, root, attachToRoot, component);
  }

  public static FragmentLivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for R.layout.fragment_lives.
    return (FragmentLivesBinding)bind(component, view, R.layout.fragment_lives);
  }
}
