/*
 * Concrete binding for the premium daily coin gift dialog. It locates the 33 views of the layout,
 * hands them to the parent's fields, and tracks a single dirty flag because the layout binds no
 * expressions. The public constructor gives the slot table to mapBindings, and the private one
 * casts each slot and registers itself on the root. Unlike DialogPhotoOpResultBindingImpl, the
 * root in slot 0 is stored in the parent's dailyFreeCoinDialogParentLayout field, so no separate
 * root field is kept.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPremiumDailyCoinGiftBindingImpl extends DialogPremiumDailyCoinGiftBinding {

    /**
     * Null because no included layouts have to be resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to bindings-array slot. Slots 1 to 32 are listed, and slot 0 is reserved for the
        // root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupLayout, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.closeButtonTopGuide, 3);
        sViewsWithIds.put(R.id.bgTopGuide, 4);
        sViewsWithIds.put(R.id.dailyFreeCoinDialogBackground, 5);
        sViewsWithIds.put(R.id.contentTopGuide, 6);
        sViewsWithIds.put(R.id.contentBottomGuide, 7);
        sViewsWithIds.put(R.id.contentLeftGuide, 8);
        sViewsWithIds.put(R.id.contentRightGuide, 9);
        sViewsWithIds.put(R.id.dailyFreeCoinDialogContentLayout, 10);
        sViewsWithIds.put(R.id.titleBottomGuide, 11);
        sViewsWithIds.put(R.id.subContentLeftGuide, 12);
        sViewsWithIds.put(R.id.subContentRightGuide, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.freeCoinImageView, 15);
        sViewsWithIds.put(R.id.imageTopGuide, 16);
        sViewsWithIds.put(R.id.imageBottomGuide, 17);
        sViewsWithIds.put(R.id.blueBG, 18);
        sViewsWithIds.put(R.id.petTopGuide, 19);
        sViewsWithIds.put(R.id.petBottomGuide, 20);
        sViewsWithIds.put(R.id.petLeftGuide, 21);
        sViewsWithIds.put(R.id.petRightGuide, 22);
        sViewsWithIds.put(R.id.petImage, 23);
        sViewsWithIds.put(R.id.giftTopGuide, 24);
        sViewsWithIds.put(R.id.giftLeftGuide, 25);
        sViewsWithIds.put(R.id.giftBox, 26);
        sViewsWithIds.put(R.id.descriptionTopGuide, 27);
        sViewsWithIds.put(R.id.descriptionBottomGuide, 28);
        sViewsWithIds.put(R.id.decriptionText, 29);
        sViewsWithIds.put(R.id.bottomButtonTopGuide, 30);
        sViewsWithIds.put(R.id.collectButton, 31);
        sViewsWithIds.put(R.id.collectButtonText, 32);
    }

    public DialogPremiumDailyCoinGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus the 32 mapped ids, and it must grow if an id with a higher slot
        // is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogPremiumDailyCoinGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0), then each slot cast and passed in the parent's alphabetical
        // parameter order, for example bgTopGuide from slot 4 first and titleText from slot 14
        // last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[31]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            );
        // The parent constructor has already assigned this field from slot 0, so the root's tag
        // can be cleared through it.
        this.dailyFreeCoinDialogParentLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules one initial executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set, and any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is ignored and true is returned for any id.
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
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since the layout has no expressions.
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
