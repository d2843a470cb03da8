/*
 * Shows a loading screen before a Wildpaw game starts. It picks the tutorial or regular game
 * manager, starts the game, puts the active pet's head in the first slot and names the four
 * players. It then reveals the three opponents one by one, two seconds apart, while the wait text
 * gains a dot every half second. Two seconds after the third reveal it opens WildpawGameActivity
 * with the chosen background and finishes. Timed steps are queued on a static KaHandlerThread,
 * hopped to the main thread with runOnUiThread, and cleared in onDestroy. The background name
 * survives recreation through saved state.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityWildpawLoadingBinding;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawTutorialGameManager;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Random;

public class WildpawLoadingActivity extends WatchPetActivity {

    /**
     * The same key is used for saved instance state and for the intent extra sent to
     * WildpawGameActivity.
     */
    public static final String BACKGROUND_NAME_KEY = "BACKGROUND_NAME_KEY";

    private static final String WILD_PAW_ENABLE_TUTORIAL = "wildPawEnableTutorial";
    /**
     * Unscaled sizes handed to UIScaler.getScaledSize in setupScaling.
     */
    private static final int TEXT_SIZE = 5;
    private static final int LOADING_TEXT_SIZE = 6;
    /**
     * Delays in milliseconds: reveals are scheduled SECOND * 2 (2000 ms) apart and dot ticks
     * HALF_SECOND (500 ms) apart.
     */
    private static final int SECOND = 1000;
    private static final int HALF_SECOND = 500;
    /**
     * Put in front of a pet prefix or pet ID to form a drawable name; for example, p becomes
     * "icon_p".
     */
    private static final String IMAGE_PREFIX = "icon_";
    /**
     * The thread is static, so every instance of this screen shares it.
     */
    private static final KaHandlerThread mLoadingActivityThread = new KaHandlerThread("WildpawLoadingActivityThread");
    /**
     * Returned by screenName(); getScreenName returns a different string.
     */
    private static final String SCREEN_NAME = "wild_paw_game_screen";

    /**
     * Set in initializeManager to either the regular or the tutorial singleton. It must be set
     * before setupInitialUI reads player names from it.
     */
    private WildPawGameManager mManager;

    private ActivityWildpawLoadingBinding mBinding;
    /**
     * Counts the opponents revealed so far, from 0 to 3. It also serves as the index for the slot
     * getters, where 0 maps to pet2. runLoadingTextStep reads it to choose between the loading
     * text and the preparing text.
     */
    private int mCurrentLoadingIndex = 0;
    /**
     * Counts the dots appended since the last reset, from 0 to 3.
     */
    private int mCurrentDotsCount = 0;
    /**
     * Default only; onCreate always replaces it with a saved or a random name.
     */
    private String mBackgroundName = "wildpaw_bg_1";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wildpaw_loading);

        // With layout animations removed, scheduleLayoutAnimation in runLoadingStep shows each
        // slot without animating.
        if (mIsAnimationsDisabledForProfile) {
            mBinding.pet1Layout.setLayoutAnimation(null);
            mBinding.pet2Layout.setLayoutAnimation(null);
            mBinding.pet3Layout.setLayoutAnimation(null);
            mBinding.pet4Layout.setLayoutAnimation(null);
        }
        initializeManager();

        // On recreation, such as a rotation, the saved background is reused so it does not change;
        // a fresh start picks one at random.
        if (savedInstanceState != null) {
            mBackgroundName = savedInstanceState.getString(BACKGROUND_NAME_KEY, "wildpaw_bg_1");
        }
        else {
            mBackgroundName = getRandomBackground();
        }

        setupInitialUI();
        setupBackground();

        startLoading();
        startLoadingText();

        prepareBannerViews();
    }

    /**
     * WildPawGameManager.isTutorialEnabled picks the singleton. The config from GameHandler is
     * applied before initializeGame runs.
     */
    private void initializeManager() {
        if (!WildPawGameManager.isTutorialEnabled()) {
            mManager = WildPawGameManager.getInstance();
        } else {
            mManager = WildPawTutorialGameManager.getInstance();
        }
        mManager.updateWithConfig(GameHandler.sharedInstance().getConfig());
        mManager.initializeGame();
    }

    private String getRandomBackground() {
        // Seeded with the current time. nextInt(5) gives 0 to 4 and the +1 shifts that to 1 to 5,
        // so a draw of 2 yields "wildpaw_bg_3".
        Random random = new Random(System.currentTimeMillis());

        // There are 5 background images available
        int BACKGROUND_NUMBER = random.nextInt(5) + 1;

        return "wildpaw_bg_" + BACKGROUND_NUMBER;
    }

    /**
     * Opponent slots start with the empty_slot image and hidden names, and runLoadingStep fills
     * them in later. With no active pet the method returns early, so the first slot image, all
     * names, the scaling and the back button listener are left unset.
     */
    private void setupInitialUI() {
        mBinding.pet2Image.setImageResource(R.drawable.empty_slot);
        mBinding.pet3Image.setImageResource(R.drawable.empty_slot);
        mBinding.pet4Image.setImageResource(R.drawable.empty_slot);

        mBinding.pet2Text.setVisibility(View.GONE);
        mBinding.pet3Text.setVisibility(View.GONE);
        mBinding.pet4Text.setVisibility(View.GONE);

        Pet activePet = ActivePetManager.getInstance().getActivePet();

        if (activePet == null) {
            return;
        }

        mBinding.pet1Image.setImageResource(getHeadAsset(activePet.getAssetPrefix()));

        // Names come from player indices 0 to 3, so the manager is expected to hold four players.
        mBinding.pet1Text.setText(mManager.getPlayerNameAt(0));
        mBinding.pet2Text.setText(mManager.getPlayerNameAt(1));
        mBinding.pet3Text.setText(mManager.getPlayerNameAt(2));
        mBinding.pet4Text.setText(mManager.getPlayerNameAt(3));

        // setup scaling for different type of phones
        setupScaling();

        // setup button
        mBinding.backButton.setOnClickListener(view -> onBackButtonClicked(view));
    }

    private void setupScaling() {
        setupTextView(mBinding.pet1Text, UIScaler.getScaledSize(TEXT_SIZE));
        setupTextView(mBinding.pet2Text, UIScaler.getScaledSize(TEXT_SIZE));
        setupTextView(mBinding.pet3Text, UIScaler.getScaledSize(TEXT_SIZE));
        setupTextView(mBinding.pet4Text, UIScaler.getScaledSize(TEXT_SIZE));

        setupTextView(mBinding.waitText, UIScaler.getScaledSize(LOADING_TEXT_SIZE));
    }

    /**
     * Forces the view to one line and turns on auto-resizing text.
     */
    private void setupTextView(KATextView textView, int textSize) {
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void setupBackground() {
        mBinding.wildPawLoadingBackground.setImageResource(ResourceIDHelper.getDrawableResID(mBackgroundName));
    }

    private int getHeadAsset(String prefix) {
        return ResourceIDHelper.getDrawableResID(IMAGE_PREFIX + prefix);
    }

    /**
     * Maps opponent index 0, 1 and 2 to slots pet2, pet3 and pet4. Any other value also falls to
     * pet4, and the human slot pet1 is never returned.
     */
    private ImageView getPetImageView(int index) {

        switch (index) {
            case 0:
                return mBinding.pet2Image;

            case 1:
                return mBinding.pet3Image;

            case 2:
            default:
                return mBinding.pet4Image;

        }
    }

    /**
     * Uses the same index-to-slot mapping as getPetImageView, for the name views.
     */
    private TextView getPetTextView(int index) {
        switch (index) {
            case 0:
                return mBinding.pet2Text;

            case 1:
                return mBinding.pet3Text;

            case 2:
            default:
                return mBinding.pet4Text;
        }
    }

    /**
     * Each call queues a single reveal step 2000 ms later. runLoadingStep calls it again until
     * three opponents are shown, so reveals land at about 2, 4 and 6 seconds.
     */
    private void startLoading() {
        mLoadingActivityThread.doRunnableDelayed(getLoadingRunnable(), SECOND * 2);
    }

    /**
     * Queues one dot tick 500 ms later. runLoadingTextStep requeues it on every tick, so it keeps
     * going until the screen is finishing or the thread's callbacks are cleared.
     */
    private void startLoadingText() {
        mLoadingActivityThread.doRunnableDelayed(getLoadingTextRunnable(), HALF_SECOND);
    }


    // The handler thread posts the UI work back to the main thread
    private Runnable getLoadingRunnable() {
        return () -> runOnUiThread(() -> runLoadingStep());

    }

    private Runnable getLoadingTextRunnable() {
        return () -> runOnUiThread(() -> runLoadingTextStep());
    }

    /**
     * Both guards stop the chain: a finishing screen stops it, and so does a step that arrives
     * after all three reveals.
     */
    private void runLoadingStep() {
        // Trace: at index 0 the step shows pet2 with player 1's pet and moves to index 1. Steps at
        // 1 and 2 fill pet3 and pet4. Reaching 3 calls finishLoading instead of queuing another
        // step.
        if (isFinishing()) {
            return;
        }

        if (mCurrentLoadingIndex == 3) {
            return;
        }

        TextView textView = getPetTextView(mCurrentLoadingIndex);
        textView.setVisibility(View.VISIBLE);

        ImageView imageView = getPetImageView(mCurrentLoadingIndex);

        String playerPetID = getPlayerPetName(mCurrentLoadingIndex);
        // The head drawable is "icon_" plus the opponent's pet ID.
        imageView.setImageResource(getHeadAsset(playerPetID));

        // Animates the slot's layout now that it holds the opponent.
        scheduleLayoutAnimation(mCurrentLoadingIndex);

        mCurrentLoadingIndex++;

        if (mCurrentLoadingIndex == 3) {
            finishLoading();
        } else {
            startLoading();
        }
    }

    private void scheduleLayoutAnimation(int index) {

        switch (index) {
            case 0:
                mBinding.pet2Layout.scheduleLayoutAnimation();
                break;

            case 1:
                mBinding.pet3Layout.scheduleLayoutAnimation();
                break;

            case 2:
            default:
                mBinding.pet4Layout.scheduleLayoutAnimation();
                break;
        }
    }

    private String getPlayerPetName(int index) {
        // Index + 1 since we need to skip the human player
        Player player = mManager.getPlayerAt(index + 1);
        return player.getPlayerPetID();
    }


    /**
     * Runs a four-tick cycle: three ticks each add a dot, and the fourth resets the text. Until
     * the first reset, dots are added to whatever text the layout starts with.
     */
    private void runLoadingTextStep() {
        if (isFinishing()) {
            return;
        }

        if (mCurrentDotsCount >= 3) {
            mCurrentDotsCount = 0;

            // After the reset, the text reads the loading string while reveals remain and the
            // preparing string once all three opponents are shown.
            if (mCurrentLoadingIndex < 3) {
                mBinding.waitText.setText(R.string.wildPawLoadingText);
            } else {
                mBinding.waitText.setText(R.string.wildPawPreparingText);
            }
        } else {
            String text = mBinding.waitText.getText().toString();
            mBinding.waitText.setText(text + ".");

            mCurrentDotsCount++;
        }

        // The tick requeues itself on every pass that was not stopped by isFinishing.
        startLoadingText();
    }

    /**
     * Uses a main-looper Handler, not the shared thread, so onDestroy does not cancel it;
     * launchGameScreen checks isFinishing and isDestroyed instead, as a screen destroyed for
     * recreation (a rotation) is not finishing and its new instance launches the game itself.
     */
    private void finishLoading() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The launch comes 2000 ms after the third reveal, about 8 seconds after onCreate.
        handler.postDelayed(() -> launchGameScreen(), SECOND * 2);
    }

    private void launchGameScreen() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The background name goes along so the game screen shows the same background.
        Intent intent = new Intent(this, WildpawGameActivity.class);
        intent.putExtra(BACKGROUND_NAME_KEY, mBackgroundName);
        startActivity(intent);
        // Passing 0 for both arguments turns off the enter and exit transition animations.
        overridePendingTransition(0, 0);

        // Finishing takes the loading screen off the back stack, so Back in the game does not
        // return here.
        finish();
    }

    /**
     * The clicked view is ignored; this only forwards to the shared back handling.
     */
    private void onBackButtonClicked(View v) {
        onBackButtonPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        quitMinigame();
    }

    private void onBackButtonPressed() {
        quitMinigame();
    }

    /**
     * Once finishing, any queued reveal or dot step returns at its isFinishing check. The
     * analytics call records the back action on the loading screen.
     */
    private void quitMinigame() {
        finish();

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("wildpawLoadingScreen", "back");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLoadingActivityThread != null) {
            mLoadingActivityThread.removeCallbacksAndMessages();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(BACKGROUND_NAME_KEY, mBackgroundName);
    }

    @Override
    public String getScreenName() {
        return "WildPawLoadingActivity";
    }


    @Override
    public String screenName() { return SCREEN_NAME; }

    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForMinigames();
    }
    @Override
    public boolean isBannerAdsEnabledForMinigames() {
        // Both must be true: ads enabled overall, and banners enabled for minigames.
        boolean isEnabled = AdAvailabilityHelper.isAdsEnabled() && BannerAdManager.isBannerAdsEnabledForMinigames();
        return isEnabled;
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();
        int visibility = isBannerAdsEnabledForMinigames() ? View.VISIBLE : View.GONE;
        findViewById(R.id.adsBannerViewFragment).setVisibility(visibility);
        mBinding.bannerBG.setVisibility(visibility);
    }

    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForMinigames();
    }

}
