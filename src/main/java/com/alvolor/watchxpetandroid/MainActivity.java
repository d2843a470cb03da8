/*
 * Runs the main pet screen. It wires the toolbar, status bar, activity bar, coins and onboarding
 * fragments, shows a horizontally looping list of owned pets, and keeps the toolbar, status bars,
 * charge buttons and background in step with the selected pet. onCreate registers eight event
 * listeners and onDestroy removes them. Most of them re-run the update methods on the UI thread.
 * onResume reloads the current pet, rebuilds the list, applies notification rewards and queues
 * pending popups. Feed, water and play taps spend a charge, switch the pet animation for a timed
 * period, and then either show an interstitial ad or check for a level-up popup.
 */
package com.alvolor.watchxpetandroid;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;
import com.bekawestberg.loopinglayout.library.LoopingSnapHelper;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.adapters.MainmenuPetItemDataAdapter;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityMainBinding;
import com.alvolor.watchxpetandroid.dialogs.LevelUpDialog;
import com.alvolor.watchxpetandroid.dialogs.PremiumDailyCoinGiftDialog;
import com.alvolor.watchxpetandroid.dialogs.PremiumHeartGuideDialog;
import com.alvolor.watchxpetandroid.dialogs.RateMeDialog;
import com.alvolor.watchxpetandroid.dialogs.SubscriptionExpiredDialog;
import com.alvolor.watchxpetandroid.dialogs.WidgetReminderDialog;
import com.alvolor.watchxpetandroid.fragments.ActivityBarFragment;
import com.alvolor.watchxpetandroid.fragments.CheatMenuFragment;
import com.alvolor.watchxpetandroid.fragments.CoinsFragment;
import com.alvolor.watchxpetandroid.fragments.OnboardingScreenFragment;
import com.alvolor.watchxpetandroid.fragments.StatusBarFragment;
import com.alvolor.watchxpetandroid.fragments.ToolBarFragment;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

import d.k.b.j.d_2;
import d.k.b.v.a_2;
import d.k.c.c0.c0;
import d.k.c.c0.d0;
import d.k.c.c0.e0;
import d.k.c.c0.f_2;
import d.k.c.c0.h0;
import d.k.c.c0.h_2;
import d.k.c.c0.k0;
import d.k.c.c0.m0;
import d.k.c.c0.o;
import d.k.c.c0.p0;
import d.k.c.c0.r0;
import d.k.c.c0.t0;
import d.k.c.c0.w0;
import d.k.c.c0.x;
import d.k.c.c0.x0;
import d.k.c.c0.y;
import d.k.c.c0.z;
import d.k.c.c_2;
import d.k.c.d0.k;
import d.k.c.d0.m.i_2;
import d.k.c.d0.m.n;
import d.k.c.d0.m.q;
import d.k.c.d0.m.r;
import d.k.c.d0.m.s;
import d.k.c.d0.m.t;
import d.k.c.j_2;
import d.k.c.l;
import d.k.c.u.m;
import d.k.c.x.g_2;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented callback interfaces let the onboarding, toolbar, activity bar and cheat
 * fragments, the f_2 type and four dialogs call back into this activity, so each click handler
 * below is reached through one of these listeners.
 */
public class MainActivity extends WatchPetActivity implements OnboardingScreenFragment.c_2, ToolBarFragment.d_2, f_2.c_2, ActivityBarFragment.d_2, CheatMenuFragment.x, PremiumDailyCoinGiftDialog.c_2, LevelUpDialog.c_2, SubscriptionExpiredDialog.c_2, WidgetReminderDialog.a_2 {
    /**
     * Boolean extra set to true on the pet shop intent in showPetShopActivity.
     */
    public static final String KEY_OPEN_FROM_MAIN_ACTIVITY = "openFromMainActivity";
    /**
     * Bundle key under which onSaveInstanceState stores hasIncreasedRateMeCount and onCreate reads
     * it back, so a recreated activity does not raise the rate-me retry count a second time.
     */
    private static final String HAS_INCREASED_RATE_ME_COUNT = "hasIncreasedRateMeCount";
    /**
     * Passed as a float through d.k.c.a0.l.a in refreshPetList, and the result becomes the item
     * width handed to the pet list adapter.
     */
    private static final int PET_WIDTH = 350;
    private static final String SCREEN_NAME = "main_screen";
    /**
     * Request codes passed to startActivityForResultAfterAdditionalCodes. onActivityResult treats
     * every code alike: it re-enables buttons and re-adds listeners whatever code returns.
     */
    private static final int SETTINGS_REQUEST_CODE = 1234;
    private static final int WIDGETVIDEO_REQUEST_CODE = 1235;

    private static final int PET_PASS_BASIC_REQUEST_CODE = 1236;
    private static final int PET_SElECT_REQUEST_CODE = 1237;
    private static final int PET_SHOP_REQUEST_CODE = 1238;

    public CheatMenuFragment cheatMenuFragment;
    public OnboardingScreenFragment onboardingFragment;
    public ToolBarFragment toolBarFragment;
    public StatusBarFragment statusBarFragment;
    public ActivityBarFragment activityBarFragment;
    public CoinsFragment coinsFragment;
    public ActivityMainBinding activityMainBinding;

    public MainmenuPetItemDataAdapter petItemDataAdapter;

    private k mUser;
    /**
     * Guards increaseRateMePopupRetryCount so that mUser.k rises at most once for this activity
     * instance, including after state restore.
     */
    private boolean hasIncreasedRateMeCount = false;
    /**
     * Last value seen from d.k.b.a0.i_2.J(). hasChangedDayTime compares against it on every timer
     * tick.
     */
    private boolean mIsDayTime;
    /**
     * Last state taken from pet.d.c(). setPet and setPetState reset it to PET_STATE_UNDEFINED so
     * the next comparison sees a change.
     */
    private d.k.c.d0.n.j_2 currentState;

    private d.k.c.d0.n.a_2 pet;

    /**
     * Stays -1 until refreshPetList finds the position of the current pet. didSelectPetItemIndex
     * later overwrites it with the settled scroll position.
     */
    private int petSelectedIndex = -1;
    /**
     * Set in scrollPetList and cleared only when the scroll listener settles on a valid index.
     * While it is true, further scroll requests are dropped.
     */
    private boolean mIsPetListViewAnimating;

    private String mLastPetActivity;
    /**
     * Lets updateBackgroundImage skip setImageResource when the chosen drawable id equals the one
     * already applied.
     */
    private int mLastBackgroundResource;
    /**
     * True while the pet's current activity string is exploring. updateBackgroundImage then picks
     * one of the two exploring backgrounds.
     */
    private boolean mIsExploring;
    private CountDownTimer mTemporaryActionTimer;
    /**
     * Kept so that refreshPetList can remove the previous listener before adding a new one;
     * otherwise every refresh would stack another listener and repeat the selection callbacks.
     */
    private RecyclerView.OnScrollListener mPetListScrollListener;
    private c0 mPetDisplayManager;
    /**
     * Debounce for the pet shop and settings buttons. It is cleared when one of them launches an
     * activity and set again in onResume and onActivityResult.
     */
    private boolean mEnabledButtons = true;
    /**
     * Created in onCreate and holds only weak references to the layout views, so it does not keep
     * them alive after the activity is gone.
     */
    @Nullable private o mCoinCollectAnimationManager;

