/*
 * Concrete binding for activity_wildpaw_loading that finds its 46 views once and hands them to the
 * abstract parent. A static table maps each view id to a slot in an Object array. The public
 * constructor has mapBindings walk the root tree and fill that array, and the private constructor
 * casts each slot to the parent's parameter type. The layout binds no variables and observes no
 * fields, so the dirty-flag methods only record whether a rebind pass is pending. executeBindings
 * clears that flag without writing to any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityWildpawLoadingBindingImpl extends ActivityWildpawLoadingBinding  {

    /**
     * Null because no included layout gets a binding object of its own; the view with id include
     * is captured as an ordinary View in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is a view's resource id and value is its index in the bindings array. For example,
        // R.id.backButton maps to 8, and the private constructor casts bindings[8] to ImageButton
        // for backButton. Slot 0 is absent from the table; the constructor reads it as
        // wildPawLoadingParentConstraintLayout. A new entry needs an index below the size passed
        // to mapBindings, plus a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.backgroundLeftGuide, 2);
        sViewsWithIds.put(R.id.backgroundRightGuide, 3);
        sViewsWithIds.put(R.id.wildPawLoadingBackground, 4);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 5);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 6);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.tableGuidelineTop, 9);
        sViewsWithIds.put(R.id.tableGuidelineBot, 10);
        sViewsWithIds.put(R.id.tableGuidelineLeft, 11);
        sViewsWithIds.put(R.id.tableGuidelineRight, 12);
        sViewsWithIds.put(R.id.tableImage, 13);
        sViewsWithIds.put(R.id.waitTextLayoutGuidelineTop, 14);
        sViewsWithIds.put(R.id.waitTextLayoutGuidelineBot, 15);
        sViewsWithIds.put(R.id.waitTextLayout, 16);
        sViewsWithIds.put(R.id.waitTextGuidelineTop, 17);
        sViewsWithIds.put(R.id.waitTextGuidelineBot, 18);
        sViewsWithIds.put(R.id.waitTextGuidelineLeft, 19);
        sViewsWithIds.put(R.id.waitTextGuidelineRight, 20);
        sViewsWithIds.put(R.id.waitText, 21);
        sViewsWithIds.put(R.id.pet1LayoutGuidelineTop, 22);
        sViewsWithIds.put(R.id.pet1LayoutGuidelineBot, 23);
        sViewsWithIds.put(R.id.pet1Layout, 24);
        sViewsWithIds.put(R.id.pet1Image, 25);
        sViewsWithIds.put(R.id.pet1Text, 26);
        sViewsWithIds.put(R.id.aiPetLayoutTop, 27);
        sViewsWithIds.put(R.id.aiPetLayoutBot, 28);
        sViewsWithIds.put(R.id.aiPetLayout, 29);
        sViewsWithIds.put(R.id.pet3Layout, 30);
        sViewsWithIds.put(R.id.pet3Image, 31);
        sViewsWithIds.put(R.id.pet3Text, 32);
        sViewsWithIds.put(R.id.aiPetLayoutMiddle, 33);
        sViewsWithIds.put(R.id.aiPetConstraintLayout, 34);
        sViewsWithIds.put(R.id.pet2LayoutLeft, 35);
        sViewsWithIds.put(R.id.pet2Layout, 36);
        sViewsWithIds.put(R.id.pet2Image, 37);
        sViewsWithIds.put(R.id.pet2Text, 38);
        sViewsWithIds.put(R.id.pet4LayoutRight, 39);
        sViewsWithIds.put(R.id.pet4Layout, 40);
        sViewsWithIds.put(R.id.pet4Image, 41);
        sViewsWithIds.put(R.id.pet4Text, 42);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 43);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 44);
        sViewsWithIds.put(R.id.bannerBG, 45);
    }

    public ActivityWildpawLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array size, one more than the highest index 45 used for bannerBG. If a listed
        // id is not found in the tree, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled; it is only read here and is not kept after the
     * super call.
     */
    private ActivityWildpawLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // bindings[44] (adsBannerViewFragmentBottomGuideline) and the last is bindings[0] (the
        // parent constraint layout). Each cast throws ClassCastException if the view in that slot
        // has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[38]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Runs after super has stored the field, and resets that view's tag so getTag on it
        // returns null once mapping is done.
        this.wildPawLoadingParentConstraintLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can later find it from
        // the root, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass; the flag stays set until that
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or observed fields to
                // track separately. This write also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for later instead of running it on
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use, so it
        // returns true from construction until the first executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so variableId and variable are ignored and the method
        // returns true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields were registered (the field count passed up was 0);
        // returning false tells the framework that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no expressions write values to
            // the views. Afterwards hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
