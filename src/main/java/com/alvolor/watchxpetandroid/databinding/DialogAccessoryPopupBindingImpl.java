/*
 * Implements the popup binding for a layout with no binding expressions. The constructor collects
 * the 36 views into an array through a static table that maps ids to slots, then passes them,
 * cast, to the parent constructor. The other overrides only keep the dirty-flag state that the
 * base class checks. invalidateAll marks a change and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether any bit is set. These three methods read and
 * write mDirtyFlags only under synchronized(this).
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogAccessoryPopupBindingImpl extends DialogAccessoryPopupBinding {

    /**
     * Null because the layout brings in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is absent because it holds
        // the root view, which mapBindings takes from root rather than finding it by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accPopupLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.accessoryPopupDialogBackground, 5);
        sViewsWithIds.put(R.id.contentTopGuide, 6);
        sViewsWithIds.put(R.id.contentBottomGuide, 7);
        sViewsWithIds.put(R.id.contentLeftGuide, 8);
        sViewsWithIds.put(R.id.contentRightGuide, 9);
        sViewsWithIds.put(R.id.accessoryPopupDialogContentLayout, 10);
        sViewsWithIds.put(R.id.titleBottomGuide, 11);
        sViewsWithIds.put(R.id.accPopupTitle, 12);
        sViewsWithIds.put(R.id.accPopupImageTop, 13);
        sViewsWithIds.put(R.id.accPopupImageBottom, 14);
        sViewsWithIds.put(R.id.accPopupImage, 15);
        sViewsWithIds.put(R.id.accPopupTextTop, 16);
        sViewsWithIds.put(R.id.accPopupTextBottom, 17);
        sViewsWithIds.put(R.id.accPopupText, 18);
        sViewsWithIds.put(R.id.yesButton, 19);
        sViewsWithIds.put(R.id.yesButtonBottomGuide, 20);
        sViewsWithIds.put(R.id.yesButtonLayout, 21);
        sViewsWithIds.put(R.id.yesButtonTextTop, 22);
        sViewsWithIds.put(R.id.yesButtonTextBottom, 23);
        sViewsWithIds.put(R.id.yesButtonTextLeft, 24);
        sViewsWithIds.put(R.id.yesButtonTextRight, 25);
        sViewsWithIds.put(R.id.yesButtonText, 26);
        sViewsWithIds.put(R.id.noButtonTopGuide, 27);
        sViewsWithIds.put(R.id.noButtonBotGuide, 28);
        sViewsWithIds.put(R.id.noButton, 29);
        sViewsWithIds.put(R.id.noButtonLayout, 30);
        sViewsWithIds.put(R.id.noButtonTextTop, 31);
        sViewsWithIds.put(R.id.noButtonTextBottom, 32);
        sViewsWithIds.put(R.id.noButtonTextLeft, 33);
        sViewsWithIds.put(R.id.noButtonTextRight, 34);
        sViewsWithIds.put(R.id.noButtonText, 35);
    }

    public DialogAccessoryPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size, which covers slot 0 for the root plus slots 1 to 35 from the
        // table. A view added to the table needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private DialogAccessoryPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the parent's parameter order. For example, the
        // first parameter, accPopupImage, receives bindings[15], because the table maps
        // R.id.accPopupImage to 15. The root, bindings[0], becomes
        // accessoryPopupDialogParentLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            );
        // Clears the tag the root carried from inflation before setRootTag reuses the root to
        // record this binding.
        this.accessoryPopupDialogParentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since no variables or observed fields are tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. This is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base class, no observed field can change, so there
        // is never a rebind to request.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
