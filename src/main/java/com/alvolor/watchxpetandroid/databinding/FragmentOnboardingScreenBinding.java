/*
 * Holds typed references to the onboarding layout's views and one bindable
 * OnboardingScreenFragment reference, so callers reach views through fields instead of lookups by
 * id. The static inflate methods build the view tree from R.layout.fragment_onboarding_screen, and
 * the bind methods wrap a view that is already inflated. Both paths go through ViewDataBinding,
 * which creates the concrete subclass, and that subclass fills the fields through this
 * constructor. The fragment reference is written by the subclass setter and read back through
 * getOnboardingScreenFragment.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.OnboardingScreenFragment;

public abstract class FragmentOnboardingScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton onboardingButton1;

  @NonNull
  public final KATextView onboardingButton1Text;

  @NonNull
  public final ImageButton onboardingButton2;

  @NonNull
  public final KATextView onboardingButton2Text;

  @NonNull
  public final Guideline onboardingButtonsBottom;

  @NonNull
  public final Guideline onboardingButtonsTop;

  @NonNull
  public final ConstraintLayout onboardingLayout;

  @NonNull
  public final Guideline onboardingLeftMargin0;

  @NonNull
  public final Guideline onboardingLeftMargin1;

  @NonNull
  public final Guideline onboardingLeftMargin2;

  @NonNull
  public final Guideline onboardingRightMargin0;

  @NonNull
  public final Guideline onboardingRightMargin1;

  @NonNull
  public final Guideline onboardingRightMargin2;

  @NonNull
  public final KATextView onboardingText;

  @NonNull
  public final Guideline onboardingTextBottom;

  @NonNull
  public final Guideline onboardingTextTop;

  @Bindable
  protected OnboardingScreenFragment mOnboardingScreenFragment;

  /**
   * Receives views already found in the inflated tree and keeps them in final fields. The argument
   * order must match the order the subclass passes them in. Many arguments share the type
   * Guideline or KATextView, so a swap would still compile but point a field at the wrong view.
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  public FragmentOnboardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton onboardingButton1, KATextView onboardingButton1Text, ImageButton onboardingButton2,
      KATextView onboardingButton2Text, Guideline onboardingButtonsBottom, Guideline onboardingButtonsTop,
      ConstraintLayout onboardingLayout, Guideline onboardingLeftMargin0, Guideline onboardingLeftMargin1,
      Guideline onboardingLeftMargin2, Guideline onboardingRightMargin0, Guideline onboardingRightMargin1,
      Guideline onboardingRightMargin2, KATextView onboardingText, Guideline onboardingTextBottom,
      Guideline onboardingTextTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingButton1 = onboardingButton1;
    this.onboardingButton1Text = onboardingButton1Text;
    this.onboardingButton2 = onboardingButton2;
    this.onboardingButton2Text = onboardingButton2Text;
    this.onboardingButtonsBottom = onboardingButtonsBottom;
    this.onboardingButtonsTop = onboardingButtonsTop;
    this.onboardingLayout = onboardingLayout;
    this.onboardingLeftMargin0 = onboardingLeftMargin0;
    this.onboardingLeftMargin1 = onboardingLeftMargin1;
    this.onboardingLeftMargin2 = onboardingLeftMargin2;
    this.onboardingRightMargin0 = onboardingRightMargin0;
    this.onboardingRightMargin1 = onboardingRightMargin1;
    this.onboardingRightMargin2 = onboardingRightMargin2;
    this.onboardingText = onboardingText;
    this.onboardingTextBottom = onboardingTextBottom;
    this.onboardingTextTop = onboardingTextTop;
  }

  /**
   * The subclass keeps the value in mOnboardingScreenFragment. Passing null clears the reference.
   */
  public abstract void setOnboardingScreenFragment(
      @Nullable OnboardingScreenFragment onboardingScreenFragment);

  @Nullable
  public OnboardingScreenFragment getOnboardingScreenFragment() {
    // Returns null until the setter has been called, and after that the last value stored.
    return mOnboardingScreenFragment;
  }

  @NonNull
  public static FragmentOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself. This is the usual case in a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast to FragmentOnboardingScreenBinding holds only because the layout id passed here is
    // this screen's layout.
    return ViewDataBinding.<FragmentOnboardingScreenBinding>inflateInternal(inflater, R.layout.fragment_onboarding_screen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingScreenBinding>inflateInternal(inflater, R.layout.fragment_onboarding_screen, root, attachToRoot, component);
  }

  public static FragmentOnboardingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated. The cast assumes the
    // view's tree came from fragment_onboarding_screen.
    return (FragmentOnboardingScreenBinding)bind(component, view, R.layout.fragment_onboarding_screen);
  }
}
