/*
 * Concrete binding for dialog_iap_success: it looks each view up once, hands them to the abstract
 * parent's constructor, and runs a binding cycle with nothing to bind. The static table maps each
 * view id to a slot in the array that mapBindings fills while walking the tree, and slot 0 holds
 * the root. After the views are wired, the root is tagged with this binding and a rebind is
 * requested. The dirty-flag methods track whether that pass is still pending.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogIapSuccessBindingImpl extends DialogIapSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id table drives the view lookup.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 20 and slot 0 is left for the root, which is why mapBindings is
        // asked for 21 slots.
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.backgroundBottomGuide, 2);
        sViewsWithIds.put(R.id.contentTopGuide, 3);
        sViewsWithIds.put(R.id.contentBottomGuide, 4);
        sViewsWithIds.put(R.id.contentLeftGuide, 5);
        sViewsWithIds.put(R.id.contentRightGuide, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.descriptionLayout, 8);
        sViewsWithIds.put(R.id.othersIcon, 9);
        sViewsWithIds.put(R.id.foodIcon, 10);
        sViewsWithIds.put(R.id.waterIcon, 11);
        sViewsWithIds.put(R.id.funIcon, 12);
        sViewsWithIds.put(R.id.othersText, 13);
        sViewsWithIds.put(R.id.foodText, 14);
        sViewsWithIds.put(R.id.waterText, 15);
        sViewsWithIds.put(R.id.funText, 16);
        sViewsWithIds.put(R.id.oneButtonTopGuide, 17);
        sViewsWithIds.put(R.id.oneButtonLayout, 18);
        sViewsWithIds.put(R.id.continueButton, 19);
        sViewsWithIds.put(R.id.continueButtonText, 20);
    }
    /**
     * Root ConstraintLayout from slot 0; the parent exposes no field for it, so this class keeps
     * its own reference.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogIapSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one array indexed by the table above, for example the view with
        // R.id.dialogLayout lands in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogIapSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: backgroundBottomGuide
        // comes from slot 2, contentBottomGuide from slot 4 and contentTopGuide from slot 3. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it, so a later bind
        // on the same view can find the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which other binding methods also read and write under the
        // same monitor.
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions in the layout, the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
