/*
 * Concrete binding for activity_pet_pass_basic that turns the inflated view tree into the typed
 * fields of its parent class. A static table gives each view with an id a slot number. The public
 * constructor has mapBindings walk the tree from root into a 63-entry array, with slot 0 holding
 * the root. The private constructor then casts each slot and passes it in the parent constructor's
 * parameter order. The layout has no variables or observed fields, so the dirty-flag methods only
 * set and clear one flag: construction sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class ActivityPetPassBasicBindingImpl extends ActivityPetPassBasicBinding {

    /**
     * Null because no included layout gets a nested binding; the include view is mapped as a plain
     * view through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by R.id value, with the slot index as the value. Slots run from 1 to 62 with no gaps,
     * and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps each view id of the layout to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, closeButton gets slot 6, so bindings[6] later becomes the closeButton
        // argument. A new view needs an unused slot and a larger count in the mapBindings call.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.closeButtonLeftGuide, 2);
        sViewsWithIds.put(R.id.closeButtonRightGuide, 3);
        sViewsWithIds.put(R.id.closeButtonTopGuide, 4);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.contentTopGuide, 7);
        sViewsWithIds.put(R.id.contentBottomGuide, 8);
        sViewsWithIds.put(R.id.contentLeftGuide, 9);
        sViewsWithIds.put(R.id.contentRightGuide, 10);
        sViewsWithIds.put(R.id.petPassBasicScrollView, 11);
        sViewsWithIds.put(R.id.petPassBasicInnerConstraintLayout, 12);
        sViewsWithIds.put(R.id.headerText, 13);
        sViewsWithIds.put(R.id.subscriptionText, 14);
        sViewsWithIds.put(R.id.petpassImageView, 15);
        sViewsWithIds.put(R.id.benefitLayout, 16);
        sViewsWithIds.put(R.id.benefitsIconLeftGuide, 17);
        sViewsWithIds.put(R.id.benefitsIconRightGuide, 18);
        sViewsWithIds.put(R.id.benefitsTextLeftGuide, 19);
        sViewsWithIds.put(R.id.benefitIcon1, 20);
        sViewsWithIds.put(R.id.benefitText1, 21);
        sViewsWithIds.put(R.id.benefitIcon2, 22);
        sViewsWithIds.put(R.id.benefitText2, 23);
        sViewsWithIds.put(R.id.benefitIcon3, 24);
        sViewsWithIds.put(R.id.benefitText3, 25);
        sViewsWithIds.put(R.id.benefitIcon4, 26);
        sViewsWithIds.put(R.id.benefitText4, 27);
        sViewsWithIds.put(R.id.benefitIcon5, 28);
        sViewsWithIds.put(R.id.benefitText5, 29);
        sViewsWithIds.put(R.id.benefitIcon6, 30);
        sViewsWithIds.put(R.id.benefitText6, 31);
        sViewsWithIds.put(R.id.startSubscriptionLayout, 32);
        sViewsWithIds.put(R.id.freeTrialText, 33);
        sViewsWithIds.put(R.id.startSubscriptionButton, 34);
        sViewsWithIds.put(R.id.startSubscriptionText, 35);
        sViewsWithIds.put(R.id.annualDiscountLayout, 36);
        sViewsWithIds.put(R.id.annualDiscountText, 37);
        sViewsWithIds.put(R.id.priceTextLayout, 38);
        sViewsWithIds.put(R.id.annualDiscountOldPriceText, 39);
        sViewsWithIds.put(R.id.percentOffLineImageView, 40);
        sViewsWithIds.put(R.id.annualDiscountNewPriceText, 41);
        sViewsWithIds.put(R.id.startFreeTrialButtonLayout1, 42);
        sViewsWithIds.put(R.id.startTrialButtonLeftGuide, 43);
        sViewsWithIds.put(R.id.startTrialButtonRightGuide, 44);
        sViewsWithIds.put(R.id.startTrialButton, 45);
        sViewsWithIds.put(R.id.discountImageLefttGuide, 46);
        sViewsWithIds.put(R.id.discountImageBottomGuide, 47);
        sViewsWithIds.put(R.id.discountImage, 48);
        sViewsWithIds.put(R.id.discountText, 49);
        sViewsWithIds.put(R.id.upgradeToAnnualPassText1, 50);
        sViewsWithIds.put(R.id.legalText, 51);
        sViewsWithIds.put(R.id.startFreeTrialButtonLayout2, 52);
        sViewsWithIds.put(R.id.percentOffLeftGuide2, 53);
        sViewsWithIds.put(R.id.percentOffBottomGuide2, 54);
        sViewsWithIds.put(R.id.startTrialButton2, 55);
        sViewsWithIds.put(R.id.discountImage2, 56);
        sViewsWithIds.put(R.id.discountText2, 57);
        sViewsWithIds.put(R.id.upgradeToAnnualPassText2TopGuide, 58);
        sViewsWithIds.put(R.id.upgradeToAnnualPassText2BottomGuide, 59);
        sViewsWithIds.put(R.id.upgradeToAnnualPassText2, 60);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 61);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 62);
    }

    /**
     * 63 is the array size, covering slots 0 to 62. It must stay one more than the largest slot in
     * sViewsWithIds, or storing that view would index past the array.
     */
    public ActivityPetPassBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout, or construction throws
     * ClassCastException. Arguments follow the parent's alphabetical parameter list: bindings[62]
     * comes first as adsBannerViewFragmentBottomGuideline, and bindings[0], the root, lands in
     * petPassBasicParentConstraintLayout. The 0 means no observable fields are tracked.
     */
    private ActivityPetPassBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[39]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[49]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[57]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (android.view.View) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.ImageButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[35]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[50]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            );
        // Clears the root's plain tag once mapBindings has finished with it; the binding is stored
        // on the root separately by setRootTag.
        this.petPassBasicParentConstraintLayout.setTag(null);

        // Records this binding on the root view so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of a non-volatile long are not guaranteed atomic, so every access to
        // mDirtyFlags locks on this.
        synchronized(this) {
                // Bit 0 is the only flag used: with no variables, there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later; until it runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due. Right after construction the value is
            // 0x1, so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no binding variables, every variableId yields true and the argument is neither
        // checked nor stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no view needs updating. With a local field count of
        // 0, no observable is registered that could call this.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false; no view is written because the
        // layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
