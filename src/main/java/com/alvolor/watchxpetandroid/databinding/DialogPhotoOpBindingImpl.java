/*
 * Fills in the DialogPhotoOpBinding fields for the dialog_photo_op layout and runs the binding's
 * dirty-flag cycle. The public constructor has mapBindings walk the root view and place each view
 * with a listed id into a 34-slot array, using the id-to-slot table built in the static block. The
 * private constructor then casts each slot to the field it feeds. With no variables or observed
 * fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPhotoOpBindingImpl extends DialogPhotoOpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.quickGuidelineTop, 2);
        sViewsWithIds.put(R.id.quickGuidelineBot, 3);
        sViewsWithIds.put(R.id.quickText, 4);
        sViewsWithIds.put(R.id.cuteTextGuidelineTop, 5);
        sViewsWithIds.put(R.id.cuteTextGuidelineBot, 6);
        sViewsWithIds.put(R.id.cuteText, 7);
        sViewsWithIds.put(R.id.cameraGuidelineTop, 8);
        sViewsWithIds.put(R.id.cameraGuidelineBot, 9);
        sViewsWithIds.put(R.id.cameraLayout, 10);
        sViewsWithIds.put(R.id.cameraImage, 11);
        sViewsWithIds.put(R.id.cameraPetViewGuidelineTop, 12);
        sViewsWithIds.put(R.id.cameraPetViewGuidelineBot, 13);
        sViewsWithIds.put(R.id.cameraPetViewGuidelineLeft, 14);
        sViewsWithIds.put(R.id.cameraPetViewGuidelineRight, 15);
        sViewsWithIds.put(R.id.cameraViewGuidelineTop, 16);
        sViewsWithIds.put(R.id.cameraViewGuidelineBot, 17);
        sViewsWithIds.put(R.id.cameraViewGuidelineLeft, 18);
        sViewsWithIds.put(R.id.cameraViewGuidelineRight, 19);
        sViewsWithIds.put(R.id.cameraPetView, 20);
        sViewsWithIds.put(R.id.cameraView, 21);
        sViewsWithIds.put(R.id.snapButtonGuidelineTop, 22);
        sViewsWithIds.put(R.id.snapButtonGuidelineBot, 23);
        sViewsWithIds.put(R.id.snapButton, 24);
        sViewsWithIds.put(R.id.snapButtonImage, 25);
        sViewsWithIds.put(R.id.cameraIconGuidelineTop, 26);
        sViewsWithIds.put(R.id.cameraIconGuidelineBot, 27);
        sViewsWithIds.put(R.id.cameraIcon, 28);
        sViewsWithIds.put(R.id.snapTextView, 29);
        sViewsWithIds.put(R.id.noThanksButtonGuidelineTop, 30);
        sViewsWithIds.put(R.id.noThanksButtonGuidelineBot, 31);
        sViewsWithIds.put(R.id.noThanksTextView, 32);
        sViewsWithIds.put(R.id.flashView, 33);
    }
    /**
     * The root ConstraintLayout from slot 0. It is kept here rather than passed to the superclass,
     * which exposes only the inner views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPhotoOpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 must cover every slot index, 0 for the root plus the 33 table entries. A
        // table index at or above it would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogPhotoOpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a superclass parameter. For example, the first argument,
        // cameraGuidelineBot, reads bindings[9] because the table maps R.id.cameraGuidelineBot to
        // 9. A slot typed differently from its view would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout once mapping has used it.
        // setRootTag then records this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take, so a
            // concurrent write is never seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor and before the private constructor's
     * body, whose invalidateAll call then replaces all ones with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
