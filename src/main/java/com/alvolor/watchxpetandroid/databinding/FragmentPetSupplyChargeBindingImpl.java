/*
 * Fills the pet supply charge fields from the inflated view tree and keeps dirty flags for the
 * rebind cycle. mapBindings places the nine identified views and the root into a ten-slot array.
 * The private constructor casts each slot into its parent field and ends by calling invalidateAll.
 * The stored fragment is never read by executeBindings, which only clears the flags.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentPetSupplyChargeBindingImpl extends FragmentPetSupplyChargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view's slot here decides where it lands: chargeIcon goes to bindings[1], which is cast
        // to ImageView for the fourth parent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chargeIcon, 1);
        sViewsWithIds.put(R.id.iconTopGuide, 2);
        sViewsWithIds.put(R.id.iconBottomGuide, 3);
        sViewsWithIds.put(R.id.iconRightGuide, 4);
        sViewsWithIds.put(R.id.chargeCountRightGuide, 5);
        sViewsWithIds.put(R.id.chargeNameLeftGuide, 6);
        sViewsWithIds.put(R.id.chargeCountLeftGuide, 7);
        sViewsWithIds.put(R.id.chargeCountText, 8);
        sViewsWithIds.put(R.id.chargeNameText, 9);
    }

    public FragmentPetSupplyChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the nine ids above in slots 1 to 9, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPetSupplyChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order mirrors the parent constructor, so reordering one side without the other
        // misassigns views. bindings[0] must be the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.petSupplyChargeFragmentParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Comes after the fields and root tag are set, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock pairs with the locked writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the generated id of the petSupplyChargeFragment variable
        if (20 == variableId) {
            setPetSupplyChargeFragment((com.alvolor.watchxpetandroid.fragments.PetSupplyChargeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPetSupplyChargeFragment(@Nullable com.alvolor.watchxpetandroid.fragments.PetSupplyChargeFragment PetSupplyChargeFragment) {
        this.mPetSupplyChargeFragment = PetSupplyChargeFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes arrive and none request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
