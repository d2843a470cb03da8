/*
 * Connects the nap setup layout to the fields of its abstract binding and keeps the included
 * commercial break binding in step with it. mapBindings fills a 21-slot array from the include
 * table and the id map, and the private constructor hands the slots to the parent in its parameter
 * order. mDirtyFlags, accessed while synchronized on this, holds pending work: invalidateAll sets
 * bit 0x2, a change from the nested binding sets bit 0x1, and executeBindings clears both and runs
 * the nested binding. Lifecycle owner and invalidation are passed on to the nested binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityNapSetupBindingImpl extends ActivityNapSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots in all: the root at 0, the view with id include at 1, the nested binding at 2,
        // and the id-mapped views at 3 through 20. The root's include goes in slot 2 and inflates
        // R.layout.reusable_commercial_break.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Maps each R.id to the array index the private constructor reads, so changing a value
        // here means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.include, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewTopGuideline, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewBottomGuideline, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewLeftGuideline, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewRightGuideline, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sessionLengthTextGuidelineTop, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sessionLengthTextGuidelineBot, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.nappingActivityTextView, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonLeftGuideline, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonBottomGuideline, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonTopGuideline, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButton, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationTop, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationBottom, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationLeft, 16);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationRight, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.nappingSetupFragmentContainer, 18);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentTopGuideline, 19);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentBottomGuideline, 20);
    }
    /**
     * All bits are set, so the binding counts as dirty until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNapSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNapSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: bindings[20]
        // goes first as adsBannerViewFragmentBottomGuideline and bindings[7] last as
        // sessionLengthTextGuidelineTop. The 1 is the single observed local field, the nested
        // binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Registers the nested binding so its notifications reach onFieldChange as local id 0.
        setContainedBinding(this.commercialBreak);
        // Clears the tag the root layout carried for binding lookup.
        this.napLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2 rather than OR-ing it in. It then invalidates the nested
        // binding before requesting one rebind that covers both layouts.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding's own flags are non-zero or the nested binding still has work;
        // the lock covers only the flag read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout shares this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the nested binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to request a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the nested pass, so a change that arrives during it leaves a
        // new bit for the next pass. This layout binds no expressions of its own, so running the
        // nested binding is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
}
