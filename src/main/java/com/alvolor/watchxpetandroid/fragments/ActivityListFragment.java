/*
 * Shows the pet's lifestyle menu as a RecyclerView and turns each tap into one of three outcomes:
 * launching another activity, playing a rewarded video ad, or showing a dialog through the shared
 * PopupQueuer. The list is rebuilt from ActivityListConfigManager on each refresh, with lock and
 * cooldown state applied per item for the active pet and a blank row added at each end. Taps go
 * from the adapter listener into per-category helpers that return an Intent or null, and the click
 * handler starts only a non-null Intent. One flag, mHasStartedAnotherActivity, is set when an
 * activity or ad starts and cleared on resume, and it blocks further taps and back presses in
 * between. The host supplies the listener and popup queuer through setters and holds them weakly,
 * and the hosting BaseActivity gets this fragment's tab, ads and back-press callbacks.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvolor.watchxpetandroid.MeditationSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.FlappyPetActivity;
import com.alvolor.watchxpetandroid.activities.NappingSetupActivity;
import com.alvolor.watchxpetandroid.activities.PhotoAlbumActivity;
import com.alvolor.watchxpetandroid.activities.ToySlapperActivity;
import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;
import com.alvolor.watchxpetandroid.activities.WalkingActivitySelectionActivity;
import com.alvolor.watchxpetandroid.activities.WildpawLoadingActivity;
import com.alvolor.watchxpetandroid.adapters.ActivityListAdapter;
import com.alvolor.watchxpetandroid.adapters.ActivityListAdapter.ActivityListButton;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.FragmentActivitiesTabBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.PhotoOpDialog;
import com.alvolor.watchxpetandroid.dialogs.PhotoOpResultDialog;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.enums.ActivityUnlockType;
import com.alvolor.watchxpetandroid.helpers.ActivityListHelper;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceHelper;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.AdsListener;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.BaseActivityListener;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.ActivityListConfigManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.PhotoAlbumManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.ActivityMenuItem;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.photoalbum.Photo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ActivityListFragment extends BaseActivityFragment {
    public static final String SCREEN_NAME = "lifestyle_selection_screen";
    public static final String TAG = "ActivityListFragment";

    /**
     * Inflated in onCreateView; updateMenuBarLayout and onViewCreated read it, so they depend on
     * that call having run first.
     */
    private FragmentActivitiesTabBinding mBinding;

    private Context mContext;
    private Pet mActivePet;

    private ActivityListAdapter mDataAdapter;

    /**
     * Held weakly, so every use goes through isListenerNotNull and silently does nothing once the
     * host is gone.
     */
    private WeakReference<ActivityListFragmentListener> mListener;
    private WeakReference<PopupQueuer> mPopupQueuer;
    /**
     * Remembers which menu item asked for a rewarded ad, so mAdsListener.successfullyPlayed knows
     * what to unlock. It is not reset after the ad, so it keeps the last requested type.
     */
    private ActivityType mWatchAdActivityType = ActivityType.UNDEFINED;

    /**
     * Guards against double taps. It is set when an activity or ad is launched, and while it is
     * true clicks and back presses are ignored. onResume and onViewCreated clear it.
     */
    private boolean mHasStartedAnotherActivity = false;

    public ActivityListFragment() {
        super(R.layout.fragment_activities_tab);
    }

    public interface ActivityListFragmentListener {
        void goToMainPetFragment();
        void onPetMeterTooLow(ActivityUnlockType activityUnlockType);
        void onShareButtonPressed();
    }

    /**
     * Routes a tapped row by its activity type to a helper that either builds an Intent or handles
     * the tap itself (ad, dialog, meter callback) and returns null.
     */
    private final ActivityListAdapter.ActivityListListener activityListListener =
            new ActivityListAdapter.ActivityListListener() {
        @Override
        public void onActivityMenuItemClicked(ActivityType itemActivityType, ActivityListButton selectedButton) {
            // Drops taps that arrive after a launch has begun and before this fragment resumes, so
            // one quick double tap cannot open two screens.
            if (mHasStartedAnotherActivity) return;

            Intent activityIntent = null;
            switch (itemActivityType) {
                case NAP:
                case WALK:
                case MEDITATE:
                    activityIntent = getPetCareItemIntent(itemActivityType, selectedButton);
                    break;
                case TREAT_CATCHER:
                case TOY_SLAPPER:
                case WILD_PAW:
                case FLAPPY_PET:
                    activityIntent = getMinigameItemIntent(itemActivityType, selectedButton);
                    break;
                case PHOTO_OP:
                    activityIntent = getSocialItemIntent(selectedButton);
                    break;
                // BLANK padding rows and any other type produce no Intent, so nothing is launched.
                default:
                    break;
            }

            if (activityIntent != null) {
                // The flag is set before starting, so a second tap queued during the launch is
                // already blocked.
                mHasStartedAnotherActivity = true;
                getActivity().startActivity(activityIntent);
                // Zero enter and exit animations make the new screen appear without a transition.
                getActivity().overridePendingTransition(0, 0);
            }
        }
    };

    /**
     * Handles the shutter press in the photo-op dialog: records a photo for the active pet, then
     * queues a result dialog showing that photo.
     */
    private final PhotoOpDialog.PhotoOpDialogListener photoOpDialogListener =
            new PhotoOpDialog.PhotoOpDialogListener() {
        @Override
        public void onSnapPressed() {
            PhotoAlbumManager photoAlbumManager = GameHandler.sharedInstance().getPhotoAlbumManager();
            photoAlbumManager.takePhoto(mActivePet.getIdentifier());

            Photo photoSnapped = photoAlbumManager.getPhotoForResultScreen(mActivePet.getIdentifier());
            // The drawable name is the pet's asset prefix, then "_photo_op", then the photo id;
            // for example prefix "cat" and id 3 give "cat_photo_op3".
            int photoID = ResourceHelper.drawableIDFromName(mActivePet.getAssetPrefix() +
                    "_photo_op" + photoSnapped.getId());

            int photoCount = photoAlbumManager.getPhotoCount(mActivePet.getIdentifier());

            // Refresh the menu list
            updateList();
            // The count is read after takePhoto, so it includes the photo just taken.
            GameHandler.sharedInstance().getAnalyticsManager().logPhotoOp(photoSnapped.getId(), mActivePet.getIdentifier(), photoCount);

            PhotoOpResultDialog photoOpResultDialog = new PhotoOpResultDialog();
            photoOpResultDialog.setListener(photoOpResultDialogListener);
            photoOpResultDialog.setPetImageID(photoID);
            // Without a live PopupQueuer the result dialog is built but never shown.
            if (isPopupQueuerNotNull()) {
                mPopupQueuer.get().addPopupToQueue(photoOpResultDialog);
                mPopupQueuer.get().startQueuedPopup();
            }
        }
    };

    /**
     * Buttons of the photo-op result dialog: one opens the album already filtered to the active
     * pet, the other hands sharing to the host listener.
     */
    PhotoOpResultDialog.PhotoOpResultDialogListener photoOpResultDialogListener =
            new PhotoOpResultDialog.PhotoOpResultDialogListener() {
        @Override
        public void onReturnPress() {
            PhotoAlbumManager photoAlbumManager = GameHandler.sharedInstance().getPhotoAlbumManager();
            // The album pet id is set before the album activity starts, so that screen opens on
            // this pet's photos.
            photoAlbumManager.setSelectedAlbumPetId(mActivePet.getIdentifier());

            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("LifestyleSelectionScreen", "goToAlbum");

            Intent photoAlbumIntent = new Intent(mContext, PhotoAlbumActivity.class);
            getActivity().startActivity(photoAlbumIntent);
            getActivity().overridePendingTransition(0, 0);
        }

        @Override
        public void onSharePress() {
            if (isListenerNotNull()){
                mListener.get().onShareButtonPressed();
            }
        }
    };

    /**
     * Refreshes the menu on every tab change, so lock and cooldown states shown match the current
     * pet state.
     */
    private final BaseActivityListener mBaseActivityListener = new BaseActivityListener() {
        @Override
        public void onTabChanged(int tabIndex) {
            updateList();
        }
    };

    /**
     * Receives rewarded-ad events from the hosting BaseActivity. Failures and attempts are only
     * logged, and a success grants the reward for mWatchAdActivityType.
     */
    private final AdsListener mAdsListener = new AdsListener() {
        @Override
        public void failedToPlayVideoAd(VideoAd videoAd, String error) {
            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Failure, error);
        }

        @Override
        public void isAttemptingToPlayVideoAd(VideoAd videoAd) {
            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Attempt, null);
        }

        @Override
        public void successfullyPlayed(VideoAd videoAd) {
            // Passes the ad-requesting type to LifestyleManager before the type-specific reward
            // below.
            LifestyleManager.getInstance().hasWatchedAdsForPetCareType(mWatchAdActivityType);

            switch (mWatchAdActivityType) {
                case WALK:
                    // Increase permission retry count
                    WalkActivityManager.getInstance().increaseRetryPermissionCount();
                    break;
                case PHOTO_OP:
                    // Show the photo op dialog
                    showPhotoOpDialog();
                    break;
                default:
                    break;
            }

            // Rebuilds the list after the reward so unlocked or cooled-down rows show at once.
            updateList();

            // Log the completed video ad
            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Success, null);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept for building Intents and the layout manager, because onAttach runs before any view
        // callback that needs it.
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
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activities_tab, container, false);
        mActivePet = ActivePetManager.getInstance().getActivePet();

        CrashlyticsHelper.log("onCreateView - " + this);

        // With no host activity there is nothing to register listeners on, so the fragment asks
        // the listener to return to the main pet screen instead.
        if (getActivity() == null) {
            if (isListenerNotNull()){
                mListener.get().goToMainPetFragment();
            }
        } else {
            setBaseActivityListeners();
        }

        // Clears popups left over from another screen before this one is shown;
        // updateMenuBarLayout then needs mBinding, which is why it comes after the inflate.
        dismissAllPopupsShownInActivity();
        updateMenuBarLayout();

        mBinding.backButton.setOnClickListener(this::handleBackButtonClick);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        CrashlyticsHelper.log("onDestroy - " + this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        CrashlyticsHelper.log("onDestroyView - " + this);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        CrashlyticsHelper.log("onPause - " + this);
    }

    @Override
    public void onResume() {
        super.onResume();

        CrashlyticsHelper.log("onResume - " + this);

        // Coming back from a launched activity or an ad re-enables taps and the back button.
        mHasStartedAnotherActivity = false;

        if (isPopupQueuerNotNull()) {
            // Points the queuer at this fragment's child FragmentManager, so dialogs queued from
            // here are shown inside this fragment.
            mPopupQueuer.get().setFragmentManager(getChildFragmentManager());
        }

        // Ad availability can change while away, so the list's bottom anchor is recomputed on each
        // resume.
        updateMenuBarLayout();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        CrashlyticsHelper.log("onStop - " + this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CrashlyticsHelper.log("onViewCreated - " + this);

        // The list is loaded only here, after the view exists; updateList calls made before this
        // do nothing because mDataAdapter is still null.
        mHasStartedAnotherActivity = false;

        // Setup RecyclerView
        mDataAdapter = new ActivityListAdapter(getMenuItems());
        mDataAdapter.setListener(activityListListener);

        mBinding.activityListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.activityListRecyclerView.setAdapter(mDataAdapter);

        // Update text view sizes
        this.scaleTextView(mBinding.lifestyleTitleTextView, 36);
    }

    /**
     * Shuffles the list in place with a Fisher–Yates pass seeded by the current time. For a list
     * of 3, i=2 swaps with a random index 0..2, then i=1 swaps with 0..1, so each order is equally
     * likely. Empty or single-item lists are left unchanged.
     */
    public void randomizeArrayList(ArrayList<ActivityMenuItem> menuItemArrayList) {
        Random rand = new Random(System.currentTimeMillis());
        for (int i = menuItemArrayList.size() - 1; i > 0; i--)
        {
            int j = rand.nextInt(i + 1);
            Collections.swap(menuItemArrayList, i, j);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Passed to the PopupQueuer as the key for dismissing popups that belong to this screen.
     */
    public String getScreenName() {
        return "ActivityListFragment";
    }

    public void setListener(ActivityListFragmentListener listener) {
        mListener = new WeakReference<>(listener);
    }

    public void setPopupQueuer(PopupQueuer popupQueuer) {
        mPopupQueuer = new WeakReference<>(popupQueuer);
    }

    /**
     * Replaces the adapter's data with a freshly built list and redraws every row, since item lock
     * and cooldown states may all have changed.
     */
    public void updateList() {
        if (mDataAdapter != null) {
            mDataAdapter.setData(getMenuItems());
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only acts when the queue holds something. It dismisses the visible popups for this screen's
     * name first, then empties the pending list so none reappear.
     */
    private void dismissAllPopupsShownInActivity() {
        if(isPopupQueuerNotNull() &&
                !mPopupQueuer.get().isPopupQueueEmpty()) {
            mPopupQueuer.get().dismissAllPopupsShownInActivity(getScreenName());
            mPopupQueuer.get().clearPopupList();
        }
    }

    /**
     * Builds the rows shown: each enabled item gets its lock and cooldown from the active pet,
     * skipped when there is no active pet. A BLANK item is then added at both ends, so 4 enabled
     * items become 6 rows. The same blank instance fills both ends.
     */
    private ArrayList<ActivityMenuItem> getMenuItems() {
        ArrayList<ActivityMenuItem> menuItemArray = ActivityListConfigManager.getInstance()
                .getEnabledActivityMenuItems();

        if (mActivePet != null) {
            for (ActivityMenuItem item : menuItemArray) {
                updateItem(item);
            }
        }

        ActivityMenuItem invisibleItem = new ActivityMenuItem("", "", 0, "", ActivityType.BLANK);
        menuItemArray.add(0, invisibleItem);
        menuItemArray.add(menuItemArray.size(), invisibleItem);

        return menuItemArray;
    }

    /**
     * A WATCH_AD press stores the type and starts the ad flow, returning null so the caller
     * launches nothing. Any other press returns the screen for NAP, WALK or MEDITATE and logs the
     * matching menu metric.
     */
    private Intent getPetCareItemIntent(ActivityType activityType, ActivityListButton selectedButton) {
        Intent activityIntent = null;
        String metricClicked = "";

        if (selectedButton == ActivityListButton.WATCH_AD) {
            mWatchAdActivityType = activityType;
            onWatchAdButtonPressed();
            return null;
        }

        switch (activityType) {
            case NAP:
                activityIntent = new Intent(mContext, NappingSetupActivity.class);
                metricClicked = "napping";
                break;
            case WALK:
                activityIntent = new Intent(mContext, WalkingActivitySelectionActivity.class);
                // The walk sound is loaded before the walk selection screen opens.
                WatchPetSoundManager.getInstance().loadWalkActivitySound();
                metricClicked = "walking";
                break;
            case MEDITATE:
                activityIntent = new Intent(mContext, MeditationSelectionActivity.class);
                metricClicked = "meditation";
                break;
        }

        GameHandler.sharedInstance().getAnalyticsManager()
                .logInteractWithMenu("LifestyleSelectionScreen", metricClicked);

        return activityIntent;
    }

    /**
     * A NEED_FOOD, NEED_WATER or NEED_FUN press means a pet meter blocks the game. It reports that
     * to the host and returns null. Any other press returns the game's screen and records the
     * play.
     */
    private Intent getMinigameItemIntent(ActivityType activityType, ActivityListButton selectedButton) {
        Intent activityIntent = null;
        MinigameType miniGameType = MinigameType.UNDEFINED;

        switch (selectedButton) {
            case NEED_FOOD:
            case NEED_WATER:
            case NEED_FUN:
                onMinigameNeedButtonClicked(selectedButton);
                return null;
            default:
                switch (activityType) {
                    case TREAT_CATCHER:
                        activityIntent = new Intent(mContext, TreatCatcherActivity.class);
                        miniGameType = MinigameType.TREAT_CATCHER;
                        break;
                    case TOY_SLAPPER:
                        activityIntent = new Intent(mContext, ToySlapperActivity.class);
                        miniGameType = MinigameType.SLAP_N_CHASE;
                        break;
                    case WILD_PAW:
                        activityIntent = new Intent(mContext, WildpawLoadingActivity.class);
                        miniGameType = MinigameType.WILD_PAW;
                        break;
                    case FLAPPY_PET:
                        activityIntent = new Intent(mContext, FlappyPetActivity.class);
                        miniGameType = MinigameType.FLAPPY_PET;
                        break;
                    default:
                        break;
                }
                // This runs even when the type matched no game, in which case
                // MinigameType.UNDEFINED is passed and the returned Intent is null.
                onMinigamePlayButtonClicked(miniGameType);
                break;
        }

        return activityIntent;
    }

    /**
     * Maps the need button to the meter that is too low, for example NEED_WATER to THIRST_METER,
     * and lets the host show the matching prompt.
     */
    private void onMinigameNeedButtonClicked(ActivityListButton selectedButton) {
        ActivityUnlockType activityUnlockType = ActivityUnlockType.UNDEFINED;

        switch (selectedButton) {
            case NEED_FOOD:
                activityUnlockType = ActivityUnlockType.HUNGER_METER;
                break;
            case NEED_WATER:
                activityUnlockType = ActivityUnlockType.THIRST_METER;
                break;
            case NEED_FUN:
                activityUnlockType = ActivityUnlockType.FUN_METER;
                break;
        }

        if(isListenerNotNull()) {
            mListener.get().onPetMeterTooLow(activityUnlockType);
        }
    }

    /**
     * Prepares and counts a game start: preloads its sound, starts load-time logging, increments
     * the user's game count and the rate-me counter for that game, then logs the menu metric.
     */
    private void onMinigamePlayButtonClicked(MinigameType minigameType) {
        WatchPetSoundManager.getInstance().loadMinigameSound(minigameType);
        GameHandler.sharedInstance().getPetMiniGamesLoggingHelper().startLoadTime();
        User.instance.incrementGameCount();
        RateMeManager.getInstance().increaseMinigameCounter(minigameType);

        String metricClicked = getMinigameMetricConstant(minigameType);
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("LifestyleSelectionScreen", metricClicked);
    }

    /**
     * Translates a minigame into its analytics label. UNDEFINED or any unlisted type yields an
     * empty string.
     */
    private String getMinigameMetricConstant(MinigameType minigameType) {
        String metricClicked  = "";

        switch (minigameType) {
            case TREAT_CATCHER:
                metricClicked = "treatCatcher";
                break;
            case SLAP_N_CHASE:
                metricClicked = "toySlapper";
                break;
            case WILD_PAW:
                metricClicked = "wildPaw";
                break;
            case FLAPPY_PET:
                metricClicked = "flappyPet";
                break;
        }

        return metricClicked;
    }


    /**
     * SEE_ALBUM returns the album Intent for the active pet. DEFAULT (take a picture) returns
     * null. Without an active subscription, and unless ads are disabled for the profile, it first
     * requires a rewarded ad, and otherwise it opens the photo-op dialog at once.
     */
    private Intent getSocialItemIntent(ActivityListButton selectedButton) {
        Intent activityIntent = null;

        switch (selectedButton) {
            case SEE_ALBUM:
                PhotoAlbumManager photoAlbumManager = GameHandler.sharedInstance().getPhotoAlbumManager();
                photoAlbumManager.setSelectedAlbumPetId(mActivePet.getIdentifier());
                activityIntent = new Intent(mContext, PhotoAlbumActivity.class);

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("LifestyleSelectionScreen", "goToAlbum");
                break;
            case DEFAULT:
                if (!SubscriptionManager.getInstance().hasActiveSubscription() && !mIsAdsDisabledForProfile) {
                    mWatchAdActivityType = ActivityType.PHOTO_OP;
                    onWatchAdButtonPressed();
                } else {
                    showPhotoOpDialog();
                }

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("LifestyleSelectionScreen", "takeAPic");
                break;
        }

        return activityIntent;
    }

    /**
     * The lock is always updated first. Cooldown is then applied only to unlocked care and photo
     * items, while minigame rows get the lock state only.
     */
    private void updateItem(ActivityMenuItem activityMenuItem) {
        ActivityListHelper.updateItemLock(mActivePet, activityMenuItem);

        ActivityType activityType = activityMenuItem.getItemActivityType();
        switch (activityType) {
            case NAP:
            case WALK:
            case MEDITATE:
            case PHOTO_OP:
                if (!activityMenuItem.isItemLocked()) {
                    ActivityListHelper.updateItemCooldown(mActivePet, activityMenuItem);
                }
                break;
        }
    }

    private void handleBackButtonClick(View view) {
        handleBackPressed();
    }

    /**
     * Ignored while another activity or ad is starting. Otherwise it logs the close and asks the
     * host to return to the main pet screen.
     */
    private void handleBackPressed() {
        if (!mHasStartedAnotherActivity) {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("LifestyleSelectionScreen", "close");

            if (isListenerNotNull()) {
                mListener.get().goToMainPetFragment();
            }
        }
    }

    /**
     * True only when a listener was set and has not been garbage-collected.
     */
    private boolean isListenerNotNull() {
        return mListener != null && mListener.get() != null;
    }

    private boolean isPopupQueuerNotNull() {
        return mPopupQueuer != null && mPopupQueuer.get() != null;
    }

    /**
     * Plays a rewarded ad when one is available and blocks taps until resume. When none is
     * available it queues a "no video" notice, which is shown only if a PopupQueuer is attached.
     */
    private void onWatchAdButtonPressed() {
        if (VideoAdManager.sharedInstance().canShowVideoAd()) {
            VideoAdManager.sharedInstance().playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_LIFESTYLE_SELECT_SCREEN);
            mHasStartedAnotherActivity = true;
        } else {
            GenericDialog dialog = new GenericDialog();
            dialog.setMessageText(R.string.store_no_rv);
            dialog.setPositiveButtonText(R.string.okText);
            if (isPopupQueuerNotNull()) {
                mPopupQueuer.get().addPopupToQueue(dialog);
                mPopupQueuer.get().startQueuedPopup();
            }
        }
    }

    private void scaleTextView(KATextView textView, int nonFormattedSize) {
        scaleTextView(textView, nonFormattedSize, 1);
    }

    /**
     * The size is set in raw pixels before the line count, and the auto-resizing call then scales
     * the text from that starting size.
     */
    private void scaleTextView(KATextView textView, int nonFormattedSize, int maxLines) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nonFormattedSize);
        textView.setLines(maxLines);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void showPhotoOpDialog() {
        // Uses the pet's asset prefix plus "_pic" as the image shown in the photo-op dialog.
        int petImageID = ResourceHelper.drawableIDFromName(mActivePet.getAssetPrefix() + "_pic");

        PhotoOpDialog photoOpDialog = new PhotoOpDialog();
        photoOpDialog.setListener(photoOpDialogListener);
        photoOpDialog.setPetImageID(petImageID);
        photoOpDialog.showDialog();

        if(isPopupQueuerNotNull()){
            mPopupQueuer.get().addPopupToQueue(photoOpDialog);
            mPopupQueuer.get().startQueuedPopup();
        }
    }

    /**
     * Assumes the host is a BaseActivity. The back callback is tied to the view lifecycle, so it
     * is removed along with this fragment's view.
     */
    private void setBaseActivityListeners() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setBaseActivityListener(mBaseActivityListener);
        baseActivity.setAdsListener(mAdsListener);
        baseActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    private void updateMenuBarLayout() {
        // Constraint layout
        ConstraintLayout layout = mBinding.lifestyleSelectionLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);

        // With ads enabled the list ends at menuBarTop's bottom, and otherwise at the banner's top
        // guideline. Each branch applies the cloned set back to the layout.
        if (AdAvailabilityHelper.isAdsEnabled()) {
            constraintSet.connect(mBinding.activityListRecyclerView.getId(), ConstraintSet.BOTTOM,
                    R.id.menuBarTop, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(layout);
        }
        else {
            constraintSet.connect(mBinding.activityListRecyclerView.getId(), ConstraintSet.BOTTOM,
                    R.id.adsBannerViewFragmentTopGuideline, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(layout);
        }
    }
}
