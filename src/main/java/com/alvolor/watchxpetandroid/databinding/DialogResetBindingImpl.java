/*
 * Concrete reset-dialog binding that resolves each view of the inflated layout by id, hands the
 * views to DialogResetBinding's constructor, and tracks pending work in a single dirty-flag word.
 * A static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor casts each slot to its view type in the order the parent constructor expects. No
 * variables or observed fields are handled: setVariable accepts any id, onFieldChange reports no
 * change, and executeBindings only clears the flags that invalidateAll sets.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogResetBindingImpl extends DialogResetBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 22 because slot 0 holds the root, read back as mboundView0, which is
        // why mapBindings is asked for 23 slots; adding a view id here means raising that count
        // and adding a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resetLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.titleBottomGuide, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.petImageTopGuide, 11);
        sViewsWithIds.put(R.id.petImageBottomGuide, 12);
        sViewsWithIds.put(R.id.petImage, 13);
        sViewsWithIds.put(R.id.descriptionTopGuide, 14);
        sViewsWithIds.put(R.id.descriptionBottomGuide, 15);
        sViewsWithIds.put(R.id.description, 16);
        sViewsWithIds.put(R.id.yesButtonTopGuide, 17);
        sViewsWithIds.put(R.id.yesButton, 18);
        sViewsWithIds.put(R.id.yesButtonText, 19);
        sViewsWithIds.put(R.id.noButtonTopGuide, 20);
        sViewsWithIds.put(R.id.noButton, 21);
        sViewsWithIds.put(R.id.noButtonText, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose id appears in
        // sViewsWithIds into the slot listed for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is watched. The arguments below
        // follow the parent's parameter order rather than slot order; for example,
        // backgroundTopGuide comes first but reads slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageButton) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (android.widget.ImageButton) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root so the binding can
        // be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so a first executeBindings pass happens
        // without any caller asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets, so assigning instead of OR-ing
                // loses nothing.
                mDirtyFlags = 0x1L;
        }
        // Called only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, because there are no binding expressions
            // to apply.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true from the moment of
     * construction; the constructor's invalidateAll then narrows the word to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
