/*
 * Concrete binding for the photo album layout. Two static tables describe the layout: sIncludes
 * covers the included commercial break layout, and sViewsWithIds maps each view id to a slot in a
 * 40-entry array. The public constructor has mapBindings fill that array from the root view, and
 * the private constructor casts each slot into the parent's field order. The layout declares no
 * variables, so the only binding work is forwarding invalidation, lifecycle and pending-binding
 * checks to commercialBreak. mDirtyFlags, read and written under synchronized(this), records
 * whether a rebind is due, and executeBindings clears it before running the nested binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvolor.watchxpetandroid.R;

public class ActivityPhotoAlbumBindingImpl extends ActivityPhotoAlbumBinding {

    /**
     * For container slot 0 (the root), one include tagged "reusable_commercial_break" goes into
     * slot 2, built from the reusable_commercial_break layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the slot count; it matches indices 0 to 39 and the 40 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Slot 0 (the root) and slot 2 (the include) are filled through tags and sIncludes. Every
        // other index, 1 and 3 to 39, appears once in this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.photoAlbumBackgroundImageView, 3);
        sViewsWithIds.put(R.id.titleTextViewBotGuide, 4);
        sViewsWithIds.put(R.id.titleTextViewTopGuide, 5);
        sViewsWithIds.put(R.id.titleTextViewLeftGuide, 6);
        sViewsWithIds.put(R.id.titleTextViewRightGuide, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.backButtonLeftGuide, 9);
        sViewsWithIds.put(R.id.backButtonBotGuide, 10);
        sViewsWithIds.put(R.id.backButtonTopGuide, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.albumButtonRightGuide, 13);
        sViewsWithIds.put(R.id.albumButton, 14);
        sViewsWithIds.put(R.id.coinPlaceHolderLeftGuideline, 15);
        sViewsWithIds.put(R.id.coinPlaceHolderRightGuideline, 16);
        sViewsWithIds.put(R.id.coinPlaceHolderBottomGuideline, 17);
        sViewsWithIds.put(R.id.coinPlaceHolder, 18);
        sViewsWithIds.put(R.id.coinsAnimationLayoutTopGuideline, 19);
        sViewsWithIds.put(R.id.coinsAnimationLayoutBottomGuideline, 20);
        sViewsWithIds.put(R.id.coinsAnimationLayout, 21);
        sViewsWithIds.put(R.id.coinAnimationView, 22);
        sViewsWithIds.put(R.id.coinsAnimationCenterGuideline, 23);
        sViewsWithIds.put(R.id.coinsAnimationText, 24);
        sViewsWithIds.put(R.id.selectionListRecyclerViewTopGuide, 25);
        sViewsWithIds.put(R.id.selectionListRecyclerViewBotGuide, 26);
        sViewsWithIds.put(R.id.selectionListRecyclerViewLeftGuide, 27);
        sViewsWithIds.put(R.id.selectionListRecyclerViewRightGuide, 28);
        sViewsWithIds.put(R.id.photoSelectionListRecyclerView, 29);
        sViewsWithIds.put(R.id.pageNavigationLayoutTopGuide, 30);
        sViewsWithIds.put(R.id.pageNavigationLayoutBotGuide, 31);
        sViewsWithIds.put(R.id.pageNavigationLayout, 32);
        sViewsWithIds.put(R.id.pageButtonTopGuide, 33);
        sViewsWithIds.put(R.id.pageButtonBotGuide, 34);
        sViewsWithIds.put(R.id.pageLeftButton, 35);
        sViewsWithIds.put(R.id.pageRightButton, 36);
        sViewsWithIds.put(R.id.pageText, 37);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 38);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 39);
    }
    // bit 0 (0x1L): commercialBreak changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the 40 slots using the two static tables. The
     * filled array is then handed to the private constructor.
     */
    public ActivityPhotoAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching parent parameter. For example, slot 39 becomes
     * adsBannerViewFragmentBottomGuideline and slot 0, the root, becomes
     * photoAlbumParentConstraintLayout. The 1 is the local field count, for commercialBreak as
     * local field 0.
     */
    private ActivityPhotoAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageButton) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageButton) bindings[36]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Links the nested binding so its change events reach onFieldChange as local field 0.
        setContainedBinding(this.commercialBreak);
        // Clears the tag that the root layout used during slot mapping. setRootTag then attaches
        // this binding to root, so a later bind on the same view can find it.
        this.photoAlbumParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so a new binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, so any earlier bits, including the initial -1, are
        // replaced by a single full-rebind request.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both refresh in the same pass.
        commercialBreak.invalidateAll();
        // Posts a rebind for later instead of binding right away. executeBindings then runs during
        // that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flag read is locked; the nested check runs outside the lock and has
        // its own state.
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
        // The layout has no variables, so nothing is stored, and any id and value yield true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nested binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, commercialBreak, is observed. Any other id returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // Field id 0 is the id the library uses for a change to the whole object. The change sets
        // bit 0x1 and returns true so that the base class requests a rebind, while other field ids
        // are ignored.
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
        // Flags are cleared before the nested pass, so a change that arrives during the pass marks
        // the binding dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, this binding's only work is to run the nested binding's
        // pending bindings.
        executeBindingsOn(commercialBreak);
    }
}
