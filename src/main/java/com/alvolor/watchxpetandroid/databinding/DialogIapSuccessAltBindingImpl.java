/*
 * Looks up each view of the dialog_iap_success_alt layout once and passes them to
 * DialogIapSuccessAltBinding, so its fields hold them for direct use. A static table assigns each
 * view id a slot in the array that ViewDataBinding.mapBindings fills from the inflated tree. The
 * private constructor casts those slots into the base constructor's name-sorted order. With no
 * variables and no observed fields, a binding pass only moves the dirty flag between set and
 * clear, holding the lock on this binding each time.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

@SuppressWarnings({"unchecked","deprecation"})
public class DialogIapSuccessAltBindingImpl extends DialogIapSuccessAltBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 go to these ids and slot 0 to the root. Each slot must match the index
        // read in the private constructor: R.id.button1 is put at 12, and bindings[12] is cast to
        // ImageButton and passed as the second view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.backgroundBottomGuide, 2);
        sViewsWithIds.put(R.id.contentTopGuide, 3);
        sViewsWithIds.put(R.id.contentBottomGuide, 4);
        sViewsWithIds.put(R.id.contentLeftGuide, 5);
        sViewsWithIds.put(R.id.contentRightGuide, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.descriptionLayout, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.oneButtonTopGuide, 10);
        sViewsWithIds.put(R.id.oneButtonBottomGuide, 11);
        sViewsWithIds.put(R.id.button1, 12);
        sViewsWithIds.put(R.id.button1Text, 13);
        sViewsWithIds.put(R.id.twoButtonTopGuide, 14);
        sViewsWithIds.put(R.id.twoButtonBottomGuide, 15);
        sViewsWithIds.put(R.id.button2Text, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogIapSuccessAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 entries in the table; every index read below must stay
        // under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogIapSuccessAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because arguments follow the base's name-sorted parameters; a view of
        // another type under a listed id makes its cast throw. Passing 0 registers no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageButton) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        // Slot 0 is the root ConstraintLayout. Its plain tag is cleared after mapping, the binding
        // is tied to the root, and only then is the first pass scheduled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Resets the flag to one set bit under the lock, then requests a rebind outside it so
    // executeBindings can take the lock when it runs.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Pending from construction, when all 64 flag bits start set, until a pass clears the flag.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Accepts any id and returns true without storing the value, since the layout defines no
    // variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    // No field is observed, so this never asks for a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The pass only clears the flag under the lock; no view is written, so the inflated values
    // stay as they are.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
