/*
 * Runs the flappy-pet minigame screen. A horizontal RecyclerView of background images scrolls on a
 * handler loop, while the shared FlappyPetManager singleton drives the game view and reports back
 * through a listener. onResume restarts the loop and, after the next layout pass, wires the
 * manager to this activity's view and starts or resumes the game. onPause pauses the game, and
 * onDestroy stops the loop and cleans the manager. When the manager reports the end, the activity
 * opens the win screen with the rewards and finishes itself.
 */
package com.alvolor.watchxpetandroid.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.ScrollingImageAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityFlappyPetBinding;
import com.alvolor.watchxpetandroid.helpers.RAMHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;
import com.alvolor.watchxpetandroid.models.MinigameType;

import java.util.ArrayList;

public class FlappyPetActivity extends MinigameActivity {

    private static final int IMAGE_SCROLL_INTERVAL = 32; // 32ms between scroll steps
    private static final String SCREEN_NAME = "flappy_pet_game_screen";
    private static final long MINIMUM_RAM = 1000000000;

    private ActivityFlappyPetBinding mBinding;

    private ScrollingImageAdapter mScrollImageAdapter;
    private LinearLayoutManager mScrollLayoutManager;
    private FlappyPetManager mFlappyPetManager;
    /**
     * Pixels moved per tick; refreshed from the manager on every tick, keeping its last value
     * while no manager exists.
     */
    private int mImageScrollSpeed = 1;
    /**
     * Running sum of pixels scrolled since the last wrap to position 0; only the difference
     * between successive values reaches scrollBy.
     */
    private int mImageScrollOffset = 0;

    private final Handler mImageScrollHandler = new Handler();
    /**
     * Self-rescheduling scroll tick; startAutoScroll and stopAutoScroll are the only places that
     * post or remove it.
     */
    private final Runnable mAutoImageScrollRunnable =
            new Runnable() {
                @Override
                public void run() {
                    int lastPos = mScrollLayoutManager.findLastVisibleItemPosition();

                    mImageScrollSpeed = mFlappyPetManager != null ? mFlappyPetManager.getScrollSpeed() : mImageScrollSpeed;

                    // Once the last image is in view, the strip jumps back to the first image and
                    // the offset resets, so the background repeats instead of running out of
                    // items.
                    if (lastPos >= mScrollImageAdapter.getItemCount() - 1) {
                        mImageScrollOffset = 0;
                        mBinding.scrollingBGView.scrollToPosition(mImageScrollOffset);
                    } else {
                        // Example: offset 40 and speed 3 give newOffset 43 and scrollBy(3, 0), so
                        // each tick moves by exactly the current speed.
                        int newOffset = mImageScrollOffset + mImageScrollSpeed;
                        mBinding.scrollingBGView.scrollBy(
                                newOffset - mImageScrollOffset,
                                0);
                        mImageScrollOffset = newOffset;
                    }
                    // Reposts itself in both branches, so the loop ends only when its callbacks
                    // are removed.
                    mImageScrollHandler.postDelayed(this,
                            IMAGE_SCROLL_INTERVAL);
                }
            };

    private final FlappyPetManager.FlappyPetGameManagerListener flappyPetGameManagerListener =
            new FlappyPetManager.FlappyPetGameManagerListener() {
                @Override
                public void didChangeScore() {
                    // Score updates go through runOnUiThread, so the text views are changed on the
                    // UI thread whatever thread the manager calls from.
                    runOnUiThread(() -> FlappyPetActivity.this.updateScore());
                }

                // Unloads the minigame sound and passes the three rewards to the win screen, with
                // a fixed 2x ad multiplier and endless mode off. It then notifies the accessory
                // popup manager and finishes this activity.
                @Override
                public void didEndTheGame(int coinReward, int heartReward, int expReward, int multiplier, boolean shouldLoadVideoForMultiplier) {            WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());
                    Intent intent = new Intent(FlappyPetActivity.this, MinigameWinActivityAlt.class);
                    intent.putExtra("WIN_COIN_REWARD", coinReward);
                    intent.putExtra("WIN_HEART_REWARD", heartReward);
                    intent.putExtra("WIN_EXP_REWARD", expReward);
                    intent.putExtra("IS_ENDLESS_MODE_ENABLED", false);
                    intent.putExtra("SHOULD_SHOW_INTERSTITIAL", shouldLoadVideoForMultiplier);
                    intent.putExtra("SHOULD_USE_WATCH_AD_MULTIPLIER", true);
                    intent.putExtra("WATCH_AD_MULTIPLIER", 2.0F);
                    startActivity(intent);
                    AccessoryPopupManager.getInstance().onMinigameFinish();
                    finish();
                }

