/*
 * Binds the menu bar activity layout: a static table gives each identified view an index, the
 * constructor pulls those views out of the inflated tree into the inherited fields, and the
 * dirty-flag methods drive rebinding. The one accepted variable is stored without scheduling a
 * rebind. executeBindings just clears the flags and forwards to the nested binding of the
 * commercial break stub once that stub exists.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityMenuBarBindingImpl extends ActivityMenuBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is left for the
        // root, which is why mapBindings below asks for 10 slots when the highest index here is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
        sViewsWithIds.put(R.id.menuBarTop, 4);
        sViewsWithIds.put(R.id.menuBarBottom, 5);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 6);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 7);
        sViewsWithIds.put(R.id.bannerBG, 8);
        sViewsWithIds.put(R.id.commercialBreakStub, 9);
    }
    /**
     * -1L sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMenuBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds; for example, slot 9 is the stub and
        // gets wrapped in a ViewStubProxy, and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.baseLayout.setTag(null);
        // Linking the stub proxy to this binding lets the stub's own binding, once inflated, run
        // under this one; setRootTag then stores this binding on the root view so it can be looked
        // up from that view later.
        this.commercialBreakStub.setContainingBinding(this);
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
        // 5 is the generated id of the baseActivity variable
        if (5 == variableId) {
            setBaseActivity((com.alvolor.watchxpetandroid.activities.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseActivity(@Nullable com.alvolor.watchxpetandroid.activities.BaseActivity BaseActivity) {
        // The flags are not touched here, so assigning the variable on its own schedules no
        // rebind.
        this.mBaseActivity = BaseActivity;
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
        // getBinding stays null until the stub has been inflated, so nothing is forwarded before
        // then.
        if (commercialBreakStub.getBinding() != null) {
            executeBindingsOn(commercialBreakStub.getBinding());
        }
    }
}
