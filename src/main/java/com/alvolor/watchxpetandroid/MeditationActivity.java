/*
 * Runs a timed meditation session. The singleton MeditationManager holds the clock and the pause
 * state, and a timer-tick listener refreshes the countdown until the duration passes, then opens
 * RewardActivity and finishes. Three ring views loop between a breathe-in and a breathe-out
 * AnimatorSet, each restarting the other when it ends, while the active pet's Spine model plays
 * "meditate". Pausing by button, back or leaving the screen stops music, rings and the pet
 * animation and leads to a quit dialog that either resumes the session or ends it through the same
 * reward path.
 */
package com.alvolor.watchxpetandroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.applovin.exoplayer2.a.SaveInitOrCleanupRunnable;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.activities.RewardActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityMeditationBinding;
import com.alvolor.watchxpetandroid.dialogs.LifestyleActivityQuitDialog;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.enums.RewardSource;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.MeditationManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class MeditationActivity
        extends WatchPetActivity
        implements LifestyleActivityQuitDialog.LifestyleActivityQuitDialogListener {
    private static final String SCREEN_NAME = "meditation_selection_screen";
    private static final String HAS_FINISH = "HAS_FINISH";

    /**
     * Index of the ring being built while the animator sets are assembled; each scale-up animator
     * multiplies it by ANIMATION_DELAY to get its start delay, so rings 1, 2 and 3 get delays of
     * 0, 300 and 600.
     */
    private int mAnimatedViewCount;
    private static final int ANIMATION_DELAY = 300;
    private static final int TITLE_TEXT_SIZE = 20;
    private static final int SUBTITLE_TEXT_SIZE = 15;
    private static final int BUTTON_TEXT_SIZE = 20;
    /**
     * Set once setupAnimations has built both sets; until then the breathe fields are null and
     * hasAnimationStarted reports false instead of touching them.
     */
    private boolean hasSetupAnimations = false;

    /**
     * Guards the reward path so repeated ticks after the duration passes launch RewardActivity
     * only once; it is kept in the saved instance state.
     */
    private boolean hasFinished = false;

    private ActivityMeditationBinding mBinding;
    private MeditationManager meditationManager;

    private static final String HAS_LOG_START_GAME = "HAS_LOG_START_GAME";
    @NonNull
    private PetMinigamesLoggingHelper mMiniGamesLoggingHelper;

    private boolean hasLoggedStartGame = false;
    /**
     * Passed to the end-of-game log; only the tick listener sets it to true, so ending through the
     * quit dialog reports a loss.
     */
    private boolean didWin = false;

    @Nullable
    private SpineModel mPetSpineModel;


    /**
     * Outer sets that each wrap one inner set of three ring animators; the inner sets' listeners
     * start the opposite outer set, which forms the breathing loop.
     */
    private AnimatorSet breatheInAnimations;
    private AnimatorSet breatheOutAnimations;


    /**
     * Ticks are ignored while paused, so the clock only advances during active meditation.
     * Otherwise the current time is refreshed first so hasDurationPassed and the timer text see
     * the latest value.
     */
    private final EventListener<TimerTickEvent> mTimerTickEventListener = (@NonNull TimerTickEvent event)-> {
        if (meditationManager.isPaused()) {
            return;
        }
        meditationManager.updateCurrentTime();
        if (meditationManager.hasDurationPassed() || hasFinished) {
            if (hasFinished) {
                return;
            } else {
                hasFinished = true;
            }
            didWin = true;
            MeditationActivity.this.showRewardScreen();
        } else {
            // The text update is posted with runOnUiThread because it changes a view from inside
            // the tick callback.
            MeditationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.meditationTimerText.setText(MeditationManager.getInstance().getTimerText());
                }
            });

        }
    };

    @Override
    @NonNull
    public String screenName() {
        return "meditation_selection_screen";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base class already ended the activity, no layout is bound and no listener is
        // registered.
        if (isFinishing()) {
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meditation);

        meditationManager = MeditationManager.getInstance();
        meditationManager.updateCurrentTime();

        mBinding.meditationLayout.setBackgroundResource(getSoundscapeBGResourceID());
        mBinding.meditationTimerText.setText(MeditationManager.getInstance().getTimerText());

        scaleTextView(mBinding.meditationTitleTextView, TITLE_TEXT_SIZE);
        scaleTextView(mBinding.meditationSubtitleTextView, SUBTITLE_TEXT_SIZE);
        scaleTextView(mBinding.meditationTimerText, TITLE_TEXT_SIZE);
        scaleTextView(mBinding.pauseButtonText, BUTTON_TEXT_SIZE);

        // The listener is removed in onDestroy and in showRewardScreen, so ticks stop once the
        // reward screen is reached.
        EagerEventDispatcher.addListener(R.string.event_timer_tick,mTimerTickEventListener);

        prepareMusic();

        updateSoundButtonImage();

        setupButtons();

        prepareBannerViews();

        hasLoggedStartGame = false;

        // After recreation the saved flags stop a second start log and a second reward launch for
        // a session that already finished.
        if (savedInstanceState != null) {
            hasLoggedStartGame = savedInstanceState.getBoolean(HAS_LOG_START_GAME);
            hasFinished = savedInstanceState.getBoolean(HAS_FINISH);
        }


        mMiniGamesLoggingHelper = GameHandler.sharedInstance().getPetMiniGamesLoggingHelper();

        // Logs the start only once per session; didWin is reset here so a new session starts as
        // not won.
        if (!hasLoggedStartGame) {
            hasLoggedStartGame = true;
            didWin = false;
            mMiniGamesLoggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.MEDITATION);
        }
    }

    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_LOG_START_GAME, hasLoggedStartGame);
        outState.putBoolean(HAS_FINISH, hasFinished);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeTimerTickEventListener();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The paused time is recorded before the pause flag is set. Because the manager is always
        // paused after this, the next onResume opens the quit dialog.
        meditationManager.updatePausedTime();
        meditationManager.setPaused(true);

        // The Spine view is released while the activity is in the background; onResume rebuilds
        // the model through displayCurrentPetMeditation.
        destroySpine();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With animations disabled for the profile, the rings and the breathing subtitle are
        // hidden rather than animated.
        if (mIsAnimationsDisabledForProfile) {
            hideBreatheCircles();
        } else {
            prepareAnimations();
        }

        prepareMusic();

        displayCurrentPetMeditation();

        // After any onPause the manager is paused, so coming back always shows the quit dialog;
        // its resume or dismiss callback calls resumeMeditation.
        if (meditationManager.isPaused()) {
            openExitPopup();
        }
    }

