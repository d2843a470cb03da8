/*
 * Finds the subscription-expired dialog's views by id and passes them, already cast, to
 * DialogSubscriptionExpiredBinding. A static table gives each id a slot, and mapBindings fills a
 * 25-slot array. The private constructor maps those slots onto the parent's parameters, with slot
 * 0 becoming the parent-layout field. There are no variables, so the only state is a dirty-flag
 * word under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogSubscriptionExpiredBindingImpl extends DialogSubscriptionExpiredBinding {

    /**
     * No included layouts, so mapBindings resolves views through the id table alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 24 follow the order of the ids listed below; slot 0 is reserved for the root
     * view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popupLayout, 1);
        sViewsWithIds.put(R.id.subscriptionExpiredPopupDialogBackground, 2);
        sViewsWithIds.put(R.id.contentTopGuide, 3);
        sViewsWithIds.put(R.id.contentBottomGuide, 4);
        sViewsWithIds.put(R.id.contentLeftGuide, 5);
        sViewsWithIds.put(R.id.contentRightGuide, 6);
        sViewsWithIds.put(R.id.subscriptionExpiredPopupDialogContentLayout, 7);
        sViewsWithIds.put(R.id.titleBottomGuide, 8);
        sViewsWithIds.put(R.id.subContentLeftGuide, 9);
        sViewsWithIds.put(R.id.subContentRightGuide, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.imageTopGuide, 12);
        sViewsWithIds.put(R.id.imageBottomGuide, 13);
        sViewsWithIds.put(R.id.imageIcon, 14);
        sViewsWithIds.put(R.id.descriptionTopGuide, 15);
        sViewsWithIds.put(R.id.descriptionBottomGuide, 16);
        sViewsWithIds.put(R.id.decriptionText, 17);
        sViewsWithIds.put(R.id.bottomButtonTopGuide, 18);
        sViewsWithIds.put(R.id.bottomButtonBotGuide, 19);
        sViewsWithIds.put(R.id.bottonTextBottomGuide, 20);
        sViewsWithIds.put(R.id.subscribeButton, 21);
        sViewsWithIds.put(R.id.subscribeButtonText, 22);
        sViewsWithIds.put(R.id.pickAPetButton, 23);
        sViewsWithIds.put(R.id.pickAPetButtonText, 24);
    }

    public DialogSubscriptionExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the 24 table slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order. The first one,
        // bottomButtonBotGuide, is bindings[19], the slot the table gives
        // R.id.bottomButtonBotGuide, and subscriptionExpiredPopupDialogParentLayout gets
        // bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageButton) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            );
        // The parent-layout field holds slot 0, the root, so its plain tag is cleared through that
        // field, since this class keeps no separate root reference.
        this.subscriptionExpiredPopupDialogParentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first pass
        // of executeBindings.
        invalidateAll();
    }

    /**
     * Sets the only flag bit and asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between an invalidateAll call and the next executeBindings, read under the same lock as
     * the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is registered, so no change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to the views, so the pass only resets the flag to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
