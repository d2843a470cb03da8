/*
 * Runs the walking or jogging mini-game screen: a preparation view with a sitting pet is shown
 * until Ready is pressed, then the walking view appears, step-detector and accelerometer listeners
 * are registered and the shared WalkActivityManager drives the walk. Sensor events, timer ticks
 * and reward updates are forwarded to that manager, which calls back into the overridden listener
 * methods here to refresh step counts and the timer, show or hide the idle warning and open the
 * reward screen. On Android 10 and later ACTIVITY_RECOGNITION is requested first, with initial,
 * retry, success and failure popups queued through mPopupQueuer. The mIsReady flag survives
 * recreation so a restored screen resumes the walk instead of repeating preparation; pausing
 * pauses the walk and tears down the Spine pet, and resuming rebuilds it.
 */
package com.alvolor.watchxpetandroid.activities;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityWalkingActivityBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.dialogs.LifestyleActivityQuitDialog;
import com.alvolor.watchxpetandroid.dialogs.WalkingActivityPauseDialog;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.enums.RewardSource;
import com.alvolor.watchxpetandroid.enums.WalkActivityType;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.alvolor.watchxpetandroid.models.events.RewardsUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.safedk.android.utils.Logger;

import java.util.List;

public class WalkingActivity extends WatchPetActivity implements
        WalkingActivityPauseDialog.WalkingActivityPauseDialogListener,
        LifestyleActivityQuitDialog.LifestyleActivityQuitDialogListener,
        SensorEventListener,
        WalkActivityManager.WalkActivityManagerListener
{
    private static final String SCREEN_NAME = "walking_activity";

    /**
     * Bundle key for mIsReady, so a recreated screen goes straight back into the walk instead of
     * showing the preparation view again.
     */
    private static final String IS_READY = "IS_READY";

    // Event listeners
    private final EventListener<TimerTickEvent> mTimerTickEventListener = event -> {
        // Once the activity is finishing, the listener removes itself so later ticks no longer
        // reach the manager through this screen.
        if (isFinishing()) {
            removeTimerTickEventListener();
        } else if (this.mWalkActivityManager != null) {
            this.mWalkActivityManager.onTimerTick();
        }
    };

    private EventListener<RewardsUpdatedEvent> mRewardsUpdatedEventListener = event -> {
        // Reward changes only trigger a re-check in the manager; any resulting reward screen comes
        // back through showRewardScreen.
        if (this.mWalkActivityManager != null) {
            this.mWalkActivityManager.checkForRewards();
        }
    };

    //Constants
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int PREPARATION_TEXT_SIZE = 25;
    private static final int COUNT_TEXT_SIZE = 24;
    private static final int COUNT_DESCRIPTION_TEXT_SIZE = 15;
    private static final int WALKING_DIALOG_TEXT_SIZE = 18;
    private static final int READY_BUTTON_TEXT_SIZE = 23;
    private static final int TIMER_TEXT_SIZE = 33;

    //Sensors
    private SensorManager sensorManager;
    private Sensor senAccelerometer;
    private Sensor senStepDetector;

    //Views
    private ActivityWalkingActivityBinding mBinding;

    //Handlers
    private WalkActivityManager mWalkActivityManager;
    private LifestyleManager mLifestyleManager;

    /**
     * Set by the quit dialog's Exit button; while true, resumeWalk does nothing, so a dismiss
     * callback after Exit cannot restart the walk.
     */
    private boolean mShouldExit;
    /**
     * True once Ready has been pressed; it decides whether back opens the quit popup, which pet
     * animation is used, and whether a permission grant registers sensors immediately.
     */
    private boolean mIsReady;
    /**
     * Laid-out position of the pet placeholder, captured in the first global layout pass on the
     * preparation path and used as the target of the walk-in animation.
     */
    private Point endPoint;

    @Nullable
    private SpineModel mPetSpineModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base onCreate may already have finished the activity; stopping here avoids inflating
        // views and registering listeners for a screen that is going away.
        if (isFinishing()) {
            return; //No need to carry on creating.
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_walking_activity);

        prepareBannerViews();

        // The manager must be fetched before checkUserPermission and the listeners below, since
        // all of them call into it.
        mWalkActivityManager = GameHandler.sharedInstance().getWalkActivityManager();
        mLifestyleManager = LifestyleManager.getInstance();

        // Restore the ready flag before the branch further down, which chooses between resuming
        // the walk and showing the preparation view.
        if (savedInstanceState != null) {
            mIsReady = savedInstanceState.getBoolean(IS_READY);
        }

        checkUserPermission();

        registerEventListener();

        mBinding.backButton.setOnClickListener(view -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("walkingActivityScreen", "back");

            // Once the walk has started, back asks for confirmation through the quit popup; before
            // that it simply closes the screen.
            if (mIsReady) {
                openExitPopup();
            } else {
                closeWalkingActivity();
            }
        });

        mBinding.readyButton.setOnClickListener(view -> {
            mIsReady = true;
            startWalkActivity();
        });

        // A restored, already-started walk skips the layout pass: the pet is not moved and the
        // walking view is shown straight away.
        if (mIsReady) {
            resumeWalkActivity();
        } else {
            mBinding.getRoot()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes this block run only once, even
                            // though global layout fires on every layout change.
                            mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // Record where the layout placed the pet, then shift it left by a
                            // scaled 100 units so the Ready animation can move it back toward that
                            // point.
                            endPoint = new Point((int) mBinding.petPlaceholder.getX(), (int) mBinding.petPlaceholder.getY());
                            int offsetX = UIScaler.getScaledSize(100f);
                            mBinding.petPlaceholder.setX(mBinding.petPlaceholder.getX() - offsetX);

                            setPetAnimation("sit");

                            showPreparationUI();
                        }
                    });
        }

        mBinding.activityTitleTextView.setText(mWalkActivityManager.getActivityText());

        scaleView();
        setBettaFishBackground();
    }

    @Override
    public void onDestroy() {
        // Event listeners and sensors are released here so the dispatcher and SensorManager stop
        // calling into a destroyed activity.
        super.onDestroy();

        unregisterEventListener();
        unRegisterSensors();
    }

    @Override
    public void onPause() {
        super.onPause();

        //Pause walk until resumed
        mWalkActivityManager.pauseWalk();

        destroySpine();
    }

    @Override
    public void onResume() {
        super.onResume();

        mWalkActivityManager.resumeWalk();

        // Rebuilds the Spine model torn down in onPause, picking sit or walk/jog from the current
        // ready state.
        showPetDisplay();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(IS_READY, mIsReady);
    }

    @Override
    public void onBackPressed() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("walkingActivityScreen", "back");

        // Same rule as the on-screen back button, except that before Ready the default back
        // handling is used instead of closeWalkingActivity, so no close event is logged.
        if (mIsReady) {
            openExitPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showIdleWarningPopup() {
        openIdleWarningPopup();
    }

    @Override
    public void hideIdleWarningPopup() {
        closeIdleWarningPopup();
    }

    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    public void registerEventListener() {
        EagerEventDispatcher.addListener(R.string.event_timer_tick, mTimerTickEventListener);
        EagerEventDispatcher.addListener(R.string.event_rewards_updated, mRewardsUpdatedEventListener);
    }

    public void unregisterEventListener() {
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, mTimerTickEventListener);
        EagerEventDispatcher.removeListener(R.string.event_rewards_updated, mRewardsUpdatedEventListener);
    }

    private void removeTimerTickEventListener() {
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, mTimerTickEventListener);
    }

    /**
     * On Android 10 and later, ACTIVITY_RECOGNITION is a runtime permission. When it is denied,
     * the initial popup is shown first; on later visits a retry popup appears only when the
     * manager allows it, and that allowance is reset right after. When it is already granted,
     * startSensorServices runs the request, which lands in the granted callback. On older versions
     * sensors are set up directly and the status becomes ALLOW only if both sensor features exist.
     */
    private void checkUserPermission() {
        if (isOSVersionNeedPermission()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_DENIED) {
                if (!mWalkActivityManager.hasShownInitialPermission()) {
                    showInitialPermissionPopup();
                } else if (mWalkActivityManager.canShowRetryPermissionPopup()) {
                    showRetryPermissionPopup();
                    mWalkActivityManager.resetShowRetryPermissionPopup();
                }
            } else {
                startSensorServices();
            }
        } else {
            setStepSensorManagers();

            if (hasGotSensorCaps()) {
                mWalkActivityManager.setPermissionStatus(WalkActivityManager.PERMISSION_STATUS_ALLOW);
            } else {
                showToast(StringResourceHelper.getString(R.string.sensorsRequiredText));
            }
        }
    }

    /**
     * Both the step detector and the accelerometer feature must be present; a device with only one
     * of them counts as lacking sensors.
     */
    public boolean hasGotSensorCaps() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)
                && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    private boolean isOSVersionNeedPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Only looks up the sensors; listeners are attached later by registerSensors. On a device
     * without the features, sensorManager stays null, which registerSensors and unRegisterSensors
     * check for.
     */
    private void setStepSensorManagers() {
        if (!hasGotSensorCaps()) {
            showToast(StringResourceHelper.getString(R.string.sensorsRequiredText));
            return;
        }

        sensorManager = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        senAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        senStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
    }

    @Override
    public void onSensorChanged(SensorEvent event){
        // Every reading from either sensor goes to the manager, which does all step counting;
        // accuracy changes are ignored.
        mWalkActivityManager.onSensorChanged(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i){
    }

    private void registerSensors() {
        if (!hasGotSensorCaps()) {
            showToast(StringResourceHelper.getString(R.string.sensorsRequiredText));
            return;
        }

        // sensorManager is still null when the permission has not been granted yet; in that case
        // the granted callback registers the sensors once setStepSensorManagers has run.
        if(sensorManager == null) return;

        sensorManager.registerListener(this, senStepDetector, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unRegisterSensors() {
        if (!hasGotSensorCaps()) {
            return;
        }

        if(sensorManager == null) return;

        // The sensors are looked up again rather than taken from the fields; the guards match
        // registerSensors so nothing is unregistered that was never set up.
        sensorManager.unregisterListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR));
        sensorManager.unregisterListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * The listener is set before startWalk so the manager's callbacks reach this screen from the
     * first tick. Marking the lost-reward type, the last walking date and the popup reset happen
     * only on a fresh start, not on resumeWalkActivity.
     */
    private void startWalkActivity() {
        showWalkingUI();
        setPetAnimation(this.isJogging() ? "jog" : "walk");
        playMovePetToCenterAnimation();
        registerSensors();
        mWalkActivityManager.setWalkActivityManagerListener(this);
        mWalkActivityManager.startWalk();

        LifestyleActivityLostRewardManager.sharedInstance().setActivityType(LifestyleActivityLostRewardManager.WALK_ACTIVITY);
        mLifestyleManager.updateLastDateOfPetCareItem(PetCareType.WALKING);
        mLifestyleManager.resetHasShownPopup(PetCareType.WALKING);

        //When walk activity starts, increase retry count
        mWalkActivityManager.increaseRetryPermissionCount();
    }

    /**
     * Unlike startWalkActivity, the pet is not animated into place and no walk is started;
     * updateStep refreshes the counts right away instead of waiting for the next step.
     */
    private void resumeWalkActivity() {
        showWalkingUI();
        setPetAnimation(this.isJogging() ? "jog" : "walk");
        registerSensors();
        mWalkActivityManager.setWalkActivityManagerListener(this);
        mWalkActivityManager.resumeWalk();
        updateStep();
    }

    private void setPetAnimation(String animation) {
        if (mPetSpineModel == null || mPetSpineModel.isDestroyed()) {
            return;
        }

        mPetSpineModel.setAnimation(animation);
    }

    private boolean isJogging() {
        // Null-safe, so it can be called before the manager is assigned; it then reports walking.
        return mWalkActivityManager != null && mWalkActivityManager.getWalkActivityType() == WalkActivityType.JOGGING;
    }

    private void playMovePetToCenterAnimation() {
        moveToPoint(mBinding.petPlaceholder, endPoint, 1200, null);
    }

    /**
     * Moves the view so its centre, taken from the layout params' size, lands on the point; for
     * example a point of (500, 800) with a 200 by 300 view gives a target of x 400 and y 650.
     */
    private ViewPropertyAnimator moveToPoint(View view, Point point, int duration, Animator.AnimatorListener listener) {
        return view.animate()
                .setDuration(duration)
                .x(point.x - view.getLayoutParams().width / 2f)
                .y(point.y - view.getLayoutParams().height / 2f)
                .setListener(listener);
    }

    /**
     * Static helpers that call into the given activity; updateStep and updateTimer use them to
     * reach the view code from a UI-thread task.
     */
    public static void invokeUpdateStep(final WalkingActivity walkingActivity) {
        walkingActivity.refreshStepCounts();
    }

    public static void invokeUpdateTimer(final WalkingActivity walkingActivity) {
        walkingActivity.refreshTimerText();
    }

    @Override
    public void updateStep() {
        // runOnUiThread keeps view updates on the main thread whatever thread the manager calls
        // back on.
        runOnUiThread(() -> invokeUpdateStep(this));
    }

    @Override
    public void updateTimer(int seconds) {
        runOnUiThread(new androidx.room.TimerCoinTabRefreshTask(this, 2));
    }

    private void refreshStepCounts() {
        // The manager can block updates, for example while it is holding counts steady; then the
        // last shown values stay on screen.
        if(mWalkActivityManager != null && !mWalkActivityManager.shouldPreventUpdatingSteps()) {
            mBinding.totalStepsCount.setText(Integer.toString(mWalkActivityManager.getStepCount()));
            // Two decimal places in the default locale, so 3.14159 shows as "3.14" and some
            // locales use a comma separator.
            mBinding.feetCount.setText(String.format("%.02f", mWalkActivityManager.getEstimatedDistanceTravelled()));
            mBinding.stepsPerMinuteCount.setText(String.format("%.02f", mWalkActivityManager.getStepsPerMinute()));
        }
    }

    private void refreshTimerText() {
        mBinding.timerText.setText(mWalkActivityManager.getTimerText());
        // Steps per minute is rewritten on each timer refresh as well as on each step update.
        mBinding.stepsPerMinuteCount.setText(String.format("%.02f", mWalkActivityManager.getStepsPerMinute()));
    }

    /**
     * Sizes are applied in raw pixels before auto-resizing is enabled on each text view.
     */
    private void scaleView() {
        mBinding.activityTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) HEADER_TEXT_SIZE);
        mBinding.activityTitleTextView.setAsAutoResizingTextViewNoLimit();
        mBinding.walkingPreparationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) PREPARATION_TEXT_SIZE);
        mBinding.walkingPreparationText.setAsAutoResizingTextViewNoLimit();
        mBinding.totalStepsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_TEXT_SIZE);
        mBinding.totalStepsCount.setAsAutoResizingTextViewNoLimit();
        mBinding.stepsPerMinuteCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_TEXT_SIZE);
        mBinding.stepsPerMinuteCount.setAsAutoResizingTextViewNoLimit();
        mBinding.feetCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_TEXT_SIZE);
        mBinding.feetCount.setAsAutoResizingTextViewNoLimit();
        mBinding.totalStepsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_DESCRIPTION_TEXT_SIZE);
        mBinding.totalStepsText.setAsAutoResizingTextViewNoLimit();
        mBinding.stepsPerMinuteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_DESCRIPTION_TEXT_SIZE);
        mBinding.stepsPerMinuteText.setAsAutoResizingTextViewNoLimit();
        mBinding.feetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) COUNT_DESCRIPTION_TEXT_SIZE);
        mBinding.feetText.setAsAutoResizingTextViewNoLimit();
        mBinding.petDialogText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) WALKING_DIALOG_TEXT_SIZE);
        mBinding.petDialogText.setAsAutoResizingTextViewNoLimit();
        mBinding.readyButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) READY_BUTTON_TEXT_SIZE);
        mBinding.readyButtonText.setAsAutoResizingTextViewNoLimit();
        mBinding.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) TIMER_TEXT_SIZE);
        mBinding.timerText.setAsAutoResizingTextViewNoLimit();
    }

    private void showPetDisplay() {
        Pet pet = ActivePetManager.getInstance().getActivePet();

        if (pet == null) {
            return;
        }

        String animationType = "sit";
        if (mIsReady) {
            animationType = isJogging() ? "jog" : "walk";
        }

        // The model is centred horizontally at half the screen width. The end position is the
        // maximum width, or, when the width does not match the aspect ratio, the maximum width
        // reduced by that width times the scale: for example 1000 at scale 0.14 gives 860.
        String assetPrefix = pet.getAssetPrefix();

        float scale = getScaleForPet(pet.getIdentifier());
        int xPos = ResolutionHelper.getWidth() / 2;
        int endXPos = ResolutionHelper.getMaxWidth();
        if (!ResolutionHelper.isWidthEqualToAspectRatio())
            endXPos = (int) (ResolutionHelper.getMaxWidth() - ResolutionHelper.getMaxWidth()*scale);

        mPetSpineModel = SpineModelInitializationHelper.getModelWithAspectRatio(assetPrefix, "default", animationType, xPos, endXPos, scale);
        List<String> skins = SkinNameHelper.getSkinNames(pet.getIdentifier());
        mBinding.petPlaceholder.setSpineSkin(skins);
        mBinding.petPlaceholder.setSpineModel(mPetSpineModel);

        // A horizontal scale of -1 mirrors the pet so it faces the opposite way from the model's
        // default.
        mBinding.petPlaceholder.setScaleX(-1);

        // Keeps the pet's speech bubble drawn above the newly attached Spine view.
        mBinding.petDialogLayout.bringToFront();
    }

    private void destroySpine() {
        if (mBinding.petPlaceholder == null) {
            return;
        }
        mBinding.petPlaceholder.destroy();
    }

    /**
     * Shows the preparation view and hides the walking status and timer; showWalkingUI is its
     * exact inverse.
     */
    private void showPreparationUI() {
        mBinding.walkingPreparationText.setVisibility(View.VISIBLE);
        mBinding.readyButton.setVisibility(View.VISIBLE);
        mBinding.readyButtonText.setVisibility(View.VISIBLE);
        mBinding.petDialogLayout.setVisibility(View.VISIBLE);
        mBinding.walkingStatus.setVisibility(View.INVISIBLE);
        mBinding.timerText.setVisibility(View.INVISIBLE);
    }

    private void showWalkingUI() {
        mBinding.walkingPreparationText.setVisibility(View.INVISIBLE);
        mBinding.readyButton.setVisibility(View.INVISIBLE);
        mBinding.readyButtonText.setVisibility(View.INVISIBLE);
        mBinding.petDialogLayout.setVisibility(View.INVISIBLE);
        mBinding.walkingStatus.setVisibility(View.VISIBLE);
        mBinding.timerText.setVisibility(View.VISIBLE);
    }

    private void setBettaFishBackground() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();

        if (activePet == null) {
            return;
        }

        // Only a pet whose asset prefix is "bettafish" gets the water background; any other pet
        // has it set to GONE so it takes no layout space.
        if (activePet.getAssetPrefix().equals("bettafish")) {
            mBinding.waterBG.setVisibility(View.VISIBLE);
        } else {
            mBinding.waterBG.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the identifier to an internal index, then picks a scale from it. For example "9" maps
     * to 2 and gives 0.14, "4" maps to 3 and gives 0.16, and "2" maps to 6 and falls through to
     * the default multiplier. An identifier not listed keeps -1 and also gets the default.
     */
    private float getScaleForPet(@NonNull String petIdentifier) {
        int petId = -1;

        switch (petIdentifier) {
            case "1":
                petId = 0;
                break;
            case "2":
                petId = 6;
                break;
            case "3":
                petId = 1;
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
            case "7":
                petId = 7;
                break;
            case "8":
                petId = 8;
                break;
            case "9":
                petId = 2;
                break;
        }

        switch (petId) {
            case 0:
            case 1:
            case 2:
                return 0.14f;
            case 3:
            case 4:
            case 5:
                return 0.16f;
            default:
                return ResolutionHelper.getDefaultPetScaleMultiplier();
        }
    }



    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();
        // The banner fragment is shown only when lifestyle banner ads are enabled and is otherwise
        // removed from layout.
        int adToVisibility = View.GONE;
        if (isBannerAdsEnabledForLifestyleActivities()) {
            adToVisibility = View.VISIBLE;
        }

        findViewById(R.id.adsBannerViewFragment).setVisibility(adToVisibility);
    }

    @Override
    public String getScreenName() {
        return "WalkingActivity";
    }

    @Override
    public void lifestyleActivityQuitDialogResumePressed() {
        // Clearing the exit flag lets resumeWalk restart the walk.
        mShouldExit = false;
        resumeWalk();
    }

    @Override
    public void lifestyleActivityQuitDialogExitPressed() {
        mShouldExit = true;

        // After Ready, quitting is left to the manager; before Ready there is nothing to end, so
        // the screen just closes.
        if (mIsReady && mWalkActivityManager != null) {
            mWalkActivityManager.onQuiButtonPressed();
        } else {
            closeWalkingActivity();
        }
    }

    @Override
    public void lifestyleActivityQuitDialogDismissed() {
        // Also runs after Exit, where the set mShouldExit turns it into a no-op.
        resumeWalk();
    }

    private void closeWalkingActivity() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("WalkingActivitySelectionScreen", "close");
        finish();
    }

    private void resumeWalk() {
        if (!mShouldExit && mWalkActivityManager != null) {
            // Clears the exit-popup flag that openExitPopup set before resuming.
            mWalkActivityManager.setExitPopupActive(false);
            mWalkActivityManager.resumeWalk();
        }
    }

    @Override
    public void walkingActivityPauseDialogResumePressed() {
        mWalkActivityManager.resumeWalk();
    }

    @Override
    public void walkingActivityPauseDialogQuitPressed() {
        openExitPopup();
    }

    private void closeIdleWarningPopup() {
        // Dismisses every popup shown for this screen name, not only the idle warning.
        if (mPopupQueuer != null) {
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
        }
    }

    private void openIdleWarningPopup() {
        WalkingActivityPauseDialog activityPauseDialog = new WalkingActivityPauseDialog();

        // The walk is paused even when no queuer exists to show the dialog.
        mWalkActivityManager.pauseWalk();
        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(activityPauseDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    private void openExitPopup() {
        LifestyleActivityQuitDialog lifestyleActivityQuitDialog = new LifestyleActivityQuitDialog();
        lifestyleActivityQuitDialog.setListener(this);
        lifestyleActivityQuitDialog.setActivityType(ActivityType.WALK);

        // Pausing and flagging the popup as active let the manager hold the walk until resumeWalk
        // clears both.
        mWalkActivityManager.pauseWalk();
        mWalkActivityManager.setExitPopupActive(true);
        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(lifestyleActivityQuitDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    public void showInitialPermissionPopup() {
        // Skipped whenever another popup is already queued, so it is never stacked on another
        // dialog. The dialog cannot be cancelled, and OK leads to the system permission request.
        if (!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }

        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setMessageText(R.string.permission_initial);
        genericDialog.setPositiveButtonText(R.string.ok);
        genericDialog.setShouldCancel(false);
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                startSensorServices();
            }

            @Override
            public void onNegativeButtonClicked() {
                GenericDialogUtils.attachGenericListener(this);
            }

            @Override
            public void onNeutralButtonClicked() {
                GenericDialogUtils.detachGenericListener(this);
            }
        });

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    public void showRetryPermissionPopup() {
        if (!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }

        // Unlike the initial popup, this one offers a "no thanks" button that does nothing,
        // leaving the permission denied until the next allowed retry.
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setMessageText(R.string.permission_retry);
        genericDialog.setPositiveButtonText(R.string.ok);
        genericDialog.setNegativeButtonText(R.string.no_thanks_text);
        genericDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                startSensorServices();
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
                GenericDialogUtils.detachGenericListener(this);
            }
        });

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    public void showPermissionSuccessPopup() {
        // Shown only from the granted callback, and only when the status changes to ALLOW.
        if (!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }

        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setMessageText(R.string.permission_success);
        genericDialog.setPositiveButtonText(R.string.ok);
        genericDialog.setShouldCancel(false);
        genericDialog.setListener(new PermissionSuccessDialogListener());

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    public void showPermissionFailPopup() {
        if (!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }

        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText("");
        genericDialog.setMessageText(R.string.permission_fail);
        genericDialog.setPositiveButtonText(R.string.ok);
        genericDialog.setShouldCancel(false);
        genericDialog.setListener(new PermissionFailDialogListener());

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    /**
     * Posts to the UI thread so callers on any thread can show the toast.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startSensorServices() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // On a grant, sensors are looked up at once but registered only when the
                        // walk has already started; otherwise startWalkActivity registers them
                        // later.
                        setStepSensorManagers();

                        if (mIsReady) {
                            registerSensors();
                        }

                        // The success popup appears only on the change to ALLOW, not when an
                        // already-allowed permission is checked again on a later visit.
                        if (mWalkActivityManager.getPermissionStatus() != WalkActivityManager.PERMISSION_STATUS_ALLOW) {
                            mWalkActivityManager.setPermissionStatus(WalkActivityManager.PERMISSION_STATUS_ALLOW);
                            showPermissionSuccessPopup();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // After a permanent denial the system no longer shows its permission
                        // dialog. The first permanent denial is only recorded; on a later one the
                        // app's settings page is opened so the user can grant it there.
                        if (response.isPermanentlyDenied()) {
                            //Open settings when the permission was already denied permanently before.
                            if (mWalkActivityManager.hasDeniedPermissionPermanently()) {
                                openSettings();
                            }

                            mWalkActivityManager.setHasDeniedPermissionPermanently(true);
                        } else {
                            // A normal denial shows the failure popup and marks the initial
                            // request as done, so the next visit goes down the retry path in
                            // checkUserPermission.
                            showPermissionFailPopup();
                            mWalkActivityManager.setHasShownInitialPermission(true);
                        }

                        mWalkActivityManager.setPermissionStatus(WalkActivityManager.PERMISSION_STATUS_DENY);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No custom rationale is shown; the request simply continues to the system
                        // dialog.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page by its fixed package name; NEW_TASK is set on the
        // intent.
        Uri uri = Uri.fromParts("package", "com.alvolor.watchxpetandroid", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
    }

    @Override
    public void showRewardScreen() {
        // The reward screen receives the source (jog or walk), the reward type and the XP and
        // heart amounts as extras.
        RewardSource rewardSource = isJogging() ? RewardSource.REWARD_SOURCE_JOG : RewardSource.REWARD_SOURCE_WALK;

        Intent intent = new Intent(this, RewardActivity.class);
        intent.putExtra("REWARD_SOURCE", rewardSource.getValue());
        intent.putExtra("RewardType", mWalkActivityManager.getRewardType().getValue());
        intent.putExtra("XPReward", mWalkActivityManager.getExpReward());
        intent.putExtra("HeartReward", mWalkActivityManager.getHeartReward());

        // The lost reward is reset before leaving, since the reward is now being handed out.
        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();

        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
        AccessoryPopupManager.getInstance().onMinigameFinish();
        // The walk screen finishes so back from the reward screen does not return to a completed
        // walk.
        finish();
    }

    /**
     * Logs the call, then starts the activity, unless the intent is null, in which case nothing
     * happens.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
