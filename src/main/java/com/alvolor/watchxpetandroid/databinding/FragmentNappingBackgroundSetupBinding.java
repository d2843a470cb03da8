/*
 * Gives typed access to the views of the fragment_napping_background_setup layout and holds one
 * bindable fragment reference. There are two ways to get an instance: inflate the layout through
 * the inflate overloads, or wrap a view that is already inflated through bind. Both paths go
 * through ViewDataBinding with the layout id, and the concrete subclass fills the view fields in
 * its constructor. The non-deprecated overloads only supply DataBindingUtil's default component
 * and delegate to the deprecated ones, which take the component explicitly.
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
import com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment;

public abstract class FragmentNappingBackgroundSetupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView backgroundSetupRecyclerView;

  @NonNull
  public final ConstraintLayout napLayout;

  @NonNull
  public final KATextView nappingSubtitleTextView;

  @NonNull
  public final Guideline recyclerViewGuidelineBot;

  @NonNull
  public final Guideline recyclerViewGuidelineTop;

  @NonNull
  public final Guideline sessionLengthTextGuidelineBot;

  @NonNull
  public final Guideline sessionLengthTextGuidelineTop;

  /**
   * Only the subclass setter writes this and the getter reads it back. It starts as null, and no
   * code in these classes copies it into any view.
   */
  @Bindable
  protected NappingBackgroundSetupFragment mNappingBackgroundSetupFragment;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding. The subclass decides which mapped view goes into which parameter.
   */
  public FragmentNappingBackgroundSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView backgroundSetupRecyclerView, ConstraintLayout napLayout,
      KATextView nappingSubtitleTextView, Guideline recyclerViewGuidelineBot,
      Guideline recyclerViewGuidelineTop, Guideline sessionLengthTextGuidelineBot,
      Guideline sessionLengthTextGuidelineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSetupRecyclerView = backgroundSetupRecyclerView;
    this.napLayout = napLayout;
    this.nappingSubtitleTextView = nappingSubtitleTextView;
    this.recyclerViewGuidelineBot = recyclerViewGuidelineBot;
    this.recyclerViewGuidelineTop = recyclerViewGuidelineTop;
    this.sessionLengthTextGuidelineBot = sessionLengthTextGuidelineBot;
    this.sessionLengthTextGuidelineTop = sessionLengthTextGuidelineTop;
  }

  public abstract void setNappingBackgroundSetupFragment(
      @Nullable NappingBackgroundSetupFragment nappingBackgroundSetupFragment);

  /**
   * Returns null until a fragment has been set, or after null has been set explicitly.
   */
  @Nullable
  public NappingBackgroundSetupFragment getNappingBackgroundSetupFragment() {
    return mNappingBackgroundSetupFragment;
  }

  /**
   * Same as the four-argument overload using the default component; with attachToRoot true, the
   * inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentNappingBackgroundSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNappingBackgroundSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNappingBackgroundSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNappingBackgroundSetupBinding>inflateInternal(inflater, R.layout.fragment_napping_background_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNappingBackgroundSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNappingBackgroundSetupBinding>inflateInternal(inflater, R.layout.fragment_napping_background_setup, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout, using the default component.
   */
  public static FragmentNappingBackgroundSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNappingBackgroundSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentNappingBackgroundSetupBinding)bind(component, view, R.layout.fragment_napping_background_setup);
  }
}
