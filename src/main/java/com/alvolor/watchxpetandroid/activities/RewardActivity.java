/*
 * Shows the reward screen at the end of a lifestyle activity, granting experience (and hearts for
 * subscribers) and offering a bonus multiplier through a rewarded video or, for subscribers, a
 * direct button press. Base amounts, source and reward type come from intent extras or saved
 * state; a multiplier from the reward type and a video multiplier from the game config then scale
 * them. rewardUser grants once per pass, guarded by mHasRewarded; after a bonus it clears the flag
 * and grants only the difference. The pet's Spine model is built on resume and destroyed on pause,
 * and the texts are redrawn whenever the bonus state changes.
 */
package com.alvolor.watchxpetandroid.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityRewardBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.enums.RewardSource;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.LifestyleRewardsHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Date;

import org.json.JSONObject;

/**
 * The Reward Activity is used during Lifestyle Activities.
 */
public class RewardActivity extends WatchPetActivity {

    /**
     * Bundle keys shared by the launching intent's extras and onSaveInstanceState, so setupValues
     * can read either source the same way.
     */
    public static final String REWARD_SOURCE = "REWARD_SOURCE";
    public static final String XP_REWARD_AMOUNT = "XPReward";
    public static final String HEARTS_REWARD_AMOUNT = "HeartReward";
    private static final String HAS_REWARDED = "hasRewarded";
    private static final String HAS_WATCHED_AD = "hasWatchedAd";

    public static final String REWARD_TYPE = "RewardType";
    
    /**
     * Used both as the log tag and as the name returned to the base class for screen tracking and
     * interstitial placement.
     */
    private static final String SCREEN_NAME = "RewardActivity";
    /**
     * Game-config key for the bonus multiplier applied after a video ad; updateFlightValues falls
     * back to 2 when it is absent.
     */
    private static final String REWARD_ACTIVITY_RV_MULTIPLIER = "lifestyleRewardActivityRVMultiplier";

    /**
     * Text sizes passed to the auto-resizing text views; scaleTextView applies them as raw pixels.
     */
    private static final int HEADER_SIZE = 30;
    private static final int ENCOURAGEMENT_TEXT_SIZE = 40;
    private static final int DESCRIPTION_TEXT_SIZE = 14;
    private static final int REWARDS_TEXT_SIZE = 24;
    private static final int REWARD_AMOUNT_TEXT_SIZE = 18;
    private static final int AD_BUTTON_TEXT_SIZE = 22;
    private static final int OK_BUTTON_TEXT_SIZE = 30;

    /**
     * Base amounts before any multiplier; getExpReward and getHeartReward derive the shown and
     * granted values from these.
     */
    private RewardSource mRewardSource = RewardSource.REWARD_SOURCE_UNKNOWN;
    private int mExpReward;
    private int mHeartsReward;
    /**
     * Guard that makes rewardUser grant at most once until a bonus clears it; saved with the
     * instance state so a recreated screen does not grant again.
     */
    private boolean mHasRewarded;
    private boolean mHasWatchedAd;
    private Pet mActivePet;
    private SpineModel mPetSpineModel;
    private ActivityRewardBinding mBinding;
    private RewardType mRewardType = RewardType.REWARD_TYPE_NO_REWARD;
    /**
     * Zero for REWARD_TYPE_NO_REWARD, which makes every derived amount zero.
     */
    private double mRewardMultiplier;
    private int mVideoAdMultiplier;
    private String mHeaderText;
    private String mDescriptionText;
    private String mEncouragementText;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Intent extras are read first, then both flags are reset, and saved state overrides
        // everything last. Extras therefore never mark the reward as already given, while a
        // restored screen keeps its flags.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward);
        prepareBannerViews();

