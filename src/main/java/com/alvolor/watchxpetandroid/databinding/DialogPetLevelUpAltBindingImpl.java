/*
 * Builds the concrete binding for the dialog_pet_level_up_alt layout. A static table maps each
 * view id to a slot in a 56-entry array. The public constructor has mapBindings walk the inflated
 * tree and fill that array, then the private constructor casts each slot to the type its
 * superclass parameter expects. The layout binds no variables or observables, so the dirty flag
 * only records whether the rebind pass has run: invalidateAll sets it and schedules a pass,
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
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Implements the ViewDataBinding callbacks left open by the abstract binding; none of them has any
 * expression to evaluate.
 */
@SuppressWarnings("unchecked")
public class DialogPetLevelUpAltBindingImpl extends DialogPetLevelUpAltBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its index in the bindings array; slot 0 is absent because
     * mapBindings places the root view there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 55 with no gaps, which is why the constructor asks for 56 slots.
        // Adding a view id here means the slot count and the private constructor's casts must be
        // updated together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelUpAltDialogLayout, 1);
        sViewsWithIds.put(R.id.closeButtonTopGuide, 2);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.backgroundTopGuide, 5);
        sViewsWithIds.put(R.id.backgroundWithShadowImageView, 6);
        sViewsWithIds.put(R.id.contentTopGuide, 7);
        sViewsWithIds.put(R.id.contentBottomGuide, 8);
        sViewsWithIds.put(R.id.contentLeftGuide, 9);
        sViewsWithIds.put(R.id.contentRightGuide, 10);
        sViewsWithIds.put(R.id.levelUpAltDialogContentLayout, 11);
        sViewsWithIds.put(R.id.petNameTitle, 12);
        sViewsWithIds.put(R.id.titleBottomGuide, 13);
        sViewsWithIds.put(R.id.progressBarsTop, 14);
        sViewsWithIds.put(R.id.progressBarsBottom, 15);
        sViewsWithIds.put(R.id.progressBarsLeft, 16);
        sViewsWithIds.put(R.id.progressBarsRight, 17);
        sViewsWithIds.put(R.id.progressBarsLayout, 18);
        sViewsWithIds.put(R.id.expBarRight, 19);
        sViewsWithIds.put(R.id.expBarLeft, 20);
        sViewsWithIds.put(R.id.petExpBar, 21);
        sViewsWithIds.put(R.id.oldLevelRight, 22);
        sViewsWithIds.put(R.id.oldLevelLayout, 23);
        sViewsWithIds.put(R.id.oldLevelBG, 24);
        sViewsWithIds.put(R.id.oldLevelTextLeft, 25);
        sViewsWithIds.put(R.id.oldLevelTextRight, 26);
        sViewsWithIds.put(R.id.oldLevelTextView, 27);
        sViewsWithIds.put(R.id.newLevelLeft, 28);
        sViewsWithIds.put(R.id.newLevelLayout, 29);
        sViewsWithIds.put(R.id.newLevelBG, 30);
        sViewsWithIds.put(R.id.newLevelTextLeft, 31);
        sViewsWithIds.put(R.id.newLevelTextRight, 32);
        sViewsWithIds.put(R.id.newLevelTextView, 33);
        sViewsWithIds.put(R.id.petImageTopGuideLine, 34);
        sViewsWithIds.put(R.id.petImage, 35);
        sViewsWithIds.put(R.id.petImageBottomGuideLine, 36);
        sViewsWithIds.put(R.id.coinsGainLayoutTopGuideLine, 37);
        sViewsWithIds.put(R.id.gainsRight, 38);
        sViewsWithIds.put(R.id.gainsLeft, 39);
        sViewsWithIds.put(R.id.gainsMiddle, 40);
        sViewsWithIds.put(R.id.coinsGainText, 41);
        sViewsWithIds.put(R.id.heartsGainText, 42);
        sViewsWithIds.put(R.id.expGainText, 43);
        sViewsWithIds.put(R.id.coinView, 44);
        sViewsWithIds.put(R.id.heartsView, 45);
        sViewsWithIds.put(R.id.expView, 46);
        sViewsWithIds.put(R.id.claimButtonTopGuide, 47);
        sViewsWithIds.put(R.id.claimButtonBotGuide, 48);
        sViewsWithIds.put(R.id.claimButtonLayout, 49);
        sViewsWithIds.put(R.id.claimButton, 50);
        sViewsWithIds.put(R.id.claimTop, 51);
        sViewsWithIds.put(R.id.claimBottom, 52);
        sViewsWithIds.put(R.id.claimRight, 53);
        sViewsWithIds.put(R.id.claimLeft, 54);
        sViewsWithIds.put(R.id.claimButtonText, 55);
    }

    /**
     * Receives the already inflated root; mapBindings walks the tree below it once and returns the
     * filled array for the private constructor.
     */
    public DialogPetLevelUpAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private DialogPetLevelUpAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view's id. For example, backgroundTopGuide
        // was put at 5, so bindings[5] becomes the first Guideline argument, and
        // levelUpAltDialogParentLayout takes bindings[0], the root. A view whose type in the
        // layout differs from its cast throws ClassCastException here. The leading 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (android.widget.ImageButton) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // mapBindings recognised the root by its tag; clearing that tag afterwards leaves the
        // view's plain tag null for other code to use.
        this.levelUpAltDialogParentLayout.setTag(null);
        // Stores this binding on the root view, which is how a later lookup of the binding from
        // that view finds this instance.
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which callers and the rebind pass may touch from different
        // threads; requestRebind stays outside the lock, so scheduling never holds it.
        synchronized(this) {
                // A single bit is enough, because with no variables there is nothing finer to mark
                // than the whole binding.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value of mDirtyFlags, so a
            // binding reports pending work from the moment it is created until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The variable argument is discarded; nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the constructor passed zero local fields, so no
     * field change can ever force a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply; the pass only clears the flag, so hasPendingBindings
     * returns false afterwards.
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
