/*
 * Binds the views of the action bar layout, which has feed, water and play sections, to typed
 * fields, and tracks whether a rebind is pending. The public constructor has mapBindings walk the
 * inflated root and fill a 49-slot array: slot 0 holds the root and slots 1 to 48 hold the views
 * listed in sViewsWithIds. The private constructor then casts each slot and hands it to the
 * superclass. After that, mDirtyFlags, guarded by this object's lock, records pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. The fragment variable is stored, but executeBindings never reads
 * it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActionBarBindingImpl extends FragmentActionBarBinding  {

    /**
     * Null, so mapBindings has no included sub-layouts to create nested bindings for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: the feed views take 1 to 16, water
        // 17 to 32 and play 33 to 48. The size passed to mapBindings must stay at the highest slot
        // plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedLayout, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedRechargeTime, 2);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedRechargeBottom, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionLayout, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedBar, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedCircleImage, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionTop, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionImageBottom, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionTextTop, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionBottom, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionLeft, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionLeft2, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionRight, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionRight2, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedActionImage, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.feedCountText, 16);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterLayout, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterRechargeTime, 18);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterRechargeBottom, 19);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionLayout, 20);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterBar, 21);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterCircleImage, 22);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionTop, 23);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionImageBottom, 24);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionTextTop, 25);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionBottom, 26);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionLeft, 27);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionLeft2, 28);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionRight, 29);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionRight2, 30);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterActionImage, 31);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.waterCountText, 32);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playLayout, 33);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playRechargeTime, 34);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playRechargeBottom, 35);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionLayout, 36);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playBar, 37);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playCircleImage, 38);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionTop, 39);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionImageBottom, 40);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionTextTop, 41);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionBottom, 42);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionLeft, 43);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionLeft2, 44);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionRight, 45);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionRight2, 46);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playActionImage, 47);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playCountText, 48);
    }

    public FragmentActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the highest slot, 48, plus slot 0 for the root. Adding an id with slot 49 without
        // raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the second argument is slot 10, which sviewsWithIds assigns to
        // feedActionBottom, not slot 1. Each cast must match that view's class in the layout, or
        // construction throws ClassCastException. The 0 means no observable local fields are
        // registered, which is consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            );
        // actionBarLayout is slot 0, the root view. Its plain tag is cleared before setRootTag
        // attaches this binding to the root, so the binding can later be looked up from the view.
        this.actionBarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass calls executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it into the existing flags. This is harmless because
     * executeBindings ignores which bits are set and only resets them to 0.
     */
    @Override
    public void invalidateAll() {
        // Shares this object's lock with hasPendingBindings and executeBindings, so no reader sees
        // a torn 64-bit write.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released and after the flag is set, so the pass it schedules
        // finds the flag nonzero.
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
        boolean variableSet = true;
        if (2 == variableId) {
            setActionBarFragment((com.alvolor.watchxpetandroid.fragments.ActionBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBarFragment(@Nullable com.alvolor.watchxpetandroid.fragments.ActionBarFragment ActionBarFragment) {
        // Only stores the reference. executeBindings reads nothing from it, so no dirty bit is set
        // and no rebind is requested.
        this.mActionBarFragment = ActionBarFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
