/*
 * Concrete binding for the walking-activity pause dialog. It maps the 22 id-bearing views and the
 * root in one pass and hands the typed views to the abstract parent's constructor. The root itself
 * stays in a private field. The layout has no variables or observable fields, so the rebind cycle
 * only sets and clears mDirtyFlags under the instance lock: invalidateAll marks the binding dirty,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class DialogWalkingActivityPauseBindingImpl extends DialogWalkingActivityPauseBinding  {

    /**
     * Null since no other layouts are included, leaving mapBindings no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 22 of the bindings array, with slot 0 reserved for the
        // root. For example, R.id.pauseLayout lands in bindings[1] and R.id.quitButtonText in
        // bindings[22].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pauseLayout, 1);
        sViewsWithIds.put(R.id.contentLeftGuide, 2);
        sViewsWithIds.put(R.id.contentRightGuide, 3);
        sViewsWithIds.put(R.id.headerTopGuide, 4);
        sViewsWithIds.put(R.id.headerBotGuide, 5);
        sViewsWithIds.put(R.id.headerText1, 6);
        sViewsWithIds.put(R.id.remainingTimeText, 7);
        sViewsWithIds.put(R.id.headerText2, 8);
        sViewsWithIds.put(R.id.petImageTopGuide, 9);
        sViewsWithIds.put(R.id.petImageBotGuide, 10);
        sViewsWithIds.put(R.id.petImage, 11);
        sViewsWithIds.put(R.id.descriptionTopGuide, 12);
        sViewsWithIds.put(R.id.descriptionBotGuide, 13);
        sViewsWithIds.put(R.id.description, 14);
        sViewsWithIds.put(R.id.buttonTopGuide, 15);
        sViewsWithIds.put(R.id.buttonBotGuide, 16);
        sViewsWithIds.put(R.id.buttonLeftGuide, 17);
        sViewsWithIds.put(R.id.buttonRightGuide, 18);
        sViewsWithIds.put(R.id.resumeButton, 19);
        sViewsWithIds.put(R.id.resumeButtonText, 20);
        sViewsWithIds.put(R.id.quitButton, 21);
        sViewsWithIds.put(R.id.quitButtonText, 22);
    }
    /**
     * The root ConstraintLayout from slot 0. Unlike the trainer dialog's root, it has no public
     * field in the parent class, so it is kept here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogWalkingActivityPauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, one more than the highest index in sViewsWithIds, so that
        // the root fits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogWalkingActivityPauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and order must match the layout's view types and the parent constructor's
        // parameters. For example, bindings[16] becomes buttonBotGuide and bindings[7] becomes
        // remainingTimeText. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageButton) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[20]
            );
        // Slot 0 is the root view itself, so this is the same object as root. It is taken from the
        // array to get its ConstraintLayout type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag to null before setRootTag attaches this binding to the root,
        // so a later lookup from the root view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones value from the field initializer to 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout binds nothing, and any nonzero value
                // means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules executeBindings for later
        // instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for the initial all-ones value and for 0x1, and false only after
            // executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and discards the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so the pass amounts to clearing the flags until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
