/*
 * Applies the main activity binding's scheme to the pet shop layout: a 28-slot table from
 * mapBindings is cast into the parent's fields. The dirty-flag word tracks only the nested
 * commercial-break binding, and forwarding to that binding is all executeBindings does. The root
 * ConstraintLayout has no field in the parent, so it is kept in a private field here. Storing the
 * PetShopActivity sets no flag and schedules no rebind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPetShopBindingImpl extends ActivityPetShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 must match the count passed to mapBindings; the constructors read every slot from 0
        // to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The include lives inside the view in slot 0 and its binding object goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
        // Ids map to slots 1 and 3 to 27; slot 0 is the root and slot 2 comes from sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296823, 1);
        sViewsWithIds.put(2131297149, 3);
        sViewsWithIds.put(2131297110, 4);
        sViewsWithIds.put(2131297113, 5);
        sViewsWithIds.put(2131297111, 6);
        sViewsWithIds.put(2131297112, 7);
        sViewsWithIds.put(2131296364, 8);
        sViewsWithIds.put(2131296404, 9);
        sViewsWithIds.put(2131296402, 10);
        sViewsWithIds.put(2131296558, 11);
        sViewsWithIds.put(2131296806, 12);
        sViewsWithIds.put(2131296565, 13);
        sViewsWithIds.put(2131296566, 14);
        sViewsWithIds.put(2131296764, 15);
        sViewsWithIds.put(2131297189, 16);
        sViewsWithIds.put(2131297197, 17);
        sViewsWithIds.put(2131296406, 18);
        sViewsWithIds.put(2131296805, 19);
        sViewsWithIds.put(2131297487, 20);
        sViewsWithIds.put(2131297486, 21);
        sViewsWithIds.put(2131296613, 22);
        sViewsWithIds.put(2131296615, 23);
        sViewsWithIds.put(2131296715, 24);
        sViewsWithIds.put(2131296413, 25);
        sViewsWithIds.put(2131296451, 26);
        sViewsWithIds.put(2131296382, 27);
    }
    /**
     * Kept here because the parent has no field for the root view; it is used only to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPetShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPetShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must mirror the parent constructor: for example slot 8 becomes
        // activePetShopTabContainer and slot 10 becomes backButton, and swapping two ImageView
        // slots would compile and silently exchange fields.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        setContainedBinding(this.commercialBreak);
        // Read from slot 0 after super returns, since the parent constructor does not take the
        // root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last because it calls into commercialBreak, which is set only once
        // super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no field, so this marks the binding pending without naming
                // any view to update.
                mDirtyFlags = 0x4L;
        }
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same variable id 6 as the main binding, but here the value must be a PetShopActivity or
        // the cast throws.
        if (6 == variableId) {
            setMainActivity((com.alvolor.watchxpetandroid.PetShopActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.alvolor.watchxpetandroid.PetShopActivity MainActivity) {
        // Assignment only; the parent's getter returns this value.
        this.mMainActivity = MainActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        this.commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to request a rebind; any other field returns
        // false.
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
            // Cleared before delegating, so changes made during the nested pass set new bits for
            // the next pass.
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
