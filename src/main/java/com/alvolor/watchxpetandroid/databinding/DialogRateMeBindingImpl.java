/*
 * Builds the DialogRateMeBinding for dialog_rate_me by locating its views once and passing them to
 * the parent constructor. sViewsWithIds assigns view ids to slots 1 through 28. mapBindings fills
 * a 29-entry array from the tree under root, with the root in slot 0, and the private constructor
 * casts the entries into the parent's parameters. All later state is the single mDirtyFlags field,
 * read and written under the object's lock. invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class DialogRateMeBindingImpl extends DialogRateMeBinding {

    /**
     * Null because dialog_rate_me has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put fixes the array slot for one view id. For example, R.id.backgroundTopGuide goes to
     * slot 4, which becomes the first view argument passed to the parent. Renumbering a slot
     * requires changing the matching index in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rateMeLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.titleBottomGuide, 9);
        sViewsWithIds.put(R.id.rateMeTitle1, 10);
        sViewsWithIds.put(R.id.rateMeTitle2, 11);
        sViewsWithIds.put(R.id.petImageTopGuide, 12);
        sViewsWithIds.put(R.id.petImageBottomGuide, 13);
        sViewsWithIds.put(R.id.petImage, 14);
        sViewsWithIds.put(R.id.ratemeTextTopGuide, 15);
        sViewsWithIds.put(R.id.ratemeTextBottomGuide, 16);
        sViewsWithIds.put(R.id.ratemeText, 17);
        sViewsWithIds.put(R.id.yesButtonTopGuide, 18);
        sViewsWithIds.put(R.id.yesButton, 19);
        sViewsWithIds.put(R.id.yesButtonLayout, 20);
        sViewsWithIds.put(R.id.yesButtonTextTop, 21);
        sViewsWithIds.put(R.id.yesButtonTextBottom, 22);
        sViewsWithIds.put(R.id.yesButtonTextLeft, 23);
        sViewsWithIds.put(R.id.yesButtonTextRight, 24);
        sViewsWithIds.put(R.id.yesButtonText, 25);
        sViewsWithIds.put(R.id.noButtonTopGuide, 26);
        sViewsWithIds.put(R.id.noButton, 27);
        sViewsWithIds.put(R.id.noButtonText, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 29 is 28 mapped slots plus slot 0, which holds the root view.
     */
    public DialogRateMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order. For example, slot 4 supplies backgroundTopGuide,
     * slot 3 closeButton and slot 27 noButton. A wrong index or type here fails with
     * ClassCastException at construction time.
     */
    private DialogRateMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[27]
            , (KATextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (KATextView) bindings[10]
            , (KATextView) bindings[11]
            , (KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (KATextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // Keeps the root from slot 0 as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view so it
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1 inside the lock and calls requestRebind only after leaving it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever mDirtyFlags is nonzero and false only after executeBindings has reset
     * it.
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
     * Accepts any variableId and value, keeps neither, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the binding observes no local fields, so such a change never schedules
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flags and applies nothing to the views.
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
