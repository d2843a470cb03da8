/*
 * Concrete binding for fragment_info_bar. At construction it walks the inflated view tree once and
 * drops each view into an array slot chosen by the static id table. It then casts those slots into
 * the parent's typed fields and tags the root view with this binding. It declares no binding
 * expressions, so its dirty-flag cycle never updates a view: invalidateAll sets a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit. The only variable,
 * the InfoBarFragment, is stored without touching the flags.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentInfoBarBindingImpl extends FragmentInfoBarBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 34 each receive one id; slot 0 is not listed because mapBindings places the
        // root view there by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoBarDivider, 1);
        sViewsWithIds.put(R.id.currencyRight, 2);
        sViewsWithIds.put(R.id.progressLayout, 3);
        sViewsWithIds.put(R.id.infoBarBG, 4);
        sViewsWithIds.put(R.id.petTextView, 5);
        sViewsWithIds.put(R.id.trainerTextView, 6);
        sViewsWithIds.put(R.id.petLevelTextView, 7);
        sViewsWithIds.put(R.id.trainerLevelTextView, 8);
        sViewsWithIds.put(R.id.levelTextRight, 9);
        sViewsWithIds.put(R.id.petExpBar, 10);
        sViewsWithIds.put(R.id.menuHeadImage, 11);
        sViewsWithIds.put(R.id.trainerExpBar, 12);
        sViewsWithIds.put(R.id.progressBarMiddle, 13);
        sViewsWithIds.put(R.id.progressBarTop, 14);
        sViewsWithIds.put(R.id.progressBarBottom, 15);
        sViewsWithIds.put(R.id.progressBarLeft2, 16);
        sViewsWithIds.put(R.id.progressBarRight, 17);
        sViewsWithIds.put(R.id.menuHeadTop, 18);
        sViewsWithIds.put(R.id.menuHeadBot, 19);
        sViewsWithIds.put(R.id.menuHeadRight, 20);
        sViewsWithIds.put(R.id.progressBarRight2, 21);
        sViewsWithIds.put(R.id.currencyLayout, 22);
        sViewsWithIds.put(R.id.currencyTop, 23);
        sViewsWithIds.put(R.id.currencyTop2, 24);
        sViewsWithIds.put(R.id.currencyTop3, 25);
        sViewsWithIds.put(R.id.currencyMiddle, 26);
        sViewsWithIds.put(R.id.currencyBottom, 27);
        sViewsWithIds.put(R.id.currencyLeft, 28);
        sViewsWithIds.put(R.id.currencyLeft2, 29);
        sViewsWithIds.put(R.id.currencyLeft3, 30);
        sViewsWithIds.put(R.id.coinImage, 31);
        sViewsWithIds.put(R.id.heartImage, 32);
        sViewsWithIds.put(R.id.coinsText, 33);
        sViewsWithIds.put(R.id.heartsText, 34);
    }

    public FragmentInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 35 counts the 34 ids in the table plus the root in slot 0. Each view
        // found is stored at the slot its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that the table gave to the matching id. For example,
        // R.id.coinImage maps to 31, so bindings[31] becomes coinImage, and the root
        // ConstraintLayout comes from bindings[0] as infoBarLayout. The count 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            );
        // Clears the layout tag that mapBindings relied on, so the tag does not remain on the root
        // view.
        this.infoBarLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with one set bit, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; for any other id the method returns false, telling the
        // caller that this layout has no such variable.
        if (11 == variableId) {
            // A value that is neither null nor an InfoBarFragment throws ClassCastException here.
            setInfoBarFragment((com.alvolor.watchxpetandroid.fragments.InfoBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoBarFragment(@Nullable com.alvolor.watchxpetandroid.fragments.InfoBarFragment InfoBarFragment) {
        // Only the reference is stored. The dirty flags are left alone, so storing a fragment
        // schedules no rebind.
        this.mInfoBarFragment = InfoBarFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
