/*
 * Holds typed references to the views of the activity_wildpaw_loading layout: guidelines,
 * constraint layouts, image views, the back button, KATextView labels and a plain View named
 * include. Callers get an instance only through the static factories. inflate builds a new view
 * tree from the layout, and bind wraps a tree that is already inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads that take one. The class is abstract, and ActivityWildpawLoadingBindingImpl supplies
 * the views it finds in the tree to the constructor, which stores each in a final field.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class ActivityWildpawLoadingBinding extends ViewDataBinding {
    @NonNull
    public final Guideline adsBannerViewFragmentBottomGuideline;
    @NonNull
    public final Guideline adsBannerViewFragmentTopGuideline;
    @NonNull
    public final ConstraintLayout aiPetConstraintLayout;
    @NonNull
    public final ConstraintLayout aiPetLayout;
    @NonNull
    public final Guideline aiPetLayoutBot;
    @NonNull
    public final Guideline aiPetLayoutMiddle;
    @NonNull
    public final Guideline aiPetLayoutTop;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Guideline backButtonBottomGuideline;
    @NonNull
    public final Guideline backButtonLeftGuideline;
    @NonNull
    public final Guideline backButtonTopGuideline;
    @NonNull
    public final Guideline backgroundLeftGuide;
    @NonNull
    public final Guideline backgroundRightGuide;
    @NonNull
    public final ImageView bannerBG;
    /**
     * Typed only as View, so any code that needs a more specific API on this view must cast it
     * first.
     */
    @NonNull
    public final View include;
    @NonNull
    public final ImageView pet1Image;
    @NonNull
    public final ConstraintLayout pet1Layout;
    @NonNull
    public final Guideline pet1LayoutGuidelineBot;
    @NonNull
    public final Guideline pet1LayoutGuidelineTop;
    @NonNull
    public final KATextView pet1Text;
    @NonNull
    public final ImageView pet2Image;
    @NonNull
    public final ConstraintLayout pet2Layout;
    @NonNull
    public final Guideline pet2LayoutLeft;
    @NonNull
    public final KATextView pet2Text;
    @NonNull
    public final ImageView pet3Image;
    @NonNull
    public final ConstraintLayout pet3Layout;
    @NonNull
    public final KATextView pet3Text;
    @NonNull
    public final ImageView pet4Image;
    @NonNull
    public final ConstraintLayout pet4Layout;
    @NonNull
    public final Guideline pet4LayoutRight;
    @NonNull
    public final KATextView pet4Text;
    @NonNull
    public final Guideline tableGuidelineBot;
    @NonNull
    public final Guideline tableGuidelineLeft;
    @NonNull
    public final Guideline tableGuidelineRight;
    @NonNull
    public final Guideline tableGuidelineTop;
    @NonNull
    public final ImageView tableImage;
    @NonNull
    public final KATextView waitText;
    @NonNull
    public final Guideline waitTextGuidelineBot;
    @NonNull
    public final Guideline waitTextGuidelineLeft;
    @NonNull
    public final Guideline waitTextGuidelineRight;
    @NonNull
    public final Guideline waitTextGuidelineTop;
    @NonNull
    public final ConstraintLayout waitTextLayout;
    @NonNull
    public final Guideline waitTextLayoutGuidelineBot;
    @NonNull
    public final Guideline waitTextLayoutGuidelineTop;
    @NonNull
    public final ImageView wildPawLoadingBackground;
    @NonNull
    public final ConstraintLayout wildPawLoadingParentConstraintLayout;

    /**
     * Arguments are matched purely by position, in the same order as the field declarations. Many
     * neighbouring parameters share the type Guideline or ConstraintLayout, so swapping two of
     * them still compiles but wires the wrong view to a field. _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the Impl subclass passes 0.
     */
    public ActivityWildpawLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
                                            ConstraintLayout aiPetConstraintLayout, ConstraintLayout aiPetLayout, Guideline aiPetLayoutBot,
                                            Guideline aiPetLayoutMiddle, Guideline aiPetLayoutTop, ImageButton backButton,
                                            Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline, Guideline backButtonTopGuideline,
                                            Guideline backgroundLeftGuide, Guideline backgroundRightGuide, ImageView bannerBG, View include,
                                            ImageView pet1Image, ConstraintLayout pet1Layout, Guideline pet1LayoutGuidelineBot,
                                            Guideline pet1LayoutGuidelineTop, KATextView pet1Text, ImageView pet2Image,
                                            ConstraintLayout pet2Layout, Guideline pet2LayoutLeft, KATextView pet2Text,
                                            ImageView pet3Image, ConstraintLayout pet3Layout, KATextView pet3Text,
                                            ImageView pet4Image, ConstraintLayout pet4Layout, Guideline pet4LayoutRight,
                                            KATextView pet4Text, Guideline tableGuidelineBot, Guideline tableGuidelineLeft,
                                            Guideline tableGuidelineRight, Guideline tableGuidelineTop, ImageView tableImage,
                                            KATextView waitText, Guideline waitTextGuidelineBot, Guideline waitTextGuidelineLeft,
                                            Guideline waitTextGuidelineRight, Guideline waitTextGuidelineTop, ConstraintLayout waitTextLayout,
                                            Guideline waitTextLayoutGuidelineBot, Guideline waitTextLayoutGuidelineTop,
                                            ImageView wildPawLoadingBackground, ConstraintLayout wildPawLoadingParentConstraintLayout) {
        // Must run before the field assignments; it records the binding component, the root view
        // and the field count in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
        this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
        this.aiPetConstraintLayout = aiPetConstraintLayout;
        this.aiPetLayout = aiPetLayout;
        this.aiPetLayoutBot = aiPetLayoutBot;
        this.aiPetLayoutMiddle = aiPetLayoutMiddle;
        this.aiPetLayoutTop = aiPetLayoutTop;
        this.backButton = backButton;
        this.backButtonBottomGuideline = backButtonBottomGuideline;
        this.backButtonLeftGuideline = backButtonLeftGuideline;
        this.backButtonTopGuideline = backButtonTopGuideline;
        this.backgroundLeftGuide = backgroundLeftGuide;
        this.backgroundRightGuide = backgroundRightGuide;
        this.bannerBG = bannerBG;
        this.include = include;
        this.pet1Image = pet1Image;
        this.pet1Layout = pet1Layout;
        this.pet1LayoutGuidelineBot = pet1LayoutGuidelineBot;
        this.pet1LayoutGuidelineTop = pet1LayoutGuidelineTop;
        this.pet1Text = pet1Text;
        this.pet2Image = pet2Image;
        this.pet2Layout = pet2Layout;
        this.pet2LayoutLeft = pet2LayoutLeft;
        this.pet2Text = pet2Text;
        this.pet3Image = pet3Image;
        this.pet3Layout = pet3Layout;
        this.pet3Text = pet3Text;
        this.pet4Image = pet4Image;
        this.pet4Layout = pet4Layout;
        this.pet4LayoutRight = pet4LayoutRight;
        this.pet4Text = pet4Text;
        this.tableGuidelineBot = tableGuidelineBot;
        this.tableGuidelineLeft = tableGuidelineLeft;
        this.tableGuidelineRight = tableGuidelineRight;
        this.tableGuidelineTop = tableGuidelineTop;
        this.tableImage = tableImage;
        this.waitText = waitText;
        this.waitTextGuidelineBot = waitTextGuidelineBot;
        this.waitTextGuidelineLeft = waitTextGuidelineLeft;
        this.waitTextGuidelineRight = waitTextGuidelineRight;
        this.waitTextGuidelineTop = waitTextGuidelineTop;
        this.waitTextLayout = waitTextLayout;
        this.waitTextLayoutGuidelineBot = waitTextLayoutGuidelineBot;
        this.waitTextLayoutGuidelineTop = waitTextLayoutGuidelineTop;
        this.wildPawLoadingBackground = wildPawLoadingBackground;
        this.wildPawLoadingParentConstraintLayout = wildPawLoadingParentConstraintLayout;
    }

    /**
     * Follows LayoutInflater semantics: when attachToRoot is true and root is non-null, the new
     * tree is added to root; root may be null, in which case nothing is attached. The default
     * component fills the fourth argument.
     */
    @NonNull
    public static ActivityWildpawLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment: the two-argument overload it calls passes null and false to
     * inflateInternal, so the returned tree stands alone until the caller places it, for example
     * with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityWildpawLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view tree that was already inflated from activity_wildpaw_loading; it only adds the
     * default component and defers to the two-argument bind.
     */
    public static ActivityWildpawLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWildpawLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.<ActivityWildpawLoadingBinding>inflateInternal(inflater, R.layout.activity_wildpaw_loading,
                root, attachToRoot, component);
    }

    /**
     * Also deprecated; same path as the four-argument overload with root fixed to null and
     * attachToRoot fixed to false.
     */
    @NonNull
    @Deprecated
    public static ActivityWildpawLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWildpawLoadingBinding>inflateInternal(inflater, R.layout.activity_wildpaw_loading, null,
                false, component);
    }

    @Deprecated
    public static ActivityWildpawLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type for the given layout id, so the result is
        // cast back to this class before it is returned.
        return (ActivityWildpawLoadingBinding) bind(component, view, R.layout.activity_wildpaw_loading);
    }
}
