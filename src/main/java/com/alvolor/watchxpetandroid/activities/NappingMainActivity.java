/*
 * Runs a nap session: the active pet sleeps in a bed or cloud layout while NapManager counts down,
 * then a wake-up screen with alarm sounds and vibration appears, and the session ends by opening
 * RewardActivity with NapManager's rewards. NapManager holds the shared session state. This
 * activity reads the background, asset name, alarm time and rewards from it, passes itself in as
 * its listener, and gets onTimerFinish or onTimerFail back. A global timer-tick event drives each
 * step of the countdown. When the activity is recreated, the target date, total time, asset name
 * and logging start values are copied out of NapManager into the saved bundle and pushed back
 * before the UI is built.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityNapMainBinding;
import com.alvolor.watchxpetandroid.dialogs.LifestyleActivityQuitDialog;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.enums.RewardSource;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Date;

public class NappingMainActivity extends WatchPetActivity implements LifestyleActivityQuitDialog.LifestyleActivityQuitDialogListener,
        NapManager.NapManagerListener {

    /**
     * Bundle keys for the state kept across recreation; they must match between
     * onSaveInstanceState and onCreate.
     */
    private static final String GAME_START = "GameStart";
    private static final String RAM_USED_START = "RamUsedStart";
    private static final String TARGET_DATE = "TargetDate";
    private static final String TIME_TOTAL = "TimeTotal";
    private static final String BGM_PREFIX = "bgm_";
    private static final String ASSET_NAME = "AssetName";
    private static final String IS_SLEEPING = "isSleeping";
    private static final String PET_TYPE_NAME_FOR_SOUND = "PetTypeNameForSound";
    private static final String SCREEN_NAME = "NappingMainActivity";

    /*
    Used for pet sounds
     */
    private static final String BREATHING_SUFFIX = "_breathing";
    private static final String ALARM_SUFFIX = "_alarm";
    /**
     * Counted in timer ticks: breathing plays on every 5th tick while asleep, and the alarm plays
     * on every 3rd tick once awake.
     */
    private static final int SLEEPING_INTERVAL = 5;
    private static final int VIBRATION_INTERVAL = 3;
    private static final long VIBRATION_DURATION = 1000L;

    /*
    Dynamic TextView text sizes
     */
    private static final int TITLE_TEXT_SIZE = 30;
    private static final int TIMER_TEXT_SIZE = 24;
    private static final int ALARM_TEXT_SIZE = 16;
    private static final int WAKE_UP_TEXT_SIZE = 16;

    /*
    Dynamic XML icon in TextView size and replacement string
     */
    private static final int ALARM_ICON_SIZE = 10;
    private static final String ALARM_ICON_REPLACEMENT_STRING = "[@]";

    /**
     * Public so other code can reach the bound views; it is assigned in onCreate and is non-null
     * from then on.
     */
    public ActivityNapMainBinding mBinding;

    private String mAssetName;

    /**
     * Target date in epoch milliseconds, filled by saveDataFromNapManager and turned back into a
     * Date by returnSavedDataToNapManager.
     */
    private Long mTargetDate;
    private long mTimeTotal;

    // Minigame logging data
    private long mRamUsedStart;
    private long mGameStart;

    private String mPetTypeNameForSound;

    // Used for breathing sounds, alarm noise & vibration
    private int mBreathingIntervalCounter;
    /**
     * Once false, back presses are ignored, breathing stops, the alarm and vibration begin, and
     * onResume shows the wake-up screen again.
     */
    private boolean mIsSleeping = true;

    private KaSpineView mSleepingSpineView;
    /**
     * True between onPause and onResume so ticks do nothing while the screen is not in the
     * foreground.
     */
    private boolean mIsPaused;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass may already have called finish(), and in that case no layout or listeners
        // are set up.
        if (isFinishing()) { return; }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nap_main);

        if (ActivePetManager.getInstance().getActivePet() != null) {
            mPetTypeNameForSound = ActivePetManager.getInstance().getActivePet().getPetSoundName();
        }

        if (savedInstanceState != null) {
            mIsSleeping = savedInstanceState.getBoolean(IS_SLEEPING);
            mPetTypeNameForSound = savedInstanceState.getString(PET_TYPE_NAME_FOR_SOUND);
            mTargetDate = savedInstanceState.getLong(TARGET_DATE);
            mTimeTotal = savedInstanceState.getLong(TIME_TOTAL);
            mAssetName = savedInstanceState.getString(ASSET_NAME);
            mRamUsedStart = savedInstanceState.getLong(RAM_USED_START);
            mGameStart = savedInstanceState.getLong(GAME_START);
            // This has to run before setupUI, because the UI reads the background, asset name and
            // alarm time from NapManager. The flag set next tells showRewardActivity to restore
            // the minigame logging start values.
            returnSavedDataToNapManager();
            NapManager.getInstance().setShouldReturnToNapActivity(true);
        }

        setupUI();
        setupListeners();
        setupSoundscape();

        // Matched by removeListeners in removeTimerTickEventListener, which runs from onDestroy
        // and showRewardActivity.
        NapManager.getInstance().addListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsPaused = false;

        if (!mIsSleeping) {
            showWakeUpUI();
        } else {
            // showPetDisplay skips the rebuild while a sleeping view still exists; onPause clears
            // it through destroySpine, so every resume builds it again.
            showPetDisplay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
        // Spine views are torn down on each pause and rebuilt in onResume.
        destroySpine();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Refreshes the fields from NapManager first, so the bundle holds the current countdown
        // and not the values from the last restore.
        saveDataFromNapManager();
        outState.putBoolean(IS_SLEEPING, mIsSleeping);
        outState.putString(PET_TYPE_NAME_FOR_SOUND, mPetTypeNameForSound);
        outState.putLong(TARGET_DATE, mTargetDate);
        outState.putLong(TIME_TOTAL, mTimeTotal);
        outState.putString(ASSET_NAME, mAssetName);
        outState.putLong(RAM_USED_START, mRamUsedStart);
        outState.putLong(GAME_START, mGameStart);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pet sounds are unloaded here, before any recreated instance loads them again.
        WatchPetSoundManager.getInstance().unloadPetSounds();

        // Also detaches NapManager's listeners, ending the countdown link for this instance.
        removeTimerTickEventListener();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public int getMusicId() {
        // The music resource name is built from the asset name; for example, asset "bed" looks up
        // the raw resource "bgm_bed".
        return ResourceIDHelper.getRawResID(BGM_PREFIX + ((NapManager.getInstance().getAssetName())));
    }

    // Timer Listener
    private final EventListener<TimerTickEvent> mTimerTickEventListener = new EventListener<TimerTickEvent>() {
        @Override
        public void onEvent(@NonNull TimerTickEvent event) {
            // A finishing activity unregisters itself on the first tick it sees, so no further
            // ticks reach it.
            if (isFinishing()) {
                removeTimerTickEventListener();
                return;
            }

            if (mIsPaused) { return; }

            // The countdown is advanced here; NapManager then updates the timer view it was given
            // in setupUI and can call onTimerFinish or onTimerFail.
            NapManager.getInstance().onTimerTick();

            // Refresh the countdown and the alarm time label
            runOnUiThread(NapManager.getInstance()::updateTimerText);
            runOnUiThread(() -> mBinding.alarmTimeTextView.setText(NapManager.getInstance().getAlarmTimeString()));

            mBreathingIntervalCounter++;

            // Sounds start on the next tick once the pet sound name is known
            if ((mPetTypeNameForSound == null || mPetTypeNameForSound.isEmpty()) && ActivePetManager.getInstance().getActivePet() != null) {
                mPetTypeNameForSound = ActivePetManager.getInstance().getActivePet().getPetSoundName();
                return;
            }

            // Pet Sounds
            if ((mBreathingIntervalCounter % SLEEPING_INTERVAL == 0) && isUsingPetBGM() && mIsSleeping) {
                String petSoundName = mPetTypeNameForSound + BREATHING_SUFFIX;
                WatchPetSoundManager.getInstance().playPetSound(petSoundName);
            }

            // Once awake, counter values such as 3, 6 and 9 each give a one-second strong
            // vibration plus the pet's alarm sound.
            if ((mBreathingIntervalCounter % VIBRATION_INTERVAL == 0) && !mIsSleeping) {
                VibrateManager.getInstance().triggerVibrateStrong(VIBRATION_DURATION);
                String soundId = mPetTypeNameForSound + ALARM_SUFFIX;
                WatchPetSoundManager.getInstance().playPetSound(soundId);
            }
        }
    };

    private void setupUI() {
        // The background drawable is looked up by the name NapManager provides, so NapManager must
        // already be set up or restored.
        int backgroundImage = ResourceIDHelper.getDrawableResID(NapManager.getInstance().getBackgroundName());
        mBinding.nappingMainActivityLayout.setBackgroundResource(backgroundImage);

        // Setup Title
        mBinding.nappingActivityTextView.setTextSizeAndAsAutoResizing(TITLE_TEXT_SIZE);

        mBinding.alarmTimeTextView.setTextSizeAndAsAutoResizing(ALARM_TEXT_SIZE);

        mBinding.petDialogText.setTextSizeAndAsAutoResizing(WAKE_UP_TEXT_SIZE);

        mBinding.wakeText.setTextSizeAndAsAutoResizing(WAKE_UP_TEXT_SIZE);

        // Setup Alarm Time
        String timeString = NapManager.getInstance().getAlarmTimeString();

        mBinding.alarmTimeTextView.setText(timeString);

        // Setup Timer
        scaleTextView(mBinding.timerTextView, TIMER_TEXT_SIZE);
        scaleTextView(mBinding.alarmTimeTextView, ALARM_TEXT_SIZE);
        // NapManager keeps this timer view and listener; the listener receives onTimerFinish and
        // onTimerFail.
        NapManager.getInstance().setup(mBinding.timerTextView, this);

        prepareBannerViews();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // The banner container is removed from the layout, not just hidden, when lifestyle banners
        // are off.
        int adViewContainerVisibility = isBannerAdsEnabledForLifestyleActivities() ? View.VISIBLE : View.GONE;
        findViewById(R.id.adsBannerViewFragment).setVisibility(adViewContainerVisibility);
    }

    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    private void scaleTextView(KATextView textView, int size) {
        // The size is in raw pixels, not scaled units; for example, the timer starts at 24 px
        // before auto-resizing adjusts it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void showPetDisplay() {
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet == null) { return; }

        // A live sleeping view means the pet is already on screen.
        if (mSleepingSpineView != null) { return; }

        // Only the "bed_bg" background uses the bed layout; any other name, including null, uses
        // the cloud layout.
        if ((NapManager.getInstance().getBackgroundName() != null) &&
                NapManager.getInstance().getBackgroundName().equals("bed_bg")) {
            mSleepingSpineView = mBinding.sleepingPetView;
            mBinding.sleepingTest.setVisibility(View.VISIBLE);
            mBinding.cloudSleeping.setVisibility(View.GONE);
        } else { //cloud bed
            mSleepingSpineView = mBinding.cloudSleepingPetView;
            mBinding.sleepingTest.setVisibility(View.GONE);
            mBinding.cloudSleeping.setVisibility(View.VISIBLE);
        }
        mBinding.backButton.setVisibility(View.VISIBLE);

        String petId = pet.getIdentifier();

        float scale = getScaleForPet(petId);
        int spineLocationX = ResolutionHelper.getWidth() / 2;
        // Y is the maximum width when the width matches the aspect ratio, and is otherwise raised
        // by the scale. For example, a max width of 400 with scale 0.17 gives 400 - 68 = 332.
        int spineLocationY = ResolutionHelper.isWidthEqualToAspectRatio() ? ResolutionHelper.getMaxWidth() :
                (int) (ResolutionHelper.getMaxWidth() - (ResolutionHelper.getMaxWidth() * scale));

        SpineModel model = SpineModelInitializationHelper.getModelWithAspectRatio(pet.getAssetPrefix(), "default", "sleep", spineLocationX,
                spineLocationY, scale);

        mSleepingSpineView.setSpineSkin(SkinNameHelper.getSkinNames(petId));
        mSleepingSpineView.setSpineModel(model);

        // The title and back button are brought to the front so they are not covered by the spine
        // view.
        mBinding.nappingActivityTextView.bringToFront();
        mBinding.backButton.bringToFront();
    }

    private void showWakeUpUI() {
        // The screen is marked awake before the pet check, so even without an active pet the
        // wake-up layout is shown and back is disabled.
        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();

        mIsSleeping = false;
        mBinding.sleepingPetGroup.setVisibility(View.GONE);
        mBinding.wakeUpPetGroup.setVisibility(View.VISIBLE);
        mBinding.sleepingTest.setVisibility(View.GONE);
        mBinding.cloudSleeping.setVisibility(View.GONE);
        mBinding.backButton.setVisibility(View.GONE);
        mBinding.nappingMainActivityLayout.setBackgroundResource(R.drawable.woke_bg);

        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet == null) { return; }

        // Background music is paused so that the alarm sounds from the tick listener can be heard.
        WatchPetSoundManager.getInstance().pauseMusic();

        // A running producer thread means the playing animation is already built, for example when
        // onResume calls this again.
        if (mBinding.playingPetView.getProducerThread() != null) {
            return;
        }

        String petId = pet.getIdentifier();

        float scale = getScaleForPet(petId);
        int spineLocationX = ResolutionHelper.getWidth() / 2;
        int spineLocationY = ResolutionHelper.isWidthEqualToAspectRatio() ? ResolutionHelper.getMaxWidth() :
                (int) (ResolutionHelper.getMaxWidth() - (ResolutionHelper.getMaxWidth() * scale));

        // Pet "9" uses the "superpet" animation; every other pet uses "play".
        String animationName = petId.equals("9") ? "superpet" : "play";

        SpineModel model = SpineModelInitializationHelper.getModelWithAspectRatio(pet.getAssetPrefix(), "default", animationName, spineLocationX,
                spineLocationY, scale);

        mBinding.playingPetView.setSpineSkin(SkinNameHelper.getSkinNames(petId));
        mBinding.playingPetView.setSpineModel(model);
        // Mirrors the playing pet horizontally.
        mBinding.playingPetView.setScaleX(-1);

        mBinding.petDialogLayout.bringToFront();
        mBinding.wakeButton.bringToFront();
        mBinding.wakeText.bringToFront();
    }

    /**
     * Fixed scales for certain pet identifiers; for example, "4" gives 0.17, and any identifier
     * not listed uses the resolution helper's default.
     */
    private float getScaleForPet(@NonNull String p) {
        switch (p) {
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

    private void setupListeners() {
        mBinding.backButton.setOnClickListener(view -> showQuitDialog());

        // Waking up ends the session straight away with rewards, with no confirmation.
        mBinding.wakeButton.setOnClickListener(view -> showRewardActivity());

        // The tick listener is registered under the timer-tick event id and removed with the same
        // id in removeTimerTickEventListener.
        EagerEventDispatcher.addListener(R.string.event_timer_tick, mTimerTickEventListener);
    }

    private void removeTimerTickEventListener() {
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, mTimerTickEventListener);
        NapManager.getInstance().removeListeners();
    }

    private void setupSoundscape() {
        WatchPetSoundManager.getInstance().initPetSounds();

        // For the bed asset, the track is set to null so that pet breathing sounds are heard
        // instead of background music.
        if (isUsingPetBGM()) {
            WatchPetSoundManager.getInstance().setMusic(null);
        }
    }

    private boolean isUsingPetBGM() {
        if (NapManager.getInstance().getAssetName() == null) { return false; }

        return NapManager.getInstance().getAssetName().equals("bed");
    }

    @Override
    public boolean shouldReturnToSplash() {
        return false;
    }

    private void showQuitDialog() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("nappingActivityScreen", "back");
        LifestyleActivityQuitDialog dialog = new LifestyleActivityQuitDialog();
        dialog.setListener(this);
        dialog.setActivityType(ActivityType.NAP);
        // The dialog is only shown when a popup queuer exists.
        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(dialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored once the pet is awake; the wake button is then the only way to reach the
        // rewards.
        if (!mIsSleeping) { return; }

        showQuitDialog();
    }

    @Override
    public void lifestyleActivityQuitDialogResumePressed() {
    }

    @Override
    public void lifestyleActivityQuitDialogExitPressed() {
        showRewardActivity();
    }

    @Override
    public void lifestyleActivityQuitDialogDismissed() {
    }

    private void showRewardActivity() {
        // Unregistering first stops further ticks from firing alarms or a second reward flow.
        removeTimerTickEventListener();
        PetMinigamesLoggingHelper loggingHelper = GameHandler.sharedInstance().getPetMiniGamesLoggingHelper();
        // The flag is only set after recreation, so logging start values are restored only then.
        if (NapManager.getInstance().shouldReturnToNapActivity() && loggingHelper != null) {
            loggingHelper.restoreLogInfoForNapActivity(PetMinigamesLoggingHelper.GameMode.NAPPING, mRamUsedStart, mGameStart);
        }

        NapManager.getInstance().logEndGame();

        NapManager.getInstance().turnOffAlarm();
        NapManager.getInstance().setShouldReturnToNapActivity(false);

        // Reset the lost reward flag
        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();

        Intent intent = new Intent(this, RewardActivity.class);
        intent.putExtra("REWARD_SOURCE", RewardSource.REWARD_SOURCE_NAP.getValue());
        // The reward values are read from NapManager after the game-end log and the alarm shut-off
        // have run.
        intent.putExtra("RewardType", NapManager.getInstance().getReward().getValue());
        intent.putExtra("XPReward", NapManager.getInstance().getExpReward());
        intent.putExtra("HeartReward", NapManager.getInstance().getHeartReward());

        // Reset the lost reward flag
        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();

        AccessoryPopupManager.getInstance().onMinigameFinish();
        startActivity(intent);
        // The nap screen is finished so that going back from the rewards does not return to it.
        finish();
    }

    @Override
    public void onTimerFinish() {
        if (isFinishing()) { return; }

        // The callback may arrive off the UI thread, so the view changes are posted.
        runOnUiThread(() -> showWakeUpUI());
    }

    @Override
    public void onTimerFail() {
        if (isFinishing()) { return; }

        // A failed timer skips the wake-up screen and goes straight to the rewards.
        runOnUiThread(() -> showRewardActivity());
    }

    public void destroySpine() {
        if (mSleepingSpineView != null) {
            mSleepingSpineView.destroy();
            mSleepingSpineView = null;
        }

        // The playing view is destroyed every time, even while the pet is still asleep.
        mBinding.playingPetView.destroy();
    }

    private void returnSavedDataToNapManager() {
        // Turns the saved epoch milliseconds back into the Date that NapManager uses to rebuild
        // the alarm.
        Date date = new Date(mTargetDate);
        NapManager.getInstance().restoreAlarmTime(date, mTimeTotal);
        NapManager.getInstance().setAssetName(mAssetName);
    }

    private void saveDataFromNapManager() {
        mTargetDate = NapManager.getInstance().getTargetDate().getTime();
        mTimeTotal = NapManager.getInstance().getTimeTotal();
        mAssetName = NapManager.getInstance().getAssetName();

        PetMinigamesLoggingHelper loggingHelper = GameHandler.sharedInstance().getPetMiniGamesLoggingHelper();
        // Assumes the logging helper is present when the state is saved.
        mRamUsedStart = loggingHelper.getRamUsedStart();
        mGameStart = loggingHelper.getmGameStart();
    }
}
