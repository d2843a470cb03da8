/*
 * Connects each view of the generic dialog layout to its field in DialogGenericBinding, looking
 * every view up once while the binding is built. A static table gives each view id a slot in the
 * array that ViewDataBinding.mapBindings fills as it walks the inflated tree. The private
 * constructor then casts those slots and passes them up. The layout has no binding variables and
 * no observed fields, so a rebind pass only sets and clears the dirty flag and never writes to a
 * view. Every read and write of that flag holds the lock on this binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

@SuppressWarnings({"unchecked","deprecation"})
public class DialogGenericBindingImpl extends DialogGenericBinding  {

    // Null because the layout includes no other layouts, so mapBindings has no nested bindings to
    // create.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 34; slot 0 is kept for the root view, which has no
        // entry here. The slots must match the indexes read in the private constructor:
        // R.id.dialogTitle is put at 17 and read back as bindings[17], cast to KATextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 1);
        sViewsWithIds.put(R.id.dialogBGTop, 2);
        sViewsWithIds.put(R.id.dialogBG, 3);
        sViewsWithIds.put(R.id.dialogCloseButtonLeft, 4);
        sViewsWithIds.put(R.id.dialogCloseButtonBot, 5);
        sViewsWithIds.put(R.id.dialogCloseButton, 6);
        sViewsWithIds.put(R.id.dialogContentTop, 7);
        sViewsWithIds.put(R.id.dialogContentBot, 8);
        sViewsWithIds.put(R.id.dialogContentRight, 9);
        sViewsWithIds.put(R.id.dialogContentLeft, 10);
        sViewsWithIds.put(R.id.dialogContent, 11);
        sViewsWithIds.put(R.id.dialogTitleTop, 12);
        sViewsWithIds.put(R.id.dialogTitleBot, 13);
        sViewsWithIds.put(R.id.dialogTitleLayout, 14);
        sViewsWithIds.put(R.id.dialogTitleLeft, 15);
        sViewsWithIds.put(R.id.dialogTitleRight, 16);
        sViewsWithIds.put(R.id.dialogTitle, 17);
        sViewsWithIds.put(R.id.dialogDescriptionTop, 18);
        sViewsWithIds.put(R.id.dialogDescriptionBot, 19);
        sViewsWithIds.put(R.id.dialogDescriptionLayout, 20);
        sViewsWithIds.put(R.id.dialogDescriptionLeft, 21);
        sViewsWithIds.put(R.id.dialogDescriptionRight, 22);
        sViewsWithIds.put(R.id.dialogDescription, 23);
        sViewsWithIds.put(R.id.dialogButtonsTop, 24);
        sViewsWithIds.put(R.id.dialogButtonsBot, 25);
        sViewsWithIds.put(R.id.dialogButtonsLayout, 26);
        sViewsWithIds.put(R.id.dialogButtonsLeft, 27);
        sViewsWithIds.put(R.id.dialogButtonsRight, 28);
        sViewsWithIds.put(R.id.neutralButton, 29);
        sViewsWithIds.put(R.id.negativeButton, 30);
        sViewsWithIds.put(R.id.positiveButton, 31);
        sViewsWithIds.put(R.id.neutralButtonText, 32);
        sViewsWithIds.put(R.id.negativeButtonText, 33);
        sViewsWithIds.put(R.id.positiveButtonText, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Maps the whole tree before delegating, because the super call needs every view before any
    // field of this class can be set.
    public DialogGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root slot plus the 34 ids in the table; a smaller size would leave the high
        // slots read below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private DialogGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered. Each argument casts one
        // slot, in the order the base constructor expects. If the view with that id is not of the
        // cast type, construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageButton) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (android.widget.ImageButton) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[32]
            , (android.widget.ImageButton) bindings[31]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            );
        // Slot 0 holds the root ConstraintLayout; it is not among the views passed to the base.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Starts the first binding pass, and must run after every view field is in place.
        invalidateAll();
    }

    // Sets one dirty bit under the lock, then asks for a rebind outside it, so the scheduled
    // executeBindings can take the same lock. Before this first call the flag starts with all 64
    // bits set.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // True whenever any dirty bit is set, which holds from construction until executeBindings
    // clears the flag.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Returns true for every id and drops the value without storing it, since the layout declares
    // no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    // Always false: with 0 local fields there is no observed change that could need a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clearing the flag under the lock is the whole pass; the views keep exactly what the layout
    // inflated.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
