/*
 * Binds the restore-data selection dialog layout to typed view references, with no bound variables
 * or expressions. A static table gives each view id a fixed slot number. The public constructor
 * has mapBindings fill a 56-slot array from the inflated tree, and the private constructor casts
 * each slot into the parent constructor and keeps slot 0 as the root layout. One dirty-flag word,
 * guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogRestoreSelectPopupBindingImpl extends DialogRestoreSelectPopupBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id in the layout to its fixed slot in the bindings array. Slots 1 to
     * 55 are used and slot 0 is kept for the top view. For example, R.id.headerText is stored
     * under 11, so the view with that id lands in bindings[11].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay unique and below the array size of 56 given to mapBindings; a
        // repeated number would put two views in one slot, and a larger one would not fit the
        // array.
        sViewsWithIds.put(R.id.restoreDataSelectionLayout, 1);
        sViewsWithIds.put(R.id.contentTop, 2);
        sViewsWithIds.put(R.id.contentBot, 3);
        sViewsWithIds.put(R.id.contentLeft, 4);
        sViewsWithIds.put(R.id.contentRight, 5);
        sViewsWithIds.put(R.id.restoreDataSelectionBackground, 6);
        sViewsWithIds.put(R.id.headerBottomGuide, 7);
        sViewsWithIds.put(R.id.headerTopGuide, 8);
        sViewsWithIds.put(R.id.headerLeftGuide, 9);
        sViewsWithIds.put(R.id.headerRightGuide, 10);
        sViewsWithIds.put(R.id.headerText, 11);
        sViewsWithIds.put(R.id.descriptionTextBottomGuideline, 12);
        sViewsWithIds.put(R.id.descriptionTextTopGuideline, 13);
        sViewsWithIds.put(R.id.descriptionTextLeftGuideline, 14);
        sViewsWithIds.put(R.id.descriptionTextRightGuideline, 15);
        sViewsWithIds.put(R.id.descriptionText, 16);
        sViewsWithIds.put(R.id.deviceTimeStampTextTopGuideline, 17);
        sViewsWithIds.put(R.id.restoreDataSelectionContentLeftGuideline, 18);
        sViewsWithIds.put(R.id.deviceTimeStampTextRightGuide, 19);
        sViewsWithIds.put(R.id.deviceTimeStampText, 20);
        sViewsWithIds.put(R.id.deviceLevelText, 21);
        sViewsWithIds.put(R.id.devicePetsCountText, 22);
        sViewsWithIds.put(R.id.deviceIconTopGuide, 23);
        sViewsWithIds.put(R.id.deviceIcon, 24);
        sViewsWithIds.put(R.id.deviceCoinIcon, 25);
        sViewsWithIds.put(R.id.deviceHeartsText, 26);
        sViewsWithIds.put(R.id.deviceHeartIcon, 27);
        sViewsWithIds.put(R.id.deviceCoinsText, 28);
        sViewsWithIds.put(R.id.deviceTipText, 29);
        sViewsWithIds.put(R.id.deviceButton, 30);
        sViewsWithIds.put(R.id.deviceButtonText, 31);
        sViewsWithIds.put(R.id.restoreDataSelectionCenterGuideline, 32);
        sViewsWithIds.put(R.id.cloudTimeStampTextLeftGuide, 33);
        sViewsWithIds.put(R.id.cloudTimeStampText, 34);
        sViewsWithIds.put(R.id.cloudIcon, 35);
        sViewsWithIds.put(R.id.cloudLevelText, 36);
        sViewsWithIds.put(R.id.cloudPetsCountText, 37);
        sViewsWithIds.put(R.id.cloudCoinIcon, 38);
        sViewsWithIds.put(R.id.cloudHeartsText, 39);
        sViewsWithIds.put(R.id.cloudHeartIcon, 40);
        sViewsWithIds.put(R.id.cloudCoinsText, 41);
        sViewsWithIds.put(R.id.cloudTipText, 42);
        sViewsWithIds.put(R.id.cloudButton, 43);
        sViewsWithIds.put(R.id.cloudButtonText, 44);
        sViewsWithIds.put(R.id.restoreDataSelectionContentRightGuideline, 45);
        sViewsWithIds.put(R.id.timeStampTextsBottomGuideline, 46);
        sViewsWithIds.put(R.id.iconsBottomGuideline, 47);
        sViewsWithIds.put(R.id.levelTextBotGuideline, 48);
        sViewsWithIds.put(R.id.topValueGuideline, 49);
        sViewsWithIds.put(R.id.middleValueGuideline, 50);
        sViewsWithIds.put(R.id.bottomValueGuideline, 51);
        sViewsWithIds.put(R.id.heartTopGuide, 52);
        sViewsWithIds.put(R.id.heartBotGuide, 53);
        sViewsWithIds.put(R.id.tipTextsBottomGuideline, 54);
        sViewsWithIds.put(R.id.buttonsBottomGuideline, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Walks the inflated tree once through mapBindings, which returns 56 slots (55 table ids plus
     * the top view at 0), and hands that array to the private constructor. A slot whose id is
     * absent from the layout stays null.
     */
    public DialogRestoreSelectPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and turns it into the parent's typed fields plus the private root
     * reference.
     */
    private DialogRestoreSelectPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type in the order of the parent's parameter list, not
        // slot order, so a view whose real class differs from its cast throws ClassCastException
        // while the binding is built. The 0 after root tells the base class there are no
        // observable local fields to track.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (android.widget.ImageButton) bindings[43]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[44]
            , (android.widget.ImageView) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[36]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageButton) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            );
        // Slot 0 holds the layout's top view, which is kept here as rootLayout instead of being
        // passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the top view once mapping is done, so getTag on it returns null
        // afterwards.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that value
        // with 1, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the single flag bit this binding uses and asks the base class to schedule
     * executeBindings. The value is assigned, not OR-ed, because no other bits exist.
     */
    @Override
    public void invalidateAll() {
        // Taking the same monitor as hasPendingBindings and executeBindings keeps this write
        // consistent with their reads and resets across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from an invalidateAll call until executeBindings resets the flag. The check
     * runs under the lock that guards the writes.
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
     * The layout declares no variables, so the id and value are ignored and true is returned for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a reported change never leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a pending pass only resets the flag to 0, after which
     * hasPendingBindings returns false.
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
