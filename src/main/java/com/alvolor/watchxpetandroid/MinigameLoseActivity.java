/*
 * Shows the result screen after a lost minigame. It reads coin, experience and heart rewards from
 * the launching intent or from saved state, displays them and credits them once, then offers a
 * watch-ad button that credits the multiplied extra. onCreate binds the layout, fills the reward
 * texts, picks one of two layout variants, grants the rewards and decides whether the ad button
 * stays. It then waits for the first global layout to reveal and animate the header, the rewards
 * and the collect button. The flags mHasWatchedAd and mIsUserRewarded are shared by the reward
 * getters, giveUserRewards and the ad callbacks, and survive recreation through
 * onSaveInstanceState. The pet's Spine model is built in each onResume and released in each
 * onPause, while a background thread steps the happiness progress circle up.
 */
package com.alvolor.watchxpetandroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudManager;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityMinigameLoseBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.helpers.RVLayoutHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MinigameLoseActivity extends WatchPetActivity
{

    /**
     * Set by DataBindingUtil in onCreate; every view access in this class goes through it, so no
     * view method may run before setContentView.
     */
    ActivityMinigameLoseBinding mBinding;

    /**
     * Counter written only by the background thread in runProgressLoop while it walks the circle
     * up to its target.
     */
    private int progressNumber;
    private static final String IMAGE_PREFIX = "icon_reward_";
    /**
     * Bundle key for mIsUserRewarded in the saved instance state.
     */
    private static final String IS_USER_REWARDED = "IS_USER_REWARDED";
    /**
     * These keys serve both as intent extras read in onCreate and as saved-state entries, so a
     * launcher must put integer rewards under the same names.
     */
    public static final String COIN_REWARD = "LOSE_COIN_REWARD";
    public static final String EXP_REWARD = "LOSE_EXP_REWARD";
    public static final String HEART_REWARD = "LOSE_HEART_REWARD";

    /**
     * Saved-state key for mHasWatchedAd, so a recreated screen keeps showing the multiplied
     * rewards.
     */
    public static final String HAS_WATCHED_AD = "HAS_WATCHED_AD";

    /**
     * Text sizes are applied as raw pixels with COMPLEX_UNIT_PX, before auto-resizing is switched
     * on for each view.
     */
    private static final int HEADER_TEXT_SIZE = 38;
    private static final int BONUS_TEXT_SIZE = 15;
    private static final int REWARD_BONUS_TEXT_SIZE = 30;
    private static final int SUBSCRIBER_REWARD_BONUS_TEXT_SIZE = 28;
    private static final int COLLECT_TEXT_SIZE = 30;

    private static final int REWARD_TEXT_SIZE = 30;
    private static final int COIN_ICON_SIZE = 55;
    private static final String SCREEN_NAME = "minigame_lose_screen";

    /**
     * These four timings, in milliseconds, are not final because onCreate sets them all to zero
     * when animations are disabled for the profile.
     */
    private int ANIMATION_DELAY = 100;

    private int HEADER_DROP_DURATION = 400;
    private int REWARD_FADE_IN_DURATION = 200;
    private int COLLECT_BUTTON_FADE_IN_DURATION = 250;

    /**
     * Holds the set built and started by startAnimation.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Center points measured from the laid-out views inside headerAnimation and rewardsAnimation;
     * each is the end point of its view's slide.
     */
    private Point mRewardFinalPoint;
    private Point mHeaderFinalPoint;

    /**
     * Guards giveUserRewards so each reward phase credits once; it is reset to false just before
     * the ad bonus is credited.
     */
    private boolean mIsUserRewarded = false;
    /**
     * Once true, the three reward getters return the base amounts times the minigame multiplier.
     */
    private boolean mHasWatchedAd = false;

    /**
     * Base rewards taken from the intent extras; they stay zero when the extras or a key are
     * missing.
     */
    private int mCoinReward = 0;
    private int mExpReward = 0;
    private int mHeartReward = 0;

    ///////////////////////////////////////
    // Start of startAnimation() methods //
    ///////////////////////////////////////

    private ObjectAnimator alphaAnimation(View view, float startAlpha, float endAlpha, int animationDuration, int animationStartDelay)
    {
        // Builds the animator but does not start it; callers collect animators into a list that
        // plays together, so the start delay alone decides when it runs.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, endAlpha));

        alphaAnimator.setDuration(animationDuration);
        alphaAnimator.setStartDelay(animationStartDelay);
        return alphaAnimator;
    }

    /**
     * Animates both scale axes from the view's current scale to the given value.
     */
    private ObjectAnimator scaleAnimation(View view, float scale, int animationDuration, int animationStartDelay)
    {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        animator.setDuration(animationDuration);
        animator.setStartDelay(animationStartDelay);
        return animator;
    }

    private Animator animateViewIntoTwoPoints(@NonNull View view, @NonNull Point startPoint, @NonNull Point endPoint,
                                              @NonNull int animationDuration, @NonNull int animationStartDelay,
                                              @NonNull AnimatorListenerAdapter animatorListenerAdapter)
    {
        // Delegates the motion to ViewAnimationHelper, then adds an accelerate interpolator so the
        // view speeds up toward the end point, and applies the start delay.
        Animator animator = ViewAnimationHelper.animateViewInTwoPoints(view,startPoint,endPoint,animationDuration,animatorListenerAdapter);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(animationStartDelay);
        return animator;
    }

    /////////////////////////////////////
    // End of startAnimation() methods //
    /////////////////////////////////////

    private float getScaleForPet(@NonNull String identifier)
    {
        // Maps the pet identifier to an internal id first, then the id to a scale. Example: "3"
        // becomes 2, which gives 0.17f; "9" becomes 0, which gives 0.14f; "2" becomes 6, which
        // falls to the default. An unlisted identifier keeps -1 and also gets the default.
        int petId = -1;
        float scale;

        switch (identifier)
        {
            case "1":
                petId = 1;
                break;
            case "3":
                petId = 2;
                break;
            case "4":
                petId = 3;
                break;
            case "5":
                petId = 4;
                break;
            case "6":
                petId = 5;
                break;
            case "2":
                petId = 6;
                break;
            case "7":
                petId = 7;
                break;
            case "8":
                petId = 8;
                break;
            case "9":
                petId = 0;
                break;
        }

        // Ids 1 to 5 share one scale and id 0 has its own; ids 6, 7, 8 and -1 take
        // ResolutionHelper's default multiplier.
        switch (petId)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                scale = 0.17f;
                break;

            case 0:
                scale = 0.14f;
                break;

            default:
                scale = ResolutionHelper.getDefaultPetScaleMultiplier();
                break;
        }

        return scale;
    }

    private boolean isPetCat(@NonNull Pet pet)
    {
        // The pet counts as a cat only when its sound name equals "cat"; this controls the
        // horizontal flip in setPetImage.
        return pet.getPetSoundName().equals("cat");
    }

    private int getBonusExp()
    {
        // Always applies the multiplier, whatever mHasWatchedAd says, so the bonus text shows what
        // watching would give. Example: 10 XP with a multiplier of 2 shows 20. The compound
        // assignment converts back to int, so any fractional part is dropped.
        int bonusExp = mExpReward;
        bonusExp *= VideoAdManager.getMinigameRewardMultiplier();
        return bonusExp;
    }

    private int getCoinReward()
    {
        // Returns the base coins until an ad is watched, then the multiplied amount; base 10 with
        // multiplier 2 gives 20.
        int reward = mCoinReward;
        if(mHasWatchedAd)
        {
            reward *= VideoAdManager.getMinigameRewardMultiplier();
        }
        return reward;
    }

    private int getExpReward()
    {
        // Same rule as getCoinReward, applied to experience.
        int reward = mExpReward;
        if(mHasWatchedAd)
        {
            reward *= VideoAdManager.getMinigameRewardMultiplier();
        }
        return reward;
    }

    private int getHeartReward()
    {
        // Same rule applied to hearts; setRewardsText and giveUserRewards still show and credit
        // hearts only for active subscribers.
        int reward = mHeartReward;
        if(mHasWatchedAd)
        {
            reward *= VideoAdManager.getMinigameRewardMultiplier();
        }
        return reward;
    }

    private void checkCoinAndHeartVisible() {
        // Only when both the coin and the heart rows are gone does the shared row container go as
        // well, and the XP text is re-anchored to take the freed space.
        if (mBinding.heartContentReward.getVisibility() == View.GONE && mBinding.coinContentReward.getVisibility() == View.GONE) {
            mBinding.contentHeartCoin.setVisibility(View.GONE);
            changePositionXPReward();
        }
    }

    /**
     * Returns a power of two, 1 or more, for BitmapFactory. Example: a 400x400 image with a 90x90
     * target has halves of 200; 200/1 and 200/2 are both at least 90, so the size doubles to 4;
     * 200/4 is 50, below 90, so the loop stops at 4 and the decode comes out 100x100. Dimensions
     * of zero or below the target return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Reading Bitmap Dimensions + calculate the largest inSampleSize value that is a
        // power of 2 and keeps both height and width larger than the requested height and width.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private int getHeadAsset(@NonNull String petName)
    {
        // Builds the drawable name from the prefix and the pet's asset prefix, for example
        // "icon_reward_" plus "labrador", and looks up its resource id.
        int headAsset = ResourceIDHelper.getDrawableResID(IMAGE_PREFIX + petName);
        return headAsset;
    }

    private void setItemsVisible(boolean visible)
    {
        // INVISIBLE rather than GONE keeps these views in the layout, so the animations can
        // measure their real center points after layout.
        if (visible) {
            mBinding.headerText.setVisibility(View.VISIBLE);
            mBinding.rewardsLayout.setVisibility(View.VISIBLE);
            mBinding.collectButtonText.setVisibility(View.VISIBLE);
        } else {
            mBinding.headerText.setVisibility(View.INVISIBLE);
            mBinding.rewardsLayout.setVisibility(View.INVISIBLE);
            mBinding.collectButtonText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Sets pixel sizes first, then enables auto-resizing; only the collect text uses the variant
     * without a size limit.
     */
    private void scaleViews()
    {
        // Styling the text views
        mBinding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.collectButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, COLLECT_TEXT_SIZE);
        mBinding.collectButtonText.setLocalizedText(R.string.collect_text);
        mBinding.nonSubscriberRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_BONUS_TEXT_SIZE);
        mBinding.subscriberRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBSCRIBER_REWARD_BONUS_TEXT_SIZE);
        mBinding.bonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BONUS_TEXT_SIZE);

        mBinding.headerText.setAsAutoResizingTextView();
        mBinding.coinRewardText.setAsAutoResizingTextView();
        mBinding.heartRewardText.setAsAutoResizingTextView();
        mBinding.xpRewardText.setAsAutoResizingTextView();
        mBinding.collectButtonText.setAsAutoResizingTextViewNoLimit();
        mBinding.subscriberRewardText.setAsAutoResizingTextView();
        mBinding.nonSubscriberRewardText.setAsAutoResizingTextView();
        mBinding.bonusText.setAsAutoResizingTextView();
    }

    private void addScaleAnimation(List<Animator> listOfAnimations, View view, int animationInDuration, int animationDelay)
    {
        // Splits the entrance 80/20. Example: 250 ms gives 200 ms growing to 1.15, then 50 ms
        // shrinking back to 1, with the second part starting at delay plus 200.
        int firstAnimationDuration = (int) (animationInDuration * .8f);

        // Starting at 0
        view.setScaleX(0.f);
        view.setScaleY(0.f);

        // Scaling to 1.15
        Animator scaleAnimation = scaleAnimation(view, 1.15f, firstAnimationDuration, animationDelay);
        listOfAnimations.add(scaleAnimation);

        // Scaling to 1
        scaleAnimation = scaleAnimation(view, 1.f, animationInDuration - firstAnimationDuration, animationDelay + firstAnimationDuration);
        listOfAnimations.add(scaleAnimation);
    }

    private void headerAnimation(List<Animator> listOfAnimations, int animationInDuration, int animationDelay)
    {
        // Fading in
        mBinding.headerText.setAlpha(0.f);
        // This fade lasts ANIMATION_DELAY ms and starts after ANIMATION_DELAY ms, 100 and 100 by
        // default, not animationInDuration.
        Animator alphaAnimation = alphaAnimation(mBinding.headerText, 0.f, 1.f, ANIMATION_DELAY, ANIMATION_DELAY);
        listOfAnimations.add(alphaAnimation);

        // Bouncing into place
        mHeaderFinalPoint = ViewPropertyHelper.viewCenterPoint(mBinding.headerText);
        // The drop starts one header height above the top edge, so the header enters from off
        // screen.
        Point headerStartingPoint = new Point(mHeaderFinalPoint.x, -mBinding.headerText.getHeight());
        // The bounce overshoots by 20% of the final y, first below and then above. Example: y 200
        // gives 240, then 160, then back to 200.
        Point headerBouncingPoint2 = new Point(mHeaderFinalPoint.x, mHeaderFinalPoint.y + (int) (mHeaderFinalPoint.y * .2f));
        Point headerBouncingPoint3 = new Point(mHeaderFinalPoint.x, mHeaderFinalPoint.y - (int) (mHeaderFinalPoint.y * .2f));

        int bouncingDownDuration = 50;
        int bouncingUpDuration = 100;
        // With the defaults, the drop runs from 100 to 500 ms, the bounce down from 500 to 550 ms
        // and the bounce back from 550 to 650 ms.
        int bouncingDownDelay = animationDelay + animationInDuration;
        int bouncingUpDelay = bouncingDownDelay + bouncingDownDuration;

        // fall
        Animator dropAnimation = animateViewIntoTwoPoints(mBinding.headerText,headerStartingPoint,headerBouncingPoint2,animationInDuration,animationDelay,null);
        listOfAnimations.add(dropAnimation);
        // bounce
        Animator bouncingDownAnimation = animateViewIntoTwoPoints(mBinding.headerText,headerBouncingPoint2,headerBouncingPoint3,bouncingDownDuration,bouncingDownDelay,null);
        listOfAnimations.add(bouncingDownAnimation);
        // bounce back
        Animator bouncingUpAnimation = animateViewIntoTwoPoints(mBinding.headerText,headerBouncingPoint3,mHeaderFinalPoint,bouncingUpDuration,bouncingUpDelay,null);
        listOfAnimations.add(bouncingUpAnimation);

    }

    private void rewardsAnimation(List<Animator> listOfAnimations, int animationInDuration, int animationDelay) {
        // Fading in
        mBinding.rewardsLayout.setAlpha(0.f);
        // The fade lasts twice the passed duration and begins at HEADER_DROP_DURATION; with the
        // defaults it runs from 400 to 800 ms.
        Animator alphaAnimation = alphaAnimation(mBinding.rewardsLayout, 0.f, 1.f, animationInDuration *2, HEADER_DROP_DURATION);
        listOfAnimations.add(alphaAnimation);

        // Bouncing into place
        mRewardFinalPoint = ViewPropertyHelper.viewCenterPoint(mBinding.rewardsLayout);
        // The rewards start 3% lower than their final y and slide up, for example from 309 to 300.
        // The slide begins at HEADER_DROP_DURATION plus 100, which is 500 ms by default.
        Point headerStartingPoint = new Point(mRewardFinalPoint.x, mRewardFinalPoint.y + (int) (mRewardFinalPoint.y * .03f));

        Animator rewardAnimation = animateViewIntoTwoPoints(mBinding.rewardsLayout, headerStartingPoint, mRewardFinalPoint,
                animationInDuration, HEADER_DROP_DURATION + 100, null);
        listOfAnimations.add(rewardAnimation);

    }

    private void changePositionXPReward() {
        ConstraintLayout layout = mBinding.rewardsLayout;
        ConstraintSet set = new ConstraintSet();
        // clone copies every current constraint of the layout, so only the two connections below
        // change when applyTo commits them.
        set.clone(layout);

        set.connect(mBinding.xpRewardText.getId(), ConstraintSet.TOP, mBinding.rewardsLayout.getId(), ConstraintSet.TOP);
        set.connect(mBinding.xpRewardText.getId(), ConstraintSet.BOTTOM, mBinding.horizontalCenterReward.getId(), ConstraintSet.BOTTOM);

        set.applyTo(layout);
    }

    private void adjustWatchAdsLayoutConstraints()
    {
        // Old-layout variant: pins the ad button's left and right edges to its container, which
        // centers it horizontally.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.watchAdButton.getLayoutParams();
        params.leftToLeft = R.id.watchAdButtonLayout;
        params.rightToRight = R.id.watchAdButtonLayout;
        mBinding.watchAdButton.setLayoutParams(params);
        mBinding.watchAdButton.requestLayout();
    }
    private void adjustProgressIconConstraints()
    {
        // Old-layout variant: moves the progress circle onto the alternate guides on all four
        // sides.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.progressCircle.getLayoutParams();
        params.leftToLeft = R.id.progressCircleAltLefGuide;
        params.rightToRight = R.id.progressCircleAltRightGuide;
        params.topToTop = R.id.progressCircleAltTopGuide;
        params.bottomToTop = R.id.progressCircleAltBotGuide;
        mBinding.progressCircle.setLayoutParams(params);
        mBinding.progressCircle.requestLayout();
    }
    private void adjustRewardsLayoutConstraints()
    {
        // Old-layout variant: anchors the rewards block between the profile-image top guide and
        // the alternate bottom guide.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.rewardsLayout.getLayoutParams();
        params.topToTop = R.id.profile_image_guide_top;
        params.bottomToBottom = R.id.reward_text_bot_guide_alt;
        mBinding.rewardsLayout.setLayoutParams(params);
        mBinding.rewardsLayout.requestLayout();
    }


    private void setRewardsText()
    {
        // These amounts already include the multiplier once mHasWatchedAd is true, so calling this
        // again after an ad refreshes the shown values.
        int coinReward = getCoinReward();
        int heartReward = getHeartReward();
        int expReward = getExpReward();

        // A zero or negative coin reward hides its row and also the center reward layout.
        if (coinReward <= 0) {
            mBinding.coinContentReward.setVisibility(View.GONE);
            mBinding.centerRewardLayout.setVisibility(View.GONE);
        } else {
            mBinding.coinContentReward.setVisibility(View.VISIBLE);
            mBinding.coinRewardText.setText(Integer.toString(coinReward));
            mBinding.coinRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        }

        // Hearts appear only for active subscribers with a positive amount; otherwise the row and
        // the center layout are hidden.
        if (heartReward <= 0 || !SubscriptionManager.getInstance().hasActiveSubscription())
        {
            mBinding.heartContentReward.setVisibility(View.GONE);
            mBinding.centerRewardLayout.setVisibility(View.GONE);
        }
        else
        {
            mBinding.heartContentReward.setVisibility(View.VISIBLE);
            mBinding.heartRewardText.setText(Integer.toString(heartReward));
            mBinding.heartRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        }

        // This check must follow both visibility decisions, since it tests the final state of both
        // rows.
        checkCoinAndHeartVisible();

        // The localized template gets a "+" prefix and its "%d" is replaced by plain text
        // substitution. Example: a template of "%d XP" with 15 gives "+15 XP".
        String expRewardText = "+" + StringResourceHelper.getString(R.string.reward_xp);
        expRewardText = expRewardText.replace("%d", Integer.toString(expReward));
        mBinding.xpRewardText.setText(expRewardText);
        mBinding.xpRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);

        // Hide button if the user got no reward
        if (coinReward <= 0 && expReward <= 0 && heartReward <= 0) {
            hideWatchAdButton();
        }
    }

    private void setRewardsBonusText()
    {
        // The bonus text always shows the multiplied XP from getBonusExp.
        String bonusExpText = getBonusExp() + " XP";

        // RVLayoutHelper picks one of two layout variants; the old one swaps images, font, shadows
        // and constraints.
        if (RVLayoutHelper.shouldUseNewLayout())
        {
            mBinding.watchAdButton.setImageResource(R.drawable.selector_purple_button_center_shadow);
            mBinding.collectButton.setImageResource(0);
            mBinding.adIcon.setVisibility(View.VISIBLE);
            mBinding.adIconAlt.setVisibility(View.GONE);
        } else
        {
            mBinding.watchAdButton.setImageResource(R.drawable.selector_green_button);
            mBinding.collectButton.setImageResource(R.drawable.selector_green_button);
            mBinding.adIcon.setVisibility(View.GONE);
            mBinding.adIconAlt.setVisibility(View.VISIBLE);

            mBinding.nonSubscriberRewardText.setFontName(1);
            mBinding.subscriberRewardText.setFontName(1);
            mBinding.collectButtonText.setFontName(1);

            mBinding.nonSubscriberRewardText.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
            mBinding.subscriberRewardText.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
            mBinding.collectButtonText.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
            mBinding.headerText.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);

            adjustWatchAdsLayoutConstraints();
            adjustProgressIconConstraints();
            adjustRewardsLayoutConstraints();
        }

        // Subscribers and profiles with ads disabled see the subscriber text layout; everyone else
        // sees the non-subscriber one.
        if (SubscriptionManager.getInstance().hasActiveSubscription() || mIsAdsDisabledForProfile)
        {
            mBinding.subscriberRewardText.setText(bonusExpText);
            mBinding.subscriberRewardTextLayout.setVisibility(View.VISIBLE);
            mBinding.nonSubscriberRewardTextLayout.setVisibility(View.GONE);
        } else
        {
            mBinding.nonSubscriberRewardText.setText(bonusExpText);
            mBinding.subscriberRewardTextLayout.setVisibility(View.GONE);
            mBinding.nonSubscriberRewardTextLayout.setVisibility(View.VISIBLE);
        }
    }

    private void startAnimation()
    {
        // All animators go into one list played together, so their order comes only from each
        // one's start delay.
        List<Animator> listOfAnimations = new ArrayList<>();

        headerAnimation(listOfAnimations, HEADER_DROP_DURATION, ANIMATION_DELAY);
        rewardsAnimation(listOfAnimations, REWARD_FADE_IN_DURATION, ANIMATION_DELAY);

        // Collect button
        addScaleAnimation(listOfAnimations, mBinding.collectButtonText, COLLECT_BUTTON_FADE_IN_DURATION, ANIMATION_DELAY);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(listOfAnimations);
        mAnimatorSet.start();
    }

    private void setPetImage()
    {
        ActivePetManager activePetManager = ActivePetManager.getInstance();
        Pet activePet = activePetManager.getActivePet();
        // Without an active pet no model is built and the backgrounds keep their layout state.
        if(activePet == null)
            return;

        String identifier = activePet.getIdentifier();

        final float scale = getScaleForPet(identifier);

        // x is the horizontal screen center. When the width does not match the aspect ratio, y is
        // the max width minus its scaled share; for example, max width 1000 and scale 0.17 give
        // 830.
        final int posX =ResolutionHelper.getWidth() / 2;
        int posY;

        final int mapPadding = ResolutionHelper.getMaxWidth();

        if(ResolutionHelper.isWidthEqualToAspectRatio())
        {
            posY = mapPadding;

        } else {
            final int offsetY = (int) (ResolutionHelper.getMaxWidth()
                    - ResolutionHelper.getMaxWidth() * scale);
            posY = offsetY;
        }


        String animationName = "play";
        // Identifier "9" plays the "superpet" animation; all others play "play".
        if(identifier.equals("9"))
        {
            animationName = "superpet";
        }
        SpineModel model = SpineModelInitializationHelper.getModelWithAspectRatio(activePet.getAssetPrefix(), "default", animationName,
                posX, posY, scale);

        // Identifier "8" swaps the floor background for the water background.
        if(identifier.equals("8"))
        {
            mBinding.waterBG.setVisibility(View.VISIBLE);
            mBinding.miniGameLoseFloorBackground.setVisibility(View.GONE);
        }
        else
        {
            mBinding.waterBG.setVisibility(View.GONE);
            mBinding.miniGameLoseFloorBackground.setVisibility(View.VISIBLE);
        }

        // The skin is set before the model is attached to the placeholder.
        mBinding.petDisplayPlaceHolder.setSpineSkin(SkinNameHelper.getSkinNamesWithPerch(identifier));
        mBinding.petDisplayPlaceHolder.setSpineModel(model);

        // Raises the inner layout so it draws above the pet view.
        mBinding.miniGameLoseInnerConstraintLayout.bringToFront();

        //Flip back placeholder image if needed
        final float flipSign = isPetCat(activePet) ? 1.f : -1.f;
        mBinding.petDisplayPlaceHolder.setScaleX(flipSign);

    }

    private void setWatchAdButton()
    {
        // Hidden once the bonus has been credited, or when canShowWatchAdButton refuses.
        if(mHasWatchedAd || !canShowWatchAdButton())
        {
            hideWatchAdButton();
        }
    }

    private boolean canShowWatchAdButton()
    {
        // Profiles with ads disabled never get the button. Premium subscription types always do,
        // and pressing it gives them the bonus without an ad; other types depend on video ad
        // availability.
        if(mIsAdsDisabledForProfile)
        {
            return false;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
        SubscriptionManager.SubscriptionType currentType = subscriptionManager.getCurrentSubscriptionType();
        switch(currentType)
        {
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                return true;
            default:

                return VideoAdManager.sharedInstance().canShowVideoAdOnMinigameCompleteScreen();
        }
    }

    private void giveUserRewards()
    {

        // A second call in the same phase returns early, so recreation with a restored true flag
        // credits nothing again.
        if(mIsUserRewarded)
            return;

        mIsUserRewarded = true;

        int coinReward = getCoinReward();
        int heartReward = getHeartReward();
        int expReward = getExpReward();

        // Stays -1 unless an ad was watched; it is passed along to addExperience next to the
        // amount.
        int expRewardRawValue = -1;

        // The base amounts were already credited when the screen opened, so after an ad only the
        // extra is added. Example: base coins 10 with multiplier 2 gives 20 minus 10, so 10 more.
        // The full multiplied XP goes in expRewardRawValue.
        if(mHasWatchedAd)
        {
            expRewardRawValue = expReward;
            coinReward -= mCoinReward;
            heartReward -= mHeartReward;
            expReward -= mExpReward;
        }

        if(coinReward > 0)
        {
            CoinsManager.addCoins(coinReward);
        }

        // We don't give hearts for the non-premium users
        if(heartReward > 0 && SubscriptionManager.getInstance().hasActiveSubscription())
        {
            PremiumHeartsManager.getInstance().addPremiumHeartsCount(heartReward);
        }

        PetLevelManager.instance.addExperience(expReward,expRewardRawValue);

        // The cloud save is skipped whenever LevelUpPopupManager reports a level-up.
        if (!LevelUpPopupManager.sharedInstance().isLeveledUp())
        {
            CloudManager.saveToCloud();
        }
    }

    private void setPetIconCircle()
    {
        ActivePetManager manager = ActivePetManager.getInstance();
        Pet activePet = manager.getActivePet();
        // The active pet must be non-null here, since getAssetPrefix is called on it directly.
        String assetPrefix = activePet.getAssetPrefix();

        if(assetPrefix == null) {
            // A null asset prefix falls back to "labrador", which also decides the drawable name.
            assetPrefix = "labrador";
        }

        // Target size of the icon
        int targetW = 90;
        int targetH = 90;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;

        // Determine how much to scale down the image
        int scaleFactor = calculateInSampleSize(bmOptions, targetW, targetH);

        // Decode the image into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // The real decode uses the sample size from calculateInSampleSize with inJustDecodeBounds
        // turned off.
        bmOptions.inSampleSize = scaleFactor;

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getHeadAsset(assetPrefix), bmOptions);

        mBinding.profileImage.setImageBitmap(bitmap);
    }

    private void hideWatchAdButton()
    {
        // Hides the button's container together with the bonus text and image that advertise it.
        mBinding.watchAdButtonLayout.setVisibility(View.GONE);
        mBinding.bonusText.setVisibility(View.GONE);
        mBinding.bonusImage.setVisibility(View.GONE);
    }

    private void onWatchAdButtonPressed()
    {
        // Logs the tap before any branch is taken, so every press is recorded.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("minigameRewardScreen", "2xReward");

        if(SubscriptionManager.getInstance().hasActiveSubscription())
        {
            // Subscribers get the bonus at once, with no ad. The flags are set first so the
            // getters multiply and the once-guard lets giveUserRewards credit the extra; the texts
            // are refreshed before crediting.
            mIsUserRewarded = false;
            mHasWatchedAd = true;
            hideWatchAdButton();
            setRewardsText();
            giveUserRewards();

            User user = User.instance;
            user.increaseMinigameCompleteScreenWatchedAdCount();

            // A timestamp of 0 means none is stored yet, so only the first watch is recorded.
            if(user.getLastWatchedMinigameCompleteScreenAdTimeStamp() == 0)
            {
                user.setLastWatchedMinigameCompleteScreenAdTimeStamp((new Date()).getTime());
            }
        }
        else if(VideoAdManager.sharedInstance().canShowVideoAdOnMinigameCompleteScreen())
        {
            // The ad path hides the button and blocks both buttons for 2000 ms while the ad
            // starts; the reward arrives later through successfullyPlayed.
            hideWatchAdButton();
            temporaryDisabledAllButtonsWithDelay(2000);
            VideoAdManager.sharedInstance().playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_MINIGAME_COMPLETE_SCREEN);
        }

        else
        {
            // With neither a subscription nor an available ad, a message dialog is queued and
            // shown through the popup queuer.
            GenericDialog dialog = new GenericDialog();
            dialog.setMessageText(R.string.store_no_rv);
            dialog.setPositiveButtonText(R.string.okText);
            mPopupQueuer.addPopupToQueue(dialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    private void temporaryDisabledAllButtonsWithDelay(int delay)
    {
        // The Handler binds to the calling thread's looper; this is called from a click on the
        // main thread, so the re-enable runs there after the delay.
        setAllButtonsEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAllButtonsEnabled(true);
            }
        }, delay);
    }

    private void setAllButtonsEnabled(boolean enabled)
    {
        // runOnUiThread lets this run from any thread; it covers only the watch-ad button and the
        // collect text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.watchAdButton.setClickable(enabled);
                mBinding.watchAdButton.setFocusable(enabled);

                mBinding.collectButtonText.setClickable(enabled);
                mBinding.collectButtonText.setFocusable(enabled);
            }

        });

    }

    private void checkAndShowInterstitialAds()
    {
        InterstitialManager interstitialManager = InterstitialManager.getInstance();
        // The interstitial is shown only when InterstitialManager allows it after a minigame, and
        // is tagged with screenName.
        boolean shouldShowInterstitialAd = interstitialManager.shouldShowInterstitialAdAfterMinigame();
        if(shouldShowInterstitialAd)
        {
            showInterstitialAd(screenName());
        }
    }

    private void goToLifeStyleSelectionActivity()
    {
        // Collect just finishes this screen, returning to whatever activity lies below it in the
        // back stack.
        this.finish();
    }

    private void destroySpine()
    {
        // Called from onPause; onResume rebuilds the model through setPetImage.
        if (mBinding.petDisplayPlaceHolder == null)
            return;
        // Release the spine renderer
        mBinding.petDisplayPlaceHolder.destroy();
    }

    // Steps the progress circle up to the given value, one point every 50 ms
    private void runProgressLoop(int top)
    {
        // Runs on the background thread and counts from the current progress up to top inclusive.
        // Example: progress 0 and top 3 post 0, 1, 2 and 3, four steps about 200 ms apart.
        progressNumber = mBinding.progressCircle.getProgress();

        while(progressNumber <= top)
        {
            // The posted runnable uses the value captured when it is posted.
            final int value = progressNumber;
            runOnUiThread(() -> resetProgressCircleValue(value));

            progressNumber = progressNumber + 1 ;

            // Sleeping here blocks only the worker thread, never the UI thread.
            delay(50);
        }
    }

    private void resetProgressCircleValue(int value)
    {
        mBinding.progressCircle.setProgress(value);
    }

    private void delay(int timeInMilliSeconds)
    {
        try {
            Thread.sleep(timeInMilliSeconds);
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, which ends the worker thread.
            throw new RuntimeException(e);
        }
    }

    private void setProgressCircle(int petHappiness) 
    {
        // With zero happiness no thread starts and the circle keeps its layout value.
        if(petHappiness == 0)
        {
            return;
        }

       // The worker thread gets a descriptive name that shows up in thread listings.
       Thread thread = new Thread(() -> runProgressLoop(petHappiness),"MinigameLoseActivityThread-setProgressCircle");
        thread.start();
    }


    @Override
    public String getScreenName() {
        // Class-based name, distinct from the constant screenName that the interstitial call uses.
        return MinigameLoseActivity.class.getSimpleName();
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the base class already started finishing, nothing is bound and no rewards are given.
        if (isFinishing()) {
            return;
        }

        // Zero timings go together with skipping startAnimation in the layout listener, so views
        // simply appear.
        if (mIsAnimationsDisabledForProfile) {
            ANIMATION_DELAY = 0;
            HEADER_DROP_DURATION = 0;
            REWARD_FADE_IN_DURATION = 0;
            COLLECT_BUTTON_FADE_IN_DURATION = 0;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_minigame_lose);

        prepareBannerViews();


        // Styling the text views
        scaleViews();

        // Without extras all three base rewards stay 0, which hides their rows and the ad button.
        Bundle extras = getIntent().getExtras();

        if(extras != null)
        {
            mCoinReward = extras.getInt(COIN_REWARD);
            mExpReward = extras.getInt(EXP_REWARD);
            mHeartReward = extras.getInt(HEART_REWARD);
        }

        mIsUserRewarded = false;
        mHasWatchedAd = false;

        // Saved state overrides the extras and restores both flags, so a recreated screen shows
        // the same amounts and giveUserRewards does not credit twice.
        if(savedInstanceState != null)
        {
            mIsUserRewarded = savedInstanceState.getBoolean(IS_USER_REWARDED);
            mCoinReward = savedInstanceState.getInt(COIN_REWARD);
            mExpReward = savedInstanceState.getInt(EXP_REWARD);
            mHeartReward = savedInstanceState.getInt(HEART_REWARD);
            mHasWatchedAd = savedInstanceState.getBoolean(HAS_WATCHED_AD);
        }

        // setRewardsText may hide the ad button, and setWatchAdButton below can only hide it
        // further, never show it again.
        setRewardsText();

        setRewardsBonusText();


        // Items stay invisible but keep their size until the first layout pass reveals them.
        setItemsVisible(false);

        setPetIconCircle();

        // Crediting happens as the screen opens, before any ad, so leaving at once still keeps the
        // base rewards.
        giveUserRewards();
        setWatchAdButton();

        checkAndShowInterstitialAds();

        // The active pet's fun value is cast to int, dropping any fraction, and used as the
        // circle's target.
        setProgressCircle((int) ActivePetManager.getInstance().getActivePet().getFunValue());

        mBinding.watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWatchAdButtonPressed();
            }
        });

        mBinding.collectButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLifeStyleSelectionActivity();
            }
        });

        // Animate after layouting
        mBinding.loseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so reveal and animation run only on the first
                // layout pass.
                mBinding.loseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                setItemsVisible(true);

                // Start animation
                if (!mIsAnimationsDisabledForProfile) {
                    startAnimation();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Both flags and the three base amounts are saved so onCreate can restore them after
        // recreation.
        outState.putBoolean(IS_USER_REWARDED, mIsUserRewarded);
        outState.putInt(COIN_REWARD, mCoinReward);
        outState.putInt(EXP_REWARD, mExpReward);
        outState.putInt(HEART_REWARD, mHeartReward);
        outState.putBoolean(HAS_WATCHED_AD, mHasWatchedAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The model is rebuilt on every resume because onPause destroys it.
        setPetImage();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        destroySpine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The analytics event is logged after the base class has handled the back press.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("minigameRewardScreen", "continue");
    }

    @Override
    public void successfullyPlayed(VideoAd videoAd)
    {
        // Mirrors the subscriber path: the flags are set first so the multiplied extra is credited
        // once, and the button is hidden afterwards.
        mHasWatchedAd = true;
        mIsUserRewarded = false;
        setRewardsText();
        giveUserRewards();
        hideWatchAdButton();

        // The success event is logged with no reason.
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Success, null);
    }

    @Override
    public void failedToPlayVideoAd(VideoAd videoAd, String reason) {
        // A failure is only logged; the button was already hidden on press, and the timer from the
        // press re-enables the buttons.
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Failure, reason);

    }

    @Override
    public void didPreloadVideoAd(VideoAd videoAd) {

    }

    @Override
    public void isAttemptingToPlayVideoAd(VideoAd videoAd) {
        // Logs the attempt when the ad manager starts trying to play.
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Attempt, null);
    }


}
