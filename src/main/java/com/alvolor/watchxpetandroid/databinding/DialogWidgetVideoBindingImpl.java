/*
 * Concrete binding for the video dialog: it fills a 16-slot view array from a static id-to-slot
 * table, passes the slots to the parent's fields, and keeps the root container in a field of its
 * own. It also holds the dialog variable and a dirty-flag word. executeBindings writes nothing to
 * the views and only clears the flags, and setting the dialog stores it without requesting a
 * rebind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogWidgetVideoBindingImpl extends DialogWidgetVideoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to array slot. These numbers are the indices the private constructor reads, so the
     * two must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 15. Slot 0 is the root, which the constructor reads separately into
        // mboundView0.
        sViewsWithIds.put(R.id.widgetBG, 1);
        sViewsWithIds.put(R.id.widgetVideoLayout, 2);
        sViewsWithIds.put(R.id.widgetVideoTextTop, 3);
        sViewsWithIds.put(R.id.widgetVideoTextBottom, 4);
        sViewsWithIds.put(R.id.widgetVideoTextLeft, 5);
        sViewsWithIds.put(R.id.widgetVideoTextRight, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.widgetVideoTop, 8);
        sViewsWithIds.put(R.id.widgetVideoBottom, 9);
        sViewsWithIds.put(R.id.videoView, 10);
        sViewsWithIds.put(R.id.widgetVideoButtonTop, 11);
        sViewsWithIds.put(R.id.widgetVideoButtonBottom, 12);
        sViewsWithIds.put(R.id.widgetVideoButtonLeft, 13);
        sViewsWithIds.put(R.id.widgetVideoButtonRight, 14);
        sViewsWithIds.put(R.id.widgetVideoButton, 15);
    }

    /**
     * All bits set at start, so hasPendingBindings is true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, kept here because the parent has no field for it.
     * widgetVideoLayout is a different container, in slot 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWidgetVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 id slots, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogWidgetVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's alphabetical parameter order. For example, textView is
        // slot 7 but the first view argument, and widgetBG is slot 1 but the third.
        super(bindingComponent, root, 0
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (android.widget.VideoView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the base lookup left on the root; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero word counts as pending, so after this call hasPendingBindings
                // returns true until executeBindings stores 0.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the matching id. Any other id returns false, which tells the caller
        // the variable is not part of this layout.
        boolean variableSet = true;
        // 23 is the generated variable id of widgetVideoDialog
        if (23 == variableId) {
            setWidgetVideoDialog((com.alvolor.watchxpetandroid.dialogs.WidgetVideoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetVideoDialog(@Nullable com.alvolor.watchxpetandroid.dialogs.WidgetVideoDialog widgetVideoDialog) {
        // Only stores the reference; it neither sets a dirty bit nor calls requestRebind.
        this.mWidgetVideoDialog = widgetVideoDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated from mWidgetVideoDialog here.
            mDirtyFlags = 0;
        }
    }
}
