/*
 * Finds the views of the dialog_full_meter layout by id, stores them in the abstract base class,
 * and runs the dirty-flag cycle that ViewDataBinding expects. A static table maps each view id to
 * a slot in a bindings array. The public constructor has mapBindings fill that array from the
 * inflated tree, and then the private constructor casts each slot into the base constructor's
 * parameter order. The layout declares no variables or observed fields, so a rebind does nothing
 * except clear mDirtyFlags, which is read and written under the instance lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

/**
 * Concrete binding that the ViewDataBinding bind and inflate helpers return for dialog_full_meter.
 */
public class DialogFullMeterBindingImpl extends DialogFullMeterBinding {

    /**
     * Stays null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not in the table because mapBindings reserves it for the root view, so the
        // indexes here start at 1.
        sViewsWithIds.put(R.id.fullMeterDialogLayout, 1);
        sViewsWithIds.put(R.id.backgroundTopGuide, 2);
        sViewsWithIds.put(R.id.backgroundBottomGuide, 3);
        sViewsWithIds.put(R.id.popupBG, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.titleTopGuide, 10);
        sViewsWithIds.put(R.id.titleBottomGuide, 11);
        sViewsWithIds.put(R.id.popupTitle, 12);
        sViewsWithIds.put(R.id.descriptionTopGuide, 13);
        sViewsWithIds.put(R.id.descriptionBottomGuide, 14);
        sViewsWithIds.put(R.id.petImageTopGuideLine, 15);
        sViewsWithIds.put(R.id.petImageBottomGuideLine, 16);
        sViewsWithIds.put(R.id.petImage, 17);
        sViewsWithIds.put(R.id.popupDescription, 18);
        sViewsWithIds.put(R.id.goButtonTopGuideLine, 19);
        sViewsWithIds.put(R.id.goButtonBottomGuideLine, 20);
        sViewsWithIds.put(R.id.goButton, 21);
        sViewsWithIds.put(R.id.goButtonLeft, 22);
        sViewsWithIds.put(R.id.goButtonRight, 23);
        sViewsWithIds.put(R.id.goButtonTextView, 24);
        sViewsWithIds.put(R.id.subscribeButtonLayout, 25);
        sViewsWithIds.put(R.id.subscribeButtonTop, 26);
        sViewsWithIds.put(R.id.subscribeButtonBottom, 27);
        sViewsWithIds.put(R.id.subscribeButton, 28);
        sViewsWithIds.put(R.id.subscribeTextLeft, 29);
        sViewsWithIds.put(R.id.subscribeTextRight, 30);
        sViewsWithIds.put(R.id.subscribeTextView, 31);
    }
    /**
     * The root ConstraintLayout, held separately because none of the base class's public fields
     * refers to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size of 32 is 31 mapped views plus the root in slot 0. Changing the id table
     * without changing this number would leave slots missing or unused.
     */
    public DialogFullMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields are passed because nothing in this layout is observed. The slots are cast
     * in the base constructor's alphabetical order, so backgroundBottomGuide comes first and takes
     * bindings[3], not bindings[1].
     */
    private DialogFullMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // bindings[0] is the inflated root that mapBindings put in the reserved slot.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This tag identifies the root as coming from dialog_full_meter.
        this.rootLayout.setTag("layout/dialog_full_meter");
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, because field initializers run right after the
        // super call. The all-ones start value is therefore replaced by 0x1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit so that hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. Until that runs, the flag set above
        // stays nonzero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value covers both the 0x1 from invalidateAll and the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and the method returns true whatever
     * the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * With zero local fields nothing is observed, so no change ever makes a rebind necessary.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the flags, and
     * hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
