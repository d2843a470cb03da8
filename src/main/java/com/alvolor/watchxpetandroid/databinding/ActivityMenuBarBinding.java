/*
 * Declares the typed references for the menu bar activity layout and one layout variable,
 * baseActivity. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind
 * activity_menu_bar. Unlike the meditation bindings, the commercial break here is held as a
 * ViewStubProxy rather than a binding. The setter for baseActivity is abstract, so a concrete
 * subclass supplies it.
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
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

public abstract class ActivityMenuBarBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerBG;

  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Wraps a ViewStub, so the commercial-break views exist only after the stub is inflated; until
   * then only the proxy is available.
   */
  @NonNull
  public final ViewStubProxy commercialBreakStub;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View include;

  @NonNull
  public final Guideline menuBarBottom;

  @NonNull
  public final Guideline menuBarTop;

  @Bindable
  protected BaseActivity mBaseActivity;

  /**
   * Stores each view argument unchanged. baseActivity is not a parameter, so it starts null.
   */
  public ActivityMenuBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageView backgroundImage, ImageView bannerBG, ConstraintLayout baseLayout,
      ViewStubProxy commercialBreakStub, FragmentContainerView fragmentContainer, View include,
      Guideline menuBarBottom, Guideline menuBarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backgroundImage = backgroundImage;
    this.bannerBG = bannerBG;
    this.baseLayout = baseLayout;
    this.commercialBreakStub = commercialBreakStub;
    this.fragmentContainer = fragmentContainer;
    this.include = include;
    this.menuBarBottom = menuBarBottom;
    this.menuBarTop = menuBarTop;
  }

  @NonNull
  public static ActivityMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, whose layout params it then uses.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuBarBinding>inflateInternal(inflater, R.layout.activity_menu_bar, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityMenuBarBinding>inflateInternal(inflater, R.layout.activity_menu_bar, null, false, component);
  }

  public static ActivityMenuBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_menu_bar layout; the layout id selects the
    // concrete binding class.
    return (ActivityMenuBarBinding)bind(component, view, R.layout.activity_menu_bar);
  }

  /**
   * Gets the baseActivity.
   */
  @Nullable
  public BaseActivity getBaseActivity() {
    // Returns the field as it is, which is null until a setter has assigned it.
    return mBaseActivity;
  }

  /**
   * Sets the baseActivity.
   */
  public abstract void setBaseActivity(@Nullable BaseActivity baseActivity);
}
