/*
 * Concrete binding for the pet level-up dialog. A static table assigns each view id a slot,
 * ViewDataBinding.mapBindings walks the inflated tree to fill a 45-slot array, and the private
 * constructor hands those slots to the parent constructor in that constructor's parameter order.
 * No variables are bound and no fields are observed, so rebinding only tracks a dirty flag: the
 * constructor marks the binding dirty, executeBindings clears the flag, and hasPendingBindings
 * reports whether that has happened yet. The overriding methods read and write mDirtyFlags only
 * inside a block synchronized on the instance.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPetLevelUpBindingImpl extends DialogPetLevelUpBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the indices run from 1 to 44 with no gaps or duplicates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.levelUpDialogLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        // Example: R.id.closeButton maps to 3, so mapBindings puts that view in bindings[3], which
        // the private constructor casts to ImageButton and passes as the closeButton argument.
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.petNameTitle, 9);
        sViewsWithIds.put(R.id.titleBottomGuide, 10);
        sViewsWithIds.put(R.id.levelProgressBarTopGuideLine, 11);
        sViewsWithIds.put(R.id.oldLevelProgressBarLeftGuideLine, 12);
        sViewsWithIds.put(R.id.oldLevelLayout, 13);
        sViewsWithIds.put(R.id.levelUpRingViewLeftGuideline, 14);
        sViewsWithIds.put(R.id.levelUpRingView, 15);
        sViewsWithIds.put(R.id.levelUpRingViewRightGuideline, 16);
        sViewsWithIds.put(R.id.oldLevelProgressBar, 17);
        sViewsWithIds.put(R.id.oldLevelTextViewLeftGuideline, 18);
        sViewsWithIds.put(R.id.oldLevelTextView, 19);
        sViewsWithIds.put(R.id.oldLevelTextViewRightGuideline, 20);
        sViewsWithIds.put(R.id.oldLevelProgressBarRightGuideLine, 21);
        sViewsWithIds.put(R.id.arrowLeftGuideLine, 22);
        sViewsWithIds.put(R.id.arrowRightGuideLine, 23);
        sViewsWithIds.put(R.id.newProgressBarLeftGuideLine, 24);
        sViewsWithIds.put(R.id.newLevelLayout, 25);
        sViewsWithIds.put(R.id.newLevelUpRingViewLeftGuideline, 26);
        sViewsWithIds.put(R.id.newLevelUpRingView, 27);
        sViewsWithIds.put(R.id.newLevelUpRingViewRightGuideline, 28);
        sViewsWithIds.put(R.id.newLevelProgressBar, 29);
        sViewsWithIds.put(R.id.newLevelTextViewLeftGuideline, 30);
        sViewsWithIds.put(R.id.newLevelTextView, 31);
        sViewsWithIds.put(R.id.newLevelTextViewRightGuideline, 32);
        sViewsWithIds.put(R.id.newProgressBarRightGuideLine, 33);
        sViewsWithIds.put(R.id.levelProgressBarBottomGuideLine, 34);
        sViewsWithIds.put(R.id.petImageTopGuideLine, 35);
        sViewsWithIds.put(R.id.petImage, 36);
        sViewsWithIds.put(R.id.petImageBottomGuideLine, 37);
        sViewsWithIds.put(R.id.coinsGainLayoutTopGuideLine, 38);
        sViewsWithIds.put(R.id.coinsGainLayout, 39);
        sViewsWithIds.put(R.id.coinsGainText, 40);
        sViewsWithIds.put(R.id.coinView, 41);
        sViewsWithIds.put(R.id.continueButtonTopGuide, 42);
        sViewsWithIds.put(R.id.continueButton, 43);
        sViewsWithIds.put(R.id.claimButtonText, 44);
    }
    /**
     * The root ConstraintLayout, taken from bindings[0]. It has no entry in sViewsWithIds and is
     * not passed to the parent constructor, so this field is the only reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 45 is the length of the array mapBindings fills: one root slot plus the 44 indices in
     * sViewsWithIds. Adding a view means giving it index 45, raising this count to 46, and adding
     * a matching cast at the right argument position.
     */
    public DialogPetLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private DialogPetLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the index order. For
        // example, the first argument is bindings[22] for arrowLeftGuideLine and the third is
        // bindings[4] for backgroundTopGuide. Each cast must match both the element type in the
        // layout and the parameter type, or construction throws ClassCastException. The 0 is the
        // local field count, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[44]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings reads from the root; setRootTag then tags the root view
        // with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set and a rebind is requested only after every field
        // above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing because bit 0 is the only flag in use. This also
                // replaces the all-ones value from the field initializer, which runs after the
                // parent constructor returns but before this body.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether the initial all-ones value or the 0x1
            // from invalidateAll; only executeBindings sets the field back to 0.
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
        // Returns false for every field id, consistent with the local field count of 0 passed to
        // the parent, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // Only clears the flag: with no variables or expressions, nothing is written into the
        // views, so they keep whatever values callers set on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
