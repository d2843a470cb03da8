/*
 * Builds an ActivitySettingBinding from an inflated activity_setting tree and runs its binding
 * cycle, which has no expressions to evaluate. The static table sViewsWithIds gives each view that
 * has an id a slot. The public constructor lets mapBindings fill a 26-slot array from the tree,
 * and the private constructor casts each slot to its field type and passes the slots to the
 * superclass in that class's parameter order. The layout binds no variables, so the dirty-flag
 * methods only record whether a rebind is pending, and executeBindings only clears that record.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Null because no slot is filled from an included layout's binding; even the view with id
     * include is found by id alone and lands in slot 1 as a plain View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 are the bindings[] indices that the private constructor reads, and slot 0
        // is left for the root. For example, R.id.googleButton maps to 19, so bindings[19] is cast
        // to Button and passed as the eighth view argument, googleButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.versionTextTopGuide, 2);
        sViewsWithIds.put(R.id.versionTextRightGuide, 3);
        sViewsWithIds.put(R.id.versionText, 4);
        sViewsWithIds.put(R.id.floorTopGuide, 5);
        sViewsWithIds.put(R.id.settingScreenBackgroundFloorImageView, 6);
        sViewsWithIds.put(R.id.backButtonLeftGuide, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.settingsTextBottomGuide, 9);
        sViewsWithIds.put(R.id.settingsText, 10);
        sViewsWithIds.put(R.id.contentLeftGuide, 11);
        sViewsWithIds.put(R.id.contentRightGuide, 12);
        sViewsWithIds.put(R.id.settingOptionTopGuide, 13);
        sViewsWithIds.put(R.id.settingOptionBottomGuide, 14);
        sViewsWithIds.put(R.id.settingInnerConstraintLayout, 15);
        sViewsWithIds.put(R.id.settingButtonTopGuide, 16);
        sViewsWithIds.put(R.id.settingButtonBottomGuide, 17);
        sViewsWithIds.put(R.id.settingsRecyclerView, 18);
        sViewsWithIds.put(R.id.googleButton, 19);
        sViewsWithIds.put(R.id.googleButtonBotGuideline, 20);
        sViewsWithIds.put(R.id.googleTextRightGuideline, 21);
        sViewsWithIds.put(R.id.googleTextLeftGuideline, 22);
        sViewsWithIds.put(R.id.googleButtonText, 23);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 24);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 25);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 26 must be one more than the highest slot in sViewsWithIds (25, plus slot
        // 0 for the root); a new entry at slot 26 without raising this number would index past the
        // end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which matches onFieldChange
        // always returning false; the casts are listed in ActivitySettingBinding's parameter
        // order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the root's view tag, then setRootTag records this binding on root so the view can
        // be mapped back to this binding later.
        this.settingParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against invalidateAll and executeBindings running on
        // different threads; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any variableId, and the method returns true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and nothing else; there are no expressions to evaluate, so the views
        // keep whatever state callers gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
