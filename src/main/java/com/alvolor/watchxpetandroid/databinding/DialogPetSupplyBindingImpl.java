/*
 * Provides the concrete binding for dialog_pet_supply. It turns the inflated view tree into the
 * typed fields of its abstract parent. A static table assigns each view id a slot from 1 to 65,
 * and slot 0 is the root. The public constructor asks mapBindings to fill a 66-slot array from the
 * tree. The private constructor casts each slot and passes it in the parent's field order. The
 * layout has no variables or observed fields, so the only state is mDirtyFlags, guarded by the
 * object's lock. invalidateAll sets that state, hasPendingBindings reads it, and executeBindings
 * clears it without writing anything into the views.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

/**
 * This class is built by the binding library when the parent's bind or inflate methods run for
 * this layout. Code usually refers to the parent type instead.
 */
public class DialogPetSupplyBindingImpl extends DialogPetSupplyBinding {

    /**
     * This is null because the layout pulls in no included layouts whose views need their own
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view's R.id and each value is the slot index where mapBindings stores that
     * view in the array it returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indices run from 1 to 65 with no gaps or repeats. With slot 0 for the root, that
        // makes 66 slots, the count passed to mapBindings. A new view needs a new index here and a
        // larger count.
        sViewsWithIds = new SparseIntArray();
        // For example, topGuidelineForSpineCenterReference goes to slot 1. The private constructor
        // then casts bindings[1] to Guideline and passes it as the
        // topGuidelineForSpineCenterReference argument, which is last but one among the Guideline
        // arguments before waterBG.
        sViewsWithIds.put(R.id.topGuidelineForSpineCenterReference, 1);
        sViewsWithIds.put(R.id.bottomGuidelineForSpineCenterReference, 2);
        sViewsWithIds.put(R.id.petSupplyDialogLayout, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.dialogBG, 5);
        sViewsWithIds.put(R.id.contentTopGuide, 6);
        sViewsWithIds.put(R.id.contentBottomGuide, 7);
        sViewsWithIds.put(R.id.contentLeftGuide, 8);
        sViewsWithIds.put(R.id.contentRightGuide, 9);
        sViewsWithIds.put(R.id.petBG, 10);
        sViewsWithIds.put(R.id.petBGTopGuideline, 11);
        sViewsWithIds.put(R.id.petBGBottomGuideline, 12);
        sViewsWithIds.put(R.id.petSupplyDialogInnerLayout, 13);
        sViewsWithIds.put(R.id.petImageLeftGuideLine, 14);
        sViewsWithIds.put(R.id.petSupplyTitle, 15);
        sViewsWithIds.put(R.id.titleBottomGuide, 16);
        sViewsWithIds.put(R.id.waterBG, 17);
        sViewsWithIds.put(R.id.petBag, 18);
        sViewsWithIds.put(R.id.waterBGBottom, 19);
        sViewsWithIds.put(R.id.petBagRightGuideLine, 20);
        sViewsWithIds.put(R.id.petBagLeftGuideLine, 21);
        sViewsWithIds.put(R.id.petFoundText, 22);
        sViewsWithIds.put(R.id.petFoundTextTopGuide, 23);
        sViewsWithIds.put(R.id.petFoundTextBottomGuide, 24);
        sViewsWithIds.put(R.id.chargesContainerLeftGuide, 25);
        sViewsWithIds.put(R.id.chargesContainerRightGuide, 26);
        sViewsWithIds.put(R.id.chargesContainer, 27);
        sViewsWithIds.put(R.id.petSupplyFoodChargeFragment, 28);
        sViewsWithIds.put(R.id.foodChargeIcon, 29);
        sViewsWithIds.put(R.id.foodIconTopGuide, 30);
        sViewsWithIds.put(R.id.foodIconBottomGuide, 31);
        sViewsWithIds.put(R.id.foodIconRightGuide, 32);
        sViewsWithIds.put(R.id.foodChargeCountRightGuide, 33);
        sViewsWithIds.put(R.id.foodChargeNameLeftGuide, 34);
        sViewsWithIds.put(R.id.foodChargeCountLeftGuide, 35);
        sViewsWithIds.put(R.id.foodChargeCountText, 36);
        sViewsWithIds.put(R.id.foodChargeNameText, 37);
        sViewsWithIds.put(R.id.petSupplyWaterChargeFragment, 38);
        sViewsWithIds.put(R.id.waterChargeIcon, 39);
        sViewsWithIds.put(R.id.waterIconTopGuide, 40);
        sViewsWithIds.put(R.id.waterIconBottomGuide, 41);
        sViewsWithIds.put(R.id.waterIconRightGuide, 42);
        sViewsWithIds.put(R.id.waterChargeCountRightGuide, 43);
        sViewsWithIds.put(R.id.waterChargeNameLeftGuide, 44);
        sViewsWithIds.put(R.id.waterChargeCountLeftGuide, 45);
        sViewsWithIds.put(R.id.waterChargeCountText, 46);
        sViewsWithIds.put(R.id.waterChargeNameText, 47);
        sViewsWithIds.put(R.id.petSupplyPlayChargeFragment, 48);
        sViewsWithIds.put(R.id.playChargeIcon, 49);
        sViewsWithIds.put(R.id.playIconTopGuide, 50);
        sViewsWithIds.put(R.id.playIconBottomGuide, 51);
        sViewsWithIds.put(R.id.playIconRightGuide, 52);
        sViewsWithIds.put(R.id.playChargeCountRightGuide, 53);
        sViewsWithIds.put(R.id.playChargeNameLeftGuide, 54);
        sViewsWithIds.put(R.id.playChargeCountLeftGuide, 55);
        sViewsWithIds.put(R.id.playChargeCountText, 56);
        sViewsWithIds.put(R.id.playChargeNameText, 57);
        sViewsWithIds.put(R.id.collectButtonTopGuide, 58);
        sViewsWithIds.put(R.id.collectButtonBotGuide, 59);
        sViewsWithIds.put(R.id.collectButton, 60);
        sViewsWithIds.put(R.id.collectButtonText, 61);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderTopGuideline, 62);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderBottomGuideline, 63);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderLeftGuideline, 64);
        // Slot 65 is the highest index. This is why the array needs 66 entries, since an array of
        // 65 would not reach this slot.
        sViewsWithIds.put(R.id.petDisplayPlaceHolder, 65);
    }

    /**
     * mapBindings walks the root's view tree and stores each view whose id appears in
     * sViewsWithIds at its mapped slot, with the root at slot 0.
     */
    public DialogPetSupplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 66 covers slots 0 to 65. A smaller value would leave no room for the views
        // with the highest slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the parameter type the parent expects. If the layout holds a different
     * view class under an id, this constructor fails with a ClassCastException.
     */
    private DialogPetSupplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The arguments follow the parent's
        // alphabetical order, not slot order. For example, the first argument is bindings[4]
        // because backgroundTopGuide sits at slot 4 in the table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageButton) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[56]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            );
        // This clears the tag the inflated root carried, so that the next call can put the binding
        // itself on the root as its tag.
        this.petSupplyDialogParentLayout.setTag(null);
        // Storing the binding on the root lets the binding library later return this same object
        // for that view instead of building a new one.
        setRootTag(root);
        // This marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses. It is set under the lock because
     * hasPendingBindings and executeBindings read and clear the same field. requestRebind then
     * runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This reports true from the time invalidateAll runs until executeBindings resets the flags to
     * 0.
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

    /**
     * This binding declares no variable fields, so nothing is stored. The method returns true for
     * every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered because the local field count is 0, so this never asks
     * for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only resets the dirty flags under the lock, because the binding has no expressions to
     * evaluate. It writes nothing into the views, so their content must be set through the public
     * fields.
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
