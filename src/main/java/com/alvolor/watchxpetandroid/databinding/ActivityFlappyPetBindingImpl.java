/*
 * Finds the views of activity_flappy_pet once by id, passes them to the abstract parent and tracks
 * a dirty flag for the rebinding cycle. The static table maps each view id to a slot in the array
 * that mapBindings fills; the private constructor then reads slots in the parent's parameter
 * order. Because executeBindings writes no view properties, rebinding only sets and clears
 * mDirtyFlags under this object's lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

@SuppressWarnings("unchecked")
public class ActivityFlappyPetBindingImpl extends ActivityFlappyPetBinding  {

    /**
     * Null, so mapBindings builds no nested bindings and the view with id include lands in slot 1
     * as a plain View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from the table because mapBindings puts the root view there; ids take
        // slots 1 through 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.scrollingBGView, 2);
        sViewsWithIds.put(R.id.flappyPetGameView, 3);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 4);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 5);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.flappyPetScoreBGTopGuidline, 8);
        sViewsWithIds.put(R.id.flappyPetScoreBGBottomGuideline, 9);
        sViewsWithIds.put(R.id.endlessModeStatusBarLayout, 10);
        sViewsWithIds.put(R.id.endlessScoreTextLeftGuide, 11);
        sViewsWithIds.put(R.id.endlessScoreTextRightGuide, 12);
        sViewsWithIds.put(R.id.endlessScoreText, 13);
        sViewsWithIds.put(R.id.endlessScoreTextBotGuide, 14);
        sViewsWithIds.put(R.id.endlessHighScoreText, 15);
        sViewsWithIds.put(R.id.endlessHighScoreTextBotGuide, 16);
        sViewsWithIds.put(R.id.endlessTutorialTextLeftGuide, 17);
        sViewsWithIds.put(R.id.endlessTutorialTextRightGuide, 18);
        sViewsWithIds.put(R.id.endlessTutorialText, 19);
        sViewsWithIds.put(R.id.tableLayoutTopGuide, 20);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 21);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 22);
        sViewsWithIds.put(R.id.bannerBG, 23);
    }

    public ActivityFlappyPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 mapped ids plus the root slot; a new table entry at slot 24 would fall
        // outside the array unless this count grows too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFlappyPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around:
        // adsBannerViewFragmentBottomGuideline comes first and is read from bindings[22], the slot
        // the table gave its id; 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.alvolor.watchxpetandroid.ui.views.FlappyPetTextureView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        // Clears the marker tag that mapBindings used to recognise the root, then setRootTag
        // stores this binding on the root so the view can later be mapped back to it.
        this.flappyPetParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock because invalidation and the
        // scheduled rebind can happen on different threads.
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first invalidateAll, since the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag alone marks the pending bind as
            // done, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
