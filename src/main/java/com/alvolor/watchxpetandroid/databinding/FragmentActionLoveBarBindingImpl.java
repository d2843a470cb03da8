/*
 * Concrete binding for the love action bar layout. mapBindings fills a 19-slot array from the
 * root, the private constructor casts the slots into the superclass fields, and a dirty-flag long
 * guarded by this object's lock tracks pending rebinds. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and setVariable routes variable id 3 to the fragment setter.
 * No view is updated from the fragment, so a binding pass only resets the flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActionLoveBarBindingImpl extends FragmentActionLoveBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and these 18 ids take 1 to 18, so the array size given to mapBindings
        // is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.emptyLayoutLeft, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveLayout, 2);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveRechargeTime, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveRechargeBottom, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveActionLayout, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveBar, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveCircleImage, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionTop, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionImageBottom, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionTextTop, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionBottom, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionLeft, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionLeft2, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionRight, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionRight2, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveActionImage, 16);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.loveCountText, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.emptyLayoutRight, 18);
    }

    public FragmentActionLoveBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentActionLoveBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by id, not by position. For example, emptyLayoutRight is slot 18 and
        // loveActionImage is slot 16. Renumbering the map therefore needs matching changes here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Slot 0 is the root. Its plain tag is cleared before setRootTag ties this binding to it.
        this.actionBarLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because executeBindings only clears the flags and
                // never inspects individual bits.
                mDirtyFlags = 0x2L;
        }
        // Requested after the lock is released, so the scheduled pass sees the nonzero flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means either invalidateAll was called or the all-ones initial value has not yet
        // been cleared.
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
        // Only id 3 reaches the fragment setter. Id 2, which FragmentActionBarBindingImpl accepts,
        // returns false here. A non-null value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setActionBarLoveFragment((com.alvolor.watchxpetandroid.fragments.ActionLoveBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBarLoveFragment(@Nullable com.alvolor.watchxpetandroid.fragments.ActionLoveBarFragment ActionBarLoveFragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mActionBarLoveFragment = ActionBarLoveFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are ever observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
