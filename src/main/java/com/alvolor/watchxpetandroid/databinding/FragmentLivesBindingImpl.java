/*
 * Concrete binding for fragment_lives. It maps the one-view layout, tags the root with this
 * binding and keeps an unused dirty-flag cycle, because no binding expressions exist. The
 * LivesFragment variable is stored without scheduling a rebind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLivesBindingImpl extends FragmentLivesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the root RecyclerView is the only view, and mapBindings finds it by its
        // layout tag without an id table.
        sViewsWithIds = null;
    }

    public FragmentLivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 holds just the root view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentLivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the layout tag used during mapping from the RecyclerView.
        this.livesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only variable id 12 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException in the cast below.
        if (12 == variableId) {
            setLivesFragment((com.alvolor.watchxpetandroid.fragments.LivesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLivesFragment(@Nullable com.alvolor.watchxpetandroid.fragments.LivesFragment LivesFragment) {
        // Stores the reference only; the dirty flags stay unchanged, so no rebind follows.
        this.mLivesFragment = LivesFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
