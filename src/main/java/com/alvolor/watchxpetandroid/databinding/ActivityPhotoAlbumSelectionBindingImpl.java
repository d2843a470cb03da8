/*
 * Binds the photo album selection layout. The static tables tell mapBindings how to fill an
 * 18-slot array: which slot each view with an id goes to, and that slot 2 holds the nested
 * reusable_commercial_break binding. The private constructor hands those slots to the base class
 * as typed views. A 64-bit dirty mask is read and written only under this object's lock.
 * invalidateAll and changes reported by the nested binding set bits in it and request a rebind,
 * and executeBindings clears it and forwards execution to the nested binding. No values of its own
 * are set on views, so pending work is just the mask plus the nested binding's.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityPhotoAlbumSelectionBindingImpl extends ActivityPhotoAlbumSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the bindings array. The only include sits under the root (slot 0) and
        // is stored at slot 2 with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {R.layout.reusable_commercial_break});
        // Maps each view id to its slot. For example, R.id.backButton goes to slot 12, which the
        // constructor casts to ImageButton. Slots 0 and 2 are absent here because the root and the
        // include are located through tags and sIncludes rather than ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.photoAlbumSelectionBackgroundImageView, 3);
        sViewsWithIds.put(R.id.titleTextViewBotGuide, 4);
        sViewsWithIds.put(R.id.titleTextViewTopGuide, 5);
        sViewsWithIds.put(R.id.titleTextViewLeftGuide, 6);
        sViewsWithIds.put(R.id.titleTextViewRightGuide, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.backButtonLeftGuide, 9);
        sViewsWithIds.put(R.id.backButtonBotGuide, 10);
        sViewsWithIds.put(R.id.backButtonTopGuide, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.selectionListRecyclerViewTopGuide, 13);
        sViewsWithIds.put(R.id.selectionListRecyclerViewBotGuide, 14);
        sViewsWithIds.put(R.id.albumSelectionListRecyclerView, 15);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 16);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 17);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoAlbumSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoAlbumSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the nested commercial
        // break, which onFieldChange relies on. Casts must follow the base constructor's parameter
        // order. Two Guideline slots swapped would still compile but wire the wrong views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        setContainedBinding(this.commercialBreak);
        this.photoAlbumSelectionParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are assigned, since it touches commercialBreak. It marks the
        // binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 means the nested binding as a whole changed. It sets bit 0x1 and returns true
        // so a rebind follows; other ids are ignored.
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
            // Cleared before the nested binding runs, so a change reported during that run sets
            // bits again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
}
