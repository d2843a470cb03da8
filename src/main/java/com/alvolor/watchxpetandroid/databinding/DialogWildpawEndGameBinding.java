/*
 * Holds direct references to the views of R.layout.dialog_wildpaw_end_game. The static inflate
 * methods create that tree through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists; either way the constructor stores each view once in a public final field. The
 * layout has a background, a title band with a KATextView, a pet image made of an icon and a ring,
 * and a body split into left and right parts, each side with its own icon, guideline and
 * ConstraintLayout. No variables or observable state are declared here. The class is abstract, and
 * the static methods return a concrete instance.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Each field is public and final and is assigned once, so a reference stays fixed for the
 * binding's life; the class exposes no setters or variables.
 */
public abstract class DialogWildpawEndGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogBG;

    @NonNull
    public final Guideline dialogBGTop;

    @NonNull
    public final Guideline dialogBodyBot;

    @NonNull
    public final ConstraintLayout dialogBodyLayout;

    @NonNull
    public final Guideline dialogBodyLeft;

    /**
     * The left and right body parts mirror each other: per side, an ImageView icon, a guideline
     * named Guide and a ConstraintLayout wrapper. dialogBodyMiddleLeft and dialogBodyMiddleRight
     * are named for the split between them.
     */
    @NonNull
    public final ImageView dialogBodyLeftIcon;

    @NonNull
    public final Guideline dialogBodyLeftIconGuide;

    @NonNull
    public final ConstraintLayout dialogBodyLeftIconLayout;

    @NonNull
    public final Guideline dialogBodyMiddleLeft;

    @NonNull
    public final Guideline dialogBodyMiddleRight;

    @NonNull
    public final Guideline dialogBodyRight;

    @NonNull
    public final ImageView dialogBodyRightIcon;

    @NonNull
    public final Guideline dialogBodyRightIconGuide;

    @NonNull
    public final ConstraintLayout dialogBodyRightIconLayout;

    @NonNull
    public final Guideline dialogBodyTop;

    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final Guideline dialogContentBot;

    @NonNull
    public final Guideline dialogContentLeft;

    @NonNull
    public final Guideline dialogContentRight;

    @NonNull
    public final Guideline dialogContentTop;

    @NonNull
    public final ConstraintLayout dialogLayout;

    /**
     * The pet picture is two separate ImageViews, icon and ring; setting a drawable on one does
     * not change the other.
     */
    @NonNull
    public final ImageView dialogPetImageIcon;

    @NonNull
    public final ImageView dialogPetImageRing;

    @NonNull
    public final Guideline dialogTitleBot;

    @NonNull
    public final ConstraintLayout dialogTitleLayout;

    @NonNull
    public final Guideline dialogTitleLeft;

    @NonNull
    public final Guideline dialogTitleRight;

    /**
     * The only text view in this binding, so the title is the one piece of text a caller can set
     * through a field here.
     */
    @NonNull
    public final KATextView dialogTitleText;

    @NonNull
    public final Guideline dialogTitleTop;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass views in exactly this
     * order. Many share the type Guideline or ImageView, so a swap compiles and binds the wrong
     * view without any error.
     */
    public DialogWildpawEndGameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView dialogBG, Guideline dialogBGTop,
            Guideline dialogBodyBot, ConstraintLayout dialogBodyLayout, Guideline dialogBodyLeft,
            ImageView dialogBodyLeftIcon, Guideline dialogBodyLeftIconGuide,
            ConstraintLayout dialogBodyLeftIconLayout, Guideline dialogBodyMiddleLeft,
            Guideline dialogBodyMiddleRight, Guideline dialogBodyRight,
            ImageView dialogBodyRightIcon, Guideline dialogBodyRightIconGuide,
            ConstraintLayout dialogBodyRightIconLayout, Guideline dialogBodyTop,
            ConstraintLayout dialogContent, Guideline dialogContentBot, Guideline dialogContentLeft,
            Guideline dialogContentRight, Guideline dialogContentTop,
            ConstraintLayout dialogLayout, ImageView dialogPetImageIcon,
            ImageView dialogPetImageRing, Guideline dialogTitleBot,
            ConstraintLayout dialogTitleLayout, Guideline dialogTitleLeft,
            Guideline dialogTitleRight, KATextView dialogTitleText, Guideline dialogTitleTop) {
        // Java requires this call first; it hands ViewDataBinding the root, the component and the
        // observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBG = dialogBG;
        this.dialogBGTop = dialogBGTop;
        this.dialogBodyBot = dialogBodyBot;
        this.dialogBodyLayout = dialogBodyLayout;
        this.dialogBodyLeft = dialogBodyLeft;
        this.dialogBodyLeftIcon = dialogBodyLeftIcon;
        this.dialogBodyLeftIconGuide = dialogBodyLeftIconGuide;
        this.dialogBodyLeftIconLayout = dialogBodyLeftIconLayout;
        this.dialogBodyMiddleLeft = dialogBodyMiddleLeft;
        this.dialogBodyMiddleRight = dialogBodyMiddleRight;
        this.dialogBodyRight = dialogBodyRight;
        this.dialogBodyRightIcon = dialogBodyRightIcon;
        this.dialogBodyRightIconGuide = dialogBodyRightIconGuide;
        this.dialogBodyRightIconLayout = dialogBodyRightIconLayout;
        this.dialogBodyTop = dialogBodyTop;
        this.dialogContent = dialogContent;
        this.dialogContentBot = dialogContentBot;
        this.dialogContentLeft = dialogContentLeft;
        this.dialogContentRight = dialogContentRight;
        this.dialogContentTop = dialogContentTop;
        this.dialogLayout = dialogLayout;
        this.dialogPetImageIcon = dialogPetImageIcon;
        this.dialogPetImageRing = dialogPetImageRing;
        this.dialogTitleBot = dialogTitleBot;
        this.dialogTitleLayout = dialogTitleLayout;
        this.dialogTitleLeft = dialogTitleLeft;
        this.dialogTitleRight = dialogTitleRight;
        this.dialogTitleText = dialogTitleText;
        this.dialogTitleTop = dialogTitleTop;
    }

    /**
     * Inflates a new tree with DataBindingUtil's default component, which may be null.
     * attachToRoot decides whether the tree is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogWildpawEndGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form with an explicit component; both the three- and four-argument paths end in
     * inflateInternal with R.layout.dialog_wildpaw_end_game.
     */
    @NonNull
    @Deprecated
    public static DialogWildpawEndGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWildpawEndGameBinding>inflateInternal(inflater, R.layout.dialog_wildpaw_end_game, root, attachToRoot, component);
    }

    /**
     * Inflates detached: the component overload passes a null parent and false, so the caller
     * attaches the returned root, for example as a dialog's content view.
     */
    @NonNull
    public static DialogWildpawEndGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWildpawEndGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogWildpawEndGameBinding>inflateInternal(inflater, R.layout.dialog_wildpaw_end_game, null, false, component);
    }

    /**
     * Wraps an existing view from this layout instead of inflating a new tree.
     */
    public static DialogWildpawEndGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWildpawEndGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to come from R.layout.dialog_wildpaw_end_game.
        return (DialogWildpawEndGameBinding)bind(component, view, R.layout.dialog_wildpaw_end_game);
    }
}
