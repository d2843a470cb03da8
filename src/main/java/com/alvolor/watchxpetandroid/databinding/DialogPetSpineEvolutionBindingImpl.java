/*
 * Concrete binding for the pet evolution dialog. It finds the 17 id-bearing views plus the outer
 * layout once, passes them into the parent's fields, and then keeps only a dirty flag, since there
 * is nothing to bind. sViewsWithIds sets each view's index in the array that mapBindings fills.
 * The private constructor casts those entries, and the rebind methods share mDirtyFlags under a
 * lock on this.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPetSpineEvolutionBindingImpl extends DialogPetSpineEvolutionBinding  {

    /**
     * Left null, so mapBindings walks no included layouts for this dialog.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is left for the outer layout;
     * for example, R.id.petImage maps to 8, so bindings[8] becomes petImage.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indices run from 1 to 17 with no gaps; a new view needs index 18 and a larger array
        // size in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crateHolder, 1);
        sViewsWithIds.put(R.id.petEvolutionPlaceholder, 2);
        sViewsWithIds.put(R.id.yellowBg, 3);
        sViewsWithIds.put(R.id.petTopGuideline, 4);
        sViewsWithIds.put(R.id.petBotGuideline, 5);
        sViewsWithIds.put(R.id.petLeftGuideline, 6);
        sViewsWithIds.put(R.id.petRightGuideline, 7);
        sViewsWithIds.put(R.id.petImage, 8);
        sViewsWithIds.put(R.id.decriptionTextTopGuideline, 9);
        sViewsWithIds.put(R.id.decriptionText, 10);
        sViewsWithIds.put(R.id.buttonTopGuideline, 11);
        sViewsWithIds.put(R.id.buttonBotGuideline, 12);
        sViewsWithIds.put(R.id.continueButtonLayout, 13);
        sViewsWithIds.put(R.id.buttonTextLeft, 14);
        sViewsWithIds.put(R.id.buttonTextRight, 15);
        sViewsWithIds.put(R.id.continueButton, 16);
        sViewsWithIds.put(R.id.continueButtonText, 17);
    }

    /**
     * The 18 is the array length: index 0 for the outer layout plus 17 indexed views. Any id the
     * layout lacks leaves its entry null.
     */
    public DialogPetSpineEvolutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each entry to its field type, so a view of the wrong class fails here. For example,
     * buttonBotGuideline, the first view argument, takes bindings[12], which is the index
     * R.id.buttonBotGuideline was given.
     */
    private DialogPetSpineEvolutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. bindings[0] goes to the public
        // field petEvolutionDialogParentLayout instead of a private root field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag on the outer layout through the parent's field, after mapBindings has
        // already used it to place the view at index 0.
        this.petEvolutionDialogParentLayout.setTag(null);
        // Records this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        // Runs only after every field is set, because it requests a rebind.
        invalidateAll();
    }

    /**
     * The all-bits starting value of mDirtyFlags is replaced here by 0x1L during construction. The
     * flag is set under the lock, and the rebind is requested outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flag, reading under the same lock used for
     * writes.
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
     * Returns true for any variableId without storing anything or touching the dirty flag.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, so no field update can schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag, leaving the views exactly as inflated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
