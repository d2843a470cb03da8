/*
 * Binds the walking and jogging selection screen: two static tables give each view of the layout a
 * slot in a 23-entry array, the constructor hands those slots to the generated base class, and the
 * remaining methods mostly forward to the included commercial-break binding. A dirty-flag word
 * records whether a rebind is pending: invalidateAll sets it, onFieldChange adds to it when the
 * included binding changes, and executeBindings clears it before running the included binding's
 * own bindings.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the walking and jogging selection screen. It has no variables and only drives the
 * included commercial-break layout.
 */
public class ActivityWalkingActivitySelectionBindingImpl extends ActivityWalkingActivitySelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root layout, 1 the include tag's view, 2 the included binding, and 3
        // to 22 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The root in slot 0 holds one include, whose binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.activityDescriptionTextView, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.activityDescriptionTextViewBotGuideline, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.activityDescriptionTextViewTopGuideline, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.activityTitleTextView, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentBottomGuideline, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentTopGuideline, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButton, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonBottomGuideline, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonLeftGuideline, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonTopGuideline, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewBottomGuideline, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewLeftGuideline, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewRightGuideline, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewTopGuideline, 16);
        // The include tag's id gets slot 1 while its binding sits in slot 2, so the base class
        // receives both the plain view and the binding.
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.include, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.selectionListRecyclerViewBottomGuideline, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.selectionListRecyclerViewLeftGuideline, 18);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.selectionListRecyclerViewRightGuideline, 19);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.selectionListRecyclerViewTopGuideline, 20);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.walkingSelectionBGImageView, 21);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.walkingSelectionListRecyclerView, 22);
    }
    // views
    public ActivityWalkingActivitySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the 23-slot array using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWalkingActivitySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the commercial-break binding, field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // Marks the included binding as contained in this one, so the two are handled as parent
        // and child when rebinding.
        setContainedBinding(this.commercialBreak);
        this.walkingSelectionActivityParentConstraintLayout.setTag(null);
        // Stores this binding on the root view's tag, where the data binding library looks it up
        // later.
        setRootTag(root);
        // Ends construction with a rebind pending, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x2 is flag 1, which no field change sets,
                // so for example flags of 0x1 become 0x2 and a rebind stays pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, as this binding has nothing of its own to bind.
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
        // Pending work in either this binding or the included one counts; the child is checked
        // outside the lock.
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included layout on the same lifecycle owner as this screen.
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the commercial-break binding, the only observed field; any
                // other id returns false.
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        switch (fieldId) {
            case 0 /* CommercialBreak */ : {
                synchronized(this) {
                        // ORs in flag 0 and leaves flag 1 as it was; returning true tells the
                        // caller a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised while it binds sets a
            // fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's bindings; this screen has none of its own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commercialBreak);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommercialBreak
        flag 1 (0x2L): null
    flag mapping end*/
}
