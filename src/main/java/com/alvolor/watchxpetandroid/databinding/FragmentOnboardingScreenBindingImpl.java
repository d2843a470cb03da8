/*
 * Concrete binding for the onboarding screen. It maps view ids to slots of an array, finds those
 * views once in the inflated tree, and hands them to the parent constructor. Its dirty-flag
 * methods follow the ViewDataBinding cycle: invalidateAll marks work and requests a rebind,
 * executeBindings later clears the mark, and hasPendingBindings reports whether the mark is set.
 * No view property is written during a bind, and the fragment variable is only stored.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class FragmentOnboardingScreenBindingImpl extends FragmentOnboardingScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Index 0 is left for
        // the root layout. For example, R.id.onboardingButton1 maps to 12, so bindings[12] becomes
        // the onboardingButton1 field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboardingTextTop, 1);
        sViewsWithIds.put(R.id.onboardingTextBottom, 2);
        sViewsWithIds.put(R.id.onboardingButtonsTop, 3);
        sViewsWithIds.put(R.id.onboardingButtonsBottom, 4);
        sViewsWithIds.put(R.id.onboardingLeftMargin0, 5);
        sViewsWithIds.put(R.id.onboardingLeftMargin1, 6);
        sViewsWithIds.put(R.id.onboardingLeftMargin2, 7);
        sViewsWithIds.put(R.id.onboardingRightMargin0, 8);
        sViewsWithIds.put(R.id.onboardingRightMargin1, 9);
        sViewsWithIds.put(R.id.onboardingRightMargin2, 10);
        sViewsWithIds.put(R.id.onboardingText, 11);
        sViewsWithIds.put(R.id.onboardingButton1, 12);
        sViewsWithIds.put(R.id.onboardingButton1Text, 13);
        sViewsWithIds.put(R.id.onboardingButton2, 14);
        sViewsWithIds.put(R.id.onboardingButton2Text, 15);
    }

    public FragmentOnboardingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 holds the root, and slots 1 to 15 hold the mapped views. An
        // index of 16 or more in sViewsWithIds would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange never reporting a change. Each
        // index must agree with sViewsWithIds and follow the parent's parameter order, not index
        // order. For example, bindings[4] is passed as onboardingButtonsBottom before bindings[3]
        // as onboardingButtonsTop.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Clears the root layout's tag once mapping has read it. setRootTag then attaches this
        // binding to root so it can be found again from that view.
        this.onboardingLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending bind so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Any nonzero value counts as pending in hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Comes after the flag is set, so the scheduled pass sees pending work.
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
        // Any id other than 18 returns false, which tells the caller this layout has no such
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 18 is the variable id of onboardingScreenFragment
        if (18 == variableId) {
            setOnboardingScreenFragment((com.alvolor.watchxpetandroid.fragments.OnboardingScreenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnboardingScreenFragment(@Nullable com.alvolor.watchxpetandroid.fragments.OnboardingScreenFragment OnboardingScreenFragment) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mOnboardingScreenFragment = OnboardingScreenFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the
            // flag consistent across threads. No views are updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
