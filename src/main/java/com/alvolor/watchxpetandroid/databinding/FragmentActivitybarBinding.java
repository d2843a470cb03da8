/*
 * Abstract binding for the fragment_activitybar layout that exposes one typed, final reference per
 * view plus the bound ActivityBarFragment. The views form three parallel groups, feed, water and
 * play, of 15 members each, along with a parent ConstraintLayout and a bottom guideline, 47 in
 * all. A subclass supplies the views through the constructor in a fixed order and implements the
 * setter. Callers get an instance from the static inflate overloads, which create the views from
 * the layout, or from bind, which wraps views already inflated. Each of these goes through
 * ViewDataBinding, using the default component unless one is passed in.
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
import com.alvolor.watchxpetandroid.fragments.ActivityBarFragment;

public abstract class FragmentActivitybarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityBarParentConstraintLayout;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Feed group: two ImageViews, a layout and a tap box, number, text and recharge-time
   * KATextViews, and eight Guidelines. The play and water groups repeat these same 15 members
   * under the same suffixes.
   */
  @NonNull
  public final ImageView feedActionCircle;

  @NonNull
  public final ImageView feedActionIcon;

  @NonNull
  public final Guideline feedActionIconLeft;

  @NonNull
  public final Guideline feedActionIconRight;

  @NonNull
  public final ConstraintLayout feedActionLayout;

  @NonNull
  public final KATextView feedActionNumber;

  @NonNull
  public final ConstraintLayout feedActionTapBox;

  @NonNull
  public final KATextView feedActionText;

  @NonNull
  public final Guideline feedCircleBottom;

  @NonNull
  public final Guideline feedCircleLeft;

  @NonNull
  public final Guideline feedCircleRight;

  @NonNull
  public final Guideline feedCircleTop;

  @NonNull
  public final KATextView feedRechargeTime;

  @NonNull
  public final Guideline feedTapLeft;

  @NonNull
  public final Guideline feedTapRight;

  /**
   * Play group, with the same 15 members and types as the feed group.
   */
  @NonNull
  public final ImageView playActionCircle;

  @NonNull
  public final ImageView playActionIcon;

  @NonNull
  public final Guideline playActionIconLeft;

  @NonNull
  public final Guideline playActionIconRight;

  @NonNull
  public final ConstraintLayout playActionLayout;

  @NonNull
  public final KATextView playActionNumber;

  @NonNull
  public final ConstraintLayout playActionTapBox;

  @NonNull
  public final KATextView playActionText;

  @NonNull
  public final Guideline playCircleBottom;

  @NonNull
  public final Guideline playCircleLeft;

  @NonNull
  public final Guideline playCircleRight;

  @NonNull
  public final Guideline playCircleTop;

  @NonNull
  public final KATextView playRechargeTime;

  @NonNull
  public final Guideline playTapLeft;

  @NonNull
  public final Guideline playTapRight;

  /**
   * Water group, shaped like feed and play. Keeping the groups alike means changing all three
   * field lists, the constructor parameters and the assignments together.
   */
  @NonNull
  public final ImageView waterActionCircle;

  @NonNull
  public final ImageView waterActionIcon;

  @NonNull
  public final Guideline waterActionIconLeft;

  @NonNull
  public final Guideline waterActionIconRight;

  @NonNull
  public final ConstraintLayout waterActionLayout;

  @NonNull
  public final KATextView waterActionNumber;

  @NonNull
  public final ConstraintLayout waterActionTapBox;

  @NonNull
  public final KATextView waterActionText;

  @NonNull
  public final Guideline waterCircleBottom;

  @NonNull
  public final Guideline waterCircleLeft;

  @NonNull
  public final Guideline waterCircleRight;

  @NonNull
  public final Guideline waterCircleTop;

  @NonNull
  public final KATextView waterRechargeTime;

  @NonNull
  public final Guideline waterTapLeft;

  @NonNull
  public final Guideline waterTapRight;

  @Bindable
  protected ActivityBarFragment mActivityBarFragment;

  /**
   * Parameters follow field order, alphabetical by name, and a subclass must pass views in exactly
   * this order. Many are Guidelines, so swapping two of them still compiles but wires the wrong
   * view. _localFieldCount is the number of observable fields the subclass watches.
   */
  public FragmentActivitybarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityBarParentConstraintLayout, Guideline bottomGuideline,
      ImageView feedActionCircle, ImageView feedActionIcon, Guideline feedActionIconLeft,
      Guideline feedActionIconRight, ConstraintLayout feedActionLayout, KATextView feedActionNumber,
      ConstraintLayout feedActionTapBox, KATextView feedActionText, Guideline feedCircleBottom,
      Guideline feedCircleLeft, Guideline feedCircleRight, Guideline feedCircleTop,
      KATextView feedRechargeTime, Guideline feedTapLeft, Guideline feedTapRight,
      ImageView playActionCircle, ImageView playActionIcon, Guideline playActionIconLeft,
      Guideline playActionIconRight, ConstraintLayout playActionLayout,
      KATextView playActionNumber, ConstraintLayout playActionTapBox, KATextView playActionText,
      Guideline playCircleBottom, Guideline playCircleLeft, Guideline playCircleRight,
      Guideline playCircleTop, KATextView playRechargeTime, Guideline playTapLeft,
      Guideline playTapRight, ImageView waterActionCircle, ImageView waterActionIcon,
      Guideline waterActionIconLeft, Guideline waterActionIconRight,
      ConstraintLayout waterActionLayout, KATextView waterActionNumber,
      ConstraintLayout waterActionTapBox, KATextView waterActionText, Guideline waterCircleBottom,
      Guideline waterCircleLeft, Guideline waterCircleRight, Guideline waterCircleTop,
      KATextView waterRechargeTime, Guideline waterTapLeft, Guideline waterTapRight) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order here has no effect; only the parameter positions above decide which view
    // lands in which field.
    this.activityBarParentConstraintLayout = activityBarParentConstraintLayout;
    this.bottomGuideline = bottomGuideline;
    this.feedActionCircle = feedActionCircle;
    this.feedActionIcon = feedActionIcon;
    this.feedActionIconLeft = feedActionIconLeft;
    this.feedActionIconRight = feedActionIconRight;
    this.feedActionLayout = feedActionLayout;
    this.feedActionNumber = feedActionNumber;
    this.feedActionTapBox = feedActionTapBox;
    this.feedActionText = feedActionText;
    this.feedCircleBottom = feedCircleBottom;
    this.feedCircleLeft = feedCircleLeft;
    this.feedCircleRight = feedCircleRight;
    this.feedCircleTop = feedCircleTop;
    this.feedRechargeTime = feedRechargeTime;
    this.feedTapLeft = feedTapLeft;
    this.feedTapRight = feedTapRight;
    this.playActionCircle = playActionCircle;
    this.playActionIcon = playActionIcon;
    this.playActionIconLeft = playActionIconLeft;
    this.playActionIconRight = playActionIconRight;
    this.playActionLayout = playActionLayout;
    this.playActionNumber = playActionNumber;
    this.playActionTapBox = playActionTapBox;
    this.playActionText = playActionText;
    this.playCircleBottom = playCircleBottom;
    this.playCircleLeft = playCircleLeft;
    this.playCircleRight = playCircleRight;
    this.playCircleTop = playCircleTop;
    this.playRechargeTime = playRechargeTime;
    this.playTapLeft = playTapLeft;
    this.playTapRight = playTapRight;
    this.waterActionCircle = waterActionCircle;
    this.waterActionIcon = waterActionIcon;
    this.waterActionIconLeft = waterActionIconLeft;
    this.waterActionIconRight = waterActionIconRight;
    this.waterActionLayout = waterActionLayout;
    this.waterActionNumber = waterActionNumber;
    this.waterActionTapBox = waterActionTapBox;
    this.waterActionText = waterActionText;
    this.waterCircleBottom = waterCircleBottom;
    this.waterCircleLeft = waterCircleLeft;
    this.waterCircleRight = waterCircleRight;
    this.waterCircleTop = waterCircleTop;
    this.waterRechargeTime = waterRechargeTime;
    this.waterTapLeft = waterTapLeft;
    this.waterTapRight = waterTapRight;
  }

  /**
   * Each implementation decides whether assigning the fragment also schedules a rebind.
   */
  public abstract void setActivityBarFragment(@Nullable ActivityBarFragment activityBarFragment);

  @Nullable
  public ActivityBarFragment getActivityBarFragment() {
    // Returns null until a fragment is set, or after the setter is called with null.
    return mActivityBarFragment;
  }

  @NonNull
  public static FragmentActivitybarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app's default DataBindingComponent. When
    // attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivitybarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached to anything. The component
    // may be null.
    return ViewDataBinding.<FragmentActivitybarBinding>inflateInternal(inflater, R.layout.fragment_activitybar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentActivitybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates fragment_activitybar and returns
    // the binding created for that layout id.
    return ViewDataBinding.<FragmentActivitybarBinding>inflateInternal(inflater, R.layout.fragment_activitybar, root, attachToRoot, component);
  }

  public static FragmentActivitybarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_activitybar instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitybarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_activitybar; the layout id is passed so the
    // library builds the binding for that layout.
    return (FragmentActivitybarBinding)bind(component, view, R.layout.fragment_activitybar);
  }
}
