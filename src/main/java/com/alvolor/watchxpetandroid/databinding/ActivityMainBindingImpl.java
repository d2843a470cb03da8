/*
 * Wraps the main activity layout: a static table tells mapBindings which slot of a 48-entry array
 * each view lands in, and the private constructor casts those slots into the parent's typed
 * fields. The remaining overrides keep a dirty-flag word that tracks only the nested
 * commercial-break binding. Construction ends with invalidateAll, which schedules the first bind.
 * executeBindings then clears the flags and forwards to the nested binding, the only work each
 * pass does. setMainActivity stores the activity without touching the flags, so changing it
 * triggers no rebind here.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 48 matches the count the public constructor passes to mapBindings; slot 47 is
        // the highest one the constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // Declares one include: it sits inside the view in slot 0, its binding object is written
        // to slot 2, and it is inflated from the reusable commercial-break layout.
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Each put pairs a view id that mapBindings matches in the inflated tree with the array
        // slot that view is written into; slot 0 (the root) and slot 2 (the include from
        // sIncludes) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296823, 1);
        sViewsWithIds.put(2131296408, 3);
        sViewsWithIds.put(2131297440, 4);
        sViewsWithIds.put(2131297127, 5);
        sViewsWithIds.put(2131297150, 6);
        sViewsWithIds.put(2131296555, 7);
        sViewsWithIds.put(2131296554, 8);
        sViewsWithIds.put(2131297438, 9);
        sViewsWithIds.put(2131296366, 10);
        sViewsWithIds.put(2131297071, 11);
        sViewsWithIds.put(2131296518, 12);
        sViewsWithIds.put(2131297432, 13);
        sViewsWithIds.put(2131297346, 14);
        sViewsWithIds.put(2131297344, 15);
        sViewsWithIds.put(2131297085, 16);
        sViewsWithIds.put(2131297115, 17);
        sViewsWithIds.put(2131297119, 18);
        sViewsWithIds.put(2131297120, 19);
        sViewsWithIds.put(2131297147, 20);
        sViewsWithIds.put(2131297146, 21);
        sViewsWithIds.put(2131297118, 22);
        sViewsWithIds.put(2131296367, 23);
        sViewsWithIds.put(2131296365, 24);
        sViewsWithIds.put(2131296413, 25);
        sViewsWithIds.put(2131297565, 26);
        sViewsWithIds.put(2131296451, 27);
        sViewsWithIds.put(2131296382, 28);
        sViewsWithIds.put(2131296761, 29);
        sViewsWithIds.put(2131296760, 30);
        sViewsWithIds.put(2131296753, 31);
        sViewsWithIds.put(2131296754, 32);
        sViewsWithIds.put(2131296755, 33);
        sViewsWithIds.put(2131296756, 34);
        sViewsWithIds.put(2131296757, 35);
        sViewsWithIds.put(2131296758, 36);
        sViewsWithIds.put(2131296759, 37);
        sViewsWithIds.put(2131296562, 38);
        sViewsWithIds.put(2131296560, 39);
        sViewsWithIds.put(2131296563, 40);
        sViewsWithIds.put(2131296561, 41);
        sViewsWithIds.put(2131296571, 42);
        sViewsWithIds.put(2131296569, 43);
        sViewsWithIds.put(2131296551, 44);
        sViewsWithIds.put(2131296568, 45);
        sViewsWithIds.put(2131296572, 46);
        sViewsWithIds.put(2131296570, 47);
    }

    /**
     * mapBindings walks root once and returns the 48-slot array that the private constructor
     * unpacks.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the view type in its slot, and the arguments must follow the
     * parent constructor's parameter order; a wrong type fails with ClassCastException, while
     * swapping two slots of the same type compiles and silently exchanges fields. The literal 1 is
     * the number of local observed fields, here just the nested binding.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[26]
            );
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.commercialBreak);
        this.mainActivityLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil lookups on that view find it.
        setRootTag(root);
        // Must come after commercialBreak is assigned and registered, because invalidateAll calls
        // into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with bit 2
                // alone, so the binding reads as pending without any field-specific bit set.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too; requestRebind then schedules executeBindings.
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then the nested binding is asked outside it,
            // so pending work in the include also counts here.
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
        // Only variable id 6 is accepted; any other id returns false with no side effect, and a
        // value of the wrong type for id 6 throws from the cast.
        if (6 == variableId) {
            setMainActivity((com.alvolor.watchxpetandroid.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.alvolor.watchxpetandroid.MainActivity MainActivity) {
        // Only stores the reference; no dirty bit is set and requestRebind is not called.
        this.mMainActivity = MainActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested commercial-break binding; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // Only property 0 of the nested binding sets bit 0x1 and returns true, signalling a rebind
        // is needed; other properties change nothing.
        switch (fieldId) {
            case 0: {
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
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change arriving during that
            // call sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commercialBreak
        flag 2 (0x4L): null
    flag mapping end*/
}