        // Get values from the intent extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setupValues(bundle);
        }

        mHasRewarded = false;
        mHasWatchedAd = false;
        
        // If there's something in the saved instance state, we use that.
        if (savedInstanceState != null) {
            setupValues(savedInstanceState);
        }

        // Both multipliers must be set before updateDisplay and rewardUser, since the reward
        // getters read them.
        updateFlightValues();
        updateRewardMultiplierValue();
        setupScale();
        setupListeners();
        updateDisplay();

        // Grants the base reward as soon as the screen opens; on recreation the restored
        // mHasRewarded makes this a no-op.
        rewardUser();
        checkAndShowInterstitialAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The Spine view is torn down on every pause and rebuilt in onResume by showPetDisplay, so
        // the two calls must stay paired.
        destroySpine();
    }

    @Override
    public void onResume() {
        super.onResume();

        showPetDisplay();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(REWARD_SOURCE, mRewardSource.getValue());
        outState.putInt(XP_REWARD_AMOUNT, mExpReward);
        outState.putInt(HEARTS_REWARD_AMOUNT, mHeartsReward);
        outState.putBoolean(HAS_REWARDED, mHasRewarded);
        outState.putInt(REWARD_TYPE, mRewardType.getValue());
        outState.putBoolean(HAS_WATCHED_AD, mHasWatchedAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("lifestyleRewardScreen", "close");
    }

    @Override
    public void successfullyPlayed(VideoAd videoAd) {
        
        // Clearing mHasRewarded lets rewardUser run again, and with mHasWatchedAd set it grants
        // only the bonus difference. The text is refreshed first so the shown amounts include the
        // video multiplier.
        mHasWatchedAd = true;
        mHasRewarded = false;

        updateActivityText();

        rewardUser();

        showWatchAdButton(false);

        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Success, null);
    }
    
    @Override
    public void failedToPlayVideoAd(VideoAd videoAd, String error) {
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Failure, error);
    }
    
    @Override
    public void isAttemptingToPlayVideoAd(VideoAd videoAd){
        VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Attempt, null);
    }
    
    @Override
    public void didPreloadVideoAd(VideoAd videoAd){
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
    
    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    private boolean canShowWatchAdButton() {

        // Subscribers on any premium plan get the button even when no video is available, because
        // onWatchAdButtonPressed grants their bonus without playing an ad.
        if (mIsAdsDisabledForProfile){
            return false;
        }

        SubscriptionManager.SubscriptionType subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType();

        switch (subscriptionType) {
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                return true;

            default:
                return VideoAdManager.sharedInstance().canShowVideoAdOnLifestyleCompleteScreen();
        }
    }

    private void checkAndShowInterstitialAds() {
        if (InterstitialManager.getInstance().shouldShowInterstitialAdAfterMinigame()) {
            showInterstitialAd(screenName());
        }
    }

    private void destroySpine() {

        if (mBinding.petDisplayPlaceHolder == null) {
            return;
        }

        mBinding.petDisplayPlaceHolder.destroy();
    }

    private int getExpReward() {
        // Example: base 50 XP, reward multiplier 1.5, video multiplier 2 gives (int)(50 * 1.5 * 2)
        // = 150 after an ad and 75 before. The cast truncates toward zero.
        int multiplier = (mHasWatchedAd ? mVideoAdMultiplier : 1);
        return (int) (mExpReward * mRewardMultiplier * multiplier);
    }

    private int getHeartReward() {
        int multiplier = (mHasWatchedAd ? mVideoAdMultiplier : 1);
        return (int) (mHeartsReward * mRewardMultiplier * multiplier);
    }

    private float getScaleForPet(@NonNull String petId) {

        // Fixed scales for a few identifiers; any other identifier uses the resolution helper's
        // default multiplier.
        switch (petId) {
            case "1":
            case "9":
                return 0.14f;

            case "3":
            case "4":
            case "5":
            case "6":
                return 0.17f;

            default:
                return ResolutionHelper.getDefaultPetScaleMultiplier();
        }
    }

    private void goToLifeStyleSelectionActivity() {

        finish();
    }

    private void onWatchAdClick(View view) {

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("lifestyleRewardScreen", "2xReward");

        onWatchAdButtonPressed();
    }

    private void onOkClick(View view) {

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("lifestyleRewardScreen", "ok");

        goToLifeStyleSelectionActivity();
    }

    private void onCloseClick(View view) {

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("lifestyleRewardScreen", "close");

        goToLifeStyleSelectionActivity();
    }

    private void onWatchAdButtonPressed() {

        SubscriptionManager subManager = SubscriptionManager.getInstance();
        boolean userHasPremiumSubscription = subManager.hasActiveSubscription();

        if (userHasPremiumSubscription) {

            // Subscribers skip the video: the bonus state is set, the display is redrawn with the
            // multiplied amounts, and the difference is granted immediately. The first-use
            // timestamp is only written while it is still zero.
            mHasRewarded = false;
            mHasWatchedAd = true;

            updateDisplay();

            showWatchAdButton(false);

            rewardUser();

            User user = User.instance;
            user.increaseLifestyleCompleteScreenWatchedAdCount();

            if (user.getLastWatchedLifestyleCompleteScreenAdTimeStamp() == 0) {

                user.setLastWatchedLifestyleCompleteScreenAdTimeStamp(new Date().getTime());
            }
        } else {

            if (VideoAdManager.sharedInstance().canShowVideoAdOnLifestyleCompleteScreen()) {
                // The button is hidden before playback starts so it cannot be pressed again while
                // the ad loads. The bonus is granted later in successfullyPlayed.
                showWatchAdButton(false);
                VideoAdManager.sharedInstance().playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_LIFESTYLE_COMPLETE_SCREEN);
            } else {
                // No video available: an OK-only dialog is queued and started through the shared
                // popup queue instead.
                GenericDialog dialog = new GenericDialog();
                dialog.setMessageText(R.string.store_no_rv);
                dialog.setPositiveButtonText(R.string.okText);

                mPopupQueuer.addPopupToQueue(dialog);
                mPopupQueuer.startQueuedPopup();
            }
        }
    }

    private void rewardUser() {

        if (mHasRewarded) {
            return;
        }
        
        mHasRewarded = true;
        
        // Both getters already include the video multiplier when an ad was watched. totalExpReward
        // stays -1 unless a bonus is being granted.
        int heartReward = getHeartReward();
        int expReward = getExpReward();
        int totalExpReward = -1;

        // If the user watched an ad, we give back the difference to what was already given.
        if (mHasWatchedAd) {
            // Subtracts the base share already granted on the first pass. Example: 10 hearts,
            // multiplier 1.0, video 2 gives 20 - 10 = 10 more hearts. XP is handled the same way,
            // and the full multiplied total is passed alongside the delta.
            heartReward -= (int) (mHeartsReward * mRewardMultiplier);
            totalExpReward = expReward;
            expReward = expReward - (int) (mExpReward * mRewardMultiplier);
        }

        SubscriptionManager subManager = SubscriptionManager.getInstance();
        boolean subscribed = subManager.hasActiveSubscription();

        // Add the hearts to the user.
        if (heartReward > 0) {
            // Hearts are only added for active subscribers and only when positive. Non-subscribers
            // get XP alone, matching the heart row being hidden for them in updateDisplay.
            if (subscribed) {
                PremiumHeartsManager.getInstance().addPremiumHeartsCount(heartReward);
            }
        }

        PetLevelManager.instance.addExperience(expReward, totalExpReward);
    }

    private void scaleTextView(KATextView textView, int maxLines, int size) {

        // Sets the size in pixels, fixes the line count, then enables auto-resizing with no limit,
        // so text that is too long shrinks instead of wrapping.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        textView.setLines(maxLines);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void setupListeners() {
        
        mBinding.watchAdContainer.setOnClickListener(view -> {
            onWatchAdClick(view);
        });
        
        mBinding.okContainer.setOnClickListener(view -> {
            onOkClick(view);
        });

        mBinding.backButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
        
    }

    private void setupScale() {

        setupTextView(mBinding.rewardActivityTextView, HEADER_SIZE);
        setupTextView(mBinding.goodJobTextView, ENCOURAGEMENT_TEXT_SIZE);

        setupTextView(mBinding.subtitleTextView, DESCRIPTION_TEXT_SIZE);

        setupTextView(mBinding.rewardsTextView, REWARDS_TEXT_SIZE);
        setupTextView(mBinding.heartTextView, REWARD_AMOUNT_TEXT_SIZE);
        setupTextView(mBinding.xp, REWARDS_TEXT_SIZE);
        setupTextView(mBinding.xpTextView, REWARD_AMOUNT_TEXT_SIZE);

        setupTextView(mBinding.watchAdButtonTextView, AD_BUTTON_TEXT_SIZE);
        setupTextView(mBinding.okButtonTextView, OK_BUTTON_TEXT_SIZE);
    }

    private void setupTextView(KATextView textView, int size) {

        textView.setLines(1);
        textView.setTextSizeAndAsAutoResizing(size);
    }

    private void setupValues(@Nullable Bundle bundle) {

        // Missing keys fall back to defaults: unknown source, zero amounts, not watched.
        // HAS_REWARDED defaults to true, which onCreate overrides with false for intent extras.
        if (bundle == null) {
            return;
        }

        mRewardSource = RewardSource.getRewardSource(bundle.getInt(REWARD_SOURCE, -1));
        mExpReward = bundle.getInt(XP_REWARD_AMOUNT, 0);
        mHeartsReward = bundle.getInt(HEARTS_REWARD_AMOUNT, 0);
        mHasRewarded = bundle.getBoolean(HAS_REWARDED, true);
        mRewardType = RewardType.getRewardType(bundle.getInt(REWARD_TYPE, -1));
        mHasWatchedAd = bundle.getBoolean(HAS_WATCHED_AD, false);
    }
    
    private void showPetDisplay() {

        // Re-fetched on each resume because the active pet may have changed while paused.
        mActivePet = ActivePetManager.getInstance().getActivePet();

        if (mActivePet == null) {

            Log.e(SCREEN_NAME, "Null active pet!");
            return;
        }
        
        String petId = mActivePet.getIdentifier();
        float scale = getScaleForPet(petId);

        // The pet is centred horizontally. Vertically it sits at the maximum width, or when the
        // width does not match the aspect ratio it is raised by max width times scale, e.g. 400 -
        // 400 * 0.17 = 332.
        int defaultX = ResolutionHelper.getWidth() / 2;
        int defaultY = ResolutionHelper.getMaxWidth();

        if (!ResolutionHelper.isWidthEqualToAspectRatio()) {
            defaultY = (int) (ResolutionHelper.getMaxWidth() - ResolutionHelper.getMaxWidth() * scale);
        }

        mPetSpineModel = SpineModelInitializationHelper.getModelWithAspectRatio(
                mActivePet.getAssetPrefix(), "default", "idle",
                defaultX, defaultY, scale);

        mBinding.petDisplayPlaceHolder.setSpineSkin(SkinNameHelper.getSkinNames(petId));
        mBinding.petDisplayPlaceHolder.setSpineModel(mPetSpineModel);

        // Mirrors the pet horizontally.
        mBinding.petDisplayPlaceHolder.setScaleX(-1);

        // Keep the texts and containers in front of the pet.
        mBinding.rewardActivityTextView.bringToFront();
        mBinding.goodJobTextView.bringToFront();
        mBinding.subtitleTextView.bringToFront();
        mBinding.rewardsContainer.bringToFront();
        mBinding.buttonsContainer.bringToFront();
    }

    private void showWatchAdButton(boolean show) {
        
        if (!show) {
            
            // With the ad button gone, the OK button turns green as the only action; otherwise it
            // turns gray beside the ad button.
            mBinding.watchAdContainer.setVisibility(View.GONE);
            mBinding.okContainer.setBackgroundResource(R.drawable.selector_green_button_pill);
        } else {
            
            mBinding.watchAdContainer.setVisibility(View.VISIBLE);
            mBinding.okContainer.setBackgroundResource(R.drawable.selector_gray_button_pill);
        }
    }

    private void updateActivityText() {

        int titleId;
        // Jogging has its own title, while unknown sources fall back to the meditation title.
        switch (mRewardSource) {
            case REWARD_SOURCE_MEDITATE:
                titleId = R.string.meditation_activity_title;
                break;

            case REWARD_SOURCE_WALK:
                titleId = R.string.walking_activity_title;
                break;

            case REWARD_SOURCE_NAP:
                titleId = R.string.napping_activity_title;
                break;

            case REWARD_SOURCE_JOG:
                titleId = R.string.jogging_text;
                break;

            default:
                titleId = R.string.meditation_activity_title;
                break;
        }

        mHeaderText = StringResourceHelper.getString(titleId);

        String description;
        // Jogging and unknown sources use the bare placeholder, so their description becomes just
        // the pet's given name.
        switch (mRewardSource) {
            case REWARD_SOURCE_MEDITATE:
                description = StringResourceHelper.getString(R.string.rewardText_meditation);
                break;

            case REWARD_SOURCE_WALK:
                description = StringResourceHelper.getString(R.string.rewardText_walking);
                break;

            case REWARD_SOURCE_NAP:
                description = StringResourceHelper.getString(R.string.rewardText_napping);
                break;

            default:
                description = "#PET_NAME#";
        }

        // Needs mActivePet to be set; updateDisplay checks for null before calling here, while
        // successfullyPlayed relies on the earlier lookup.
        mDescriptionText = description.replace("#PET_NAME#", mActivePet.getGivenName());

        // Full rewards get the good-job text; any other reward type gets the nice-try text.
        int id = (mRewardType == RewardType.REWARD_TYPE_FULL ? R.string.goodJobText : R.string.niceTryText);
        mEncouragementText = StringResourceHelper.getString(id);

        // Update header.
        mBinding.rewardActivityTextView.setText(mHeaderText);

        // Update description.
        mBinding.subtitleTextView.setText(mDescriptionText);
        mBinding.goodJobTextView.setText(mEncouragementText);

        // Update hearts reward.
        String heartText = "+" + getHeartReward();
        mBinding.heartTextView.setText(heartText);

        // Update XP reward.
        String xpText = "+" + getExpReward();
        mBinding.xpTextView.setText(xpText);

        // Update watch ad button.
        id = R.string.rewardText;
        String rewardText = StringResourceHelper.getString(id);
        // Every "3" character in the localized button text is replaced with the configured
        // multiplier, so the label follows the config value.
        rewardText = rewardText.replace("3", "" + mVideoAdMultiplier);
        mBinding.watchAdButtonTextView.setText(rewardText);

        // Reapplied after the text changes so the auto-resize measures the new strings.
        scaleTextView(mBinding.watchAdButtonTextView, 1, AD_BUTTON_TEXT_SIZE);
        scaleTextView(mBinding.okButtonTextView, 1, OK_BUTTON_TEXT_SIZE);
    }

    private void updateDisplay() {

        mActivePet = ActivePetManager.getInstance().getActivePet();
        if (mActivePet == null) {

            Log.e(SCREEN_NAME, "Null active pet!");
            return;
        }

        updateActivityText();

        SubscriptionManager subManager = SubscriptionManager.getInstance();
        boolean userHasPremiumSubscription = subManager.hasActiveSubscription();

        // User is not premium.
        if (!userHasPremiumSubscription) {
            mBinding.heartContainer.setVisibility(View.GONE);
        }
        
        // The ad icon marks the bonus button as needing a video, so it is hidden for subscribers
        // and for profiles with ads disabled.
        if (!userHasPremiumSubscription && !mIsAdsDisabledForProfile){
            mBinding.adIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.adIcon.setVisibility(View.GONE);
        }

        // Relies on updateActivityText having just written the XP text. A "+0" reward, e.g. from
        // REWARD_TYPE_NO_REWARD, hides the bonus button because multiplying zero adds nothing.
        showWatchAdButton(
                canShowWatchAdButton() &&
                !mBinding.xpTextView.getText().toString().equalsIgnoreCase("+0"));
    }

    private void updateFlightValues() {

        try {

            // A missing config object or any exception while reading it leaves the video
            // multiplier at 2, so the bonus always has a usable value.
            JSONObject configJSONObject = GameHandler.sharedInstance().getConfig().gameConfig;

            if (configJSONObject == null) {
                mVideoAdMultiplier = 2;
                return;
            }

            mVideoAdMultiplier = JSONHelper.getIntWithJsonObjectOrDefaultValue(
                    configJSONObject, REWARD_ACTIVITY_RV_MULTIPLIER, 2);
        } catch (Exception ex) {

            mVideoAdMultiplier = 2;

            Log.e(SCREEN_NAME, ex.getMessage(), ex);
        }
    }

    private void updateRewardMultiplierValue() {

        // A zero multiplier turns every derived amount into zero instead of asking the helper for
        // a no-reward value.
        if (mRewardType == RewardType.REWARD_TYPE_NO_REWARD) {

            mRewardMultiplier = 0;
            return;
        }

        mRewardMultiplier = LifestyleRewardsHelper.getMultiplier(mRewardType);
    }
}
