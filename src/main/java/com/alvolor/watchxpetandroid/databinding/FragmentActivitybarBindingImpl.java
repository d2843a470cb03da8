/*
 * Connects the activity bar layout to its binding. A static table gives each of 46 view ids a slot
 * from 1 to 46, and mapBindings fills a 47-slot array with the matching views and the root in slot
 * 0. The private constructor casts each slot and passes it to the base constructor. Recharge times
 * take slots 2 to 4, then feed takes 5 to 18, water 19 to 32 and play 33 to 46. A dirty-flag field
 * under this object's lock links invalidateAll, hasPendingBindings and executeBindings, and
 * executing only clears it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentActivitybarBindingImpl extends FragmentActivitybarBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices must be unique and below the array size, since each one becomes an array slot.
        // For example, R.id.feedActionCircle maps to 15, and the constructor reads bindings[15] as
        // feedActionCircle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomGuideline, 1);
        sViewsWithIds.put(R.id.feedRechargeTime, 2);
        sViewsWithIds.put(R.id.waterRechargeTime, 3);
        sViewsWithIds.put(R.id.playRechargeTime, 4);
        sViewsWithIds.put(R.id.feedActionLayout, 5);
        sViewsWithIds.put(R.id.feedTapLeft, 6);
        sViewsWithIds.put(R.id.feedTapRight, 7);
        sViewsWithIds.put(R.id.feedActionIconLeft, 8);
        sViewsWithIds.put(R.id.feedActionIconRight, 9);
        sViewsWithIds.put(R.id.feedActionIcon, 10);
        sViewsWithIds.put(R.id.feedCircleTop, 11);
        sViewsWithIds.put(R.id.feedCircleBottom, 12);
        sViewsWithIds.put(R.id.feedCircleLeft, 13);
        sViewsWithIds.put(R.id.feedCircleRight, 14);
        sViewsWithIds.put(R.id.feedActionCircle, 15);
        sViewsWithIds.put(R.id.feedActionNumber, 16);
        sViewsWithIds.put(R.id.feedActionText, 17);
        sViewsWithIds.put(R.id.feedActionTapBox, 18);
        sViewsWithIds.put(R.id.waterActionLayout, 19);
        sViewsWithIds.put(R.id.waterTapLeft, 20);
        sViewsWithIds.put(R.id.waterTapRight, 21);
        sViewsWithIds.put(R.id.waterActionIconLeft, 22);
        sViewsWithIds.put(R.id.waterActionIconRight, 23);
        sViewsWithIds.put(R.id.waterActionIcon, 24);
        sViewsWithIds.put(R.id.waterCircleTop, 25);
        sViewsWithIds.put(R.id.waterCircleBottom, 26);
        sViewsWithIds.put(R.id.waterCircleLeft, 27);
        sViewsWithIds.put(R.id.waterCircleRight, 28);
        sViewsWithIds.put(R.id.waterActionCircle, 29);
        sViewsWithIds.put(R.id.waterActionNumber, 30);
        sViewsWithIds.put(R.id.waterActionText, 31);
        sViewsWithIds.put(R.id.waterActionTapBox, 32);
        sViewsWithIds.put(R.id.playActionLayout, 33);
        sViewsWithIds.put(R.id.playTapLeft, 34);
        sViewsWithIds.put(R.id.playTapRight, 35);
        sViewsWithIds.put(R.id.playActionIconLeft, 36);
        sViewsWithIds.put(R.id.playActionIconRight, 37);
        sViewsWithIds.put(R.id.playActionIcon, 38);
        sViewsWithIds.put(R.id.playCircleTop, 39);
        sViewsWithIds.put(R.id.playCircleBottom, 40);
        sViewsWithIds.put(R.id.playCircleLeft, 41);
        sViewsWithIds.put(R.id.playCircleRight, 42);
        sViewsWithIds.put(R.id.playActionCircle, 43);
        sViewsWithIds.put(R.id.playActionNumber, 44);
        sViewsWithIds.put(R.id.playActionText, 45);
        sViewsWithIds.put(R.id.playActionTapBox, 46);
    }

    public FragmentActivitybarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is slot 0 for the root plus the highest table index, 46. A view added to the table
        // with index 47 needs this size raised, or its slot will not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentActivitybarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[0],
        // the root, becomes activityBarParentConstraintLayout, and bindings[1],
        // R.id.bottomGuideline's slot, becomes bottomGuideline. If a slot's real view type differs
        // from its cast, building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            );
        // Clears the tag that let mapBindings find the root, then tags the root with this binding.
        // invalidateAll goes last so the first rebind is requested only once every field is set.
        this.activityBarParentConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means work is pending until executeBindings resets it; the
                // initial all-ones value already counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4 and returns false for any other. A non-null value that is not
        // an ActivityBarFragment fails the cast.
        if (4 == variableId) {
            setActivityBarFragment((com.alvolor.watchxpetandroid.fragments.ActivityBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityBarFragment(@Nullable com.alvolor.watchxpetandroid.fragments.ActivityBarFragment ActivityBarFragment) {
        // Stores the reference without setting a dirty flag or requesting a rebind;
        // executeBindings never reads it.
        this.mActivityBarFragment = ActivityBarFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so nothing is observed and no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only marks them as no
            // longer pending.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
