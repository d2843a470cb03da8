/*
 * Hosts the game's main tabbed screen. It shows a menu bar fragment above one content container,
 * which holds the main pet screen, the activity list or the shop, and a banner-ad row whose
 * presence moves the menu bar. Each switch goes through onHomeClick, showActivityMenu or
 * showShopFragment, which dismiss queued popups, record the tab with selectMenuBarTab, drop the
 * other content fragments, notify the new one of focus and then commit a sliding replace.
 * mActiveFragmentType and mPreviousActiveFragmentType are shared by those steps, by the analytics
 * names and by the slide direction. Fragment callbacks arrive through anonymous listener objects,
 * while ad and animation callbacks are forwarded to weakly held outside listeners that are removed
 * before another screen is launched and re-added when its result comes back.
 */
package com.alvolor.watchxpetandroid.activities;

import android.animation.Animator;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrino.core.SolriNoProvider;
import com.alvolor.sharedlibs.android.lib.alertview.AlertView;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityMenuBarBinding;
import com.alvolor.watchxpetandroid.enums.ActivityUnlockType;
import com.alvolor.watchxpetandroid.fragments.ActivityListFragment;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;
import com.alvolor.watchxpetandroid.fragments.ShopFragment;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceHelper;
import com.alvolor.watchxpetandroid.helpers.ScreenshotHelper;
import com.alvolor.watchxpetandroid.helpers.SocialShareHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.AdsListener;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.BaseActivityListener;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.events.ShareMenuClosedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.photoalbum.Photo;
import com.safedk.android.utils.Logger;


import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Extends WatchPetActivity, whose ad, animation, popup queue and listener hooks it overrides or
 * reaches through super.
 */
