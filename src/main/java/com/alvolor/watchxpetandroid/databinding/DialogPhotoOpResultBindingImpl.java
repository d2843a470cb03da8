/*
 * Binds the views of the photo result dialog layout to typed fields and keeps the rebind
 * bookkeeping for a layout that binds no expressions. A static table gives each view id a slot
 * number. The public constructor hands that table to mapBindings, which walks the inflated tree
 * and fills a 34-entry array, and the private constructor casts each slot to the type the parent
 * expects. Because nothing is bound, invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear mDirtyFlags under the instance lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPhotoOpResultBindingImpl extends DialogPhotoOpResultBinding {

    /**
     * Null means the layout has no included layouts whose bindings mapBindings would have to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slot 0 is absent because it always
        // holds the root view, and every value must be unique and below the 34 slots requested in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.backButtonGuidelineTop, 2);
        sViewsWithIds.put(R.id.backButtonGuidelineBot, 3);
        sViewsWithIds.put(R.id.backButtonLayout, 4);
        sViewsWithIds.put(R.id.backButtonImage, 5);
        sViewsWithIds.put(R.id.backButtonText, 6);
        sViewsWithIds.put(R.id.photoLayout, 7);
        sViewsWithIds.put(R.id.photoFrameGuidelineTop, 8);
        sViewsWithIds.put(R.id.photoFrameGuidelineBot, 9);
        // Only the slot value matters, not insertion order, so photoFrameImage taking 11 before
        // photoImage takes 10 is harmless.
        sViewsWithIds.put(R.id.photoFrameImage, 11);
        sViewsWithIds.put(R.id.photoGuidelineTop, 12);
        sViewsWithIds.put(R.id.photoGuidelineBot, 13);
        sViewsWithIds.put(R.id.photoGuidelineLeft, 14);
        sViewsWithIds.put(R.id.photoGuidelineRight, 15);
        sViewsWithIds.put(R.id.photoImage, 10);
        sViewsWithIds.put(R.id.tapeGuidelineTop, 16);
        sViewsWithIds.put(R.id.tapeGuidelineBot, 17);
        sViewsWithIds.put(R.id.tapeGuidelineRight, 18);
        sViewsWithIds.put(R.id.tapeView, 19);
        sViewsWithIds.put(R.id.shareButtonGuidelineTop, 20);
        sViewsWithIds.put(R.id.shareButtonGuidelineBot, 21);
        sViewsWithIds.put(R.id.shareLayout, 22);
        sViewsWithIds.put(R.id.shareButton, 23);
        sViewsWithIds.put(R.id.shareButtonText, 24);
        sViewsWithIds.put(R.id.shareBonusGuidelineTop, 25);
        sViewsWithIds.put(R.id.shareBonusGuidelineBot, 26);
        sViewsWithIds.put(R.id.shareBonusGuidelineLeft, 27);
        sViewsWithIds.put(R.id.shareBonusGuidelineRight, 28);
        sViewsWithIds.put(R.id.bonusLayout, 29);
        sViewsWithIds.put(R.id.shareBonusText, 30);
        sViewsWithIds.put(R.id.albumTextGuidelineTop, 31);
        sViewsWithIds.put(R.id.albumTextGuidelineBot, 32);
        sViewsWithIds.put(R.id.albumText, 33);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here because the parent class declares no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPhotoOpResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot 0 plus the 33 ids in sViewsWithIds, which use slots 1 to 33. Adding
        // a view to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogPhotoOpResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, then the views passed positionally in the parent's
        // parameter order, for example albumText from slot 33 first. Two Guideline arguments
        // swapped here would compile and silently exchange the handles.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root, leaving the tag free once
        // binding is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Bit 0 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks so that a read cannot interleave with the writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded. True is still returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed field can report a change, so no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so executing the bindings is just clearing the dirty
            // state. hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
