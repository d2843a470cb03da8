/*
 * Concrete binding for the time picker layout. It maps the root and 38 id-carrying views into a
 * 39-slot array, casts each slot to its view type, and passes them to the parent constructor. A
 * dirty flag guarded by the instance lock records whether a rebind is pending. Because the layout
 * has no binding expressions and no observed fields, executeBindings only clears that flag and the
 * fragment setter only stores the reference.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentNappingTimePickerBindingImpl extends FragmentNappingTimePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * 38 ids here fill slots 1 to 38 in layout order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sessionLengthTextGuidelineTop, 1);
        sViewsWithIds.put(R.id.sessionLengthTextGuidelineBot, 2);
        sViewsWithIds.put(R.id.nappingSubtitleTextView, 3);
        sViewsWithIds.put(R.id.numberPickerGuidelineTop, 4);
        sViewsWithIds.put(R.id.numberPickerGuidelineBot, 5);
        sViewsWithIds.put(R.id.hourNumberPickerGuidelineLeft, 6);
        sViewsWithIds.put(R.id.hourNumberPickerGuidelineRight, 7);
        sViewsWithIds.put(R.id.hourNumberPicker, 8);
        sViewsWithIds.put(R.id.hourTextGuidelineLeft, 9);
        sViewsWithIds.put(R.id.hourTextGuidelineRight, 10);
        sViewsWithIds.put(R.id.hourTextView, 11);
        sViewsWithIds.put(R.id.minNumberPickerGuidelineLeft, 12);
        sViewsWithIds.put(R.id.minNumberPickerGuidelineRight, 13);
        sViewsWithIds.put(R.id.minuteNumberPicker, 14);
        sViewsWithIds.put(R.id.minTextGuidelineLeft, 15);
        sViewsWithIds.put(R.id.minTextGuidelineRight, 16);
        sViewsWithIds.put(R.id.minTextView, 17);
        sViewsWithIds.put(R.id.rewardsContainerGuidelineTop, 18);
        sViewsWithIds.put(R.id.rewardsContainerGuidelineBot, 19);
        sViewsWithIds.put(R.id.rewardsContainer, 20);
        sViewsWithIds.put(R.id.midline, 21);
        sViewsWithIds.put(R.id.rewardsTextView, 22);
        sViewsWithIds.put(R.id.heartContainer, 23);
        sViewsWithIds.put(R.id.heartImage, 24);
        sViewsWithIds.put(R.id.heartTextView, 25);
        sViewsWithIds.put(R.id.xpContainer, 26);
        sViewsWithIds.put(R.id.xpTextView, 27);
        sViewsWithIds.put(R.id.xpRewardTextView, 28);
        sViewsWithIds.put(R.id.timerReminderTextGuidelineTop, 29);
        sViewsWithIds.put(R.id.timerReminderTextGuidelineBot, 30);
        sViewsWithIds.put(R.id.timerReminderText, 31);
        sViewsWithIds.put(R.id.timerTextGuidelineTop, 32);
        sViewsWithIds.put(R.id.timerTextGuidelineBot, 33);
        sViewsWithIds.put(R.id.timerText, 34);
        sViewsWithIds.put(R.id.pauseButtonGuidelineTop, 35);
        sViewsWithIds.put(R.id.pauseButtonGuidelineBot, 36);
        sViewsWithIds.put(R.id.pauseButton, 37);
        sViewsWithIds.put(R.id.startText, 38);
    }

    public FragmentNappingTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: the root in slot 0 plus slots 1 to 38 from the table above. Adding
        // a view id requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentNappingTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order. For example,
        // heartContainer is the first parameter but comes from slot 23, and napLayout comes from
        // slot 0. A wrong slot for a matching type would bind the wrong view without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.CustomNumberPicker) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.CustomNumberPicker) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            );
        // Resets the root view's tag once mapping has read it, leaving the tag empty before
        // setRootTag runs.
        napLayout.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Must come last, after the fields are set. It replaces the all-ones initial value of
        // mDirtyFlags and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets one nonzero flag under the lock, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flags; invalidateAll sets
     * them again.
     */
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
        // 17 is the only variable id this binding accepts; any other id returns false without
        // effect. Passing a non-NappingTimerSetupFragment object for id 17 throws
        // ClassCastException at the cast.
        if (17 == variableId) {
            setNappingTimerSetupFragment((com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field; the flags stay unchanged, so no rebind follows.
     */
    @Override
    public void setNappingTimerSetupFragment(@Nullable com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment NappingTimerSetupFragment) {
        this.mNappingTimerSetupFragment = NappingTimerSetupFragment;
    }

    /**
     * No observable fields are registered (the constructor passes 0), so there is never a change
     * to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a pass resets the flags to zero and updates no view.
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