    /**
     * Ignores the event payload beyond the cast and refreshes the toolbar level text from the
     * current pet.
     */
    private d_2<i_2> mLevelInformationUpdatedEvent = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 _event) {
            i_2 event = (i_2) _event;
            updatePetLevel();
        }
    };

    private d_2<d.k.c.d0.m.f_2> mExperienceInformationUpdatedEvent = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 _event) {
            d.k.c.d0.m.f_2 event = (d.k.c.d0.m.f_2) _event;
            updatePetExperience();
        }
    };

    /**
     * Method reference, so each timer tick runs onTimerTick on whatever thread posts the event;
     * that method hops to the UI thread itself.
     */
    private d_2<s> mTimerTickEventListener = this::onTimerTick;

    private d_2<d.k.c.d0.m.a_2> mActionRechargedEventListener = new j_2(this);

    /**
     * When no pet is set yet, adopts f_2.a.b and rebuilds the list and labels before checking
     * rewards, so reward handling has a pet to apply to.
     */
    private d_2<r> mRewardsUpdatedEventListener = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 event) {
            r e = (r) event;
            if (pet == null) {
                setPet(f_2.a.b);
                refreshPetList();
                updateDisplayedPetInformation();
            }

            checkForRewards();
        }
    };

    /**
     * Builds a message from the redeemed promo code's credit type and queues one alert. The switch
     * keys on enum ordinals, so reordering that enum changes which branch runs. Ordinals 0, 5 and
     * those above 8 leave the message empty but still queue the alert. When promoCode is null,
     * nothing is shown.
     */
    private d_2<q> mRedeemSuccessEvent = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 event) {
            q e = (q) event;
            String message = "";

            a_2 promoCode = e.b;
            if(promoCode != null){
                d.k.b.v.b_2 creditType = promoCode.a;
                switch(creditType.ordinal()){
                    case 1:
                        h_2.f();
                        hideBannerAdFragment();

                        message = d.k.b.a0.i_2.D(2131821162);
                        break;
                    case 2:
                    case 3:
                    case 4: {
                        String creditString = getCreditTypeString(creditType);
                        // Only ordinals 2 to 4 reach this line, and getCreditTypeString maps
                        // exactly those three. The UNKNOWN fallback is therefore never used here.
                        message = String.format(d.k.b.a0.i_2.D(2131821151), creditString);
                        updateCharges();
                        break;
                    }
                    case 6: {
                        animateCoinFragment();
                        message = String.format(d.k.b.a0.i_2.D(2131821163), promoCode.b);
                        break;
                    }

                    case 7: {
                        String petName;
                        // The pet name text depends on the ordinal of t0.a.c(): ordinals 2, 3 and
                        // 4 select one string, every other ordinal the second.
                        switch(t0.a.c().ordinal()){
                            case 2:
                            case 3:
                            case 4:
                                petName = d.k.b.a0.i_2.D(2131821120);
                                break;
                            default:
                                petName = d.k.b.a0.i_2.D(2131821108);
                                break;
                        }

                        try {
                            // promoCode.c must be JSON with an integer days field. If parsing
                            // fails, the empty catch leaves message as the empty string set above,
                            // and the alert still shows.
                            JSONObject rewardObj = new JSONObject(promoCode.c);
                            int expiryDays = rewardObj.getInt("days");
                            String expiryString = "";
                            // More than one day uses the formatted string with the count under
                            // Locale.US, for example days 7 formats 7. A value of 1 or less uses
                            // the fixed single-day string.
                            if(1 < expiryDays) {
                                expiryString = String.format(Locale.US, d.k.b.a0.i_2.D(2131821167), expiryDays);
                            }else{
                                expiryString = d.k.b.a0.i_2.D(2131821150);
                            }

                            message = d.k.b.a0.i_2.D(2131821164);

                            // The template carries literal [X] and [Y] placeholders, replaced by
                            // plain text substitution rather than String.format.
                            message = message.replace("[X]", petName);
                            message = message.replace("[Y]", expiryString);

                            h_2.f();
                            hideBannerAdFragment();
                            runOnUiThread(new d.k.c.b_2(this));
                        }catch(Exception ex){

                        }
                        break;
                    }

                    // message starts as null here. It stays null if the JSON lacks petID or
                    // parsing throws, and setMessage then receives null.
                    case 8: {
                        message = null;
                        try {
                            JSONObject creditPetObj = new JSONObject(promoCode.c);
                            String newPetId = creditPetObj.getString("petID");
                            // When the id is not found, the whole listener returns, so no alert is
                            // queued for this redeem.
                            d.k.c.d0.n.a_2 unlockedPet = h0.a.c(newPetId);
                            if(unlockedPet == null)
                                return;

                            runOnUiThread(new d.k.c.a_2(this, unlockedPet));
                            message = d.k.b.a0.i_2.D(2131821152);
                            // The template uses %@ and %ld placeholders, which String.format would
                            // not accept, so both are swapped by hand. The number from
                            // unlockedPet.g() is formatted with Locale.US digits.
                            message = message.replace("%@", unlockedPet.c.a);
                            message = message.replace("%ld", String.format(Locale.US, "%d", unlockedPet.g()));
                        }catch(Exception ex){

                        }
                        break;
                    }

                    default:
                        break;
                }

                // Every branch ends here, so a single alert per redeem is handed to mPopupQueuer
                // with a() and then f(), the same pair used for the other queued popups in this
                // class.
                g_2 alertView = new g_2(MainActivity.this);
                alertView.setTitle(2131821166);
                alertView.setMessage(message);
                alertView.a(2131820991, null);
                mPopupQueuer.a(alertView);
                mPopupQueuer.f();
            }
        }
    };

    /**
     * Forwards the XP event to the UI thread by wrapping it in a c_2 runnable together with this
     * listener.
     */
    private d_2<t> mXPGainedEventListener = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 event) {
            t e = (t) event;
            runOnUiThread(new c_2(this, e));
        }
    };

    private d_2<n> mPremiumHeartGainedEventListener = new d_2() {
        @Override
        public void onEvent(@NonNull d.k.b.j.b_2 event) {
            n e = (n) event;
            runOnUiThread(new d.k.c.d_2(this));
        }
    };

    private void increaseRateMePopupRetryCount(){
        // Increments the retry counter only once per instance and only while mUser.f is false,
        // then persists the user with c().
        if(!hasIncreasedRateMeCount && !mUser.f){
            hasIncreasedRateMeCount = true;
            mUser.k++;
            mUser.c();
        }
    }

    /**
     * Skips logging when the changed pet equals f_2.a.b. The selected list index is sent as its
     * decimal string, for example index 2 as "2".
     */
    private void logPetChange(d.k.c.d0.n.a_2 changedPet, int selected){
        if(!changedPet.equals(f_2.a.b)){
            d.k.c.c0.g_2.a.q(changedPet.a, changedPet.g(), false, Integer.toString(selected));
        }
    }

    /**
     * Reports each day/night transition exactly once by updating the cached flag. If the cached
     * value is true and J() now returns false, it stores false and returns true, and the next tick
     * returns false.
     */
    private boolean hasChangedDayTime(){
        if(mIsDayTime != d.k.b.a0.i_2.J()){
            mIsDayTime = d.k.b.a0.i_2.J();
            return true;
        }

        return false;
    }

    /**
     * Must run after mUser is set in onCreate, because it reads mUser.o. Toolbar, status bar and
     * coins fragments come from the layout by id, while the activity bar and onboarding fragments
     * are created fresh. Everything is committed in one transaction.
     */
    private void prepareFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        toolBarFragment = (ToolBarFragment) fragmentManager.findFragmentById(R.id.tool_bar_fragment);
        toolBarFragment.setListener(this);

        statusBarFragment = (StatusBarFragment) fragmentManager.findFragmentById(R.id.status_bar_fragment);

        activityBarFragment = ActivityBarFragment.newInstance();
        activityBarFragment.setListener(this);

        onboardingFragment = OnboardingScreenFragment.newInstance();
        onboardingFragment.setListener(this);

        coinsFragment = (CoinsFragment) fragmentManager.findFragmentById(R.id.coinsFragment);
        if(coinsFragment != null){
            coinsFragment.updateCoins();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_bar_container, activityBarFragment);

        // When onboarding has not been completed (mUser.o false), onboarding is shown over a
        // hidden activity bar. Otherwise the new onboarding instance is removed and the activity
        // bar is shown.
        boolean showOnBoardingFragment = !mUser.o;
        if (showOnBoardingFragment) {
            transaction.replace(R.id.onBoardingFragContainerView, onboardingFragment);
            transaction.show(onboardingFragment);
            transaction.hide(activityBarFragment);
        }else{
            transaction.remove(onboardingFragment);
            transaction.show(activityBarFragment);
        }
        transaction.commit();
    }

    /**
     * Rebuilds the owned-pet list from h0.a and works out which index holds f_2.a.b. The adapter
     * and looping layout are set up only on the first call. It then re-installs the touch and
     * scroll handlers and scrolls to the selection after the next layout pass.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void refreshPetList(){

        int populatePetWidth = d.k.c.a0.l.a((float) PET_WIDTH);
        c0 petDisplayManager = mPetDisplayManager;
        petDisplayManager.e = getApplicationContext();
        ArrayList<d.k.c.d0.n.a_2> populatedPets = new ArrayList<>();

        h0 allPets = h0.a;

        // Keeps only the pets whose c.c() check passes. The result, not the full h0 list, becomes
        // what the adapter and all index checks use.
        Iterator<d.k.c.d0.n.a_2> petsIterator = allPets.b().iterator();
        while(petsIterator.hasNext()){
            d.k.c.d0.n.a_2 ownedPet = petsIterator.next();

            if(ownedPet.c.c()){
                populatedPets.add(ownedPet);
            }
        }

        petDisplayManager.b = populatedPets;
        this.mPetDisplayManager.b(-1);
        d.k.c.d0.n.a_2 currentPet = f_2.a.b;
        Iterator<d.k.c.d0.n.a_2> displayedPetsIterator = this.mPetDisplayManager.b.iterator();

        // Linear search by id a. For displayed pets [A, B, C] with current pet B, the index
        // becomes 1. If no id matches, the loop ends with the index reset to 0.
        int currentPetIndex = 0;

        d.k.c.d0.n.a_2 displayedPet;
        while(true) {
            if (!displayedPetsIterator.hasNext()) {
                currentPetIndex = 0;
                break;
            }

            displayedPet = displayedPetsIterator.next();
            if (currentPet.a.equals(displayedPet.a)) {
                break;
            }

            ++currentPetIndex;
        }

        this.petSelectedIndex = currentPetIndex;

        // The adapter, LoopingLayoutManager and snap helper are created once. Later refreshes only
        // call setup on the same adapter, so the snap helper is never attached to the list twice.
        if (this.petItemDataAdapter == null) {
            this.petItemDataAdapter = new MainmenuPetItemDataAdapter(this.getApplicationContext(), this.mPetDisplayManager.b, this.petSelectedIndex, populatePetWidth);
            this.petItemDataAdapter.updatePetDisplayData(this.mPetDisplayManager.d_5);
            // Assumes mPetDisplayManager.c has an entry at petSelectedIndex, the same index just
            // computed against the filtered list.
            this.petItemDataAdapter.setDefaultPetActivity(this.mPetDisplayManager.c.get(this.petSelectedIndex));

            LoopingLayoutManager loopingLayoutManager = new LoopingLayoutManager(this, RecyclerView.HORIZONTAL, false);
            activityMainBinding.petListView.setAdapter(this.petItemDataAdapter);
            activityMainBinding.petListView.setLayoutManager(loopingLayoutManager);
            // The fling listener is cleared before attachToRecyclerView, because a SnapHelper
            // refuses to attach to a RecyclerView that already has an OnFlingListener set.
            activityMainBinding.petListView.setOnFlingListener(null);

            LoopingSnapHelper snapHelper = new LoopingSnapHelper();
            snapHelper.attachToRecyclerView(activityMainBinding.petListView);

        } else {
            this.petItemDataAdapter.setup(this.getApplicationContext(), this.mPetDisplayManager.b, this.petSelectedIndex, populatePetWidth);
            this.petItemDataAdapter.updatePetDisplayData(this.mPetDisplayManager.d_5);
            this.petItemDataAdapter.setDefaultPetActivity(this.mPetDisplayManager.c.get(this.petSelectedIndex));
        }

        // Returning true consumes every touch on the list itself. Swipes are taken instead by the
        // handler on petSwipeTouchArea, which drives scrolling through scrollPetList.
        activityMainBinding.petListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        activityMainBinding.petSwipeTouchArea.setOnTouchListener(new d.k.c.b0.d_2(this.getApplicationContext()) {

        });

        // Removes the listener from the previous refresh before a new one is added.
        if (mPetListScrollListener != null) {
            activityMainBinding.petListView.removeOnScrollListener(mPetListScrollListener);
        }
        // Acts only once scrolling becomes idle. It takes the first completely visible position,
        // ignores NO_POSITION, and accepts only indices below mPetDisplayManager.a(). Only an
        // accepted index clears the animating flag and selects the pet.
        mPetListScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                LoopingLayoutManager loopingLayoutManager = (LoopingLayoutManager) activityMainBinding.petListView.getLayoutManager();
                int index = loopingLayoutManager.findFirstCompletelyVisibleItemPosition();

                if (index == RecyclerView.NO_POSITION) {
                    return;
                }

                if (index >= 0 && index < mPetDisplayManager.a()) {
                    petItemDataAdapter.setSelectedPetIndex(index);
                    didSelectPetItemIndex(index);
                    mIsPetListViewAnimating = false;
                }
            }
        };
        activityMainBinding.petListView.addOnScrollListener(mPetListScrollListener);

        // Self-removing one-shot listener: scrollToPosition needs a laid-out list, so the jump to
        // petSelectedIndex waits for the first global layout after this refresh.
        activityMainBinding.petListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityMainBinding.petListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activityMainBinding.petListView.scrollToPosition(petSelectedIndex);
            }
        });

        activityMainBinding.petListView.invalidate();
        updatePetDisplay();
        petItemDataAdapter.notifyDataSetChanged();
    }

    /**
     * Computes the neighbouring index with wrap-around and prepares that pet. The scroll itself is
     * posted to the UI thread, and petSelectedIndex changes only later, when the scroll listener
     * settles.
     */
    public final void scrollPetList(boolean nextItem) {
        if (mIsPetListViewAnimating) {
            return;
        }

        int nextIndex = -1;
        // With zero or one pet there is nothing to scroll to. This returns before the animating
        // flag is set, so the flag cannot get stuck.
        if (mPetDisplayManager.a() <= 1) {
            return;
        }

        // With 3 pets, next from index 2 wraps to 0 and previous from index 0 wraps to 2.
        mIsPetListViewAnimating = true;
        if (nextItem) {
            nextIndex = this.petSelectedIndex + 1;
            if (nextIndex >= mPetDisplayManager.a()) {
                nextIndex = 0;
            }

        } else {
            nextIndex = this.petSelectedIndex - 1;
            if (nextIndex < 0 ) {
                nextIndex = mPetDisplayManager.a() - 1;
            }
        }

        // prepareNextPet runs before updateBackgroundImage because it sets mIsExploring for the
        // incoming pet, which decides the background.
        prepareNextPet(nextIndex);
        updateBackgroundImage();
        runOnUiThread(new d.k.c.o(this, nextItem));
    }

    /**
     * Runs on the posting thread, so both UI changes are posted to the UI thread. Recharge
     * countdown text refreshes only while t0.a.g() is false; when it is true, updateChargeLabels
     * hides that text instead.
     */
    public void onTimerTick(s e) {
        if(hasChangedDayTime()){
            runOnUiThread(() -> {
                updateDisplayedPetInformation();
                updateBackgroundImage();
            });
        }

        if (!t0.a.g()){
            runOnUiThread(() -> {
                updateRechargeText();
            });
        }
    }

    /**
     * Meter readings are cast to int before display, which truncates, so 74.9 shows as 74. A
     * missing pet skips the update.
     */
    private void updateStatusBarValues(){
        if(pet == null){
            return;
        }

        runOnUiThread(() -> {
            statusBarFragment.setHungerLevel((int)pet.f());
            statusBarFragment.setThirstLevel((int)pet.h());
            statusBarFragment.setFunLevel((int)pet.e());
        });
    }

    public void updateToolbarPetName(){
        toolBarFragment.setPetName(pet.c.a);
        toolBarFragment.setPetGender(pet.c.b);
    }

    private void updatePetLevel(){
        runOnUiThread(() -> toolBarFragment.setLevelText(pet.g()));
    }

    /**
     * maxExp is computed on the calling thread from the pet's g() value. Only the two toolbar
     * setters run on the UI thread.
     */
    private void updatePetExperience(){
        int maxExp = (int)d0.f(pet.g());
        runOnUiThread(() -> {
            toolBarFragment.setLevelMaxProgress(maxExp);
            toolBarFragment.setLevelProgress(pet.d());
        });
    }

    /**
     * The pet name is posted to the UI thread here, while updatePetLevel and updatePetExperience
     * post their own work.
     */
    private void updateToolbarValues(){
        if(pet == null){
            return;
        }

        runOnUiThread(this::updateToolbarPetName);
        updatePetLevel();
        updatePetExperience();
    }

    /**
     * Single entry point that refreshes toolbar, status bars and charge buttons. Every part
     * returns early when no pet is set.
     */
    public final void updateDisplayedPetInformation() {
        if(pet == null){
            return;
        }

        updateToolbarValues();
        updateStatusBarValues();
        updateCharges();
    }

    /**
     * Uses the system Resources display metrics, so the result is the display width, not this
     * window's width.
     */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Also sets mIsExploring from the display manager's entry for the chosen index, so the
     * background can be picked before the list finishes scrolling.
     */
    private void prepareNextPet(int selected){
        mPetDisplayManager.b(selected);
        mIsExploring = mPetDisplayManager.c.get(selected).equals("exploring");
    }

    private void adjustPetToShadow(String petActivity){
        double shadowOffset = pet.b.e;
        activityMainBinding.petImageBottom.setGuidelinePercent((float) shadowOffset);
    }

    private void updatePetDisplay(){
        updatePetDisplay(null);
    }

    /**
     * With no activity given, the animation name is derived from the pet by d.k.b.a0.i_2.v. The
     * drawable name is built as prefix_activity_animation; for prefix P and activity eating it is
     * P_eating_animation. getIdentifier returns 0 when no such drawable exists.
     */
    private void updatePetDisplay(@Nullable String activity) {
        if(this.pet == null){
            return;
        }

        int drawableId = 0;

        if(activity == null){
            mLastPetActivity = d.k.b.a0.i_2.v(this.pet);
            drawableId = getResources().getIdentifier(this.pet.b.d + "_" + mLastPetActivity + "_animation", "drawable", getPackageName());
            mIsExploring = mLastPetActivity.equals("exploring");
        }else{
            mLastPetActivity = activity;
            mIsExploring = mLastPetActivity.equals("exploring");
            drawableId = getResources().getIdentifier(this.pet.b.d + "_" + activity + "_animation", "drawable", getPackageName());
        }

        petItemDataAdapter.updatePetDisplayData(mPetDisplayManager.d_5);
        petItemDataAdapter.setPetDisplay(mLastPetActivity, drawableId);

        // Records the pet's current state so that later comparisons, here and in setPetState,
        // start from it.
        if(this.currentState == this.pet.d.c()){
            return;
        }else{
            this.currentState = this.pet.d.c();
        }
    }

    /**
     * Picks one of six backgrounds. Exploring uses its own day or night image, otherwise daytime
     * and nighttime each choose between a crazy-cat and a normal image. A null mUser counts as not
     * crazy cat.
     */
    public void updateBackgroundImage(){
        boolean isCrazyCat = mUser != null && mUser.d_5;
        int drawableResourceID = 0;
        if(mIsExploring){
            if(d.k.b.a0.i_2.J()){
                drawableResourceID = 2131231435;
            }else{
                drawableResourceID = 2131231437;
            }
        }else if(d.k.b.a0.i_2.J() && !mIsExploring){
            if(isCrazyCat){
                drawableResourceID = 2131231778;
            }else{
                drawableResourceID = 2131231774;
            }
        }else{
            if(isCrazyCat){
                drawableResourceID = 2131231779;
            } else {
                drawableResourceID = 2131231776;
            }
        }

        // Same id as last time, so reloading the image is skipped.
        if(drawableResourceID == mLastBackgroundResource){
            return;
        }

        mLastBackgroundResource = drawableResourceID;

        activityMainBinding.backgroundImage.setImageResource(drawableResourceID);
    }

    @Override
    public void didClickRefreshCharges(){
        updateCharges();
    }

    /**
     * The charge labels live inside the activity bar's views, so nothing is updated until that
     * fragment reports its setup finished.
     */
    public void updateCharges(){
        boolean finished = this.activityBarFragment.isFinishSetup();
        if(!finished){
            return;
        }
        runOnUiThread(this::updateChargeLabels);
    }

    /**
     * When t0.a.g() is true, recharge countdowns are hidden after the three labels are set, which
     * matches onTimerTick not refreshing them in that case.
     */
    public void updateChargeLabels(){
        updateFeedChargeLabel();
        updateWaterChargeLabel();
        updatePlayChargeLevel();

        if(t0.a.g()) {
            hideRechargeText();
        }
    }

    /**
     * Ignores null. currentState is reset after the refresh, so the next state comparison always
     * sees a change for the new pet.
     */
    public void setPet(d.k.c.d0.n.a_2 pet){
        if(pet == null){
            return;
        }

        this.pet = pet;
        updateDisplayedPetInformation();
        this.currentState = d.k.c.d0.n.j_2.PET_STATE_UNDEFINED;
    }

    /**
     * -1 is shown as the infinity sign (U+221E). Any other value is shown as its decimal, for
     * example 3 as "3".
     */
    private String getChargeText(int charges){
        if(charges == -1){
            return "\u221e";
        }
        return "" + charges;
    }

    /**
     * Maps credit-type ordinals 2, 3 and 4 to their localized names. Other ordinals give the
     * literal UNKNOWN.
     */
    private String getCreditTypeString(d.k.b.v.b_2 creditType){
        switch(creditType.ordinal()){
            case 2:
                return d.k.b.a0.i_2.D(2131821241);
            case 3:
                return d.k.b.a0.i_2.D(2131820780);
            case 4:
                return d.k.b.a0.i_2.D(2131821130);
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The button is enabled for a positive count or for -1, which getChargeText shows as infinity.
     * Zero or any other negative value disables it.
     */
    private void updateFeedChargeLabel(){
        int feedCharges = y.a.e(d.k.c.d0.n.i_2.PET_METER_TYPE_HUNGER);
        this.activityBarFragment.setFeedNumber(getChargeText(feedCharges));
        this.activityBarFragment.setFeedEnabled(feedCharges > 0 || feedCharges == -1);
    }

    private void updateWaterChargeLabel(){
        int waterCharge = y.a.e(d.k.c.d0.n.i_2.PET_METER_TYPE_THIRST);
        this.activityBarFragment.setWaterNumber(getChargeText(waterCharge));
        this.activityBarFragment.setWaterEnabled(waterCharge > 0 || waterCharge == -1);
    }

    private void updatePlayChargeLevel(){
        int playCharge = y.a.e(d.k.c.d0.n.i_2.PET_METER_TYPE_FUN);
        this.activityBarFragment.setPlayNumber(getChargeText(playCharge));
        this.activityBarFragment.setPlayEnabled(playCharge > 0 || playCharge == -1);
    }

    /**
     * For each meter, a true z.a.c(meter) shows the countdown text from z.a.d(meter). A false
     * result hides the row with GONE, so it takes no space.
     */
    private void updateRechargeText() {
        z rechargeManager = z.a;

        if(rechargeManager.c(d.k.c.d0.n.i_2.PET_METER_TYPE_HUNGER)){
            this.activityBarFragment.setFeedRechargeVisibility(View.VISIBLE);
            this.activityBarFragment.setFeedRechargeText(rechargeManager.d(d.k.c.d0.n.i_2.PET_METER_TYPE_HUNGER));
        }else{
            this.activityBarFragment.setFeedRechargeVisibility(View.GONE);
        }

        if(rechargeManager.c(d.k.c.d0.n.i_2.PET_METER_TYPE_THIRST)){
            this.activityBarFragment.setWaterRechargeVisibility(View.VISIBLE);
            this.activityBarFragment.setWaterRechargeText(rechargeManager.d(d.k.c.d0.n.i_2.PET_METER_TYPE_THIRST));
        }else{
            this.activityBarFragment.setWaterRechargeVisibility(View.GONE);
        }

        if(rechargeManager.c(d.k.c.d0.n.i_2.PET_METER_TYPE_FUN)){
            this.activityBarFragment.setPlayRechargeVisibility(View.VISIBLE);
            this.activityBarFragment.setPlayRechargeText(rechargeManager.d(d.k.c.d0.n.i_2.PET_METER_TYPE_FUN));
        }else{
            this.activityBarFragment.setPlayRechargeVisibility(View.GONE);
        }
    }

    private void hideRechargeText(){
        this.activityBarFragment.setFeedRechargeVisibility(View.GONE);
        this.activityBarFragment.setWaterRechargeVisibility(View.GONE);
        this.activityBarFragment.setPlayRechargeVisibility(View.GONE);
    }

    /**
     * didPetAction shows an interstitial instead of checking for a level-up, so the level-up check
     * is deferred until the ad is dismissed here.
     */
    @Override
    public void didDismissInterstitialAdFromProvider(d.j.b.g_2 ad, d.k.c.d0.l.b_2 provider) {
        super.didDismissInterstitialAdFromProvider(ad, provider);

        checkLevelUpPopup();
    }

    /**
     * Refuses when the hunger meter, truncated to int, has reached e0.a.h, and shows an alert.
     * Otherwise it spends a charge, possibly starts recharging, updates pet state, picks the
     * eating animation, refreshes labels, logs Feed and runs the ad/level-up step. Play and water
     * follow the same sequence with their own meter.
     */
    @Override
    public void onFeedIconClick() {
        if((int)pet.f() >= e0.a.h){
            showMeterTooHighAlertView(d.k.b.a0.i_2.D(2131820854));
            return;
        }

        y chargeManager = y.a;
        d.k.c.d0.n.i_2 meterType =d.k.c.d0.n.i_2.PET_METER_TYPE_HUNGER;
        // Nothing happens unless y.a.f accepts this meter type, so no alert, animation or log is
        // produced for a refused action.
        if(!chargeManager.f(meterType)){
            return;
        }

        chargeManager.d(meterType);
        chargeManager.l();

        // Recharging is started only when y.a.h reports false for the meter and z.a is not already
        // recharging it, so a running countdown is never restarted.
        if (!chargeManager.h(meterType)) {
            z rechargeManager = z.a;
            if (!rechargeManager.c(meterType)) {
                rechargeManager.i(meterType);
                rechargeManager.g(meterType, true);
            }
        }

        d0.a.a();
        f_2.a.f(meterType);
        // This is the same flag that checkLevelUpPopup reads to show the level-up popup. While it
        // is set, the eating animation is only stored in mPetDisplayManager.f and played by
        // checkPetDelayedDisplay after the popup closes.
        if(d.k.c.c0.s.a().i){
            mPetDisplayManager.f = "eating";
        }else{
            updatePetDisplay("eating");
            startTemporaryActionTimer();
        }
        updateCharges();
        updateDisplayedPetInformation();
        d.k.c.c0.g_2.a.o("Feed");
        didPetAction();
    }

    /**
     * Same sequence as onFeedIconClick, using the fun meter, pet.e() for the limit check, the
     * playing animation and the Play log name.
     */
    @Override
    public void onPlayIconClick() {
        if((int)pet.e() >= e0.a.h){
            showMeterTooHighAlertView(d.k.b.a0.i_2.D(2131820789));
            return;
        }

        y chargeManager = y.a;
        d.k.c.d0.n.i_2 meterType = d.k.c.d0.n.i_2.PET_METER_TYPE_FUN;
        if(!chargeManager.f(meterType)){
            return;
        }

        chargeManager.d(meterType);
        chargeManager.l();

        if (!chargeManager.h(meterType)) {
            z rechargeManager = z.a;
            if (!rechargeManager.c(meterType)) {
                rechargeManager.i(meterType);
                rechargeManager.g(meterType, true);
            }
        }

        d0.a.a();
        f_2.a.f(meterType);
        if(d.k.c.c0.s.a().i){
            mPetDisplayManager.f = "playing";
        }else{
            updatePetDisplay("playing");
            startTemporaryActionTimer();
        }
        updateCharges();
        updateDisplayedPetInformation();
        d.k.c.c0.g_2.a.o("Play");
        didPetAction();
    }

    /**
     * Same sequence as onFeedIconClick, using the thirst meter, pet.h() for the limit check, the
     * drinking animation and the Water log name.
     */
    @Override
    public void onWaterIconClick() {
        if((int)pet.h() >= e0.a.h){
            showMeterTooHighAlertView(d.k.b.a0.i_2.D(2131821209));
            return;
        }

        y chargeManager = y.a;
        d.k.c.d0.n.i_2 meterType = d.k.c.d0.n.i_2.PET_METER_TYPE_THIRST;
        if(!chargeManager.f(meterType)){
            return;
        }

        chargeManager.d(meterType);
        chargeManager.l();

        if (!chargeManager.h(meterType)) {
            z rechargeManager = z.a;
            if (!rechargeManager.c(meterType)) {
                rechargeManager.i(meterType);
                rechargeManager.g(meterType, true);
            }
        }

        d0.a.a();
        f_2.a.f(meterType);
        if(d.k.c.c0.s.a().i){
            mPetDisplayManager.f = "drinking";
        }else{
            updatePetDisplay("drinking");
            startTemporaryActionTimer();
        }

        updateCharges();
        updateDisplayedPetInformation();
        d.k.c.c0.g_2.a.o("Water");
        didPetAction();
    }

    /**
     * Shown directly rather than through mPopupQueuer. The meter name fills the format placeholder
     * of the message string.
     */
    private void showMeterTooHighAlertView(String meterName){
        g_2 alertView = new g_2(this);
        String message = String.format(d.k.b.a0.i_2.D(2131820924), meterName);
        alertView.setTitle(2131820925);
        alertView.setMessage(message);
        alertView.a(2131820993, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertView.show();
    }

    @Override
    public void onPremiumHeartIconClick() {
        PremiumHeartGuideDialog dialog = new PremiumHeartGuideDialog();
        mPopupQueuer.a(dialog);
        mPopupQueuer.f();
        w0.a().c();
    }

    /**
     * Runs only when t0.a.e() is true and m0.b has been set by the layout listener in onCreate.
     * Running gain and return animator sets are cancelled, then fresh ones are built and each
     * still-alive heart view moves one after another from the screen center to a point on a circle
     * around it.
     */
    public final void animatePremiumHearts(){
        if(!t0.a.e() || !m0.b){
            return;
        }

        // cancel then end stops a started set immediately, so its listeners finish before the
        // fields are replaced.
        AnimatorSet gainAnimator = m0.a.g;
        if(gainAnimator != null && gainAnimator.isStarted()){
            m0.a.g.cancel();
            m0.a.g.end();
        }

        AnimatorSet returnAnimator = m0.a.i;
        if(returnAnimator != null && returnAnimator.isStarted()){
            m0.a.i.cancel();
            m0.a.i.end();
        }

        m0.a.g = new AnimatorSet();
        m0.a.i = new AnimatorSet();
        m0.a.h = new ArrayList<>();
        ArrayList<Animator> animators = new ArrayList<>();
        int index = 0;
        // Hearts whose weak reference was cleared are skipped, but index still counts only placed
        // hearts, so the angles of the rest do not change.
        for(WeakReference<View> reference : m0.a.d){
            View heart = reference.get();
            if(heart == null){
                continue;
            }

            heart.setVisibility(View.VISIBLE);
            Point center = m0.a.f;
            int width = d.k.b.a0.i_2.p0(heart);
            int height = d.k.b.a0.i_2.o0(heart);
            heart.setX(center.x - width / 2);
            heart.setY(center.y - height / 2);

            // spread the hearts around the center at a random distance
            double angle = 360.0 - (double) index * (360 / m0.a.d.size());
            // Math.random()*5+10 lies in [10, 15), so the int cast gives 10 to 14 before it passes
            // through l.a. The angle uses integer 360 / size: with 7 hearts the step is 51, giving
            // 360, 309, 258, 207, 156, 105 and 54 degrees.
            int distance = d.k.c.a0.l.a((int) (Math.random() * 5.0 + 10.0));
            Point origin = m0.a.f;
            double radians = Math.toRadians(angle);
            double scaledDistance = d.k.c.a0.l.a(distance);
            int targetX = (int) (Math.cos(radians) * scaledDistance) + origin.x;
            int targetY = (int) (Math.sin(radians) * scaledDistance) + origin.y;
            Point target = new Point(targetX, targetY);

            // 150 is the value passed to d.k.b.a0.i_2.r along with the start and target points.
            // The decelerate interpolator with factor 3 makes each heart slow down sharply near
            // its target.
            Animator animator = d.k.b.a0.i_2.r(heart, m0.a.f, target, 150, false, false, null);
            animator.setInterpolator(new DecelerateInterpolator(3.0F));
            animator.addListener(new k0(heart));
            animators.add(animator);
            index++;
        }

        // playSequentially starts each heart only after the previous one finishes.
        m0.a.g.playSequentially(animators);
        m0.a.g.start();
    }

    /**
     * Blocks repeated taps until onResume or onActivityResult sets mEnabledButtons again.
     */
    @Override
    public void onPetSelectionButtonClick() {
        if(mEnabledButtons == false){
            return;
        }

        mEnabledButtons = false;
        showPetShopActivity();
        w0.a().c();
    }

    /**
     * Ignored while onboarding is visible, and the button flag is consumed only when settings
     * actually opens.
     */
    @Override
    public void onSettingsButtonClick() {
        if(mEnabledButtons == false){
            return;
        }

        if(!onboardingFragment.isVisible()){
            mEnabledButtons = false;
            showSettingActivity();
            w0.a().c();
        }
    }

    public void onUpdatePositiveButtonClick() {
        String rateUsUrl = null;

        d.k.c.s.g_2 config = m.a.i;
        try{
            rateUsUrl = config.d_5.getString("rateUsURL");
        }catch(JSONException ex){
            ex.printStackTrace();
            return;
        }

        try {
            rateUsUrl = URLDecoder.decode(rateUsUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String id = rateUsUrl.substring(rateUsUrl.lastIndexOf('/') + 1);
        String url = "market://" + id;

        d.h.a.a.c.h.b_2.i0(this, url, "https://play.google.com/store/apps/details?id=com.alvolor.watchxpetandroid");
    }

    @Override
    public void onCollectButtonPressed() {
        animateCoinFragment();
    }

    /**
     * Skipped when the coins fragment is not in the layout. Otherwise the runnable l runs on the
     * UI thread.
     */
    private void animateCoinFragment(){
        if(coinsFragment != null){
            runOnUiThread(new l(this));
        }
    }

    /**
     * Order matters: the binding must exist before banner views and fragments are prepared, mUser
     * must be set before prepareFragments reads mUser.o, and the listeners are registered last,
     * after everything they touch exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns when super.onCreate already started finishing the activity, so no views or
        // listeners are set up.
        if(isFinishing()){
            return;
        }

        w0.a().d();

        currentState = d.k.c.d0.n.j_2.PET_STATE_UNDEFINED;

        // Keeps the display awake while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        prepareBannerViews();

        // mUser comes from the app manager m.a, and its fields drive onboarding, rate-me and popup
        // decisions throughout.
        m appManager = m.a;
        this.mUser = appManager.j;

        d.k.c.z.b_2 rewardsManager = appManager.w;
        if(rewardsManager != null)
        {
            if(rewardsManager.b != null){
                d.k.b.a0.d_2.a.a(new d.k.c.z.a_2(rewardsManager));
            }
        }

        prepareFragments();

        if (savedInstanceState != null) {
            this.hasIncreasedRateMeCount = savedInstanceState.getBoolean(HAS_INCREASED_RATE_ME_COUNT);
        }

        // The coin manager gets weak references to the five views that onLevelUpPopupClose later
        // reads back, and that method gives up when any of them has been cleared.
        mCoinCollectAnimationManager = new o();
        mCoinCollectAnimationManager.a = new WeakReference<ViewGroup>(activityMainBinding.mainActivityLayout);
        mCoinCollectAnimationManager.b = new WeakReference<ViewGroup>(activityMainBinding.coinsAnimationLayout);
        mCoinCollectAnimationManager.c = new WeakReference<View>(activityMainBinding.coinPlaceHolder);
        mCoinCollectAnimationManager.d = new WeakReference<View>(activityMainBinding.coinAnimationView);
        mCoinCollectAnimationManager.e = new WeakReference<TextView>(activityMainBinding.coinsAnimationText);

        // Shared display manager c0.a. refreshPetList fills its pet list and index-aligned data.
        mPetDisplayManager = c0.a;
        mIsDayTime = d.k.b.a0.i_2.J();

        // Each listener is registered with d.k.b.j.a_2.a under a resource id. onDestroy removes
        // the same eight pairs with a_2.c.
        d.k.b.j.a_2.a(2131820718, mLevelInformationUpdatedEvent);
        d.k.b.j.a_2.a(2131820706, mExperienceInformationUpdatedEvent);
        d.k.b.j.a_2.a(2131820767, mTimerTickEventListener);
        d.k.b.j.a_2.a(2131820759, mRewardsUpdatedEventListener);
        d.k.b.j.a_2.a(2131820750, mRedeemSuccessEvent);
        d.k.b.j.a_2.a(2131820773, mXPGainedEventListener);
        d.k.b.j.a_2.a(2131820728, mPremiumHeartGainedEventListener);
        d.k.b.j.a_2.a(2131820686, mActionRechargedEventListener);

        ArrayList<View> heartViews = new ArrayList<>();
        heartViews.add(activityMainBinding.heart1);
        heartViews.add(activityMainBinding.heart2);
        heartViews.add(activityMainBinding.heart3);
        heartViews.add(activityMainBinding.heart4);
        heartViews.add(activityMainBinding.heart5);
        heartViews.add(activityMainBinding.heart6);
        heartViews.add(activityMainBinding.heart7);

        // Heart positions and the toolbar heart icon are only known after layout, so a
        // self-removing one-shot listener builds the m0 state then. m0.b becomes true only at the
        // very end, which is what animatePremiumHearts checks.
        activityMainBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityMainBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                View premiumHeartIcon = toolBarFragment.getHeartView();
                Context context = MainActivity.this;

                // The screen center is cached in d.k.b.a0.i_2.c and computed only when it is null.
                // A 1080 by 1920 display gives (540, 960).
                Point screenCenter = d.k.b.a0.i_2.c;
                if(screenCenter == null){
                    Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    d.k.b.a0.i_2.c = new Point(point.x / 2, point.y / 2);
                    screenCenter = d.k.b.a0.i_2.c;
                }

                // A new m0 replaces any earlier instance, so after recreation it holds weak
                // references to this activity's views, not the old ones.
                m0.a = new m0();
                m0.a.c = new WeakReference<View>(premiumHeartIcon);
                m0.a.e = d.k.b.a0.i_2.n0(premiumHeartIcon);

                ArrayList<WeakReference<View>> weakViews = new ArrayList<>();
                Iterator<View> it = heartViews.iterator();

                while(it.hasNext()) {
                    View item = it.next();
                    weakViews.add(new WeakReference<View>(item));
                }

                m0.a.d = weakViews;
                m0.a.f = screenCenter;

                m0.b = true;
            }
        });
    }

    /**
     * Removes exactly the eight listeners added in onCreate, with the same resource ids.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        d.k.b.j.a_2.c(2131820718, mLevelInformationUpdatedEvent);
        d.k.b.j.a_2.c(2131820706, mExperienceInformationUpdatedEvent);
        d.k.b.j.a_2.c(2131820767, mTimerTickEventListener);
        d.k.b.j.a_2.c(2131820759, mRewardsUpdatedEventListener);
        d.k.b.j.a_2.c(2131820750, mRedeemSuccessEvent);
        d.k.b.j.a_2.c(2131820773, mXPGainedEventListener);
        d.k.b.j.a_2.c(2131820728, mPremiumHeartGainedEventListener);
        d.k.b.j.a_2.c(2131820686, mActionRechargedEventListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(HAS_INCREASED_RATE_ME_COUNT, hasIncreasedRateMeCount);
    }

    /**
     * Runs on every return to the screen. It re-enables buttons, gives f_2.a a weak reference to
     * this activity, reloads the current pet, rebuilds the list and background, applies rewards
     * and queues pending popups.
     */
    @Override
    public void onResume() {
        super.onResume();

        mEnabledButtons = true;
        f_2 petManager = f_2.a;
        petManager.j = new WeakReference<>(this);
        setPet(petManager.b);

        refreshPetList();
        updateBackgroundImage();
        checkForRewards();
        showPendingPopups();

        // mUser.p is set true and saved the first time only; later resumes skip the save.
        boolean hasPlayedTestSound = this.mUser.p;
        if(!hasPlayedTestSound){
            this.mUser.p= true;
            this.mUser.c();
        }
        toolBarFragment.showPremiumHeartProgressBar(t0.a.e());
    }

    /**
     * Same dialog as showRateMePopup but without its threshold checks or retry counting.
     */
    private void cheatShowRateMePopup(){
        int id = getResources().getIdentifier(this.pet.b.d + "_playing_small", "drawable", getPackageName());
        RateMeDialog dialog = new RateMeDialog();
        dialog.setPetImage(id);
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }

    /**
     * Raises the retry count first, then shows the dialog only when rateMeManager.b is true,
     * neither i.f nor i.g is set, and the counter i.k has reached the active threshold. Reaching
     * it resets the counter to 0 and saves.
     */
    private void showRateMePopup() {
        increaseRateMePopupRetryCount();
        p0 rateMeManager = p0.a;
        boolean showRateMePopup = false;
        if (rateMeManager.b && !rateMeManager.i.f && !rateMeManager.i.g){

            // Default thresholds are d_5 and e. They are replaced by f and g when rateMeManager.j
            // is non-empty and differs from the fixed value compared against below.
            int improbCeiling = rateMeManager.d_5;
            int improbTriggerLevel = rateMeManager.e;
            int actualCeiling = rateMeManager.i.k;

            String alpha2 = rateMeManager.j;
            if( alpha2 != null && !alpha2.isEmpty()){
                boolean actZ = !"1042500".equals(alpha2);
                if(actZ){
                    improbCeiling = rateMeManager.f;
                    improbTriggerLevel = rateMeManager.g;
                }
            }

            // When i.h is false the counter is compared with the ceiling, otherwise with the
            // trigger level. With a ceiling of 5 and k at 5, k resets to 0 and the popup is
            // queued.
            if(!rateMeManager.i.h){
                if(actualCeiling >= improbCeiling){
                    rateMeManager.i.k = 0;
                    rateMeManager.i.c();
                    showRateMePopup = true;
                }
            }else{
                if (actualCeiling >= improbTriggerLevel) {
                    rateMeManager.i.k = 0;
                    rateMeManager.i.c();
                    showRateMePopup = true;
                }
            }
        }

        if(!showRateMePopup){
            return;
        }

        int id = getResources().getIdentifier(this.pet.b.d + "_playing_small", "drawable", getPackageName());
        RateMeDialog dialog = new RateMeDialog();

        dialog.setPetImage(id);
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }

    /**
     * Order matters: pending notification data is posted first, then local notification rewards
     * are applied, then free charges are used.
     */
    private void checkForRewards() {
        checkPendingNotification();
        checkLocalNotifications();
        checkPushNotifications();
    }

    /**
     * Reads the stored notification JSON, copies every key into a Bundle as a string, and posts an
     * event carrying it as launchExtras. An unparseable string leaves bundle null and nothing is
     * posted.
     */
    private void checkPendingNotification(){
        Bundle bundle = null;
        int id = NotificationBroadcastReceiver.a;
        String dataJson = d.h.a.a.c.h.b_2.d_5.getString("localyticsPushNotiData", "");
        bundle = new Bundle();

        try{
            // Every value is read with getString, so numbers and nested objects are stored in the
            // Bundle as strings.
            JSONObject jsonObject = new JSONObject(dataJson);
            Iterator<String> jsonIterator = jsonObject.keys();

            while(jsonIterator.hasNext()){
                String key = jsonIterator.next();
                String object = jsonObject.getString(key);
                bundle.putString(key, object);
            }

        }catch(JSONException e){
            bundle = null;
        }

        // The stored entry is replaced by passing an empty Bundle to b_2.q0 before the event is
        // posted.
        if(bundle != null && bundle.size() > 0){
            d.h.a.a.c.h.b_2.q0("localyticsPushNotiData", new Bundle());

            HashMap eventData = new HashMap();
            eventData.put("launchExtras", bundle);

            d.k.b.j.a_2.b(new d.k.c.d0.m.o(this, eventData));
        }
    }

    private void checkLocalNotifications() {
        checkLocalNotifReward("feedAction");
        checkLocalNotifReward("waterAction");
        checkLocalNotifReward("playAction");
    }

    private void checkPushNotifications() {
        checkFreeCharges();
    }

    /**
     * Returns the first reward in d.k.c.c0.y0.b_2.a.c whose action equals actionName, skips
     * entries with a null action, and returns null when none match.
     */
    private d.k.c.d0.h_2 getReward(String actionName) {
        Iterator<d.k.c.d0.h_2> iterator = d.k.c.c0.y0.b_2.a.c.iterator();
        while(iterator.hasNext()){
            d.k.c.d0.h_2 reward = iterator.next();
            String rewardAction = reward.a;
            if(rewardAction != null && rewardAction.equals(actionName)){
                return reward;
            }
        }
        return null;
    }

    /**
     * Applies at most one pending reward per action. The reward is removed from the manager's list
     * and d.b() is called before the meter is changed.
     */
    private void checkLocalNotifReward(String actionName) {
        d.k.c.d0.h_2 reward = this.getReward(actionName);
        if(reward == null){
            return;
        }

        d.k.c.c0.y0.b_2 rewardManager = d.k.c.c0.y0.b_2.a;
        rewardManager.c.remove(reward);
        rewardManager.d.b();
        // The reward's b value is passed as the amount: feedAction to hunger, waterAction to
        // thirst and playAction to fun.
        switch(actionName){
            case "feedAction":
                didClickHungerNotif(reward.b);
                break;
            case "waterAction":
                didClickThirstNotif(reward.b);
                break;
            case "playAction":
                didClickFunNotif(reward.b);
                break;
            default:
                break;
        }
    }

    /**
     * Uses at most one free charge per call. The first a_2 in the copied set whose d_5 is false is
     * picked, and because a HashSet has no defined order, which unused charge is first is not
     * fixed.
     */
    private void checkFreeCharges() {
        if(this.isFinishing()){
            return;
        }

        r0 chargeManager = r0.b();
        d.k.c.d0.a_2 charge = null;
        // Iterates a clone copied into a new HashSet rather than chargeManager.e itself.
        HashSet charges = new HashSet<>((HashSet) chargeManager.e.clone());
        Iterator it = charges.iterator();

        while(it.hasNext()){
            Object item = it.next();
            if(item != null && item instanceof d.k.c.d0.a_2){
                if(!((d.k.c.d0.a_2) item).d_5){
                    charge = (d.k.c.d0.a_2) item;
                    break;
                }
            }
        }

        if(charge != null){
            useFreeCharge(charge);
        }
    }

    /**
     * Rebuilds the charge set and marks the first unused entry with the same id as used. The set
     * is stored back into e and under key 1 of d_5, then saved with c(). The id is then mapped to
     * a meter type and the charge's b value is added through y.a.c.
     */
    private void useFreeCharge(d.k.c.d0.a_2 charge){
        r0 chargeManager = r0.b();
        String chargeId = charge.a;
        HashSet charges = new HashSet<>((HashSet) chargeManager.e.clone());
        HashSet<Object> updatedCharges = new HashSet<>();
        d.k.c.d0.a_2 usedCharge = null;
        Iterator it = charges.iterator();

        // Items that are not a_2 instances, or are null, are not copied into updatedCharges, so
        // they drop out of the stored set.
        while(it.hasNext()){
            Object item = it.next();
            if(item != null && item instanceof d.k.c.d0.a_2){
                d.k.c.d0.a_2 freeCharge = (d.k.c.d0.a_2) item;
                // only the first unused charge with this id is marked as used
                if(!freeCharge.d_5 && usedCharge == null && freeCharge.a.equals(chargeId)){
                    freeCharge.d_5 = true;
                    usedCharge = freeCharge;
                }
                updatedCharges.add(freeCharge);
            }
        }

        chargeManager.e = updatedCharges;
        chargeManager.d_5.put(1, chargeManager.e);
        chargeManager.c();

        d.k.c.d0.n.i_2 type = null;
        // Ids other than feedCharge, waterCharge and playCharge leave type null. The charge is
        // still marked used and the labels still refresh.
        switch(charge.a){
            case "feedCharge":
                type = d.k.c.d0.n.i_2.PET_METER_TYPE_HUNGER;
                break;
            case "waterCharge":
                type = d.k.c.d0.n.i_2.PET_METER_TYPE_THIRST;
                break;
            case "playCharge":
                type = d.k.c.d0.n.i_2.PET_METER_TYPE_FUN;
                break;
            default:
                break;
        }

        if(type != null){
            y.a.c(type, charge.b);
        }
        updateCharges();
    }

    /**
     * Counts every pet action in the shared counter l. An interstitial is considered only when r's
     * flag i is set and l has reached j, and r.c() then makes the final call. With j = 3, the
     * third action is the first that can show an ad.
     */
    private void didPetAction(){
        d.k.c.c0.r sharedInstance = d.k.c.c0.r.b();
        sharedInstance.l = (int)((double)sharedInstance.l + 1.0D);

        boolean shouldShowAd = false;
        // Showing the ad skips the level-up check here; didDismissInterstitialAdFromProvider runs
        // it afterwards.
        if(d.k.c.c0.r.b().i) {
            d.k.c.c0.r adCounter = d.k.c.c0.r.b();
            if(adCounter.l >= adCounter.j) {
                shouldShowAd = d.k.c.c0.r.c();
            }
        }

        if(shouldShowAd){
            showInterstitialAd(this.screenName());
        }else{
            checkLevelUpPopup();
        }
    }

    /**
     * Runs only after onboarding is complete. Priority is: premium daily coin gift, then the
     * subscription-expired alert, and only when neither applies, the widget reminder, rate-me and
     * app update checks together.
     */
    private void showPendingPopups(){
        if(!this.mUser.o){
            return;
        }

        boolean shouldShowPremiumDailyCoinGiftPopup = false;
        // The daily gift is considered only when t0.a.g() is true and d.k.b.h.a_2.a() returns a
        // positive value.
        if(t0.a.g()) {
            long start = d.k.b.h.a_2.a();

            if(start <= 0){
                shouldShowPremiumDailyCoinGiftPopup = false;

            }else{
                JSONObject jsonObject = m.a.i.d_5;
                long lastDailyCoinGiftDate = d.k.c.d0.k.a.F;

                // Reset hour defaults to 21 when the config lacks nextServerResetHour.
                // d.k.b.a0.j_2.a then decides from the last gift time, the start value and that
                // hour.
                int hour = 21;

                try
                {
                    hour = jsonObject.getInt("nextServerResetHour");
                } catch (JSONException e) {
                }

                shouldShowPremiumDailyCoinGiftPopup = d.k.b.a0.j_2.a(lastDailyCoinGiftDate, start, hour, 1);
            }
        }

        boolean showPetPassCountDownAlert = t0.a.d_5;

        if(shouldShowPremiumDailyCoinGiftPopup){
            showPremiumDailyCoinGiftPopup();
        }else if(showPetPassCountDownAlert){
            showSubscriptionExpiredPopup();
        }else{
            showWidgetReminderPopup();
            showRateMePopup();

            // Any exception in the update block, such as a missing config key, abandons it
            // silently and shows no update dialog.
            boolean shouldShowAppUpdate = false;
            d.k.b.n.a_2 updateManager = m.a.e;
            JSONObject appUpdateObj = updateManager.c;
            if(appUpdateObj != null){
                try{
                    JSONObject appConfig = appUpdateObj.getJSONObject("com.alvolor.watchxpetandroid");

                    boolean isShowUpdateActive = updateManager.b(appConfig.getString("showUpdate"));

                    if(isShowUpdateActive){
                        boolean shouldGiveApptUpdate = false;
                        if(updateManager.c != null){
                            try{
                                JSONObject appConfigFallback = updateManager.c.getJSONObject("com.alvolor.watchxpetandroid");
                                String latestBuild = appConfigFallback.getString("latestBuild");
                                // Compares the fixed build string with latestBuild. Only a result
                                // of 1 counts as an update being available.
                                int buildComparisonResult = updateManager.a("1.0.4", latestBuild);
                                shouldGiveApptUpdate = buildComparisonResult == 1;

                            }catch(Exception e){
                            }

                        }

                        if(shouldGiveApptUpdate)
                        {
                            int difference = 1;
                            int lowestSupportedVersion = appConfig.getInt("lowestSupportedSystemVersion");
                            // The reminder logic runs only when the device API level is at least
                            // lowestSupportedSystemVersion.
                            if(Build.VERSION.SDK_INT >= lowestSupportedVersion){

                                String theKey =   "updateAppReminderIntervalCounter" + "com.alvolor.watchxpetandroid";
                                int counter = d.h.a.a.c.h.b_2.M(theKey);
                                int maxCount = appConfig.getInt("optionalReminderInterval");

                                Calendar cal = Calendar.getInstance();
                                long currentTimeMilliseconds = cal.getTimeInMillis();
                                theKey = "updateAppLastUpdateAlertTime" + "com.alvolor.watchxpetandroid";
                                long theTime = d.h.a.a.c.h.b_2.Q(theKey);

                                // Time since the last update alert is converted to whole minutes
                                // and then to fractional hours, so 150 minutes gives 2.5 hours.
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(currentTimeMilliseconds - theTime);
                                float hours = minutes/60.0f;
                                boolean is_coditional = false;

                                String is_optional_string = appConfig.getString("isOptional");
                                boolean is_optional = updateManager.b(is_optional_string);
                                // A required update is shown once the hours reach
                                // ShowRequiredPopupDelayHrs. Showing it resets the reminder
                                // counter to 0, stores the current time and calls B0().
                                if(!is_optional){
                                    double delay_hours = updateManager.d_5.getDouble("ShowRequiredPopupDelayHrs");
                                    is_coditional = hours >= delay_hours;

                                    if(is_coditional) {
                                        theKey = "updateAppReminderIntervalCounter" + "com.alvolor.watchxpetandroid";
                                        d.h.a.a.c.h.b_2.r0(theKey, 0);

                                        theKey = "updateAppLastUpdateAlertTime" + "com.alvolor.watchxpetandroid";
                                        long time = currentTimeMilliseconds;
                                        d.h.a.a.c.h.b_2.s0(theKey, time);

                                        d.h.a.a.c.h.b_2.B0();
                                    }
                                }else{

                                    // An optional update needs both the counter to reach
                                    // optionalReminderInterval and the hours to reach
                                    // ShowOptionalPopupDelayHrs. Otherwise the counter grows by 1.
                                    // With an interval of 3 starting at 0, resumes raise it to 1,
                                    // 2 and 3 before it can show.
                                    if(counter >= maxCount && hours >= updateManager.d_5.getDouble("ShowOptionalPopupDelayHrs"))
                                    {
                                        is_coditional = true;

                                        theKey = "updateAppReminderIntervalCounter" + "com.alvolor.watchxpetandroid";
                                        d.h.a.a.c.h.b_2.r0(theKey, 0);

                                        theKey = "updateAppLastUpdateAlertTime" + "com.alvolor.watchxpetandroid";
                                        long time = currentTimeMilliseconds;
                                        d.h.a.a.c.h.b_2.s0(theKey, time);

                                        d.h.a.a.c.h.b_2.B0();
                                    }else {
                                        int data = counter + difference;
                                        theKey = "updateAppReminderIntervalCounter" +  "com.alvolor.watchxpetandroid";
                                        d.h.a.a.c.h.b_2.r0(theKey, data);

                                        d.h.a.a.c.h.b_2.B0();
                                    }

                                }

                                if(is_coditional){
                                    shouldShowAppUpdate = true;
                                }
                            }
                        }
                    }
                }catch(Exception ex){

                }
            }

            if(shouldShowAppUpdate){
                showAppUpdate();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Listeners are removed before leaving this screen. onActivityResult adds them back, so every
     * launch from here should go through this method.
     */
    public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode){
        removeListeners();

        // mPopupQueuer.d receives this screen's name only when the queuer exists and e() is false.
        if(mPopupQueuer != null && !mPopupQueuer.e()) {
            mPopupQueuer.d(this.screenName());
        }

        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Runs for every request code. It restores button handling and listeners before passing the
     * result on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        mEnabledButtons = true;
        this.addListeners();

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back does nothing while onboarding is visible, and otherwise asks before quitting instead of
     * finishing.
     */
    @Override
    public void onBackPressed() {
        boolean isDisplayingOnboarding = this.onboardingFragment.isVisible();
        if(!isDisplayingOnboarding){
            showQuitAlert();
        }
    }

    private void showQuitAlert(){
        g_2 alertView = new g_2(this);
        alertView.c(2131821148);
        alertView.a(2131821245, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the whole process rather than just finishing this activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        alertView.b(2131820974, null);
        mPopupQueuer.a(alertView);
        mPopupQueuer.f();
    }

    /**
     * Meter decreases are ignored unless the activity is started or resumed. onResume refreshes
     * everything anyway when the screen returns.
     */
    @Override
    public void onPetDecreaseMeter(d.k.c.d0.n.a_2 decreasedPet) {
        if (this.mActivityState != WatchPetActivity.e_2.StateStarted && this.mActivityState != WatchPetActivity.e_2.StateResumed)
            return;

        updateStatusBarValues();
        updatePetDisplay();
    }

    /**
     * x0.a.a(true) is called before the widget video opens. onContinueButtonClick calls the same
     * method with false.
     */
    @Override
    public void onWidgetButtonClick(){
        x0.a.a(true);
        showWidgetVideo();
    }

    @Override
    public void onWidgetReminderDialogShowVideoTutorial() {
        onWidgetButtonClick();
    }

    private void showWidgetVideo(){
        startActivityForResultAfterAdditionalCodes(new Intent(this.getApplicationContext(), WidgetVideoActivity.class), WIDGETVIDEO_REQUEST_CODE);
    }

    /**
     * Does nothing unless mPopupQueuer.e() is true. The alert is shown directly with show(), not
     * queued.
     */
    public void showAppUpdate(){
        if(!mPopupQueuer.e()){
            return;
        }

        g_2 alertView = new g_2(this);

        boolean updateOptional = true;

        d.k.b.n.a_2 updateManager = m.a.e;
        try {
            String val = updateManager.c.getJSONObject("com.alvolor.watchxpetandroid").getString("isOptional");
            updateOptional = updateManager.b(val);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When isOptional cannot be read, the update counts as optional, so the user gets a
        // dismiss button.
        int showEnabler = updateOptional ? 1 : 2;

        String appUpdateMessage;

        if(showEnabler == 1)
        {
            // Show standard version
            appUpdateMessage = d.k.b.a0.i_2.D(2131821235);
        }
        else {
            // Show required version
            appUpdateMessage = d.k.b.a0.i_2.D(2131821236);
        }

        alertView.setTitle(2131821234);
        alertView.setMessage(appUpdateMessage);
        alertView.a(2131820990, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUpdatePositiveButtonClick();
                dialog.dismiss();
            }
        });

        // Only the optional version gets a negative button. With setCancelable(false), a required
        // update can be closed only through the update button.
        if(showEnabler == 1){
            alertView.b(2131820974, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // Blocks back-button and outside-touch dismissal.
        alertView.setCancelable(false);
        alertView.show();

    }

    /**
     * Same e() gate as showAppUpdate. Each button passes its answer to x.a.a before dismissing.
     */
    public void showNotifReminder(){
        if(!mPopupQueuer.e()){
            return;
        }

        g_2 alertView = new g_2(this);
        d.k.b.a0.i_2.D(2131821236);

        alertView.setTitle(getString(2131820980));
        alertView.setMessage(getString(2131820979));
        alertView.a(2131821246, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                x.a.a(true);
                dialog.dismiss();
            }
        });


        alertView.b(2131820976, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                x.a.a(false);
                dialog.dismiss();
            }
        });


        alertView.setCancelable(false);
        alertView.show();

    }

     // popup cheats <<
    @Override
    public void didClickShowPopup(int index) {

        // Index 0 is rate-me, 1 subscription expired, 2 to 4 basic pass types 1 to 3, 5 to 8
        // premium pass types 1 to 4, and 9 the daily coin gift. Any other index does nothing.
        switch (index){
            case 0:
                cheatShowRateMePopup();
                break;
            case 1:
                showSubscriptionExpiredPopup();
                break;

            case 2:
                showPetPassBasic(1);
                break;

            case 3:
                showPetPassBasic(2);
                break;

            case 4:
                showPetPassBasic(3);
                break;

            case 5:
                showPetPassPremium(1);
                break;

            case 6:
                showPetPassPremium(2);
                break;

            case 7:
                showPetPassPremium(3);
                break;

            case 8:
                showPetPassPremium(4);
                break;
            case 9:
                showPremiumDailyCoinGiftPopup();
                break;
        }
    }
    // popup cheats >>

    @Override
    public void processPreRegReward() {
        // The background is refreshed on the UI thread after the parent has processed the reward.
        super.processPreRegReward();
        runOnUiThread(this::updateBackgroundImage);
    }

    /**
     * Forces the pet into one of four states by setting the e, d_5 and f meters, which the
     * notification handlers use for hunger, thirst and fun, to 75 or 0. For index 2 (hungry), e
     * becomes 0 and the other two 75. Other indices leave the meters alone and use the
     * undefined-state animation.
     */
    @Override
    public void setPetState(int stateIndex) {
        d.k.c.d0.n.a_2 pet = f_2.a.b;
        if(pet == null){
            return;
        }

        String animation = d.k.b.a0.i_2.T(d.k.c.d0.n.j_2.PET_STATE_UNDEFINED);
        this.currentState = d.k.c.d0.n.j_2.PET_STATE_UNDEFINED;

        // Meter values are applied to f_2.a.b, while the drawable name below is built from
        // this.pet.
        switch(stateIndex){
            case 1:
                animation = d.k.b.a0.i_2.T(d.k.c.d0.n.j_2.PET_STATE_NORMAL);
                this.currentState = d.k.c.d0.n.j_2.PET_STATE_NORMAL;

                pet.d.e.e(75.0F);
                pet.d.d_5.e(75.0F);
                pet.d.f.e(75.0F);
                break;
            case 2:
                animation = d.k.b.a0.i_2.T(d.k.c.d0.n.j_2.PET_STATE_HUNGRY);
                this.currentState = d.k.c.d0.n.j_2.PET_STATE_HUNGRY;

                pet.d.e.e(0.0F);
                pet.d.d_5.e(75.0F);
                pet.d.f.e(75.0F);
                break;
            case 3:
                animation = d.k.b.a0.i_2.T(d.k.c.d0.n.j_2.PET_STATE_THIRSTY);
                this.currentState = d.k.c.d0.n.j_2.PET_STATE_THIRSTY;

                pet.d.e.e(75.0F);
                pet.d.d_5.e(0.0F);
                pet.d.f.e(75.0F);
                break;
            case 4:
                animation = d.k.b.a0.i_2.T(d.k.c.d0.n.j_2.PET_STATE_BORED);
                this.currentState = d.k.c.d0.n.j_2.PET_STATE_BORED;

                pet.d.e.e(75.0F);
                pet.d.d_5.e(75.0F);
                pet.d.f.e(0.0F);
                break;
        }

        // mIsExploring follows the chosen animation name, so the next background refresh picks the
        // matching background.
        this.mLastPetActivity = animation;
        mIsExploring = this.mLastPetActivity.equals("exploring");

        int drawableId = getResources().getIdentifier(this.pet.b.d + "_" + this.mLastPetActivity + "_animation", "drawable", this.getPackageName());
        this.petItemDataAdapter.setPetDisplay(this.mLastPetActivity, drawableId);
        updateStatusBarValues();
        // The background is refreshed only when the pet's state differs from the one just forced.
        if(this.currentState == this.pet.d.c()){
            return;
        }else{
            this.currentState = this.pet.d.c();
            updateBackgroundImage();
        }
    }

    /**
     * Adds the notification amount to the thirst meter, shows drinking for the timed period and
     * saves the user. The hunger and fun variants below differ only in meter and animation.
     */
    public void didClickThirstNotif(int i) {
        f_2.a.b.d.d_5.c(i);
        updatePetDisplay("drinking");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.c();
    }

    public void didClickHungerNotif(int i) {
        f_2.a.b.d.e.c(i);
        updatePetDisplay("eating");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.c();
    }

    public void didClickFunNotif(int i) {
        f_2.a.b.d.f.c(i);
        updatePetDisplay("playing");
        updateStatusBarValues();
        startTemporaryActionTimer();
        mUser.c();
    }

    /**
     * Cheat edits change values the toolbar shows, so it is refreshed and the user saved.
     */
    @Override
    public void didClickSetLevelOrExperience() {
        updateToolbarValues();
        mUser.c();
    }

    @Override
    public void didClickSetStatusLevel() {
        updateStatusBarValues();
        updatePetDisplay();
        mUser.c();
    }

    @Override
    public void didClickHardReset() {
        updateDisplayedPetInformation();
        mUser.c();
    }

    /**
     * Indices 1 to 6 pick the same six backgrounds updateBackgroundImage chooses from. Any other
     * index uses the first.
     */
    @Override
    public void cheatUpdateBackground(int i) {
        int drawableResourceId = 2131231435;
        switch(i){

            case 1:
                drawableResourceId = 2131231435;
                break;

            case 2:
                drawableResourceId = 2131231437;
                break;

            case 3:
                drawableResourceId = 2131231778;
                break;

            case 4:
                drawableResourceId = 2131231779;
                break;

            case 5:
                drawableResourceId = 2131231774;
                break;

            case 6:
                drawableResourceId = 2131231776;
                break;
        }

        activityMainBinding.backgroundImage.setImageResource(drawableResourceId);
    }

    /**
     * The level-up flag is cleared after the popup is queued. The temporary action timer is
     * stopped so its onFinish reset does not run while the popup is pending.
     */
    private void checkLevelUpPopup() {
        d.k.c.c0.s rewardManager = d.k.c.c0.s.a();
        if(rewardManager.i){
            showLevelUpPopup();
            rewardManager.i = false;
            stopTemporaryActionTimer();
        }
    }

    /**
     * The popup image name is prefix_playing_small, built from the pet's b.d prefix. A missing
     * drawable gives id 0.
     */
    private void showLevelUpPopup(){
        int id = getResources().getIdentifier(this.pet.b.d + "_playing_small", "drawable", getPackageName());
        LevelUpDialog dialog = new LevelUpDialog();
        dialog.setPetImage(id);
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }

    private void showPremiumDailyCoinGiftPopup(){
        int id = getResources().getIdentifier(this.pet.b.d + "_playing_small", "drawable", getPackageName());
        PremiumDailyCoinGiftDialog dialog = new PremiumDailyCoinGiftDialog();
        dialog.setPetImage(id);
        dialog.setPetName(this.pet.c.a);
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }

    /**
     * Opens pet selection with openFromExpiry set, through the helper that removes listeners
     * first.
     */
    @Override
    public void onSubscriptionExpiredDialogPickAPetPressed() {
        Intent intent = new Intent(getApplicationContext(), PetSelectionActivity.class);
        intent.putExtra("openFromExpiry", true);
        startActivityForResultAfterAdditionalCodes(intent, PET_SElECT_REQUEST_CODE);
    }

    /**
     * No previous product id, or either of the two basic pass ids listed, opens basic pass type 6.
     * Any other id opens premium type 5.
     */
    @Override
    public void onSubscriptionExpiredDialogSubscribePressed() {
        String prev = t0.a.e;
        if(prev == null || prev.equals("com.alvolor.watchxpetandroid.basicpetpass.s4") || prev.equals("com.alvolor.watchxpetandroid.basicpetpass.s25")){
            showPetPassBasic(6);
        }else{
            showPetPassPremium(5);
        }
    }

    @Override
    public void onContinueButtonClick() {
        x0.a.a(false);
        hideOnboardingScreen();
    }

    /**
     * Marks onboarding complete and saves before the fragment swap, so later resumes and the popup
     * checks treat onboarding as done.
     */
    public void hideOnboardingScreen(){
        this.mUser.o = true;
        this.mUser.c();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        updateBackgroundImage();
        // Removing onboarding and showing the activity bar in one transaction with fade animations
        // cross-fades the two.
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).remove(onboardingFragment);
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).show(activityBarFragment);
        transaction.commit();
    }

    /**
     * Hands the parent the views of the included commercial break layout.
     */
    @Override
    @Nullable
    public ImageView commercialPetView() {
        return activityMainBinding.commercialBreak.commercialPetView;
    }

    @Override
    @Nullable
    public KATextView commercialTextView() {
        return activityMainBinding.commercialBreak.commercialText;
    }

    @Override
    @Nullable
    public ConstraintLayout commercialLayout() {
        return activityMainBinding.commercialBreak.commercialLayout;
    }

    /**
     * Selecting the already selected index is a no-op. The index is stored even when it is out of
     * range, but only an in-range index logs the change, updates the three managers and refreshes
     * the display.
     */
    public void didSelectPetItemIndex(int i) {
        if(this.petSelectedIndex == i){
            return;
        }

        this.petSelectedIndex = i;

        if(i >= 0 && i < mPetDisplayManager.a()){

            logPetChange(mPetDisplayManager.b.get(i), i);

            m appManager = m.a;
            d.k.c.d0.n.a_2 selectedPet = mPetDisplayManager.b.get(i);
            appManager.p_2.k(selectedPet.a);
            appManager.q.h(selectedPet.a);
            appManager.o.a(selectedPet);

            // setPet reads f_2.a.b after the manager calls, not selectedPet directly. The
            // animation comes from the display manager's entry at the new index.
            setPet(f_2.a.b);
            updatePetDisplay(mPetDisplayManager.c.get(this.petSelectedIndex));
            updateDisplayedPetInformation();
        }
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    /**
     * Shows an action animation for a configurable number of seconds, 5 when the key is missing. A
     * value of 5 gives a 5000 ms countdown with 1000 ms ticks, which are ignored.
     */
    private void startTemporaryActionTimer(){
        int timeInSeconds = 5;
        JSONObject config = m.a.i.d_5;
        try
        {
            timeInSeconds = config.getInt("temporaryActionTimeInSeconds");
        } catch (JSONException e) {

        }

        // Any running timer is cancelled first, so back-to-back actions restart the full duration
        // instead of ending early.
        stopTemporaryActionTimer();
        mTemporaryActionTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Do nothing
            }

            // Resetting the display manager with b(-1) and redrawing with no activity returns the
            // pet to its derived idle animation.
            @Override
            public void onFinish() {
                mPetDisplayManager.b(-1);
                updatePetDisplay();
            }
        };

        mTemporaryActionTimer.start();
    }

    private void stopTemporaryActionTimer(){
        if(mTemporaryActionTimer == null){
            return;
        }

        mTemporaryActionTimer.cancel();
    }

    /**
     * Floats the XP text up while fading it in and out, then starts a background thread with the
     * e_2 runnable on w0's data.
     */
    public final void animateXPGainText(){

        // in case of consecutive event calls
        if(this.activityMainBinding.xpGainText.getAnimation() != null && this.activityMainBinding.xpGainText.getAnimation().hasEnded() == false){
            return;
        }

        // Fade-in runs 0 to 500 ms. Fade-out starts at 1000 ms and lasts 800 ms, so the text is
        // fully gone at 1800 ms.
        Animation fadeOut = new AlphaAnimation(1f, 0);
        Animation fadeIn = new AlphaAnimation(0, 1f);
        fadeIn.setDuration(500);

        fadeOut.setStartOffset(1000);
        fadeOut.setDuration(800);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        // true makes all three animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(animateTextUpOnScreen(height / 5));
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                activityMainBinding.xpGainText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activityMainBinding.xpGainText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        activityMainBinding.xpGainText.requestLayout();
        activityMainBinding.xpGainText.startAnimation(animationSet);

        w0 manager = w0.a();
        d.k.b.e.a.d.a_2 managerData = manager.d_5;
        new Thread(new d.k.c.c0.e_2(manager, managerData)).start();

    }

    /**
     * Moves the view up by PositionYBy pixels over 1000 ms after a 250 ms delay. With a screen
     * height of 2000 the call above passes 400.
     */
    private TranslateAnimation animateTextUpOnScreen(int PositionYBy){
        TranslateAnimation animate = new TranslateAnimation(0,0,0,-PositionYBy);

        animate.setStartOffset(250);
        animate.setDuration(1000);

        return animate;
    }

    /**
     * Coins shown equal d.k.c.c0.t.a() times the levels gained, so 10 per level and 2 levels gives
     * 20. If any view behind the coin manager's weak references is gone, the labeled block is left
     * and only the reset and delayed display run.
     */
    @Override
    public void onLevelUpPopupClose() {

        int levels = d.k.c.c0.s.a().h;
        int defaultCoinsPerLevel = d.k.c.c0.t.a();
        int coinsRewarded = defaultCoinsPerLevel * levels;

        o coinManager = mCoinCollectAnimationManager;

        // Each break leaves only this block, so the level count is still reset below even when no
        // animation plays.
        coinAnimation:
        {

            ViewGroup parent = coinManager.a.get();
            if(parent == null){
                break coinAnimation;
            }

            ViewGroup coinsAnimationLayout = coinManager.b.get();
            if(coinsAnimationLayout == null){
                break coinAnimation;
            }

            View coinPlaceHolder = coinManager.c.get();
            if(coinPlaceHolder == null){
                break coinAnimation;
            }

            TextView textView = coinManager.e.get();
            if(textView == null){
                break coinAnimation;
            }

            View coinAnimationView = coinManager.d.get();
            if(coinAnimationView == null){
                break coinAnimation;
            }

            // The start point, the center of the coin placeholder, is computed once and cached in
            // coinManager.f.
            if (coinManager.f == null){

                    int width = d.k.b.a0.i_2.p0(coinPlaceHolder);
                    int height = d.k.b.a0.i_2.o0(coinPlaceHolder);

                    coinManager.f = new Point(
                            (int)(coinPlaceHolder.getX() + width / 2),
                            (int)(coinPlaceHolder.getY() + height / 2));
            }

            // The target point, the window-space center of the coin animation view, is computed
            // once and cached in coinManager.g.
            if (coinManager.g == null){
                int[] location = new int[2];
                coinAnimationView.getLocationInWindow(location);

                int width = coinAnimationView.getMeasuredWidth();
                int height = coinAnimationView.getMeasuredHeight();

                // Before measurement both sizes are 0, so the layout params width and height are
                // used to find the center instead.
                if(width == 0 && height == 0){
                    width = coinAnimationView.getLayoutParams().width;
                    height = coinAnimationView.getLayoutParams().height;
                }

                location[0]= location[0] + (int)((float)width / 2f);
                location[1]= location[1] + (int)((float)height / 2f);

                Point convertedPoint = new Point(location[0], location[1]);

                Point point = new Point(
                        (int) ((float)convertedPoint.x),
                        (int) ((float)convertedPoint.y));

                coinManager.g = new Point(
                        point.x,
                        point.y);
            }

            // Brought to front so the flying coins draw above the other children.
            coinsAnimationLayout.bringToFront();

            d.k.c.c0.i_2 animatorListener = new d.k.c.c0.i_2(coinManager);

            // Coin flights are started only for a positive level count, with a total span of h
            // times levels and a step of h.
            if(levels > 0){
                int[] waitCount = {levels};
                new d.k.c.c0.k(coinManager, coinManager.h * levels, coinManager.h, parent, coinPlaceHolder, waitCount, animatorListener).start();
            }

            // The counter animator runs for h times levels plus j and starts after h, so it counts
            // from 0 to coinsRewarded while the coins fly.
            int delay = (int)(coinManager.h * levels);
            long theDuration = (long)((float)delay + coinManager.j);
            long startDelay = (int) coinManager.h;

            ValueAnimator textCountAnimator = ValueAnimator.ofInt(0, coinsRewarded);
            textCountAnimator.setDuration(theDuration);
            textCountAnimator.setStartDelay(startDelay);
            textCountAnimator.addUpdateListener(new d.k.c.a0.m(textView));
            textCountAnimator.start();

            d.k.c.c0.j_2 finishedListener = new d.k.c.c0.j_2(coinManager, coinsAnimationLayout);
            // The layout's own animator uses the same duration and delay as the counter, so the
            // finished listener runs as the count ends.
            int duration = delay + (int)coinManager.j;
            Animator selfAnimator = d.k.b.a0.i_2.b0(coinsAnimationLayout, coinManager.i, duration, finishedListener);
            selfAnimator.setStartDelay(startDelay);
            selfAnimator.start();
        }

        // The level counter is cleared before checkPetDelayedDisplay replays any action animation
        // deferred by the level-up.
        d.k.c.c0.s.a().h = 0;
        checkPetDelayedDisplay();
    }

    /**
     * Plays the action animation stored in mPetDisplayManager.f while a level-up was pending, then
     * starts the timed display. A null or empty value means nothing was deferred.
     */
    private void checkPetDelayedDisplay(){
        String activity = mPetDisplayManager.f;
        if(activity == null || activity.isEmpty()){
            return;
        }

        updatePetDisplay(mPetDisplayManager.f);
        startTemporaryActionTimer();
    }

    /**
     * Stores the current pet through d.k.c.d0.i_2.a, stops list animations, then broadcasts
     * ACTION_APPWIDGET_UPDATE with every MainAppWidget id so home screen widgets redraw with the
     * latest state.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(this.pet != null){
            d.k.c.d0.i_2.a.a(this, this.pet);
        }

        if(petItemDataAdapter != null){
            petItemDataAdapter.setCanPlayAnimation(false);
        }

        Application app = this.getApplication();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(app, MainAppWidget.class));
        int id = MainAppWidget.a;
        Intent intent = new Intent(this, MainAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        this.sendBroadcast(intent);
    }

    private void showPetShopActivity(){
        Intent intent = new Intent(getApplicationContext(), PetShopActivity.class);
        intent.putExtra(KEY_OPEN_FROM_MAIN_ACTIVITY, true);
        startActivityForResultAfterAdditionalCodes(intent, PET_SHOP_REQUEST_CODE);
    }

    private void showSettingActivity(){
        startActivityForResultAfterAdditionalCodes(new Intent(getApplicationContext(), SettingsActivity.class), SETTINGS_REQUEST_CODE);
    }

    /**
     * Opens the basic pet pass screen, with the type passed as pet_pass_basic_type.
     */
    private void showPetPassBasic(int type){
        Intent intent = new Intent(getApplicationContext(), PetPassBasicActivity.class);
        intent.putExtra("pet_pass_basic_type", type);
        startActivityForResultAfterAdditionalCodes(intent, PET_PASS_BASIC_REQUEST_CODE);
    }

    /**
     * Opens the premium pet pass screen, with the type passed as pet_pass_premium_type.
     */
    private void showPetPassPremium(int type){
        Intent intent = new Intent(getApplicationContext(), PetPassPremiumActivity.class);
        intent.putExtra("pet_pass_premium_type", type);
        startActivityForResultAfterAdditionalCodes(intent, PET_PASS_BASIC_REQUEST_CODE);
    }

    private void showSubscriptionExpiredPopup(){
        SubscriptionExpiredDialog dialog = new SubscriptionExpiredDialog();
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }

    /**
     * Queues the widget reminder only after onboarding, only while the widget has never been used
     * and the display count z is below maxDisplays, and only once the cooldown since the last
     * display has passed.
     */
    private void showWidgetReminderPopup(){
        boolean shouldShowWdigetReminderDialog = false;
        if(!this.mUser.o){
            return;
        }

        x0 widgetStateManager = x0.a;
        int maxDisplays = widgetStateManager.c;
        k userData = widgetStateManager.e;
        boolean hasUsedWidget = userData.w;

        if(!hasUsedWidget){
            if(!(userData.z >= maxDisplays)){
                shouldShowWdigetReminderDialog = true;
                if(shouldShowWdigetReminderDialog){
                    long prevDate = userData.y;
                    long nowDate = new Date().getTime();
                    long diff = nowDate - prevDate;
                    long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    // Cooldown is d seconds while x is false and b seconds otherwise. With the
                    // last display 1000 seconds ago and a cooldown of 3600, the reminder is not
                    // shown.
                    long requiredCooldownTime = !widgetStateManager.e.x ? widgetStateManager.d : widgetStateManager.b;
                    boolean isCooldown = diffInSeconds >= requiredCooldownTime;
                    shouldShowWdigetReminderDialog = isCooldown;
                }
            }
        }

        if(!shouldShowWdigetReminderDialog){
            return;
        }

        WidgetReminderDialog dialog = new WidgetReminderDialog();
        if(mPopupQueuer != null) {
            mPopupQueuer.a(dialog);
            mPopupQueuer.f();
        }
    }
}
