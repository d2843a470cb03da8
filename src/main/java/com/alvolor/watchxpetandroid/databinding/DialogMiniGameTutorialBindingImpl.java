/*
 * Binds the mini-game tutorial dialog layout. It finds the layout's 19 identified views plus the
 * root and hands them to the abstract parent as typed fields. mapBindings fills a 20-slot array
 * from the id table, and the private constructor maps slots onto the parent's alphabetically
 * ordered parameters. With no variables, the dirty-flag cycle that follows only sets and clears a
 * flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogMiniGameTutorialBindingImpl extends DialogMiniGameTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the table below, not the parent's field order.
        // R.id.coinsGainLayoutTopGuideLine gets slot 14 yet is the fourth constructor argument.
        // Slot 0 is left out for the root, which gives the 20 slots requested in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miniGameDialogLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.titleBottomGuide, 10);
        sViewsWithIds.put(R.id.minigameImageTopGuideLine, 11);
        sViewsWithIds.put(R.id.minigameImage, 12);
        sViewsWithIds.put(R.id.minigameImageBottomGuideLine, 13);
        sViewsWithIds.put(R.id.coinsGainLayoutTopGuideLine, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.continueButtonTopGuide, 16);
        sViewsWithIds.put(R.id.continueButtonBotGuide, 17);
        sViewsWithIds.put(R.id.continueButton, 18);
        sViewsWithIds.put(R.id.continueButtonText, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves every listed view in one pass over the inflated tree and forwards the slot array to
     * the private constructor.
     */
    public DialogMiniGameTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogMiniGameTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's declared type at that position. The 0 observed fields
        // fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // The root layout in slot 0 has no public field in the parent, so it is held here. Its tag
        // is cleared because mapBindings locates bound views by tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this instance's lock so that reads in hasPendingBindings see
        // writes from other threads.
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
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag to 0, which ends pending work.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change notification never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
