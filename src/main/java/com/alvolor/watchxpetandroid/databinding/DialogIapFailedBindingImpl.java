/*
 * Looks up each view of the dialog_iap_failed layout once and hands them to
 * DialogIapFailedBinding, so its fields need no further searching. A static id table gives each
 * view a slot, and ViewDataBinding.mapBindings fills the array from the inflated tree. The private
 * constructor then casts the slots into the base constructor's order. There are no variables or
 * observed fields, so binding passes only set and clear the dirty flag under the lock on this
 * object.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

@SuppressWarnings({"unchecked","deprecation"})
public class DialogIapFailedBindingImpl extends DialogIapFailedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 belong to these ids, and slot 0 to the root. Each slot must match the
        // index read below: R.id.description is put at 7, and bindings[7] becomes the description
        // argument, the tenth view passed up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.backgroundBottomGuide, 2);
        sViewsWithIds.put(R.id.contentTopGuide, 3);
        sViewsWithIds.put(R.id.contentBottomGuide, 4);
        sViewsWithIds.put(R.id.contentLeftGuide, 5);
        sViewsWithIds.put(R.id.contentRightGuide, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.continueButtonTopGuide, 8);
        sViewsWithIds.put(R.id.continueButtonBotGuide, 9);
        sViewsWithIds.put(R.id.continueButton, 10);
        sViewsWithIds.put(R.id.continueButtonText, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogIapFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogIapFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name-sorted parameters, not the slot numbers,
        // which is why the indexes jump. The count 0 means no observable field is registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Keeps the root, clears its plain tag once mapping no longer needs it, and ties this
        // binding to the root view. Only after that does it schedule the first pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Resets the flag to a single set bit, and keeps requestRebind outside the lock so the
    // scheduled executeBindings can take it.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    // Returns true for any id without keeping the value, as the layout has no variables to assign.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    // Nothing is observed, so no field change can call for a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clearing the flag is the whole pass; hasPendingBindings then returns false until
    // invalidateAll sets it again.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
