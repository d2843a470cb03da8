/*
 * Connects the views of the minigame lose screen's layout to typed fields on the binding. A static
 * table gives each view id a slot number. The public constructor has `mapBindings` walk the root
 * view into an 86-slot array, and the private constructor casts each slot and hands it to the
 * superclass. No layout variables or observable fields are bound, so the only state is
 * `mDirtyFlags`. `invalidateAll` sets it, `executeBindings` clears it, and `hasPendingBindings`
 * reports it, all under the instance's own lock.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityMinigameLoseBindingImpl extends ActivityMinigameLoseBinding  {

    /**
     * A null include table means `mapBindings` treats no child as an included layout with its own
     * binding; the view whose id is `include` is collected as a plain `View` in slot 1 like any
     * other.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot it fills in the array that `mapBindings` returns; the private
     * constructor reads the views back by those same slot numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 85 each appear exactly once here, and slot 0 is left out because it
        // holds the root layout. For example, `R.id.heart_icon` maps to 20, so `bindings[20]` is
        // cast to `ImageView`, and `R.id.collectButtonText` maps to 83, which becomes a
        // `KATextView`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.waterBG, 2);
        sViewsWithIds.put(R.id.waterBGTop, 3);
        sViewsWithIds.put(R.id.floorTopGuideline, 4);
        sViewsWithIds.put(R.id.miniGameLoseFloorBackground, 5);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderTopGuideline, 6);
        sViewsWithIds.put(R.id.petDisplayPlaceHolderBottomGuideline, 7);
        sViewsWithIds.put(R.id.petDisplayPlaceHolder, 8);
        sViewsWithIds.put(R.id.miniGameLoseInnerConstraintLayout, 9);
        sViewsWithIds.put(R.id.profile_image_guide_left, 10);
        sViewsWithIds.put(R.id.profile_image_guide_right, 11);
        sViewsWithIds.put(R.id.profile_image_guide_top, 12);
        sViewsWithIds.put(R.id.progressCircle, 13);
        sViewsWithIds.put(R.id.profileImage, 14);
        sViewsWithIds.put(R.id.rewards_layout, 15);
        sViewsWithIds.put(R.id.profile_image_center, 16);
        sViewsWithIds.put(R.id.content_heart_coin, 17);
        sViewsWithIds.put(R.id.heart_content_reward, 18);
        sViewsWithIds.put(R.id.heartIconLayout, 19);
        sViewsWithIds.put(R.id.heart_icon, 20);
        sViewsWithIds.put(R.id.heart_reward_text, 21);
        sViewsWithIds.put(R.id.centerRewardLayout, 22);
        sViewsWithIds.put(R.id.coin_content_reward, 23);
        sViewsWithIds.put(R.id.coinIconLayout, 24);
        sViewsWithIds.put(R.id.coin_icon, 25);
        sViewsWithIds.put(R.id.coin_reward_text, 26);
        sViewsWithIds.put(R.id.horizontalCenterReward, 27);
        sViewsWithIds.put(R.id.xp_reward_text, 28);
        sViewsWithIds.put(R.id.content_left_guide, 29);
        sViewsWithIds.put(R.id.content_right_guide, 30);
        sViewsWithIds.put(R.id.header_text_top_guide, 31);
        sViewsWithIds.put(R.id.header_text_bot_guide, 32);
        sViewsWithIds.put(R.id.header_text_right_guide, 33);
        sViewsWithIds.put(R.id.progressCircleAltTopGuide, 34);
        sViewsWithIds.put(R.id.progressCircleAltBotGuide, 35);
        sViewsWithIds.put(R.id.progressCircleAltLefGuide, 36);
        sViewsWithIds.put(R.id.progressCircleAltRightGuide, 37);
        sViewsWithIds.put(R.id.reward_text_top_guide, 38);
        sViewsWithIds.put(R.id.reward_text_bot_guide, 39);
        sViewsWithIds.put(R.id.reward_text_bot_guide_alt, 40);
        sViewsWithIds.put(R.id.pet_image_top_guide, 41);
        sViewsWithIds.put(R.id.pet_image_bot_guide, 42);
        sViewsWithIds.put(R.id.header_text, 43);
        sViewsWithIds.put(R.id.watchAd_button_top_guide, 44);
        sViewsWithIds.put(R.id.watchAd_button_bot_guide, 45);
        sViewsWithIds.put(R.id.watchAd_layout_left_guide, 46);
        sViewsWithIds.put(R.id.watchAd_layout_right_guide, 47);
        sViewsWithIds.put(R.id.watchAdButtonLayout, 48);
        sViewsWithIds.put(R.id.watchAd_button_left_guide, 49);
        sViewsWithIds.put(R.id.watchAd_button_right_guide, 50);
        sViewsWithIds.put(R.id.watchAdButton, 51);
        sViewsWithIds.put(R.id.subscriberRewardTextLayout, 52);
        sViewsWithIds.put(R.id.subscriberTop, 53);
        sViewsWithIds.put(R.id.subscriberBottom, 54);
        sViewsWithIds.put(R.id.subscriberRight, 55);
        sViewsWithIds.put(R.id.subscriberLeft, 56);
        sViewsWithIds.put(R.id.subscriberRewardText, 57);
        sViewsWithIds.put(R.id.nonSubscriberRewardTextLayout, 58);
        sViewsWithIds.put(R.id.ad_icon, 59);
        sViewsWithIds.put(R.id.ad_icon_alt, 60);
        sViewsWithIds.put(R.id.nonSubscriberRewardTop, 61);
        sViewsWithIds.put(R.id.nonSubscriberRewardBottom, 62);
        sViewsWithIds.put(R.id.nonSubscriberRewardRight, 63);
        sViewsWithIds.put(R.id.nonSubscriberRewardLeft, 64);
        sViewsWithIds.put(R.id.nonSubscriberRewardText, 65);
        sViewsWithIds.put(R.id.bonusTopGuide, 66);
        sViewsWithIds.put(R.id.bonusBotGuide, 67);
        sViewsWithIds.put(R.id.bonusLeftGuide, 68);
        sViewsWithIds.put(R.id.bonusLayout, 69);
        sViewsWithIds.put(R.id.bonusImage, 70);
        sViewsWithIds.put(R.id.bonusTextLeft, 71);
        sViewsWithIds.put(R.id.bonusTextRight, 72);
        sViewsWithIds.put(R.id.bonusTextBot, 73);
        sViewsWithIds.put(R.id.bonusText, 74);
        sViewsWithIds.put(R.id.collectButton, 75);
        sViewsWithIds.put(R.id.collect_button_left_guide, 76);
        sViewsWithIds.put(R.id.collect_button_right_guide, 77);
        sViewsWithIds.put(R.id.collect_button_bot_guide, 78);
        sViewsWithIds.put(R.id.collect_button_top_guide, 79);
        sViewsWithIds.put(R.id.collectButtonTextLayout, 80);
        sViewsWithIds.put(R.id.collect_button_text_left_guide, 81);
        sViewsWithIds.put(R.id.collect_button_text_right_guide, 82);
        sViewsWithIds.put(R.id.collectButtonText, 83);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 84);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 85);
    }

    /**
     * Starts at -1 (every bit set), so a fresh binding reports pending work even before
     * `invalidateAll` runs. Any nonzero value means a rebind is owed, and the field is only read
     * or written inside `synchronized(this)`.
     */
    private long mDirtyFlags = -1L;

    /**
     * The count 86 sizes the array for slots 0 through 85, one more than the highest index in
     * `sViewsWithIds`. Adding a view to the table without raising this count would put its slot
     * out of range.
     */
    public ActivityMinigameLoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * The argument 0 is the number of local observable fields, which matches `onFieldChange` never
     * having a field to react to.
     */
    private ActivityMinigameLoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass constructor's parameters in order, not in
        // slot order: the first argument is `bindings[59]` (`ad_icon`), then `bindings[60]`, and
        // so on. Swapping two arguments would either fail with a `ClassCastException` when a type
        // differs, or quietly wire a field to the wrong view when the types match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[85]
            , (androidx.constraintlayout.widget.Guideline) bindings[84]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (android.widget.ImageView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[74]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[71]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (android.widget.ImageView) bindings[75]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Guideline) bindings[76]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[81]
            , (androidx.constraintlayout.widget.Guideline) bindings[82]
            , (androidx.constraintlayout.widget.Guideline) bindings[79]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.alvolor.watchxpetandroid.customviews.KAProgressCircle) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            );
        // `loseLayout` is `bindings[0]`, the root `ConstraintLayout`; its tag is cleared once
        // `mapBindings` has read it, so the tag no longer holds layout-marker data.
        this.loseLayout.setTag(null);
        // Stores this binding on the root view, so `DataBindingUtil.getBinding(root)` can later
        // return this instance.
        setRootTag(root);
        // Runs last, so the first binding pass is scheduled only after every field and tag is in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as `hasPendingBindings` and `executeBindings`, so a rebind running on
        // another thread never sees a half-updated flag.
        synchronized(this) {
                // Overwrites the initial -1 with 1; only zero versus nonzero matters to the other
                // methods, and this layout has one flag bit.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules `executeBindings` and does not run it in
        // place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first `executeBindings`, and again after
            // each `invalidateAll`, until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored for any `variableId`,
        // including a null value, and the method still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields, no listener is ever registered, so this always
        // returns false and never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions to evaluate, so a pass only resets the flags. After it
        // returns, `hasPendingBindings` reports false until `invalidateAll` sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
