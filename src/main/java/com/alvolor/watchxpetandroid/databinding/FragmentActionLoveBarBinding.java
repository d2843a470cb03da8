/*
 * Declares typed handles for the views of the love action bar layout, with one final field per
 * view so callers reach them without findViewById. It also declares one bindable fragment
 * variable. The static inflate and bind methods load or attach R.layout.fragment_action_love_bar
 * through ViewDataBinding.inflateInternal or bind, and return the resulting binding cast to this
 * type. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Subclasses
 * supply the views through the constructor and implement setActionBarLoveFragment.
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
import com.alvolor.watchxpetandroid.fragments.ActionLoveBarFragment;

public abstract class FragmentActionLoveBarBinding extends ViewDataBinding {
    /**
     * Receives slot 0 from FragmentActionLoveBarBindingImpl, the layout's root view.
     */
    @NonNull
    public final ConstraintLayout actionBarLayout;
    @NonNull
    public final ConstraintLayout emptyLayoutLeft;
    @NonNull
    public final ConstraintLayout emptyLayoutRight;
    @NonNull
    public final ImageView loveActionImage;
    @NonNull
    public final ConstraintLayout loveActionLayout;
    @NonNull
    public final AnimatedProgressBar loveBar;
    @NonNull
    public final ImageView loveCircleImage;
    @NonNull
    public final KATextView loveCountText;
    @NonNull
    public final ConstraintLayout loveLayout;
    @NonNull
    public final Guideline loveRechargeBottom;
    @NonNull
    public final KATextView loveRechargeTime;
    @NonNull
    public final Guideline waterActionBottom;
    @NonNull
    public final Guideline waterActionImageBottom;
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
    /**
     * Protected so the subclass setter can assign it directly. It is null until
     * setActionBarLoveFragment is called.
     */
    @Bindable
    protected ActionLoveBarFragment mActionBarLoveFragment;

    /**
     * Views are stored exactly as passed, without checks. A subclass must pass them in this
     * parameter order, which is alphabetical by field name, or fields receive the wrong views.
     */
    public FragmentActionLoveBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout actionBarLayout, ConstraintLayout emptyLayoutLeft,
        ConstraintLayout emptyLayoutRight, ImageView loveActionImage,
        ConstraintLayout loveActionLayout, AnimatedProgressBar loveBar, ImageView loveCircleImage,
        KATextView loveCountText, ConstraintLayout loveLayout, Guideline loveRechargeBottom,
        KATextView loveRechargeTime, Guideline waterActionBottom, Guideline waterActionImageBottom,
        Guideline waterActionLeft, Guideline waterActionLeft2, Guideline waterActionRight,
        Guideline waterActionRight2, Guideline waterActionTextTop, Guideline waterActionTop) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks;
        // FragmentActionLoveBarBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.emptyLayoutLeft = emptyLayoutLeft;
        this.emptyLayoutRight = emptyLayoutRight;
        this.loveActionImage = loveActionImage;
        this.loveActionLayout = loveActionLayout;
        this.loveBar = loveBar;
        this.loveCircleImage = loveCircleImage;
        this.loveCountText = loveCountText;
        this.loveLayout = loveLayout;
        this.loveRechargeBottom = loveRechargeBottom;
        this.loveRechargeTime = loveRechargeTime;
        this.waterActionBottom = waterActionBottom;
        this.waterActionImageBottom = waterActionImageBottom;
        this.waterActionLeft = waterActionLeft;
        this.waterActionLeft2 = waterActionLeft2;
        this.waterActionRight = waterActionRight;
        this.waterActionRight2 = waterActionRight2;
        this.waterActionTextTop = waterActionTextTop;
        this.waterActionTop = waterActionTop;
    }

    /**
     * Implemented by FragmentActionLoveBarBindingImpl, which only stores the value in
     * mActionBarLoveFragment.
     */
    public abstract void setActionBarLoveFragment(@Nullable ActionLoveBarFragment actionBarLoveFragment);

    @Nullable
    public ActionLoveBarFragment getActionBarLoveFragment() {
        return mActionBarLoveFragment;
    }

    @NonNull
    public static FragmentActionLoveBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActionLoveBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and any container's layout params
        // are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentActionLoveBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentActionLoveBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_love_bar, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentActionLoveBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_action_love_bar and returns the binding for its root. The
        // cast relies on that layout producing this binding type.
        return (FragmentActionLoveBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_love_bar, root, attachToRoot, bindingComponent);
    }
    public static FragmentActionLoveBarBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentActionLoveBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_action_love_bar layout for the
        // returned binding to be this type.
        return (FragmentActionLoveBarBinding)bind(bindingComponent, view, R.layout.fragment_action_love_bar);
    }
}
