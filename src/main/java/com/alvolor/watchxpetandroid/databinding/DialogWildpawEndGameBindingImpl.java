/*
 * Wraps the views of a dialog layout so callers get typed references instead of looking each one
 * up by id. A static table gives each view with an id a slot in an array of 30. The public
 * constructor has the data binding library fill that array from the inflated tree, and the private
 * constructor hands each slot to the base class. The layout has no variables or observed fields,
 * so the invalidateAll, requestRebind and executeBindings cycle only sets and clears a flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogWildpawEndGameBindingImpl extends DialogWildpawEndGameBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 29 come from here and slot 0
     * is the root view, which is why the array size passed below is 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.dialogBGTop, 2);
        sViewsWithIds.put(R.id.dialogBG, 3);
        sViewsWithIds.put(R.id.dialogContentTop, 4);
        sViewsWithIds.put(R.id.dialogContentBot, 5);
        sViewsWithIds.put(R.id.dialogContentRight, 6);
        sViewsWithIds.put(R.id.dialogContentLeft, 7);
        sViewsWithIds.put(R.id.dialogContent, 8);
        sViewsWithIds.put(R.id.dialogTitleTop, 9);
        sViewsWithIds.put(R.id.dialogTitleBot, 10);
        sViewsWithIds.put(R.id.dialogTitleLayout, 11);
        sViewsWithIds.put(R.id.dialogTitleLeft, 12);
        sViewsWithIds.put(R.id.dialogTitleRight, 13);
        sViewsWithIds.put(R.id.dialogTitleText, 14);
        sViewsWithIds.put(R.id.dialogBodyTop, 15);
        sViewsWithIds.put(R.id.dialogBodyBot, 16);
        sViewsWithIds.put(R.id.dialogBodyLayout, 17);
        sViewsWithIds.put(R.id.dialogBodyLeft, 18);
        sViewsWithIds.put(R.id.dialogBodyMiddleLeft, 19);
        sViewsWithIds.put(R.id.dialogBodyLeftIconGuide, 20);
        sViewsWithIds.put(R.id.dialogBodyRightIconGuide, 21);
        sViewsWithIds.put(R.id.dialogBodyMiddleRight, 22);
        sViewsWithIds.put(R.id.dialogBodyRight, 23);
        sViewsWithIds.put(R.id.dialogBodyLeftIconLayout, 24);
        sViewsWithIds.put(R.id.dialogBodyLeftIcon, 25);
        sViewsWithIds.put(R.id.dialogPetImageIcon, 26);
        sViewsWithIds.put(R.id.dialogPetImageRing, 27);
        sViewsWithIds.put(R.id.dialogBodyRightIconLayout, 28);
        sViewsWithIds.put(R.id.dialogBodyRightIcon, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree under root and puts each view whose id is in
     * sViewsWithIds at its slot, returning the Object array that the private constructor unpacks.
     */
    public DialogWildpawEndGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogWildpawEndGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // picks the slot of the matching view. For example, the first parameter is an ImageView
        // taken from slot 3, which sViewsWithIds gives to dialogBG. The leading 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflater left on the root. setRootTag then records this binding on
        // the root view so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * The layout declares no variables, so nothing is stored and every variable id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // No view depends on data, so binding only clears the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initialisers run right after the super constructor returns,
     * so the constructor's invalidateAll then narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
