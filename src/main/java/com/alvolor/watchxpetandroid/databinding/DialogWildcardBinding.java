/*
 * Holds direct references to the views of R.layout.dialog_wildcard so callers can reach them
 * without findViewById. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Either way, the
 * constructor stores each view once in a public final field. The layout is a dialog with a
 * background image, a close control, a title band, a description band and four colored buttons
 * (red, green, blue, yellow). Each button comes with a KATextView label and guidelines named for
 * its edges. The class is abstract; DialogWildcardBindingImpl extends it, maps the views and runs
 * the rebind cycle.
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
 * Each field is public and final and is assigned exactly once in the constructor, so a reference
 * stays fixed for the life of the binding even if the view is later hidden or changed.
 */
public abstract class DialogWildcardBinding extends ViewDataBinding {
    /**
     * The background image view; dialogBGTop below is the guideline named for its top edge.
     */
    @NonNull
    public final ImageView dialogBG;

    @NonNull
    public final Guideline dialogBGTop;

    /**
     * Each color group follows one pattern: an ImageButton, a KATextView label, and Top, Bottom,
     * Left and Right guidelines. Adding a color means one field per member of the pattern, a
     * constructor parameter in the matching position, and new slots in DialogWildcardBindingImpl.
     */
    @NonNull
    public final ImageButton dialogButtonBlue;

    @NonNull
    public final Guideline dialogButtonBlueBottom;

    @NonNull
    public final Guideline dialogButtonBlueLeft;

    @NonNull
    public final Guideline dialogButtonBlueRight;

    @NonNull
    public final KATextView dialogButtonBlueText;

    @NonNull
    public final Guideline dialogButtonBlueTop;

    @NonNull
    public final ImageButton dialogButtonGreen;

    @NonNull
    public final Guideline dialogButtonGreenBottom;

    @NonNull
    public final Guideline dialogButtonGreenLeft;

    @NonNull
    public final Guideline dialogButtonGreenRight;

    @NonNull
    public final KATextView dialogButtonGreenText;

    @NonNull
    public final Guideline dialogButtonGreenTop;

    @NonNull
    public final ImageButton dialogButtonRed;

    @NonNull
    public final Guideline dialogButtonRedBottom;

    @NonNull
    public final Guideline dialogButtonRedLeft;

    @NonNull
    public final Guideline dialogButtonRedRight;

    @NonNull
    public final KATextView dialogButtonRedText;

    @NonNull
    public final Guideline dialogButtonRedTop;

    @NonNull
    public final ImageButton dialogButtonYellow;

    @NonNull
    public final Guideline dialogButtonYellowBottom;

    @NonNull
    public final Guideline dialogButtonYellowLeft;

    @NonNull
    public final Guideline dialogButtonYellowRight;

    @NonNull
    public final KATextView dialogButtonYellowText;

    @NonNull
    public final Guideline dialogButtonYellowTop;

    /**
     * A ConstraintLayout named for the button area; dialogButtonsLeft and dialogButtonsRight are
     * the guidelines named for its sides.
     */
    @NonNull
    public final ConstraintLayout dialogButtonsLayout;

    @NonNull
    public final Guideline dialogButtonsLeft;

    @NonNull
    public final Guideline dialogButtonsRight;

    /**
     * The close control is an ImageView, not an ImageButton like the colored buttons. A click
     * listener is attached to it the same way, since both are Views.
     */
    @NonNull
    public final ImageView dialogCloseButton;

    @NonNull
    public final Guideline dialogCloseButtonBot;

    @NonNull
    public final Guideline dialogCloseButtonLeft;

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

    /**
     * Only guidelines are bound for the description band. No text view field exists for it, so
     * description content cannot be reached through this binding.
     */
    @NonNull
    public final Guideline dialogDescriptionBot;

    @NonNull
    public final Guideline dialogDescriptionTop;

