/*
 * Binds the need-supplies dialog layout to typed view references. A static table gives 31 view ids
 * slots 1 to 31 of a 32-slot array, mapBindings fills that array from the inflated tree, and the
 * private constructor casts each slot and passes it to the superclass, with slot 0 as the root
 * layout. With no observed fields, the bind cycle only tracks a dirty flag: construction marks it
 * and requests a rebind, and executeBindings clears it without writing to any view. The flag is
 * read and written under the instance lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogNeedSuppliesBindingImpl extends DialogNeedSuppliesBinding {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array, which the constructor then reads
     * by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this table because mapBindings places the tagged root there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.closeButtonGuidelineLeft, 2);
        sViewsWithIds.put(R.id.closeButtonGuidelineBot, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.backgroundGuidelineTop, 5);
        sViewsWithIds.put(R.id.backgroundGuidelineBot, 6);
        sViewsWithIds.put(R.id.backgroundGuidelineLeft, 7);
        sViewsWithIds.put(R.id.backgroundGuidelineRight, 8);
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.contentGuidelineTop, 10);
        sViewsWithIds.put(R.id.contentGuidelineBot, 11);
        sViewsWithIds.put(R.id.contentGuidelineLeft, 12);
        sViewsWithIds.put(R.id.contentGuidelineRight, 13);
        sViewsWithIds.put(R.id.headerGuidelineBot, 14);
        sViewsWithIds.put(R.id.headerText, 15);
        sViewsWithIds.put(R.id.descriptionGuidelineBot, 16);
        sViewsWithIds.put(R.id.descriptionText, 17);
        sViewsWithIds.put(R.id.petImageGuidelineTop, 18);
        sViewsWithIds.put(R.id.petImageGuidelineBot, 19);
        sViewsWithIds.put(R.id.petImageView, 20);
        sViewsWithIds.put(R.id.timeDescriptionGuidelineBot, 21);
        sViewsWithIds.put(R.id.timeDescriptionText, 22);
        sViewsWithIds.put(R.id.timerGuidelineBot, 23);
        sViewsWithIds.put(R.id.timerText, 24);
        sViewsWithIds.put(R.id.supplyButtonGuidelineTop, 25);
        sViewsWithIds.put(R.id.supplyButtonGuidelineBot, 26);
        sViewsWithIds.put(R.id.supplyButton, 27);
        sViewsWithIds.put(R.id.supplyText, 28);
        sViewsWithIds.put(R.id.waitTextGuidelineTop, 29);
        sViewsWithIds.put(R.id.waitTextGuidelineBot, 30);
        sViewsWithIds.put(R.id.waitText, 31);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to the single bit.
     */
    private long mDirtyFlags = -1L;

    public DialogNeedSuppliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 32 must be one more than the highest slot in sViewsWithIds (31), or
        // mapBindings would have no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast by position: R.id.closeButton was given slot 4, so bindings[4] is cast to
     * ImageView, and the order of casts must match the superclass constructor's parameter order.
     */
    private DialogNeedSuppliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting to one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            );
        // Clears the tag that let mapBindings find the root layout for slot 0.
        this.needSuppliesPopupDialogParentLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the flag on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings on its next frame instead of binding at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending until executeBindings
            // resets it to 0.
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

    /**
     * Always false, since no observable fields are registered, so no change ever forces a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing in this layout is driven by data, so a bind pass only resets the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 makes hasPendingBindings report false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
