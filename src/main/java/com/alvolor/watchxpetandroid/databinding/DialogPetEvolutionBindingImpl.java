/*
 * Binds the pet evolution dialog layout to the fields declared in DialogPetEvolutionBinding. A
 * static table gives 28 view ids slots 1 to 28, mapBindings fills a 29-slot array from the
 * inflated tree, and the private constructor casts each slot in the superclass's parameter order,
 * keeping slot 0, the root layout, in a private field. With no observed fields, the bind cycle
 * only tracks a dirty flag under the instance lock: construction marks it and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPetEvolutionBindingImpl extends DialogPetEvolutionBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the bindings indices the constructor reads; R.id.eggHolder has
     * slot 1, so bindings[1] becomes eggHolder.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eggHolder, 1);
        sViewsWithIds.put(R.id.eggTopGuideline, 2);
        sViewsWithIds.put(R.id.eggBotGuideline, 3);
        sViewsWithIds.put(R.id.eggLeftGuideline, 4);
        sViewsWithIds.put(R.id.eggRightGuideline, 5);
        sViewsWithIds.put(R.id.eggImage, 6);
        sViewsWithIds.put(R.id.eggCrackGuideline, 7);
        sViewsWithIds.put(R.id.eggCrack, 8);
        sViewsWithIds.put(R.id.eggRayTopGuideline, 9);
        sViewsWithIds.put(R.id.eggRayLeftGuideline, 10);
        sViewsWithIds.put(R.id.eggRayRightGuideline, 11);
        sViewsWithIds.put(R.id.eggRayBotGuideline, 12);
        sViewsWithIds.put(R.id.eggRays, 13);
        sViewsWithIds.put(R.id.yellowBg, 14);
        sViewsWithIds.put(R.id.petTopGuideline, 15);
        sViewsWithIds.put(R.id.petBotGuideline, 16);
        sViewsWithIds.put(R.id.petLeftGuideline, 17);
        sViewsWithIds.put(R.id.petRightGuideline, 18);
        sViewsWithIds.put(R.id.petImage, 19);
        sViewsWithIds.put(R.id.decriptionTextTopGuideline, 20);
        sViewsWithIds.put(R.id.decriptionText, 21);
        sViewsWithIds.put(R.id.buttonTopGuideline, 22);
        sViewsWithIds.put(R.id.buttonBotGuideline, 23);
        sViewsWithIds.put(R.id.continueButtonLayout, 24);
        sViewsWithIds.put(R.id.buttonTextLeft, 25);
        sViewsWithIds.put(R.id.buttonTextRight, 26);
        sViewsWithIds.put(R.id.continueButton, 27);
        sViewsWithIds.put(R.id.continueButtonText, 28);
    }
    /**
     * Keeps the root layout from slot 0, which has no public field in the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at the start, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public DialogPetEvolutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot (28) so index 28, the continue button text, fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow DialogPetEvolutionBinding's constructor order: bindings[23] goes first as
     * buttonBotGuideline, bindings[25] second as buttonTextLeft.
     */
    private DialogPetEvolutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings place this layout at slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Starts the first bind cycle; with no data to write, it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings resetting the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the bind pass to ViewDataBinding's scheduler.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial -1 or 0x1 from invalidateAll, counts as
            // pending.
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
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
