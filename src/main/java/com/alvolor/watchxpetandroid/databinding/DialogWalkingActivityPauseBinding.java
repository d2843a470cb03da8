/*
 * Holds typed references to the views of the dialog_walking_activity_pause layout: header texts, a
 * remaining-time text, a pet image, a description, two image buttons with their own text views,
 * and the Guidelines that position them. Callers get an instance only through the static inflate
 * and bind factories. The inflate factories reach ViewDataBinding.inflateInternal with this layout
 * id, and the bind factories reach ViewDataBinding's static bind. The library then constructs the
 * concrete subclass, which assigns every final field once.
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
 * The constructor order is the contract with the subclass. Each argument goes straight into the
 * same-named field, so reordering parameters silently swaps views of the same type.
 */
public abstract class DialogWalkingActivityPauseBinding extends ViewDataBinding {
    /**
     * The Guideline fields are invisible anchors. Changing their position moves the headers,
     * image, description and buttons constrained to them.
     */
    @NonNull
    public final Guideline buttonBotGuide;

    @NonNull
    public final Guideline buttonLeftGuide;

    @NonNull
    public final Guideline buttonRightGuide;

    @NonNull
    public final Guideline buttonTopGuide;

    @NonNull
    public final Guideline contentLeftGuide;

    @NonNull
    public final Guideline contentRightGuide;

    @NonNull
    public final KATextView description;

    @NonNull
    public final Guideline descriptionBotGuide;

    @NonNull
    public final Guideline descriptionTopGuide;

    @NonNull
    public final Guideline headerBotGuide;

    @NonNull
    public final KATextView headerText1;

    @NonNull
    public final KATextView headerText2;

    @NonNull
    public final Guideline headerTopGuide;

    /**
     * pauseLayout is an inner ConstraintLayout and not the root view. The root is kept separately
     * by the subclass and is not exposed here.
     */
    @NonNull
    public final ConstraintLayout pauseLayout;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final Guideline petImageBotGuide;

    @NonNull
    public final Guideline petImageTopGuide;

    /**
     * quitButton and resumeButton are ImageButtons, which cannot display text, so the text views
     * quitButtonText and resumeButtonText are separate views that must be updated on their own.
     */
    @NonNull
    public final ImageButton quitButton;

    @NonNull
    public final KATextView quitButtonText;

    @NonNull
    public final KATextView remainingTimeText;

    @NonNull
    public final ImageButton resumeButton;

    @NonNull
    public final KATextView resumeButtonText;

    public DialogWalkingActivityPauseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline buttonBotGuide, Guideline buttonLeftGuide,
            Guideline buttonRightGuide, Guideline buttonTopGuide, Guideline contentLeftGuide,
            Guideline contentRightGuide, KATextView description, Guideline descriptionBotGuide,
            Guideline descriptionTopGuide, Guideline headerBotGuide, KATextView headerText1,
            KATextView headerText2, Guideline headerTopGuide, ConstraintLayout pauseLayout,
            ImageView petImage, Guideline petImageBotGuide, Guideline petImageTopGuide,
            ImageButton quitButton, KATextView quitButtonText, KATextView remainingTimeText,
            ImageButton resumeButton, KATextView resumeButtonText) {
        // The base constructor must run first. It keeps the component and root and sizes its
        // observed-field table from _localFieldCount, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBotGuide = buttonBotGuide;
        this.buttonLeftGuide = buttonLeftGuide;
        this.buttonRightGuide = buttonRightGuide;
        this.buttonTopGuide = buttonTopGuide;
        this.contentLeftGuide = contentLeftGuide;
        this.contentRightGuide = contentRightGuide;
        this.description = description;
        this.descriptionBotGuide = descriptionBotGuide;
        this.descriptionTopGuide = descriptionTopGuide;
        this.headerBotGuide = headerBotGuide;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.headerTopGuide = headerTopGuide;
        this.pauseLayout = pauseLayout;
        this.petImage = petImage;
        this.petImageBotGuide = petImageBotGuide;
        this.petImageTopGuide = petImageTopGuide;
        this.quitButton = quitButton;
        this.quitButtonText = quitButtonText;
        this.remainingTimeText = remainingTimeText;
        this.resumeButton = resumeButton;
        this.resumeButtonText = resumeButtonText;
    }

    @NonNull
    public static DialogWalkingActivityPauseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and ends up inflating with a null parent, not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWalkingActivityPauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false provides layout parameters only. With
        // attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWalkingActivityPauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_walking_activity_pause and returns the binding
        // the library made for it.
        return ViewDataBinding.<DialogWalkingActivityPauseBinding>inflateInternal(inflater, com.alvolor.watchxpetandroid.R.layout.dialog_walking_activity_pause, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogWalkingActivityPauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result has no parent, so it is the caller's job to add it to a dialog or container.
        return ViewDataBinding.<DialogWalkingActivityPauseBinding>inflateInternal(inflater, com.alvolor.watchxpetandroid.R.layout.dialog_walking_activity_pause, null, false, component);
    }

    public static DialogWalkingActivityPauseBinding bind(@NonNull View view) {
        // Delegates with the default component. view must be the root of an inflated
        // dialog_walking_activity_pause hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWalkingActivityPauseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the library returning the binding registered for this layout id.
        return (DialogWalkingActivityPauseBinding)bind(component, view, com.alvolor.watchxpetandroid.R.layout.dialog_walking_activity_pause);
    }
}
