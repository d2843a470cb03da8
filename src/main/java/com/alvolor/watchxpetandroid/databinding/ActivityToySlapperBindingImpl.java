/*
 * Holds the view references for the toy slapper layout and runs the data-binding dirty-flag cycle
 * for a layout with no variables and no observed fields. A static table gives each view ID a slot,
 * and mapBindings fills a 36-slot array from the view tree. The private constructor then casts
 * those slots into the parent's fields. The dirty flag starts as all ones, the constructor's
 * invalidateAll sets it to 1, and executeBindings clears it without updating any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class ActivityToySlapperBindingImpl extends ActivityToySlapperBinding  {

    /**
     * No included layouts take part in the mapping, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 has no entry, and the
        // constructor reads it as the root ConstraintLayout. The highest slot is 35, which is why
        // the array is sized 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.toySlapGameViewTopGuideline, 2);
        sViewsWithIds.put(R.id.toySlapGameViewBottomGuideline, 3);
        sViewsWithIds.put(R.id.toySlapGameView, 4);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 5);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 6);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.toySlapScoreBGTopGuideline, 9);
        sViewsWithIds.put(R.id.toySlapScoreBGBottomGuideline, 10);
        sViewsWithIds.put(R.id.endlessModeStatusBarLayout, 11);
        sViewsWithIds.put(R.id.endlessScoreTextLeftGuide, 12);
        sViewsWithIds.put(R.id.endlessScoreText, 13);
        sViewsWithIds.put(R.id.endlessScoreTextBotGuide, 14);
        sViewsWithIds.put(R.id.endlessHighScoreText, 15);
        sViewsWithIds.put(R.id.endlessHighScoreTextBotGuide, 16);
        sViewsWithIds.put(R.id.livesLeftGuide, 17);
        sViewsWithIds.put(R.id.livesFragmentRightGuide, 18);
        sViewsWithIds.put(R.id.timedModeStatusBarLayout, 19);
        sViewsWithIds.put(R.id.scoreBGBottomGuideline, 20);
        sViewsWithIds.put(R.id.toySlapScoreBG, 21);
        sViewsWithIds.put(R.id.toySlapScoreIconTopGuidline, 22);
        sViewsWithIds.put(R.id.toySlapScoreIconLeftGuideline, 23);
        sViewsWithIds.put(R.id.toySlapScoreIcon, 24);
        sViewsWithIds.put(R.id.toySlapScoreIconRightGuideline, 25);
        sViewsWithIds.put(R.id.toySlapScoreIconBottomGuideline, 26);
        sViewsWithIds.put(R.id.scoreTextTopGuideline, 27);
        sViewsWithIds.put(R.id.scoreTextLeftGuideline, 28);
        sViewsWithIds.put(R.id.scoreText, 29);
        sViewsWithIds.put(R.id.scoreTextRightGuideline, 30);
        sViewsWithIds.put(R.id.timerText, 31);
        sViewsWithIds.put(R.id.comboText, 32);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 33);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 34);
        sViewsWithIds.put(R.id.bannerBG, 35);
    }

    /**
     * Builds the slot array from the root view, then hands it to the private constructor. The size
     * 36 must stay at least one above the highest slot in sViewsWithIds, so that every mapped view
     * has an array entry.
     */
    public ActivityToySlapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityToySlapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // picks its own index; for example, the back button is slot 8 and the combo text is slot
        // 32. The 0 after root means no observable local fields are tracked, which matches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (com.alvolor.watchxpetandroid.ui.views.ToySlapperGameTextureView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root view's tag once mapBindings has read it, then setRootTag records this
        // binding on the root view.
        this.toySlapperParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding this object's lock, then calls requestRebind after
     * the synchronized block, so scheduling does not run while holding the monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction, or from any invalidateAll, until executeBindings clears the
     * flag.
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
     * Returns true for any id and ignores the value; this class neither stores nor reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, returning false means a field change does not request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag, which ends the pending state seen by hasPendingBindings; no view
     * property is written.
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
