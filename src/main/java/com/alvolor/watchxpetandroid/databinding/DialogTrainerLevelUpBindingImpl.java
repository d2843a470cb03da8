/*
 * Concrete binding for the trainer level-up dialog. It locates the 26 id-bearing views plus the
 * root in one pass and passes them to the abstract parent's constructor. The layout declares no
 * variables or observable fields, so the rebind cycle only sets and clears a dirty flag:
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the mark,
 * and hasPendingBindings reports it. All three touch mDirtyFlags under the instance lock.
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

public class DialogTrainerLevelUpBindingImpl extends DialogTrainerLevelUpBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.claimButtonText lands in bindings[26].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.levelUpBackground, 2);
        sViewsWithIds.put(R.id.contentTopGuide, 3);
        sViewsWithIds.put(R.id.contentBottomGuide, 4);
        sViewsWithIds.put(R.id.contentLeftGuide, 5);
        sViewsWithIds.put(R.id.contentRightGuide, 6);
        sViewsWithIds.put(R.id.trainerLevelUpDialogContentLayout, 7);
        sViewsWithIds.put(R.id.title1, 8);
        sViewsWithIds.put(R.id.title2, 9);
        sViewsWithIds.put(R.id.titleBottomGuide, 10);
        sViewsWithIds.put(R.id.trainerMedalTopGuideLine, 11);
        sViewsWithIds.put(R.id.trainerMedal, 12);
        sViewsWithIds.put(R.id.trainerMedalBottomGuideLine, 13);
        sViewsWithIds.put(R.id.trainerLevelTopGuideLine, 14);
        sViewsWithIds.put(R.id.trainerLevelBottomGuideLine, 15);
        sViewsWithIds.put(R.id.trainerLevelLeftGuideLine, 16);
        sViewsWithIds.put(R.id.trainerLevelLeftGuideLine2, 17);
        sViewsWithIds.put(R.id.trainerLevel, 18);
        sViewsWithIds.put(R.id.coinsGainLayoutTopGuideLine, 19);
        sViewsWithIds.put(R.id.coinsGainLayout, 20);
        sViewsWithIds.put(R.id.coinsGainText, 21);
        sViewsWithIds.put(R.id.coinView, 22);
        sViewsWithIds.put(R.id.continueButtonTopGuide, 23);
        sViewsWithIds.put(R.id.continueButtonBotGuide, 24);
        sViewsWithIds.put(R.id.continueButton, 25);
        sViewsWithIds.put(R.id.claimButtonText, 26);
    }

    public DialogTrainerLevelUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 27 slots: 26 from sViewsWithIds plus
        // the root in slot 0. The count must stay one more than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogTrainerLevelUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, and the argument order must match the
        // parent constructor. For example, bindings[0], the root, becomes
        // trainerLevelUpDialogParentLayout, and bindings[26] becomes claimButtonText. The 0 tells
        // the base class that no fields are observed.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Resets the root's plain tag to null. setRootTag then attaches this binding to the root
        // view, so a later lookup from that view returns this instance.
        this.trainerLevelUpDialogParentLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call narrows it to
        // 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound, and any nonzero value means a
                // pass is still due.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules a later binding pass instead of
        // evaluating anything on the calling thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: the initial all-ones value, or 0x1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and ignores the value, since the layout has no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flags, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
