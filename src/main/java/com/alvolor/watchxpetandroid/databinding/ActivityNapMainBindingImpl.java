/*
 * Wires the nap main screen's layout to its view fields and keeps one included commercial break
 * layout in step with it. The two static tables tell mapBindings which of the 51 array slots each
 * view or nested binding lands in. The public constructor fills that array, and the private one
 * hands the slots to the parent in its fixed parameter order. One long, mDirtyFlags, read and
 * written while synchronized on this, records pending work: invalidateAll and changes reported by
 * the nested binding set bits, and executeBindings clears them and then runs the nested binding.
 * Lifecycle owner and invalidation are both forwarded to the nested binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityNapMainBindingImpl extends ActivityNapMainBinding {

    /**
     * Describes the single include in this layout: the root in slot 0 contains an include tagged
     * reusable_commercial_break, whose binding goes in slot 2 and inflates
     * R.layout.reusable_commercial_break.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 51 equals the count later passed to mapBindings, and is the highest slot used,
        // 50, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Maps each R.id to the slot the private constructor reads it from. Slots 0 and 2 are not
        // in this map because the root and the include entry fill them, so changing an index here
        // means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.include, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewTopGuideline, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewBottomGuideline, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewLeftGuideline, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewRightGuideline, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sleepingPetGroup, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sleepingTest, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudSleeping, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.nappingActivityTextView, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonLeftGuideline, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonBottomGuideline, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonTopGuideline, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButton, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sleepingPetGuidelineTop, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sleepingPetGuidelineBot, 16);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.sleepingPetView, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudGuidelineTop, 18);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudGuidelineBot, 19);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudImageView, 20);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudSleepingPetGuidelineTop, 21);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudSleepingPetGuidelineBot, 22);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.cloudSleepingPetView, 23);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeGuidelineTop, 24);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeGuidelineBot, 25);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeLayout, 26);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeIcon, 27);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeIconRight, 28);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeTextLeft, 29);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.alarmTimeTextView, 30);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.timerGuidelineTop, 31);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.timerGuidelineBot, 32);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.timerTextView, 33);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.wakeUpPetGroup, 34);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.textbox_guideline_top, 35);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.textbox_guideline_bot, 36);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.textbox_guideline_left, 37);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.textbox_guideline_right, 38);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petDialogLayout, 39);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.textBubbleImageView, 40);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petDialogText, 41);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playing_pet_guideline_top, 42);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playing_pet_guideline_bot, 43);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.playingPetView, 44);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.wakeUpButtonGuidelineTop, 45);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.wakeUpButtonGuidelineBot, 46);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.wakeButton, 47);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.wakeText, 48);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentTopGuideline, 49);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentBottomGuideline, 50);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the value to 0x4. Bit 0x1 is set when the nested binding reports a
     * change, and any non-zero value means work is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point: mapBindings walks the view tree under root and returns an Object[51] with each
     * view or nested binding at the index given by the two tables, which the private constructor
     * then unpacks.
     */
    public ActivityNapMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityNapMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example
        // bindings[50] comes first as adsBannerViewFragmentBottomGuideline. Many arguments share
        // the Guideline type, so swapping two still compiles but binds the wrong view to a field.
        // The 1 is the count of observed local fields: the nested binding, handled as local id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[30]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[23]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (android.widget.ImageButton) bindings[47]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            );
        // Registering the nested binding makes its change notifications arrive at onFieldChange
        // with local id 0.
        setContainedBinding(this.commercialBreak);
        // Clears the tag the root layout carried for binding lookup.
        this.nappingMainActivityLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so binding runs even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 rather than OR-ing it in, replacing any earlier bits. It then invalidates
        // the nested binding before requestRebind, so one scheduled pass covers both layouts.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own flags are non-zero or the nested binding still has work;
        // the lock covers only the read of mDirtyFlags, not the call on the nested binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the nappingMainActivity variable
        if (16 == variableId) {
            setNappingMainActivity((com.alvolor.watchxpetandroid.activities.NappingMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNappingMainActivity(@Nullable com.alvolor.watchxpetandroid.activities.NappingMainActivity NappingMainActivity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mNappingMainActivity = NappingMainActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the nested binding puts the included layout on the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the nested binding registered in the constructor, is the only observed
        // field; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids
        // from the nested binding are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock before doing any work, so a change reported during the
        // pass sets a fresh bit that is seen the next time. This layout binds no expressions of
        // its own, so the only work left is the nested binding's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
}
