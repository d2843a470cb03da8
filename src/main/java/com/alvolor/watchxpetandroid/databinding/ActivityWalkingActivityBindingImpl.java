/*
 * Builds the walking-activity binding: one pass over the inflated tree collects every view that
 * has an id, and the views go to ActivityWalkingActivityBinding's constructor. The static table
 * sViewsWithIds maps each view id to a slot in a 48-entry array, with slot 0 for the root, and the
 * private constructor casts each slot to its field type. Nothing is tied to variables or
 * observables: setVariable stores nothing, onFieldChange ignores every change, and executeBindings
 * only clears the dirty flag. The remaining methods just track whether a rebind is pending.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class ActivityWalkingActivityBindingImpl extends ActivityWalkingActivityBinding {

    /**
     * Null because no included layout gets its own nested binding, so the view under R.id.include
     * is mapped as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the array mapBindings returns. Each slot must be unique and
     * below the size of 48 passed in the public constructor, or two views would compete for one
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example, R.id.backButton goes to slot 13, and the private constructor reads
        // bindings[13] as the ImageButton for the backButton field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.walkingBGAltSquareImageView, 2);
        sViewsWithIds.put(R.id.waterBG, 3);
        sViewsWithIds.put(R.id.waterBGTop, 4);
        sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 5);
        sViewsWithIds.put(R.id.headerTextViewTopGuideline, 6);
        sViewsWithIds.put(R.id.headerTextViewLeftGuideline, 7);
        sViewsWithIds.put(R.id.headerTextViewRightGuideline, 8);
        sViewsWithIds.put(R.id.activityTitleTextView, 9);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 10);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 11);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 12);
        sViewsWithIds.put(R.id.backButton, 13);
        sViewsWithIds.put(R.id.walkingPreparationTextBotGuide, 14);
        sViewsWithIds.put(R.id.walkingPreparationTextLeftGuide, 15);
        sViewsWithIds.put(R.id.walkingPreparationTextRightGuide, 16);
        sViewsWithIds.put(R.id.walkingPreparationText, 17);
        sViewsWithIds.put(R.id.walkingStatusBotGuide, 18);
        sViewsWithIds.put(R.id.walkingStatus, 19);
        sViewsWithIds.put(R.id.totalStepsCount, 20);
        sViewsWithIds.put(R.id.totalStepsText, 21);
        sViewsWithIds.put(R.id.stepsPerMinuteCount, 22);
        sViewsWithIds.put(R.id.stepsPerMinuteText, 23);
        sViewsWithIds.put(R.id.feetCount, 24);
        sViewsWithIds.put(R.id.feetText, 25);
        sViewsWithIds.put(R.id.readyButtonTopGuide, 26);
        sViewsWithIds.put(R.id.readyButtonBotGuide, 27);
        sViewsWithIds.put(R.id.readyButton, 28);
        sViewsWithIds.put(R.id.readyButtonTextLeft, 29);
        sViewsWithIds.put(R.id.readyButtonTextRight, 30);
        sViewsWithIds.put(R.id.readyButtonText, 31);
        sViewsWithIds.put(R.id.timerTopGuide, 32);
        sViewsWithIds.put(R.id.timerBotGuide, 33);
        sViewsWithIds.put(R.id.timerText, 34);
        sViewsWithIds.put(R.id.petDialogLayoutTopGuide, 35);
        sViewsWithIds.put(R.id.petDialogLayoutBotGuide, 36);
        sViewsWithIds.put(R.id.petDialogLayoutLeftGuide, 37);
        sViewsWithIds.put(R.id.petDialogLayout, 38);
        sViewsWithIds.put(R.id.petDialogLeftGuide, 39);
        sViewsWithIds.put(R.id.petDialogRightGuide, 40);
        sViewsWithIds.put(R.id.petDialogText, 41);
        sViewsWithIds.put(R.id.petPlaceholderTopGuide, 42);
        sViewsWithIds.put(R.id.petPlaceholderBotGuide, 43);
        sViewsWithIds.put(R.id.petPlaceholderCenterGuide, 44);
        sViewsWithIds.put(R.id.petPlaceholder, 45);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 46);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 47);
    }

    public ActivityWalkingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: slot 0 for the root plus the 47 ids registered above. A second
        // constructor is needed because the mapped array must exist before super is called, and
        // Java allows no statements before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityWalkingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // is matched to its field by hand. A count of 0 means ViewDataBinding tracks no observable
        // objects.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.ImageButton) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[20]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the marker tag the inflated root carries, leaving getTag free for app code.
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding(root) can
        // find it.
        this.walkingActivityParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so a bind pass is pending from
        // the moment the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings read and clear
        // under the same lock. requestRebind is called outside it.
        synchronized(this) {
                // 0x1L is the only flag bit this binding sets, and it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId, since this binding keeps no
        // variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which tells ViewDataBinding that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes no view, so views keep whatever the layout and
            // callers have set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
