/*
 * Binds the reward screen layout to the typed fields of ActivityRewardBinding. Static tables tell
 * mapBindings how to fill a 48-slot array: the root goes in slot 0, the nested
 * reusable_commercial_break binding in slot 2, and every other view with an id in the slot listed
 * for it. The private constructor casts those slots in the base constructor's parameter order,
 * registers the nested binding and marks everything dirty. After that, a 64-bit dirty mask guarded
 * by this object's lock tracks pending work. invalidateAll and changes from the nested binding set
 * it; executeBindings clears it and forwards to the nested binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityRewardBindingImpl extends ActivityRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 48 must equal the size passed to mapBindings and exceed the highest slot used,
        // which is 47. The include entry is keyed by the root's slot 0 and places the nested
        // binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {R.layout.reusable_commercial_break});
        // For example, R.id.adIcon lands in slot 38 and is the first argument the constructor
        // passes. adsBannerViewFragmentBottomGuideline, in slot 47, comes fourth, because
        // arguments follow field names, not slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.headerTextViewTopGuideline, 3);
        sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 4);
        sViewsWithIds.put(R.id.headerTextViewLeftGuideline, 5);
        sViewsWithIds.put(R.id.headerTextViewRightGuideline, 6);
        sViewsWithIds.put(R.id.rewardActivityTextView, 7);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 8);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 9);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.goodJobTextViewTopGuideline, 12);
        sViewsWithIds.put(R.id.goodJobTextViewBottomGuideline, 13);
        sViewsWithIds.put(R.id.goodJobTextView, 14);
        sViewsWithIds.put(R.id.subtitleTextViewTopGuideline, 15);
        sViewsWithIds.put(R.id.subtitleTextViewBottomGuideline, 16);
        sViewsWithIds.put(R.id.subtitleTextView, 17);
        sViewsWithIds.put(R.id.rewardsContainerTopGuideline, 18);
        sViewsWithIds.put(R.id.rewardsContainerBottomGuideline, 19);
        sViewsWithIds.put(R.id.rewardsContainer, 20);
        sViewsWithIds.put(R.id.midline, 21);
        sViewsWithIds.put(R.id.rewardsTextView, 22);
        sViewsWithIds.put(R.id.heartContainer, 23);
        sViewsWithIds.put(R.id.heartIcon, 24);
        sViewsWithIds.put(R.id.heartTextView, 25);
        sViewsWithIds.put(R.id.xpContainer, 26);
        sViewsWithIds.put(R.id.xp, 27);
        sViewsWithIds.put(R.id.xpTextView, 28);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderTopGuideline, 29);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderBottomGuideline, 30);
        sViewsWithIds.put(R.id.petDisplayPlaceHolder, 31);
        sViewsWithIds.put(R.id.buttonsContainer, 32);
        sViewsWithIds.put(R.id.watchAdContainer, 33);
        sViewsWithIds.put(R.id.watchAdContainerLeftGuide, 34);
        sViewsWithIds.put(R.id.watchAdContainerRightGuide, 35);
        sViewsWithIds.put(R.id.adIconGuidelineTop, 36);
        sViewsWithIds.put(R.id.adIconGuidelineBottom, 37);
        sViewsWithIds.put(R.id.adIcon, 38);
        sViewsWithIds.put(R.id.watchAdButtonTextView, 39);
        sViewsWithIds.put(R.id.okContainer, 40);
        sViewsWithIds.put(R.id.okButtonTextView, 41);
        sViewsWithIds.put(R.id.watchAdButtonTopGuideline, 42);
        sViewsWithIds.put(R.id.watchAdButtonBottomGuideline, 43);
        sViewsWithIds.put(R.id.okButtonTopGuideline, 44);
        sViewsWithIds.put(R.id.okButtonBottomGuideline, 45);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 46);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 47);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for a root view of the reward layout. mapBindings walks the tree once and
     * returns the 48-slot array for the private constructor.
     */
    public ActivityRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the nested commercial
        // break, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            );
        // Needs the commercialBreak field, so it follows super. It ties the nested binding to this
        // one so that rebind requests from the child go through this binding.
        setContainedBinding(this.commercialBreak);
        // Clears the tag on the root layout now that mapBindings has read it.
        this.rewardLayout.setTag(null);
        // Stores this binding on the root so bind and DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; any nonzero mask makes hasPendingBindings
                // true. The nested binding is invalidated too, so its next execution has work to
                // do.
                mDirtyFlags = 0x2L;
        }
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending nested binding counts even when this mask is
        // zero.
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding gets the same lifecycle owner as this one.
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true lets a rebind be requested, while any other
        // id returns false and changes nothing.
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
        synchronized(this) {
            // Cleared before the nested binding runs, so bits set by a change during that run
            // survive for the next pass. For example, after invalidateAll the mask is 0x2; here it
            // drops to 0, and hasPendingBindings then depends only on the nested binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
}
