/*
 * Binds the lifestyle popup dialog layout, which has no bound variables or expressions. It only
 * finds the layout's views and passes them to the parent class as typed references. The static
 * id-to-slot table drives mapBindings, which walks the inflated view tree once and fills a 36-slot
 * array. The private constructor then casts each slot into the parent's constructor arguments.
 * After construction the dirty-flag methods run the usual rebind cycle, but executeBindings has
 * nothing to write, so a rebind only clears the flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogLifestylePopupBindingImpl extends DialogLifestylePopupBinding  {

    /**
     * No included sub-layouts are bound, so null goes through to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry and is left for
        // the root view, so 35 ids plus the root make the 36 slots requested in the public
        // constructor. For example, R.id.closeButton maps to 3, and the private constructor reads
        // bindings[3] as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifestylePopupLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.lifestylePopupDialogBackground, 5);
        sViewsWithIds.put(R.id.contentTopGuide, 6);
        sViewsWithIds.put(R.id.contentBottomGuide, 7);
        sViewsWithIds.put(R.id.contentLeftGuide, 8);
        sViewsWithIds.put(R.id.contentRightGuide, 9);
        sViewsWithIds.put(R.id.lifestylePopupDialogContentLayout, 10);
        sViewsWithIds.put(R.id.titleBottomGuide, 11);
        sViewsWithIds.put(R.id.lifestylePopupTitle, 12);
        sViewsWithIds.put(R.id.lifestylePopupImageTop, 13);
        sViewsWithIds.put(R.id.lifestylePopupImageBottom, 14);
        sViewsWithIds.put(R.id.lifestylePopupImage, 15);
        sViewsWithIds.put(R.id.lifestylePopupTextTop, 16);
        sViewsWithIds.put(R.id.lifestylePopupTextBottom, 17);
        sViewsWithIds.put(R.id.lifestylePopupText, 18);
        sViewsWithIds.put(R.id.yesButton, 19);
        sViewsWithIds.put(R.id.yesButtonBottomGuide, 20);
        sViewsWithIds.put(R.id.yesButtonLayout, 21);
        sViewsWithIds.put(R.id.yesButtonTextTop, 22);
        sViewsWithIds.put(R.id.yesButtonTextBottom, 23);
        sViewsWithIds.put(R.id.yesButtonTextLeft, 24);
        sViewsWithIds.put(R.id.yesButtonTextRight, 25);
        sViewsWithIds.put(R.id.yesButtonText, 26);
        sViewsWithIds.put(R.id.noButtonTopGuide, 27);
        sViewsWithIds.put(R.id.noButtonBotGuide, 28);
        sViewsWithIds.put(R.id.noButton, 29);
        sViewsWithIds.put(R.id.noButtonLayout, 30);
        sViewsWithIds.put(R.id.noButtonTextTop, 31);
        sViewsWithIds.put(R.id.noButtonTextBottom, 32);
        sViewsWithIds.put(R.id.noButtonTextLeft, 33);
        sViewsWithIds.put(R.id.noButtonTextRight, 34);
        sViewsWithIds.put(R.id.noButtonText, 35);
    }

    /**
     * Takes an already inflated root. mapBindings resolves every listed view in one pass, and the
     * resulting array goes straight to the private constructor.
     */
    public DialogLifestylePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the parent constructor's parameter list exactly, because each
     * slot is cast to the declared type of its position. Two Guidelines swapped here would go into
     * the wrong fields with no error. The 0 after root is the count of observed local fields,
     * which fits onFieldChange never reacting.
     */
    private DialogLifestylePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            );
        // Clears the marker tag on the parent layout, since mapBindings finds bound views by their
        // tags and the reference is now held in a field.
        this.lifestylePopupDialogParentLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view alone.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this instance's lock, so hasPendingBindings sees
        // values set by invalidateAll or executeBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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

    /**
     * With no variables or expressions there are no views to update, so a pass only resets the
     * flag to 0, after which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
