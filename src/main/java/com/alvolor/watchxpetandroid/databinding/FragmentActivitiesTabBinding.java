/*
 * Declares typed handles for the activities tab layout: a list RecyclerView, a back button, a
 * title text view, two overlay images, and the guidelines that position them. One bindable field
 * holds an ActivityListFragment. The static inflate and bind methods load or attach
 * R.layout.fragment_activities_tab through ViewDataBinding and return the result cast to this
 * type, substituting DataBindingUtil.getDefaultComponent() when no component is given. A subclass
 * passes the views to the constructor and implements setFragmentActivitiesTab.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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
import com.alvolor.watchxpetandroid.fragments.ActivityListFragment;

public abstract class FragmentActivitiesTabBinding extends ViewDataBinding {
    /**
     * Nothing here sets an adapter or layout manager, so the list shows no items until a caller
     * attaches them.
     */
    @NonNull
    public final RecyclerView activityListRecyclerView;
    @NonNull
    public final Guideline activityListRecyclerViewTop;
    @NonNull
    public final Guideline adsBannerViewFragmentTopGuideline;
    /**
     * No click listener is attached by this class.
     */
    @NonNull
    public final Button backButton;
    @NonNull
    public final Guideline backButtonBottomGuideline;
    @NonNull
    public final Guideline backButtonLeftGuideline;
    @NonNull
    public final Guideline backButtonRightGuideline;
    @NonNull
    public final Guideline backButtonTopGuideline;
    @NonNull
    public final Guideline headerTextViewBottomGuideline;
    @NonNull
    public final Guideline headerTextViewLeftGuideline;
    @NonNull
    public final Guideline headerTextViewRightGuideline;
    @NonNull
    public final Guideline headerTextViewTopGuideline;
    @NonNull
    public final ImageView lifestyleSelectionBackground;
    @NonNull
    public final ConstraintLayout lifestyleSelectionLayout;
    @NonNull
    public final KATextView lifestyleTitleTextView;
    @NonNull
    public final Guideline menuBarTop;
    @NonNull
    public final ImageView selectionMenuOverlay;
    @NonNull
    public final Guideline selectionMenuOverlayBotGuideline;
    /**
     * Null until setFragmentActivitiesTab stores a value; getFragmentActivitiesTab returns it
     * unchanged.
     */
    @Bindable
    protected ActivityListFragment mFragmentActivitiesTab;

    /**
     * Parameters are alphabetical by field name. A subclass must pass its views in exactly this
     * order, because each is stored into the field at the same position.
     */
    public FragmentActivitiesTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView activityListRecyclerView, Guideline activityListRecyclerViewTop,
        Guideline adsBannerViewFragmentTopGuideline, Button backButton,
        Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
        Guideline backButtonRightGuideline, Guideline backButtonTopGuideline,
        Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
        Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline,
        ImageView lifestyleSelectionBackground, ConstraintLayout lifestyleSelectionLayout,
        KATextView lifestyleTitleTextView, Guideline menuBarTop, ImageView selectionMenuOverlay,
        Guideline selectionMenuOverlayBotGuideline) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityListRecyclerView = activityListRecyclerView;
        this.activityListRecyclerViewTop = activityListRecyclerViewTop;
        this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
        this.backButton = backButton;
        this.backButtonBottomGuideline = backButtonBottomGuideline;
        this.backButtonLeftGuideline = backButtonLeftGuideline;
        this.backButtonRightGuideline = backButtonRightGuideline;
        this.backButtonTopGuideline = backButtonTopGuideline;
        this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
        this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
        this.headerTextViewRightGuideline = headerTextViewRightGuideline;
        this.headerTextViewTopGuideline = headerTextViewTopGuideline;
        this.lifestyleSelectionBackground = lifestyleSelectionBackground;
        this.lifestyleSelectionLayout = lifestyleSelectionLayout;
        this.lifestyleTitleTextView = lifestyleTitleTextView;
        this.menuBarTop = menuBarTop;
        this.selectionMenuOverlay = selectionMenuOverlay;
        this.selectionMenuOverlayBotGuideline = selectionMenuOverlayBotGuideline;
    }

    /**
     * Left to a subclass, which decides whether setting the fragment also schedules a rebind.
     */
    public abstract void setFragmentActivitiesTab(@Nullable ActivityListFragment fragmentActivitiesTab);

    @Nullable
    public ActivityListFragment getFragmentActivitiesTab() {
        return mFragmentActivitiesTab;
    }

    @NonNull
    public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and a container's layout params are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_activities_tab with no parent and returns the
        // binding for its root.
        return (FragmentActivitiesTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activities_tab, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentActivitiesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; the returned binding still
        // refers to the layout's own root view.
        return (FragmentActivitiesTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activities_tab, root, attachToRoot, bindingComponent);
    }
    public static FragmentActivitiesTabBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentActivitiesTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_activities_tab layout for the cast to this type
        // to hold.
        return (FragmentActivitiesTabBinding)bind(bindingComponent, view, R.layout.fragment_activities_tab);
    }
}
