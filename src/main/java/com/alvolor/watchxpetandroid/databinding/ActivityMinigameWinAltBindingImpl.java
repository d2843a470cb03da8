/*
 * Exposes the views of the alternate minigame win screen as fields of the
 * ActivityMinigameWinAltBinding parent. A static table maps each view id to a slot in a
 * 106-element array. The public constructor has the library's mapBindings fill that array from the
 * inflated tree, and the private constructor casts every slot and passes it to the parent. No
 * variables or observable fields are bound. The remaining methods therefore only track whether a
 * rebind is pending, using mDirtyFlags under the object's own lock, and executeBindings simply
 * clears that flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KAProgressCircle;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Concrete binding for the layout. The view references it holds are fixed at construction, and
 * nothing it binds can change after that.
 */
public class ActivityMinigameWinAltBindingImpl extends ActivityMinigameWinAltBinding {

    /**
     * Null because no included layout gets a binding object of its own here; the view with id
     * include is mapped as a plain View in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array, so mapBindings knows which
     * slot to fill for each view it finds. Slot 0 is not listed: it holds the root
     * ConstraintLayout, which mapBindings places there itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run contiguously from 1 to 105. Each must be unique and below the array size
        // passed to mapBindings, or a view is dropped or overwritten.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.waterBG, 2);
        sViewsWithIds.put(R.id.waterBGTop, 3);
        sViewsWithIds.put(R.id.floorTopGuideline, 4);
        sViewsWithIds.put(R.id.miniGameWinFloorBackground, 5);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderTopGuideline, 6);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderBottomGuideline, 7);
        sViewsWithIds.put(R.id.petDisplayPlaceHolder, 8);
        sViewsWithIds.put(R.id.miniGameWinInnerConstraintLayout, 9);
        sViewsWithIds.put(R.id.content_right_guide, 10);
        sViewsWithIds.put(R.id.content_left_guide, 11);
        sViewsWithIds.put(R.id.header_text_top_guide, 12);
        sViewsWithIds.put(R.id.header_text_bot_guide, 13);
        sViewsWithIds.put(R.id.header_text_right_guide, 14);
        sViewsWithIds.put(R.id.progressCircleAltTopGuide, 15);
        sViewsWithIds.put(R.id.progressCircleAltBotGuide, 16);
        sViewsWithIds.put(R.id.progressCircleAltLefGuide, 17);
        sViewsWithIds.put(R.id.progressCircleAltRightGuide, 18);
        sViewsWithIds.put(R.id.header_text, 19);
        sViewsWithIds.put(R.id.progressBarsTop, 20);
        sViewsWithIds.put(R.id.progressBarsBottom, 21);
        sViewsWithIds.put(R.id.progressBarsLeft, 22);
        sViewsWithIds.put(R.id.progressBarsRight, 23);
        sViewsWithIds.put(R.id.progressBarsLayout, 24);
        sViewsWithIds.put(R.id.expBarRight, 25);
        sViewsWithIds.put(R.id.expBarLeft, 26);
        sViewsWithIds.put(R.id.petExpBar, 27);
        sViewsWithIds.put(R.id.oldLevelRight, 28);
        sViewsWithIds.put(R.id.oldLevelLayout, 29);
        sViewsWithIds.put(R.id.oldLevelBG, 30);
        sViewsWithIds.put(R.id.oldLevelTextLeft, 31);
        sViewsWithIds.put(R.id.oldLevelTextRight, 32);
        sViewsWithIds.put(R.id.oldLevelTextView, 33);
        sViewsWithIds.put(R.id.newLevelLeft, 34);
        sViewsWithIds.put(R.id.newLevelLayout, 35);
        sViewsWithIds.put(R.id.newLevelBG, 36);
        sViewsWithIds.put(R.id.newLevelTextLeft, 37);
        sViewsWithIds.put(R.id.newLevelTextRight, 38);
        sViewsWithIds.put(R.id.newLevelTextView, 39);
        sViewsWithIds.put(R.id.reward_text_top_guide, 40);
        sViewsWithIds.put(R.id.reward_text_bot_guide, 41);
        sViewsWithIds.put(R.id.reward_text_bot_guide_alt, 42);
        sViewsWithIds.put(R.id.profile_image_guide_left, 43);
        sViewsWithIds.put(R.id.profile_image_guide_right, 44);
        sViewsWithIds.put(R.id.profile_image_guide_top, 45);
        sViewsWithIds.put(R.id.progressCircle, 46);
        sViewsWithIds.put(R.id.profileImage, 47);
        sViewsWithIds.put(R.id.rewards_layout, 48);
        sViewsWithIds.put(R.id.profile_image_center, 49);
        sViewsWithIds.put(R.id.content_heart_coin, 50);
        sViewsWithIds.put(R.id.heart_content_reward, 51);
        sViewsWithIds.put(R.id.heartIconLayout, 52);
        sViewsWithIds.put(R.id.heart_icon, 53);
        sViewsWithIds.put(R.id.heart_reward_text, 54);
        sViewsWithIds.put(R.id.centerRewardLayout, 55);
        sViewsWithIds.put(R.id.coin_content_reward, 56);
        sViewsWithIds.put(R.id.coinIconLayout, 57);
        sViewsWithIds.put(R.id.coin_icon, 58);
        sViewsWithIds.put(R.id.coin_reward_text, 59);
        sViewsWithIds.put(R.id.horizontalCenterReward, 60);
        sViewsWithIds.put(R.id.xp_reward_text, 61);
        sViewsWithIds.put(R.id.pet_image_top_guide, 62);
        sViewsWithIds.put(R.id.pet_image_bot_guide, 63);
        sViewsWithIds.put(R.id.watchAd_button_top_guide, 64);
        sViewsWithIds.put(R.id.watchAd_button_bot_guide, 65);
        sViewsWithIds.put(R.id.watchAd_layout_left_guide, 66);
        sViewsWithIds.put(R.id.watchAd_layout_right_guide, 67);
        sViewsWithIds.put(R.id.watchAdButtonLayout, 68);
        sViewsWithIds.put(R.id.watchAd_button_left_guide, 69);
        sViewsWithIds.put(R.id.watchAd_button_right_guide, 70);
        sViewsWithIds.put(R.id.watchAdButton, 71);
        sViewsWithIds.put(R.id.subscriberRewardTextLayout, 72);
        sViewsWithIds.put(R.id.subscriberTop, 73);
        sViewsWithIds.put(R.id.subscriberBottom, 74);
        sViewsWithIds.put(R.id.subscriberRight, 75);
        sViewsWithIds.put(R.id.subscriberLeft, 76);
        sViewsWithIds.put(R.id.subscriberRewardText, 77);
        sViewsWithIds.put(R.id.nonSubscriberRewardTextLayout, 78);
        sViewsWithIds.put(R.id.ad_icon, 79);
        sViewsWithIds.put(R.id.ad_icon_alt, 80);
        sViewsWithIds.put(R.id.nonSubscriberRewardTop, 81);
        sViewsWithIds.put(R.id.nonSubscriberRewardBottom, 82);
        sViewsWithIds.put(R.id.nonSubscriberRewardRight, 83);
        sViewsWithIds.put(R.id.nonSubscriberRewardLeft, 84);
        sViewsWithIds.put(R.id.nonSubscriberRewardText, 85);
        sViewsWithIds.put(R.id.bonusTopGuide, 86);
        sViewsWithIds.put(R.id.bonusBotGuide, 87);
        sViewsWithIds.put(R.id.bonusLeftGuide, 88);
        sViewsWithIds.put(R.id.bonusLayout, 89);
        sViewsWithIds.put(R.id.bonusImage, 90);
        sViewsWithIds.put(R.id.bonusTextLeft, 91);
        sViewsWithIds.put(R.id.bonusTextRight, 92);
        sViewsWithIds.put(R.id.bonusTextBot, 93);
        sViewsWithIds.put(R.id.bonusText, 94);
        sViewsWithIds.put(R.id.collectButton, 95);
        sViewsWithIds.put(R.id.collect_button_left_guide, 96);
        sViewsWithIds.put(R.id.collect_button_right_guide, 97);
        sViewsWithIds.put(R.id.collect_button_bot_guide, 98);
        sViewsWithIds.put(R.id.collect_button_top_guide, 99);
        sViewsWithIds.put(R.id.collectButtonTextLayout, 100);
        sViewsWithIds.put(R.id.collect_button_text_left_guide, 101);
        sViewsWithIds.put(R.id.collect_button_text_right_guide, 102);
        sViewsWithIds.put(R.id.collectButtonText, 103);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 104);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 105);
    }

    public ActivityMinigameWinAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 106 is the array size: slot 0 for the root plus the 105 mapped ids. Adding a view as
        // index 106 needs this count raised to 107; otherwise mapping that view would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type the parent constructor expects at that argument position, or
     * construction fails with a ClassCastException. Neighbouring arguments of the same type, such
     * as two Guidelines, compile when swapped but wire the wrong views. The 0 is the local field
     * count: no observable objects are tracked.
     */
    private ActivityMinigameWinAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[79]
            , (ImageView) bindings[80]
            , (Guideline) bindings[105]
            , (Guideline) bindings[104]
            , (Guideline) bindings[87]
            , (ImageView) bindings[90]
            , (ConstraintLayout) bindings[89]
            , (Guideline) bindings[88]
            , (KATextView) bindings[94]
            , (Guideline) bindings[93]
            , (Guideline) bindings[91]
            , (Guideline) bindings[92]
            , (Guideline) bindings[86]
            , (View) bindings[55]
            , (LinearLayout) bindings[56]
            , (ImageView) bindings[58]
            , (ConstraintLayout) bindings[57]
            , (KATextView) bindings[59]
            , (ImageView) bindings[95]
            , (Guideline) bindings[98]
            , (Guideline) bindings[96]
            , (Guideline) bindings[97]
            , (KATextView) bindings[103]
            , (ConstraintLayout) bindings[100]
            , (Guideline) bindings[101]
            , (Guideline) bindings[102]
            , (Guideline) bindings[99]
            , (LinearLayout) bindings[50]
            , (Guideline) bindings[11]
            , (Guideline) bindings[10]
            , (Guideline) bindings[26]
            , (Guideline) bindings[25]
            , (Guideline) bindings[4]
            , (KATextView) bindings[19]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[12]
            , (LinearLayout) bindings[51]
            , (ImageView) bindings[53]
            , (ConstraintLayout) bindings[52]
            , (KATextView) bindings[54]
            , (Guideline) bindings[60]
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[36]
            , (ConstraintLayout) bindings[35]
            , (Guideline) bindings[34]
            , (Guideline) bindings[37]
            , (Guideline) bindings[38]
            , (KATextView) bindings[39]
            , (Guideline) bindings[82]
            , (Guideline) bindings[84]
            , (Guideline) bindings[83]
            , (KATextView) bindings[85]
            , (ConstraintLayout) bindings[78]
            , (Guideline) bindings[81]
            , (ImageView) bindings[30]
            , (ConstraintLayout) bindings[29]
            , (Guideline) bindings[28]
            , (Guideline) bindings[31]
            , (Guideline) bindings[32]
            , (KATextView) bindings[33]
            , (KaSpineView) bindings[8]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (AnimatedProgressBar) bindings[27]
            , (Guideline) bindings[63]
            , (Guideline) bindings[62]
            , (ImageView) bindings[47]
            , (Guideline) bindings[49]
            , (Guideline) bindings[43]
            , (Guideline) bindings[44]
            , (Guideline) bindings[45]
            , (Guideline) bindings[21]
            , (ConstraintLayout) bindings[24]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (Guideline) bindings[20]
            , (KAProgressCircle) bindings[46]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (Guideline) bindings[15]
            , (Guideline) bindings[41]
            , (Guideline) bindings[42]
            , (Guideline) bindings[40]
            , (ConstraintLayout) bindings[48]
            , (Guideline) bindings[74]
            , (Guideline) bindings[76]
            , (KATextView) bindings[77]
            , (ConstraintLayout) bindings[72]
            , (Guideline) bindings[75]
            , (Guideline) bindings[73]
            , (ImageView) bindings[71]
            , (Guideline) bindings[65]
            , (ConstraintLayout) bindings[68]
            , (Guideline) bindings[69]
            , (Guideline) bindings[70]
            , (Guideline) bindings[64]
            , (Guideline) bindings[66]
            , (Guideline) bindings[67]
            , (ImageView) bindings[2]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (KATextView) bindings[61]
            );
        // Clears the root's tag, which was read while mapping the tree. setRootTag then attaches
        // this binding to the root, so later lookups on the same view return this object.
        this.winLayoutAlt.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit, the only one needed since nothing is bound, then asks the library
     * to schedule executeBindings. The flag is written under the lock because it can be read from
     * another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags. The read happens under the
     * same lock as the writes.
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
     * Stores nothing and reports success for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so a change notification never triggers a rebind; the constructor registered
     * zero observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only resets the flags to zero, which ends
     * the pending state seen by hasPendingBindings.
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
