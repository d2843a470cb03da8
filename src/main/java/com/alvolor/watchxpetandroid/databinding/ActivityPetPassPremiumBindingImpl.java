/*
 * Binds the pet pass premium screen's view tree to typed references and tracks whether a rebind
 * pass is still owed. The static id table gives each identified view a fixed slot from 1 to 78,
 * and slot 0 holds the root. The public constructor has mapBindings fill a 79-slot array, and the
 * private constructor casts each slot and hands it to the superclass. This binding has no
 * variables or observed fields, so its dirty flags only record pending work. The constructor and
 * invalidateAll set them, and executeBindings clears them without writing to any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityPetPassPremiumBindingImpl extends ActivityPetPassPremiumBinding {

    /**
     * No included layouts are declared, so the view with id include is captured only as a plain
     * View in slot 1, not as a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. mapBindings stores every view whose id
     * appears here at the given index, so each put must match the cast in the private constructor.
     * For example, closeButton goes to slot 6 and is read back from bindings[6] as an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root layout, which mapBindings fills on its own
        // and the constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.closeButtonLeftGuide, 2);
        sViewsWithIds.put(R.id.closeButtonRightGuide, 3);
        sViewsWithIds.put(R.id.closeButtonTopGuide, 4);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.contentTopGuide, 7);
        sViewsWithIds.put(R.id.contentBottomGuide, 8);
        sViewsWithIds.put(R.id.petPassPremiumScrollView, 9);
        sViewsWithIds.put(R.id.petPassPremiumInnerConstraintLayout, 10);
        sViewsWithIds.put(R.id.headerText, 11);
        sViewsWithIds.put(R.id.subscriptionText, 12);
        sViewsWithIds.put(R.id.petpassImageViewLayout, 13);
        sViewsWithIds.put(R.id.petpassImageView, 14);
        sViewsWithIds.put(R.id.discountRibbonLeftGuide, 15);
        sViewsWithIds.put(R.id.discountRibbonRightGuide, 16);
        sViewsWithIds.put(R.id.discountRibbonTopGuide, 17);
        sViewsWithIds.put(R.id.discountRibbon, 18);
        sViewsWithIds.put(R.id.discountRibbonTextLeftGuide, 19);
        sViewsWithIds.put(R.id.discountRibbonTextRightGuide, 20);
        sViewsWithIds.put(R.id.discountRibbonTextTopGuide, 21);
        sViewsWithIds.put(R.id.discountRibbonText, 22);
        sViewsWithIds.put(R.id.benefitLayout, 23);
        sViewsWithIds.put(R.id.benefitsIconLeftGuide, 24);
        sViewsWithIds.put(R.id.benefitsIconRightGuide, 25);
        sViewsWithIds.put(R.id.benefitsTextLeftGuide, 26);
        sViewsWithIds.put(R.id.benefitsTextRightGuide, 27);
        sViewsWithIds.put(R.id.benefitIcon1, 28);
        sViewsWithIds.put(R.id.benefitText1, 29);
        sViewsWithIds.put(R.id.benefitIcon2, 30);
        sViewsWithIds.put(R.id.benefitText2, 31);
        sViewsWithIds.put(R.id.benefitIcon3, 32);
        sViewsWithIds.put(R.id.benefitText3, 33);
        sViewsWithIds.put(R.id.benefitIcon4, 34);
        sViewsWithIds.put(R.id.benefitText4, 35);
        sViewsWithIds.put(R.id.collectHeartsLayout, 36);
        sViewsWithIds.put(R.id.heartProgressbarIconLeftGuide, 37);
        sViewsWithIds.put(R.id.petPassPremiumHeart, 38);
        sViewsWithIds.put(R.id.heartProgressbarLeftGuide, 39);
        sViewsWithIds.put(R.id.heartProgressbarRightGuide, 40);
        sViewsWithIds.put(R.id.heartProgressbar, 41);
        sViewsWithIds.put(R.id.heartProgressbarText, 42);
        sViewsWithIds.put(R.id.collectHeartsToUnlockTextTopGuide, 43);
        sViewsWithIds.put(R.id.collectHeartsToUnlockTextLeftGuide, 44);
        sViewsWithIds.put(R.id.collectHeartsToUnlockTextRightGuide, 45);
        sViewsWithIds.put(R.id.collectHeartsToUnlockText, 46);
        sViewsWithIds.put(R.id.upgradeToPremiumPetPassLayout, 47);
        sViewsWithIds.put(R.id.upgradeToPremiumPetPassBGBottomGuide, 48);
        sViewsWithIds.put(R.id.petPassPremiumTextOverlayBox, 49);
        sViewsWithIds.put(R.id.upgradeToPremiumPetPassText, 50);
        sViewsWithIds.put(R.id.premiumPerWeekButton, 51);
        sViewsWithIds.put(R.id.premiumPerWeekButtonText, 52);
        sViewsWithIds.put(R.id.premiumPerYearButton, 53);
        sViewsWithIds.put(R.id.premiumPerYearButtonText, 54);
        sViewsWithIds.put(R.id.discountImage2TopGuide, 55);
        sViewsWithIds.put(R.id.discountImage2BottomGuide, 56);
        sViewsWithIds.put(R.id.discountImage2, 57);
        sViewsWithIds.put(R.id.discountText2, 58);
        sViewsWithIds.put(R.id.legalText, 59);
        sViewsWithIds.put(R.id.annualDiscountLayout, 60);
        sViewsWithIds.put(R.id.annualDiscountText, 61);
        sViewsWithIds.put(R.id.priceTextLayout, 62);
        sViewsWithIds.put(R.id.annualDiscountOldPriceText, 63);
        sViewsWithIds.put(R.id.petPassPremiumPercentOffLine, 64);
        sViewsWithIds.put(R.id.annualDiscountNewPriceText, 65);
        sViewsWithIds.put(R.id.upgradeToAnnualButtonLayout, 66);
        sViewsWithIds.put(R.id.startTrialButtonTopGuide, 67);
        sViewsWithIds.put(R.id.startTrialButtonLeftGuide, 68);
        sViewsWithIds.put(R.id.startTrialButtonRightGuide, 69);
        sViewsWithIds.put(R.id.percentOffLeftGuide, 70);
        sViewsWithIds.put(R.id.percentOffBottomGuide, 71);
        sViewsWithIds.put(R.id.startTrialButtonBottomGuide, 72);
        sViewsWithIds.put(R.id.startTrialButton, 73);
        sViewsWithIds.put(R.id.discountImage, 74);
        sViewsWithIds.put(R.id.discountText, 75);
        sViewsWithIds.put(R.id.upgradeToAnnualPassText, 76);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 77);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 78);
    }

    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true before the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Passes 79 as the array size, one more than the highest slot 78, so every index the private
     * constructor reads exists. A view absent from the tree leaves its slot null.
     */
    public ActivityPetPassPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed. The casts must follow the
     * superclass constructor's parameter order exactly; a reordered cast assigns a view to the
     * wrong field or throws ClassCastException at construction.
     */
    private ActivityPetPassPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[65]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[63]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[61]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[31]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[75]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[58]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[42]
            , (android.view.View) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[71]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[49]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[51]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[52]
            , (android.widget.ImageButton) bindings[53]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.ImageButton) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[76]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[50]
            );
        // Clears the string tag on the root that mapBindings read to recognise this layout.
        this.activityLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // finds this instance instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 rather than OR-ing in a bit, since 0x1 is the only bit this
     * binding uses. It then asks the runtime to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, so a change made on another
        // thread is not lost between this write and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1L. The lock is released
        // before the method returns.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
