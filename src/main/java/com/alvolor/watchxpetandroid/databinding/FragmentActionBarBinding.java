/*
 * Exposes typed references to all 49 views with ids in the action bar layout and holds one
 * bindable ActionBarFragment variable. Apart from the top-level layout, the views form three
 * parallel sets, feed, play and water, and each set has the same sixteen members under its own
 * prefix. Those members include an action layout, an action image, a circle image, an
 * AnimatedProgressBar, count and recharge-time texts, and the guidelines that place them. Static
 * inflate and bind factories hand the layout to the data binding library, which builds the
 * concrete subclass and calls this constructor with the views in a fixed order. That subclass also
 * stores the fragment through setActionBarFragment.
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
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.ActionBarFragment;

public abstract class FragmentActionBarBinding extends ViewDataBinding {
  /**
   * Top-level ConstraintLayout of the bar, the one view outside the three sets.
   */
  @NonNull
  public final ConstraintLayout actionBarLayout;

  /**
   * The feed set starts here and runs through feedRechargeTime. Within each set, fields and
   * constructor parameters are in alphabetical order of name, so a member added to one set belongs
   * at the same sorted position in the other two.
   */
  @NonNull
  public final Guideline feedActionBottom;

  @NonNull
  public final ImageView feedActionImage;

  @NonNull
  public final Guideline feedActionImageBottom;

  @NonNull
  public final ConstraintLayout feedActionLayout;

  @NonNull
  public final Guideline feedActionLeft;

  @NonNull
  public final Guideline feedActionLeft2;

  @NonNull
  public final Guideline feedActionRight;

  @NonNull
  public final Guideline feedActionRight2;

  @NonNull
  public final Guideline feedActionTextTop;

  @NonNull
  public final Guideline feedActionTop;

  /**
   * Uses the custom AnimatedProgressBar rather than the platform ProgressBar. feedCountText and
   * feedRechargeTime in the same set are custom KATextView instances.
   */
  @NonNull
  public final AnimatedProgressBar feedBar;

  @NonNull
  public final ImageView feedCircleImage;

  @NonNull
  public final KATextView feedCountText;

  @NonNull
  public final ConstraintLayout feedLayout;

  @NonNull
  public final Guideline feedRechargeBottom;

  @NonNull
  public final KATextView feedRechargeTime;

  /**
   * Start of the play set, with the same sixteen members as the feed set.
   */
  @NonNull
  public final Guideline playActionBottom;

  @NonNull
  public final ImageView playActionImage;

  @NonNull
  public final Guideline playActionImageBottom;

  @NonNull
  public final ConstraintLayout playActionLayout;

  @NonNull
  public final Guideline playActionLeft;

  @NonNull
  public final Guideline playActionLeft2;

  @NonNull
  public final Guideline playActionRight;

  @NonNull
  public final Guideline playActionRight2;

  @NonNull
  public final Guideline playActionTextTop;

  @NonNull
  public final Guideline playActionTop;

  @NonNull
  public final AnimatedProgressBar playBar;

  @NonNull
  public final ImageView playCircleImage;

  @NonNull
  public final KATextView playCountText;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final Guideline playRechargeBottom;

  @NonNull
  public final KATextView playRechargeTime;

  /**
   * Start of the water set, again sixteen members, ending at waterRechargeTime.
   */
  @NonNull
  public final Guideline waterActionBottom;

  @NonNull
  public final ImageView waterActionImage;

  @NonNull
  public final Guideline waterActionImageBottom;

  @NonNull
  public final ConstraintLayout waterActionLayout;

  @NonNull
  public final Guideline waterActionLeft;

  @NonNull
  public final Guideline waterActionLeft2;

  @NonNull
  public final Guideline waterActionRight;

  @NonNull
  public final Guideline waterActionRight2;

  @NonNull
  public final Guideline waterActionTextTop;

  @NonNull
  public final Guideline waterActionTop;

  @NonNull
  public final AnimatedProgressBar waterBar;

  @NonNull
  public final ImageView waterCircleImage;

  @NonNull
  public final KATextView waterCountText;

  @NonNull
  public final ConstraintLayout waterLayout;

  @NonNull
  public final Guideline waterRechargeBottom;

  @NonNull
  public final KATextView waterRechargeTime;

  /**
   * Bindable so layout expressions can read it. It is null until the subclass's
   * setActionBarFragment stores a value, and getActionBarFragment returns it as is.
   */
  @Bindable
  protected ActionBarFragment mActionBarFragment;

  /**
   * Takes the 49 views by position, in the same alphabetical order as the fields, and the subclass
   * must pass its casts in exactly this order. Many neighbours share the Guideline type, so a
   * misordered argument compiles but wires the wrong view. _localFieldCount goes to
   * ViewDataBinding for its observable-field bookkeeping.
   */
  public FragmentActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBarLayout, Guideline feedActionBottom, ImageView feedActionImage,
      Guideline feedActionImageBottom, ConstraintLayout feedActionLayout, Guideline feedActionLeft,
      Guideline feedActionLeft2, Guideline feedActionRight, Guideline feedActionRight2,
      Guideline feedActionTextTop, Guideline feedActionTop, AnimatedProgressBar feedBar,
      ImageView feedCircleImage, KATextView feedCountText, ConstraintLayout feedLayout,
      Guideline feedRechargeBottom, KATextView feedRechargeTime, Guideline playActionBottom,
      ImageView playActionImage, Guideline playActionImageBottom, ConstraintLayout playActionLayout,
      Guideline playActionLeft, Guideline playActionLeft2, Guideline playActionRight,
      Guideline playActionRight2, Guideline playActionTextTop, Guideline playActionTop,
      AnimatedProgressBar playBar, ImageView playCircleImage, KATextView playCountText,
      ConstraintLayout playLayout, Guideline playRechargeBottom, KATextView playRechargeTime,
      Guideline waterActionBottom, ImageView waterActionImage, Guideline waterActionImageBottom,
      ConstraintLayout waterActionLayout, Guideline waterActionLeft, Guideline waterActionLeft2,
      Guideline waterActionRight, Guideline waterActionRight2, Guideline waterActionTextTop,
      Guideline waterActionTop, AnimatedProgressBar waterBar, ImageView waterCircleImage,
      KATextView waterCountText, ConstraintLayout waterLayout, Guideline waterRechargeBottom,
      KATextView waterRechargeTime) {
    // The base constructor must run first. The assignments below only copy the references and
    // check none of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.feedActionBottom = feedActionBottom;
    this.feedActionImage = feedActionImage;
    this.feedActionImageBottom = feedActionImageBottom;
    this.feedActionLayout = feedActionLayout;
    this.feedActionLeft = feedActionLeft;
    this.feedActionLeft2 = feedActionLeft2;
    this.feedActionRight = feedActionRight;
    this.feedActionRight2 = feedActionRight2;
    this.feedActionTextTop = feedActionTextTop;
    this.feedActionTop = feedActionTop;
    this.feedBar = feedBar;
    this.feedCircleImage = feedCircleImage;
    this.feedCountText = feedCountText;
    this.feedLayout = feedLayout;
    this.feedRechargeBottom = feedRechargeBottom;
    this.feedRechargeTime = feedRechargeTime;
    this.playActionBottom = playActionBottom;
    this.playActionImage = playActionImage;
    this.playActionImageBottom = playActionImageBottom;
    this.playActionLayout = playActionLayout;
    this.playActionLeft = playActionLeft;
    this.playActionLeft2 = playActionLeft2;
    this.playActionRight = playActionRight;
    this.playActionRight2 = playActionRight2;
    this.playActionTextTop = playActionTextTop;
    this.playActionTop = playActionTop;
    this.playBar = playBar;
    this.playCircleImage = playCircleImage;
    this.playCountText = playCountText;
    this.playLayout = playLayout;
    this.playRechargeBottom = playRechargeBottom;
    this.playRechargeTime = playRechargeTime;
    this.waterActionBottom = waterActionBottom;
    this.waterActionImage = waterActionImage;
    this.waterActionImageBottom = waterActionImageBottom;
    this.waterActionLayout = waterActionLayout;
    this.waterActionLeft = waterActionLeft;
    this.waterActionLeft2 = waterActionLeft2;
    this.waterActionRight = waterActionRight;
    this.waterActionRight2 = waterActionRight2;
    this.waterActionTextTop = waterActionTextTop;
    this.waterActionTop = waterActionTop;
    this.waterBar = waterBar;
    this.waterCircleImage = waterCircleImage;
    this.waterCountText = waterCountText;
    this.waterLayout = waterLayout;
    this.waterRechargeBottom = waterRechargeBottom;
    this.waterRechargeTime = waterRechargeTime;
  }

  /**
   * Abstract so the concrete binding decides how storing the fragment affects its dirty flags and
   * rebinding.
   */
  public abstract void setActionBarFragment(@Nullable ActionBarFragment actionBarFragment);

  @Nullable
  public ActionBarFragment getActionBarFragment() {
    return mActionBarFragment;
  }

  @NonNull
  public static FragmentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, with the default component,
    // which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns its binding. The cast succeeds because the
    // binding built for this layout extends this class.
    return (FragmentActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the returned root is not attached to any
    // container.
    return (FragmentActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_bar, null, false, component);
  }

  public static FragmentActionBarBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view against this layout's id, then narrows it to this
    // type.
    return (FragmentActionBarBinding)bind(component, view, R.layout.fragment_action_bar);
  }
}