public class BaseActivity extends WatchPetActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Request code for the share chooser; onActivityResult matches it to announce that the share
     * menu closed.
     */
    private static final int REQUEST_CODE_SHARE = 2468;

    /**
     * Wall-clock time in milliseconds of the last committed content swap, 0 until the first one;
     * canTransitionFragment reads it to reject taps that come too soon.
     */
    private long mLastTransition;
    private ActivityMenuBarBinding mBinding;
    /**
     * Set from the main pet screen's animation setup and kept across recreation through the saved
     * state; once true, shouldAnimateForActivity returns false.
     */
    private boolean hasPlayedAnimation = false;

    /**
     * Type now shown and the one before it, both written only by selectMenuBarTab; they drive
     * fragment removal, focus, slide direction, screen names and analytics.
     */
    private int mActiveFragmentType;
    private int mPreviousActiveFragmentType;
    /**
     * Held weakly so the activity does not keep these listeners alive; once one is collected, the
     * forwarding callbacks do nothing.
     */
    private WeakReference<AdsListener> mAdsListener;
    private WeakReference<BaseActivityListener> mBaseActivityListener;

    /**
     * Defaults to true and is overwritten from the launch intent; passed on to the shop in its
     * arguments.
     */
    private boolean mIsOpenFromPhotoAlbumSelection = true;
    /**
     * Replaced in onCreate by the launch intent's extra, which is null when the intent does not
     * carry it.
     */
    @Nullable
    private String mScrollToPetID = "";
    /**
     * Null until updateMenuBarLayout first runs, so that first run always applies one of the two
     * layouts; afterwards a layout is reapplied only when the banner state flips.
     */
    @Nullable
    private Boolean mIsBannerAdShown = null;


    /**
     * The menu bar comes from the layout, while the three content fragments are created lazily by
     * the show methods and set to null when removed.
     */
    private MenuBarFragment menuBarFragment;
    private MainPetTabFragment mPetFragment;
    private ActivityListFragment mActivityListFragment;
    private ShopFragment mShopFragment;

    /**
     * Fragment Listeners
     */
    private MainPetTabFragment.MainPetTabListener mMainPetTabListener = new MainPetTabFragment.MainPetTabListener() {
        @Override
        public void goToShopFragment(int shopType) {
            // Opens the shop with NO_TAB as its menu-bar type, which every tab check here counts
            // as a shop type.
            showShopFragment(MenuBarFragment.NO_TAB, shopType);
        }

        @Override
        public void goToLifeStyleFragment() {
            showActivityMenu();
        }

        @Override
        public void onAnimationPlay() {
            // Calls the base implementation directly, since this activity's own playAnimation
            // forwards to the outside listener instead.
            BaseActivity.super.playAnimation();
        }

        @Override
        public void onAnimationStop() {
            BaseActivity.super.stopAnimation();
        }

        @Override
        public void onSetupAnimation(ArrayList<Animator> animators, boolean hasPlayed) {
            // Adds the fragment's animators to the inherited transition set and records whether
            // they already ran, a flag that is saved with the instance state.
            mTransitionAnimatorSet.playTogether(animators);
            hasPlayedAnimation = hasPlayed;
        }

        @Override
        public void playInterstitialAd(String location) {
            showInterstitialAd(location);
        }

        @Override
        public void playAOAAd(String location) {
            showAOAAd(location);
        }

        @Override
        public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
            BaseActivity.this.startActivityForResultAfterAdditionalCodes(intent,requestCode);
        }

        @Override
        public void hideBannerAdFragment() {
            BaseActivity.this.hideBannerAdFragment();
        }
    };

    private ShopFragment.ShopFragmentListener mShopFragmentListener = new ShopFragment.ShopFragmentListener() {
        @Override
        public void goToMainPetFragment() {
            onHomeClick();
        }

        @Override
        public void onInvalidPetNameDialogInput() {
            // Goes straight to the base class's handling of an invalid pet name.
            BaseActivity.super.onInvalidNameInput();
        }

        @Override
        public void commercialBreakAndTransitionToMain() {
            BaseActivity.this.commercialBreakAndTransitionToMain();
        }

        @Override
        public void onBillingPurchaseSuccess() {
            // The purchase-success work runs on the UI thread because billing callbacks may arrive
            // on another thread. A purchase can remove the banner row under the menu bar.
            BaseActivity.this.runOnUiThread(BaseActivity.this::updateMenuBarLayout);
        }

        @Override
        public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
            BaseActivity.this.startActivityForResultAfterAdditionalCodes(intent,requestCode);
        }

        @Override
        public void removeFragment(Fragment fragment) {
            // Removes only the given fragment; the active type and the held fragment fields are
            // left as they were.
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        @Override
        public void showInterstitialAd(String location) {
            BaseActivity.super.showInterstitialAd(location);
        }

        @Override
        public void onTabChanged(int tab) {
            // Maps the shop's type to a menu-bar tab: the pet type gives PETS_TAB, the coin type
            // STORE_TAB, and any other type NO_TAB. The removal that follows keeps the shop, since
            // all three are shop types.
            switch (tab){
                case ShopFragment.PET_SHOP_TYPE:
                    selectMenuBarTab(MenuBarFragment.PETS_TAB);
                    break;
                case ShopFragment.COIN_SHOP_TYPE:
                    selectMenuBarTab(MenuBarFragment.STORE_TAB);
                    break;
                default:
                    selectMenuBarTab(MenuBarFragment.NO_TAB);
            }
            removeFragmentsExcept(mActiveFragmentType);
        }
    };

    private ActivityListFragment.ActivityListFragmentListener mActivityListFragmentListener = new ActivityListFragment.ActivityListFragmentListener() {
        @Override
        public void goToMainPetFragment() {
            onHomeClick();
        }

        @Override
        public void onPetMeterTooLow(ActivityUnlockType activityUnlockType) {
            showPetMeterTooLowAlert(activityUnlockType);
        }

        @Override
        public void onShareButtonPressed() {
            showBuiltInSharePopup();
        }
    };

    private MenuBarFragment.MenuBarFragmentListener mMenuBarFragmentListener = new MenuBarFragment.MenuBarFragmentListener() {

        @Override
        public boolean onHomeIconClick() {
            // Each icon handler returns whether it started a transition, and refuses while a swap
            // from under 450 ms ago is still settling.
            if (!canTransitionFragment()) {
                return false;
            }
            // Already On Main Screen, No reason to transition.
            if (mActiveFragmentType == MenuBarFragment.HOME_TAB) {
                return false;
            }
            // The current screen's animation is stopped before its content is replaced.
            stopAnimation();
            onHomeClick();
            return true;
        }

        @Override
        public boolean onPlayIconClick() {
            if (!canTransitionFragment()) {
                return false;
            }
            // Already On Activity List Screen, Re-pressing should have no effect.
            if (mActiveFragmentType == MenuBarFragment.PLAY_TAB) {
                return false;
            }
            stopAnimation();
            showActivityMenu();
            return true;
        }

        @Override
        public boolean onPetsIconClick() {
            if (!canTransitionFragment()) {
                return false;
            }
            // Already On Pet Shop Screen (pets tab), No reason to transition.
            if (mActiveFragmentType == MenuBarFragment.PETS_TAB) {
                return false;
            }
            stopAnimation();
            // Returns showShopFragment's result, so switching between the two shop tabs reports
            // false even though the tab changes.
            return showShopFragment(MenuBarFragment.PETS_TAB, ShopFragment.PET_SHOP_TYPE);
        }

        @Override
        public boolean onStoreIconClick() {
            if (!canTransitionFragment()) {
                return false;
            }
            // Already On Pet Shop Screen (store tab), No reason to transition.
            if (mActiveFragmentType == MenuBarFragment.STORE_TAB) {
                return false;
            }
            stopAnimation();
            return showShopFragment(MenuBarFragment.STORE_TAB, ShopFragment.COIN_SHOP_TYPE);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base setup can end the activity; in that case no layout or fragments are built.
        if (isFinishing()) {
            return;
        }

        // The binding must exist before prepareBannerViews and before any show method, since
        // updateMenuBarLayout edits its base layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_bar);
        prepareBannerViews();
        GameHandler.sharedInstance().checkRedeem();

        if (savedInstanceState != null) {
            hasPlayedAnimation = savedInstanceState.getBoolean("hasPlayedAnimation");
        }

        // The menu bar must be found before the opening screen is shown, because selectMenuBarTab
        // calls into it.
        menuBarFragment =
                (MenuBarFragment) getSupportFragmentManager().findFragmentById(R.id.menuBarFragment);
        menuBarFragment.setListener(mMenuBarFragmentListener);

        int defaultFragment = MenuBarFragment.HOME_TAB;
        Intent intent = getIntent();
        if (intent != null) {
            // The extra holds a fragment type. Any value other than PLAY_TAB, PETS_TAB or STORE_TAB
            // falls through to the home screen.
            defaultFragment = intent.getIntExtra("petShopSelectedTab",MenuBarFragment.HOME_TAB);
            mIsOpenFromPhotoAlbumSelection = intent.getBooleanExtra("openFromPhotoAlbumSelectionActivity",true);
            mScrollToPetID = intent.getStringExtra("scrollToPetId");
        }
        // Example: an intent carrying STORE_TAB opens the shop on its coin type, while a missing
        // extra keeps HOME_TAB and opens the main pet screen.
        switch (defaultFragment){
            case MenuBarFragment.PLAY_TAB:
                showActivityMenu();
                break;
            case MenuBarFragment.PETS_TAB:
                // The pets tab opens the shop's pet type and the store tab its coin type, the same
                // pairing the menu-bar icons use.
                showShopFragment(MenuBarFragment.PETS_TAB, ShopFragment.PET_SHOP_TYPE);
                break;
            case MenuBarFragment.STORE_TAB:
                showShopFragment(MenuBarFragment.STORE_TAB, ShopFragment.COIN_SHOP_TYPE);
                break;
            default:
            case MenuBarFragment.HOME_TAB:
                onHomeClick();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the activity list refreshes on resume, and only when it is the shown screen; the
        // banner layout is rechecked every time, for example after a purchase.
        if (mActiveFragmentType == MenuBarFragment.PLAY_TAB)
            if (mActivityListFragment != null) {
                mActivityListFragment.updateList();
            }
        updateMenuBarLayout();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Restored in onCreate so an animation that already ran is not replayed after the activity
        // is recreated.
        outState.putBoolean("hasPlayedAnimation", hasPlayedAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Re-adds the listeners removed by startActivityForResultAfterAdditionalCodes before the
        // base class and the outside listener handle the result.
        addListeners();
        super.onActivityResult(requestCode, resultCode, data);
        // The share menu has closed: the photo op result unlocks its share button again.
        if (requestCode == REQUEST_CODE_SHARE) {
            EagerEventDispatcher.dispatch(new ShareMenuClosedEvent());
        }
        if(isBaseActivityListenerNotNull()){
            mBaseActivityListener.get().onActivityResult(requestCode, resultCode,data);
        }
    }

    @Override
    public String getScreenName() {

        // The three shop types share one name; any other value, including HOME_TAB, counts as the
        // main pet screen.
        switch(mActiveFragmentType){
            case MenuBarFragment.PLAY_TAB:
                return "ActivityListFragment";
            case MenuBarFragment.NO_TAB:
            case MenuBarFragment.PETS_TAB:
            case MenuBarFragment.STORE_TAB:
                return "ShopFragment";
        }

        return "MainPetTabFragment";
    }

    /**
     * Public static entry that only dismisses the dialog passed in.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dismissPetMeterTooLowAlert(dialogInterface, i);
    }

    /**
     * Ads Callbacks
     */

    @Override
    public void failedToPlayVideoAd(VideoAd videoAd, String errorDescription) {
        // Each ad callback below only forwards to the weakly held ads listener and is dropped when
        // there is none.
        if (isAdsListenerNotNull()) {
            mAdsListener.get().failedToPlayVideoAd(videoAd, errorDescription);
        }
    }

    @Override
    public void isAttemptingToPlayVideoAd(VideoAd videoAd) {
        if (isAdsListenerNotNull()) {
            mAdsListener.get().isAttemptingToPlayVideoAd(videoAd);
        }
    }

    @Override
    public void didPreloadVideoAd(VideoAd videoAd) {
        if (isAdsListenerNotNull()) {
            mAdsListener.get().didPreloadVideoAd(videoAd);
        }
    }

    @Override
    public void successfullyPlayed(VideoAd videoAd) {
        if (isAdsListenerNotNull()) {
            mAdsListener.get().successfullyPlayed(videoAd);
        }
    }

    @Override
    public void didFailToPresentInterstitialAd(InterstitialAd interstitialAd) {
        if (isAdsListenerNotNull()) {
            mAdsListener.get().didFailToPresentInterstitialAd(interstitialAd);
        }
    }

    @Override
    public void didDismissInterstitialAdFromProvider(SolriNoProvider solriNoProvider, InterstitialAd interstitialAd) {
        //After a interstitial ad is played, go back to main page.
        if (mActiveFragmentType == MenuBarFragment.HOME_TAB) {
            // The base handling runs only when the main pet screen was showing; from any other tab
            // the activity just returns home, and the ads listener is told in every case.
            super.didDismissInterstitialAdFromProvider(solriNoProvider, interstitialAd);
        }
        onHomeClick();
        if (isAdsListenerNotNull()) {
            mAdsListener.get().didDismissInterstitialAdFromProvider(solriNoProvider, interstitialAd);
        }
    }

    private boolean isAdsListenerNotNull() {
        return mAdsListener != null && mAdsListener.get() != null;
    }

    /**
     * BaseActivity Callbacks
     */
    @Override
    public void setAnimatedUIViewVisibility(boolean visible) {
        // Visibility, setup and play are forwarded to the base activity listener; setupAnimation
        // also keeps the base class's own setup.
        if (isBaseActivityListenerNotNull()) {
            mBaseActivityListener.get().setAnimatedUIViewVisibility(visible);
        }
    }

    @Override
    public void setupAnimation() {
        super.setupAnimation();
        if (isBaseActivityListenerNotNull()) {
            mBaseActivityListener.get().setupAnimation();
        }
    }

    @Override
    public void playAnimation() {
        // Nothing plays here without a listener; playAnimationOnFragment is the path that reaches
        // the base animation.
        if (isBaseActivityListenerNotNull()) {
            mBaseActivityListener.get().playAnimation();
        }
    }

    public void playAnimationOnFragment() {
        super.playAnimation();
    }

    @Override
    public boolean shouldAnimateForActivity() {
        return !hasPlayedAnimation;
    }

    public void stopAnimationOnFragment() {
        super.stopAnimation();
    }

    @Override
    public void processPreRegReward() {
        super.processPreRegReward();
    }

    private boolean isBaseActivityListenerNotNull() {
        return mBaseActivityListener != null && mBaseActivityListener.get() != null;
    }

    private boolean canTransitionFragment() {
        // mLastTransition stays 0 until changeFragment first runs, so the first tap always passes.
        if (mLastTransition < 1) {
            return true;
        }
        // Example: a swap committed at 10,000 ms blocks a tap at 10,300 ms (300 < 450) and allows
        // one at 10,500 ms; the absolute value compares by distance even if the clock moved
        // backwards.
        return !(Math.abs(System.currentTimeMillis() - mLastTransition) < 450);
    }

    private void changeFragment(FragmentTransaction fragmentTransaction, int oldFragmentContainer,
            Fragment newFragment, String fragmentName) {
        // replace drops whatever sits in the container, and committing while allowing state loss
        // avoids an exception after the state was saved, at the cost of this change being lost on
        // restore.
        fragmentTransaction.replace(oldFragmentContainer, newFragment, fragmentName);
        fragmentTransaction.show(newFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Stamped when the transaction is committed, not when it finishes running.
        mLastTransition = System.currentTimeMillis();
    }

    private FragmentTransaction getFragmentTransactionWithTransition(int currentTab, int newTab) {
        int animationIn;
        int animationOut;

        // Direction follows the numeric order of the tab values: moving to a higher value slides
        // the new screen in from the right, to an equal or lower one from the left.
        if (currentTab < newTab) {
            animationIn = R.anim.slide_in_right;
            animationOut = R.anim.slide_out_left;
        } else {
            animationIn = R.anim.slide_in_left;
            animationOut = R.anim.slide_out_right;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // With animations turned off for the profile, the plain transaction is used and the
        // directions above are ignored.
        if(mIsAnimationsDisabledForProfile) {
            return fragmentManager.beginTransaction();
        }

        return fragmentManager.beginTransaction().setCustomAnimations(animationIn, animationOut);
    }

    /**
     * Removes every held fragment except the one for fragmentType and nulls its field, so the next
     * show creates a fresh instance. The shop types NO_TAB, PETS_TAB and STORE_TAB all keep
     * mShopFragment.
     */
    private void removeFragmentsExcept(int fragmentType) {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();

        if (fragmentType != MenuBarFragment.PLAY_TAB && mActivityListFragment != null){
            fragmentTransaction.remove(mActivityListFragment);
            mActivityListFragment = null;
        }

        if (fragmentType != MenuBarFragment.HOME_TAB && mPetFragment != null) {
            fragmentTransaction.remove(mPetFragment);
            mPetFragment = null;
        }

        if (fragmentType != MenuBarFragment.PETS_TAB &&
            fragmentType != MenuBarFragment.NO_TAB &&
            fragmentType != MenuBarFragment.STORE_TAB &&
            mShopFragment != null) {
            fragmentTransaction.remove(mShopFragment);
            mShopFragment = null;
        }

        // One commit removes all dropped fragments together, and allowing state loss lets it run
        // after the state was saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showActivityMenu() {
        // A held list is reused and refreshed instead of being recreated.
        if (mActivityListFragment == null) {
            mActivityListFragment = new ActivityListFragment();
            mActivityListFragment.setListener(mActivityListFragmentListener);
            mActivityListFragment.setPopupQueuer(mPopupQueuer);
        }
        else {
            mActivityListFragment.updateList();
        }

        // Popups are dismissed before the tab changes, so screenName still names the screen being
        // left.
        dismissAllPopupsShownInActivity();
        selectMenuBarTab(MenuBarFragment.PLAY_TAB);
        // mActiveFragmentType is already PLAY_TAB here, so only the activity list survives the
        // removal.
        removeFragmentsExcept(mActiveFragmentType);
        onFocusChangedForActiveTab();
        // Leaving the shop opened from the main screen (NO_TAB) is treated as leaving PETS_TAB for
        // the slide direction.
        FragmentTransaction fragmentTransaction =
                getFragmentTransactionWithTransition(mPreviousActiveFragmentType == MenuBarFragment.NO_TAB ?
                        MenuBarFragment.PETS_TAB :
                        mPreviousActiveFragmentType, mActiveFragmentType);

        logInteractWithMenu();
        startPreloadingAds();

        changeFragment(fragmentTransaction, R.id.fragmentContainer, mActivityListFragment,
                "ActivityListFragment");
    }

    private void showPetMeterTooLowAlert(ActivityUnlockType activityUnlockType) {
        String message;
        // Unlisted unlock types produce an empty message; the alert still shows with its OK
        // button.
        switch (activityUnlockType) {
            case FUN_METER:
                message = StringResourceHelper.getString(R.string.fun_meter_too_low);
                break;
            case THIRST_METER:
                message = StringResourceHelper.getString(R.string.thirst_meter_too_low);
                break;
            case HUNGER_METER:
                message = StringResourceHelper.getString(R.string.hunger_meter_too_low);
                break;
            default:
                message = "";
                break;
        }
        AlertView alertView = new AlertView(this);
        alertView.setMessage(message);
        alertView.setAcceptButtonTitle(R.string.okText,new BaseDialogClickListener());
        alertView.show();
    }

    private static void dismissPetMeterTooLowAlert(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Returns true only when the shop fragment was actually swapped in. From any shop type (NO_TAB,
     * PETS_TAB or STORE_TAB) it just switches the tab through the listener, and new arguments are
     * not applied.
     */
    private boolean showShopFragment(int menuBarTabType, int shopFragmentTab) {
        // The shop is created even when only its tab will switch, so the early branch below always
        // has a held fragment.
        if (mShopFragment == null) {
            mShopFragment = new ShopFragment();
            mShopFragment.setListener(mShopFragmentListener);
            mShopFragment.setPopupQueuer(mPopupQueuer);
        }
        dismissAllPopupsShownInActivity();

        //It makes no sense to transition to a ShopFragment from a ShopFragment
        if(mActiveFragmentType == MenuBarFragment.PETS_TAB || mActiveFragmentType == MenuBarFragment.STORE_TAB || mActiveFragmentType == MenuBarFragment.NO_TAB){
            // Within the shop, the outside listener is told the new tab and the menu bar is
            // updated; no swap, removal or timestamp happens, so the debounce is not reset.
            if(isBaseActivityListenerNotNull()){
                mBaseActivityListener.get().onTabChanged(menuBarTabType);
            }
            selectMenuBarTab(menuBarTabType);
            return false;
        }

        selectMenuBarTab(menuBarTabType);
        // Runs after selectMenuBarTab, so any shop type keeps the shop and drops the other
        // fragments.
        removeFragmentsExcept(mActiveFragmentType);
        onFocusChangedForActiveTab();

        // Fixed to go from HOME_TAB to PETS_TAB, so entering the shop always slides in from the
        // right, whatever screen it comes from.
        FragmentTransaction fragmentTransaction =
                getFragmentTransactionWithTransition(MenuBarFragment.HOME_TAB, MenuBarFragment.PETS_TAB);

        logInteractWithMenu();

        // Arguments are built fresh on each real entry; example: the store icon sends SHOP_TYPE as
        // COIN_SHOP_TYPE, along with the launch-time album flag and pet id.
        Bundle transferBundle = new Bundle();
        transferBundle.putInt("SHOP_TYPE",shopFragmentTab);
        transferBundle.putBoolean("openFromMainActivity",true);
        transferBundle.putBoolean("openFromPhotoAlbumSelectionActivity",mIsOpenFromPhotoAlbumSelection);
        transferBundle.putString("scrollToPetId",mScrollToPetID);
        mShopFragment.setArguments(transferBundle);

        startPreloadingAds();

        changeFragment(fragmentTransaction, R.id.fragmentContainer, mShopFragment,
                "ShopFragment");

        return true;
    }

    /**
     * Passes false to the newly active fragment in every branch; each branch needs its fragment
     * field set, which the show methods ensure by creating it before calling here.
     */
    private void onFocusChangedForActiveTab() {
        if (mActiveFragmentType == MenuBarFragment.NO_TAB) {
            mShopFragment.onFocusChanged(false);
        } else if (mActiveFragmentType == MenuBarFragment.PLAY_TAB) {
            mActivityListFragment.onFocusChanged(false);
        } else if (mActiveFragmentType == MenuBarFragment.PETS_TAB ||
                mActiveFragmentType == MenuBarFragment.STORE_TAB ) {
            mShopFragment.onFocusChanged(false);
        } else {
            mPetFragment.onFocusChanged(false);
        }
        // The banner layout is rechecked on every tab change.
        updateMenuBarLayout();
    }

    @Nullable
    @Override
    public ViewStub getCommercialStub() {
        return findViewById(R.id.commercialBreakStub);
    }

    public void setAdsListener(AdsListener adsListener) {
        // Each call replaces the previous weak reference, so only the last listener set receives
        // callbacks.
        mAdsListener = new WeakReference<>(adsListener);
    }

    public void setBaseActivityListener(BaseActivityListener baseActivityListener) {
        mBaseActivityListener = new WeakReference<>(baseActivityListener);
    }

    public PopupQueuer getPopupQueuer() {
        return mPopupQueuer;
    }

    private void commercialBreakAndTransitionToMain() {
        showCommercialBackToGame();
        // The delay comes from the game config key commercialBreakDurationMillis, with 1000 ms
        // passed as the default.
        long commercialBreakDuration = JSONGetterHelper.getLong(GameHandler.sharedInstance().getConfig().gameConfig, "commercialBreakDurationMillis", 1000L);
        // Posting on the main looper lets the delayed step touch views; it hides the commercial
        // and then returns home.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCommercialLayout();
                onHomeClick();
            }
        }, commercialBreakDuration);
    }

    public static String convertUTF8ToString(String originalMessage) {
        try {
            // Takes the string's ISO-8859-1 bytes and reads them back as UTF-8, returning null
            // when a charset is unsupported.
            byte[] isoBytes = originalMessage.getBytes("ISO-8859-1");
            return new String(isoBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private void showBuiltInSharePopup() {
        final Pet pet = ActivePetManager.getInstance().getActivePet();
        Uri uri = null;
        // Any failure while finding the active pet's latest photo or building its banner image
        // leaves uri null, and the share is then skipped without notice.
        try {
            Photo lastPhotoForActivePetWithItem =
                    GameHandler.sharedInstance().getPhotoAlbumManager().getPhotoForResultScreen(pet.getIdentifier());
            uri = Uri.parse(ScreenshotHelper.getDrawableBanner(BaseActivity.this,
                    ResourceHelper.drawableIDFromName(pet.getAssetPrefix() + "_photo_op" + lastPhotoForActivePetWithItem.getId()),
                    false).getScreenshotLocation());
        }
        catch (Exception e) {
        }

        if (uri == null) {
            return;
        }

        // Open the share UI
        String storeURL = SocialShareHelper.getAppStoreLink();
        // Example: a pet named Bubbles gets the photo message with #PET_NAME# replaced by Bubbles,
        // while an empty name uses the no-name message; the store link and hashtag are appended
        // either way.
        String message = !pet.getGivenName().isEmpty() ?
                         StringResourceHelper.getString(R.string.photoShareMessage).replace("#PET_NAME#", pet.getGivenName()) :
                         StringResourceHelper.getString(R.string.photoShareMessageNoName);
        message = message + " " + storeURL + " #WatchPet";

        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, BaseActivity.convertUTF8ToString(message));
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent broadcastIntent = new Intent(getApplicationContext(), BaseActivity.class);
        broadcastIntent.putExtra("source", "share_photo");
        // Its sender is handed to the chooser, so the system fires this broadcast, carrying the
        // source extra share_photo, when a target is picked.
        PendingIntent reportShareIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                broadcastIntent, PendingIntentHelper.getMutability());

        String title = "";
        Intent modifiedSendIntent =
                Intent.createChooser(sendIntent, null, reportShareIntent.getIntentSender());

        if(modifiedSendIntent == null){
            return;
        }

        modifiedSendIntent.putExtra(Intent.EXTRA_TITLE,title);
        // Started with REQUEST_CODE_SHARE so onActivityResult can dispatch the share-closed event
        // when the chooser returns.
        safeStartActivityForResult(this, modifiedSendIntent, REQUEST_CODE_SHARE);
    }

    public void startActivityForResultAfterAdditionalCodes(Intent intent, int reqCode) {
        // Listeners are removed before leaving and put back at the start of onActivityResult, and
        // open popups are dismissed first.
        removeListeners();
        dismissAllPopupsShownInActivity();
        safeStartActivityForResult(this, intent, reqCode);
    }

    public void updateMenuBarLayout() {

        // Example: ads on, no purchase and no banner yet (null or false) pin the menu bar between
        // menuBarTop and menuBarBottom and show the banner; ads off or a purchase while the banner
        // is shown or unknown move it to the banner guidelines and hide the banner; other
        // combinations change nothing.
        if (AdAvailabilityHelper.isAdsEnabled() && !IAPHistory.hasBoughtIAP() && (mIsBannerAdShown == null || !mIsBannerAdShown)) {
            mIsBannerAdShown = true;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.baseLayout);
            constraintSet.connect(R.id.menuBarFragment, ConstraintSet.TOP, R.id.menuBarTop,
                    ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.menuBarFragment, ConstraintSet.BOTTOM, R.id.menuBarBottom,
                    ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(mBinding.baseLayout);

            setBannerAdViewVisibility(View.VISIBLE);
            showBannerAdFragment();

        } else if ((!AdAvailabilityHelper.isAdsEnabled() || IAPHistory.hasBoughtIAP()) && (mIsBannerAdShown == null || mIsBannerAdShown)) {
            mIsBannerAdShown = false;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.baseLayout);
            constraintSet.connect(R.id.menuBarFragment, ConstraintSet.TOP,
                    R.id.adsBannerViewFragmentTopGuideline, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.menuBarFragment, ConstraintSet.BOTTOM,
                    R.id.adsBannerViewFragmentBottomGuideline, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(mBinding.baseLayout);

            setBannerAdViewVisibility(View.GONE);
            hideBannerAdFragment();
        }
    }

    private void setBannerAdViewVisibility(int visibility) {
        // Shows or hides the banner fragment's view and its background together.
        findViewById(R.id.adsBannerViewFragment).setVisibility(visibility);
        mBinding.bannerBG.setVisibility(visibility);
    }

    /**
     * For analytics:
     *
     * @return: Screen Name by Analytics Conventions.
     */
    @Override
    public String screenName() {
        // Analytics screen name; dismissAllPopupsShownInActivity also passes it to pick which
        // popups to dismiss.
        switch(mActiveFragmentType){
            case MenuBarFragment.PLAY_TAB:
                return "lifestyle_selection_screen";
            case MenuBarFragment.NO_TAB:
            case MenuBarFragment.PETS_TAB:
            case MenuBarFragment.STORE_TAB:
                return "pet_shop_screen";
        }
        return "main_screen";
    }

    /**
     * For Analytics:
     *
     * @param mTabIndex: An Int Representing the Tab that the Menu Bar is currently on.
     * @return: Menu Bar Tab Name by Analytics Conventions
     */
    private String menuBarTabName(int mTabIndex) {
        switch(mTabIndex) {
            case MenuBarFragment.PLAY_TAB:
                return "LifestyleSelectionScreen";
            case MenuBarFragment.NO_TAB:
            case MenuBarFragment.PETS_TAB:
            case MenuBarFragment.STORE_TAB:
                return "petShopScreen";
        }
        return "mainScreen";
    }

    /**
     * For analytics
     *  track tapping Menu bar to change tabs: Home, Life, Shop
     */
    private void logInteractWithMenu() {
        // Called after selectMenuBarTab, so it logs the tab that was left and the tab entered.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu(menuBarTabName(mPreviousActiveFragmentType), menuBarTabName(mActiveFragmentType));
    }

    /**
     * The fragment types used throughout are MenuBarFragment's tabs: PLAY_TAB for the activity
     * list, HOME_TAB for the main pet screen, PETS_TAB for the shop on its pets tab, STORE_TAB for
     * the shop on its store tab, and NO_TAB for the shop opened from the main screen. Callers must run this before removeFragmentsExcept,
     * onFocusChangedForActiveTab and logInteractWithMenu, which all read the updated previous and
     * active types.
     */
    private void selectMenuBarTab(int tab){
        menuBarFragment.selectTab(tab);
        mPreviousActiveFragmentType = mActiveFragmentType;
        mActiveFragmentType = tab;
    }

    private void onHomeClick(){
        // Created lazily like the other content fragments, with its listener and the shared popup
        // queuer attached once.
        if(mPetFragment == null) {
            mPetFragment = new MainPetTabFragment();
            mPetFragment.setMainPetTabListener(mMainPetTabListener);
            mPetFragment.setPopupQueuer(mPopupQueuer);
        }

        dismissAllPopupsShownInActivity();

        selectMenuBarTab(MenuBarFragment.HOME_TAB);
        // Only the main pet screen survives here, so both the shop and the activity list are
        // dropped.
        removeFragmentsExcept(mActiveFragmentType);
        onFocusChangedForActiveTab();

        FragmentTransaction fragmentTransaction =
                getFragmentTransactionWithTransition(mPreviousActiveFragmentType ==
                                                     MenuBarFragment.NO_TAB ? MenuBarFragment.PETS_TAB : mPreviousActiveFragmentType,
                        mActiveFragmentType);

        logInteractWithMenu();
        startPreloadingAds();

        changeFragment(fragmentTransaction, R.id.fragmentContainer, mPetFragment,
                "PetFragment");
    }

    private void dismissAllPopupsShownInActivity() {
        if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty()) {
            // Dismisses the popups for the current screen and then empties the whole queue; a
            // missing queuer or an empty queue skips both steps.
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
            mPopupQueuer.clearPopupList();
        }
    }

    // Logs the call and skips a null intent before starting the activity
    public static void safeStartActivityForResult(WatchPetActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/alvolor/watchxpetandroid/activities/WatchPetActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
