/*
 * Holds typed references to the views of the dialog_trainer_level_up layout and provides the
 * static factories that create or attach such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. Every bind overload hands an
 * existing view tree to ViewDataBinding's static bind. In both cases the library builds the
 * concrete subclass, which fills every field once through the constructor. The class is abstract,
 * so callers only obtain instances through these factories, and because the fields are final a
 * binding points at the same views for its whole life.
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

/**
 * Subclasses must pass the views in exactly the constructor's parameter order, because each
 * argument is stored without checks into the field of the same name, and a swapped pair of
 * same-typed Guidelines would go unnoticed.
 */
public abstract class DialogTrainerLevelUpBinding extends ViewDataBinding {
    /**
     * Each field is declared non-null and final, so it is assigned exactly once, in the
     * constructor, from the view hierarchy the subclass mapped.
     */
    @NonNull
    public final KATextView claimButtonText;
    
    @NonNull
    public final ImageView coinView;
    
    @NonNull
    public final ConstraintLayout coinsGainLayout;
    
    /**
     * Guideline fields reference constraint anchors rather than visible content. A Guideline draws
     * nothing, so moving one repositions the views constrained to it.
     */
    @NonNull
    public final Guideline coinsGainLayoutTopGuideLine;
    
    @NonNull
    public final KATextView coinsGainText;
    
    @NonNull
    public final Guideline contentBottomGuide;
    
    @NonNull
    public final Guideline contentLeftGuide;
    
    @NonNull
    public final Guideline contentRightGuide;
    
    @NonNull
    public final Guideline contentTopGuide;
    
    /**
     * An ImageButton extends ImageView and has no text of its own, so any label shown with it has
     * to be set on a separate text view.
     */
    @NonNull
    public final ImageButton continueButton;
    
    @NonNull
    public final Guideline continueButtonBotGuide;
    
    @NonNull
    public final Guideline continueButtonTopGuide;
    
    @NonNull
    public final ConstraintLayout dialogLayout;
    
    @NonNull
    public final ImageView levelUpBackground;
    
    @NonNull
    public final KATextView title1;
    
    @NonNull
    public final KATextView title2;
    
    @NonNull
    public final Guideline titleBottomGuide;
    
    @NonNull
    public final KATextView trainerLevel;
    
    @NonNull
    public final Guideline trainerLevelBottomGuideLine;
    
    @NonNull
    public final Guideline trainerLevelLeftGuideLine;
    
    @NonNull
    public final Guideline trainerLevelLeftGuideLine2;
    
    @NonNull
    public final Guideline trainerLevelTopGuideLine;
    
    @NonNull
    public final ConstraintLayout trainerLevelUpDialogContentLayout;
    
    @NonNull
    public final ConstraintLayout trainerLevelUpDialogParentLayout;
    
    @NonNull
    public final ImageView trainerMedal;
    
    @NonNull
    public final Guideline trainerMedalBottomGuideLine;
    
    @NonNull
    public final Guideline trainerMedalTopGuideLine;
    
    /**
     * _localFieldCount is passed to ViewDataBinding, which uses it to size its table of observed
     * fields. The concrete subclass passes 0 here.
     */
    public DialogTrainerLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            KATextView claimButtonText, ImageView coinView,
            ConstraintLayout coinsGainLayout, Guideline coinsGainLayoutTopGuideLine,
            KATextView coinsGainText, Guideline contentBottomGuide, Guideline contentLeftGuide,
            Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
            Guideline continueButtonBotGuide, Guideline continueButtonTopGuide,
            ConstraintLayout dialogLayout, ImageView levelUpBackground,
            KATextView title1, KATextView title2, Guideline titleBottomGuide,
            KATextView trainerLevel, Guideline trainerLevelBottomGuideLine,
            Guideline trainerLevelLeftGuideLine, Guideline trainerLevelLeftGuideLine2,
            Guideline trainerLevelTopGuideLine, ConstraintLayout trainerLevelUpDialogContentLayout,
            ConstraintLayout trainerLevelUpDialogParentLayout, ImageView trainerMedal,
            Guideline trainerMedalBottomGuideLine, Guideline trainerMedalTopGuideLine) {
        // Java requires the base constructor to run before any field is assigned. Here it records
        // the binding component and root view that the rest of ViewDataBinding works from.
        super(_bindingComponent, _root, _localFieldCount);
        this.claimButtonText = claimButtonText;
        this.coinView = coinView;
        this.coinsGainLayout = coinsGainLayout;
        this.coinsGainLayoutTopGuideLine = coinsGainLayoutTopGuideLine;
        this.coinsGainText = coinsGainText;
        this.contentBottomGuide = contentBottomGuide;
        this.contentLeftGuide = contentLeftGuide;
        this.contentRightGuide = contentRightGuide;
        this.contentTopGuide = contentTopGuide;
        this.continueButton = continueButton;
        this.continueButtonBotGuide = continueButtonBotGuide;
        this.continueButtonTopGuide = continueButtonTopGuide;
        this.dialogLayout = dialogLayout;
        this.levelUpBackground = levelUpBackground;
        this.title1 = title1;
        this.title2 = title2;
        this.titleBottomGuide = titleBottomGuide;
        this.trainerLevel = trainerLevel;
        this.trainerLevelBottomGuideLine = trainerLevelBottomGuideLine;
        this.trainerLevelLeftGuideLine = trainerLevelLeftGuideLine;
        this.trainerLevelLeftGuideLine2 = trainerLevelLeftGuideLine2;
        this.trainerLevelTopGuideLine = trainerLevelTopGuideLine;
        this.trainerLevelUpDialogContentLayout = trainerLevelUpDialogContentLayout;
        this.trainerLevelUpDialogParentLayout = trainerLevelUpDialogParentLayout;
        this.trainerMedal = trainerMedal;
        this.trainerMedalBottomGuideLine = trainerMedalBottomGuideLine;
        this.trainerMedalTopGuideLine = trainerMedalTopGuideLine;
    }

    @NonNull
    public static DialogTrainerLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and routes through the two-argument
        // overload, so the layout is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTrainerLevelUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument overload with the default component. A non-null root with
        // attachToRoot false still lends layout parameters to the inflated view without adding it
        // as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTrainerLevelUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_trainer_level_up and returns the binding the
        // library created for it. The type argument makes that result this type.
        return ViewDataBinding.<DialogTrainerLevelUpBinding>inflateInternal(inflater, com.alvolor.watchxpetandroid.R.layout.dialog_trainer_level_up, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogTrainerLevelUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root has no parent and no
        // parent-derived layout parameters, so the caller must place it in a container or dialog.
        return ViewDataBinding.<DialogTrainerLevelUpBinding>inflateInternal(inflater, com.alvolor.watchxpetandroid.R.layout.dialog_trainer_level_up, null, false, component);
    }

    public static DialogTrainerLevelUpBinding bind(@NonNull View view) {
        // Delegates with the default component. The view passed in must be the root of an already
        // inflated dialog_trainer_level_up hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTrainerLevelUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding for this layout id, which holds when
        // the view came from that layout.
        return (DialogTrainerLevelUpBinding)bind(component, view, com.alvolor.watchxpetandroid.R.layout.dialog_trainer_level_up);
    }
}
