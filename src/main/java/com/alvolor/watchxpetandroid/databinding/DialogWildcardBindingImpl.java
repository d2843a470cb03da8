/*
 * Concrete binding for dialog_wildcard: it finds the layout's views once, casts them into the
 * fields of DialogWildcardBinding, and runs the base class's rebind cycle for a layout with no
 * variables or expressions. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor reads those slots in the
 * parent's parameter order. Dirty flags, guarded by the instance monitor, record whether a rebind
 * is pending: invalidateAll sets them and requests a rebind, and executeBindings only clears them
 * because nothing in the layout is bound to data.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogWildcardBindingImpl extends DialogWildcardBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root view, and the ids here take slots 1 through 46. For example,
        // R.id.dialogBG gets 3, so bindings[3] becomes the dialogBG field. A new view with an id
        // needs a fresh slot here, a larger count in mapBindings and a matching constructor
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.dialogBGTop, 2);
        sViewsWithIds.put(R.id.dialogBG, 3);
        sViewsWithIds.put(R.id.dialogCloseButtonLeft, 4);
        sViewsWithIds.put(R.id.dialogCloseButtonBot, 5);
        sViewsWithIds.put(R.id.dialogCloseButton, 6);
        sViewsWithIds.put(R.id.dialogContentTop, 7);
        sViewsWithIds.put(R.id.dialogContentBot, 8);
        sViewsWithIds.put(R.id.dialogContentRight, 9);
        sViewsWithIds.put(R.id.dialogContentLeft, 10);
        sViewsWithIds.put(R.id.dialogContent, 11);
        sViewsWithIds.put(R.id.dialogTitleTop, 12);
        sViewsWithIds.put(R.id.dialogTitleBot, 13);
        sViewsWithIds.put(R.id.dialogTitleLayout, 14);
        sViewsWithIds.put(R.id.dialogTitleLeft, 15);
        sViewsWithIds.put(R.id.dialogTitleRight, 16);
        sViewsWithIds.put(R.id.dialogTitle, 17);
        sViewsWithIds.put(R.id.dialogDescriptionTop, 18);
        sViewsWithIds.put(R.id.dialogDescriptionBot, 19);
        sViewsWithIds.put(R.id.dialogButtonsLayout, 20);
        sViewsWithIds.put(R.id.dialogButtonsLeft, 21);
        sViewsWithIds.put(R.id.dialogButtonsRight, 22);
        sViewsWithIds.put(R.id.dialogButtonRed, 23);
        sViewsWithIds.put(R.id.dialogButtonRedTop, 24);
        sViewsWithIds.put(R.id.dialogButtonRedBottom, 25);
        sViewsWithIds.put(R.id.dialogButtonRedLeft, 26);
        sViewsWithIds.put(R.id.dialogButtonRedRight, 27);
        sViewsWithIds.put(R.id.dialogButtonRedText, 28);
        sViewsWithIds.put(R.id.dialogButtonGreen, 29);
        sViewsWithIds.put(R.id.dialogButtonGreenTop, 30);
        sViewsWithIds.put(R.id.dialogButtonGreenBottom, 31);
        sViewsWithIds.put(R.id.dialogButtonGreenLeft, 32);
        sViewsWithIds.put(R.id.dialogButtonGreenRight, 33);
        sViewsWithIds.put(R.id.dialogButtonGreenText, 34);
        sViewsWithIds.put(R.id.dialogButtonBlue, 35);
        sViewsWithIds.put(R.id.dialogButtonBlueTop, 36);
        sViewsWithIds.put(R.id.dialogButtonBlueBottom, 37);
        sViewsWithIds.put(R.id.dialogButtonBlueLeft, 38);
        sViewsWithIds.put(R.id.dialogButtonBlueRight, 39);
        sViewsWithIds.put(R.id.dialogButtonBlueText, 40);
        sViewsWithIds.put(R.id.dialogButtonYellow, 41);
        sViewsWithIds.put(R.id.dialogButtonYellowTop, 42);
        sViewsWithIds.put(R.id.dialogButtonYellowBottom, 43);
        sViewsWithIds.put(R.id.dialogButtonYellowLeft, 44);
        sViewsWithIds.put(R.id.dialogButtonYellowRight, 45);
        sViewsWithIds.put(R.id.dialogButtonYellowText, 46);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no entry in sViewsWithIds and no public field,
     * unlike dialogLayout at slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point when the layout is inflated. mapBindings walks root and returns 47 entries:
     * index 0 for the root plus slots 1 through 46 from sViewsWithIds. The private constructor
     * then casts them; a count below the largest slot plus one could not hold slot 46.
     */
    public DialogWildcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private DialogWildcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, so slot numbers jump
        // around; the third argument, dialogButtonBlue, comes from bindings[35]. The 0 is the
        // local field count, since no observable objects are bound. A cast throws
        // ClassCastException if a slot holds a view of a different type than its field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageButton) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageButton) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageButton) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Slot 0 is the root; it is kept here rather than in a parent field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag now that mapBindings has read the tree. setRootTag then
        // records this binding on the root so later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock. requestRebind is called after the synchronized
     * block, so the lock is not held while the base class schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: after construction or invalidateAll, and until
     * executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored. The method returns true for every
     * variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so no change is reported
     * and no rebind is triggered from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags to 0; no view is updated because no expressions are bound.
     * Afterward, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set. Java assigns this after the super constructor returns and
     * before the rest of the constructor body, whose invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
