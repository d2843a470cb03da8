/*
 * Fills the settings item fields from the inflated tree and keeps dirty flags for the rebind
 * cycle. mapBindings spreads nineteen identified views plus the root over a twenty-slot array. The
 * private constructor casts each slot into the parent field in parameter order, and construction
 * ends with invalidateAll. The one variable is stored but never read during executeBindings, which
 * only clears the flags.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentSettingsItemBindingImpl extends FragmentSettingsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot is where mapBindings puts that view. For example, onButton at slot 14 is
        // cast to ConstraintLayout for the eleventh parent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconTopGuide, 1);
        sViewsWithIds.put(R.id.iconBottomGuide, 2);
        sViewsWithIds.put(R.id.iconRightGuide, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.optionItemTextLeftGuide, 5);
        sViewsWithIds.put(R.id.optionItemTextRightGuide, 6);
        sViewsWithIds.put(R.id.optionItemText, 7);
        sViewsWithIds.put(R.id.offButton, 8);
        sViewsWithIds.put(R.id.offToggleLeftGuide, 9);
        sViewsWithIds.put(R.id.offToggleRightGuide, 10);
        sViewsWithIds.put(R.id.offButtonSliderImageView, 11);
        sViewsWithIds.put(R.id.offTextRightGuide, 12);
        sViewsWithIds.put(R.id.offText, 13);
        sViewsWithIds.put(R.id.onButton, 14);
        sViewsWithIds.put(R.id.onToggleLeftGuide, 15);
        sViewsWithIds.put(R.id.onToggleRightGuide, 16);
        sViewsWithIds.put(R.id.onButtonSliderImageView, 17);
        sViewsWithIds.put(R.id.onTextLeftGuide, 18);
        sViewsWithIds.put(R.id.onText, 19);
    }

    public FragmentSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the 19 ids in slots 1 to 19, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots hold ConstraintLayouts (8, 14 and 0), and many hold guidelines of the same
        // type. A mismatched slot among guidelines still compiles and runs but attaches the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Resets the root layout's tag before setRootTag links this binding to root.
        this.settingsItemFragmentParentConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block, so the lock is not held during requestRebind.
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
        // 21 is the generated id of the settingsItemFragment variable
        if (21 == variableId) {
            setSettingsItemFragment((com.alvolor.watchxpetandroid.fragments.SettingsItemFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemFragment(@Nullable com.alvolor.watchxpetandroid.fragments.SettingsItemFragment SettingsItemFragment) {
        // Only the field changes; no dirty bit is set, so this call schedules no rebind.
        this.mSettingsItemFragment = SettingsItemFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
