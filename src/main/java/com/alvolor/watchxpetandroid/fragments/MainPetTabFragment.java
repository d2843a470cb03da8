/*
 * Runs the main pet screen. It shows the active pet through a Spine-based child view fragment, an
 * info bar and an action bar, and turns taps, swipes and petting into spent charges, experience
 * gains and display changes. Game state changes arrive as EagerEventDispatcher events: the
 * handlers are registered in onViewCreated, removed in removeListeners, and post their view work
 * through runOnUiThread. Popups are built by the queue methods and added to a PopupQueuer that the
 * host supplies, and nothing appears until startPopupQueue runs. On each resume the active pet is
 * reloaded through setPet and the pet list is rebuilt; then the screen queues an evolution dialog,
 * leaves popups to the greeting animation, or shows pending popups. The host activity must be a
 * BaseActivity and supplies the PopupQueuer and MainPetTabListener, which are both held through
 * weak references.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.ContextXpSoundUnloadTask;

import com.solrino.core.SolriNoProvider;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaAppUpdate.KaAppUpdates;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditResult;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditType;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.PlayStoreUtil;
import com.alvolor.sharedlibs.utils.StringUtil;
import com.alvolor.watchxpetandroid.MeditationSelectionActivity;
import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.PetPassPremiumActivity;
import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.SettingsActivity;
import com.alvolor.watchxpetandroid.WidgetVideoActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.NappingSetupActivity;
import com.alvolor.watchxpetandroid.activities.WalkingActivitySelectionActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.FragmentMainPetTabBinding;
import com.alvolor.watchxpetandroid.dialogs.AccessoryPopupDialog;
import com.alvolor.watchxpetandroid.dialogs.DailyCoinGiftDialog;
import com.alvolor.watchxpetandroid.dialogs.EggPopupDialog;
import com.alvolor.watchxpetandroid.dialogs.FullMeterDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.IAPSuccessDialogAlt;
import com.alvolor.watchxpetandroid.dialogs.LevelUpDialogAlt;
import com.alvolor.watchxpetandroid.dialogs.LifestyleActivityLostRewardDialog;
import com.alvolor.watchxpetandroid.dialogs.LifestylePopupDialog;
import com.alvolor.watchxpetandroid.dialogs.NeedSuppliesDialog;
import com.alvolor.watchxpetandroid.dialogs.PetEggEvolutionDialog;
import com.alvolor.watchxpetandroid.dialogs.PetSupplyDialog;
import com.alvolor.watchxpetandroid.dialogs.PremiumHeartGuideDialog;
import com.alvolor.watchxpetandroid.dialogs.RateMeDialog;
import com.alvolor.watchxpetandroid.dialogs.SubscriptionExpiredDialog;
import com.alvolor.watchxpetandroid.dialogs.TrainerLevelUpDialog;
import com.alvolor.watchxpetandroid.dialogs.WidgetReminderDialog;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.BackgroundNameHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.DayTimeHelper;
import com.alvolor.watchxpetandroid.helpers.ImageMainBackgroundHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationPermissionHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;
import com.alvolor.watchxpetandroid.helpers.PetListHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.RuntimeMemoryHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIPositionHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetCountHelper;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.AdsListener;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.BaseActivityListener;
import com.alvolor.watchxpetandroid.interfaces.OnSwipeTouchListener;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.BasicFreeDailySupplyManager;
import com.alvolor.watchxpetandroid.managers.CoinCollectAnimationManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.DailyFreeCoinManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.LevelUpRewardManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.PetDisplayManager;
import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.PetGreetingManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetStatusConfigManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.PettingManagerSpine;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.PremiumHeartAnimationManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.RewardManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelUpRewardManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.WidgetReminderManager;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationRewardManager;
import com.alvolor.watchxpetandroid.models.FreeCharge;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.alvolor.watchxpetandroid.models.Reward;
import com.alvolor.watchxpetandroid.models.SimpleUser;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;
import com.alvolor.watchxpetandroid.models.events.ActionRechargedEvent;
import com.alvolor.watchxpetandroid.models.events.ExperienceInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.LevelInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.PremiumHeartGainedEvent;
import com.alvolor.watchxpetandroid.models.events.ProcessNotificationDataEvent;
import com.alvolor.watchxpetandroid.models.events.RedeemSuccessEvent;
import com.alvolor.watchxpetandroid.models.events.RewardsUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.events.TrainerExperienceInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.TrainerLevelInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.XPGainedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.models.pet.PetState;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;
import com.alvolor.watchxpetandroid.util.PetUtilities;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every popup's listener interface so that each dialog queued from here reports its
 * buttons back to this fragment, which then chains the next popup or applies the reward.
 */
public class MainPetTabFragment extends BaseActivityFragment implements OnboardingScreenFragment.OnboardingScreenListener, ActivePetManager.ActivePetManagerListener, DailyCoinGiftDialog.DailyCoinGiftDialogListener, LevelUpDialogAlt.LevelUpDialogAltListener, PetSupplyDialog.PetSupplyDialogListener, SubscriptionExpiredDialog.SubscriptionExpiredDialogListener, WidgetReminderDialog.WidgetReminderDialogListener, PettingManagerSpine.PettingManagerSpineListener, TrainerLevelUpDialog.TrainerLevelUpDialogListener, PetEggEvolutionDialog.PetEggEvolutionDialogListener, AccessoryPopupDialog.AccessorryPopupDialogListener, LifestylePopupDialog.ActivityPopupDialogListener, LifestyleActivityLostRewardDialog.LifestyleActivityLostRewardDialogListener, NeedSuppliesDialog.NeedSuppliesDialogListener, EggPopupDialog.EggPopupDialogListener {
    public static final String TAG = "PetFragment";
    public static final String SCREEN_NAME = "main_screen";
    /**
     * Bundle keys for the one-shot flags below, written in onSaveInstanceState and read back in
     * onViewCreated, so a recreated fragment does not bump the retry counters a second time.
     */
    private static final String HAS_INCREASED_RATE_ME_COUNT = "hasIncreasedRateMeCount";
    private static final String HAS_INCREASED_ACCESSORY_POPUP_COUNT = "hasIncreasedAccessoryPopupCount";
    private static final String HAS_INCREASED_LIFESTYLE_POPUP_COUNT = "hasIncreasedLifestylePopupCount";
    private static final String HAS_SHOWN_EVOLUTION_DIALOG = "hasShownEvolutionDialog";

    /**
     * Public bundle key for hasPlayedAnimation, saved and restored with the other flags.
     */
    public static final String HAS_PLAYED_ANIMATION = "hasPlayedAnimation";
    private static final int PET_WIDTH = 350;
    /**
     * Minimum text size handed to the auto-resizing coins animation text in scaleViews.
     */
    private static final int COINS_TEXT_SIZE = 30;

    /**
     * Static holders written only in debuggable builds by setPet; the cheat pet switch copies the
     * old pet's given name and gender onto the newly adopted pet.
     */
    private static String previousPetGivenName;
    private static PetGender previousPetGender;

    /**
     * Request codes for the screens started through startActivityForResultAfterAdditionalCodes;
     * only PET_SHOP_REQUEST_CODE is inspected when a result comes back.
     */
    private static final int SETTINGS_REQUEST_CODE = 1234;
    public static final int WIDGETVIDEO_REQUEST_CODE = 1235;
    private static final int PET_PASS_BASIC_REQUEST_CODE = 1236;
    private static final int PET_SELECT_REQUEST_CODE = 1237;
    public static final int PET_SHOP_REQUEST_CODE = 1238;

    /**
     * Data-binding view tree inflated in onCreateView; every view reference in this class goes
     * through it, so it must not be touched before onCreateView.
     */
    public FragmentMainPetTabBinding mBinding;

    @Nullable
    private CoinCollectAnimationManager mCoinCollectAnimationManager;

    private PetDisplayManager mPetDisplayManager;
    /**
     * Drawable id last put on the background image; updateBackgroundImage compares against it and
     * skips a repeat set of the same resource.
     */
    private int mLastBackgroundResource;

    /**
     * Last activity name passed to the Spine view, such as a care action or the derived status;
     * "normal" is mapped to the "idle" animation when applied.
     */
    private String mLastPetActivity;
    /**
     * True while the displayed activity is exploring; updateBackgroundImage then picks the
     * exterior day or night picture instead of the room.
     */
    private boolean mIsExploring;
    /**
     * Cached day/night result; hasChangedDayTime compares it with the clock on each timer tick to
     * spot the moment day turns to night or back.
     */
    private boolean mIsDayTime;
    /**
     * Guard that is true while a greeting is in progress. It blocks action taps, swipes, egg taps
     * and a second greeting until cancelPetGreeting or animatePetGreeting clears it.
     */
    private boolean mIsPetGreeting;

    /**
     * Weak references because the host owns these objects; every use goes through
     * isPopupQueuerNotNull or isMainPetTabListenerNotNull and quietly does nothing once they are
     * gone.
     */
    protected WeakReference<PopupQueuer> mPopupQueuer;
    private WeakReference<MainPetTabListener> mMainPetTabListener;

    /**
     * One-shot flags: the three counters are raised at most once per fragment instance in
     * showPendingPopups, and hasShownEvolutionDialog stops the evolution dialog from being queued
     * twice.
     */
    private boolean hasIncreasedRateMeCount = false;
    private boolean hasIncreasedAccessoryPopupCount = false;
    private boolean hasIncreasedLifestylePopupCount = false;
    private boolean hasShownEvolutionDialog = false;
    /**
     * Set by setupAnimation; shouldAnimateForActivity returns its negation, which stops the
     * greeting view from being set up once the intro animation has run.
     */
    private boolean hasPlayedAnimation = false;

    /**
     * Last pet state seen by updatePetDisplay; setPet resets it to undefined so the next display
     * pass records the new pet's state.
     */
    private PetState currentState;

    /**
     * Index of the displayed pet in PetDisplayManager's owned list; -1 until refreshPetList finds
     * the active pet, and the base for swipe wrap-around.
     */
    private int petSelectedIndex = -1;
    /**
     * While true, showPendingPopups queues nothing; onResume sets it back to false at its end.
     */
    private boolean mIsWidgetTutorialPlaying = false;
    /**
     * Feature flag read in onViewCreated. When true, onboarding is skipped, back press asks to
     * quit and widget reminders may be queued; when false, the onboarding screen handles the first
     * run.
     */
    private boolean mIsWidgetStreamlined = true;
    /**
     * Debounce for the settings and supply buttons; each press clears it, and resume, an activity
     * result or onboarding continue set it again.
     */
    private boolean mEnabledButtons = true;

    /**
     * Timer that returns the pet to its status animation once a temporary care animation has
     * played; startTemporaryActionTimer replaces it each time.
     */
    private CountDownTimer mTemporaryActionTimer;
    private User mUser;
    private Context mContext;

    /**
     * Host activity state mirrored through mActivityStateListener; it gates recharge countdown
     * text and meter-decrease redraws so hidden screens skip the work.
     */
    private WatchPetActivity.ActivityState mActivityState;

    /**
     * Pet this screen shows and acts on. It is set by setPet and by prepareNextPet during a swipe,
     * and most update methods return early when it is null.
     */
    Pet pet;

    private OnboardingScreenFragment onboardingFragment;
    private InfoBarFragment infoBarFragment;
    private ActionBarBaseFragment actionBarFragment;
    /**
     * Child fragment found by id in prepareFragments and set to null in onDestroyView, after which
     * greeting, heart and display calls return early.
     */
    SpinePetViewFragment spinePetViewFragment;


    /**
     * Spine model for the greeting, rebuilt in setPetGreetingView each time a pet is set;
     * animatePetGreeting needs it to be non-null.
     */
    SpineModel mSpinePetGreetingModel;
    /**
     * Hearts model built by setSpineHeartsModel and moved to a random x position by
     * showSpineHearts.
     */
    private SpineModel mSpineHeartsModel;
    private final WatchPetActivity.ActivityStateListener mActivityStateListener = new WatchPetActivity.ActivityStateListener() {
        @Override
        public void onActivityStateChanged(WatchPetActivity.ActivityState state) {
            mActivityState = state;
        }
    };

