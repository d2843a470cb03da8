/*
 * Provides the concrete binding for the dialog_egg_popup_love layout. A static table maps each
 * view id to a slot number. The public constructor has ViewDataBinding.mapBindings walk the view
 * tree and fill a 64-slot array from that table, and the private constructor casts each slot and
 * hands it to the parent's field constructor. The binding has no variables or observed fields, so
 * its lifecycle is just a dirty flag: construction marks it and requests a rebind, and
 * executeBindings clears it without touching any view. Every method that reads or writes the flag
 * does so under the instance lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogEggPopupLoveBindingImpl extends DialogEggPopupLoveBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 through 63. Slot 0 is not
     * in the table; the private constructor reads it as the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must be unique and below the 64 passed to mapBindings. If two ids share a
        // slot, one view goes unbound, and a slot of 64 or more falls outside the array.
        sViewsWithIds.put(R.id.eggPopupDialogLayout, 1);
        sViewsWithIds.put(R.id.backgroundTopGuide, 2);
        sViewsWithIds.put(R.id.backgroundBotGuide, 3);
        sViewsWithIds.put(R.id.backgroundImage, 4);
        sViewsWithIds.put(R.id.contentTopGuideline, 5);
        sViewsWithIds.put(R.id.contentBotGuideline, 6);
        sViewsWithIds.put(R.id.contentLeftGuideline, 7);
        sViewsWithIds.put(R.id.contentRightGuideline, 8);
        sViewsWithIds.put(R.id.popupContentLayout, 9);
        sViewsWithIds.put(R.id.needLayoutTop, 10);
        sViewsWithIds.put(R.id.needLayoutBot, 11);
        sViewsWithIds.put(R.id.needLayout, 12);
        sViewsWithIds.put(R.id.needText, 13);
        sViewsWithIds.put(R.id.needTextBot, 14);
        sViewsWithIds.put(R.id.loveLayoutTop, 15);
        sViewsWithIds.put(R.id.hatchTextTop, 16);
        sViewsWithIds.put(R.id.hatchText, 17);
        sViewsWithIds.put(R.id.eggProgressLayoutTop, 18);
        sViewsWithIds.put(R.id.eggProgressLayoutBot, 19);
        sViewsWithIds.put(R.id.eggProgressLayout, 20);
        sViewsWithIds.put(R.id.eggProgressBarLeft, 21);
        sViewsWithIds.put(R.id.eggProgressBarRight, 22);
        sViewsWithIds.put(R.id.eggProgressBarTop, 23);
        sViewsWithIds.put(R.id.eggProgressBarBot, 24);
        sViewsWithIds.put(R.id.eggProgressBar, 25);
        sViewsWithIds.put(R.id.eggProgressBarTextLayout, 26);
        sViewsWithIds.put(R.id.eggProgressBarTextLeft, 27);
        sViewsWithIds.put(R.id.eggProgressBarTextRight, 28);
        sViewsWithIds.put(R.id.eggProgressBarText, 29);
        sViewsWithIds.put(R.id.eggImageRight, 30);
        sViewsWithIds.put(R.id.eggImageView, 31);
        sViewsWithIds.put(R.id.petImageIconBot, 32);
        sViewsWithIds.put(R.id.petImageIcon, 33);
        sViewsWithIds.put(R.id.eggFooterLayoutBot, 34);
        sViewsWithIds.put(R.id.eggFooterLayout, 35);
        sViewsWithIds.put(R.id.petHatchTextLeft, 36);
        sViewsWithIds.put(R.id.petHatchTextRight, 37);
        sViewsWithIds.put(R.id.petHatchTextBot, 38);
        sViewsWithIds.put(R.id.petHatchText, 39);
        sViewsWithIds.put(R.id.greenButtonTop, 40);
        sViewsWithIds.put(R.id.greenButton, 41);
        sViewsWithIds.put(R.id.greenButtonTextLayout, 42);
        sViewsWithIds.put(R.id.greenButtonTextTop, 43);
        sViewsWithIds.put(R.id.greenButtonTextBot, 44);
        sViewsWithIds.put(R.id.greenButtonTextRight, 45);
        sViewsWithIds.put(R.id.greenButtonText, 46);
        sViewsWithIds.put(R.id.greenButtonInstantHatchText, 47);
        sViewsWithIds.put(R.id.greenButtonWatchAdLeft, 48);
        sViewsWithIds.put(R.id.greenButtonWatchAdRight, 49);
        sViewsWithIds.put(R.id.greenButtonWatchAdImage, 50);
        sViewsWithIds.put(R.id.subscribeButtonTop, 51);
        sViewsWithIds.put(R.id.subscribeButtonBot, 52);
        sViewsWithIds.put(R.id.subscribeButtonLayout, 53);
        sViewsWithIds.put(R.id.subscribeButtonLeft, 54);
        sViewsWithIds.put(R.id.subscribeButtonRight, 55);
        sViewsWithIds.put(R.id.subscribeButton, 56);
        sViewsWithIds.put(R.id.subscribeButtonTextLayout, 57);
        sViewsWithIds.put(R.id.subscribeButtonTextLeft, 58);
        sViewsWithIds.put(R.id.subscribeButtonTextRight, 59);
        sViewsWithIds.put(R.id.subscribeButtonTextTop, 60);
        sViewsWithIds.put(R.id.subscribeButtonTextBot, 61);
        sViewsWithIds.put(R.id.subscribeText, 62);
        sViewsWithIds.put(R.id.subscribeInstantHatch, 63);
    }

    /**
     * Passes 64, one more than the highest slot in the table, so slots 0 through 63 all fit.
     * mapBindings returns the filled array, and the private constructor uses it.
     */
    public DialogEggPopupLoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot, in the parent's field order rather than slot order. For
     * example, the table puts R.id.backgroundBotGuide at slot 3, so bindings[3] becomes the first
     * view argument, backgroundBotGuide. bindings[2], backgroundTopGuide, comes third. A view of
     * another type under any of these ids throws ClassCastException here.
     */
    private DialogEggPopupLoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable local field count, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.Button) bindings[41]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[47]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.ImageView) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[63]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[62]
            );
        // Clears the tag on the root slot's view, so the root carries no leftover tag once the
        // binding exists.
        this.eggPopupDialogParentLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind even though there is nothing to apply.
        // hasPendingBindings returns true until that first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single bit this class ever writes. Any nonzero value means
                // a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is already set, so the rebind it
        // schedules sees the binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The check happens under the lock, and the false
            // result is returned after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is touched because the layout binds no expressions.
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again. The flag field starts at all ones, so it counts as dirty even before the
            // constructor's invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