    /**
     * dialogLayout is a ConstraintLayout with its own id and is not the root view.
     * DialogWildcardBindingImpl keeps the root separately as mboundView0, and that root is what
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final KATextView dialogTitle;

    @NonNull
    public final Guideline dialogTitleBot;

    @NonNull
    public final ConstraintLayout dialogTitleLayout;

    @NonNull
    public final Guideline dialogTitleLeft;

    @NonNull
    public final Guideline dialogTitleRight;

    @NonNull
    public final Guideline dialogTitleTop;

    /**
     * Stores each view handed in by a subclass. Parameters follow alphabetical field order, not
     * layout order, and DialogWildcardBindingImpl passes its bindings slots in this same order.
     * Because most parameters share the type Guideline, a swapped pair would still compile and
     * silently bind the wrong view. _localFieldCount tells the base class how many observable
     * fields it tracks.
     */
    public DialogWildcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView dialogBG, Guideline dialogBGTop, ImageButton dialogButtonBlue,
            Guideline dialogButtonBlueBottom, Guideline dialogButtonBlueLeft,
            Guideline dialogButtonBlueRight, KATextView dialogButtonBlueText,
            Guideline dialogButtonBlueTop, ImageButton dialogButtonGreen,
            Guideline dialogButtonGreenBottom, Guideline dialogButtonGreenLeft,
            Guideline dialogButtonGreenRight, KATextView dialogButtonGreenText,
            Guideline dialogButtonGreenTop, ImageButton dialogButtonRed,
            Guideline dialogButtonRedBottom, Guideline dialogButtonRedLeft,
            Guideline dialogButtonRedRight, KATextView dialogButtonRedText,
            Guideline dialogButtonRedTop, ImageButton dialogButtonYellow,
            Guideline dialogButtonYellowBottom, Guideline dialogButtonYellowLeft,
            Guideline dialogButtonYellowRight, KATextView dialogButtonYellowText,
            Guideline dialogButtonYellowTop, ConstraintLayout dialogButtonsLayout,
            Guideline dialogButtonsLeft, Guideline dialogButtonsRight, ImageView dialogCloseButton,
            Guideline dialogCloseButtonBot, Guideline dialogCloseButtonLeft,
            ConstraintLayout dialogContent, Guideline dialogContentBot, Guideline dialogContentLeft,
            Guideline dialogContentRight, Guideline dialogContentTop,
            Guideline dialogDescriptionBot, Guideline dialogDescriptionTop,
            ConstraintLayout dialogLayout, KATextView dialogTitle, Guideline dialogTitleBot,
            ConstraintLayout dialogTitleLayout, Guideline dialogTitleLeft,
            Guideline dialogTitleRight, Guideline dialogTitleTop) {
        // Java requires this call first; it gives ViewDataBinding the root view, the component and
        // the observable-field count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBG = dialogBG;
        this.dialogBGTop = dialogBGTop;
        this.dialogButtonBlue = dialogButtonBlue;
        this.dialogButtonBlueBottom = dialogButtonBlueBottom;
        this.dialogButtonBlueLeft = dialogButtonBlueLeft;
        this.dialogButtonBlueRight = dialogButtonBlueRight;
        this.dialogButtonBlueText = dialogButtonBlueText;
        this.dialogButtonBlueTop = dialogButtonBlueTop;
        this.dialogButtonGreen = dialogButtonGreen;
        this.dialogButtonGreenBottom = dialogButtonGreenBottom;
        this.dialogButtonGreenLeft = dialogButtonGreenLeft;
        this.dialogButtonGreenRight = dialogButtonGreenRight;
        this.dialogButtonGreenText = dialogButtonGreenText;
        this.dialogButtonGreenTop = dialogButtonGreenTop;
        this.dialogButtonRed = dialogButtonRed;
        this.dialogButtonRedBottom = dialogButtonRedBottom;
        this.dialogButtonRedLeft = dialogButtonRedLeft;
        this.dialogButtonRedRight = dialogButtonRedRight;
        this.dialogButtonRedText = dialogButtonRedText;
        this.dialogButtonRedTop = dialogButtonRedTop;
        this.dialogButtonYellow = dialogButtonYellow;
        this.dialogButtonYellowBottom = dialogButtonYellowBottom;
        this.dialogButtonYellowLeft = dialogButtonYellowLeft;
        this.dialogButtonYellowRight = dialogButtonYellowRight;
        this.dialogButtonYellowText = dialogButtonYellowText;
        this.dialogButtonYellowTop = dialogButtonYellowTop;
        this.dialogButtonsLayout = dialogButtonsLayout;
        this.dialogButtonsLeft = dialogButtonsLeft;
        this.dialogButtonsRight = dialogButtonsRight;
        this.dialogCloseButton = dialogCloseButton;
        this.dialogCloseButtonBot = dialogCloseButtonBot;
        this.dialogCloseButtonLeft = dialogCloseButtonLeft;
        this.dialogContent = dialogContent;
        this.dialogContentBot = dialogContentBot;
        this.dialogContentLeft = dialogContentLeft;
        this.dialogContentRight = dialogContentRight;
        this.dialogContentTop = dialogContentTop;
        this.dialogDescriptionBot = dialogDescriptionBot;
        this.dialogDescriptionTop = dialogDescriptionTop;
        this.dialogLayout = dialogLayout;
        this.dialogTitle = dialogTitle;
        this.dialogTitleBot = dialogTitleBot;
        this.dialogTitleLayout = dialogTitleLayout;
        this.dialogTitleLeft = dialogTitleLeft;
        this.dialogTitleRight = dialogTitleRight;
        this.dialogTitleTop = dialogTitleTop;
    }

    /**
     * Inflates a fresh dialog_wildcard tree using DataBindingUtil's default component, which may
     * be null. With attachToRoot true the tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogWildcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component. The three-argument overload above funnels
     * here, so both end in inflateInternal with R.layout.dialog_wildcard.
     */
    @NonNull
    @Deprecated
    public static DialogWildcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWildcardBinding>inflateInternal(inflater, R.layout.dialog_wildcard, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by routing to the component overload, which passes null and false.
     * The returned root is therefore detached and must be added to a dialog or view by the caller.
     */
    @NonNull
    public static DialogWildcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWildcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // root's layout_ attributes apply only once the root is added to one.
        return ViewDataBinding.<DialogWildcardBinding>inflateInternal(inflater, R.layout.dialog_wildcard, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_wildcard, such as one passed to setContentView,
     * instead of inflating a new tree.
     */
    public static DialogWildcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWildcardBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must come from R.layout.dialog_wildcard.
        return (DialogWildcardBinding)bind(component, view, R.layout.dialog_wildcard);
    }
}