    /**
     * Registered on the host BaseActivity in onCreateView, so results and intro animation calls
     * routed through the activity reach this fragment.
     */
    private final BaseActivityListener mBaseActivityListener = new BaseActivityListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // Any returning screen re-enables the debounced buttons, whatever its request code.
            mEnabledButtons = true;
            if (requestCode == PET_SHOP_REQUEST_CODE) {
                if (data != null) {
                    // A shop result can clear the evolution flag: a missing extra reads as false,
                    // so with a non-null result the evolution dialog may be queued again.
                    hasShownEvolutionDialog = data.getBooleanExtra("shouldResetHasShownEvolution", false);
                }
            }
        }

        @Override
        public void playAnimation() {
            MainPetTabFragment.this.playAnimation();
        }

        @Override
        public void setupAnimation() {
            MainPetTabFragment.this.setupAnimation();
        }

        // Shows or hides both bars together during the intro animation; either may still be null
        // before prepareFragments.
        @Override
        public void setAnimatedUIViewVisibility(boolean visible) {
            if (infoBarFragment != null) {
                infoBarFragment.setVisibility(visible);
            }

            if (actionBarFragment != null) {
                actionBarFragment.setVisibility(visible);
            }
        }
    };

    /**
     * Ad callbacks registered on the host activity in onCreateView.
     */
    private final AdsListener mAdsListener = new AdsListener() {

        @Override
        public void didDismissInterstitialAdFromProvider(SolriNoProvider provider, InterstitialAd interstitialAd) {
            // didPetAction shows an ad instead of a level-up popup in the same call, so the
            // pending level-up popup is queued here once the interstitial is dismissed.
            if (MainPetTabFragment.this.shouldShowLevelUpPopup()) {
                MainPetTabFragment.this.queueLevelUpPopup();
                startPopupQueue();
            }
        }

        @Override
        public void successfullyPlayed(VideoAd videoAd) {
            MainPetTabFragment.this.successfullyPlayed(videoAd);
        }
    };

    /**
     * The next four listeners refresh one info bar value each; they are registered in
     * onViewCreated and removed together in removeListeners.
     */
    private final EventListener<LevelInformationUpdatedEvent> mLevelInformationUpdatedEvent = new EventListener<LevelInformationUpdatedEvent>() {
        @Override
        public void onEvent(@NonNull LevelInformationUpdatedEvent event) {
            updatePetLevel();
        }
    };

    private final EventListener<ExperienceInformationUpdatedEvent> mExperienceInformationUpdatedEvent = new EventListener<ExperienceInformationUpdatedEvent>() {
        @Override
        public void onEvent(@NonNull ExperienceInformationUpdatedEvent event) {
            updatePetExperience();
        }
    };

    /**
     * A trainer level change also refreshes the experience bar because its maximum depends on the
     * new level.
     */
    private final EventListener<TrainerLevelInformationUpdatedEvent> mTrainerLeveledUpEventListener = event -> {
        updateTrainerLevel();
        updateTrainerExperience();
    };

    private final EventListener<TrainerExperienceInformationUpdatedEvent> mTrainerExperienceEventListener = event -> updateTrainerExperience();

    /**
     * On each tick the pet and background are redrawn only when day and night have swapped; the
     * countdown text is refreshed only while charges are finite.
     */
    private final EventListener<TimerTickEvent> mTimerTickEventListener = event -> {
        if (hasChangedDayTime()) {
            runOnUiThread(this::applyPetDisplayAndBackground);
        }

        if (!PetActionChargeManager.getInstance().hasInfiniteCharges()) {
            runOnUiThread(this::applyRechargeTextIfActive);
        }
    };

    /**
     * A recharged action changes both the charge labels and whether the meter is still recharging,
     * so both are reapplied.
     */
    private final EventListener<ActionRechargedEvent> mActionRechargedEventListener = event -> {
        runOnUiThread(this::applyChargesAndRecharge);
    };

    private final EventListener<XPGainedEvent> mXPGainedEventListener = new EventListener<XPGainedEvent>() {
        @Override
        public void onEvent(@NonNull XPGainedEvent event) {
            runOnUiThread(() -> {
                new ContextXpSoundUnloadTask(5, MainPetTabFragment.this, event).run();
                updatePetExperience();
            });
        }
    };

    /**
     * Hearts animate only with an active subscription, but the count label is updated either way.
     */
    private final EventListener<PremiumHeartGainedEvent> mPremiumHeartGainedEventListener = new EventListener<PremiumHeartGainedEvent>() {
        @Override
        public void onEvent(@NonNull PremiumHeartGainedEvent event) {
            runOnUiThread(() -> {
                animatePremiumHearts();
                updateHeartCount();
            });
        }
    };

    /**
     * Reward events re-run the notification and free-charge checks on the UI thread.
     */
    private final EventListener<RewardsUpdatedEvent> mRewardsUpdatedEventListener = new EventListener<RewardsUpdatedEvent>() {
        @Override
        public void onEvent(@NonNull RewardsUpdatedEvent event) {
            runOnUiThread(MainPetTabFragment.this::checkForRewards);
        }
    };

    /**
     * Builds a thank-you message for the redeemed credit type and posts a dialog task with it; the
     * PetTabRedeemListener base keeps the fragment reference for that task.
     */
    private final EventListener<RedeemSuccessEvent> mRedeemSuccessEvent = new PetTabRedeemListener(this) {
        @Override
        public void onEvent(@NonNull RedeemSuccessEvent event) {
            RedeemCreditResult creditResult = event.getUserInfo();
            // A missing result posts no dialog.
            if (creditResult == null) {
                return;
            }

            // Defaults used when the type adds nothing: empty text, no image (-1) and no extra
            // text.
            String thankYouText = "";
            String extraText = null;
            int imageResourceId = -1;

            RedeemCreditType creditType = creditResult.creditType;
            switch (creditType) {
                // Written first but still matches only types with no case below; those post a
                // dialog with empty text.
                default:
                    break;
                case WATER_CHARGES:
                case FEED_CHARGES:
                case PLAY_CHARGES:
                    String creditTypeString = getCreditTypeString(creditResult.creditType);
                    // Fills the charges template: "%s" becomes the action name and "%d" the credit
                    // count, so FEED_CHARGES with credit 3 yields the feed action text and "3".
                    thankYouText = StringResourceHelper.getString(R.string.redeem_credits_charges).replace("%s", creditTypeString);
                    thankYouText = thankYouText.replace("%d", Integer.toString(creditResult.credit));
                    // Charge counts changed, so the labels and the recharge state of each meter
                    // are recomputed.
                    updateCharges();
                    updatePetRechargeStatusOfAllTypes();
                    break;
                case COIN:
                    animateCoinFragment();
                    thankYouText = StringResourceHelper.getString(R.string.redeem_credits_received);
                    // Coins use "@" as a marker: credit 50 puts "50@" into the text, and the same
                    // "@" is passed as extra text with the coin icon.
                    extraText = "@";
                    thankYouText = thankYouText.replace("%d", creditResult.credit + "@");
                    imageResourceId = R.drawable.coinicon;
                    break;
                case NO_ADS:
                    // Removes the banner ad and, when the host listener is still alive, hides the
                    // banner's fragment container too.
                    BannerAdManager.removeBannerAd();
                    if (isMainPetTabListenerNotNull()) {
                        mMainPetTabListener.get().hideBannerAdFragment();
                    }
                    thankYouText = StringResourceHelper.getString(R.string.redeem_credits_no_ads);
                    break;
                case PET_EXP:
                    // Starts as null, so a metadata failure below leaves a null text for the
                    // dialog.
                    thankYouText = null;
                    try {
                        String metadata = creditResult.metaData;
                        // metaData must be JSON with a "petID" key; a missing key or bad JSON
                        // throws and is logged by the catch below.
                        JSONObject jObject = new JSONObject(metadata);
                        String petID = jObject.getString("petID");
                        Pet requestPet = PetsManager.instance.getPet(petID);

                        if (requestPet == null) {
                            // Unknown pet id: return without posting any dialog.
                            return;
                        }

                        // Only the displayed pet needs its info redrawn; other pets' data changes
                        // without touching the screen.
                        runOnUiThread(() -> {
                            if (requestPet.equals(pet)) {
                                updateDisplayedPetInformation();
                            }
                        });

                        thankYouText = StringResourceHelper.getString(R.string.redeem_credits_exp);
                        // Fills "%@" with the pet's given name and "%ld" with its level, formatted
                        // with Locale.US so the digits are ASCII.
                        thankYouText = thankYouText.replace("%@", requestPet.getGivenName());
                        thankYouText = thankYouText.replace("%ld", String.format(Locale.US, "%d", requestPet.getLevel()));
                    } catch (Exception e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                    break;
                case PET_PASS:
                    // Subscription data is refreshed first so the type read next reflects the pass
                    // just redeemed.
                    SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
                    String petPassLevels;
                    // Weekly, monthly and yearly premium tiers get the premium title; any other
                    // type gets the basic title.
                    switch (SubscriptionManager.getInstance().getCurrentSubscriptionType()) {
                        case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
                        case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
                        case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                            petPassLevels = StringResourceHelper.getString(R.string.pet_pass_premium_title);
                            break;
                        default:
                            petPassLevels = StringResourceHelper.getString(R.string.pet_pass_basic_title);
                            break;
                    }

                    String days;
                    try {
                        int daysAmount = new JSONObject(creditResult.metaData).getInt("days");
                        // More than one day uses the plural template with the number, so 7 fills
                        // it with 7; one day or fewer uses the single-day string.
                        days = (1 < daysAmount) ? String.format(Locale.US, StringResourceHelper.getString(R.string.redeem_credits_xday), daysAmount) : StringResourceHelper.getString(R.string.redeem_credits_1day);
                    } catch (Exception e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                        // A missing or non-numeric "days" value ends the case here, leaving the
                        // text empty and the banner in place.
                        break;
                    }

                    thankYouText = StringResourceHelper.getString(R.string.redeem_credits_subscription);
                    // "[X]" takes the pass title and "[Y]" the duration text.
                    thankYouText = thankYouText.replace("[X]", petPassLevels);
                    thankYouText = thankYouText.replace("[Y]", days);

                    BannerAdManager.removeBannerAd();
                    if (isMainPetTabListenerNotNull()) {
                        mMainPetTabListener.get().hideBannerAdFragment();
                    }
                    break;
            }

            // Posted for every type that reaches the end, including an empty or null text.
            runOnUiThread(new RedeemThankYouDialogTask(this, thankYouText, imageResourceId, extraText));
        }
    };

    /**
     * A full-meter dialog's button leads to the lifestyle screen through
     * openLifestyleFromFullMeter.
     */
    private final FullMeterDialog.FullMeterDialogListener fullMeterDialogListener = this::openLifestyleFromFullMeter;

    /**
     * Given to each action bar instance, both the first one and any made by
     * replaceActionBarFragment.
     */
    ActionBarBaseFragment.ActionBarBaseFragmentListener actionBarFragmentListener = new ActionBarBaseFragment.ActionBarBaseFragmentListener() {

        @Override
        public void onFinishSetup(ActionBarBaseFragment fragment) {
            // Labels can be written only after the bar reports setup done (updateCharges checks
            // isFinishSetup), so everything is refreshed here once it does.
            updateStatusBarValues();
            updateCharges();
            updatePetRechargeStatusOfAllTypes();
        }

        @Override
        public void onClick(PetMeterType petMeterType) {
            // Taps during a greeting or a pet-switch animation are ignored, so no charge is spent
            // while the pet on screen is changing.
            if (mIsPetGreeting || spinePetViewFragment.isIsAnimatingChangePet()) {
                return;
            }
            VibrateManager.getInstance().triggerVibrate();
            onActionClick(petMeterType);
        }
    };

    /**
     * Registered as a field initializer so registration happens before the fragment starts. The
     * granted flag is ignored and the system notification setting is checked again, then pending
     * popups follow either way.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    if (NotificationSettingsHelper.isNotificationEnabled(mContext)) {
                        onNotificationPermissionGranted();
                    } else {
                        onNotificationPermissionDenied();
                    }

                    showPendingPopups();
                }
            });

    /**
     * The base class gets the layout id, and onCreateView inflates the same layout through data
     * binding.
     */
    public MainPetTabFragment() {
        super(R.layout.fragment_main_pet_tab);
    }

    /**
     * True when the greeting view must not be built: the WatchPetActivity host is not animating
     * its UI, the pet is an egg, the multitask greeting cooldown is not over, or the intro
     * animation already played. Requires a non-null pet.
     */
    private boolean cannotSetPetGreetingView() {
        if (getActivity() instanceof WatchPetActivity) {
            if (!((WatchPetActivity) getActivity()).shouldAnimateUI()) {
                return true;
            }
        }

        if (isPetAnEgg(pet)) {
            return true;
        }

        if (!PetGreetingManager.getInstance().canPetGreet(pet.getIdentifier(), PetGreetingManager.PetGreetingSource.MULTITASK)) {
            return true;
        }

        return !shouldAnimateForActivity();
    }

    /**
     * The swap is added to the back stack, and the new bar gets the shared listener before it is
     * committed so its setup callback reaches this fragment.
     */
    private void replaceActionBarFragment(ActionBarBaseFragment newFragment) {
        newFragment.setListener(actionBarFragmentListener);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.activityBarContainer, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Called from onViewCreated after mUser and mIsWidgetStreamlined are set; both are read here.
     * Finds the static child fragments and commits one transaction for the action bar, onboarding
     * and cheat menu.
     */
    private void prepareFragments() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        spinePetViewFragment = (SpinePetViewFragment) childFragmentManager.findFragmentById(R.id.spinePetViewFragment);

        infoBarFragment = (InfoBarFragment) childFragmentManager.findFragmentById(R.id.infoBarFragment);
        // Tapping the info bar opens the egg popup, which onEggIconButtonClick allows only while
        // the pet is an egg.
        infoBarFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEggIconButtonClick();
            }
        });

        // Eggs get the love-only bar, and every other case, including no active pet, gets the
        // regular bar with food, water and play.
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet != null) {
            if (isPetAnEgg(pet)) {
                actionBarFragment = ActionLoveBarFragment.newInstance();
            } else {
                actionBarFragment = ActionBarFragment.newInstance();
            }
        } else {
            actionBarFragment = ActionBarFragment.newInstance();
        }
        actionBarFragment.setListener(actionBarFragmentListener);

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.activityBarContainer, actionBarFragment);
        // Onboarding is handled only in the non-streamlined flow: shown until the user finishes
        // it, otherwise an existing onboarding fragment is removed.
        if (!mIsWidgetStreamlined) {
            if (!mUser.didDisplayOnboarding()) {
                onboardingFragment = OnboardingScreenFragment.newInstance();
                onboardingFragment.setListener(this);
                transaction.replace(R.id.onboardingScreenContainer, onboardingFragment);
                transaction.show(onboardingFragment);
            } else if (onboardingFragment != null) {
                transaction.remove(onboardingFragment);
            }
        }
        // Runs before the commit, so the pet view constraint already matches the ad state when the
        // bar appears.
        updateMenuBarLayout();
        // Cheat menu is attached only in debuggable builds.
        if (AppInfo.debuggable()) {
            CheatMenuFragment cheatMenuFragment = CheatMenuFragment.newInstance();
            cheatMenuFragment.setListener(mCheatMenuListener);
            transaction.replace(R.id.cheatMenuContainer, cheatMenuFragment);
        }
        transaction.commit();
    }

    /**
     * Forces a single line and lets the view shrink its text down to minTextSize.
     */
    private void scaleTextView(KATextView textView, int minTextSize) {
        textView.setLines(1);
        textView.setTextSizeAndAsAutoResizing(minTextSize);
    }

    private void scaleViews() {
        scaleTextView(mBinding.coinsAnimationText, COINS_TEXT_SIZE);
    }

    /**
     * Makes the owned pet at newIndex the displayed one and saves it; the status list is refreshed
     * for that index before it is read to decide the exploring flag.
     */
    private void prepareNextPet(int newIndex) {
        pet = mPetDisplayManager.getOwnedPet().get(newIndex);
        SimpleUser.instance.saveData(getActivity(), pet);

        updateDisplayedPetInformation();

        mPetDisplayManager.refreshPetStatusList(newIndex);
        String status = mPetDisplayManager.getPetStatusList().get(newIndex);
        // Both "exploring" and "explore" count as exploring.
        mIsExploring = status.equals("exploring") || status.equals("explore");
    }

    /**
     * Order: notification launch data first, then local notification rewards, then free charges
     * from push rewards.
     */
    final void checkForRewards() {
        checkPendingNotification();
        checkLocalNotifications();
        checkPushNotifications();
    }

    /**
     * Claims the reward before applying its value, then routes it by key; the minigame key claims
     * it but applies nothing.
     */
    private void checkLocalNotifReward(String notifKey) {
        Reward reward = LocalNotificationRewardManager.getInstance().getReward(notifKey);
        if (reward == null) {
            return;
        }
        LocalNotificationRewardManager.getInstance().claimReward(reward);
        switch (notifKey) {
            case "feedAction":
                didClickHungerNotif(reward.getValue());
                break;
            case "waterAction":
                didClickThirstNotif(reward.getValue());
                break;
            case "playAction":
                didClickFunNotif(reward.getValue());
                break;
            case "selectMinigame":
                didClickMinigameNotif();
                break;
        }
    }

    private void checkLocalNotifications() {
        checkLocalNotifReward("feedAction");
        checkLocalNotifReward("waterAction");
        checkLocalNotifReward("playAction");
        checkLocalNotifReward("selectMinigame");
    }

    /**
     * Launch extras stored by the broadcast receiver; they are cleared before the event is
     * dispatched so the same data is not dispatched twice.
     */
    private void checkPendingNotification() {
        BaseBundle notifData = NotificationBroadcastReceiver.getNotifData();


        if (notifData != null && notifData.size() > 0) {
            NotificationBroadcastReceiver.clearNotifData();
            HashMap<String, Object> data = new HashMap<>();
            data.put("launchExtras", notifData);
            EagerEventDispatcher.dispatch(new ProcessNotificationDataEvent(this, data));
        }
    }

    /**
     * At most one free charge is used per call.
     */
    private void checkFreeCharges() {
        FreeCharge charges;
        if ((charges = RewardManager.getInstance().getRewardFreeBoost()) != null) {
            useFreeCharge(charges);
        }
    }

    /**
     * The charge is marked used first; a type other than the three listed is still marked used but
     * adds no charges.
     */
    private void useFreeCharge(FreeCharge charge) {
        RewardManager.getInstance().useFreeCharge(charge.getChargeType());
        switch (charge.getChargeType()) {
            case "feedCharge":
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, charge.getChargeValue());
                break;
            case "waterCharge":
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, charge.getChargeValue());
                break;
            case "playCharge":
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, charge.getChargeValue());
                break;
        }

        updateCharges();
    }

    private void checkPushNotifications() {
        checkFreeCharges();
    }

    /**
     * petIndex below 0 means the active pet, otherwise the owned pet at that index. mIsPetGreeting
     * is set before the lookup, a successful greeting stamps the pet's greeting time to start its
     * cooldown, and a refused one goes through cancelPetGreeting.
     */
    private void attemptToShowPetGreeting(int petIndex, @NonNull PetGreetingManager.PetGreetingSource source, @Nullable SpinePetViewFragment.SpineAnimationListener spineAnimationListener) {
        if (!isAdded()) {
            return;
        }

        if (spinePetViewFragment == null) {
            return;
        }

        if (mIsPetGreeting) {
            return;
        }
        mIsPetGreeting = true;
        Pet currentPet;
        if (petIndex < 0) {
            currentPet = ActivePetManager.getInstance().getActivePet();
        } else {
            currentPet = mPetDisplayManager.getOwnedPet().get(petIndex);
        }

        if (currentPet == null) {
            return;
        }

        if (!isPetAnEgg(currentPet) && PetGreetingManager.getInstance().canPetGreet(currentPet.getIdentifier(), source)) {
            spinePetViewFragment.setHidePetEffects(false);
            animatePetGreeting(spineAnimationListener);
            PetGreetingManager.getInstance().setPetGreetingTime(currentPet.getIdentifier());
        } else {
            cancelPetGreeting();
        }
    }

    /**
     * Clears the greeting flag and returns when the listener, greeting model or pet view is
     * missing; scrollPetList passes null, so a swipe greeting reaches this early return after the
     * time stamp.
     */
    private void animatePetGreeting(@Nullable SpinePetViewFragment.SpineAnimationListener spineAnimationListener) {
        if (spineAnimationListener == null ||
                mSpinePetGreetingModel == null ||
                spinePetViewFragment == null) {
            mIsPetGreeting = false;
            return;
        }

        // Hides the placeholder pet and its dialog so that only the greeting model is visible
        // while it plays.
        spinePetViewFragment.setDefaultEmoticonAnimation();
        spinePetViewFragment.setPetPlaceholderVisibility(View.INVISIBLE);
        spinePetViewFragment.hidePetDialog();
        spinePetViewFragment.setSpineAnimationListener(spineAnimationListener);
        mSpinePetGreetingModel.setAnimationCallback(new FidgetAnimationListener(this, spineAnimationListener));
    }

    /**
     * Hides and destroys the greeting view, clears the greeting flag and brings the placeholder
     * pet back.
     */
    private void cancelPetGreeting() {
        mBinding.petGreetingView.setVisibility(View.GONE);
        mBinding.petGreetingView.destroy();
        mIsPetGreeting = false;
        if (spinePetViewFragment != null) {
            spinePetViewFragment.setPetPlaceholderVisibility(View.VISIBLE);
        }
    }

    public final void animatePremiumHearts() {
        if (SubscriptionManager.getInstance().hasActiveSubscription()) {
            PremiumHeartAnimationManager.animatePremiumHearts();
        }
    }

    /**
     * Only the three regular meters have recharge text; the love bar is not touched.
     */
    private void hideRechargeText() {
        actionBarFragment.setRechargeVisibility(PetMeterType.PET_METER_TYPE_HUNGER, View.INVISIBLE);
        actionBarFragment.setRechargeVisibility(PetMeterType.PET_METER_TYPE_THIRST, View.INVISIBLE);
        actionBarFragment.setRechargeVisibility(PetMeterType.PET_METER_TYPE_FUN, View.INVISIBLE);
    }

    /**
     * Debug-only rate popup; the drawable id is looked up by name at runtime, and getIdentifier
     * returns 0 when no such image exists.
     */
    private void cheatQueueRateMePopup() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        int imageID = MainPetTabFragment.this.getResources().getIdentifier(pet.getAssetPrefix() + "_playing_small", "drawable", MainPetTabFragment.this.getActivity().getPackageName());
        RateMeDialog rateMeFragment = new RateMeDialog();
        rateMeFragment.setPetImage(imageID);
        mPopupQueuer.get().addPopupToQueue(rateMeFragment);
    }

    private void cheatQueueAccessoriesPopup() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        AccessoryPopupDialog accessoriesPopup = new AccessoryPopupDialog();
        accessoriesPopup.setListener(this);
        mPopupQueuer.get().addPopupToQueue(accessoriesPopup);
    }

    /**
     * A care action done while a level-up was pending stores its status instead of playing it; the
     * popup close handlers call this to play it and start the revert timer.
     */
    private void checkPetDelayedDisplay() {
        if (mPetDisplayManager.getDelayedPetStatus() != null && !mPetDisplayManager.getDelayedPetStatus().isEmpty()) {
            updatePetDisplay(mPetDisplayManager.getDelayedPetStatus());
            startTemporaryActionTimer();
        }
    }

    /**
     * Counts the action, then only the first matching step runs: app-open ad, interstitial,
     * evolution dialog, level-up popup, then trainer level-up popup.
     */
    private void didPetAction() {
        InterstitialManager.getInstance().incrementPetActionCounter();

        if (InterstitialManager.getInstance().shouldShowAOAAfterPetAction()) {
            InterstitialManager.getInstance().resetAdActionCounter();
            showAOAAd(this.screenName());
        } else if (InterstitialManager.getInstance().shouldShowInterstitialAdAfterPetAction()) {
            InterstitialManager.getInstance().resetAdActionCounter();
            showInterstitialAd(this.screenName());
        } else if (shouldShowPetEvolutionDialog()) {
            queuePetEvolutionDialog();
            // The pet may have left the egg stage, so the bar type is checked right after the
            // evolution dialog is queued.
            updateActionBarFragment();
            startPopupQueue();
        } else if (shouldShowLevelUpPopup()) {
            queueLevelUpPopup();
            startPopupQueue();
        } else if (shouldShowTrainerLevelUpPopup()) {
            queueTrainerLevelUpPopup();
            startPopupQueue();
        }
    }

    private void queueEggPopup() {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        // Image name is "rounded_head_" plus the asset prefix, so prefix "cat" looks up
        // "rounded_head_cat".
        String imageID = String.format("rounded_head_%s", pet.getAssetPrefix());
        EggPopupDialog popupFragment = new EggPopupDialog();
        popupFragment.setListener(this);
        popupFragment.setEggImage(ResourceIDHelper.getDrawableResID(imageID));
        popupFragment.setEggPetId(pet.getIdentifier());
        mPopupQueuer.get().addPopupToQueue(popupFragment);
    }

    private void queueSubscriptionExpiredPopup() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        SubscriptionExpiredDialog subscriptionFragment = new SubscriptionExpiredDialog();
        subscriptionFragment.setListener(this);
        mPopupQueuer.get().addPopupToQueue(subscriptionFragment);
    }

    private void queueBPPPopup() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        IAPSuccessDialogAlt basicPetPassFragment = new IAPSuccessDialogAlt();
        basicPetPassFragment.setProductToBPP();
        mPopupQueuer.get().addPopupToQueue(basicPetPassFragment);
    }

    /**
     * Queues only when trainers are enabled and a trainer level-up is pending; the flag is cleared
     * after queuing so the same level-up is not queued twice.
     */
    private void queueTrainerLevelUpPopup() {
        if (!TrainerLevelManager.getInstance().isTrainerEnabled()) {
            return;
        }

        if (!TrainerLevelManager.getInstance().isTrainerLeveledUp()) {
            return;
        }

        if (!isPopupQueuerNotNull()) {
            return;
        }

        TrainerLevelUpDialog trainerLevelUpDialog = new TrainerLevelUpDialog();
        trainerLevelUpDialog.setListener(this);
        this.mPopupQueuer.get().addPopupToQueue(trainerLevelUpDialog);
        AnalyticsManager.getInstance().logTrainerLevelAchieved();
        TrainerLevelManager.getInstance().setTrainerLeveledUp(false);
    }

    private void queuePremiumDailyCoinGiftPopup() {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        String petImageIdentifier = pet.getAssetPrefix() + "_playing_small";
        int imageID = ResourceIDHelper.getDrawableResID(petImageIdentifier);
        // Falls back to the species name when the pet has no given name.
        String petName = (pet.hasGivenName()) ? pet.getGivenName() : pet.getPetName();
        DailyCoinGiftDialog dailyCoinGiftFragment = new DailyCoinGiftDialog();
        dailyCoinGiftFragment.setListener(this);
        dailyCoinGiftFragment.setPetImage(imageID);
        dailyCoinGiftFragment.setPetName(petName);
        mPopupQueuer.get().addPopupToQueue(dailyCoinGiftFragment);
    }

    private void queueMeterFullPopup() {
        // Debug-only entry point that shows the hunger variant.
        queueMeterFullPopup(PetMeterType.PET_METER_TYPE_HUNGER);
    }

    private void queueMeterFullPopup(PetMeterType petMeterType) {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        String petImageIdentifierBase = String.format("%s_normal_small", pet.getAssetPrefix());
        // An egg's full-meter popup is told it is an egg so it can show egg content.
        boolean isEgg = PetEvolutionManager.getInstance().isPetAnEgg(pet);
        int resID = ResourceIDHelper.getDrawableResID(petImageIdentifierBase);
        String petName = (pet.hasGivenName()) ? pet.getGivenName() : pet.getPetName();
        FullMeterDialog popupFragment = new FullMeterDialog();
        popupFragment.setPetMeterType(petMeterType);
        popupFragment.setPetImage(resID);
        popupFragment.setIsPetAnEgg(isEgg);
        popupFragment.setPetName(petName);
        popupFragment.setListener(fullMeterDialogListener);

        mPopupQueuer.get().addPopupToQueue(popupFragment);
    }

    /**
     * Switches to the lifestyle tab through the host listener, plays the generic sound and stops
     * the intro animation.
     */
    private void openLifestyleFromFullMeter() {
        showLifestyleSelectActivity();
        WatchPetSoundManager.getInstance().playGeneric();
        onAnimationStop();
    }

    private void queuePetSupplyPopup() {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        // Shows the charges that are waiting to be collected; onPetSupplyPopupClose adds them to
        // the meters.
        PetSupplyDialog popupFragment = new PetSupplyDialog();
        popupFragment.setListener(this);
        popupFragment.setPetId(pet.getIdentifier());
        popupFragment.setPetName(pet.getGivenName());
        popupFragment.setPetAssetPrefix(pet.getAssetPrefix());
        mPopupQueuer.get().addPopupToQueue(popupFragment);
    }

    /**
     * Callers in this class pass only hunger, thirst or fun, each mapped to a supply name and an
     * emotion suffix.
     */
    private void queueNotEnoughChargePopup(PetMeterType petMeterType) {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        // Remaining recharge time for the meter, shown as the wait before the next charge.
        String timeString = PetActionRechargeManager.instance.getRechargeTimeStringForType(petMeterType);
        int itemNameStringID = -1;
        String emotionSuffix = null;

        switch (petMeterType) {
            case PET_METER_TYPE_HUNGER:
                itemNameStringID = R.string.petSupplyFood;
                emotionSuffix = "_hungry";
                break;
            case PET_METER_TYPE_THIRST:
                itemNameStringID = R.string.petSupplyWater;
                emotionSuffix = "_thirsty";
                break;
            case PET_METER_TYPE_FUN:
                itemNameStringID = R.string.petSupplyPlay;
                emotionSuffix = "_bored";
                break;
        }

        String itemName = StringResourceHelper.getString(itemNameStringID);
        int imageID;
        // An egg uses its evolution-stage asset name; any other pet uses prefix plus emotion, so
        // prefix "cat" for thirst looks up "cat_thirsty".
        if (PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            String petEvolutionPrefix = PetEvolutionManager.getInstance().getPetAssetName(pet);
            imageID = getResources().getIdentifier(petEvolutionPrefix, "drawable", getActivity().getPackageName());
        } else {
            String petEmotion = pet.getAssetPrefix() + emotionSuffix;
            imageID = getResources().getIdentifier(petEmotion, "drawable", getActivity().getPackageName());
        }

        NeedSuppliesDialog suppliesFragment = new NeedSuppliesDialog();
        suppliesFragment.setItemName(itemName);
        suppliesFragment.setTimeLeft(timeString);
        suppliesFragment.setImageID(imageID);
        suppliesFragment.setListener(this);
        mPopupQueuer.get().addPopupToQueue(suppliesFragment);
    }

    /**
     * When the interval condition is met the popup is untyped; otherwise the type comes from the
     * care activity that has waited the required days.
     */
    private void queueLifestylePopup() {
        if (LifestyleManager.getInstance().isIntervalConditionMet()) {
            queueLifestylePopup(PetCareType.UNDEFINED);
        } else {
            PetCareType petCareType = LifestyleManager.getInstance().getPopupTypePastDaysRequired();
            queueLifestylePopup(petCareType);
        }
    }

    private void queueLifestylePopup(PetCareType petCareType) {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        LifestylePopupDialog lifestylePopup = new LifestylePopupDialog();
        lifestylePopup.setListener(this);
        lifestylePopup.setPopupType(petCareType);
        mPopupQueuer.get().addPopupToQueue(lifestylePopup);
    }

    private void queueLifeStyleActivityLostReward() {
        if (isPopupQueuerNotNull()) {
            LifestyleActivityLostRewardDialog lifestyleActivityLostRewardDialog = new LifestyleActivityLostRewardDialog();
            lifestyleActivityLostRewardDialog.setListener(this);
            mPopupQueuer.get().addPopupToQueue(lifestyleActivityLostRewardDialog);
        }
    }

    /**
     * In streamlined mode the reminder is marked closed as soon as it is queued, so the manager
     * does not offer it again on the next pass.
     */
    private void queueWidgetReminderPopup() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        WidgetReminderDialog widgetReminderFragment = new WidgetReminderDialog();
        widgetReminderFragment.setListener(this);
        mPopupQueuer.get().addPopupToQueue(widgetReminderFragment);

        if (mIsWidgetStreamlined) {
            WidgetReminderManager.getInstance().didTapCancelOrCloseOnWidgetPopup();
        }
    }

    /**
     * Clears the queue so the evolution dialog shows alone, sets hasShownEvolutionDialog so it is
     * not queued twice, and stamps the greeting time so no greeting plays right after.
     */
    private void queuePetEvolutionDialog() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        mPopupQueuer.get().clearPopupList();

        hasShownEvolutionDialog = true;
        PetGreetingManager.getInstance().setPetGreetingTime(pet.getIdentifier());

        PetEggEvolutionDialog eggEvolutionDialog = new PetEggEvolutionDialog();
        eggEvolutionDialog.setListener(this);

        // The evolved picture is the stage 3 asset name plus "_normal".
        String evolvedImageName = PetEvolutionManager.getInstance().getPetAssetName(pet, 3) + "_normal";
        eggEvolutionDialog.setEvolvedImage(evolvedImageName);
        eggEvolutionDialog.setPetName(pet.getPetName());
        eggEvolutionDialog.setPetAssetPrefix(pet.getAssetPrefix());

        // The pending evolution request is consumed here; onPetEggEvolutionDialogClose clears it
        // again.
        PetLevelManager.instance.setShouldEvolve(false);

        mPopupQueuer.get().addPopupToQueue(eggEvolutionDialog);
    }

    /**
     * Added only when no other popup is queued. An optional update gets a "no" button and optional
     * text; a required one gets only OK, and the dialog cannot be cancelled.
     */
    public void queueAppUpdate() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        if (!mPopupQueuer.get().isPopupQueueEmpty()) {
            return;
        }

        GenericDialog dialog = new GenericDialog();

        boolean showNegativeButton = (KaAppUpdates.KaAppUpdateType.Optional == GameHandler.sharedInstance().getKaAppUpdates().updateType());
        int messageTextResource = (showNegativeButton) ? R.string.updateOptionalDialogText : R.string.updateRequiredDialogText;

        dialog.setTitleText(R.string.updateDialogTitle);
        dialog.setMessageText(messageTextResource);
        dialog.setPositiveButtonText(R.string.ok);
        if (showNegativeButton) {
            dialog.setNegativeButtonText(R.string.no);
        }

        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                onUpdatePositiveButtonClick();
            }
        });
        dialog.setShouldCancel(false);

        this.mPopupQueuer.get().addPopupToQueue(dialog);
    }

    public void onUpdatePositiveButtonClick() {
        Config config = GameHandler.sharedInstance().getConfig();
        String gameURL = null;

        try {
            gameURL = config.gameConfig.getString("rateUsURL");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        String gameURLDecoded = null;

        try {
            gameURLDecoded = URLDecoder.decode(gameURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String lastPath = StringUtil.getLastPathComponent(gameURLDecoded);
        String market = "market://" + lastPath;

        PlayStoreUtil.launchPlayStore(getActivity(), market, "https://play.google.com/store/apps/details?id=com.alvolor.watchxpetandroid");
    }

    /**
     * Clears the level-up flag, so the popup is queued once, and stops the temporary action timer
     * so the pet holds its pose until onLevelUpPopupClose plays the delayed status.
     */
    private void queueLevelUpPopup() {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        String petImageIdentifierBase = String.format("%s_normal_small", pet.getAssetPrefix());
        int resID = ResourceIDHelper.getDrawableResID(petImageIdentifierBase);
        LevelUpDialogAlt levelUpFragment = new LevelUpDialogAlt();
        levelUpFragment.setListener(this);
        levelUpFragment.setPetImage(resID);
        levelUpFragment.setPetId(pet.getIdentifier());
        // Current experience is passed so the popup can show progress after the level gained.
        levelUpFragment.setPetExperience(pet.getExperience());
        LevelUpPopupManager.sharedInstance().setLeveledUp(false);
        stopTemporaryActionTimer();

        this.mPopupQueuer.get().addPopupToQueue(levelUpFragment);
    }

    private void startPopupQueue() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        mPopupQueuer.get().startQueuedPopup();
    }

    /**
     * Duration comes from "temporaryActionTimeInSeconds" in the game config with a default of 5,
     * giving 5000 ms. Any running timer is cancelled first so only one revert is pending.
     */
    private void startTemporaryActionTimer() {
        int millisDuration = JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "temporaryActionTimeInSeconds", 5) * 1000;
        stopTemporaryActionTimer();
        mTemporaryActionTimer = new CountDownTimer(millisDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // nothing
            }

            @Override
            public void onFinish() {
                // The view may have been destroyed while the timer ran.
                if (spinePetViewFragment == null) {
                    return;
                }
                // Status list is refreshed for all pets (-1), then the display falls back to the
                // pet's current state.
                mPetDisplayManager.refreshPetStatusList(-1);
                updatePetDisplay();
            }
        };
        mTemporaryActionTimer.start();
    }

    private void stopTemporaryActionTimer() {
        if (mTemporaryActionTimer == null) {
            return;
        }
        mTemporaryActionTimer.cancel();
    }

    /**
     * Asks for notifications when they are off and either the user was never asked or the re-ask
     * interval has passed. For example off, asked before and interval not passed gives pending
     * popups; off and never asked gives the prompt.
     */
    private void showNotificationOrPendingPopups() {
        boolean notificationEnabled = NotificationSettingsHelper.isNotificationEnabled(mContext);
        boolean didSetNotifications = mUser != null && mUser.didSetNotifications();
        boolean shouldAskPermissionAfterInterval = NotificationPermissionHelper.shouldAskPermissionAfterInterval(mContext);
        if (!notificationEnabled && (!didSetNotifications || shouldAskPermissionAfterInterval)) {
            showNotificationReminder();
        } else {
            showPendingPopups();
        }
    }

    /**
     * Marking the user as asked stops the prompt from returning until the interval check allows
     * it; pending popups come later, from the permission launcher callback.
     */
    private void showNotificationReminder() {
        mUser.setDidSetNotifications(true);
        showNotificationPermissionRequest();
        startPopupQueue();
    }

    /**
     * Queues every popup whose condition holds, in this order, and starts the queue once at the
     * end. Nothing is queued while onboarding is unfinished or the widget tutorial plays.
     */
    private void showPendingPopups() {
        if (!mUser.didDisplayOnboarding()) {
            return;
        }

        if (mIsWidgetTutorialPlaying) {
            return;
        }

        if (SubscriptionManager.getInstance().shouldShowSubscriptionExpiredPopup()) {
            queueSubscriptionExpiredPopup();
        }

        if (GameHandler.sharedInstance().getKaAppUpdates().shouldShowAppUpdate()) {
            queueAppUpdate();
        }

        if (LifestyleActivityLostRewardManager.sharedInstance().shouldShowLostRewardDialog()) {
            queueLifeStyleActivityLostReward();
        }

        if (PetActionRechargeManager.instance.hasPendingCharges()) {
            queuePetSupplyPopup();
        }

        if (DailyFreeCoinManager.getInstance().canShowDailyCoinGiftPopup()) {
            queuePremiumDailyCoinGiftPopup();
        }

        if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
            queueLevelUpPopup();
        }

        if (TrainerLevelManager.getInstance().isTrainerLeveledUp()) {
            queueTrainerLevelUpPopup();
        }

        // Raised before the can-show checks below, so this visit already counts toward the popup
        // thresholds.
        increaseRateMePopupRetryCount();
        increaseAccessoryPopupRetryCount();
        increaseLifestylePopupRetryCount();

        if (RateMeManager.getInstance().canShowRateMePopup()) {
            queueRateMePopup();
        }

        if (mIsWidgetStreamlined && canShowWidgetReminderPopup()) {
            queueWidgetReminderPopup();
        }

        if (LifestyleManager.getInstance().canShowActivityPopup()) {
            queueLifestylePopup();
        }

        // The accessory popup is skipped for eggs.
        if (pet != null && !isPetAnEgg(pet)) {
            if (AccessoryPopupManager.getInstance().canShowAccessoryPopup()) {
                queueAccessoriesPopup();
            }
        }

        startPopupQueue();
    }

    /**
     * Raised once per fragment instance, with the flag kept across recreation, and not at all once
     * the user has rated.
     */
    private void increaseRateMePopupRetryCount() {
        if (!hasIncreasedRateMeCount && !mUser.hasRated()) {
            hasIncreasedRateMeCount = true;
            mUser.setRateMePopupRetryCount(mUser.getRateMePopupRetryCount() + 1);
        }
    }

    private void increaseAccessoryPopupRetryCount() {
        if (!hasIncreasedAccessoryPopupCount) {
            hasIncreasedAccessoryPopupCount = true;
            mUser.setAccessoryPopupRetryCount(mUser.getAccessoryPopupRetryCount() + 1);
        }
    }

    private void increaseLifestylePopupRetryCount() {
        if (!hasIncreasedLifestylePopupCount) {
            hasIncreasedLifestylePopupCount = true;
            mUser.setLifestylePopupRetryCount(mUser.getLifestylePopupRetryCount() + 1);
        }
    }

    /**
     * Accessories popup only when the accessory config is enabled.
     */
    private void queueAccessoriesPopup() {
        if (PetAccessoryConfig.getInstance().isEnabled()) {
            if (!isPopupQueuerNotNull()) {
                return;
            }

            AccessoryPopupDialog accessoriesPopup = new AccessoryPopupDialog();
            accessoriesPopup.setListener(this);
            mPopupQueuer.get().addPopupToQueue(accessoriesPopup);
        }
    }

    private void queueRateMePopup() {
        if (pet == null) {
            return;
        }
        if (!isPopupQueuerNotNull()) {
            return;
        }

        String imageID = pet.getAssetPrefix() + "_playing_small";
        int iconID = ResourceIDHelper.getDrawableResID(imageID);
        RateMeDialog rateMeFragment = new RateMeDialog();
        rateMeFragment.setPetImage(iconID);

        mPopupQueuer.get().addPopupToQueue(rateMeFragment);
    }

    /**
     * False during onboarding or once the user has a widget; otherwise the reminder manager
     * decides.
     */
    private boolean canShowWidgetReminderPopup() {
        if (!mUser.didDisplayOnboarding()) {
            return false;
        }

        if (checkHasWidget()) {
            return false;
        }

        return WidgetReminderManager.getInstance().shouldShowWidgetPopup();
    }

    /**
     * A placed widget or any widget open counts as having a widget and is reported to the reminder
     * manager as the user having acted on it; a null context counts as none.
     */
    private boolean checkHasWidget() {
        if (mContext == null) {
            return false;
        }
        if (WidgetCountHelper.getNumberOfWidgets(mContext) > 0 || mUser.getWidgetOpenCount() > 0) {
            WidgetReminderManager.getInstance().didTapShowMe();
            return true;
        }
        return false;
    }

    /**
     * Used-memory figure attached to each pet action analytics event.
     */
    private int getRamUsedInMegabytes() {
        return (int) (RuntimeMemoryHelper.getUsedMB());
    }

    /**
     * Width of the whole display from system metrics, not of this fragment's window.
     */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Marks onboarding as done, updates the background and fades out the onboarding fragment when
     * one was added.
     */
    public void hideOnboardingScreen() {
        mUser.setDidDisplayOnboarding(true);
        updateBackgroundImage();

        if (onboardingFragment != null) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            transaction.remove(onboardingFragment);
            transaction.commit();
        }
    }

    /**
     * Per-species scale for the greeting model, keyed by pet identifier; for example "9" gives
     * 0.25 and any unlisted identifier gives 0.46.
     */
    private float getScaleForPetGreetingView(@NonNull String petID) {
        float scalingFactor;

        switch (petID) {
            case "1":
                scalingFactor = 0.3F;
                break;
            case "3":
            case "4":
            case "5":
                scalingFactor = 0.33F;
                break;
            case "2":
            case "6":
            case "7":
                scalingFactor = 0.38F;
                break;
            case "9":
                scalingFactor = 0.25F;
                break;
            default:
                scalingFactor = 0.46F;
                break;
        }
        return scalingFactor;
    }

    /**
     * Builds the greeting model for the current pet, or cancels any greeting when
     * cannotSetPetGreetingView says no.
     */
    private void setPetGreetingView() {
        if (pet == null) {
            return;
        }
        if (cannotSetPetGreetingView()) {
            cancelPetGreeting();
            return;
        }

        mBinding.petGreetingView.bringToFront();
        float scalingFactor = getScaleForPetGreetingView(pet.getIdentifier());

        // Model box is half the screen width and 115% of its height; with ads the height shrinks
        // to 89.5%, so 1000 becomes 1150 and then 1029 after the int cast of the compound
        // assignment.
        int spineModelWidth = ResolutionHelper.getWidth() / 2;
        int spineModelHeight = ResolutionHelper.getHeight() + (int) (ResolutionHelper.getHeight() * 0.15);

        if (AdAvailabilityHelper.isAdsEnabled()) {
            spineModelHeight *= 0.895F;
        }

        mSpinePetGreetingModel = SpineModelInitializationHelper.getModelWithAspectRatio(pet.getAssetPrefix(), "default", "fidget", spineModelWidth, spineModelHeight, scalingFactor);
        // Negative x scale mirrors the greeting model horizontally.
        mBinding.petGreetingView.setScaleX(-1.0f);
        mBinding.petGreetingView.setSpineModel(mSpinePetGreetingModel);
        mBinding.petGreetingView.setEnabled(false);
    }

    /**
     * With ads enabled the pet view's bottom is pinned to the menu bar top; without ads it extends
     * to the banner's top guideline.
     */
    private void updateMenuBarLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.mainPetFragmentLayout);

        if (AdAvailabilityHelper.isAdsEnabled()) {
            constraintSet.connect(R.id.spinePetViewFragment, ConstraintSet.BOTTOM, R.id.menuBarTop, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(mBinding.mainPetFragmentLayout);
        } else {
            constraintSet.connect(R.id.spinePetViewFragment, ConstraintSet.BOTTOM, R.id.adsBannerViewFragmentTopGuideline, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(mBinding.mainPetFragmentLayout);
        }
    }

    /**
     * Stored weakly; the queuer is also handed this fragment's child FragmentManager on every
     * resume.
     */
    public void setPopupQueuer(PopupQueuer popupQueuer) {
        this.mPopupQueuer = new WeakReference<>(popupQueuer);
    }

    public void setMainPetTabListener(MainPetTabListener listener) {
        this.mMainPetTabListener = new WeakReference<>(listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for intents, notification checks and the swipe listener.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashlyticsHelper.log("onCreate - " + this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_pet_tab, container, false);

        CrashlyticsHelper.log("onCreateView" + this);

        ((BaseActivity) requireActivity()).setBaseActivityListener(mBaseActivityListener);
        ((BaseActivity) requireActivity()).setAdsListener(mAdsListener);
        ((BaseActivity) requireActivity()).setActivityStateListener(mActivityStateListener);

        // While onboarding is visible back does nothing; in streamlined mode it asks to quit.
        // Being enabled, this callback takes the back press away from the activity in both cases.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (onboardingFragment != null && onboardingFragment.isVisible()) {
                    return;
                }

                if (mIsWidgetStreamlined) {
                    showQuitAlert();
                }
            }
        };

        // Bound to the view lifecycle so the callback is removed when the view is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CrashlyticsHelper.log("onCreateView" + this);

        // mUser and mIsWidgetStreamlined are set before prepareFragments, which reads both.
        currentState = PetState.PET_STATE_UNDEFINED;
        mUser = GameHandler.sharedInstance().getUser();

        GameHandler.sharedInstance().checkRedeem();

        scaleViews();
        mIsWidgetStreamlined = FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined");
        prepareFragments();

        // The one-shot flags are restored after the fragments exist, so a recreated screen keeps
        // its counters raised once.
        if (savedInstanceState != null) {
            hasIncreasedRateMeCount = savedInstanceState.getBoolean(HAS_INCREASED_RATE_ME_COUNT);
            hasIncreasedAccessoryPopupCount = savedInstanceState.getBoolean(HAS_INCREASED_ACCESSORY_POPUP_COUNT);
            hasIncreasedLifestylePopupCount = savedInstanceState.getBoolean(HAS_INCREASED_LIFESTYLE_POPUP_COUNT);
            hasShownEvolutionDialog = savedInstanceState.getBoolean(HAS_SHOWN_EVOLUTION_DIALOG);
            hasPlayedAnimation = savedInstanceState.getBoolean(HAS_PLAYED_ANIMATION);
        }

        mCoinCollectAnimationManager = new CoinCollectAnimationManager();
        mCoinCollectAnimationManager.setParentWeakReference(new WeakReference<>(mBinding.mainPetFragmentLayout));
        mCoinCollectAnimationManager.setCoinsAnimationLayoutWeakReference(new WeakReference<>(mBinding.coinsAnimationLayout));
        mCoinCollectAnimationManager.setCoinPlaceHolderViewWeakReference(new WeakReference<>(mBinding.coinPlaceHolder));
        mCoinCollectAnimationManager.setCoinAnimationViewWeakReference(new WeakReference<>(mBinding.coinAnimationView));
        mCoinCollectAnimationManager.setCoinsAnimationTextViewWeakReference(new WeakReference<>(mBinding.coinsAnimationText));

        mPetDisplayManager = PetDisplayManager.getInstance();
        // Seeds the day/night cache that hasChangedDayTime compares against.
        mIsDayTime = DayTimeHelper.isCurrentTimeDayTime();

        // Registered only here; removeListeners drops them on focus loss and in onDestroy.
        EagerEventDispatcher.addListener(R.string.event_level_information_updated, mLevelInformationUpdatedEvent);
        EagerEventDispatcher.addListener(R.string.event_experience_information_updated, mExperienceInformationUpdatedEvent);
        EagerEventDispatcher.addListener(R.string.event_timer_tick, mTimerTickEventListener);
        EagerEventDispatcher.addListener(R.string.event_rewards_updated, mRewardsUpdatedEventListener);
        EagerEventDispatcher.addListener(R.string.event_redeem_credits_success, mRedeemSuccessEvent);
        EagerEventDispatcher.addListener(R.string.event_xp_gained, mXPGainedEventListener);
        EagerEventDispatcher.addListener(R.string.event_premium_heart_gained, mPremiumHeartGainedEventListener);
        EagerEventDispatcher.addListener(R.string.event_action_recharged, mActionRechargedEventListener);
        EagerEventDispatcher.addListener(R.string.event_trainer_level_information_updated, mTrainerLeveledUpEventListener);
        EagerEventDispatcher.addListener(R.string.event_trainer_experience_information_updated, mTrainerExperienceEventListener);

        mBinding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsButtonClick();
            }
        });

        // Runs once after the first layout: the listener removes itself, then petting is set up
        // with views that now have their sizes.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PettingManagerSpine.setup(spinePetViewFragment, mBinding.pettingImageView, mBinding.petSwipeTouchArea, getActivity());
                PettingManagerSpine.setListener(MainPetTabFragment.this);
            }
        });
        Log.e("UDID", Udid.getAndroidId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Same handling as the base activity listener's result callback, for results delivered to
        // this fragment directly.
        mEnabledButtons = true;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PET_SHOP_REQUEST_CODE && data != null) {
            hasShownEvolutionDialog = data.getBooleanExtra("shouldResetHasShownEvolution", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_INCREASED_RATE_ME_COUNT, hasIncreasedRateMeCount);
        outState.putBoolean(HAS_INCREASED_ACCESSORY_POPUP_COUNT, hasIncreasedAccessoryPopupCount);
        outState.putBoolean(HAS_INCREASED_LIFESTYLE_POPUP_COUNT, hasIncreasedLifestylePopupCount);
        outState.putBoolean(HAS_SHOWN_EVOLUTION_DIALOG, hasShownEvolutionDialog);
        outState.putBoolean(HAS_PLAYED_ANIMATION, hasPlayedAnimation);
    }

    /**
     * Losing focus removes the event listeners, and they are added again only in onViewCreated.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {
        super.onFocusChanged(hasFocus);
        if (!hasFocus) {
            removeListeners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CrashlyticsHelper.log("onDestroy - " + this);
        removeListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CrashlyticsHelper.log("onDestroyView" + this);

        // Petting and the revert timer are stopped, and the pet view reference is cleared so later
        // callbacks return early.
        PettingManagerSpine.cancelAnimation();
        stopTemporaryActionTimer();
        if (spinePetViewFragment != null) {
            spinePetViewFragment.destroySpineView();
            spinePetViewFragment = null;
        }
    }

    /**
     * Saves the pet, then tears down the XP text, greeting, pet model and hearts; onResume
     * rebuilds the pet view through setPet.
     */
    @Override
    public void onPause() {
        super.onPause();
        CrashlyticsHelper.log("onPause - " + this);

        if (pet != null) {
            SimpleUser.instance.saveData(getActivity(), pet);
        }

        cancelXPAnimation();

        if (spinePetViewFragment != null) {
            spinePetViewFragment.setCanPlayAnimation(false);
        }

        cancelPetGreeting();
        destroySpinePetViewFragment();
        destroySpineHeartsView();
    }

    /**
     * Destroys the Spine view but keeps the fragment reference, unlike onDestroyView.
     */
    private void destroySpinePetViewFragment() {
        if (spinePetViewFragment == null) {
            return;
        }
        spinePetViewFragment.setPetPlaceholderVisibility(View.INVISIBLE);
        spinePetViewFragment.destroySpineView();
    }

    private void destroySpineHeartsView() {
        mBinding.heartsSpineView.setVisibility(View.GONE);
        mBinding.heartsSpineView.destroy();
    }

    /**
     * The queuer gets this fragment's child manager each time, setPet runs with isResuming true so
     * level-up values survive, and popups already on screen are dismissed before new ones are
     * chosen.
     */
    @Override
    public void onResume() {
        super.onResume();

        CrashlyticsHelper.log("onResume - " + this);
        if (isPopupQueuerNotNull()) {
            mPopupQueuer.get().setFragmentManager(getChildFragmentManager());
        }
        mEnabledButtons = true;
        ActivePetManager.getInstance().setListener(this);
        setPet(ActivePetManager.getInstance().getActivePet(), true);
        cancelXPAnimation();
        refreshPetList();
        updateMenuBarLayout();
        updateBackgroundImage();
        checkForRewards();

        if (isPopupQueuerNotNull()) {
            if (!mPopupQueuer.get().isPopupQueueEmpty()) {
                mPopupQueuer.get().dismissAllPopupsShownInActivity(screenName());
            }
        }

        // Evolution comes first. A pet that can greet gets popups here only when the
        // WatchPetActivity host will not animate; otherwise playAnimation's greeting shows them
        // when it ends. Other cases show them now.
        if (shouldShowPetEvolutionDialog()) {
            queuePetEvolutionDialog();
            startPopupQueue();
        } else if (!PetEvolutionManager.getInstance().isPetAnEgg(pet) && PetGreetingManager.getInstance().canPetGreet(PetGreetingManager.PetGreetingSource.MULTITASK)) {
            if (getActivity() instanceof WatchPetActivity) {
                if (!((WatchPetActivity) getActivity()).shouldAnimateUI()) {
                    showNotificationOrPendingPopups();
                }
            }
        } else {
            showNotificationOrPendingPopups();
        }

        mIsWidgetTutorialPlaying = false;
        // Index -1 points petting at the active pet again.
        PettingManagerSpine.setPetIndex(-1);
        updateActionBarFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        CrashlyticsHelper.log("onStop - " + this);
    }

    /**
     * With no owned pets and no subscription, the expired popup is queued but not started.
     * Otherwise the selected index is set from the active pet, and pet effects are hidden when a
     * greeting may play.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void refreshPetList() {
        mPetDisplayManager.refreshPetList();

        Pet currentActivePet = ActivePetManager.getInstance().getActivePet();
        if (currentActivePet == null) {
            return;
        }
        if (mPetDisplayManager.getOwnedPet() == null || mPetDisplayManager.getOwnedPet().isEmpty()) {
            if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
                queueSubscriptionExpiredPopup();
            }
        } else {
            mPetDisplayManager.refreshPetStatusList(-1);
            petSelectedIndex = mPetDisplayManager.getActivePetIndex(currentActivePet);
        }

        boolean shouldShowFidget = !PetEvolutionManager.getInstance().isPetAnEgg(currentActivePet) && (PetGreetingManager.getInstance().canPetGreet(currentActivePet.getIdentifier(), PetGreetingManager.PetGreetingSource.MULTITASK) || PetGreetingManager.getInstance().canPetGreet(currentActivePet.getIdentifier(), PetGreetingManager.PetGreetingSource.APP_LAUNCH));

        if (isAdded() && spinePetViewFragment != null) {
            spinePetViewFragment.setHidePetEffects(shouldShowFidget);
        }

        // For Pet Switching
        mBinding.petSwipeTouchArea.setOnTouchListener(new OnSwipeTouchListener(mContext) {
            // A right swipe calls scrollPetList(false), which steps to the previous pet; a left
            // swipe steps to the next.
            @Override
            public void onSwipeRight() {
                MainPetTabFragment.this.scrollPetList(false);
            }

            @Override
            public void onSwipeLeft() {
                MainPetTabFragment.this.scrollPetList(true);
            }

            // Petting gestures are handled only when no greeting or switch is running; swipe
            // detection in the base class sees every event.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mIsPetGreeting || spinePetViewFragment.isIsAnimatingChangePet()) {
                    return super.onTouch(view, event);
                }
                PettingManagerSpine.handlePettingGesture(event);
                return super.onTouch(view, event);
            }
        });

        updatePetDisplay();
    }

    /**
     * Wraps around the owned list: with 3 pets, index 2 goes forward to 0 and index 0 goes back to
     * 2. Nothing happens with one pet, during a greeting or mid-switch.
     */
    private void scrollPetList(boolean swipeRight) {
        if (!isAdded()) {
            return;
        }
        if (spinePetViewFragment == null) {
            return;
        }
        if (mIsPetGreeting || spinePetViewFragment.isIsAnimatingChangePet()) {
            return;
        }

        if (mPetDisplayManager.getOwnedPetCount() <= 1) {
            // don't do animations if there's only 1 pet
            return;
        }

        // Marked as animating before any state changes, so taps and swipes are blocked for the
        // rest of this switch.
        spinePetViewFragment.setIsAnimatingChangePet(true);
        int id_next_pet;
        if (swipeRight) {
            id_next_pet = petSelectedIndex + 1;
            if (id_next_pet >= mPetDisplayManager.getOwnedPetCount()) { //Wrap back to 0
                id_next_pet = 0;
            }
        } else {
            id_next_pet = petSelectedIndex - 1;
            if (id_next_pet < 0) {
                id_next_pet = mPetDisplayManager.getOwnedPetCount() - 1;
            }
        }
        // The new pet is shown first, then the bar type and background are matched to it.
        prepareNextPet(id_next_pet);
        updateActionBarFragment();
        updateBackgroundImage();

        // Fidget stuff
        cancelPetGreeting();

        //Petting stuff
        PettingManagerSpine.cancelAnimation();
        PettingManagerSpine.setPetIndex(id_next_pet);

        // No listener is passed here, so animatePetGreeting returns early after the greeting time
        // is stamped.
        attemptToShowPetGreeting(id_next_pet, PetGreetingManager.PetGreetingSource.PET_SWITCH, null);
        String animationState = (isPetAnEgg(pet)) ? "crate" : "idle";

        // Makes the new pet active before the slide animation starts.
        didSelectPetItemIndex(id_next_pet);
        spinePetViewFragment.animateChangePet(swipeRight, pet, "default", animationState);
    }

    /**
     * Selecting the current index does nothing. An out-of-range index is still stored but
     * activates and displays nothing.
     */
    public void didSelectPetItemIndex(int petIndex) {
        if (petSelectedIndex == petIndex) {
            return;
        }

        petSelectedIndex = petIndex;
        if (petIndex >= 0 && petIndex < mPetDisplayManager.getOwnedPetCount()) {
            logPetChange(mPetDisplayManager.getOwnedPet().get(petIndex), petIndex);
            GameHandler.sharedInstance().setPetAsActivePet(mPetDisplayManager.getOwnedPet().get(petIndex));
            updatePetDisplay(mPetDisplayManager.getPetStatusList().get(petSelectedIndex));
            updateDisplayedPetInformation();
        }
    }

    /**
     * Logs only when the pet differs from the active one, so it must run before setPetAsActivePet.
     */
    private void logPetChange(Pet changedPet, int petIndex) {
        if (!changedPet.equals(ActivePetManager.getInstance().getActivePet())) {
            AnalyticsManager.getInstance().petChanged(changedPet.getIdentifier(), changedPet.getLevel(), false, Integer.toString(petIndex));
        }
    }

    public void setPet(Pet pet) {
        setPet(pet, false);
    }

    /**
     * Ignores null. The Spine view is set before the greeting view and the info refresh. A fresh
     * selection resets level-up values, while a resume keeps them so a pending popup survives.
     */
    public void setPet(Pet pet, boolean isResuming) {
        if (pet == null) {
            return;
        }
        this.pet = pet;

        setSpinePetViewFragment(pet);
        setPetGreetingView();
        updateDisplayedPetInformation();

        PetLevelManager.instance.setActivePet(pet);
        if (!isResuming) {
            LevelUpPopupManager.sharedInstance().resetValues();
        }
        currentState = PetState.PET_STATE_UNDEFINED;

        SimpleUser.instance.saveData(getActivity(), pet);
        updatePetBG();

        // Debug builds remember the name and gender for the cheat pet switch.
        if (AppInfo.debuggable()) {
            setPreviousPetGivenName(pet.getGivenName());
            setPreviousPetGender(pet.getPetGender());
        }
    }

    /**
     * Species "8" shows an extra water background layer; every other species hides it.
     */
    private void updatePetBG() {
        if (pet.getIdentifier().equals("8")) {
            mBinding.waterBG.setVisibility(View.VISIBLE);
        } else {
            mBinding.waterBG.setVisibility(View.GONE);
        }
    }

    public final void updateDisplayedPetInformation() {
        if (pet == null) {
            return;
        }
        updatePetBG();
        updateToolbarValues();
        updateStatusBarValues();
        updateCharges();
        updatePetRechargeStatusOfAllTypes();
    }

    /**
     * Replaces the bar when its type no longer fits the pet: love bar for eggs, regular bar
     * otherwise. The new bar's setup callback refreshes its labels.
     */
    private void updateActionBarFragment() {
        if (actionBarFragment == null) {
            return;
        }
        if (isPetAnEgg(pet)) {
            if (!(actionBarFragment instanceof ActionLoveBarFragment)) {
                actionBarFragment = ActionLoveBarFragment.newInstance();

                replaceActionBarFragment(actionBarFragment);
            }
        } else {
            if (!(actionBarFragment instanceof ActionBarFragment)) {
                actionBarFragment = ActionBarFragment.newInstance();

                replaceActionBarFragment(actionBarFragment);
            }
        }
    }

    private void applyPetDisplayAndBackground() {
        updateDisplayedPetInformation();
        updateBackgroundImage();
    }

    /**
     * Countdown text is written only while the host is not paused, stopped or destroyed and the
     * regular bar is showing.
     */
    private void applyRechargeTextIfActive() {
        if (mActivityState != WatchPetActivity.ActivityState.STATE_PAUSED
                && mActivityState != WatchPetActivity.ActivityState.STATE_STOPPED
                && mActivityState != WatchPetActivity.ActivityState.STATE_DESTROYED
                && actionBarFragment instanceof ActionBarFragment) {
            updateRechargeText();
        }
    }

    private void applyChargesAndRecharge() {
        updateCharges();
        updatePetRechargeStatusOfAllTypes();
    }

    /**
     * Streamlined mode records the widget popup as closed; otherwise onboarding is hidden first.
     * The video then opens through the shared launcher.
     */
    private void showWidgetVideo() {
        if (mIsWidgetStreamlined) {
            WidgetReminderManager.getInstance().didTapCancelOrCloseOnWidgetPopup();
        } else {
            hideOnboardingScreen();
        }

        Intent intent = new Intent(mContext, WidgetVideoActivity.class);
        startActivityForResultAfterAdditionalCodes(intent, WIDGETVIDEO_REQUEST_CODE);
    }

    @Override
    public void onPettingStart() {
        if (spinePetViewFragment != null) {
            spinePetViewFragment.hidePetDialog();
        }
    }

    @Override
    public void onPettingEnd() {
        // Coins earned by petting are animated once the gesture ends.
        if (User.instance.getPendingCoins() > 0) {
            animateCoinFragment();
        }
    }

    /**
     * A successful petting can level the pet, so an evolution dialog or level-up popup may be
     * queued, and the queue is started in either case.
     */
    @Override
    public void onPettingSuccess() {
        AnalyticsManager.getInstance().logPetActionEvent("Petting", getRamUsedInMegabytes());

        if (shouldShowPetEvolutionDialog()) {
            queuePetEvolutionDialog();
            updateActionBarFragment();
        } else if (shouldShowLevelUpPopup()) {
            queueLevelUpPopup();
        }
        startPopupQueue();
    }

    @Override
    public void playSpineHeartsAnimation() {
        setSpineHeartsModel();
        showSpineHearts();
    }

    /**
     * Hides the hearts first. When the view already has a producer thread the existing model is
     * reused; otherwise a new one is built at 0.14 scale.
     */
    private void setSpineHeartsModel() {
        hideSpineHearts();
        if (mBinding.heartsSpineView.getProducerThread() != null) {
            return;
        }
        mSpineHeartsModel = SpineModelInitializationHelper.getModelWithAspectRatio("petting_hearts", "default", "petting_hearts", 0.14f);
        mBinding.heartsSpineView.setSpineModel(mSpineHeartsModel);
    }

    /**
     * Expects spinePetViewFragment to be non-null; eggs use the "crate" state and other pets
     * "idle".
     */
    private void setSpinePetViewFragment(Pet pet) {
        String animationState = (isPetAnEgg(pet)) ? "crate" : "idle";
        spinePetViewFragment.setPet(pet, "default", animationState);
        spinePetViewFragment.setPetPlaceholderVisibility(View.VISIBLE);
    }

    /**
     * Places the hearts at a random x between a quarter and three quarters of the width: width
     * 1080 gives 270 to 810 inclusive. An odd x mirrors the hearts.
     */
    private void showSpineHearts() {
        if (spinePetViewFragment == null) {
            return;
        }
        if (spinePetViewFragment.isIsAnimatingChangePet()) {
            return;
        }

        Random random = new Random();
        int minXValue = ResolutionHelper.getWidth() / 4;
        int maxXValue = ResolutionHelper.getWidth() - minXValue;
        int randomX = random.nextInt((maxXValue - minXValue) + 1) + minXValue;
        mSpineHeartsModel.setX(randomX);
        mSpineHeartsModel.setAnimation("petting_hearts");
        int direction = 1;

        if (randomX % 2 != 0) {
            direction = -1;
        }
        mBinding.heartsSpineView.setScaleX(direction);
        mBinding.heartsSpineView.setVisibility(View.VISIBLE);
        mBinding.heartsSpineView.bringToFront();
    }

    @Override
    public void cancelSpineHeartsAnimation() {
        hideSpineHearts();
        destroySpineHeartsView();
    }

    /**
     * Posted to the UI thread because petting callbacks may come from another thread.
     */
    private void hideSpineHearts() {
        runOnUiThread(() -> mBinding.heartsSpineView.setVisibility(View.GONE));
    }

    /**
     * Runs only while attached and with the host started or resumed; the pet is redrawn only when
     * a care meter dropped, while the bars update every time.
     */
    @Override
    public void onPetDecreaseMeter(Pet pet, List<PetMeterType> meters) {
        if (!isAdded()) {
            return;
        }

        if (mActivityState != WatchPetActivity.ActivityState.STATE_STARTED && mActivityState != WatchPetActivity.ActivityState.STATE_RESUMED) {
            return;
        }

        updateStatusBarValues();
        if (meters.contains(PetMeterType.PET_METER_TYPE_THIRST) || meters.contains(PetMeterType.PET_METER_TYPE_FUN) || meters.contains(PetMeterType.PET_METER_TYPE_HUNGER)) {
            updatePetDisplay();
        }
    }

    @Override
    public void onPetDecreaseMeter(Pet pet) {
        if (!isAdded()) {
            return;
        }

        if (mActivityState != WatchPetActivity.ActivityState.STATE_STARTED && mActivityState != WatchPetActivity.ActivityState.STATE_RESUMED) {
            return;
        }
        updateStatusBarValues();
        updatePetDisplay();
    }

    //-----------------------------------------------------------------------------------------------------------
    //--------------------------BUTTON CLICKS--------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------------
    public void onPremiumHeartIconClick() {
        if (mIsWidgetStreamlined || !onboardingFragment.isVisible()) {
            if (isPopupQueuerNotNull()) {
                PremiumHeartGuideDialog premiumHeartGuideFragment = new PremiumHeartGuideDialog();

                mPopupQueuer.get().addPopupToQueue(premiumHeartGuideFragment);
                mPopupQueuer.get().startQueuedPopup();
                WatchPetSoundManager.getInstance().playGeneric();
            }
        }
        onAnimationStop();
    }

    /**
     * Debounced by mEnabledButtons; opens the coin tab of the shop through the host listener.
     */
    @Override
    public void onSupplyButtonPress() {
        if (!mEnabledButtons) {
            return;
        }
        mEnabledButtons = false;
        if (mIsWidgetStreamlined || onboardingFragment == null || !onboardingFragment.isVisible()) {
            showPetShopActivity(ShopFragment.COIN_SHOP_TYPE);
        }
        onAnimationStop();
    }

    /**
     * The press is debounced, and the analytics event is logged even when onboarding blocks the
     * settings screen.
     */
    public void onSettingsButtonClick() {
        if (!mEnabledButtons) {
            return;
        }
        mEnabledButtons = false;
        if (mIsWidgetStreamlined || onboardingFragment == null || !onboardingFragment.isVisible()) {
            showSettingActivity();
            WatchPetSoundManager.getInstance().playGeneric();
        }
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("mainScreen", "SettingsScreen");
        onAnimationStop();
    }

    /**
     * Water, feed, play and love follow the same steps: check charges, refuse a full meter, spend
     * a charge, add experience, fill the meter, animate or delay the animation, then run the
     * post-action checks.
     */
    public void onWaterIconClick() {
        if (PetActionChargeManager.getInstance().hasChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST)) {
            onAnimationStop();
            if (pet == null) {
                return;
            }
            // The meter value is truncated before the compare: thirst 95.7 becomes 95, and with an
            // action maximum of 95 the full popup shows and no charge is spent.
            if ((int) pet.getThirstValue() >= PetStatusConfigManager.instance.getThirstStatusModel().actionMaxValue) {
                queueMeterFullPopup(PetMeterType.PET_METER_TYPE_THIRST);
                startPopupQueue();
                return;
            }
            // The charge is spent and saved before any experience is granted.
            PetActionChargeManager.getInstance().decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_THIRST);
            PetActionChargeManager.getInstance().updateActionChargeData();

            // Snapshot of the pet before the experience is added, so a level-up popup can compare
            // before and after.
            PetLevelManager.instance.setOldPetDataForLevelUpPopup();
            PetLevelManager.instance.addExperienceByAction();
            ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_THIRST);
            updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_THIRST);

            RateMeManager.getInstance().increasePetActionCount();

            // With a level-up pending, the drink animation waits as the delayed status until the
            // popup closes; otherwise it plays now and the revert timer starts.
            if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
                mPetDisplayManager.setDelayedPetStatus("drink");
            } else {
                updatePetDisplay("drink");
                startTemporaryActionTimer();
            }

            updateDisplayedPetInformation();
            AnalyticsManager.getInstance().logPetActionEvent("Water", getRamUsedInMegabytes());
            // Runs last so ads or popups see the updated meters and labels.
            didPetAction();
        } else {
            // No charge left: explain the wait instead of acting.
            queueNotEnoughChargePopup(PetMeterType.PET_METER_TYPE_THIRST);
            startPopupQueue();
        }
    }

    public void onFeedIconClick() {
        if (PetActionChargeManager.getInstance().hasChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER)) {
            onAnimationStop();
            if (pet == null) {
                return;
            }
            if ((int) pet.getHungerValue() >= PetStatusConfigManager.instance.getHungerStatusModel().actionMaxValue) {
                queueMeterFullPopup(PetMeterType.PET_METER_TYPE_HUNGER);
                startPopupQueue();
                return;
            }

            PetActionChargeManager.getInstance().decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_HUNGER);
            PetActionChargeManager.getInstance().updateActionChargeData();

            PetLevelManager.instance.setOldPetDataForLevelUpPopup();
            PetLevelManager.instance.addExperienceByAction();
            ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_HUNGER);
            updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_HUNGER);

            RateMeManager.getInstance().increasePetActionCount();

            if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
                mPetDisplayManager.setDelayedPetStatus("eat");
            } else {
                updatePetDisplay("eat");
                startTemporaryActionTimer();
            }

            updateDisplayedPetInformation();
            AnalyticsManager.getInstance().logPetActionEvent("Feed", getRamUsedInMegabytes());
            didPetAction();

        } else {
            queueNotEnoughChargePopup(PetMeterType.PET_METER_TYPE_HUNGER);
            startPopupQueue();
        }
    }

    public void onPlayIconClick() {
        if (PetActionChargeManager.getInstance().hasChargesForMeter(PetMeterType.PET_METER_TYPE_FUN)) {
            onAnimationStop();
            if (pet == null) {
                return;
            }
            if ((int) pet.getFunValue() >= PetStatusConfigManager.instance.getFunStatusModel().actionMaxValue) {
                queueMeterFullPopup(PetMeterType.PET_METER_TYPE_FUN);
                startPopupQueue();
                return;
            }

            PetActionChargeManager.getInstance().decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_FUN);
            PetActionChargeManager.getInstance().updateActionChargeData();

            PetLevelManager.instance.setOldPetDataForLevelUpPopup();
            PetLevelManager.instance.addExperienceByAction();
            ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_FUN);
            updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_FUN);

            RateMeManager.getInstance().increasePetActionCount();

            if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
                mPetDisplayManager.setDelayedPetStatus("play");
            } else {
                updatePetDisplay("play");
                startTemporaryActionTimer();
            }

            updateDisplayedPetInformation();
            AnalyticsManager.getInstance().logPetActionEvent("Play", getRamUsedInMegabytes());
            didPetAction();
        } else {
            queueNotEnoughChargePopup(PetMeterType.PET_METER_TYPE_FUN);
            startPopupQueue();
        }
    }

    /**
     * Unlike the other actions, having no love charge does nothing at all.
     */
    public void onLoveIconClick() {
        if (PetActionChargeManager.getInstance().hasChargesForMeter(PetMeterType.PET_METER_TYPE_LOVE)) {
            onAnimationStop();
            if (pet == null) {
                return;
            }
            if ((int) pet.getLoveValue() >= PetStatusConfigManager.instance.getLoveStatusModel().actionMaxValue) {
                queueMeterFullPopup(PetMeterType.PET_METER_TYPE_LOVE);
                startPopupQueue();
                return;
            }
            PetActionChargeManager.getInstance().decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_LOVE);
            PetActionChargeManager.getInstance().updateActionChargeData();

            PetLevelManager.instance.setOldPetDataForLevelUpPopup();
            PetLevelManager.instance.addExperienceByAction();
            ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_LOVE);
            updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_LOVE);
            RateMeManager.getInstance().increasePetActionCount();

            // With a level-up pending, "play" is stored as the delayed status even though the
            // immediate display would be a random activity.
            if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
                mPetDisplayManager.setDelayedPetStatus("play");
            } else {
                updatePetDisplay(PetUtilities.getRandomActivity());
                startTemporaryActionTimer();
            }

            updateDisplayedPetInformation();
            AnalyticsManager.getInstance().logPetActionEvent("Love", getRamUsedInMegabytes());
            didPetAction();

            // Hearts burst after every love action that went through.
            PettingManagerSpine.getInstance().animateHearts();
        }
    }

    /**
     * Notification rewards add the percentage straight to the active pet's meter without spending
     * charges, then save the user.
     */
    public void didClickFunNotif(int funGain) {
        ActivePetManager.getInstance().getActivePet().getPetStatus().getFunMeter().addPercentage(funGain);

        updatePetDisplay("play");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.saveData();
    }

    public void didClickHungerNotif(int hungerGain) {
        ActivePetManager.getInstance().getActivePet().getPetStatus().getHungerMeter().addPercentage(hungerGain);

        updatePetDisplay("eat");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.saveData();
    }

    public void didClickMinigameNotif() {
    }

    public void didClickThirstNotif(int thirstGain) {
        ActivePetManager.getInstance().getActivePet().getPetStatus().getThirstMeter().addPercentage(thirstGain);

        updatePetDisplay("drink");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.saveData();
    }

    /**
     * The egg popup is offered only while the pet is an egg.
     */
    public void onEggIconButtonClick() {
        if (PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            queueEggPopup();
            startPopupQueue();
        }
    }

    @Override
    public void onTap() {
        // Tapping the pet opens the egg popup only for eggs and not during a switch or greeting.
        if (spinePetViewFragment != null && !spinePetViewFragment.isIsAnimatingChangePet() && isPetAnEgg(pet)) {
            if (mIsPetGreeting) {
                return;
            }
            onEggIconButtonClick();
        }
    }

    /**
     * Routes a bar or egg popup action to its handler; each meter type maps to one handler.
     */
    private void onActionClick(PetMeterType petMeterType) {
        switch (petMeterType) {
            case PET_METER_TYPE_HUNGER:
                onFeedIconClick();
                break;
            case PET_METER_TYPE_THIRST:
                onWaterIconClick();
                break;
            case PET_METER_TYPE_FUN:
                onPlayIconClick();
                break;
            case PET_METER_TYPE_LOVE:
                onLoveIconClick();
                break;
        }
    }

    /**
     * Host listener first; otherwise the BaseActivity plays the animation itself.
     */
    private void onAnimationPlay() {
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().onAnimationPlay();
        } else {
            ((BaseActivity) requireActivity()).playAnimationOnFragment();
        }
    }

    private void onAnimationStop() {
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().onAnimationStop();
        } else {
            ((BaseActivity) requireActivity()).stopAnimationOnFragment();
        }
    }

    /**
     * With no active pet the intro plays at once. A pet that may greet shows its greeting first,
     * and the intro, the listener reset and pending popups follow when the greeting finishes;
     * otherwise any greeting is cancelled and the intro plays.
     */
    public void playAnimation() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        if (activePet == null) {
            onAnimationPlay();
            return;
        }

        if (!isPetAnEgg(activePet) && PetGreetingManager.getInstance().canPetGreet(activePet.getIdentifier(), PetGreetingManager.PetGreetingSource.MULTITASK)) {
            mBinding.petGreetingView.setVisibility(View.VISIBLE);
            attemptToShowPetGreeting(-1, PetGreetingManager.PetGreetingSource.MULTITASK, new SpinePetViewFragment.SpineAnimationListener() {
                @Override
                public void onAnimationFinish() {
                    cancelPetGreeting();
                    onAnimationPlay();
                    if (spinePetViewFragment != null) {
                        spinePetViewFragment.setSpineAnimationListener(null);
                    }
                    showNotificationOrPendingPopups();
                }
            });
            return;
        }

        cancelPetGreeting();
        onAnimationPlay();
    }

    //-----------------------------------------------------------------------------------------------------------
    //--------------------------Popup Events--------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------------
    @Override
    public void lifestyleActivityQuitDialogOkayPressed() {
        //Do nothing
    }

    /**
     * Opens the setup screen for the chosen care activity; bath time opens nothing, and walking,
     * undefined or any other type opens walking selection.
     */
    @Override
    public void onActivityContinue(PetCareType type) {
        if (!isAdded()) {
            return;
        }
        switch (type) {
            case NAPPING:
                Intent napIntent = new Intent(mContext, NappingSetupActivity.class);
                startActivity(napIntent);
                break;
            case MEDITATION:
                Intent meditationIntent = new Intent(mContext, MeditationSelectionActivity.class);
                startActivity(meditationIntent);
                break;
            case BATHTIME:
                break;
            case WALKING:
            case UNDEFINED:
            default:
                Intent walkingIntent = new Intent(mContext, WalkingActivitySelectionActivity.class);
                startActivity(walkingIntent);
                break;
        }
    }

    @Override
    public void onWidgetButtonClick() {
        showWidgetVideo();
    }

    @Override
    public void onWidgetReminderDialogShowVideoTutorial() {
        onWidgetButtonClick();
    }

    /**
     * Coin reward is the per-level reward times levels earned: 10 per level and 3 levels start a
     * 30-coin animation. A pending trainer popup and the delayed pet status follow.
     */
    @Override
    public void onLevelUpPopupClose() {
        int earnedLevels = LevelUpPopupManager.sharedInstance().getEarnedLevels();
        int reward = LevelUpRewardManager.getLevelUpReward();
        if (!mIsAnimationsDisabledForProfile) {
            mCoinCollectAnimationManager.startCoinCollectAnimation(earnedLevels, (reward * earnedLevels));
        }

        LevelUpPopupManager.sharedInstance().resetEarnedLevels();
        // A fresh snapshot so the next level-up compares against the pet's current data.
        PetLevelManager.instance.setOldPetDataForLevelUpPopup();

        if (shouldShowTrainerLevelUpPopup()) {
            queueTrainerLevelUpPopup();
            startPopupQueue();
        }

        checkPetDelayedDisplay();
    }

    @Override
    public void onSubscriptionExpiredDialogPickAPetPressed() {
        Intent petSelectIntent = new Intent(mContext, PetSelectionActivity.class);
        // The selection screen is told it was opened after a subscription expired.
        petSelectIntent.putExtra("openFromExpiry", true);
        startActivityForResultAfterAdditionalCodes(petSelectIntent, PET_SELECT_REQUEST_CODE);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out_zoom_in);
        }

    }

    /**
     * A missing previous SKU or one of the two basic pass SKUs listed reopens the basic pass at
     * page 6; any other SKU opens the premium pass at page 5.
     */
    @Override
    public void onSubscriptionExpiredDialogSubscribePressed() {
        String previousSubscriptionSku = SubscriptionManager.getInstance().getPreviousSubscriptionSku();

        if (previousSubscriptionSku == null || previousSubscriptionSku.equals("com.alvolor.watchxpetandroid.basicpetpass.s4") || previousSubscriptionSku.equals("com.alvolor.watchxpetandroid.basicpetpass.s25")) {
            showPetPassBasic(6);
        } else {
            showPetPassPremium(5);
        }
    }

    /**
     * Finishing onboarding resets the add-widget reminder, re-enables buttons and removes the
     * onboarding screen.
     */
    @Override
    public void onContinueButtonClick() {
        WidgetReminderManager.getInstance().updateHasShownAddWidgetReminderPopup(false);
        mEnabledButtons = true;
        hideOnboardingScreen();
    }

    @Override
    public void onCollectButtonPressed() {
        animateCoinFragment();
    }

    /**
     * Collects the waiting charges for each of the three regular meters, claims the free daily
     * supply when available, and stops the supply popup from showing again.
     */
    @Override
    public void onPetSupplyPopupClose() {
        PetActionRechargeManager.instance.addPendingChargesToPetMeterType(PetMeterType.PET_METER_TYPE_HUNGER);
        PetActionRechargeManager.instance.addPendingChargesToPetMeterType(PetMeterType.PET_METER_TYPE_THIRST);
        PetActionRechargeManager.instance.addPendingChargesToPetMeterType(PetMeterType.PET_METER_TYPE_FUN);

        if (BasicFreeDailySupplyManager.getInstance().canClaimBasicFreeDailySupply()) {
            BasicFreeDailySupplyManager.getInstance().claimBasicDailyFreeSupply();
        }

        PetActionRechargeManager.instance.setShouldDisplayPopup(false);

        updateCharges();
    }

    @Override
    public void onPetAccessoryContinue() {
        showPetShopActivity(ShopFragment.ACCE_SHOP_TYPE);
        onAnimationStop();
    }

    /**
     * Works back from the current level: current 7 with 2 earned gives old 5 and new 7, and the
     * accumulated reward covers the levels from 5 to 7.
     */
    @Override
    public void onTrainerLevelUpPopupClose() {
        int oldLevel = User.instance.getTrainerLevel();
        int earnedLevel = TrainerLevelManager.getInstance().getEarnedTrainerLevel();
        oldLevel -= earnedLevel;
        int newLevel = oldLevel + earnedLevel;

        int reward = TrainerLevelUpRewardManager.getAccumulatedCoinReward(oldLevel, newLevel);

        if (!mIsAnimationsDisabledForProfile) {
            mCoinCollectAnimationManager.startCoinCollectAnimation(earnedLevel, reward);
        }
        TrainerLevelManager.getInstance().resetEarnedTrainerLevel();
        checkPetDelayedDisplay();
    }

    /**
     * Does nothing until the bar has finished setup; the bar's onFinishSetup callback calls this
     * again.
     */
    public void updateCharges() {
        if (!actionBarFragment.isFinishSetup()) {
            return;
        }
        runOnUiThread(this::applyChargeLabels);
    }

    /**
     * Eggs show only the love label; other pets show three labels, and infinite charges hide the
     * countdown text.
     */
    private void applyChargeLabels() {
        if (isPetAnEgg(pet)) {
            updateLoveChargeLabel();
        } else {
            updateFeedChargeLabel();
            updateWaterChargeLabel();
            updatePlayChargeLevel();
            if (PetActionChargeManager.getInstance().hasInfiniteCharges()) {
                hideRechargeText();
            }
        }
    }

    private void updatePetRechargeStatusOfAllTypes() {
        updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_HUNGER);
        updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_THIRST);
        updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_FUN);
    }

    /**
     * A full meter stops recharging. A meter that is not full starts its recharge clock only when
     * it is not already running, so an existing countdown is not restarted.
     */
    private void updatePetRechargeStatusOfPetMeterType(PetMeterType petMeterType) {
        if (PetActionChargeManager.getInstance().hasMaxChargesForMeter(petMeterType)) {
            PetActionRechargeManager.instance.setActionIsRecharging(petMeterType, false);
        } else {
            if (!PetActionRechargeManager.instance.checkIfActionTypeIsRecharging(petMeterType)) {
                PetActionRechargeManager.instance.updateLastRechargeDateForPetMeterType(petMeterType);
                PetActionRechargeManager.instance.setActionIsRecharging(petMeterType, true);
            }
        }
    }

    /**
     * A count of -1 means infinite: the label shows the infinity sign and the button stays
     * enabled; 0 disables it.
     */
    private void updateFeedChargeLabel() {
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        actionBarFragment.setNumber(PetMeterType.PET_METER_TYPE_HUNGER, getChargeText(charges));
        actionBarFragment.setEnabled(PetMeterType.PET_METER_TYPE_HUNGER, charges > 0 || charges == -1);
    }

    private void updateWaterChargeLabel() {
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_THIRST);
        actionBarFragment.setNumber(PetMeterType.PET_METER_TYPE_THIRST, getChargeText(charges));
        actionBarFragment.setEnabled(PetMeterType.PET_METER_TYPE_THIRST, charges > 0 || charges == -1);
    }

    private void updatePlayChargeLevel() {
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_FUN);
        actionBarFragment.setNumber(PetMeterType.PET_METER_TYPE_FUN, getChargeText(charges));
        actionBarFragment.setEnabled(PetMeterType.PET_METER_TYPE_FUN, charges > 0 || charges == -1);
    }

    private String getChargeText(int charges) {
        // -1 stands for infinite charges
        if (charges == -1) {
            return "∞";
        }
        // A finite count prints as its digits, so 3 becomes "3".
        return charges + "";
    }

    private void updateLoveChargeLabel() {
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_LOVE);
        actionBarFragment.setNumber(PetMeterType.PET_METER_TYPE_LOVE, getChargeText(charges));
        actionBarFragment.setEnabled(PetMeterType.PET_METER_TYPE_LOVE, charges > 0 || charges == -1);
    }

    /**
     * Reports true once per change: the cache is updated to the new value, so the next tick
     * returns false until day and night swap again.
     */
    private boolean hasChangedDayTime() {
        if (mIsDayTime != DayTimeHelper.isCurrentTimeDayTime()) {
            mIsDayTime = DayTimeHelper.isCurrentTimeDayTime();
            return true;
        }
        return false;
    }

    private void updateRechargeText() {
        updateRechargeTextForPetMeterType(PetMeterType.PET_METER_TYPE_HUNGER);
        updateRechargeTextForPetMeterType(PetMeterType.PET_METER_TYPE_THIRST);
        updateRechargeTextForPetMeterType(PetMeterType.PET_METER_TYPE_FUN);
    }

    /**
     * The countdown shows only when the meter is recharging, no charges are waiting to be
     * collected and the count is 0; otherwise the text is removed from layout.
     */
    private void updateRechargeTextForPetMeterType(PetMeterType petMeterType) {
        if (PetActionRechargeManager.instance.checkIfActionTypeIsRecharging(petMeterType) && !PetActionRechargeManager.instance.hasPendingCharges() && PetActionChargeManager.getInstance().getChargeCount(petMeterType) == 0) {
            actionBarFragment.setRechargeVisibility(petMeterType, View.VISIBLE);
            actionBarFragment.setRechargeText(petMeterType, PetActionRechargeManager.instance.getRechargeTimeStringForType(petMeterType));
        } else {
            actionBarFragment.setRechargeVisibility(petMeterType, View.GONE);
        }
    }

    /**
     * The redeem-success listener. The thank-you popup it posts reaches the fragment through
     * fragment.
     */
    public abstract static class PetTabRedeemListener implements EventListener<RedeemSuccessEvent> {
        /**
         * Set by the constructor to the fragment that owns this listener as a field.
         */
        public final MainPetTabFragment fragment;

        PetTabRedeemListener(MainPetTabFragment fragment) {
            this.fragment = fragment;
        }
    }

    //<editor-fold desc="UI Thread Runnable Targets">
    public static void updateCoinCountInfo(MainPetTabFragment fragment) {
        // These static entry points call the apply methods on the calling thread, so they must be
        // used from the UI thread.
        fragment.applyCoinCountInfo();
    }

    public static void updateHeartCountInfo(MainPetTabFragment fragment) {
        fragment.applyHeartCountInfo();
    }

    public static void updatePetExperienceInfo(MainPetTabFragment fragment, int maxExp) {
        fragment.applyPetExperienceInfo(maxExp);
    }

    public static void refreshPetDisplayAndBackground(MainPetTabFragment fragment) {
        fragment.applyPetDisplayAndBackground();
    }

    public static void refreshPetTab(MainPetTabFragment fragment) {
        fragment.refreshPetList();
    }
    //</editor-fold>

    public void updateCoinCount() {
        // Coin label update posted to the UI thread; the update methods below follow the same
        // post-then-apply split.
        runOnUiThread(this::applyCoinCountInfo);
    }

    private void applyCoinCountInfo() {
        infoBarFragment.setCoinsText(CoinsManager.getCurrentCoinCount());
    }

    public void updateHeartCount() {
        runOnUiThread(this::applyHeartCountInfo);
    }

    private void applyHeartCountInfo() {
        infoBarFragment.setHeartsText(PremiumHeartsManager.getPremiumHeartsCount());
    }

    /**
     * Needs a non-null pet. Exploring picks the exterior picture for day or night, an equipped
     * background comes next, and otherwise the species' day or night room is used. The image is
     * set only when the resource changed.
     */
    public void updateBackgroundImage() {
        int drawableResourceID;
        String currentBackgroundName = BackgroundNameHelper.getBackgroundNames(pet.getIdentifier());
        boolean hasPreReg = (mUser != null) && (mUser.hasPreRegReward());
        if (mIsExploring) {
            if (DayTimeHelper.isCurrentTimeDayTime()) {
                drawableResourceID = R.drawable.exterior_day;
            } else {
                drawableResourceID = R.drawable.exterior_night;
            }
        } else if (currentBackgroundName != null) {
            drawableResourceID = ImageMainBackgroundHelper.getEquippedBackground(currentBackgroundName);
        } else {
            if (DayTimeHelper.isCurrentTimeDayTime() && !mIsExploring) {
                drawableResourceID = ImageMainBackgroundHelper.getDayImage(pet.getAssetPrefix(), hasPreReg, "");
            } else {
                drawableResourceID = ImageMainBackgroundHelper.getNightImage(pet.getAssetPrefix(), hasPreReg, "");
            }
        }

        if (drawableResourceID == mLastBackgroundResource) {
            return;
        }
        mLastBackgroundResource = drawableResourceID;
        mBinding.backgroundImage.setImageResource(drawableResourceID);
    }

    private void updatePetDisplay() {
        updatePetDisplay(null);
    }

    /**
     * Needs a pet, an attached fragment and a pet view. A null activity derives the display from
     * the pet's state, and eggs always show the crate animation.
     */
    private void updatePetDisplay(@Nullable String newPetActivity) {
        if (pet == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        if (spinePetViewFragment == null) {
            return;
        }

        // Hearts from petting are hidden before the pet's animation changes.
        hideSpineHearts();

        if (!PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            if (newPetActivity == null) {
                mLastPetActivity = PetUtilities.getPetDisplayImageName(pet);
                mIsExploring = mLastPetActivity.equals("explore");
            } else {
                mLastPetActivity = newPetActivity;
                mIsExploring = mLastPetActivity.equals("explore");
            }

            // The status "normal" has no animation of its own and plays "idle"; other names are
            // used as the animation name.
            String animationName = mLastPetActivity.equals("normal") ? "idle" : mLastPetActivity;

            spinePetViewFragment.setAnimation(animationName);
            spinePetViewFragment.setPetActivity(mLastPetActivity);
        } else {
            String animationState = "crate";
            spinePetViewFragment.setAnimation(animationState);
        }
        spinePetViewFragment.setupPetEffects(pet);


        updatePetBG();

        // currentState only records the pet's latest state; nothing else runs when it changes.
        if (currentState == pet.getPetStatus().getCurrentState()) {
            return;
        }
        currentState = pet.getPetStatus().getCurrentState();
    }

    /**
     * The required experience is cast from long to int before it reaches the progress bar.
     */
    private void updatePetExperience() {
        long maxExp = PetLevelManager.getRequiredExperienceForNextLevel(pet.getIdentifier(), pet.getLevel());
        int maxExpValue = (int) maxExp;
        runOnUiThread(() -> applyPetExperienceInfo(maxExpValue));
    }

    private void applyPetExperienceInfo(int maxExp) {
        infoBarFragment.setPetExpMaxProgress(maxExp);
        // The bar animates to the new value only when the profile allows animations.
        infoBarFragment.setPetExpProgress(pet.getExperience(), !mIsAnimationsDisabledForProfile);
    }

    private void updatePetLevel() {
        runOnUiThread(this::applyPetLevelInfo);
    }

    private void applyPetLevelInfo() {
        infoBarFragment.setPetLevel(pet.getLevel());
    }

    private void updateTrainerExperience() {
        runOnUiThread(this::applyTrainerExperienceInfo);
    }

    private void applyTrainerExperienceInfo() {
        infoBarFragment.setTrainerExpMaxProgress(TrainerLevelManager.getInstance().getExpForNextLevel());
        infoBarFragment.setTrainerExpProgress((int) TrainerLevelManager.getInstance().getCurrentExp(), !mIsAnimationsDisabledForProfile);
    }

    private void updateTrainerLevel() {
        runOnUiThread(this::applyTrainerLevelInfo);
    }

    private void applyTrainerLevelInfo() {
        infoBarFragment.setTrainerLevel(TrainerLevelManager.getInstance().getCurrentLevel());
    }

    private void updateStatusBarValues() {
        if (pet == null) {
            return;
        }
        runOnUiThread(this::applyStatusBarMeters);
    }

    /**
     * Meter values are truncated to ints; an egg shows only its love meter.
     */
    private void applyStatusBarMeters() {
        if (isPetAnEgg(pet)) {
            actionBarFragment.setLevel(PetMeterType.PET_METER_TYPE_LOVE, (int) pet.getLoveValue(), !mIsAnimationsDisabledForProfile);
        } else {
            actionBarFragment.setLevel(PetMeterType.PET_METER_TYPE_HUNGER, (int) pet.getHungerValue(), !mIsAnimationsDisabledForProfile);
            actionBarFragment.setLevel(PetMeterType.PET_METER_TYPE_THIRST, (int) pet.getThirstValue(), !mIsAnimationsDisabledForProfile);
            actionBarFragment.setLevel(PetMeterType.PET_METER_TYPE_FUN, (int) pet.getFunValue(), !mIsAnimationsDisabledForProfile);
        }
    }

    private void updateToolbarText() {
        infoBarFragment.setPetName(pet.getGivenName());
        if (isPetAnEgg(pet)) {
            infoBarFragment.setMenuHeadImage(pet.getAssetPrefix() + "_menu_head");
            infoBarFragment.setMenuHeadVisibility(View.VISIBLE);
        } else {
            infoBarFragment.setMenuHeadVisibility(View.GONE);
        }
        // The trainer name is the fixed text "Owner".
        infoBarFragment.setTrainerName("Owner");
        infoBarFragment.setCoinsText(CoinsManager.getCurrentCoinCount());
        if (PremiumHeartsManager.getInstance().canShowPremiumHeartProgressBar()) {
            infoBarFragment.setHeartsVisibility(View.VISIBLE);
            infoBarFragment.setHeartsText(PremiumHeartsManager.getPremiumHeartsCount());
        } else {
            infoBarFragment.setHeartsVisibility(View.GONE);
        }
    }

    /**
     * Requires a pet; refreshes names, coins and hearts, then both level and experience rows.
     */
    private void updateToolbarValues() {
        if (pet == null) {
            return;
        }
        updateToolbarText();
        updatePetLevel();
        updatePetExperience();
        updateTrainerExperience();
        updateTrainerLevel();
    }

    private boolean shouldShowLevelUpPopup() {
        return LevelUpPopupManager.sharedInstance().isLeveledUp();
    }

    private boolean shouldShowTrainerLevelUpPopup() {
        return TrainerLevelManager.getInstance().isTrainerLeveledUp();
    }

    /**
     * Evolution is due when the pet changes stage between the old and new levels or the level
     * manager flags it, and the dialog has not already been shown.
     */
    private boolean shouldShowPetEvolutionDialog() {
        int oldLevel = LevelUpPopupManager.sharedInstance().getOldLevel();
        int newLevel = LevelUpPopupManager.sharedInstance().getNewLevel();
        boolean shouldPetEvolve = PetEvolutionManager.getInstance().isPetEvolved(pet, oldLevel, newLevel);

        return !hasShownEvolutionDialog && (shouldPetEvolve || PetLevelManager.instance.shouldEvolve());
    }

    public boolean shouldAnimateForActivity() {
        return !hasPlayedAnimation;
    }

    /**
     * Both ad requests go through the host listener; nothing plays when it is gone.
     */
    public void showInterstitialAd(String screenName) {
        if (mMainPetTabListener != null && mMainPetTabListener.get() != null) {
            mMainPetTabListener.get().playInterstitialAd(screenName);
        }
    }

    public void showAOAAd(String screenName) {
        if (mMainPetTabListener != null && mMainPetTabListener.get() != null) {
            mMainPetTabListener.get().playAOAAd(screenName);
        }
    }

    /**
     * Dismisses any popups this screen has showing, then launches through the host listener when
     * present, or directly from this fragment otherwise.
     */
    public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
        if (isPopupQueuerNotNull() && !mPopupQueuer.get().isPopupQueueEmpty()) {
            mPopupQueuer.get().dismissAllPopupsShownInActivity(screenName());
        }
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().startActivityForResultAfterAdditionalCodes(intent, requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Fades to settings when animations are allowed; otherwise the transition is turned off.
     */
    private void showSettingActivity() {
        Intent settingsIntent = new Intent(mContext, SettingsActivity.class);
        startActivityForResultAfterAdditionalCodes(settingsIntent, SETTINGS_REQUEST_CODE);

        if (getActivity() != null && !mIsAnimationsDisabledForProfile) {
            getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
        } else {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Back-press confirmation, queued and started at once; it shows only while a popup queuer
     * exists.
     */
    private void showQuitAlert() {
        GenericDialog dialog = new GenericDialog();
        dialog.setMessageText(R.string.really_quit);
        dialog.setPositiveButtonText(R.string.yes);
        dialog.setNegativeButtonText(R.string.no);
        dialog.setListener(new QuitDialogListener());
        if (isPopupQueuerNotNull()) {
            mPopupQueuer.get().addPopupToQueue(dialog);
            mPopupQueuer.get().startQueuedPopup();
        }
    }

    /**
     * Queues a prompt that cannot be cancelled. On API 32 and below, yes goes through the settings
     * button handler; on newer versions it asks for the runtime permission. The ask time is stored
     * for the re-ask interval check.
     */
    private void showNotificationPermissionRequest() {
        if (!isPopupQueuerNotNull()) {
            return;
        }

        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.notificationReminderTitle);
        dialog.setMessageText(R.string.notificationReminderText);
        dialog.setPositiveButtonText(R.string.yesPleaseText);
        dialog.setNegativeButtonText(R.string.noThanksText);
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    onSettingsButtonClick();
                } else {
                    requestNotificationPermission();
                }
            }

            @Override
            public void onNegativeButtonClicked() {
                onNotificationPermissionDenied();
            }
        });

        dialog.setShouldCancel(false);
        mPopupQueuer.get().addPopupToQueue(dialog);

        UserDefaults.putLong("LAST_ASK_DATE_FOR_NOTIFICATION_PROMPT", System.currentTimeMillis());
        UserDefaults.synchronize();
    }

    /**
     * Asks the system only when the helper says the user can still be asked; an existing grant or
     * a denial is recorded right away.
     */
    @RequiresApi(33)
    private void requestNotificationPermission() {
        NotificationPermissionHelper.checkPermission(getActivity(), "android.permission.POST_NOTIFICATIONS", new NotificationPermissionHelper.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }

            @Override
            public void onPermissionAlreadyGranted() {
                onNotificationPermissionGranted();
            }

            @Override
            public void onPermissionDenied() {
                onNotificationPermissionDenied();
            }
        });

    }

    /**
     * Records the outcome in the notification manager so scheduling follows the user's choice.
     */
    private void onNotificationPermissionGranted() {
        NotificationManager.getInstance().setNotifEnabled(true);
    }

    private void onNotificationPermissionDenied() {
        NotificationManager.getInstance().setNotifEnabled(false);
    }

    /**
     * Collects both bars' intro animators for the host to play, marks the intro as played so no
     * greeting view is built afterwards, and marks UI setup finished.
     */
    public void setupAnimation() {
        ArrayList<Animator> animationPieces = new ArrayList<>();
        animationPieces.add(infoBarFragment.getUIAnimation());
        animationPieces.add(actionBarFragment.getUIAnimation());

        hasPlayedAnimation = true;
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().onSetupAnimation(animationPieces, hasPlayedAnimation);
        }
        UIPositionHelper.setSetupFinished(true);
    }

    private void animateCoinFragment() {
        runOnUiThread(this::applyCoinFragmentAnimation);
    }

    /**
     * The coin fly animation plays only when the profile allows animations, while the count label
     * is updated either way.
     */
    private void applyCoinFragmentAnimation() {
        if (!mIsAnimationsDisabledForProfile) {
            mCoinCollectAnimationManager.startPendingCoinCollectAnimation();
        }
        updateCoinCount();
    }

    /**
     * Returns while a previous run is still going. It fades in over 500 ms, fades out after 1000
     * ms over 800 ms, and moves up a fifth of the window height after 250 ms: a 2000 px window
     * gives 400 px.
     */
    public final void animateXPGainText() {
        if (mBinding.xpGainText.getAnimation() != null && !mBinding.xpGainText.getAnimation().hasEnded()) {
            return;
        }

        boolean animationsEnabled = !mIsAnimationsDisabledForProfile;

        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(500);

        Animation fadeOut = new AlphaAnimation(1f, 0f);

        fadeOut.setStartOffset(1000);
        // With animations disabled the fade-out and move-up durations become 0, so the text only
        // appears and disappears.
        fadeOut.setDuration(800 * (animationsEnabled ? 1 : 0));

        Display dis = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();
        dis.getSize(size);

        int windowHeight = size.y;
        Animation moveUp = new TranslateAnimation(0f, 0f, 0f, -windowHeight / 5f);

        moveUp.setStartOffset(250);
        moveUp.setDuration(1000 * (animationsEnabled ? 1 : 0));

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(moveUp);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden at the end so the text does not stay where the move ended.
                mBinding.xpGainText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBinding.xpGainText.requestLayout();
        mBinding.xpGainText.clearAnimation();
        mBinding.xpGainText.setVisibility(View.VISIBLE);
        mBinding.xpGainText.startAnimation(animationSet);

        WatchPetSoundManager.getInstance().playExp();
    }

    /**
     * Stops any running XP text animation and hides the text; called on pause and resume so no
     * stale animation is left.
     */
    private void cancelXPAnimation() {
        mBinding.xpGainText.requestLayout();
        mBinding.xpGainText.clearAnimation();
        mBinding.xpGainText.setVisibility(View.INVISIBLE);
    }

    /**
     * Host callbacks held through a weak reference; every use checks that the host is still
     * present.
     */
    public interface MainPetTabListener {
        void onSetupAnimation(ArrayList<Animator> animationPieces, boolean hasPlayedAnimation);

        void onAnimationPlay();

        void onAnimationStop();

        void goToShopFragment(int index);

        void goToLifeStyleFragment();

        void hideBannerAdFragment();

        //INFO: Advertisement
        void playAOAAd(String screenName);

        void playInterstitialAd(String screenName);

        void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode);
    }

    public String screenName() {
        return MainPetTabFragment.SCREEN_NAME;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Removes exactly the ten listeners added in onViewCreated, with the same event keys.
     */
    private void removeListeners() {
        EagerEventDispatcher.removeListener(R.string.event_level_information_updated, mLevelInformationUpdatedEvent);
        EagerEventDispatcher.removeListener(R.string.event_experience_information_updated, mExperienceInformationUpdatedEvent);
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, mTimerTickEventListener);
        EagerEventDispatcher.removeListener(R.string.event_rewards_updated, mRewardsUpdatedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_redeem_credits_success, mRedeemSuccessEvent);
        EagerEventDispatcher.removeListener(R.string.event_xp_gained, mXPGainedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_premium_heart_gained, mPremiumHeartGainedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_action_recharged, mActionRechargedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_trainer_level_information_updated, mTrainerLeveledUpEventListener);
        EagerEventDispatcher.removeListener(R.string.event_trainer_experience_information_updated, mTrainerExperienceEventListener);
    }

    /**
     * Shop and lifestyle tabs are owned by the host; without a listener nothing happens.
     */
    private void showPetShopActivity(int shopTab) {
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().goToShopFragment(shopTab);
        }
    }

    private void showLifestyleSelectActivity() {
        if (isMainPetTabListenerNotNull()) {
            mMainPetTabListener.get().goToLifeStyleFragment();
        }
    }

    /**
     * Both pass screens use the same request code, and the start page arrives as an intent extra.
     */
    private void showPetPassBasic(int startPage) {
        Intent intent = new Intent(mContext, PetPassBasicActivity.class);
        intent.putExtra("pet_pass_basic_type", startPage);
        startActivityForResultAfterAdditionalCodes(intent, PET_PASS_BASIC_REQUEST_CODE);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out_zoom_in);
        }
    }

    private void showPetPassPremium(int startPage) {
        Intent intent = new Intent(mContext, PetPassPremiumActivity.class);
        intent.putExtra("pet_pass_premium_type", startPage);
        startActivityForResultAfterAdditionalCodes(intent, PET_PASS_BASIC_REQUEST_CODE);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out_zoom_in);
        }
    }

    /**
     * Only ads started from the egg popup give a reward: experience from
     * "petEggHatchPopupRVExpBonus", 100 when missing, plus a love action. The first pending
     * evolution, level-up or trainer popup is then queued.
     */
    public void successfullyPlayed(VideoAd ad) {
        if (ad.videoAdSource.equals("EggPopupDialog")) {
            int expGain = 100;

            try {
                expGain = GameHandler.sharedInstance().getConfig().gameConfig.getInt("petEggHatchPopupRVExpBonus");
            } catch (Exception ignored) {

            }

            PetLevelManager.instance.setOldPetDataForLevelUpPopup();
            PetLevelManager.instance.addExperience(expGain);

            ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_LOVE);
            updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_LOVE);

            updateDisplayedPetInformation();

            if (shouldShowPetEvolutionDialog()) {
                queuePetEvolutionDialog();
                updateActionBarFragment();
                startPopupQueue();
            } else if (shouldShowLevelUpPopup()) {
                queueLevelUpPopup();
                startPopupQueue();
            } else if (shouldShowTrainerLevelUpPopup()) {
                queueTrainerLevelUpPopup();
                startPopupQueue();
            }
        }
    }

    @Override
    public void onPetEggEvolutionDialogClose() {
        // Cleared so that a later evolution can queue its own dialog.
        hasShownEvolutionDialog = false;

        if (shouldShowLevelUpPopup()) {
            queueLevelUpPopup();
            startPopupQueue();
        } else if (shouldShowTrainerLevelUpPopup()) {
            queueTrainerLevelUpPopup();
            startPopupQueue();
        }

        // Redraws the pet, which may no longer be an egg, and clears the evolve request again.
        updatePetDisplay();
        //Set to false
        PetLevelManager.instance.setShouldEvolve(false);
    }

    /**
     * Ignored when the popup belongs to another pet. Otherwise the pet gets exactly the experience
     * needed for its next level, which can trigger evolution or a level-up.
     */
    @Override
    public void onEggPopupDialogInstantHatchClicked(EggPopupDialog dialog, String eggPetId) {
        if (!pet.getIdentifier().equals(eggPetId)) {
            return;
        }

        long petMaxExperience = PetLevelManager.getRequiredExperienceForNextLevel(pet.getIdentifier(), pet.getLevel());
        PetLevelManager.instance.setOldPetDataForLevelUpPopup();
        PetLevelManager.instance.addExperience((int) petMaxExperience);

        updatePetRechargeStatusOfPetMeterType(PetMeterType.PET_METER_TYPE_LOVE);
        updateDisplayedPetInformation();

        if (shouldShowPetEvolutionDialog()) {
            queuePetEvolutionDialog();
            updateActionBarFragment();
            startPopupQueue();
        } else if (shouldShowLevelUpPopup()) {
            queueLevelUpPopup();
            startPopupQueue();
        } else if (shouldShowTrainerLevelUpPopup()) {
            queueTrainerLevelUpPopup();
            startPopupQueue();
        }

        // During a pending level-up the pet shows "normal" once the popup closes.
        if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
            mPetDisplayManager.setDelayedPetStatus("normal");
        }
    }

    /**
     * After the action the popup refreshes its values while the pet is still an egg and closes
     * once it has hatched.
     */
    @Override
    public void onEggPopupDialogActionClicked(EggPopupDialog dialog, PetMeterType petMeterType) {
        onActionClick(petMeterType);

        if (isPetAnEgg(pet)) {
            dialog.updateActionValues();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onEggPopupDialogSubscribeClicked(EggPopupDialog dialog) {
        // The current subscription type's numeric value becomes the pass screen's start page.
        int subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType().getValue();
        Intent intent = new Intent(mContext, PetPassBasicActivity.class);
        intent.putExtra("pet_pass_basic_type", subscriptionType);
        startActivity(intent);
    }

    //-----------------------------------------------------------------------------------------------------------
    //--------------------------Cheat Menu Events----------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------------

    private final CheatMenuFragment.CheatMenuFragmentListener mCheatMenuListener = new CheatMenuFragment.CheatMenuFragmentListener() {
        @Override
        public void didClickTrainerCheat() {
            // Cheat menu callbacks exist only in debuggable builds, where prepareFragments
            // attaches the menu.
            boolean isTrainedLeveledUp = TrainerLevelManager.getInstance().isTrainerLeveledUp();
            if (isTrainedLeveledUp) {
                queueTrainerLevelUpPopup();
                updateToolbarValues();
                startPopupQueue();
            }
        }

        @Override
        public void didClickAddCoins(int coins) {
            if (!mIsAnimationsDisabledForProfile) {
                mCoinCollectAnimationManager.startCoinCollectAnimation(0, coins);
            }
            updateToolbarValues();
        }

        @Override
        public void didClickAddHearts() {
            updateToolbarValues();
        }

        @Override
        public void didClickRefreshCharges() {
            Log.e(TAG, "didClickRefreshCharges");
            applyChargesAndRecharge();
        }

        @Override
        public void didClickAddCharges() {
            Log.e(TAG, "didClickAddCharges");
            applyChargesAndRecharge();
        }

        @Override
        public void didClickShowPopup(int popupType) {
            switch (popupType) {
                case 0:
                    cheatQueueRateMePopup();
                    startPopupQueue();
                    break;

                case 1:
                    cheatQueueAccessoriesPopup();
                    startPopupQueue();
                    break;

                case 2:
                    queueSubscriptionExpiredPopup();
                    startPopupQueue();
                    break;

                case 3: // Basic 1
                    showPetPassBasic(1);
                    break;
                case 4: // Basic 2
                    showPetPassBasic(2);
                    break;
                case 5: // Basic 3
                    showPetPassBasic(3);
                    break;
                case 6:
                    showPetPassPremium(1);
                    break;
                case 7:
                    showPetPassPremium(2);
                    break;
                case 8:
                    showPetPassPremium(3);
                    break;
                case 9:
                    showPetPassPremium(4);
                    break;

                case 10:
                    queuePremiumDailyCoinGiftPopup();
                    startPopupQueue();
                    break;

                case 11:
                    queueBPPPopup();
                    startPopupQueue();
                    break;

                case 12:
                    queueMeterFullPopup();
                    startPopupQueue();
                    break;
                case 13:
                    cheatShowLifestylePopup();
                    break;
                case 14:
                    queuePetSupplyPopup();
                    startPopupQueue();
                    break;
                case 15:
                    queueWidgetReminderPopup();
                    startPopupQueue();
                    break;
            }
        }

        @Override
        public void didClickShowPetList(int index) {
            // Pet identifiers are index + 1 as strings, so index 2 selects "3"; picking the
            // displayed pet does nothing. The old pet's name and gender carry over to the adopted
            // pet.
            if (pet != null && !pet.getIdentifier().equals(String.valueOf(index + 1))) {
                spinePetViewFragment.destroySpineModels();
                List<Pet> petsList = PetListHelper.getAllPets();
                if (index >= 0) {
                    resetAllPets();
                    Pet pet = petsList.get(index);
                    for (Pet newPet : petsList) {
                        if (newPet.getIdentifier().equals(String.valueOf(index + 1))) {
                            pet = newPet;
                            break;
                        }
                    }
                    if (pet == null) {
                        return;
                    }
                    pet.setGivenName(previousPetGivenName);
                    pet.setGender(previousPetGender);

                    GameHandler.sharedInstance().setPetAsActivePet(pet);
                    PetsManager.instance.adoptPet(pet);
                    setPet(ActivePetManager.getInstance().getActivePet());
                    // Petting data is reset to 0 and -1.
                    User.instance.setPettingData(0, -1L);

                    refreshPetList();
                    updateDisplayedPetInformation();
                    updateActionBarFragment();
                    updateBackgroundImage();
                    updateToolbarValues();
                    updatePetDisplay();
                }
            }
        }

        @Override
        public void didClickHardReset() {
            updateDisplayedPetInformation();
            mUser.saveData();
        }

        // Cases 1 to 4 set the meters to 75 and drop one of them to 0, or keep all at 75 for
        // normal; any other value keeps undefined state and leaves the meters alone.
        @Override
        public void setPetState(int petState) {
            Pet pet = ActivePetManager.getInstance().getActivePet();
            if (pet == null) {
                return;
            }
            PetState newPetState = PetState.PET_STATE_UNDEFINED;
            String status = PetUtilities.petStateToString(PetState.PET_STATE_UNDEFINED);
            switch (petState) {
                case 1:
                    newPetState = PetState.PET_STATE_NORMAL;
                    status = PetUtilities.petStateToString(PetState.PET_STATE_NORMAL);
                    pet.getPetStatus().getHungerMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getThirstMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getFunMeter().setCurrentPercentage(75);
                    break;
                case 2:
                    newPetState = PetState.PET_STATE_HUNGRY;
                    status = PetUtilities.petStateToString(PetState.PET_STATE_HUNGRY);
                    pet.getPetStatus().getHungerMeter().setCurrentPercentage(0);
                    pet.getPetStatus().getThirstMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getFunMeter().setCurrentPercentage(75);
                    break;
                case 3:
                    newPetState = PetState.PET_STATE_THIRSTY;
                    status = PetUtilities.petStateToString(PetState.PET_STATE_THIRSTY);
                    pet.getPetStatus().getHungerMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getThirstMeter().setCurrentPercentage(0);
                    pet.getPetStatus().getFunMeter().setCurrentPercentage(75);
                    break;
                case 4:
                    newPetState = PetState.PET_STATE_BORED;
                    status = PetUtilities.petStateToString(PetState.PET_STATE_BORED);
                    pet.getPetStatus().getHungerMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getThirstMeter().setCurrentPercentage(75);
                    pet.getPetStatus().getFunMeter().setCurrentPercentage(0);
                    break;
            }
            currentState = newPetState;
            mLastPetActivity = status;
            mIsExploring = (status.equals("exploring") || status.equals("explore"));

            spinePetViewFragment.setPetActivity(mLastPetActivity);
            spinePetViewFragment.setupPetEffects(MainPetTabFragment.this.pet);

            updatePetDisplay(mLastPetActivity);
            updateStatusBarValues();
            // The background is updated only when the pet's own state differs from the one just
            // set.
            if (currentState == MainPetTabFragment.this.pet.getPetStatus().getCurrentState()) {
                return;
            }
            currentState = MainPetTabFragment.this.pet.getPetStatus().getCurrentState();
            updateBackgroundImage();
        }

        @Override
        public void didClickSetLevelOrExperience() {
            updateToolbarValues();
            mUser.saveData();
        }

        @Override
        public void didClickSetStatusLevel() {
            updateStatusBarValues();
            updatePetDisplay();
            mUser.saveData();
        }

        // Sets the background directly, bypassing updateBackgroundImage and its last-resource
        // cache.
        @Override
        public void cheatUpdateBackground(int activityPetState) {
            int interiorImageResource;
            switch (activityPetState) {
                case 2:
                    interiorImageResource = R.drawable.exterior_night;
                    break;
                case 3:
                    interiorImageResource = R.drawable.mainscreen_prereg_day;
                    break;
                case 4:
                    interiorImageResource = R.drawable.mainscreen_prereg_night;
                    break;
                case 5:
                    interiorImageResource = R.drawable.mainscreen_day;
                    break;
                case 6:
                    interiorImageResource = R.drawable.mainscreen_night;
                    break;
                default:
                    interiorImageResource = R.drawable.exterior_day;
                    break;
            }

            mBinding.backgroundImage.setImageResource(interiorImageResource);
        }
    };

    /**
     * Item position picks the popup type: 1 napping, 2 meditation, 3 walking, 4 bath time, and 0
     * or any other value gives an untyped popup.
     */
    private void cheatShowLifestylePopup() {
        ArrayList<String> actionArray = new ArrayList<>();
        actionArray.add("Default");
        actionArray.add("Napping");
        actionArray.add("Meditation");
        actionArray.add("Walking");
        actionArray.add("Bathtime");

        String[] array = actionArray.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Lifestyle Popup");

        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 1:
                        queueLifestylePopup(PetCareType.NAPPING);
                        startPopupQueue();
                        break;
                    case 2:
                        queueLifestylePopup(PetCareType.MEDITATION);
                        startPopupQueue();
                        break;
                    case 3:
                        queueLifestylePopup(PetCareType.WALKING);
                        startPopupQueue();
                        break;
                    case 4:
                        queueLifestylePopup(PetCareType.BATHTIME);
                        startPopupQueue();
                        break;
                    case 0:
                    default:
                        queueLifestylePopup(PetCareType.UNDEFINED);
                        startPopupQueue();
                        break;

                }
            }
        });
        builder.show();
    }


    private static void setPreviousPetGender(PetGender petGender) {
        previousPetGender = petGender;
    }

    private static void setPreviousPetGivenName(String petGivenName) {
        previousPetGivenName = petGivenName;
    }

    /**
     * Soft-resets pets, the egg popup flag, recharge data, charges and level-up values before the
     * cheat pet switch adopts a new pet.
     */
    public void resetAllPets() {
        PetsManager.instance.softReset();
        GameHandler.sharedInstance().getUser().setHasShownEggPopup(false);

        PetActionRechargeManager.instance.resetAllActionRechargeData();
        PetActionChargeManager.getInstance().refreshCharges();

        LevelUpPopupManager.sharedInstance().resetValues();
    }

    /**
     * Posts to the host's UI thread; when detached, the runnable is dropped and an error with a
     * stack trace is logged.
     */
    public void runOnUiThread(Runnable runnable) {
        Activity activity = this.getActivity();

        if (activity == null) {
            Log.e(TAG, "NULL ACTIVITY", new Exception());
            return;
        }

        activity.runOnUiThread(runnable);
    }

    private boolean isMainPetTabListenerNotNull() {
        return mMainPetTabListener != null && mMainPetTabListener.get() != null;
    }

    final boolean isPopupQueuerNotNull() {
        return mPopupQueuer != null && mPopupQueuer.get() != null;
    }

    private boolean isPetAnEgg(Pet pet) {
        return PetEvolutionManager.getInstance().isPetAnEgg(pet);
    }

    /**
     * Action name for the charge credit types; any other type returns the literal "UNKNOWN".
     */
    private String getCreditTypeString(RedeemCreditType creditType) {
        switch (creditType) {
            default:
                return "UNKNOWN";
            case WATER_CHARGES:
                return StringResourceHelper.getString(R.string.waterActionText);
            case FEED_CHARGES:
                return StringResourceHelper.getString(R.string.feedActionText);
            case PLAY_CHARGES:
                return StringResourceHelper.getString(R.string.playActionText);
        }
    }
}
