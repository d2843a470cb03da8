package com.alvolor.watchxpetandroid.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.TimerCoinTabRefreshTask;

import com.solrino.core.SolriNoProvider;
import com.alvolor.sharedlibs.android.lib.alertview.AlertView;
import com.alvolor.sharedlibs.billing.ConsumeFailedEvent;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.FragmentShopBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.dialogs.IAPFailedDialog;
import com.alvolor.watchxpetandroid.dialogs.IAPSuccessDialog;
import com.alvolor.watchxpetandroid.dialogs.IAPSuccessDialogAlt;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.dialogs.QueuedDialogFragment;
import com.alvolor.watchxpetandroid.enums.PetUnlockType;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.PetListHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.SelectedViewHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.AdsListener;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.BaseActivityListener;
import com.alvolor.watchxpetandroid.interfaces.OnSwipeTouchListener;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetUnlockManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.store.CoinPurchasableProduct;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.ItemType;
import com.alvolor.watchxpetandroid.models.SimpleUser;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.events.CoinPurchaseSuccessEvent;
import com.alvolor.watchxpetandroid.models.events.CoinsUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.ConsumeSuccessEvent;
import com.alvolor.watchxpetandroid.models.events.NotEnoughCoinsEvent;
import com.alvolor.watchxpetandroid.models.events.PurchaseSubscribedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import app.ads.AdsEvents;
import app.ads.BaseActivityEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fragment whose hosting activity is expected to be a BaseActivity: onCreateView, onTabChanged
 * and the activity-result routing cast getActivity() to it. Its collaborators, a
 * ShopFragmentListener and a PopupQueuer, must be supplied through setListener and setPopupQueuer,
 * and every use of them first checks that the weak reference still resolves.
 */
public class ShopFragment extends BaseActivityFragment {
    public static final String SCREEN_NAME = "pet_shop_screen";
    public static final String TAG = "ShopFragment";

    /**
     * Request code for the pet pass screen launched from showPetPassActivity;
     * PET_SELECT_REQUEST_CODE below is used for the pet selection screen launched after a full
     * reset.
     */
    private static final int PET_PASS_BASIC_REQUEST_CODE = 1236;
    private static final int PET_SELECT_REQUEST_CODE = 1237;

    /**
     * Bundle key under which onSaveInstanceState stores mSelectedPetIndex; SHOP_TYPE serves both
     * as the saved-state key and as the argument key that picks the tab to open.
     */
    private static final String SELECTED_PET_INDEX = "SELECTED_PET_INDEX";
    public static final String SHOP_TYPE = "SHOP_TYPE";
    public static final String KEY_SHOP_SELECTED_TAB = "shopSelectedTab";
    public static final String KEY_OPEN_FROM_PHOTO_ALBUM_SELECTION_ACTIVITY = "openFromPhotoAlbumSelectionActivity";
    public static final String KEY_SCROLL_TO_PET_ID = "scrollToPetId";

    /**
     * Tab identifiers, kept consecutive from 1 to 3 because scrollTabs wraps by arithmetic on them
     * and getFragmentTransactionWithTransition picks the slide direction by comparing them with
     * less-than.
     */
    public static final int PET_SHOP_TYPE = 1;
    public static final int ACCE_SHOP_TYPE = 2;
    public static final int COIN_SHOP_TYPE = 3;

    /**
     * Both values are handed to the OnSwipeTouchListener on the tab container as its distance and
     * velocity thresholds.
     */
    public static final int SWIPE_DISTANCE = 10;
    public static final int SWIPE_VELOCITY = 10;

    /**
     * Applied with TypedValue.COMPLEX_UNIT_PX, so the coin and heart counters are sized in raw
     * pixels, not scaled units.
     */
    private static final int CURRENCY_TEXT_SIZE = 20;

    /**
     * Added to a numeric accessory id to form its analytics id, e.g. accessory "7" is logged as
     * 1007; backgrounds use PET_BACKGROUND_PREFIX, so background "7" becomes 2007 and the two
     * kinds stay apart in the logs.
     */
    private static final int PET_ACCESSORY_PREFIX = 1000;
    private static final int PET_BACKGROUND_PREFIX = 2000;

    /**
     * Placeholder in the change-pet description string, replaced with the selected pet's purchase
     * cost in showChangePetAlert.
     */
    private static final String PET_COST_REPLACEMENT = "#PET_COST#";

    private FragmentShopBinding mBinding;
    private Context mContext;

    public CoinTabFragment coinTabFragment;
    private PetTabFragment petTabFragment;
    private PetAccessoryFragment petAccessoryFragment;
    private SelectedViewHelper selectedViewHelper;

    /**
     * Both collaborators are held weakly, so either may be gone at any call; isPopupQueuerNotNull
     * and isShopListenerNotNull guard every dereference.
     */
    private WeakReference<PopupQueuer> mPopupQueuer;
    private WeakReference<ShopFragmentListener> mShopListener;

    /**
     * mPreviousActiveShopType feeds the slide direction of the next tab transaction;
     * selectShopType copies the current type into it before changing mActiveShopType.
     */
    private int mPreviousActiveShopType = -1;
    private int mActiveShopType = -1;

    private List<Pet> mPetList = new ArrayList<>();
    private Pet mActivePet = null;
    private Pet mSelectedPet = null;
    /**
     * Index into mPetList of the pet last tapped, or -1 when none; it is saved across recreation
     * and only restored into mSelectedPet when it falls inside the list bounds.
     */
    private int mSelectedPetIndex = -1;
    /**
     * Set once a pet tap has been accepted, so later taps are ignored until updatePetList or the
     * naming dialog closing clears it again.
     */
    private boolean mHasSelectedPet = false;
    /**
     * Keeps purchase success dialogs from stacking: showPurchaseCompletePopup shows one only while
     * this is false, and mIapSuccessDialogListener.onDismiss clears it.
     */
    private boolean mHasShownPurchasePopup = false;
    /**
     * Guards attemptToPlayRV against repeated taps; it is cleared on the dialogs' OK buttons, on
     * ad success or failure, and when the purchase dialog is dismissed.
     */
    private boolean mHasAttemptedToPlayRV = false;

    private boolean mIsOpenFromMainActivity;
    private boolean mIsOpenFromPhotoAlbumSelection;
    /**
     * Deferred payment flags set in trySelectPet and consumed by
     * mPetNameDialogListener.onContinueButtonPressed, which re-checks the balance before taking
     * coins or hearts.
     */
    private boolean mShouldDeductCoins;
    private boolean mShouldDeductHearts;
    private boolean mShouldResetPetData;

    /**
     * Pet identifier from the KEY_SCROLL_TO_PET_ID argument; each time the pets tab is shown, a
     * non-empty value makes the tab scroll to that pet.
     */
    private String mScrollToPetID;

