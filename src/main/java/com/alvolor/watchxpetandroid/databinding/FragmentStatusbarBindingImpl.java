/*
 * Binds the status bar fragment's inflated layout to typed view fields and tracks whether a rebind
 * is pending. Construction feeds the static id table to mapBindings, which collects the root plus
 * twenty-one views into one array. The private constructor then casts each slot into the
 * superclass's parameter order. One long of dirty flags, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStatusbarBindingImpl extends FragmentStatusbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run from 1 to 21 because slot 0 holds the root layout. Each index must land on
        // the type the constructor casts it to, or construction throws ClassCastException.
        sViewsWithIds.put(2131297348, 1);
        sViewsWithIds.put(2131297384, 2);
        sViewsWithIds.put(2131297378, 3);
        sViewsWithIds.put(2131296790, 4);
        sViewsWithIds.put(2131296800, 5);
        sViewsWithIds.put(2131296802, 6);
        sViewsWithIds.put(2131296791, 7);
        sViewsWithIds.put(2131296789, 8);
        sViewsWithIds.put(2131296795, 9);
        sViewsWithIds.put(2131297410, 10);
        sViewsWithIds.put(2131297411, 11);
        sViewsWithIds.put(2131297416, 12);
        sViewsWithIds.put(2131297412, 13);
        sViewsWithIds.put(2131297409, 14);
        sViewsWithIds.put(2131297417, 15);
        sViewsWithIds.put(2131296724, 16);
        sViewsWithIds.put(2131296725, 17);
        sViewsWithIds.put(2131296730, 18);
        sViewsWithIds.put(2131296726, 19);
        sViewsWithIds.put(2131296723, 20);
        sViewsWithIds.put(2131296731, 21);
    }
    /**
     * Starts at -1 so the binding already counts as pending before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentStatusbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 22 slots: slot 0 for the root and slots 1 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStatusbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position, not index order, decides which superclass field gets which view; for
        // example, slot 20 is passed first and slot 8 seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write of a non-volatile long whole for readers on other threads,
        // since Java does not promise atomic long writes.
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 9 is accepted. Other ids return false so the caller can tell the value was
        // ignored, and a value of the wrong type fails at the cast.
        if (9 == variableId) {
            setStatusBarFragment((com.alvolor.watchxpetandroid.fragments.StatusBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBarFragment(@Nullable com.alvolor.watchxpetandroid.fragments.StatusBarFragment StatusBarFragment) {
        this.mStatusBarFragment = StatusBarFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes to no view. For example, 0x2 after construction
            // becomes 0, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
