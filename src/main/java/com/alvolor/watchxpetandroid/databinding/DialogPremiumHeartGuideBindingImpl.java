/*
 * Builds the DialogPremiumHeartGuideBinding for dialog_premium_heart_guide: it finds the layout's
 * views once, hands them to the parent constructor and then tracks only a dirty flag. The static
 * sViewsWithIds table gives each view id a slot from 1 to 25. mapBindings walks the tree under
 * root and fills a 26-slot array, using slot 0 for the root. The private constructor then casts
 * each slot into the matching parent parameter. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and executeBindings only clears it
 * without updating any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPremiumHeartGuideBindingImpl extends DialogPremiumHeartGuideBinding {

    /**
     * No layouts are included, so mapBindings receives no include mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.bg goes to slot 5,
     * and the constructor casts slot 5 to ImageView as the first view argument. Moving an id to
     * another slot means changing the matching cast index too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popupLayout, 1);
        sViewsWithIds.put(R.id.closeButtonGuidelineLeft, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.bgGuidelineTop, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.titleGuidelineBot, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.premiumHeartGuidelineTop, 8);
        sViewsWithIds.put(R.id.premiumHeartGuidelineLeft, 9);
        sViewsWithIds.put(R.id.premiumHeartGuidelineRight, 10);
        sViewsWithIds.put(R.id.premiumHeartTextGuidelineTop, 11);
        sViewsWithIds.put(R.id.premiumHeartTextGuidelineBot, 12);
        sViewsWithIds.put(R.id.premiumHeartTextGuidelineLeft, 13);
        sViewsWithIds.put(R.id.premiumHeartTextGuidelineRight, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.okButtonGuidelineTop, 16);
        sViewsWithIds.put(R.id.okButtonGuidelineBot, 17);
        sViewsWithIds.put(R.id.okButtonGuidelineLeft, 18);
        sViewsWithIds.put(R.id.okButtonGuidelineRight, 19);
        sViewsWithIds.put(R.id.okButton, 20);
        sViewsWithIds.put(R.id.okButtonTextGuidelineTop, 21);
        sViewsWithIds.put(R.id.okButtonTextGuidelineBot, 22);
        sViewsWithIds.put(R.id.okButtonTextGuidelineLeft, 23);
        sViewsWithIds.put(R.id.okButtonTextGuidelineRight, 24);
        sViewsWithIds.put(R.id.buttonText, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size of 26 covers the 25 mapped slots plus slot 0 for the root view.
     */
    public DialogPremiumHeartGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. For example, bg
     * comes from slot 5, bgGuidelineTop from slot 4 and buttonText from slot 25. The leading 0 is
     * the number of observed local fields.
     */
    private DialogPremiumHeartGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Slot 0 holds the root view itself, kept here as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then attaches this binding to root so the binding can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Narrows the flags to the single bit 0x1 while holding the lock, then calls requestRebind
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That holds from creation until executeBindings
     * runs, and again after each invalidateAll.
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
     * Stores nothing and reports true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No local fields are observed, so a change notification never marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 and sets no view properties. Afterwards hasPendingBindings
     * returns false until the next invalidateAll.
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
