/*
 * Binds the pet shop pet tab layout's views to the parent class fields and holds one fragment
 * variable that nothing in the layout reads. The constructor gathers the views into a slot array,
 * casts each slot into its field, then marks the binding dirty and requests a rebind. The dirty
 * flags are the only mutable state: invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them, each under the object's lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentPetShopPetTabBindingImpl extends FragmentPetShopPetTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 holds the root, so these 11
        // ids need the 12 slots passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerTextViewTopGuideline, 1);
        sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.petsOwnedTextViewBottomGuideline, 4);
        sViewsWithIds.put(R.id.totalPetLevel, 5);
        sViewsWithIds.put(R.id.petsUnlockedTextView, 6);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewRightGuideline, 7);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewLeftGuideline, 8);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewBottomGuideline, 9);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewTopGuideline, 10);
        sViewsWithIds.put(R.id.petSelectionListRecyclerView, 11);
    }

    public FragmentPetShopPetTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPetShopPetTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[11], the
        // RecyclerView, is the fourth view argument, and bindings[0] is the root layout. Pairing a
        // slot with the wrong parameter either fails the cast or silently swaps two guidelines.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[5]
            );
        this.petShopPetTabFragmentParentConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 10 is accepted; any other id leaves state unchanged and returns false.
        boolean variableSet = true;
        // 10 is the generated id of the fragmentPetShopPetSelect variable
        if (10 == variableId) {
            setFragmentPetShopPetSelect((com.alvolor.watchxpetandroid.fragments.PetTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentPetShopPetSelect(@Nullable com.alvolor.watchxpetandroid.fragments.PetTabFragment FragmentPetShopPetSelect) {
        // Stores the fragment without touching the dirty flags or calling requestRebind, so this
        // call alone schedules no pass.
        this.mFragmentPetShopPetSelect = FragmentPetShopPetSelect;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