    public ShopFragment() {
        super(R.layout.fragment_shop);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CrashlyticsHelper.log("onCreate - " + this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated through data binding here, so mBinding is set before any method
        // below touches the tab icons or counters.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);

        CrashlyticsHelper.log("onCreateView - " + this);

        // Defaults are reset on each view creation; the saved state and then the arguments may
        // overwrite the active tab.
        mSelectedPetIndex = -1;
        mActiveShopType = PET_SHOP_TYPE;
        mPreviousActiveShopType = PET_SHOP_TYPE;

        if (savedInstanceState != null) {
            mSelectedPetIndex = savedInstanceState.getInt(SELECTED_PET_INDEX);
            mActiveShopType = savedInstanceState.getInt(SHOP_TYPE);

            // Bounds check keeps a stale saved index from throwing when the list does not hold
            // that many pets.
            if (mSelectedPetIndex >= 0 && mSelectedPetIndex <= mPetList.size() -1) {
                mSelectedPet = mPetList.get(mSelectedPetIndex);
            }
        }

        // With no arguments the shop opens on the pets tab; with arguments the SHOP_TYPE value
        // decides, and a missing key reads as 0, which showShopType also routes to the pets tab.
        Bundle bundle = getArguments();
        if (null == bundle) {
            mActiveShopType = PET_SHOP_TYPE;
        } else {
            mActiveShopType = bundle.getInt(SHOP_TYPE);
            mIsOpenFromPhotoAlbumSelection = bundle.getBoolean(KEY_OPEN_FROM_PHOTO_ALBUM_SELECTION_ACTIVITY);
            mScrollToPetID = bundle.getString(KEY_SCROLL_TO_PET_ID);
        }

        // Order matters: event listeners are registered first, the pet list and active pet are
        // loaded before prepareFragments hands them to the pet tab, and the coin counter is filled
        // last from CoinsManager.
        addListeners();
        updatePetList();
        bindButtons();
        prepareFragments();
        updateCoinsView();

        // Without an activity none of the activity hooks can be installed, so the listener is
        // asked to return to the main pet screen instead.
        if (getActivity() == null) {
            if (isShopListenerNotNull()) {
                mShopListener.get().goToMainPetFragment();
            }
        } else {
            ((BaseActivity) getActivity()).setBaseActivityListener(mBaseActivityListener);

            ((BaseActivity)getActivity()).setAdsListener(mAdsListener);

            // The back callback is registered against the view lifecycle owner, so the dispatcher
            // drops it when this view is destroyed and a recreated view adds a fresh one.
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPressed();
                }
            };
            getActivity()
                    .getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        }
        return mBinding.getRoot();
    }

    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CrashlyticsHelper.log("onViewCreated - " + this);

        // The first tab transaction runs once the view exists; onResume repeats it so the
        // displayed tab matches mActiveShopType after every resume.
        showShopType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CrashlyticsHelper.log("onDestroyView - " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CrashlyticsHelper.log("onDestroy - " + this);

        // Event listeners registered in onCreateView are removed here so the dispatcher stops
        // calling into a destroyed fragment.
        removeListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        CrashlyticsHelper.log("onPause - " + this);
    }

    @Override
    public void onResume() {
        super.onResume();

        CrashlyticsHelper.log("onResume - " + this);

        // Dialogs queued while this screen is visible are attached to this fragment's child
        // manager.
        if (isPopupQueuerNotNull()) {
            mPopupQueuer.get().setFragmentManager(getChildFragmentManager());
        }

        // Heart visibility and the container's bottom constraint depend on state that can change
        // while the shop is in the background, so both are recomputed on every resume.
        updatePremiumHeartsView();
        updateMenuBarLayout();
        showShopType();
    }

    @Override
    public void onStop() {
        super.onStop();
        CrashlyticsHelper.log("onStop - " + this);
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        super.onFocusChanged(hasFocus);

        // Losing focus detaches all six event listeners; nothing in this class registers them
        // again until a new view is created.
        if (!hasFocus) {
            removeListeners();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selected index and the active tab survive recreation; the pet list itself is
        // rebuilt from PetListHelper.
        outState.putInt(SELECTED_PET_INDEX, mSelectedPetIndex);
        outState.putInt(SHOP_TYPE, mActiveShopType);
    }


    public void setPopupQueuer(PopupQueuer popupQueuer) {
        mPopupQueuer = new WeakReference<>(popupQueuer);
    }

    public void setListener(ShopFragmentListener listener) {
        mShopListener = new WeakReference<>(listener);
    }

    /**
     * Subscribes to coin updates, billing consume success and failure, subscription purchases,
     * coin shortages and coin purchase success; removeListeners must stay the exact mirror of this
     * list.
     */
    private void addListeners() {
        EagerEventDispatcher.addListener(R.string.event_coins_updated, mCoinsListener);
        EagerEventDispatcher.addListener(R.string.event_consume_success, mConsumeSuccessEventListener);
        EagerEventDispatcher.addListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);
        EagerEventDispatcher.addListener(R.string.event_consume_failed, mConsumeFailedEventListener);
        EagerEventDispatcher.addListener(R.string.event_not_enough_coins, mNotEnoughCoinsEventListener);
        EagerEventDispatcher.addListener(R.string.event_coin_purchase_success, mCoinPurchaseSuccessEventListener);
    }

    private void removeListeners() {
        EagerEventDispatcher.removeListener(R.string.event_coins_updated, mCoinsListener);
        EagerEventDispatcher.removeListener(R.string.event_consume_success, mConsumeSuccessEventListener);
        EagerEventDispatcher.removeListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_consume_failed, mConsumeFailedEventListener);
        EagerEventDispatcher.removeListener(R.string.event_not_enough_coins, mNotEnoughCoinsEventListener);
        EagerEventDispatcher.removeListener(R.string.event_coin_purchase_success, mCoinPurchaseSuccessEventListener);
    }

    /**
     * Soft-resets all pets and refreshes action charges; used before a first adoption when there
     * is no active pet, and optionally before the naming dialog completes.
     */
    private void resetData() {
        PetsManager.instance.softReset();
        PetActionChargeManager.getInstance().refreshCharges();
    }

    /**
     * Any coin balance change re-reads the count from CoinsManager rather than using the event's
     * payload.
     */
    private final EventListener<CoinsUpdatedEvent> mCoinsListener = event -> updateCoinsView();

    /**
     * A consumed purchase with a product sets the free-pet flag to true for the two listed product
     * ids and to false for any other, then shows the success popup; a null product is ignored.
     */
    private final EventListener<ConsumeSuccessEvent> mConsumeSuccessEventListener = event -> {
        Product product = event.getUserInfo();

        if (product != null) {
            String productId = product.getProductId();
            switch (productId) {
                case "com.alvolor.watchxpetandroid.basicpetpass.s4":
                case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                    SubscriptionManager.getInstance().setHasFreePet(true);
                    break;
                default:
                    SubscriptionManager.getInstance().setHasFreePet(false);
                    break;
            }
            showPurchaseCompletePopup(product);
            onBillingPurchaseSuccess();
        }
    };

    /**
     * Handles only purchases not yet acknowledged, so a re-delivered acknowledged subscription
     * shows no second popup; besides the free-pet flag it refreshes the cached subscription data.
     */
    private final EventListener<PurchaseSubscribedEvent> mPurchaseSubscribedEventListener = event -> {
        if (!event.isAlreadyAcknowledged) {
            Product product = event.product;
            String productId = product.getProductId();
            switch (productId) {
                case "com.alvolor.watchxpetandroid.basicpetpass.s4":
                case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                    SubscriptionManager.getInstance().setHasFreePet(true);
                    break;
                default:
                    SubscriptionManager.getInstance().setHasFreePet(false);
                    break;
            }
            SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
            showPurchaseCompletePopup(product);
            onBillingPurchaseSuccess();
        }
    };

    private final EventListener<ConsumeFailedEvent> mConsumeFailedEventListener = event -> showPurchaseFailedPopup();

    private final EventListener<NotEnoughCoinsEvent> mNotEnoughCoinsEventListener = event -> showNotEnoughCoins();

    /**
     * Coin packs bought with real money reuse the generic purchase success popup; a null payload
     * is ignored.
     */
    private final EventListener<CoinPurchaseSuccessEvent> mCoinPurchaseSuccessEventListener = event -> {
        CoinPurchasableProduct coinPurchasableProduct = event.getUserInfo();

        if (coinPurchasableProduct != null) {
            showPurchaseCompletePopup(coinPurchasableProduct);
            onBillingPurchaseSuccess();
        }
    };

    /**
     * Callbacks from the pet tab: the selection flow, alert display gated to the pets tab, and
     * swipes forwarded to scrollTabs.
     */
    private final PetTabFragment.PetTabListener mPetTabListener = new PetTabFragment.PetTabListener() {
        @Override
        public void trySelectPet(int petIndex) {
            // Both deduction flags start cleared on every tap so a previous, abandoned selection
            // cannot charge for this pet.
            mShouldDeductHearts = false;
            mShouldDeductCoins = false;

            // Ignored while a previous selection is still being processed or when another tab is
            // active.
            if (mHasSelectedPet || mActiveShopType != PET_SHOP_TYPE) {
                return;
            }

            // petIndex must be a valid index into mPetList, which is the same sorted list handed
            // to the pet tab in showPetsTab.
            Pet selectedPet = mPetList.get(petIndex);
            mSelectedPet = selectedPet;
            mSelectedPetIndex = petIndex;

            // With no active pet this is a first adoption: data is soft-reset and the pet is named
            // straight away, without any cost check.
            if (mActivePet == null) {
                resetData();
                mHasSelectedPet = true;
                showPetNameDialog(selectedPet);
                return;
            }

            // Tapping the active pet simply leaves the shop; a pet the manager reports as
            // selectable is switched to without payment.
            if (selectedPet == mActivePet) {
                mHasSelectedPet = true;
                didClickContinueButton();
                return;
            } else if (PetsManager.instance.isPetSelectable(selectedPet)) {
                mHasSelectedPet = true;
                selectPet(selectedPet);
                return;
            }

            // A pet still locked is ignored unless its unlock type is the additional type, which
            // can be bought even while locked.
            final PetUnlockManager manager = PetUnlockManager.instance;
            if (!manager.isPetUnlocked(selectedPet.getIdentifier())
                    && selectedPet.getPetUnlockRule().getPetUnlockType() != PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL) {
                return;
            }

            // The cost is checked against hearts for premium pets and against coins for all
            // others; currencyType records which for the analytics calls.
            int purchaseCost = selectedPet.getPetUnlockRule().getPurchaseCost();
            boolean hasEnoughCoins = false;
            PurchasableItemType currencyType = PurchasableItemType.COIN;

            if (selectedPet.getPetUnlockRule().getPetUnlockType() == PetUnlockType.PET_UNLOCK_TYPE_PREMIUM_PET) {
                currencyType = PurchasableItemType.HEART;
                hasEnoughCoins = PremiumHeartsManager.hasEnoughHearts(purchaseCost);
            } else {
                hasEnoughCoins = CoinsManager.hasEnoughCoins(purchaseCost);
            }

            // A free-pet entitlement lets the flow continue even without enough currency.
            boolean hasFreePet = SubscriptionManager.getInstance().hasFreePet();

            if (hasEnoughCoins || hasFreePet) {
                // Subscription data is refreshed before checking it, so a subscription that just
                // changed is seen here.
                SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
                // Without an active subscription the player is offered the change-pet dialog,
                // which resets all progress, rather than an in-place purchase.
                if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
                    showChangePetAlert();
                } else {
                    // With a free pet no deduction flag is set; otherwise the matching flag is set
                    // and the actual charge waits for the naming dialog. The pet is unlocked and
                    // the free-pet entitlement consumed before selectPet runs.
                    if (!SubscriptionManager.getInstance().hasFreePet()) {
                        if (selectedPet.getPetUnlockRule().getPetUnlockType() ==
                                PetUnlockType.PET_UNLOCK_TYPE_PREMIUM_PET) {
                            mShouldDeductHearts = true;
                        } else {
                            mShouldDeductCoins = true;
                        }
                    }
                    mHasSelectedPet = true;
                    manager.unlockPet(selectedPet.getIdentifier());
                    SubscriptionManager.getInstance().setHasFreePet(false);
                    selectPet(selectedPet);
                }

                // This attempt is logged whether the subscription branch selected the pet or the
                // change-pet dialog was shown.
                AnalyticsManager.getInstance()
                    .logSoftCurrencyPurchase(currencyType, selectedPet.getIdentifier(), selectedPet.getPetName(), ItemType.PET, MetricsConstants.Status.ATTEMPT, purchaseCost);

            } else if (selectedPet.isUnlocked() || selectedPet.getPetUnlockRule().getPetUnlockType() == PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL) {
                // Unlocked or additional pets that cannot be afforded get the shortage dialog for
                // their currency and a failed purchase log; other cases fall through silently.
                if (selectedPet.getPetUnlockRule().getPetUnlockType() == PetUnlockType.PET_UNLOCK_TYPE_PREMIUM_PET) {
                    showNotEnoughHearts();
                } else {
                    showNotEnoughCoins();
                }

                AnalyticsManager.getInstance()
                    .logSoftCurrencyPurchase(currencyType, selectedPet.getIdentifier(), selectedPet.getPetName(), ItemType.PET, MetricsConstants.Status.FAILED, purchaseCost);
            }
        }

        @Override
        public void displayAlertView(AlertView alertView) {
            if (mActiveShopType == PET_SHOP_TYPE) {
                alertView.show();
            }
        }

        @Override
        public void onSwipeLeft() {
            scrollTabs(false);
        }

        @Override
        public void onSwipeRight() {
            scrollTabs(true);
        }
    };

    /**
     * Builds the naming dialog with the pet's small normal image, resolved from its asset prefix
     * plus "_normal_small", e.g. prefix "cat" looks up "cat_normal_small"; nothing happens without
     * an activity.
     */
    public void showPetNameDialog(Pet pet) {
        if (getActivity() == null) {
            return;
        }

        PetNameDialog petNameDialog = new PetNameDialog();
        petNameDialog.setListener(mPetNameDialogListener);

        String drawableName = pet.getAssetPrefix() + "_normal_small";
        int petResourceId = ResourceIDHelper.getDrawableResID(drawableName);
        petNameDialog.setPetImage(petResourceId);

        showDialog(petNameDialog);
    }

    /**
     * Points the popup queuer at the hosting activity and this screen's name, so popups queued
     * afterwards are attributed to the shop.
     */
    private void onTabChanged() {
        if (isPopupQueuerNotNull()) {
            mPopupQueuer.get().setPopupManagerListener((BaseActivity) getActivity());
            mPopupQueuer.get().setActivityName(screenName());
        }
    }

    /**
     * Completion of the naming dialog: performs any deferred deduction, applies name and gender,
     * adopts the pet and selects it.
     */
    private final PetNameDialog.PetNameDialogListener mPetNameDialogListener = new PetNameDialog.PetNameDialogListener() {
        @Override
        public void onContinueButtonPressed(String petName, int petGender) {
            if (mShouldResetPetData) {
                resetData();
            }

            // The balance is checked again because it may have changed while the dialog was open;
            // if it no longer suffices the flag stays set and nothing is charged.
            if (mShouldDeductCoins) {
                int purchaseCost = mSelectedPet.getPetUnlockRule().getPurchaseCost();
                if (CoinsManager.hasEnoughCoins(purchaseCost)) {
                    mShouldDeductCoins = false;
                    CoinsManager.useCoins(purchaseCost);
                    AnalyticsManager.getInstance()
                        .logSoftCurrencyPurchase(PurchasableItemType.COIN, mSelectedPet.getIdentifier(), mSelectedPet.getPetName(), ItemType.PET, MetricsConstants.Status.ATTEMPT, purchaseCost);
                }
            }

            if (mShouldDeductHearts) {
                int purchaseCost = mSelectedPet.getPetUnlockRule().getPurchaseCost();
                if (PremiumHeartsManager.hasEnoughHearts(purchaseCost)) {
                    mShouldDeductHearts = false;
                    // Hearts are set to the difference rather than spent through a helper, e.g. 30
                    // hearts and a cost of 10 leave 20.
                    int currentHearts = PremiumHeartsManager.getPremiumHeartsCount();
                    int updatedHearts = currentHearts - purchaseCost;
                    PremiumHeartsManager.getInstance().setPremiumHeartsCount(updatedHearts);
                    AnalyticsManager.getInstance()
                        .logSoftCurrencyPurchase(PurchasableItemType.HEART, mSelectedPet.getIdentifier(), mSelectedPet.getPetName(), ItemType.PET, MetricsConstants.Status.ATTEMPT, purchaseCost);
                }
            }

            mSelectedPet.setGivenName(petName);
            // The dialog reports gender as an int, converted with PetGender.fromValue.
            mSelectedPet.setGender(PetGender.fromValue(petGender));
            PetsManager.instance.adoptPet(mSelectedPet);
            selectPet(mSelectedPet);
        }

        @Override
        public void onInvalidNameInput() {
            if (isShopListenerNotNull()) {
                mShopListener.get().onInvalidPetNameDialogInput();
            }
        }

        @Override
        public void onPetNameDialogClosed() {
            // Closing the dialog re-opens pet taps, so the user can pick again after cancelling.
            mHasSelectedPet = false;
        }
    };

    /**
     * Accessory tab callbacks; purchase results are ignored unless the accessories tab is the
     * active one, so a late result cannot open dialogs over another tab.
     */
    private final PetAccessoryFragment.PetAccessoryFragmentListener mAccessoryTabListener = new PetAccessoryFragment.PetAccessoryFragmentListener() {
        @Override
        public void onAccessoryPurchaseFail(PurchasableItemType currencyType) {
            if (mActiveShopType != ACCE_SHOP_TYPE) {
                return;
            }
            switch(currencyType) {
                case HEART:
                    // A heart shortage without a subscription prompts for the pet pass; with a
                    // subscription it shows the plain heart shortage dialog.
                    if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
                        showNeedPetPassForHearts();
                    } else {
                        showNotEnoughHearts();
                    }
                    break;
                case COIN:
                    showNotEnoughCoins();
                    break;
                default:
                    // Any other currency type falls back to a generic dialog with a fixed,
                    // non-localized message.
                    GenericDialog genericConfirmationDialog = new GenericDialog();
                    genericConfirmationDialog.setTitleText(R.string.meterAlertTitle);
                    genericConfirmationDialog.setMessageText("Unknown error");
                    genericConfirmationDialog.setPositiveButtonText(R.string.okayText);

                    showDialog(genericConfirmationDialog);
                    break;
            }
        }

        @Override
        public void onAccessoryPurchaseSuccess(PetAccessory petAccessory) {
            if (mActiveShopType != ACCE_SHOP_TYPE) {
                return;
            }
            // Integer.parseInt requires a numeric accessory id and throws NumberFormatException
            // otherwise.
            int accessoryId = PET_ACCESSORY_PREFIX + Integer.parseInt(petAccessory.getId());
            PurchasableItemType currencyType = PurchasableItemType.COIN;
            switch (petAccessory.getProductType()) {
                // Only heart purchases refresh the heart counter here; the coin counter is
                // refreshed through the coins updated event listener.
                case HEART:
                    currencyType = PurchasableItemType.HEART;
                    updatePremiumHeartsView();
                    break;
                default:
                    break;
            }

            AnalyticsManager.getInstance()
                    .logSoftCurrencyPurchase(currencyType, Integer.toString(accessoryId), petAccessory.getName(), ItemType.ACCESSORY, MetricsConstants.Status.SUCCESS, petAccessory.getCost());
            showPurchasedAccessory(petAccessory.getLocalizedName());
        }

        @Override
        public void onSwipeLeft() {
            scrollTabs(false);
        }

        @Override
        public void onSwipeRight() {
            scrollTabs(true);
        }
    };

    /**
     * Mirrors the accessory callbacks for customized backgrounds, with PET_BACKGROUND_PREFIX in
     * the analytics id; backgrounds are still logged as ItemType.ACCESSORY.
     */
    private final PetAccessoryFragment.PetCustomizeBackgroundListener mCustomizeBackgroundListener =
            new PetAccessoryFragment.PetCustomizeBackgroundListener() {
                @Override
                public void onCustomizeBackgroundPurchaseFail(PurchasableItemType currencyType) {
                    if (mActiveShopType != ACCE_SHOP_TYPE) {
                        return;
                    }
                    switch(currencyType) {
                        case HEART:
                            if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
                                showNeedPetPassForHearts();
                            } else {
                                showNotEnoughHearts();
                            }
                            break;
                        case COIN:
                            showNotEnoughCoins();
                            break;
                        default:
                            GenericDialog genericConfirmationDialog = new GenericDialog();
                            genericConfirmationDialog.setTitleText(R.string.meterAlertTitle);
                            genericConfirmationDialog.setMessageText("Unknown error");
                            genericConfirmationDialog.setPositiveButtonText(R.string.okayText);

                            showDialog(genericConfirmationDialog);
                            break;
                    }
                }

                @Override
                public void onCustomizeBackgroundPurchaseSuccess(PetCustomizeBackground background) {
                    if (mActiveShopType != ACCE_SHOP_TYPE) {
                        return;
                    }
                    // For example, background id "3" is logged as 2003.
                    int backgroundId = PET_BACKGROUND_PREFIX + Integer.parseInt(background.getId());
                    PurchasableItemType currencyType = PurchasableItemType.COIN;
                    switch (background.getProductType()) {
                        case HEART:
                            currencyType = PurchasableItemType.HEART;
                            updatePremiumHeartsView();
                            break;
                        default:
                            break;
                    }

                    AnalyticsManager.getInstance()
                            .logSoftCurrencyPurchase(currencyType, Integer.toString(backgroundId), background.getName(), ItemType.ACCESSORY, MetricsConstants.Status.SUCCESS, background.getCost());
                    showPurchasedAccessory(background.getLocalizedName());
                }
            };


    /**
     * The coin tab only reports a request to watch a rewarded video, plus swipes.
     */
    private final CoinTabFragment.CoinTabListener mCoinTabListener = new CoinTabFragment.CoinTabListener() {
        @Override
        public void onAttemptToWatchAd() {
            attemptToPlayRV();
        }

        @Override
        public void onSwipeLeft() {
            scrollTabs(false);
        }

        @Override
        public void onSwipeRight() {
            scrollTabs(true);
        }
    };

    /**
     * After one of the two listed products, the alternate success dialog can jump to the pets tab;
     * its continue button does nothing.
     */
    private final IAPSuccessDialogAlt.IAPSuccessDialogAltListener mIapSuccessDialogAltListener = new IAPSuccessDialogAlt.IAPSuccessDialogAltListener() {
        @Override
        public void onSelectPetButtonClick() {
            showPetsTab();
        }

        @Override
        public void onContinueButtonClick() {

        }
    };

    private final IAPSuccessDialog.IAPSuccessDialogListener mIapSuccessDialogListener = new IAPSuccessDialog.IAPSuccessDialogListener() {
        @Override
        public void onDismiss() {
            // Dismissing the success dialog re-enables both further purchase popups and further
            // rewarded video attempts.
            mHasShownPurchasePopup = false;
            mHasAttemptedToPlayRV = false;
        }
    };

    /**
     * Hooks the hosting BaseActivity calls on this fragment; most forward to BaseActivityEvents
     * with this listener as the source.
     */
    private final BaseActivityListener mBaseActivityListener = new BaseActivityListener() {
        @Override
        public void hideBannerAdFragment() {
            BaseActivityEvents.hideBannerAdFragment(this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            BaseActivityEvents.onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        public void onTabChanged(int tabType) {
            // Tab types other than ACCE_SHOP_TYPE and COIN_SHOP_TYPE are ignored.
            if (tabType == ACCE_SHOP_TYPE) {
                showPetsTab();
            } else if (tabType == COIN_SHOP_TYPE) {
                showCoinsTab();
            }
        }

        @Override
        public void playAnimation() {
            BaseActivityEvents.playAnimation(this);
        }

        @Override
        public void setAnimatedUIViewVisibility(boolean visible) {
            BaseActivityEvents.setAnimatedUIViewVisibility(this, visible);
        }

        @Override
        public void setupAnimation() {
            BaseActivityEvents.setupAnimation(this);
        }
    };

    /**
     * Plays the free pack rewarded video once per attempt; a cooldown shows the remaining-time
     * dialog and an unavailable ad shows the no-video dialog, each keeping the guard set until its
     * OK button clears it.
     */
    private void attemptToPlayRV() {
        if (mHasAttemptedToPlayRV) {
            return;
        }

        mHasAttemptedToPlayRV = true;

        if (VideoAdManager.sharedInstance().isFreePackRVOnCooldown()) {
            // Show visual feedback that the user can't watch RV now
            showFreePackRVCooldownPopup();
            return;
        }

        if (VideoAdManager.sharedInstance().canShowVideoAd()) {
            VideoAdManager.sharedInstance().playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_PET_SHOP_SCREEN);
        } else {
            GenericDialog genericConfirmationDialog = new GenericDialog();
            genericConfirmationDialog.setMessageText(R.string.store_no_rv);

            genericConfirmationDialog.setPositiveButtonText(R.string.okText);
            genericConfirmationDialog.setShouldCancel(false);

            genericConfirmationDialog.setListener(new GenericDialog.GenericDialogListener() {
                @Override
                public void onPositiveButtonClicked() {
                    mHasAttemptedToPlayRV = false;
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

            showDialog(genericConfirmationDialog);
        }
    }

    /**
     * Ad callbacks registered with the activity in onCreateView; built on CoinTabRefresher so the
     * task posted after a reward can reach this fragment through the shopFragment field.
     */
    private final AdsListener mAdsListener = new CoinTabRefresher(this) {
        @Override
        public void successfullyPlayed(VideoAd videoAd) {
            // The reward comes from the store's free supply pack product; without it nothing is
            // granted and the guard flag is not cleared.
            Product freeProduct = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.freesupplypack");
            if (freeProduct == null) {
                Log.e("ShopFragment", "Free product not found?");
                return;
            }

            // The pack's food, water and play rewards become charges on the hunger, thirst and fun
            // meters respectively.
            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, freeProduct.getFoodReward());
            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, freeProduct.getWaterReward());
            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, freeProduct.getPlayReward());

            showPurchaseCompletePopup(freeProduct);
            mHasAttemptedToPlayRV = false;

            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Success, null);
            // Records the reward time, which the free pack cooldown checked in attemptToPlayRV is
            // compared against.
            User.instance.setLastFreePackRVTimeStamp(System.currentTimeMillis());

            runOnUiThread(new TimerCoinTabRefreshTask(this, 4));
        }

        @Override
        public void failedToPlayVideoAd(VideoAd videoAd, String errorCode) {
            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Failure, errorCode);
            mHasAttemptedToPlayRV = false;
        }

        @Override
        public void isAttemptingToPlayVideoAd(VideoAd videoAd) {
            VideoAdManager.sharedInstance().logVideoAd(videoAd, VideoAdManager.VideoAdEventType.VideoAdEventType_Attempt, null);
        }

        @Override
        public void didPreloadVideoAd(VideoAd videoAd) {
            AdsEvents.notifyVideoAdLoaded(this, videoAd);
        }

        @Override
        public void didDismissInterstitialAdFromProvider(SolriNoProvider solriNoProvider, InterstitialAd interstitialAd) {
            // After an interstitial closes, music resumes and the listener runs its ad break
            // transition; a failed interstitial goes straight to the main pet screen.
            WatchPetSoundManager.getInstance().playMusic();
            if (isShopListenerNotNull()) {
                mShopListener.get().commercialBreakAndTransitionToMain();
            }
        }

        @Override
        public void didFailToPresentInterstitialAd(InterstitialAd interstitialAd) {
            WatchPetSoundManager.getInstance().playMusic();
            if (isShopListenerNotNull()) {
                mShopListener.get().goToMainPetFragment();
            }
        }

        @Override
        public void didDismissAppOpenAdFromProvider(SolriNoProvider provider, AppOpenAd appOpenAd) {
            AdsEvents.notifyAppOpenAdLoaded(this, provider, appOpenAd);
        }

        @Override
        public void didFailToPresentAppOpenAd(AppOpenAd appOpenAd) {
            AdsEvents.notifyAppOpenAdFailed(this, appOpenAd);
        }
    };

    /**
     * Wires the three tab icons, the back button and swipes on the tab container; nothing is bound
     * without an activity. A tap on the icon of the tab already shown is ignored, so no
     * transaction replays the same tab.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindButtons() {
        if (getActivity() == null) return;

        mBinding.petIcon.setOnClickListener(v -> {
            if (mActiveShopType == PET_SHOP_TYPE) return;

            showPetsTab();
        });

        mBinding.accessoryIcon.setOnClickListener(v -> {
            if (mActiveShopType == ACCE_SHOP_TYPE) return;

            showAccessoryTab();
        });

        mBinding.shopIcon.setOnClickListener(v -> {
            if (mActiveShopType == COIN_SHOP_TYPE) return;

            showCoinsTab();
        });

        mBinding.backButton.setOnClickListener(v -> handleBackPressed());

        mBinding.activeShopTabContainer.setOnTouchListener(new OnSwipeTouchListener(mContext, SWIPE_DISTANCE, SWIPE_VELOCITY) {
            @Override
            public void onSwipeLeft() {
                scrollTabs(false);
            }

            @Override
            public void onSwipeRight() {
                scrollTabs(true);
            }
        });
    }

    /**
     * Logs the close interaction and leaves via the listener; the system back callback and the
     * on-screen back button share this path.
     */
    private void handleBackPressed() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("ShopScreen", "close");
        if (isShopListenerNotNull()) {
            mShopListener.get().goToMainPetFragment();
        }
    }

    /**
     * Moves one tab with wrap-around: from pets (1) a right swipe goes to 0, below 1, so it wraps
     * to coins (3); from coins a left swipe gives 4, above 3, so it wraps to pets. Queued popups
     * are cleared before the switch.
     */
    private void scrollTabs(boolean isRightSwipe) {
        int swipeIndex = mActiveShopType;

        if (isRightSwipe) {
            swipeIndex = swipeIndex - 1 < PET_SHOP_TYPE ? COIN_SHOP_TYPE : swipeIndex - 1;
        } else {
            swipeIndex = swipeIndex + 1 > COIN_SHOP_TYPE ? PET_SHOP_TYPE : swipeIndex + 1;
        }

        if (isPopupQueuerNotNull()) {
            mPopupQueuer.get().clearPopupList();
        }

        switch (swipeIndex) {
            case ACCE_SHOP_TYPE:
                showAccessoryTab();
                break;
            case COIN_SHOP_TYPE:
                showCoinsTab();
                break;
            case PET_SHOP_TYPE:
            default:
                showPetsTab();
                break;
        }
    }

    /**
     * Leaving after a pet choice shows an interstitial when InterstitialManager asks for one after
     * pet selection, otherwise it returns to the main pet screen; without a listener nothing
     * happens.
     */
    private void didClickContinueButton() {
        if (!isShopListenerNotNull()) {
            return;
        }

        if (InterstitialManager.getInstance().shouldShowInterstitialAdAfterPetSelection()) {
            mShopListener.get().showInterstitialAd(screenName());
        } else {
            mShopListener.get().goToMainPetFragment();
        }
    }


    /**
     * Confirmation for switching pets without a subscription, with the cost inserted into the
     * text, e.g. a cost of 500 replaces "#PET_COST#" with "500".
     */
    private void showChangePetAlert() {
        GenericDialog genericConfirmationDialog = new GenericDialog();
        genericConfirmationDialog.setTitleText(R.string.change_pet_title);
        final StringBuilder builder = new StringBuilder();
        final int petCost = mSelectedPet.getPetUnlockRule().getPurchaseCost();
        builder.append(StringResourceHelper.getString(R.string.change_pet_description)
                .replace(PET_COST_REPLACEMENT, "" + petCost));
        genericConfirmationDialog.setMessageText(builder.toString());
        genericConfirmationDialog.setPositiveButtonText(R.string.resetAllProgressYesButtonText);
        genericConfirmationDialog.setNegativeButtonText(R.string.resetAllProgressNoButtonText);
        genericConfirmationDialog.setShouldUseLargeLayout(true);
        genericConfirmationDialog.setShouldCancel(false);

        genericConfirmationDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                // Coins are taken and the pet unlocked only if affordable, but resetAllPets runs
                // either way once the player confirms.
                int purchaseCost = mSelectedPet.getPetUnlockRule().getPurchaseCost();
                if (CoinsManager.hasEnoughCoins(purchaseCost)) {
                    mShouldDeductCoins = false;
                    CoinsManager.useCoins(purchaseCost);
                    PetUnlockManager.instance.unlockPet(mSelectedPet.getIdentifier());
                }

                resetAllPets();
            }

            @Override
            public void onNegativeButtonClicked() {
                // Declining sends the player to the pet pass screen instead.
                showPetPassActivity();
            }

            @Override
            public void onNeutralButtonClicked() {
                GenericDialogUtils.detachGenericListener(this);
            }
        });

        showDialog(genericConfirmationDialog);
    }

    /**
     * Clears the active pet, pet data, user data, egg popup flag, recharge and charge data and
     * level-up values, then opens the pet selection screen and asks the listener to remove this
     * fragment. requireActivity throws IllegalStateException if the fragment is detached.
     */
    public void resetAllPets() {
        ActivePetManager.getInstance().resetActivePet();
        PetsManager.instance.softReset();
        SimpleUser.instance.resetData(requireActivity());

        GameHandler.sharedInstance().getUser().setHasShownEggPopup(false);
        PetActionRechargeManager.instance.resetAllActionRechargeData();
        PetActionChargeManager.getInstance().refreshCharges();
        LevelUpPopupManager.sharedInstance().resetValues();

        Intent intent = new Intent(mContext, PetSelectionActivity.class);
        intent.putExtra("openFromReset", true);
        intent.putExtra("shouldResetHasShownEvolution", false);

        Bundle bundle = new Bundle();
        bundle.putBoolean("shouldResetHasShownEvolution", false);
        // Popups attributed to this screen are dismissed before the selection screen is started.
        dismissAllPopupsShownInActivity();
        startActivityForResultAfterAdditionalCodes(intent, PET_SELECT_REQUEST_CODE);
        if (isShopListenerNotNull()) {
            ShopFragmentListener listener = mShopListener.get();
            listener.removeFragment(ShopFragment.this);
        }
    }

    /**
     * Pets at level 0 or below reset the level-up popup values, and evolution is turned off before
     * switching. A pet whose info is not set up yet is routed to the naming dialog; otherwise it
     * is selected, mSelectedPet cleared and the shop left.
     */
    private void selectPet(Pet pet) {
        if (pet.getPetInfo().getPetLevel().getLevel() <= 0) {
            LevelUpPopupManager.sharedInstance().resetValues();
        }

        PetLevelManager.instance.setShouldEvolve(false);

        if (!pet.getPetInfo().isPetInfoSetupAlready()) {
            showPetNameDialog(pet);
        } else {
            PetsManager.instance.selectPet(pet, mShouldResetPetData);
            mSelectedPet = null;
            didClickContinueButton();
        }
    }

    /**
     * Refreshes the pet list and active pet before handing them to the tab, since a selection or
     * reset may have changed both.
     */
    private void showPetsTab() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("ShopScreen", "petShopScreen");

        moveUnderline(mBinding.petIcon);

        updatePetList();
        petTabFragment.setPetTabData(mPetList, mActivePet);
        petTabFragment.updateData();

        if (mScrollToPetID != null && !mScrollToPetID.isEmpty()) {
            petTabFragment.scrollToPetId(mScrollToPetID);
        }

        // selectShopType runs before the transaction so mPreviousActiveShopType holds the tab
        // being left, which decides the slide direction.
        selectShopType(PET_SHOP_TYPE);
        FragmentTransaction fragmentTransaction = getFragmentTransactionWithTransition(mPreviousActiveShopType, PET_SHOP_TYPE);
        fragmentTransaction.replace(R.id.activeShopTabContainer, petTabFragment, "PetTabFragment");
        fragmentTransaction.show(petTabFragment);
        fragmentTransaction.commit();
    }

    private void showAccessoryTab() {
        // When the config disables accessories the call does nothing, so the current tab stays
        // shown and swipes landing here go nowhere.
        if (!PetAccessoryConfig.getInstance().isEnabled()) return; // Accessories can be disabled by config

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("ShopScreen", "accessoryScreen");

        moveUnderline(mBinding.accessoryIcon);

        selectShopType(ACCE_SHOP_TYPE);
        FragmentTransaction fragmentTransaction = getFragmentTransactionWithTransition(mPreviousActiveShopType, ACCE_SHOP_TYPE);
        fragmentTransaction.replace(R.id.activeShopTabContainer, petAccessoryFragment, "PetAccessoryFragment");
        fragmentTransaction.show(coinTabFragment);
        fragmentTransaction.commit();
    }

    private void showCoinsTab() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("ShopScreen", "coinShopScreen");

        moveUnderline(mBinding.shopIcon);

        selectShopType(COIN_SHOP_TYPE);
        FragmentTransaction fragmentTransaction = getFragmentTransactionWithTransition(mPreviousActiveShopType, COIN_SHOP_TYPE);
        fragmentTransaction.replace(R.id.activeShopTabContainer, coinTabFragment, "CoinTabFragment");
        fragmentTransaction.show(coinTabFragment);
        fragmentTransaction.commit();
    }

    /**
     * Records the old tab, highlights the new icon through selectedViewHelper and tells the
     * listener which tab is active.
     */
    private void selectShopType(int type) {
        mPreviousActiveShopType = mActiveShopType;
        mActiveShopType = type;

        if (selectedViewHelper != null) {
            selectedViewHelper.selectView(mActiveShopType);
        }

        if (isShopListenerNotNull()) {
            mShopListener.get().onTabChanged(mActiveShopType);
        }
    }

    /**
     * Moving to a higher tab number slides the new tab in from the right, e.g. pets (1) to coins
     * (3); moving lower slides it in from the left. When mIsAnimationsDisabledForProfile is set,
     * the transaction has no animations.
     */
    private FragmentTransaction getFragmentTransactionWithTransition(int oldType, int newType){
        int enterAnimation, exitAnimation;
        if (oldType < newType) {
            enterAnimation = R.anim.slide_in_right;
            exitAnimation = R.anim.slide_out_left;
        } else {
            enterAnimation = R.anim.slide_in_left;
            exitAnimation = R.anim.slide_out_right;
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        if (mIsAnimationsDisabledForProfile) {
            return fragmentManager.beginTransaction();
        } else {
            return fragmentManager.beginTransaction().setCustomAnimations(enterAnimation, exitAnimation);
        }
    }

    /**
     * Posted through runOnUiThread, which drops the update when the fragment has no activity; the
     * count, single line and pixel size are set together.
     */
    private void updateCoinsView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.coinTextViewPetShop.setText(String.valueOf(CoinsManager.getCurrentCoinCount()));
                mBinding.coinTextViewPetShop.setLines(1);
                mBinding.coinTextViewPetShop.setTextSize(TypedValue.COMPLEX_UNIT_PX, CURRENCY_TEXT_SIZE);
            }
        });
    }

    /**
     * Hides both heart views and stops when the heart progress bar may not be shown; otherwise
     * formats the count with Locale.US so the digits stay ASCII.
     */
    private void updatePremiumHeartsView() {
        if (PremiumHeartsManager.getInstance().canShowPremiumHeartProgressBar()) {
            mBinding.premiumHeartIcon.setVisibility(View.VISIBLE);
            mBinding.premiumHeartTextView.setVisibility(View.VISIBLE);
        } else {
            mBinding.premiumHeartIcon.setVisibility(View.GONE);
            mBinding.premiumHeartTextView.setVisibility(View.GONE);
            return;
        }
        mBinding.premiumHeartTextView
                .setText(String.format(Locale.US,"%d", PremiumHeartsManager.getPremiumHeartsCount()));
        mBinding.premiumHeartTextView.setLines(1);
        mBinding.premiumHeartTextView
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, CURRENCY_TEXT_SIZE);
    }

    /**
     * Reloads sorted enabled pets and the active pet, and clears mShouldDeductCoins and
     * mHasSelectedPet so the next tap starts fresh.
     */
    private void updatePetList() {
        mPetList = PetListHelper.getSortedEnabledPets();
        mActivePet = ActivePetManager.getInstance().getActivePet();
        mShouldDeductCoins = false;
        mHasSelectedPet = false;
    }

    /**
     * The two listed product ids get the alternate success dialog with its pet shortcut, every
     * other product the standard one; either is shown only if no success popup is already up, and
     * the listener is notified in both cases.
     */
    public void showPurchaseCompletePopup(PurchasableItemInterface product) {
        String productId = product.getProductId();
        QueuedDialogFragment dialog;

        switch (productId) {
            case "com.alvolor.watchxpetandroid.basicpetpass.s4":
            case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                dialog = new IAPSuccessDialogAlt();
                ((IAPSuccessDialogAlt)dialog).setListener(mIapSuccessDialogAltListener);
                ((IAPSuccessDialogAlt)dialog).setProduct(product);
                if (!mHasShownPurchasePopup) {
                    mHasShownPurchasePopup = true;
                    showDialog(dialog);
                }
                break;
            default:
                dialog = new IAPSuccessDialog();
                ((IAPSuccessDialog)dialog).setListener(mIapSuccessDialogListener);
                ((IAPSuccessDialog)dialog).setProduct(product);
                if (!mHasShownPurchasePopup) {
                    mHasShownPurchasePopup = true;
                    showDialog(dialog);
                }
                break;
        }
        onBillingPurchaseSuccess();
    }

    /**
     * Forwards a completed purchase to the listener, if any.
     */
    private void onBillingPurchaseSuccess() {
        if (isShopListenerNotNull()) {
            mShopListener.get().onBillingPurchaseSuccess();
        }
    }

    /**
     * Confirms an accessory or background purchase using the item's localized name as the message.
     */
    private void showPurchasedAccessory(String localizedName) {
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.you_got);
        dialog.setMessageText(localizedName);
        dialog.setPositiveButtonText(R.string.okayText);

        showDialog(dialog);
    }

    private void showPurchaseFailedPopup() {
        QueuedDialogFragment dialog = new IAPFailedDialog();
        showDialog(dialog);
    }

    private void showNotEnoughCoins() {
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.meterAlertTitle);
        dialog.setMessageText(R.string.needMoreCoins);
        dialog.setPositiveButtonText(R.string.okayText);

        showDialog(dialog);
    }

    private void showNotEnoughHearts() {
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.meterAlertTitle);
        dialog.setMessageText(R.string.needMoreHearts);
        dialog.setPositiveButtonText(R.string.okayText);

        showDialog(dialog);
    }

    private void showNeedPetPassForHearts() {
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.need_hearts);
        dialog.setMessageText(R.string.need_hearts_description);
        dialog.setPositiveButtonText(R.string.pet_pass_info);
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                showPetPassActivity();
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
        dialog.setNeutralButtonText(R.string.no_thanks_text);

        showDialog(dialog);
    }

    /**
     * Builds the cooldown message from milliseconds, e.g. 125000 ms gives 125 s, so 2 minutes and
     * 5 seconds, shown as "(02m:05s)"; an empty localized string shows only that timer.
     */
    private void showFreePackRVCooldownPopup() {
        String meterPromptDialogText = StringResourceHelper.getString(R.string.store_cooldown_rv);
        // The localized text holds a "00:00" placeholder for the remaining time
        final long seconds = VideoAdManager.sharedInstance().freePackRVCooldown() / 1000;
        final long remainder = seconds % 60;
        final long minutes = seconds / 60;

        // Format the remaining time and put it in place of the placeholder
        String timerText = String.format(Locale.getDefault(), "(%02dm:%02ds)", minutes, remainder);

        meterPromptDialogText = TextUtils.isEmpty(meterPromptDialogText) ?
                timerText : meterPromptDialogText.replace("00:00", timerText);

        GenericDialog genericConfirmationDialog = new GenericDialog();
        genericConfirmationDialog.setMessageText(meterPromptDialogText);

        genericConfirmationDialog.setPositiveButtonText(R.string.okText);
        genericConfirmationDialog.setShouldCancel(false);

        genericConfirmationDialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                mHasAttemptedToPlayRV = false;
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

        showDialog(genericConfirmationDialog);
    }

    /**
     * Every dialog goes to the activity's support fragment manager tagged with getScreenName(); a
     * null dialog or missing activity shows nothing.
     */
    private void showDialog(QueuedDialogFragment dialog) {
        if (dialog == null || getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), getScreenName());
    }

    /**
     * Passes the current subscription type's value to the pet pass screen under
     * "pet_pass_basic_type".
     */
    private void showPetPassActivity() {
        int petPassType = SubscriptionManager.getInstance().getCurrentSubscriptionType().getValue();
        Intent intent = new Intent(mContext, PetPassBasicActivity.class);
        intent.putExtra("pet_pass_basic_type", petPassType);

        startActivityForResultAfterAdditionalCodes(intent, PET_PASS_BASIC_REQUEST_CODE);
    }

    /**
     * Launches through the listener when one is set, through this fragment when there is no
     * activity, and through the BaseActivity otherwise.
     */
    private void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
        if (isShopListenerNotNull()) {
            ShopFragmentListener listener = mShopListener.get();
            listener.startActivityForResultAfterAdditionalCodes(intent, requestCode);
        } else if (getActivity() == null) {
            this.startActivityForResult(intent, requestCode);
        } else {
            ((BaseActivity) requireActivity()).startActivityForResultAfterAdditionalCodes(intent, requestCode);
        }
    }

    private void runOnUiThread(Runnable runnable) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(runnable);
    }

    /**
     * True only when a queuer was set and has not been garbage collected.
     */
    private boolean isPopupQueuerNotNull() {
        return (mPopupQueuer != null) && (mPopupQueuer.get() != null);
    }

    private boolean isShopListenerNotNull() {
        return mShopListener != null && mShopListener.get() != null;
    }

    /**
     * Creates fresh tab fragments wired to this fragment's listeners each time the view is
     * created. The accessories icon is shown and registered with selectedViewHelper only when the
     * accessory config is enabled, so the helper tracks two or three icons.
     */
    private void prepareFragments() {
        petTabFragment = new PetTabFragment();
        petTabFragment.setListener(mPetTabListener);
        petTabFragment.setPetTabData(mPetList, mActivePet);

        petAccessoryFragment = new PetAccessoryFragment();
        petAccessoryFragment.setListener(mAccessoryTabListener);
        petAccessoryFragment.setCustomizeBackgroundListener(mCustomizeBackgroundListener);

        coinTabFragment = new CoinTabFragment();
        coinTabFragment.setListener(mCoinTabListener);

        selectedViewHelper = new SelectedViewHelper();
        selectedViewHelper.addView(mBinding.petIcon,
                                    PET_SHOP_TYPE,
                                    R.drawable.shop_pets_tab_selected_drawable,
                                    R.drawable.shop_pets_tab_drawable);

        if (PetAccessoryConfig.getInstance().isEnabled()) {
            mBinding.accessoryIcon.setVisibility(View.VISIBLE);
            selectedViewHelper.addView(mBinding.accessoryIcon,
                    ACCE_SHOP_TYPE,
                    R.drawable.shop_accessories_tab_selected_drawable,
                    R.drawable.shop_accessories_tab_drawable);
        } else {
            mBinding.accessoryIcon.setVisibility(View.GONE);
        }

        selectedViewHelper.addView(mBinding.shopIcon,
                                    COIN_SHOP_TYPE,
                                    R.drawable.shop_coins_tab_selected_drawable,
                                    R.drawable.shop_coins_tab_drawable);

        updateMenuBarLayout();
    }

    /**
     * The tab's width is only known after layout, so the underline is constrained in a one-shot
     * global layout listener that removes itself; a 100 px tab gives 20 px inset on each side.
     */
    private void moveUnderline(View shopTab) {
        final ConstraintLayout shopLayout = mBinding.petShopLayout;
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(shopLayout);

        ViewTreeObserver vto = shopTab.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shopTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int iconMargin = (int)(shopTab.getWidth() * 0.2f); // 20% margin on both sides

                constraintSet.connect(
                        mBinding.iconUnderline.getId(), ConstraintSet.LEFT, shopTab.getId(), ConstraintSet.LEFT,
                        iconMargin);

                constraintSet.connect(
                        mBinding.iconUnderline.getId(), ConstraintSet.RIGHT, shopTab.getId(), ConstraintSet.RIGHT,
                        iconMargin);

                constraintSet.applyTo(shopLayout);
            }
        });
    }

    /**
     * Shows the tab stored in mActiveShopType, with any unknown value falling back to pets, then
     * updates the popup queuer for this screen.
     */
    private void showShopType() {
        switch (mActiveShopType) {
            case ACCE_SHOP_TYPE: {
                showAccessoryTab();
                break;
            }
            case COIN_SHOP_TYPE: {
                showCoinsTab();
                break;
            }
            case PET_SHOP_TYPE:
            default: {
                showPetsTab();
                break;
            }
        }
        onTabChanged();
    }

    /**
     * With ads enabled the tab container's bottom is tied to the menu bar top; otherwise it is
     * tied to the banner guideline.
     */
    private void updateMenuBarLayout() {
        final ConstraintLayout shopLayout = mBinding.petShopLayout;
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(shopLayout);

        if (AdAvailabilityHelper.isAdsEnabled()) {
            constraintSet.connect(
                    mBinding.activeShopTabContainer.getId(), ConstraintSet.BOTTOM, R.id.menuBarTop, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(shopLayout);
        } else {
            constraintSet.connect(
                    mBinding.activeShopTabContainer.getId(), ConstraintSet.BOTTOM, R.id.adsBannerViewFragmentTopGuideline, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(shopLayout);
        }
    }

    /**
     * Only asks the queuer to dismiss when it exists and its queue is not empty.
     */
    private void dismissAllPopupsShownInActivity() {
        if (isPopupQueuerNotNull() && !mPopupQueuer.get().isPopupQueueEmpty()) {
            mPopupQueuer.get().dismissAllPopupsShownInActivity(screenName());
        }
    }

    public String screenName() {
        return SCREEN_NAME;
    }

    private int mMoveAnimatedViewCount;
    private int mScaleAnimatedViewDelayCounter;

    /**
     * The shop's ads listener. The work it posts to the UI thread reaches the shop, and its coin
     * tab, through shopFragment.
     */
    public abstract static class CoinTabRefresher implements AdsListener {
        /**
         * Set once by the constructor; mAdsListener passes this ShopFragment in when it is built.
         */
        public final ShopFragment shopFragment;

        CoinTabRefresher(ShopFragment shopFragment) {
            this.shopFragment = shopFragment;
        }
    }

    /**
     * Implemented by the host to carry out navigation, fragment removal, interstitials, activity
     * launches and tab change notices on the shop's behalf.
     */
    public interface ShopFragmentListener {
        void goToMainPetFragment();

        void removeFragment(Fragment fragment);

        void onBillingPurchaseSuccess();

        void commercialBreakAndTransitionToMain();

        void showInterstitialAd(String screenName);

        void onInvalidPetNameDialogInput();

        void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode);

        void onTabChanged(int tabType);
    }
}
