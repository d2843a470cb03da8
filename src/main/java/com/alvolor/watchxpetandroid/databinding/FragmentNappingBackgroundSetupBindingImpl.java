/*
 * Concrete binding for the background setup layout. It collects the layout's root and id-carrying
 * views into an array, hands them to the parent's final fields, and keeps a dirty flag that tracks
 * whether a rebind is pending. The layout has no binding expressions and no observed fields, so
 * executeBindings only clears the flag and the fragment setter only stores the reference.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentNappingBackgroundSetupBindingImpl extends FragmentNappingBackgroundSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout,
     * so these six ids fill slots 1 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sessionLengthTextGuidelineTop, 1);
        sViewsWithIds.put(R.id.sessionLengthTextGuidelineBot, 2);
        sViewsWithIds.put(R.id.nappingSubtitleTextView, 3);
        sViewsWithIds.put(R.id.recyclerViewGuidelineTop, 4);
        sViewsWithIds.put(R.id.recyclerViewGuidelineBot, 5);
        sViewsWithIds.put(R.id.backgroundSetupRecyclerView, 6);
    }

    public FragmentNappingBackgroundSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six listed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNappingBackgroundSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot numbers. For example, slot 6 (the
        // recycler view) comes first and slot 0 becomes napLayout. The 0 local fields matches
        // onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        napLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with a single nonzero flag and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock so the lock is not held while scheduling.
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
        boolean variableSet = true;
        // 15 is the only variable id accepted here. An object of the wrong type for it throws
        // ClassCastException from the cast; any other id returns false and changes nothing.
        if (15 == variableId) {
            setNappingBackgroundSetupFragment((com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNappingBackgroundSetupFragment(@Nullable com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment NappingBackgroundSetupFragment) {
        // Does not mark the flags dirty, so setting the fragment schedules no rebind.
        this.mNappingBackgroundSetupFragment = NappingBackgroundSetupFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