                @Override
                public void shouldStopScroll() {
                    stopAutoScroll();
                }

                @Override
                public void didTap() {
                    // The first tap hides the tutorial hint; onResume shows it again.
                    if (mBinding.endlessTutorialText.getVisibility() != View.GONE) {
                        mBinding.endlessTutorialText.setVisibility(View.GONE);
                    }
                }
            };

    @SuppressLint("ClickableViewAccessibility")
    private void initializeBG() {
        // Images are listed from bg4 down to bg1, the order in which they scroll past.
        ArrayList<Integer> bgList = new ArrayList<>();
        bgList.add(R.drawable.flappy_pet_bg4);
        bgList.add(R.drawable.flappy_pet_bg3);
        bgList.add(R.drawable.flappy_pet_bg2);
        bgList.add(R.drawable.flappy_pet_bg1);

        mScrollLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mBinding.scrollingBGView.setLayoutManager(mScrollLayoutManager);
        mBinding.scrollingBGView.setHasFixedSize(true);

        // Consume all touches so the user cannot scroll the background
        mBinding.scrollingBGView.setOnTouchListener(FlappyPetActivity::isTouchConsumed);

        mScrollImageAdapter = new ScrollingImageAdapter(bgList);
        mBinding.scrollingBGView.setAdapter(mScrollImageAdapter);
        // Starts from the first image with a zero offset, the same state the scroll tick resets
        // to.
        mBinding.scrollingBGView.scrollToPosition(0);
        mImageScrollOffset = 0;
    }

    /**
     * Returning true for every event keeps the RecyclerView from handling touches, so only the
     * scroll tick moves it.
     */
    private static boolean isTouchConsumed(View view, MotionEvent event) {
        return true;
    }

    private void startAutoScroll() {
        // Removing any pending tick first keeps a single loop running when onResume runs again.
        mImageScrollHandler.removeCallbacks(mAutoImageScrollRunnable);
        mImageScrollHandler.postDelayed(mAutoImageScrollRunnable, IMAGE_SCROLL_INTERVAL);
    }

    /**
     * Runs after layout from onResume and after the tutorial closes. The manager gets this
     * activity's listener, view and resources and loads its bitmaps before setupValues. It then
     * either resumes a game paused in onPause or starts a new one.
     */
    private void startGame() {
        mFlappyPetManager = FlappyPetManager.getInstance();
        mFlappyPetManager.setFlappyPetManagerListener(flappyPetGameManagerListener);
        mFlappyPetManager.setFlappyPetView(mBinding.flappyPetGameView);
        mFlappyPetManager.setResources(getResources());
        mFlappyPetManager.initializeBitmaps();

        RAMHelper.getDeviceRemainingRAM(this);

        mBinding.flappyPetGameView.setLowMemoryModeEnabled(false);
        mFlappyPetManager.setDeviceLowRAM(false);

        mFlappyPetManager.setupValues();

        if (mFlappyPetManager.isGamePaused()) {
            mFlappyPetManager.resumeGame();
        } else {
            mFlappyPetManager.startGame();
        }

        // Refreshes the labels right away instead of waiting for the first score change.
        updateScore();
    }

    private void stopAutoScroll() {
        mImageScrollHandler.removeCallbacks(mAutoImageScrollRunnable);
    }

    /**
     * Anchors the game view's bottom to the top banner guideline when the banner is shown;
     * otherwise it uses the bottom guideline, so the game takes that space.
     */
    private void updateBannerLayout(boolean enableAdFragment) {
        ConstraintLayout parentView = mBinding.flappyPetParentConstraintLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentView);
        if (enableAdFragment) {
            constraintSet.connect(
                    R.id.flappyPetGameView,
                    ConstraintSet.BOTTOM,
                    R.id.adsBannerViewFragmentTopGuideline,
                    ConstraintSet.BOTTOM,
                    0);
        } else {
            constraintSet.connect(
                    R.id.flappyPetGameView,
                    ConstraintSet.BOTTOM,
                    R.id.adsBannerViewFragmentBottomGuideline,
                    ConstraintSet.BOTTOM,
                    0);
        }
        constraintSet.applyTo(parentView);
    }

    private void updateHiScoreText(int flappyPetHiScore) {
        String hiScoreLookupString = StringResourceHelper.getString(R.string.best_score_text);
        mBinding.endlessHighScoreText.setText(hiScoreLookupString + " " + flappyPetHiScore);
    }

    /**
     * Returns quietly before the manager exists. The best-score label shows the larger of the live
     * score and the stored record: a score of 12 against a record of 30 shows 30, and a score of
     * 35 shows 35.
     */
    public final void updateScore() {
        if(null == mFlappyPetManager) return;
        String currentScore = Integer.toString(mFlappyPetManager.getScore());
        mBinding.endlessScoreText.setText(currentScore);

        int preHiScore = GameHandler.sharedInstance().getUser().getFlappyPetHiScore();
        updateHiScoreText(Math.max(mFlappyPetManager.getScore(), preHiScore));
    }

    @Override
    public MinigameType minigameType() {
        return MinigameType.FLAPPY_PET;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly; it only asks the manager
        // to end the game. Nothing happens while finishing or before startGame has run.
        if (!isFinishing() && null != mFlappyPetManager) {
            mFlappyPetManager.endGame();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops here if the base class has already finished the activity, so no binding or layout
        // is set up.
        if (isFinishing()) return;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_flappy_pet);

        mBinding.backButton.setOnClickListener(view -> onBackPressed());

        prepareBannerViews();
        initializeBG();
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops the scroll tick so it no longer posts once the activity is gone; the shared
        // manager is cleaned only if startGame ran.
        stopAutoScroll();

        if (null == mFlappyPetManager) return;
        mFlappyPetManager.cleanFlappyPetManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The game view is torn down and the game paused; onResume resumes the view, and startGame
        // then takes the resume path.
        mBinding.flappyPetGameView.destroy();

        if (null != mFlappyPetManager) {
            mFlappyPetManager.pauseGame();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoScroll();
        mBinding.flappyPetGameView.resume();
        // The tutorial hint reappears each time the screen comes back, until the next tap.
        mBinding.endlessTutorialText.setVisibility(View.VISIBLE);

        // Defers startGame until the next layout pass; the listener removes itself, so each
        // onResume starts the game once.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startGame();
            }
        });
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // Banner visibility and the game view's bottom anchor both follow the same minigame ad
        // setting.
        boolean shouldEnableBannerView = isBannerAdsEnabledForMinigames();
        updateBannerLayout(shouldEnableBannerView);
        int visibility = shouldEnableBannerView ? View.VISIBLE : View.GONE;
        findViewById(R.id.adsBannerViewFragment).setVisibility(visibility);
        mBinding.bannerBG.setVisibility(visibility);
    }

    @Override
    public void startGameAfterTutorial() {
        startGame();
    }

    public int getMusicId() {
        return R.raw.bgm_treatcatcher;
    }

    public String getScreenName() {
        return "FlappyPetActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }
}
