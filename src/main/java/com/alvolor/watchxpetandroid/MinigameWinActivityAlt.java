/*
 * Shows the reward screen after a minigame win and grants that win's coins, premium hearts and
 * experience to the active pet and user. onCreate reads the reward amounts and mode flags from the
 * intent extras, then lets saved instance state override them, fills in the texts and level bar,
 * grants rewards through giveUserRewards and starts the entrance animations once the first layout
 * pass has run. Pressing the watch-ad button, or a successful video ad callback, sets
 * mHasWatchedAd, refreshes the displayed totals and calls giveUserRewards again, which then grants
 * only the extra amount. mIsUserRewarded is the shared guard that keeps the same grant from
 * running twice, and it survives recreation through onSaveInstanceState. The pet's Spine model is
 * built in onResume and destroyed in onPause.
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
import com.alvolor.watchxpetandroid.databinding.ActivityMinigameWinAltBinding;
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

public class MinigameWinActivityAlt extends WatchPetActivity {

    private static final String SCREEN_NAME = "minigame_win_screen";
    /**
     * Timing values in milliseconds. They are not final because onCreate sets all four to zero
     * when animations are disabled for the profile.
     */
    private int ANIMATION_DELAY = 100;
    private int HEADER_DROP_DURATION = 400;
    private int REWARD_FADE_IN_DURATION = 200;
    private int COLLECT_BUTTON_FADE_IN_DURATION = 250;

    /**
     * Text sizes are applied with COMPLEX_UNIT_PX, so these are raw pixel values. Most of the
     * views are then switched to auto-resizing.
     */
    private static final int HEADER_TEXT_SIZE = 34;
    private static final int COLLECT_TEXT_SIZE = 30;
    private static final int REWARD_TEXT_SIZE = 30;
    private static final int SUBSCRIBER_REWARD_BONUS_TEXT_SIZE = 28;
    private static final int REWARD_BONUS_TEXT_SIZE = 30;
    private static final int BONUS_TEXT_SIZE = 15;
    private static final int COIN_ICON_SIZE = 55;

    /**
     * Joined with the pet's asset prefix in getHeadAsset to build the drawable name for the round
     * head icon.
     */
    private static final String IMAGE_PREFIX = "icon_reward_";

    /**
     * Public intent extra keys for the screen that launches this activity. The same keys are
     * reused as bundle keys in onSaveInstanceState.
     */
    public static final String COIN_REWARD = "WIN_COIN_REWARD";
    public static final String HEART_REWARD = "WIN_HEART_REWARD";
    public static final String EXP_REWARD = "WIN_EXP_REWARD";
    public static final String WATCH_AD_MULTIPLIER = "WATCH_AD_MULTIPLIER";
    public static final String ENDLESS_MODE_EXP_REWARD = "ENDLESS_MODE_EXP_REWARD";
    public static final String ENDLESS_MODE_WATCH_AD_EXP_REWARD = "ENDLESS_MODE_WATCH_AD_EXP_REWARD";
    public static final String HAS_WATCHED_AD = "HAS_WATCHED_AD";
    public static final String IS_ENDLESS_MODE_ENABLED = "IS_ENDLESS_MODE_ENABLED";
    /**
     * Private because only saved instance state uses it; a launching intent has no reason to set
     * it.
     */
    private static final String IS_USER_REWARDED = "IS_USER_REWARDED";
    public static final String SHOULD_SHOW_INTERSTITIAL = "SHOULD_SHOW_INTERSTITIAL";
    public static final String SHOULD_USE_WATCH_AD_MULTIPLIER = "SHOULD_USE_WATCH_AD_MULTIPLIER";

    /**
     * Guard for giveUserRewards. Set once a grant has run, and reset to false before each grant of
     * the ad bonus.
     */
    private boolean mIsUserRewarded = false;
    private boolean mHasWatchedAd = false;
    /**
     * Base rewards as passed in, before any ad bonus. The getters derive the displayed and granted
     * totals from these.
     */
    private int mCoinReward = 0, mHeartReward = 0, mExpReward = 0;
    private float mWatchAdMultiplier;
    private Point mHeaderFinalPoint, mRewardFinalPoint;
    private AnimatorSet mAnimatorSet;
    /**
     * Shared between the background progress thread and its loop; holds the next progress value to
     * post to the circle.
     */
    private int progressNumber = 0;
    private int mEndlessModeExpReward;
    private int mEndlessModeWatchAdExpReward;

    private boolean mIsEndlessModeEnabled = false;
    private boolean mShouldShowInterstitial = true;
    private boolean mShouldUseWatchAdMultiplier = false;
    ActivityMinigameWinAltBinding mBinding;

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent onCreate may already have called finish. Binding the layout and granting
        // rewards would be wasted work in that case.
        if (isFinishing()) {
            return;
        }

        if (mIsAnimationsDisabledForProfile) {
            ANIMATION_DELAY = 0;
            HEADER_DROP_DURATION = 0;
            REWARD_FADE_IN_DURATION = 0;
            COLLECT_BUTTON_FADE_IN_DURATION = 0;
        }

        // The layout must be bound before prepareBannerViews and scaleViews, because both go
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_minigame_win_alt);
        prepareBannerViews();
        scaleViews();

        // Reset before reading the extras. When there are no extras at all, the screen runs in
        // normal mode. When extras exist but lack the key, the default passed to getBoolean is
        // true.
        mIsEndlessModeEnabled = false;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCoinReward = extras.getInt(COIN_REWARD, 0);
            mHeartReward = extras.getInt(HEART_REWARD, 0);
            mExpReward = extras.getInt(EXP_REWARD, 0);
            mWatchAdMultiplier = extras.getFloat(WATCH_AD_MULTIPLIER, 0);
            mEndlessModeExpReward = extras.getInt(ENDLESS_MODE_EXP_REWARD, 0);
            mEndlessModeWatchAdExpReward = extras.getInt(ENDLESS_MODE_WATCH_AD_EXP_REWARD, 0);
            mIsEndlessModeEnabled = extras.getBoolean(IS_ENDLESS_MODE_ENABLED, true);
            mShouldShowInterstitial = extras.getBoolean(SHOULD_SHOW_INTERSTITIAL, true);
            mShouldUseWatchAdMultiplier = extras.getBoolean(SHOULD_USE_WATCH_AD_MULTIPLIER, false);
        }

        // Saved state wins over the extras. mIsUserRewarded restored as true stops giveUserRewards
        // from paying out the same win again after a configuration change.
        mIsUserRewarded = false;
        mHasWatchedAd = false;
        if (savedInstanceState != null) {
            mIsUserRewarded = savedInstanceState.getBoolean(IS_USER_REWARDED, false);
            mCoinReward = savedInstanceState.getInt(COIN_REWARD, 0);
            mHeartReward = savedInstanceState.getInt(HEART_REWARD, 0);
            mExpReward = savedInstanceState.getInt(EXP_REWARD, 0);
            mWatchAdMultiplier = savedInstanceState.getFloat(WATCH_AD_MULTIPLIER, 0);
            mEndlessModeExpReward = savedInstanceState.getInt(ENDLESS_MODE_EXP_REWARD, 0);
            mEndlessModeWatchAdExpReward = savedInstanceState.getInt(ENDLESS_MODE_WATCH_AD_EXP_REWARD, 0);
            mHasWatchedAd = savedInstanceState.getBoolean(HAS_WATCHED_AD, false);
            mIsEndlessModeEnabled = savedInstanceState.getBoolean(IS_ENDLESS_MODE_ENABLED, true);
            mShouldShowInterstitial = savedInstanceState.getBoolean(SHOULD_SHOW_INTERSTITIAL, true);
            mShouldUseWatchAdMultiplier = savedInstanceState.getBoolean(SHOULD_USE_WATCH_AD_MULTIPLIER, false);
        }

        // setRewardsText runs before giveUserRewards, so the visibility of the ad button, coin row
        // and heart row is settled before the level bar is refreshed by the grant.
        setRewardsText();
        setRewardsBonusText();
        setHeaderText();
        setProgressbarDetails();
        setPetIconCircle();

        // INVISIBLE rather than GONE keeps the views in the layout. Their measured positions then
        // stay valid for the animation start and end points computed later.
        setItemsVisible(false);

        giveUserRewards();
        setWatchAdButton();
        checkAndShowInterstitialAds();

        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // getFunValue is truncated to an int. A value of 0 skips the circle animation entirely.
        setProgressCircle((int) activePet.getFunValue());

        mBinding.watchAdButton.setOnClickListener(v -> onWatchAdButtonPressed());
        mBinding.collectButtonText.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("minigameRewardScreen", "continue");
            goToLifeStyleSelectionActivity();
        });
        // Wait until the screen is laid out before showing the items and starting the animations
        mBinding.winLayoutAlt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.winLayoutAlt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setItemsVisible(true);
                if (!mIsAnimationsDisabledForProfile) {
                    startAnimation();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with setPetImage in onResume, so the Spine model is torn down each time the
        // screen leaves the foreground and rebuilt when it returns.
        destroySpine();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPetImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * All animators run in a single AnimatorSet with playTogether. The order on screen comes only
     * from each animator's start delay, not from the order in the list.
     */
    private void startAnimation() {

        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        headerAnimation(animatorList, HEADER_DROP_DURATION, ANIMATION_DELAY);

        rewardsAnimation(animatorList, REWARD_FADE_IN_DURATION, ANIMATION_DELAY);
        addScaleAnimation(animatorList, mBinding.collectButtonText, COLLECT_BUTTON_FADE_IN_DURATION, ANIMATION_DELAY);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.start();
    }

    /**
     * Pops the view in from zero scale: it overshoots to 1.15 and settles back at 1.0. With
     * duration 250 and delay 100, scaling up runs from 100 to 300 ms and scaling down from 300 to
     * 350 ms.
     */
    private void addScaleAnimation(List<Animator> animatorList, View view, int duration, int startDelay) {
        final float scaleMaxSize = 1.15f;
        final float scaleNormalSize = 1.0f;

        // The 80/20 split is truncated to an int. Scale-down takes the remainder so the two parts
        // always add up to the full duration.
        int scaleUpDuration = (int) (duration * 0.8f);
        int scaleDownDuration = duration - scaleUpDuration;
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);

        ObjectAnimator scaleUpAnimation = scaleAnimation(view, scaleMaxSize, scaleUpDuration, startDelay);
        ObjectAnimator scaleDownAnimation = scaleAnimation(view, scaleNormalSize, scaleDownDuration, startDelay + scaleUpDuration);

        animatorList.add(scaleUpAnimation);
        animatorList.add(scaleDownAnimation);
    }

    /**
     * The header fades in, drops from below to an overshoot point above its place while growing to
     * 1.1, then moves to its final point and shrinks back to 1.0. With duration 400 and delay 100,
     * the first move spans 100 to 500 ms, the scale-up spans 100 to 580 ms, and the last move and
     * shrink span 580 to 630 ms.
     */
    private void headerAnimation(List<Animator> animatorList, int duration, int startDelay) {

        mBinding.headerText.setAlpha(0.0f);

        animatorList.add(alphaAnimation(mBinding.headerText, 0.0f, 1.0f, duration, ANIMATION_DELAY));
        mBinding.headerText.setScaleX(0.0f);
        mBinding.headerText.setScaleY(0.0f);

        // Read after layout, because viewCenterPoint depends on the view's measured position. That
        // is why this runs from the global layout listener.
        mHeaderFinalPoint = ViewPropertyHelper.viewCenterPoint(mBinding.headerText);
        // Starts two header heights below the final centre. The midpoint sits 10% of the final y
        // value above it, so the header overshoots upward before settling.
        Point startPoint = new Point(mHeaderFinalPoint.x, mHeaderFinalPoint.y + (mBinding.headerText.getHeight() * 2));
        Point midPoint = new Point(mHeaderFinalPoint.x, mHeaderFinalPoint.y - (int) (mHeaderFinalPoint.y * 0.1f));

        int scaleUpDownDuration = duration + 80;
        int endDelay = startDelay + scaleUpDownDuration;
        int secondScalePhaseDuration = 50;

        Animator downAnimation = animateViewIntoTwoPoints(mBinding.headerText, startPoint, midPoint, duration, startDelay, null);
        ObjectAnimator scaleUpAnimation = scaleAnimation(mBinding.headerText, 1.1f, scaleUpDownDuration, startDelay);
        Animator upAnimation = animateViewIntoTwoPoints(mBinding.headerText, midPoint, mHeaderFinalPoint, secondScalePhaseDuration, endDelay, null);
        ObjectAnimator scaleDownAnimation = scaleAnimation(mBinding.headerText, 1.0f, secondScalePhaseDuration, endDelay);
        animatorList.add(downAnimation);
        animatorList.add(scaleUpAnimation);
        animatorList.add(upAnimation);
        animatorList.add(scaleDownAnimation);
    }

    /**
     * The rewards block starts fading in when the header drop ends, at HEADER_DROP_DURATION, and
     * fades over twice the given duration. Its short upward slide starts 100 ms later. With the
     * defaults, the fade runs from 400 to 800 ms and the slide from 500 to 700 ms.
     */
    private void rewardsAnimation(List<Animator> animatorList, int duration, int startDelay) {

        mBinding.rewardsLayout.setAlpha(0.0f);

        animatorList.add(alphaAnimation(mBinding.rewardsLayout, 0.0f, 1.0f, duration * 2, HEADER_DROP_DURATION));
        mRewardFinalPoint = ViewPropertyHelper.viewCenterPoint(mBinding.rewardsLayout);
        // The slide starts 3% of the final y value lower down. For a centre at y=600, that gives a
        // start at y=618.
        Point startPoint = new Point(mRewardFinalPoint.x, mRewardFinalPoint.y + (int) (mRewardFinalPoint.y * 0.03f));
        animatorList.add(animateViewIntoTwoPoints(mBinding.rewardsLayout, startPoint, mRewardFinalPoint, duration, HEADER_DROP_DURATION + 100, null));
    }

    /**
     * Both ends of the alpha are given explicitly, so the animation always starts from startAlpha,
     * whatever the view's current alpha is.
     */
    private ObjectAnimator alphaAnimation(View view, float startAlpha, float endAlpha, int duration, int startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, startAlpha, endAlpha));
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        return objectAnimator;
    }

    /**
     * Only the end value is given, so the animator starts from the scale the view has when it
     * begins. That lets chained scale animators continue from the previous one's end.
     */
    private ObjectAnimator scaleAnimation(View view, float scale, int duration, int startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        return objectAnimator;
    }

    /**
     * Wraps ViewAnimationHelper's two-point move and adds an accelerating interpolator and the
     * start delay. The listener is passed through as given.
     */
    private Animator animateViewIntoTwoPoints(@NonNull View view, @NonNull Point startingPoint, @NonNull Point endPoint,
                                              @NonNull int duration, @NonNull int startDelay, @NonNull AnimatorListenerAdapter animationListener) {

        Animator animator = ViewAnimationHelper.animateViewInTwoPoints(view, startingPoint, endPoint, duration, animationListener);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Closing this activity returns to whichever screen launched it.
     */
    private void goToLifeStyleSelectionActivity() {
        finish();
    }

    private void setItemsVisible(boolean visible) {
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
     * Sets the base pixel sizes and the localized collect label before auto-resizing is enabled,
     * so resizing starts from these sizes.
     */
    private void scaleViews() {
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

    /**
     * Clones the current constraints so that every other rule in rewardsLayout is kept. Only the
     * XP text's top and bottom are re-anchored, to the layout's top and to the bottom of
     * horizontalCenterReward.
     */
    private void changePositionXPReward() {
        ConstraintLayout mainColumn = mBinding.rewardsLayout;
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(mainColumn);

        constraintSet.connect(mBinding.xpRewardText.getId(), ConstraintSet.TOP,
                mBinding.rewardsLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(mBinding.xpRewardText.getId(), ConstraintSet.BOTTOM,
                mBinding.horizontalCenterReward.getId(), ConstraintSet.BOTTOM);

        constraintSet.applyTo(mainColumn);
    }

    /**
     * Runs only when both the coin and heart entries are GONE. It then collapses their shared row
     * and moves the XP text into the freed space.
     */
    private void checkCoinAndHeartVisible() {
        if (mBinding.heartContentReward.getVisibility() == View.GONE && mBinding.coinContentReward.getVisibility() == View.GONE) {
            mBinding.contentHeartCoin.setVisibility(View.GONE);
            changePositionXPReward();
        }
    }

    /**
     * The placeholder is replaced by a newline plus the pet's name, so the name always appears on
     * its own line below the greeting.
     */
    private void setHeaderText() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String petName = activePet.getGivenName();
        String headerText = StringResourceHelper.getString(R.string.good_job_petname);
        headerText = headerText.replace("#pet_name#", "\n" + petName);
        mBinding.headerText.setText(headerText);
    }

    /**
     * Returns false when ads are off for the profile or for any of the five listed subscription
     * types. Every other subscription state leaves the decision to VideoAdManager.
     */
    private boolean canShowWatchAdButton() {
        if (mIsAdsDisabledForProfile) {
            return false;
        }

        SubscriptionManager.SubscriptionType subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType();
        switch (subscriptionType) {
            case SUBSCRIPTION_TYPE_BASIC_MONTHLY:
            case SUBSCRIPTION_TYPE_BASIC_YEARLY:
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                return false;
            default:
                return VideoAdManager.sharedInstance().canShowVideoAdOnMinigameCompleteScreen();
        }
    }

    /**
     * Both the InterstitialManager rule and the caller's SHOULD_SHOW_INTERSTITIAL flag must allow
     * it. The flag defaults to true when the extra is missing.
     */
    private void checkAndShowInterstitialAds() {
        if (InterstitialManager.getInstance().shouldShowInterstitialAdAfterMinigame() && mShouldShowInterstitial) {
            showInterstitialAd(screenName());
        }
    }

    /**
     * The button stays visible only if no ad has been watched yet and canShowWatchAdButton allows
     * it. A restored mHasWatchedAd keeps it hidden after recreation.
     */
    private void setWatchAdButton() {
        if (mHasWatchedAd || !canShowWatchAdButton()) {
            hideWatchAdButton();
        }
    }

    /**
     * Hides the button together with its bonus label and image, so none of the three is left
     * showing alone.
     */
    private void hideWatchAdButton() {
        mBinding.watchAdButtonLayout.setVisibility(View.GONE);
        mBinding.bonusText.setVisibility(View.GONE);
        mBinding.bonusImage.setVisibility(View.GONE);
    }

    private void setPetIconCircle() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String assetPrefix = activePet.getAssetPrefix();
        // Falls back to the labrador head icon when the pet has no asset prefix.
        if (assetPrefix == null) {
            assetPrefix = "labrador";
        }

        // The bounds-only flag is set while the sample size is computed and cleared before the
        // real decode. The decode call therefore returns a full bitmap scaled down by
        // inSampleSize, aiming at about 90x90 pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = calculateInSampleSize(options, 90, 90);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getHeadAsset(assetPrefix), options);
        mBinding.profileImage.setImageBitmap(bitmap);
    }

    /**
     * The fill runs on its own thread because it sleeps between steps. Each step is posted to the
     * UI thread, since views may only be changed there.
     */
    private void setProgressCircle(int progress) {
        if (progress == 0) {
            return;
        }
        Thread progressFillThread = new Thread(() -> {
            this.runProgressAnimation(progress);
        }, "MinigameWinActivityThread-setProgressCircle");
        progressFillThread.start();
    }

    /**
     * Counts up from the circle's current progress to the target, inclusive, posting one value
     * every 50 ms. From 0 to a target of 3, it posts 0, 1, 2 and 3 over about 200 ms.
     */
    private void runProgressAnimation(int progressToRun) {
        this.progressNumber = mBinding.progressCircle.getProgress();

        while (this.progressNumber <= progressToRun) {
            // A fresh final copy is taken each time round, because the lambda runs later on the UI
            // thread while the loop keeps changing progressNumber.
            final int progressValue = this.progressNumber;
            MinigameWinActivityAlt.this.runOnUiThread(() -> setProgressValue(progressValue));
            this.progressNumber++;
            delay(50);
        }
    }

    private void setProgressValue(int value) {
        mBinding.progressCircle.setProgress(value);
    }

    /**
     * An interrupt while sleeping is rethrown as an unchecked exception on the progress thread.
     */
    private void delay(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * After a level-up, the new level is shown as the current label and the next label reads one
     * higher. Called from onCreate and again from giveUserRewards, so the bar reflects the
     * experience just added.
     */
    private void setProgressbarDetails() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String oldLevelPrefix = this.getString(R.string.levelPrefix);

        int oldLevelNumValue = LevelUpPopupManager.sharedInstance().getOldLevel();
        if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
            oldLevelNumValue = LevelUpPopupManager.sharedInstance().getNewLevel();
        }
        String oldLevelValue = oldLevelPrefix + oldLevelNumValue;

        mBinding.oldLevelTextView.setText(oldLevelValue);
        mBinding.oldLevelTextView.setLines(1);
        mBinding.oldLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BONUS_TEXT_SIZE);
        mBinding.oldLevelTextView.setAsAutoResizingTextViewNoLimit();

        // Hide new level view on max level and set at else
        if (oldLevelNumValue >= PetLevelManager.instance.getMaxPetLevel()) {
            mBinding.newLevelLayout.setVisibility(View.GONE);
        } else {
            String newLevelValue = oldLevelPrefix;
            newLevelValue = newLevelValue + (oldLevelNumValue + 1);
            mBinding.newLevelTextView.setText(newLevelValue);
            mBinding.newLevelTextView.setLines(1);
            mBinding.newLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BONUS_TEXT_SIZE);
            mBinding.newLevelTextView.setAsAutoResizingTextViewNoLimit();
        }

        // The bar's maximum is the experience needed for the next level at the pet's current
        // level. Progress is set on the UI thread, animated only when animations are enabled for
        // the profile.
        int requiredExperience = (int) PetLevelManager.getRequiredExperienceForNextLevel(activePet.getIdentifier(), activePet.getLevel());
        runOnUiThread(() -> {
            mBinding.petExpBar.setMax(requiredExperience);
            if (!mIsAnimationsDisabledForProfile) {
                mBinding.petExpBar.animateProgress(activePet.getExperience());
            } else {
                mBinding.petExpBar.setProgress(activePet.getExperience());
            }
        });
    }

    /**
     * The bonus label shows the total ad-boosted XP from getBonusExp, not the extra over the base
     * reward. With a base of 20 XP and a multiplier of 2, it reads 40 XP.
     */
    private void setRewardsBonusText() {
        String bonusText = getBonusExp() + " XP";
        // RVLayoutHelper decides between two button styles. The older style also swaps fonts,
        // removes text shadows and re-anchors three views through the adjust methods below.
        if (RVLayoutHelper.shouldUseNewLayout()) {
            mBinding.watchAdButton.setImageResource(R.drawable.selector_purple_button_center_shadow);
            mBinding.collectButton.setImageResource(0);
            mBinding.adIcon.setVisibility(View.VISIBLE);
            mBinding.adIconAlt.setVisibility(View.GONE);
        } else {
            mBinding.watchAdButton.setImageResource(R.drawable.selector_green_button);
            mBinding.collectButton.setImageResource(R.drawable.selector_green_button);
            mBinding.adIcon.setVisibility(View.GONE);
            mBinding.adIconAlt.setVisibility(View.VISIBLE);
            mBinding.nonSubscriberRewardText.setFontName(1);
            mBinding.subscriberRewardText.setFontName(1);
            mBinding.collectButtonText.setFontName(1);
            mBinding.nonSubscriberRewardText.setShadowLayer(0, 0, 0, 0);
            mBinding.subscriberRewardText.setShadowLayer(0, 0, 0, 0);
            mBinding.collectButtonText.setShadowLayer(0, 0, 0, 0);
            mBinding.headerText.setShadowLayer(0, 0, 0, 0);
            adjustWatchAdsLayoutConstraints();
            adjustProgressIconConstraints();
            adjustRewardsLayoutConstraints();
        }

        // Subscribers and profiles with ads disabled see the subscriber variant of the bonus
        // label. Everyone else sees the non-subscriber variant.
        if (SubscriptionManager.getInstance().hasActiveSubscription() || mIsAdsDisabledForProfile) {
            mBinding.subscriberRewardText.setText(bonusText);
            mBinding.subscriberRewardTextLayout.setVisibility(View.VISIBLE);
            mBinding.nonSubscriberRewardTextLayout.setVisibility(View.GONE);
        } else {
            mBinding.nonSubscriberRewardText.setText(bonusText);
            mBinding.subscriberRewardTextLayout.setVisibility(View.GONE);
            mBinding.nonSubscriberRewardTextLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pins the progress circle to the four guides used by the older layout. requestLayout makes
     * the new constraints take effect.
     */
    private void adjustProgressIconConstraints() {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) mBinding.progressCircle.getLayoutParams();
        constraintLayoutParams.leftToLeft = R.id.progressCircleAltLefGuide;
        constraintLayoutParams.rightToRight = R.id.progressCircleAltRightGuide;
        constraintLayoutParams.topToTop = R.id.progressCircleAltTopGuide;
        constraintLayoutParams.bottomToTop = R.id.progressCircleAltBotGuide;
        mBinding.progressCircle.setLayoutParams(constraintLayoutParams);
        mBinding.progressCircle.requestLayout();
    }

    /**
     * Centres the watch-ad button inside its own container by tying both sides to
     * watchAdButtonLayout.
     */
    private void adjustWatchAdsLayoutConstraints() {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) mBinding.watchAdButton.getLayoutParams();
        constraintLayoutParams.leftToLeft = R.id.watchAdButtonLayout;
        constraintLayoutParams.rightToRight = R.id.watchAdButtonLayout;
        mBinding.watchAdButton.setLayoutParams(constraintLayoutParams);
        mBinding.watchAdButton.requestLayout();
    }

    /**
     * Stretches the rewards block between the profile image's top guide and the alternate bottom
     * guide of the reward text.
     */
    private void adjustRewardsLayoutConstraints() {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) mBinding.rewardsLayout.getLayoutParams();
        constraintLayoutParams.topToTop = R.id.profile_image_guide_top;
        constraintLayoutParams.bottomToBottom = R.id.reward_text_bot_guide_alt;
        mBinding.rewardsLayout.setLayoutParams(constraintLayoutParams);
        mBinding.rewardsLayout.requestLayout();
    }

    /**
     * Subscribers get the bonus at once without an ad. Non-subscribers either start a video ad,
     * whose result arrives in successfullyPlayed, or see a dialog when no video is available.
     */
    private void onWatchAdButtonPressed() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("minigameRewardScreen", "2xReward");

        if (SubscriptionManager.getInstance().hasActiveSubscription()) {
            // Subscribers get the bonus reward without watching an ad
            mIsUserRewarded = false;
            mHasWatchedAd = true;

            hideWatchAdButton();

            setRewardsText();
            giveUserRewards();

            User user = User.instance;
            user.increaseMinigameCompleteScreenWatchedAdCount();
            // The timestamp is written only while it is still zero, so the first bonus taken keeps
            // its time.
            if (user.getLastWatchedMinigameCompleteScreenAdTimeStamp() == 0) {
                long currentTimeMS = new Date().getTime();
                user.setLastWatchedMinigameCompleteScreenAdTimeStamp(currentTimeMS);
            }

            return;
        }

        if (VideoAdManager.sharedInstance().canShowVideoAdOnMinigameCompleteScreen()) {
            // Both buttons are blocked for 2000 ms while the ad starts, so a quick tap on collect
            // cannot close the screen first.
            hideWatchAdButton();
            temporaryDisabledAllButtonsWithDelay(2000);
            VideoAdManager.sharedInstance().playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_MINIGAME_COMPLETE_SCREEN);
        } else {
            GenericDialog dialog = new GenericDialog();
            dialog.setMessageText(R.string.store_no_rv);
            dialog.setPositiveButtonText(R.string.okText);
            mPopupQueuer.addPopupToQueue(dialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    /**
     * Shows the totals from the getters, which already include any ad bonus. Coin or heart entries
     * with a zero or negative amount are hidden, and hearts are shown only to active subscribers.
     */
    private void setRewardsText() {
        int coinReward = getCoinReward();
        int expReward = getExpReward();
        int heartReward = getHeartReward();

        if (coinReward <= 0) {
            mBinding.coinContentReward.setVisibility(View.GONE);
            mBinding.centerRewardLayout.setVisibility(View.GONE);
        } else {
            mBinding.coinContentReward.setVisibility(View.VISIBLE);
            mBinding.coinRewardText.setText(Integer.toString(coinReward));
            mBinding.coinRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        }

        if (heartReward <= 0 || !SubscriptionManager.getInstance().hasActiveSubscription()) {
            mBinding.heartContentReward.setVisibility(View.GONE);
            mBinding.centerRewardLayout.setVisibility(View.GONE);
        } else {
            mBinding.heartContentReward.setVisibility(View.VISIBLE);
            mBinding.heartRewardText.setText(Integer.toString(heartReward));
            mBinding.heartRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        }

        checkCoinAndHeartVisible();

        // The XP string resource has a %d placeholder that is replaced by plain text substitution
        // rather than String.format.
        String expText = "+" + StringResourceHelper.getString(R.string.reward_xp);
        expText = expText.replace("%d", Integer.toString(expReward));
        mBinding.xpRewardText.setText(expText);
        mBinding.xpRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);

        // When nothing at all was won, there is nothing to multiply, so the ad button is hidden.
        if (coinReward <= 0 && expReward <= 0 && heartReward <= 0) {
            hideWatchAdButton();
        }
    }

    /**
     * Builds the Spine model for the active pet at the horizontal centre of the screen. The pet's
     * scale and starting animation are chosen from its identifier.
     */
    private void setPetImage() {
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet == null) {
            return;
        }

        // Show the minigame win pet image and animate it
        String identifier = pet.getIdentifier();
        float scaleMultiplier = getScaleForPet(identifier);

        int xPosition = ResolutionHelper.getWidth() / 2;
        // On screens matching the reference aspect ratio, y is the full maximum width. Otherwise
        // it is lowered by the scale share: for a maximum width of 1000 and a scale of 0.17, y is
        // 830.
        int yPosition = ResolutionHelper.isWidthEqualToAspectRatio() ? ResolutionHelper.getMaxWidth() : (int) (ResolutionHelper.getMaxWidth() - (ResolutionHelper.getMaxWidth() * scaleMultiplier));

        String initialAnimation = "play";
        if (identifier.equals("9")) {
            initialAnimation = "superpet";
        }

        SpineModel spineModel = SpineModelInitializationHelper.getModelWithAspectRatio(pet.getAssetPrefix(), "default", initialAnimation, xPosition, yPosition, scaleMultiplier);
        // Identifier "8" swaps the floor background for the water background. Every other pet gets
        // the floor.
        if (identifier.equals("8")) {
            mBinding.waterBG.setVisibility(View.VISIBLE);
            mBinding.miniGameWinFloorBackground.setVisibility(View.GONE);
        } else {
            mBinding.waterBG.setVisibility(View.GONE);
            mBinding.miniGameWinFloorBackground.setVisibility(View.VISIBLE);
        }

        mBinding.petDisplayPlaceHolder.setSpineSkin(SkinNameHelper.getSkinNamesWithPerch(identifier));
        mBinding.petDisplayPlaceHolder.setSpineModel(spineModel);

        // A scaleX of -1 mirrors the model horizontally. Only pets whose sound name is "cat" keep
        // scale 1.
        int scaleSideToFacePlayer = isPetCat(pet) ? 1 : -1;
        mBinding.petDisplayPlaceHolder.setScaleX(scaleSideToFacePlayer);

        // Keeps the inner layout above the Spine view, so the texts and buttons are drawn over the
        // pet.
        mBinding.miniGameWinInnerConstraintLayout.bringToFront();
    }

    private boolean isPetCat(@NonNull Pet pet) {
        String name = pet.getPetSoundName();
        return name.equals("cat") ? true : false;
    }

    /**
     * The binding field is checked first so there is something to destroy. The next onResume
     * builds a new model.
     */
    private void destroySpine() {
        if (mBinding.petDisplayPlaceHolder == null) {
            return;
        }
        mBinding.petDisplayPlaceHolder.destroy();
    }

    /**
     * Without a watched ad, this is the base amount. With one, it is either the float multiplier
     * from the extras, with the result truncated ((int)(7 * 1.5f) is 10), or VideoAdManager's
     * integer multiplier.
     */
    private int getCoinReward() {
        int reward = mCoinReward;
        if (mHasWatchedAd) {
            if (mShouldUseWatchAdMultiplier) {
                reward = (int) (mCoinReward * mWatchAdMultiplier);
            } else {
                reward = VideoAdManager.getMinigameRewardMultiplier() * mCoinReward;
            }
        }

        return reward;
    }

    /**
     * In endless mode the XP amounts are fixed values from the extras, not multiples of
     * mExpReward. An ad only switches from the plain endless value to the ad endless value.
     */
    private int getExpReward() {
        int reward = mExpReward;
        if (mHasWatchedAd) {
            if (mIsEndlessModeEnabled) {
                reward = mEndlessModeWatchAdExpReward;
            } else if (mShouldUseWatchAdMultiplier) {
                reward = (int) (mExpReward * mWatchAdMultiplier);
            } else {
                reward = VideoAdManager.getMinigameRewardMultiplier() * mExpReward;
            }
        } else {
            if (mIsEndlessModeEnabled) {
                reward = mEndlessModeExpReward;
            }
        }
        return reward;
    }

    /**
     * Always returns the ad-boosted XP, whether or not an ad has been watched. It fills the bonus
     * label before the choice is made.
     */
    private int getBonusExp() {
        if (mIsEndlessModeEnabled) {
            return mEndlessModeWatchAdExpReward;
        }

        if (mShouldUseWatchAdMultiplier) {
            return (int) (mExpReward * mWatchAdMultiplier);
        }

        return VideoAdManager.getMinigameRewardMultiplier() * mExpReward;
    }

    private int getHeartReward() {
        int reward = mHeartReward;
        if (mHasWatchedAd) {
            if (mShouldUseWatchAdMultiplier) {
                reward = (int) (mHeartReward * mWatchAdMultiplier);
            } else {
                reward = VideoAdManager.getMinigameRewardMultiplier() * mHeartReward;
            }
        }
        return reward;
    }

    /**
     * Posted through runOnUiThread, so it can be called from any thread. Only clickability and
     * focusability change; the look of the buttons does not.
     */
    private void setAllButtonsEnabled(boolean enabled) {
        MinigameWinActivityAlt.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.watchAdButton.setClickable(enabled);
                mBinding.watchAdButton.setFocusable(enabled);

                mBinding.collectButtonText.setClickable(enabled);
                mBinding.collectButtonText.setFocusable(enabled);
            }
        });
    }

    /**
     * On the first call, this pays the base reward. After an ad, it pays only the extra: a base of
     * 10 coins with multiplier 2 gives a total of 20, minus 10 already paid, so 10 coins are
     * added.
     */
    private void giveUserRewards() {
        if (mIsUserRewarded) {
            return;
        }

        mIsUserRewarded = true;

        int coinReward = getCoinReward();
        int heartReward = getHeartReward();
        int expReward = getExpReward();
        // Stays -1 when no ad was watched. Otherwise it carries the full boosted XP total into
        // addExperience alongside the extra amount.
        int originalExp = -1;

        if (mHasWatchedAd) {
            coinReward -= mCoinReward;
            heartReward -= mHeartReward;

            originalExp = expReward;
            if (mIsEndlessModeEnabled) {
                // In endless mode the extra XP is the difference between the two fixed endless
                // values. For 30 and 50, that means 20 more XP.
                expReward = mEndlessModeWatchAdExpReward - mEndlessModeExpReward;
            } else {
                expReward -= mExpReward;
            }
        }

        if (coinReward > 0) {
            CoinsManager.addCoins(coinReward);
        }

        // Hearts go only to active subscribers, matching setRewardsText, which shows the heart row
        // only to them.
        if (heartReward > 0 && SubscriptionManager.getInstance().hasActiveSubscription()) {
            PremiumHeartsManager.getInstance().addPremiumHeartsCount(heartReward);
        }

        PetLevelManager.instance.addExperience(expReward, originalExp);
        // The cloud save is skipped when this grant caused a level-up.
        if (LevelUpPopupManager.sharedInstance().isLeveledUp() == false) {
            CloudManager.saveToCloud();
        }

        setProgressbarDetails();
    }

    /**
     * new Handler() binds to the looper of the calling thread. Here that is the main thread, from
     * the button's click handler, so the re-enable runs there after the delay.
     */
    private void temporaryDisabledAllButtonsWithDelay(int millisDelay) {
        setAllButtonsEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAllButtonsEnabled(true);
            }
        }, millisDelay);
    }

    /**
     * Fixed scales for identifiers 1, 3, 4, 5, 6 and 9. Any other identifier uses
     * ResolutionHelper's default.
     */
    private float getScaleForPet(@NonNull String identifier) {
        switch (identifier) {
            case "1":
            case "3":
            case "4":
            case "5":
            case "6":
                return 0.17f;
            case "9":
                return 0.14f;
            default:
                return ResolutionHelper.getDefaultPetScaleMultiplier();
        }
    }

    private int getHeadAsset(String resourceName) {
        return ResourceIDHelper.getDrawableResID(IMAGE_PREFIX + resourceName);
    }

    /**
     * Returns the largest power of two that still leaves both halved dimensions at or above the
     * requested size. For a 400x400 source and a 90x90 target, the halves are 200: 200/1 and 200/2
     * pass, 200/4=50 fails, so it returns 4, which gives a 100x100 bitmap.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A source already within the requested size on both axes keeps a sample size of 1, so it
        // is never scaled up.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is logged as the same continue interaction as the collect button, since both simply
        // close the screen.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("minigameRewardScreen", "continue");
    }

    @Override
    public String getScreenName() {
        // Returns a name different from SCREEN_NAME. Each is returned by its own override.
        String screenName = "MinigameWinActivity";
        return screenName;
    }

    @Override
    public void successfullyPlayed(VideoAd videoAd) {
        // Order matters. mHasWatchedAd is set first so the getters return boosted totals, and
        // mIsUserRewarded is cleared so giveUserRewards runs again and pays only the extra.
        mHasWatchedAd = true;
        mIsUserRewarded = false;
        setRewardsText();
        giveUserRewards();
        hideWatchAdButton();

        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Success, null);
    }

    @Override
    public void failedToPlayVideoAd(VideoAd videoAd, String errorReason) {
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Failure, errorReason);
    }

    @Override
    public void isAttemptingToPlayVideoAd(VideoAd videoAd) {
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Attempt, null);
    }

    /**
     * Preload events need no response on this screen.
     */
    @Override
    public void didPreloadVideoAd(VideoAd videoAd) {
        // Do nothing
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Every field restored in onCreate is written here under the same key, so a recreated
        // screen rebuilds the same totals and does not pay the grant again.
        outState.putBoolean(IS_USER_REWARDED, mIsUserRewarded);

        outState.putInt(COIN_REWARD, mCoinReward);
        outState.putInt(HEART_REWARD, mHeartReward);
        outState.putInt(EXP_REWARD, mExpReward);

        outState.putFloat(WATCH_AD_MULTIPLIER, mWatchAdMultiplier);

        outState.putInt(ENDLESS_MODE_EXP_REWARD, mEndlessModeExpReward);
        outState.putInt(ENDLESS_MODE_WATCH_AD_EXP_REWARD, mEndlessModeWatchAdExpReward);

        outState.putBoolean(HAS_WATCHED_AD, mHasWatchedAd);
        outState.putBoolean(IS_ENDLESS_MODE_ENABLED, mIsEndlessModeEnabled);
        outState.putBoolean(SHOULD_SHOW_INTERSTITIAL, mShouldShowInterstitial);
        outState.putBoolean(SHOULD_USE_WATCH_AD_MULTIPLIER, mShouldUseWatchAdMultiplier);
    }
}
