/*
 * Concrete binding for the treat catcher layout. It maps 46 view slots from the inflated tree into
 * the fields of ActivityTreatCatcherBinding and keeps a one-bit dirty-flag cycle for a layout with
 * no variables or observed fields. The static ID table feeds mapBindings, and the private
 * constructor casts the resulting array into the parent constructor. It then tags the root and
 * requests the first rebind. Afterwards, executeBindings only clears the flag, so
 * hasPendingBindings goes from true to false without any view changing.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class ActivityTreatCatcherBindingImpl extends ActivityTreatCatcherBinding  {

    /**
     * Null because no included layout is mapped by name; the include view is found through
     * sViewsWithIds as slot 1 instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 1 to 45, one ID per slot, and leaves slot 0 for the root. A slot number used
        // twice would make two IDs write the same array entry, so a new view needs the next free
        // number, 46, and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.treatCatcherGameView, 3);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 4);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 5);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.treatCatcherScoreBGTopGuidline, 8);
        sViewsWithIds.put(R.id.treatCatcherScoreBGBottomGuideline, 9);
        sViewsWithIds.put(R.id.timedModeStatusBarLayout, 10);
        sViewsWithIds.put(R.id.scoreBGBottomGuideline, 11);
        sViewsWithIds.put(R.id.treatCatcherScoreBG, 12);
        sViewsWithIds.put(R.id.treatCatcherScoreIconTopGuidline, 13);
        sViewsWithIds.put(R.id.treatCatcherScoreIconLeftGuideline, 14);
        sViewsWithIds.put(R.id.treatCatcherScoreIcon, 15);
        sViewsWithIds.put(R.id.treatCatcherScoreIconRightGuideline, 16);
        sViewsWithIds.put(R.id.treatCatcherScoreIconBottomGuideline, 17);
        sViewsWithIds.put(R.id.scoreTextLeftGuideline, 18);
        sViewsWithIds.put(R.id.scoreTextTopGuideline, 19);
        sViewsWithIds.put(R.id.scoreText, 20);
        sViewsWithIds.put(R.id.scoreTextRightGuideline, 21);
        sViewsWithIds.put(R.id.timerText, 22);
        sViewsWithIds.put(R.id.endlessModeStatusBarLayout, 23);
        sViewsWithIds.put(R.id.endlessScoreTextLeftGuide, 24);
        sViewsWithIds.put(R.id.endlessScoreText, 25);
        sViewsWithIds.put(R.id.endlessScoreTextBotGuide, 26);
        sViewsWithIds.put(R.id.endlessHighScoreText, 27);
        sViewsWithIds.put(R.id.endlessHighScoreTextBotGuide, 28);
        sViewsWithIds.put(R.id.livesLeftGuide, 29);
        sViewsWithIds.put(R.id.livesFragmentRightGuide, 30);
        sViewsWithIds.put(R.id.tableLayoutTopGuide, 31);
        sViewsWithIds.put(R.id.tableLayoutTopGuideWithoutBanner, 32);
        sViewsWithIds.put(R.id.tableLayout, 33);
        sViewsWithIds.put(R.id.foodBagTopGuide, 34);
        sViewsWithIds.put(R.id.foodBagBotGuide, 35);
        sViewsWithIds.put(R.id.foodBagWholeImageView, 36);
        sViewsWithIds.put(R.id.foodCanTopGuide, 37);
        sViewsWithIds.put(R.id.foodCanBotGuide, 38);
        sViewsWithIds.put(R.id.foodCanWholeImageView, 39);
        sViewsWithIds.put(R.id.comboText, 40);
        sViewsWithIds.put(R.id.treatCatcherGameViewTopGuideline, 41);
        sViewsWithIds.put(R.id.minigameSwipeTouchArea, 42);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 43);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 44);
        sViewsWithIds.put(R.id.bannerBG, 45);
    }

    /**
     * 46 is the highest slot, 45 for bannerBG, plus one for slot 0; mapBindings returns an array
     * of that length.
     */
    public ActivityTreatCatcherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityTreatCatcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, its first parameter,
        // adsBannerViewFragmentBottomGuideline, comes from slot 44, and
        // treatCatcherParentConstraintLayout comes from slot 0. A cast to the wrong view type here
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[45]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[40]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.ui.views.TreatCatcherGameTextureView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // Clears the tag on the root view that mapping read, then setRootTag links the root view
        // back to this binding.
        this.treatCatcherParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag under this object's lock and schedules the rebind only after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, that is, from construction or invalidateAll until
     * executeBindings runs.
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
     * Accepts any variable id and discards the value, reporting it as set every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, because the constructor passes 0, so returning false
     * here never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag only. There are no binding expressions to evaluate, so views keep whatever
     * state inflation gave them.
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