/*  METHODS  **********************************************************************************************************
 */

    public static void runPrepareAnimations(MeditationActivity activity) {
        activity.startPrepareAnimations();
    }

    /**
     * Builds the sets lazily once. Breathe-in starts only when neither set is running, so a cycle
     * in progress is not restarted. If the session is paused, the animation that just started is
     * frozen at once.
     */
    private void startPrepareAnimations() {
        if (!hasSetupAnimations) {
            setupAnimations();
        }
        if (!hasAnimationStarted()) {
            breatheInAnimations.start();
        }
        if (meditationManager.isPaused()) {
            pauseAnimation();
        }
    }

    private void prepareAnimations() {
        // Posts a SaveInitOrCleanupRunnable built with this activity and 4 to the UI thread, where
        // animators and views must be touched.
        runOnUiThread(new SaveInitOrCleanupRunnable(MeditationActivity.this,4));
    }

    /**
     * Without an active pet nothing is shown. The model is centred horizontally. On screens whose
     * width matches the aspect ratio it sits at maxWidth; otherwise it is raised by the scaled
     * share of maxWidth, for example maxWidth 1000 and scale 0.17 give centerY 1000 - 170 = 830.
     */
    private void displayCurrentPetMeditation() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        if (activePet == null) {return;}

        String petIdentifier = activePet.getIdentifier();
        float petScale = getScaleForPet(petIdentifier);

        int centerX = ResolutionHelper.getWidth()/2;
        final int centerY;
        if (ResolutionHelper.isWidthEqualToAspectRatio()) {
            centerY = ResolutionHelper.getMaxWidth();
        } else {
            centerY = (int) (ResolutionHelper.getMaxWidth() - (ResolutionHelper.getMaxWidth() * petScale));
        }

        mPetSpineModel = SpineModelInitializationHelper.getModelWithAspectRatio(
                activePet.getAssetPrefix(),
                "default",
                "meditate",
                centerX,
                centerY,
                petScale
        );
        mBinding.petMeditationImage.setSpineSkin(SkinNameHelper.getSkinNames(petIdentifier));
        mBinding.petMeditationImage.setSpineModel(mPetSpineModel);

    }

    /**
     * Pets "1" and "9" use 0.14 and pets "3" to "6" use 0.17; any other identifier falls back to
     * the resolution helper's default multiplier.
     */
    private float getScaleForPet(@NonNull String petIdentifier) {
        switch (petIdentifier) {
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

    /**
     * Looks up the raw music resource by name, for example an asset name "forest" gives
     * "bgm_forest".
     */
    private int getSoundscapeBGMResourceID() {
        return ResourceIDHelper.getRawResID(String.format("bgm_%s", meditationManager.getSoundscapeAssetName()));
    }

    /**
     * Looks up the background drawable by name, for example "forest" gives "forest_bg".
     */
    private int getSoundscapeBGResourceID() {
        return ResourceIDHelper.getDrawableResID(String.format("%s_bg", meditationManager.getSoundscapeAssetName()));
    }

    private void destroySpine() {
        if (mBinding.petMeditationImage == null) {return;}

        mBinding.petMeditationImage.destroy();
    }

    private void hideBreatheCircles() {
        mBinding.ring1Image.setVisibility(View.GONE);
        mBinding.ring2Image.setVisibility(View.GONE);
        mBinding.ring3Image.setVisibility(View.GONE);
        mBinding.meditationSubtitleTextView.setVisibility(View.GONE);
    }

    private void removeTimerTickEventListener() {
        EagerEventDispatcher.removeListener(R.string.event_timer_tick,mTimerTickEventListener);
    }

    /**
     * The size is applied in raw pixels (COMPLEX_UNIT_PX), not scaled units, and the view is
     * limited to one line before auto-resizing is enabled.
     */
    private void scaleTextView(@NonNull KATextView textView, int fontSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
        textView.setLines(1);
        textView.setAsAutoResizingTextView();
    }

    private void updateSoundButtonImage() {
        mBinding.soundButton.setVisibility(View.VISIBLE);

        if (GameHandler.sharedInstance().getUser().isSoundEnabled()) {
            mBinding.soundButton.setBackgroundResource(R.drawable.sound_on_drawable);
        } else {
            mBinding.soundButton.setBackgroundResource(R.drawable.sound_off_drawable);
        }
    }

    private void setupButtons() {
        // Back pauses first so the timer and animations stop while the quit dialog is open.
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!meditationManager.isPaused()) {
                    pauseMeditation();
                }
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen", "back");
                openExitPopup();
            }
        });

        mBinding.soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle only works while the session runs; pauseMeditation also hides this
                // button. The sound state is read again after toggling, so the log records the new
                // setting.
                if (meditationManager != null && !meditationManager.isPaused()) {
                    WatchPetSoundManager.getInstance().toggleSound();
                    WatchPetSoundManager.getInstance().playGeneric();
                    updateSoundButtonImage();


                    if (GameHandler.sharedInstance().getUser().isSoundEnabled()) {
                        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen", "soundOn");
                    } else {
                        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen", "soundOff");
                    }
                }
            }
        });

        // One button both pauses and resumes, depending on the manager's current pause state.
        mBinding.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!meditationManager.isPaused()) {
                    pauseMeditation();
                    GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen", "pause");

                } else {
                    resumeMeditation();
                    GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen", "resume");

                }
            }
        });
    }

    private void setupAnimations() {
        // Each outer set holds a single inner set, and playTogether on one item simply runs it.
        breatheInAnimations = new AnimatorSet();
        ArrayList<Animator> breatheInAnimatorList = new ArrayList<>();
        breatheInAnimatorList.add(setupBreatheInAnimations());
        breatheInAnimations.playTogether(breatheInAnimatorList);

        breatheOutAnimations = new AnimatorSet();
        ArrayList<Animator> breatheOutAnimatorList = new ArrayList<>();
        breatheOutAnimatorList.add(setupBreatheOutAnimations());
        breatheOutAnimations.playTogether(breatheOutAnimatorList);

        hasSetupAnimations = true;
    }

    private AnimatorSet setupBreatheInAnimations() {
        // The counter is reset so the first ring gets no delay; it is increased after each ring is
        // added.
        mAnimatedViewCount = 0;

        AnimatorSet breatheInAnimatorSet = new AnimatorSet();
        ArrayList<Animator> animatorsToRunTogether = new ArrayList<>();
        animatorsToRunTogether.add(setupScaleUpAnimatorsForView(mBinding.ring1Image));
        mAnimatedViewCount++;
        animatorsToRunTogether.add(setupScaleUpAnimatorsForView(mBinding.ring2Image));
        mAnimatedViewCount++;
        animatorsToRunTogether.add(setupScaleUpAnimatorsForView(mBinding.ring3Image));
        mAnimatedViewCount++;

        // Whether breathe-in ends or is cancelled, breathe-out starts unless it is already started
        // or the session is paused. Calling end first resets the set before start. The subtitle
        // then switches to the breathe-out text.
        breatheInAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (!breatheOutAnimations.isStarted() && !MeditationActivity.this.meditationManager.isPaused()) {
                    breatheOutAnimations.end();
                    breatheOutAnimations.start();
                    mBinding.meditationSubtitleTextView.setText(R.string.breathOutText);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!breatheOutAnimations.isStarted() && !MeditationActivity.this.meditationManager.isPaused()) {
                    breatheOutAnimations.end();
                    breatheOutAnimations.start();
                    mBinding.meditationSubtitleTextView.setText(R.string.breathOutText);
                }
            }
        });


        breatheInAnimatorSet.playTogether(animatorsToRunTogether);

        return breatheInAnimatorSet;
    }

    private boolean hasSetupAnimations() {
        return breatheInAnimations.getChildAnimations().size() != 0 && breatheOutAnimations.getChildAnimations().size() != 0;
    }

    private AnimatorSet setupBreatheOutAnimations() {
        // Scale-down animators use neither the counter nor a delay; the reset only keeps the
        // counter consistent with the scale-up pass. Rings shrink in reverse order, 3 to 1, all at
        // the same time.
        mAnimatedViewCount = 0;

        AnimatorSet breatheOutAnimatorSet = new AnimatorSet();
        ArrayList<Animator> animatorsToRunTogether = new ArrayList<>();
        animatorsToRunTogether.add(setupScaleDownAnimatorsForView(mBinding.ring3Image));
        mAnimatedViewCount++;
        animatorsToRunTogether.add(setupScaleDownAnimatorsForView(mBinding.ring2Image));
        mAnimatedViewCount++;
        animatorsToRunTogether.add(setupScaleDownAnimatorsForView(mBinding.ring1Image));
        mAnimatedViewCount++;

        // This mirrors the breathe-in listener: when breathe-out ends or is cancelled, breathe-in
        // restarts unless it is already started or the session is paused. This closes the loop.
        breatheOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (!breatheInAnimations.isStarted() && !MeditationActivity.this.meditationManager.isPaused()) {
                    breatheInAnimations.end();
                    breatheInAnimations.start();
                    mBinding.meditationSubtitleTextView.setText(R.string.breathInText);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!breatheInAnimations.isStarted() && !MeditationActivity.this.meditationManager.isPaused()) {
                    breatheInAnimations.end();
                    breatheInAnimations.start();
                    mBinding.meditationSubtitleTextView.setText(R.string.breathInText);
                }
            }
        });

        breatheOutAnimatorSet.playTogether(animatorsToRunTogether);

        return breatheOutAnimatorSet;
    }

    private boolean hasAnimationStarted() {
        if (!hasSetupAnimations) {
            return false;
        }

        return breatheInAnimations.isStarted() || breatheOutAnimations.isStarted();
    }

    /**
     * The music track is always set. It plays only when sound is on and the session is not paused;
     * otherwise it is paused so that returning to a paused screen stays silent.
     */
    private void prepareMusic() {
        WatchPetSoundManager.getInstance().setMusic(getSoundscapeBGMResourceID());
        if (GameHandler.sharedInstance().getUser().isSoundEnabled() && !meditationManager.isPaused()) {
            WatchPetSoundManager.getInstance().playMusic();
        } else {
            WatchPetSoundManager.getInstance().pauseMusic();
        }
    }

    /**
     * Does nothing if already paused, so repeated calls keep the first recorded pause time. The
     * pet switches to "idle", the button changes to its resume look, and the subtitle shows the
     * paused text in place of the breathing prompt.
     */
    private void pauseMeditation() {
        if (!meditationManager.isPaused()) {
            meditationManager.updatePausedTime();
            meditationManager.setPaused(true);
            mBinding.pauseButton.setBackgroundResource(R.drawable.selector_green_button_shape_2);
            mBinding.pauseButtonText.setText(R.string.resumeText);

            WatchPetSoundManager.getInstance().pauseMusic();
            if (mPetSpineModel != null) {
                mPetSpineModel.setAnimation("idle");
            }

            pauseAnimation();

            mBinding.meditationSubtitleTextView.setText(R.string.pausedText);
            mBinding.soundButton.setVisibility(View.GONE);
        }
    }

    /**
     * setPaused(false) comes first. The starting and current times are then refreshed so the timer
     * text is right at once. The pet view, which openExitPopup hid, is shown again.
     */
    private void resumeMeditation() {
        if (meditationManager.isPaused()) {
            meditationManager.setPaused(false);
            meditationManager.updateStartingTime();
            meditationManager.updateCurrentTime();
            mBinding.petMeditationImage.setVisibility(View.VISIBLE);
            mBinding.pauseButton.setBackgroundResource(R.drawable.meditation_transparent_button_drawable);
            mBinding.pauseButtonText.setText(R.string.pauseText);
            mBinding.meditationTimerText.setText(meditationManager.getTimerText());

            WatchPetSoundManager.getInstance().playMusic();
            if (mPetSpineModel != null) {
                mPetSpineModel.setAnimation("meditate");
            }

            // The subtitle is cleared first; resumeAnimation then sets the breathing text only if
            // a set has started, so it stays empty when no cycle has begun.
            mBinding.meditationSubtitleTextView.setText("");
            resumeAnimation();
            mBinding.soundButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only one set runs at a time, so at most one is paused. The null checks cover calls made
     * before setupAnimations.
     */
    private void pauseAnimation() {
        if (breatheInAnimations != null && breatheInAnimations.isRunning()) {
            breatheInAnimations.pause();
        } else if (breatheOutAnimations != null && breatheOutAnimations.isRunning()) {
            breatheOutAnimations.pause();
        }
    }

    private void resumeAnimation() {
        // isStarted stays true while a set is paused, which is how the set that was paused is
        // found again.
        if (breatheInAnimations != null && breatheInAnimations.isStarted()) {
            breatheInAnimations.resume();
            mBinding.meditationSubtitleTextView.setText(R.string.breathInText);
        } else if (breatheOutAnimations != null && breatheOutAnimations.isStarted()) {
            breatheOutAnimations.resume();
            mBinding.meditationSubtitleTextView.setText(R.string.breathOutText);
        }
    }

    private Animator setupScaleUpAnimatorsForView(View view) {
        // Each following ring starts later and runs shorter, so all rings finish together
        Animator scaleUp = AnimationHelper.getScaleUpAnimator(view,
                meditationManager.getBreathInterval() - Math.max(0, mAnimatedViewCount * ANIMATION_DELAY),
                mAnimatedViewCount * ANIMATION_DELAY,
                new EasingInterpolator(Ease.EASE_OUT_EXPO)
        );

        // The listener snaps the ring to scale 0 at start and to 1 at end or cancel, so each ring
        // grows from nothing on every breathe-in.
        scaleUp.addListener(new ScaleUpAnimatorListener(view));

        return scaleUp;
    }

    private Animator setupScaleDownAnimatorsForView(View view) {
        // Every ring shrinks over the full breath interval with no delay and linear easing, so
        // they contract together.
        Animator returnValue = AnimationHelper.getScaleDownAnimator(view, meditationManager.getBreathInterval(), 0, new LinearInterpolator());
        returnValue.addListener(new ScaleDownAnimatorListener(view));

        return returnValue;
    }

    private void openExitPopup() {
        // The pet view is hidden while the dialog is up and shown again by resumeMeditation. No
        // dialog appears when mPopupQueuer is null.
        mBinding.petMeditationImage.setVisibility(View.GONE);

        LifestyleActivityQuitDialog lifestyleActivityQuitDialog = new LifestyleActivityQuitDialog();
        lifestyleActivityQuitDialog.setListener(this);
        lifestyleActivityQuitDialog.setActivityType(ActivityType.MEDITATE);

        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(lifestyleActivityQuitDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    /**
     * The listener is removed first so no later tick reaches here again. Reward progress is
     * checked before the reward type, XP and hearts are read into the extras and the end-of-game
     * log. The activity finishes after starting RewardActivity.
     */
    private void showRewardScreen() {
        removeTimerTickEventListener();
        meditationManager.checkRewardProgress();
        Intent rewardIntent = new Intent(this, RewardActivity.class);
        rewardIntent.putExtra("REWARD_SOURCE", RewardSource.REWARD_SOURCE_MEDITATE.getValue());
        rewardIntent.putExtra(
                "RewardType",
                meditationManager.getRewardType().getValue()
        );
        rewardIntent.putExtra("XPReward",meditationManager.getXPReward());
        rewardIntent.putExtra("HeartReward", meditationManager.getHeartReward());

        mMiniGamesLoggingHelper.onEndGame(
                PetMinigamesLoggingHelper.GameMode.MEDITATION,
                didWin,
                meditationManager.getXPReward(),
                meditationManager.getRewardType()
        );

        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();
        AccessoryPopupManager.getInstance().onMinigameFinish();

        startActivityWithLogging(this, rewardIntent);
        finish();
    }

    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // The banner container follows the same lifestyle-activity flag that
        // isBannerAdsEnabledForActivity and shouldShowBannerAdFragment return.
        int layoutVisibility = isBannerAdsEnabledForLifestyleActivities() ? View.VISIBLE : View.GONE;

        findViewById(R.id.adsBannerViewFragment).setVisibility(layoutVisibility);
    }

    @Override
    public void onBackPressed() {
        if (!meditationManager.isPaused()) {
            pauseMeditation();
        }
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("meditationActivityScreen","back");
        openExitPopup();
    }

    @Override
    public void lifestyleActivityQuitDialogResumePressed() {
        resumeMeditation();
    }

    @Override
    public void lifestyleActivityQuitDialogExitPressed() {
        // Quitting from the dialog still goes through the reward screen, with didWin left false
        // unless the duration had already passed.
        showRewardScreen();
    }

    @Override
    public void lifestyleActivityQuitDialogDismissed() {
        resumeMeditation();
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityWithLogging(Context context, Intent intent) {
        // The fixed message is logged before the null check, so it is logged even when no activity
        // is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return "MeditationActivity";
    }
}
