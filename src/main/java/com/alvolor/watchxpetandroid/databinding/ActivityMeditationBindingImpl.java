/*
 * Connects the views of the meditation screen layout to typed fields and keeps one included
 * commercial-break binding in step with this one. The two static tables tell mapBindings which
 * slot of a 50-element array each view goes into. The private constructor then casts those slots
 * into the parent's fields, registers the included binding, tags the root and marks everything
 * dirty. Afterwards invalidateAll, onFieldChange and executeBindings share the mDirtyFlags bit set
 * under synchronized(this), and each passes the same work on to commercialBreak; this class
 * evaluates no layout expressions of its own.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMeditationBindingImpl extends ActivityMeditationBinding  {

    /**
     * Describes which child layouts are included and which slot their bindings land in;
     * mapBindings reads it once, from the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 is the length of the slot array and must equal the count passed to mapBindings. Slot
        // 0 is the root, slot 1 the view with id include, slot 2 the included binding, and slots 3
        // to 49 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // Declares that the view in slot 0 includes reusable_commercial_break under the given tag
        // name, and that its binding object, not a plain View, is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Maps each view resource id to its slot index; mapBindings looks up each view's id here
        // while walking the inflated tree.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the view whose id is include, typed only as View, while slot 2 holds the
        // binding for the layout it brings in.
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.include, 1);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewTopGuideline, 3);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewBottomGuideline, 4);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewLeftGuideline, 5);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.headerTextViewRightGuideline, 6);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationSubtitleTop, 7);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationSubtitleBottom, 8);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationTitleTextView, 9);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationSubtitleTextView, 10);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonLeftGuideline, 11);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonBottomGuideline, 12);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButtonTopGuideline, 13);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.backButton, 14);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.soundButtonRightGuideline, 15);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.soundButtonBottomGuideline, 16);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.soundButtonTopGuideline, 17);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.soundButton, 18);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationTop, 19);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationBottom, 20);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationLeft, 21);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationRight, 22);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ringsTop, 23);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ringsBottom, 24);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring1Left, 25);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring1Right, 26);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring2Left, 27);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring2Right, 28);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring3Left, 29);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring3Right, 30);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring2Image, 31);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring1Image, 32);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.ring3Image, 33);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationButtonLayout, 34);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.timerBottom, 35);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.timerTop, 36);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.meditationTimerText, 37);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonBottom, 38);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonTop, 39);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonLeft, 40);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonRight, 41);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonLayout, 42);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButton, 43);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonTextLeft, 44);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonTextRight, 45);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.pauseButtonText, 46);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.petMeditationImage, 47);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentTopGuideline, 48);
        sViewsWithIds.put(com.alvolor.watchxpetandroid.R.id.adsBannerViewFragmentBottomGuideline, 49);
    }

    /**
     * Binds an already inflated root. The slot array is built inside the this(...) call because a
     * constructor must delegate before it can run any other statement.
     */
    public ActivityMeditationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[50] filled according to sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityMeditationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only by commercialBreak as local
        // field 0. Each cast takes the slot the tables gave that view: backButton is registered at
        // 14 and is passed as bindings[14], and the root ConstraintLayout comes from bindings[0].
        // A wrong index hands a field the wrong view or throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (android.widget.ImageButton) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            );
        // Registers commercialBreak as local field 0 so its change notifications reach
        // onFieldChange. It must come after super, which assigns the commercialBreak field.
        setContainedBinding(this.commercialBreak);
        // Clears the tag the layout put on the root for mapping, now that the slot array has been
        // built.
        this.meditationLayout.setTag(null);
        // Stores this binding as the root's tag so later bind or getBinding calls on that root
        // return this instance instead of creating another.
        setRootTag(root);
        // Field initializers run after super but before this body, so mDirtyFlags is all ones
        // here; this call replaces it with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 instead of OR-ing drops bit 0x1. That needs no separate handling, because
        // the next line invalidates the child anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included layout also re-evaluates everything on the
        // next pass.
        commercialBreak.invalidateAll();
        // Only schedules the pass; executeBindings runs later, not within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if any own bit is set, for example 0x2 right after invalidateAll. The
        // lock is released before the child is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise defers to commercialBreak, so a change waiting only in the included layout
        // still counts as pending here.
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without storing the value; the class has no
        // variable fields for it to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to commercialBreak so both bindings observe lifecycle-aware data
        // under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the single slot declared by the 1 in the constructor and filled by
        // setContainedBinding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding library's whole-object change id. Setting bit 0x1 and
            // returning true tells the base class to schedule a rebind; other field ids are
            // ignored.
            case 0 /* CommercialBreak */ : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears both bits before the child runs. Since there are no expressions to evaluate here,
        // the bits only serve hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings right away, inside this pass, rather than
        // waiting for its own scheduled pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commercialBreak);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommercialBreak
        flag 1 (0x2L): null
    flag mapping end*/
}
