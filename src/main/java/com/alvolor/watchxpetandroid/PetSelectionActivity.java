/*
 * Lets the user pick a pet from a list, then leaves for the main screen or the widget tutorial.
 * Launch extras choose the list: the sorted starter pets normally, or the unlocked pets that
 * already have names after a subscription expiry. With an active pet and no reset launch, a tap on
 * the current pet just finishes and a tap on another pet goes straight to selectPet. Otherwise a
 * tap soft-resets data and queues a naming dialog, whose continue callback adopts the pet and then
 * calls selectPet. selectPet sets the completion flag that the ad callbacks check before they
 * navigate.
 */
package com.alvolor.watchxpetandroid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrino.core.SolriNoProvider;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.adapters.PetSelectionListDataAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityPetSelectionBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PetListHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetCountHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.WidgetReminderManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PetSelectionActivity extends WatchPetActivity {

    /**
     * Returned by screenName(), which startActivityForResultAfterAdditionalCodes uses to dismiss
     * this screen's queued popups.
     */
    private static final String SCREEN_NAME = "pet_selection_screen";

    /**
     * Bundle keys under which onSaveInstanceState stores the chosen index and the completion flag,
     * so onCreate can restore them after recreation.
     */
    private static final String IS_PET_SELECTION_COMPLETE = "IS_PET_SELECTION_COMPLETE";
    private static final String SELECTED_PET_INDEX = "SELECTED_PET_INDEX";

    /**
     * Boolean launch extras read in onCreate; an extra that is not passed reads as false.
     */
    public static final String KEY_OPEN_FROM_EXPIRY = "openFromExpiry";
    public static final String KEY_OPEN_FROM_RESET = "openFromReset";

    /**
     * Applied with COMPLEX_UNIT_PX, so these are raw pixel sizes for the header and the pets-owned
     * label, not density-scaled values.
     */
    public static final int TITLE_TEXT_SIZE = 25;
    public static final int PET_OWNED = 20;

    /**
     * The list given to the adapter; recycler layout positions and the restored index are used
     * directly as indices into it.
     */
    private List<Pet> mPetList = new ArrayList<>();
    /**
     * The pet active when the screen was created. It decides which row is highlighted, the gender
     * icon and level given to the adapter, and which path a tap takes.
     */
    private Pet mActivePet = null;
    /**
     * The tapped or restored pet; selectPet sets it back to null after handing it to PetsManager.
     */
    private Pet mSelectedPet = null;
    /**
     * -1 means nothing chosen; any other value is a position in mPetList and survives recreation.
     */
    private int mSelectedPetIndex = -1;

    /**
     * Double-tap guard. The first valid tap sets it and onPetNameDialogClosed clears it, so any
     * tap in between is ignored.
     */
    private boolean mHasSelectedPet;

    /**
     * Set by selectPet and saved with instance state. The ad dismissal and ad failure callbacks
     * navigate only when it is true.
     */
    private boolean mIsPetSelectionComplete;

    /**
     * Gates a second resetData in onContinueButtonPressed and is forwarded to
     * PetsManager.selectPet.
     */
    private boolean mShouldResetPetData;
    /**
     * Launch origins taken from intent extras. They choose the pet list, the adapter display mode,
     * the tap path and where gotoMainActivity goes.
     */
    private boolean mIsOpenFromMainActivity;
    private boolean mIsOpenFromExpiry;
    private boolean mIsOpenFromReset;

    private ActivityPetSelectionBinding mBinding;

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getScreenName() {
        return "PetSelectionActivity";
    }

    /**
     * These three overrides expose the views of the included commercial-break layout.
     */
    @Override
    @Nullable
    public ImageView commercialPetView() {
        return mBinding.commercialBreak.commercialPetView;
    }

    @Override
    @Nullable
    public KATextView commercialTextView() {
        return mBinding.commercialBreak.commercialText;
    }

    @Override
    @Nullable
    public ConstraintLayout commercialLayout() {
        return mBinding.commercialBreak.commercialLayout;
    }

    /**
     * After an interstitial is dismissed, music resumes and the commercial break runs before any
     * navigation.
     */
    @Override
    public void didDismissInterstitialAdFromProvider(SolriNoProvider provider, InterstitialAd ad) {
        WatchPetSoundManager.getInstance().playMusic();
        commercialBreakAndTransitionToMain();
    }

    /**
     * When the ad cannot be shown, music resumes and, if a pet was already chosen, navigation
     * happens at once with no commercial break.
     */
    @Override
    public void didFailToPresentInterstitialAd(InterstitialAd ad) {
        WatchPetSoundManager.getInstance().playMusic();
        if (mIsPetSelectionComplete) {
            gotoMainActivity();
        }
    }

    /**
     * Shows the back-to-game break, then after a delay hides it and navigates only if selection is
     * complete. The delay is commercialBreakDurationMillis from gameConfig, with 1000 ms passed as
     * the default.
     */
    private void commercialBreakAndTransitionToMain() {
        showCommercialBackToGame();
        long commercialBreakTimeMs = JSONGetterHelper.getLong(
                GameHandler.sharedInstance().getConfig().gameConfig, "commercialBreakDurationMillis", 1000L);
        // A handler on the main looper keeps the delayed view changes and the activity start on
        // the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            hideCommercialLayout();
            if (mIsPetSelectionComplete) {
                gotoMainActivity();
            }
        }, commercialBreakTimeMs);
    }

    /**
     * The on-screen back button still closes the screen through finish().
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already left the activity finishing, binding and list setup are
        // skipped for the closing screen.
        if (isFinishing()) {
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pet_selection);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mIsOpenFromMainActivity = extras.getBoolean("openFromMainActivity");
            mIsOpenFromExpiry = extras.getBoolean(KEY_OPEN_FROM_EXPIRY);
            mIsOpenFromReset = extras.getBoolean(KEY_OPEN_FROM_RESET);
        }
        // An expiry launch offers only unlocked pets that already have names; any other launch
        // shows the sorted starter pets.
        if (!mIsOpenFromExpiry) {
            List<Pet> petList = PetListHelper.getSortedStarterEnabledPets();
            mPetList = petList;
        } else {
            mPetList = getPetsWithNames();
        }

        // Defaults are set first, then overwritten by saved state. A restored index is used only
        // if it lies inside the list; with 4 pets, for example, only 0 to 3 set mSelectedPet, and
        // -1 leaves it unset.
        mSelectedPetIndex = -1;
        mIsPetSelectionComplete = false;
        if (savedInstanceState != null) {
            mSelectedPetIndex = savedInstanceState.getInt(SELECTED_PET_INDEX);
            mIsPetSelectionComplete = savedInstanceState.getBoolean(IS_PET_SELECTION_COMPLETE);
            if (mSelectedPetIndex >= 0 && mSelectedPetIndex <= mPetList.size() - 1) {
                mSelectedPet = mPetList.get(mSelectedPetIndex);
            }
        }
        // Read after restoring, so it reflects the pet active now rather than the restored
        // selection.
        mActivePet = ActivePetManager.getInstance().getActivePet();
        prepareBannerViews();
        mBinding.headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);

        // The first format argument is always 1 and the second is the list size, for example 1 and
        // 6 when six pets are listed.
        String petOwnedText = String.format(Locale.US, getString(R.string.petsOwnedText), 1, mPetList.size());
        mBinding.petsOwnedTextView.setText(petOwnedText);
        mBinding.petsOwnedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_OWNED);

        // Logs the close and finishes without selecting a pet; unlike gotoMainActivity it opens no
        // other screen.
        mBinding.backButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("PetNamingScreen", "close");
            finish();
        });

        // An expiry launch forces names to show for every pet, and a reset launch hides pet
        // information. If both extras are set, both calls run in that order.
        PetSelectionListDataAdapter adapter = new PetSelectionListDataAdapter(this, mPetList, false, true);
        if (mIsOpenFromExpiry) {
            adapter.forceShowAllPetWithNames();
        }
        if (mIsOpenFromReset) {
            adapter.forceHideAllPetInformation();
        }
        adapter.setListener(new PetSelectionListDataAdapter.PetSelectionListDataAdapterListener() {
            @Override
            public boolean isSelected(Pet pet) {
                boolean result = false;
                if (mActivePet != null) {
                    result = mActivePet.getIdentifier().equals(pet.getIdentifier());
                }
                return result;
            }

            @Override
            public void didClickItem(View view) {
                if (isFinishing()) {
                    return;
                }
                // The clicked view's layout position indexes mPetList directly. A position outside
                // the list, such as the -1 RecyclerView reports for a view with no position, is
                // ignored.
                int itemPosition = mBinding.petSelectionListRecyclerView.getChildLayoutPosition(view);
                if (itemPosition >= 0 && itemPosition <= mPetList.size() - 1) {
                    if (mHasSelectedPet) {
                        return;
                    }
                    mHasSelectedPet = true;
                    mSelectedPetIndex = itemPosition;
                    mSelectedPet = mPetList.get(itemPosition);
                    // Both the reselect and switch paths mark the expired-subscription case as
                    // handled before leaving. Without an active pet, or on a reset launch, data is
                    // soft-reset before the naming dialog is queued for the new pet.
                    if (mActivePet != null && !mIsOpenFromReset) {
                        boolean isCurrentPet = mActivePet.getIdentifier().equals(mSelectedPet.getIdentifier());
                        if (isCurrentPet) {
                            SubscriptionManager.getInstance().onExpiredSubscriptionHandled();
                            finish();
                        } else {
                            SubscriptionManager.getInstance().onExpiredSubscriptionHandled();
                            selectPet(mSelectedPet);
                        }
                    } else {
                        resetData();
                        showPetNameDialog();
                    }
                }
            }

            @Override
            public int getGenderImageResourceId() {
                // Without an active pet the adapter gets the none drawable and level 0.
                int result = R.drawable.none;
                if (mActivePet != null) {
                    result = PetGender.getImageResourceId(mActivePet.getPetGender());
                }
                return result;
            }

            @Override
            public int getLevel() {
                int result = 0;
                if (mActivePet != null) {
                    result = mActivePet.getLevel();
                }
                return result;
            }
        });
        mBinding.petSelectionListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.petSelectionListRecyclerView.setAdapter(adapter);
    }

    /**
     * Unlock progress is refreshed first, so isUnlocked reflects current progress. Then only pets
     * that are both unlocked and have their info already set up are kept, in getAllPets order.
     */
    private List<Pet> getPetsWithNames() {
        PetsManager petsManager = PetsManager.instance;
        petsManager.updatePetUnlockProgress();
        List<Pet> availablePets = petsManager.getAllPets();
        List<Pet> petWithNames = new ArrayList<>();
        for (Pet pet : availablePets) {
            if (pet.getPetInfo().isPetInfoSetupAlready() && pet.isUnlocked()) {
                petWithNames.add(pet);
            }
        }

        return petWithNames;
    }

    /***
     * Soft-resets pet data and refreshes action recharge data and charges
     */
    public void resetData() {
        PetsManager petsManager = PetsManager.instance;
        petsManager.softReset();
        petsManager.updatePetUnlockProgress();
        PetActionRechargeManager.instance.resetAllActionRechargeData();
        PetActionChargeManager.getInstance().refreshCharges();
    }

    private void showPetNameDialog() {
        // The dialog's listener is this activity, and its image is the drawable named by the pet's
        // asset prefix plus _normal_small. getIdentifier returns 0 when no drawable has that name.
        PetNameDialog petNameDialog = new PetNameDialog();
        petNameDialog.setListener(this);
        String assetPrefix = mSelectedPet.getAssetPrefix();
        int petResourceId = getResources().getIdentifier(assetPrefix + "_normal_small",
                "drawable", getPackageName());
        petNameDialog.setPetImage(petResourceId);
        // The dialog is added to the shared popup queue, which is started right after, and only
        // when a queuer exists.
        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(petNameDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    /**
     * Adopts the selected pet with the name and gender entered by the user
     */
    @Override
    public void onContinueButtonPressed(String enteredName, int genderValue) {
        if (mShouldResetPetData) {
            resetData();
        }

        // Name and gender are set before adoptPet and selectPet so both see them. This relies on
        // mSelectedPet still holding the tapped pet.
        mSelectedPet.setGivenName(enteredName);
        mSelectedPet.setGender(PetGender.fromValue(genderValue));

        PetsManager.instance.adoptPet(mSelectedPet);

        selectPet(mSelectedPet);
    }

    private void selectPet(Pet pet) {
        // Level-up popup values are reset only for a pet at level 0 or below. Evolution is
        // switched off in every case before PetsManager selects the pet.
        if (pet.getPetInfo().getPetLevel().getLevel() <= 0) {
            LevelUpPopupManager.sharedInstance().resetValues();
        }
        PetLevelManager.instance.setShouldEvolve(false);
        PetsManager.instance.selectPet(pet, mShouldResetPetData);
        // Completion is recorded before navigating, so it is the value saved with instance state
        // and seen by the ad callbacks.
        mSelectedPet = null;
        mIsPetSelectionComplete = true;
        gotoMainActivity();
    }

    private void showWidgetVideo() {
        // Under widgetStreamlined the widget popup is first recorded as closed. The video is asked
        // to open the main screen when it closes, and is started through the helper that clears
        // popups first.
        if (FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined")) {
            WidgetReminderManager.getInstance().didTapCancelOrCloseOnWidgetPopup();
        }
        Intent videoIntent = new Intent(this, WidgetVideoActivity.class);
        videoIntent.putExtra(WidgetVideoActivity.SHOULD_GO_TO_MAIN_ACTIVITY, true);
        startActivityForResultAfterAdditionalCodes(videoIntent, MainPetTabFragment.WIDGETVIDEO_REQUEST_CODE);
    }

    /**
     * Queues a dialog asking whether to enable notifications, unless other popups are already queued
     */
    public void showNotifReminder() {
        if (!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.notificationReminderTitle);
        dialog.setMessageText(R.string.notificationReminderText);
        dialog.setPositiveButtonText(R.string.yesPleaseText);
        dialog.setNegativeButtonText(R.string.noThanksText);
        dialog.setListener(new NotificationReminderListener());
        dialog.setShouldCancel(false);
        mPopupQueuer.addPopupToQueue(dialog);
        mPopupQueuer.startQueuedPopup();
    }

    /**
     * @return Returns whether or not the widget tutorial should be shown
     */
    private boolean canDisplayWidgetTutorial() {
        // The tutorial is offered only when the user has no widget, has never opened one and has
        // not been shown onboarding yet.
        return !checkHasWidget() && !User.instance.didDisplayOnboarding();
    }

    /**
     * @return True if there is at least 1 widget or the user has opened one before
     */
    private boolean checkHasWidget() {
        // A true result also calls didTapShowMe, so canDisplayWidgetTutorial has this side effect
        // whenever a widget exists or one was ever opened.
        if (WidgetCountHelper.getNumberOfWidgets(this) > 0 || User.instance.getWidgetOpenCount() > 0) {
            WidgetReminderManager.getInstance().didTapShowMe();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * updating boolean for currently selecting pet
     */
    @Override
    public void onPetNameDialogClosed() {
        // Re-enables taps once the naming dialog closes, so the user can choose again.
        mHasSelectedPet = false;
    }

    private void openMainActivity() {
        // Opens the main screen on its home tab with no transition animation.
        Intent mainActivityIntent = new Intent(this, BaseActivity.class);
        mainActivityIntent.putExtra("petShopSelectedTab", MenuBarFragment.HOME_TAB);
        startActivity(mainActivityIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * Closes the pet selection activity, opening the main screen or the widget tutorial as needed
     */
    private void gotoMainActivity() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("PetNamingScreen", "continue");
        // Expiry and reset launches always open the main screen. Other launches open a screen only
        // when not started from the main activity. Under widgetStreamlined, the video replaces the
        // main screen when the tutorial may show, and onboarding is then marked displayed, so
        // later runs skip it. For example, a first launch with no widgets goes to the video. In
        // every case this activity finishes.
        if (mIsOpenFromExpiry || mIsOpenFromReset) {
            openMainActivity();
            finish();
            return;
        }
        if (!mIsOpenFromMainActivity) {
            if (FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined")) {
                if (canDisplayWidgetTutorial()) {
                    showWidgetVideo();
                } else {
                    openMainActivity();
                }
                User.instance.setDidDisplayOnboarding(true);
            } else {
                openMainActivity();
            }
        }
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the index and the completion flag are saved; onCreate rebuilds the list and looks
        // the pet up by index.
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_PET_INDEX, mSelectedPetIndex);
        outState.putBoolean(IS_PET_SELECTION_COMPLETE, mIsPetSelectionComplete);
    }

    /**
     * Calls removeListeners and, when popups are queued, dismisses those shown for this screen
     * before starting the activity for a result.
     */
    public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
        removeListeners();
        if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty()) {
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
        }
        startActivityForResult(intent, requestCode);
    }
}
