/*
 * Concrete binding for the reminder dialog: it collects the layout's views into an array, hands
 * them to the parent's final fields, and keeps one dirty-flag word for the rebind cycle. A static
 * table gives each view id an array slot from 1 to 23, and the public constructor asks the base
 * class to fill a 24-entry array from that table. The layout declares no variables and observes no
 * fields, so setVariable, onFieldChange and executeBindings do no view work. executeBindings only
 * clears the flag that invalidateAll sets, which is the only state the methods share.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogWidgetReminderBindingImpl extends DialogWidgetReminderBinding {

    /**
     * Null because the layout has no included layouts for the base to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers fix the indices the
     * private constructor reads, so the table and the constructor must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not listed here; the constructor reads the root container from bindings[0], so
        // the numbering starts at 1.
        sViewsWithIds.put(R.id.widgetReminderLayout, 1);
        sViewsWithIds.put(R.id.closeButtonGuidelineLeft, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.bgGuidelineTop, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.petWidgetTextGuidelineTop, 6);
        sViewsWithIds.put(R.id.petWidgetTextGuidelineBot, 7);
        sViewsWithIds.put(R.id.petWidgetTextGuidelineLeft, 8);
        sViewsWithIds.put(R.id.petWidgetTextGuidelineRight, 9);
        sViewsWithIds.put(R.id.petWidgetText, 10);
        sViewsWithIds.put(R.id.petWidgetImageGuidelineTop, 11);
        sViewsWithIds.put(R.id.petWidgetImageGuidelineBot, 12);
        sViewsWithIds.put(R.id.widgetReminderDialogImage, 13);
        sViewsWithIds.put(R.id.showMeButtonGuidelineTop, 14);
        sViewsWithIds.put(R.id.showMeButtonGuidelineBot, 15);
        sViewsWithIds.put(R.id.showMeButton, 16);
        sViewsWithIds.put(R.id.showMeTextGuidelineTop, 17);
        sViewsWithIds.put(R.id.showMeTextGuidelineBot, 18);
        sViewsWithIds.put(R.id.showMeTextGuidelineLeft, 19);
        sViewsWithIds.put(R.id.showMeTextGuidelineRight, 20);
        sViewsWithIds.put(R.id.showMeText, 21);
        sViewsWithIds.put(R.id.noThanksButtonGuidelineTop, 22);
        sViewsWithIds.put(R.id.noThanksButtonGuidelineBot, 23);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it exists until
     * executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public DialogWidgetReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root plus the 23 id slots. It must be one more than the
        // highest slot in sViewsWithIds, or the last views would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogWidgetReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and reorders the slots into the parent's parameter order. For
        // example, bg is slot 5 but the first view argument, and closeButton is slot 3 but the
        // third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag the base lookup left on the root container; setRootTag then records this
        // binding on the root view.
        this.widgetReminderDialogParentLayout.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending so the base schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is only touched inside synchronized(this), so invalidateAll,
        // hasPendingBindings and executeBindings always see one consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never runs while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting: the initial -1 or the 0x1 from invalidateAll both
            // give true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to evaluate against the views.
            mDirtyFlags = 0;
        }
    }
}
