/*
 * Concrete coin tab binding. It finds the layout's views once through an id-to-index map and
 * passes them to the parent constructor. invalidateAll sets a dirty mark and requests a rebind,
 * and executeBindings clears it without changing any view. The fragment variable is stored but not
 * read during a bind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class FragmentPetShopCoinTabBindingImpl extends FragmentPetShopCoinTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array indices 1 to 8, with 0 left for the root. For example,
        // R.id.petSelectionListRecyclerView maps to 8, so bindings[8] is cast to RecyclerView and
        // becomes the fourth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerTextViewTopGuideline, 1);
        sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewRightGuideline, 4);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewLeftGuideline, 5);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewBottomGuideline, 6);
        sViewsWithIds.put(R.id.petSelectionListRecyclerViewTopGuideline, 7);
        sViewsWithIds.put(R.id.petSelectionListRecyclerView, 8);
    }

    public FragmentPetShopCoinTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPetShopCoinTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the parent's parameter order, not index order. For example,
        // bindings[3] comes first as headerTextView, and bindings[0], the root, comes last.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapping has read it. setRootTag then attaches this binding to
        // the root view.
        this.petShopCoinTabFragmentParentConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means a bind is pending. 0x2 is the only bit used.
                mDirtyFlags = 0x2L;
        }
        // Comes after the flag is set so the scheduled pass finds work.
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
        // Only id 10 is accepted, and any other id returns false. A value that is not a
        // PetTabFragment makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 10 is the variable id of fragmentPetShopPetSelect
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
        // Stores the reference without marking anything dirty or requesting a rebind.
        this.mFragmentPetShopPetSelect = FragmentPetShopPetSelect;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mark under the shared lock. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
