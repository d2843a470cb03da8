/*
 * Hosts the toy slap minigame. It binds the ToySlapGameManager to the game view, drives start,
 * pause and resume from the activity lifecycle and the tutorial, and redraws score, timer, combo
 * and lives when the manager calls its listener methods. Each listener callback that changes views
 * posts its work with runOnUiThread. The layout shows one of two status bars: a timed one with
 * score against a target, or an endless one with score and best score. A win or loss opens the
 * matching result activity with reward extras and finishes this screen, and back press ends the
 * round as a win.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityToySlapperBinding;
import com.alvolor.watchxpetandroid.fragments.LivesFragment;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.minigames.ToySlapGameManager;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.User;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class ToySlapperActivity extends MinigameActivity implements ToySlapGameManager.ToySlapGameManagerListener {
    /**
     * Returned by screenName(), while getScreenName() returns the class's simple name.
     */
    private static final String SCREEN_NAME = "toy_slapper_game_screen";

    /**
     * These text sizes are applied in pixels through TypedValue.COMPLEX_UNIT_PX, not in scaled
     * units.
     */
    private static final int SCORE_TEXT_SIZE = 35;
    private static final int TIMER_TEXT_SIZE = 30;
    private static final int ENDLESS_SCORE_TEXT_SIZE = 15;
    private static final int ENDLESS_HISCORE_TEXT_SIZE = 15;

    private ActivityToySlapperBinding mBinding;
    /**
     * Looked up in prepareFragments and used by updateLife, so it must exist before any life
     * callback arrives.
     */
    private LivesFragment mLivesFragment;

    @Override
    public int getMusicId() {
        return R.raw.bgm_slapnchase;
    }
    @Override
    public String getScreenName() {
        return ToySlapperActivity.class.getSimpleName();
    }

    @Override
    public void onPause(){
        super.onPause();
        if (mIsTutorialShowing) {
            return;
        }
        mBinding.toySlapGameView.destroy();
        GameHandler.sharedInstance().getToySlapGameManager().pauseGame();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.toySlapGameView.resume();

        // A paused game is resumed in place unless the tutorial is up. A game that is not paused
        // goes through startGame only after a layout pass.
        if (GameHandler.sharedInstance().getToySlapGameManager().isGamePaused()) {
            if (!mIsTutorialShowing) {
                GameHandler.sharedInstance().getToySlapGameManager().resumeGame();
            }
        } else {
            // wait for the layout to be created before starting the game
            ViewTreeObserver viewTreeObserver = mBinding.getRoot().getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself at once, so each onResume starts or pauses the
                    // game at most one time.
                    mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mIsTutorialShowing) {
                        GameHandler.sharedInstance().getToySlapGameManager().pauseGame();
                    } else {
                        startGame();
                    }
                }
            });
        }
    }

    /**
     * Attaches the view, resources and a weak listener reference to the manager. It then starts a
     * new round or resumes a paused one, and finally syncs the score label and, in endless mode,
     * the lives. A null manager makes it a no-op.
     */
    private void startGame() {
        ToySlapGameManager toySlapGameManager = GameHandler.sharedInstance().getToySlapGameManager();
        if (toySlapGameManager == null) { return; }
        toySlapGameManager.setToySlapView(mBinding.toySlapGameView);
        toySlapGameManager.setResources(getResources());
        // The WeakReference lets this activity be garbage collected even if the manager outlives
        // it.
        toySlapGameManager.setToySlapGameManagerListenerWeakReference(new WeakReference<ToySlapGameManager.ToySlapGameManagerListener>(this));

        if (!toySlapGameManager.isGamePaused()) {
            toySlapGameManager.startGame();
        } else {
            toySlapGameManager.resumeGame();
        }

        updateScore();
        if (toySlapGameManager.isEndlessModeEnabled()) {
            updateLife(toySlapGameManager.getLivesLeft());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToySlapGameManager.getInstance().cleanToySlapGameManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) { //Do not proceed further to prevent exceptions
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_toy_slapper);
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // These calls read mBinding, so they must follow setContentView; checkTutorial runs last
        // so it can pause the game after the views exist.
        prepareBannerViews();
        setupStatusBar();
        prepareFragments();
        checkTutorial();
    }

    /**
     * Shows exactly one of the two status bars. Endless mode also fills the best-score label from
     * the user's stored hi score, while timed mode sizes the score and timer texts.
     */
    private void setupStatusBar() {
        if (ToySlapGameManager.getInstance().isEndlessModeEnabled()) {
            mBinding.timedModeStatusBarLayout.setVisibility(View.GONE);
            mBinding.endlessModeStatusBarLayout.setVisibility(View.VISIBLE);
            mBinding.endlessScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ENDLESS_SCORE_TEXT_SIZE);
            mBinding.endlessScoreText.setAsAutoResizingTextView();
            mBinding.endlessHighScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ENDLESS_HISCORE_TEXT_SIZE);
            mBinding.endlessHighScoreText.setAsAutoResizingTextView();
            mBinding.comboText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f);
            updateHiScoreText(GameHandler.sharedInstance().getUser().getToySlapperHiScore());
        } else {
            mBinding.timedModeStatusBarLayout.setVisibility(View.VISIBLE);
            mBinding.endlessModeStatusBarLayout.setVisibility(View.GONE);
            mBinding.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SCORE_TEXT_SIZE);
            mBinding.scoreText.setAsAutoResizingTextView();
            mBinding.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TIMER_TEXT_SIZE);
        }
    }

    private void prepareFragments(){
        mLivesFragment = (LivesFragment) getSupportFragmentManager().findFragmentById(R.id.livesFragment);

        int lives = 3; //default lives
        // A max life of zero or less falls back to 3: getMaxLife() of 5 gives five lives, and 0
        // gives three.
        if (ToySlapGameManager.getInstance().getMaxLife() > 0){
            lives = ToySlapGameManager.getInstance().getMaxLife();
        }
        mLivesFragment.setupLivesAdapter(lives);
    }

    @Override
    public void updateTimer(final int newTime) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Formats seconds as 00:SS with a leading zero below 10: 7 gives 00:07, 45 gives
                // 00:45, and 0 or any negative value gives 00:00. The value is never split into
                // minutes.
                String time = "";

                if (newTime <= 0) {
                    time = "00:00" ;
                } else if (newTime < 10) {
                    time = "00:0" + String.valueOf(newTime);
                } else {
                    time = "00:" + String.valueOf(newTime);
                }

                mBinding.timerText.setText(time);
            }
        });
    }

    @Override
    public void didWinTheGame(int winCoin, int winHeart, int winExp, int score) {
        WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());

        Intent intent = new Intent(this, MinigameWinActivityAlt.class);
        intent.putExtra("WIN_HEART_REWARD", winHeart);

        // Endless mode derives experience from the score by integer division, so both
        // per-experience values must be nonzero. A score of 250 with 10 per experience gives 25,
        // and a bonus divisor of 5 gives an ad reward of 50. The coin and experience arguments are
        // not sent in this mode.
        if (ToySlapGameManager.getInstance().isEndlessModeEnabled()) {
            //divide the score by the endless mode score per exp
            int expReward = score / ToySlapGameManager.getInstance().getEndlessModeScorePerExperience();
            // bonus exp reward for watching an ad
            int expRewardWatchAd = score / ToySlapGameManager.getInstance().getEndlessModeScorePerExperienceBonus();
            intent.putExtra("ENDLESS_MODE_EXP_REWARD", expReward);
            intent.putExtra("ENDLESS_MODE_WATCH_AD_EXP_REWARD", expRewardWatchAd);
            intent.putExtra("IS_ENDLESS_MODE_ENABLED", true);
        } else {
            intent.putExtra("WIN_COIN_REWARD", winCoin);
            intent.putExtra("WIN_EXP_REWARD", winExp);
        }

        startActivitySafely(this, intent);

        // The popup manager is told the game ended before this activity finishes, in both the win
        // path and the lose path.
        AccessoryPopupManager.getInstance().onMinigameFinish();

        finish();
    }

    @Override
    public void didLoseTheGame(int missReward, int expReward) {
        WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());

        Intent intent = new Intent(this, MinigameLoseActivity.class);
        intent.putExtra("LOSE_COIN_REWARD", missReward);
        intent.putExtra("LOSE_EXP_REWARD", expReward);

        startActivitySafely(this, intent);

        AccessoryPopupManager.getInstance().onMinigameFinish();

        finish();
    }

    @Override
    public void didChangeCombo(final boolean isComboShown, final long comboTime, final long maxComboTime, final int comboMultiplier, final int comboLabelX, final int comboLabelY) {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                updateComboLabel(isComboShown, comboTime, maxComboTime, comboMultiplier, comboLabelX, comboLabelY);
            }
        });
    }

    /**
     * Fades the combo label and centres it on the given point. Alpha is 1 -
     * comboTime/maxComboTime, so 300 of 1200 gives 0.75, and the label fades out as comboTime
     * nears the maximum. The label's current width and height centre it: x 200 with a width of 80
     * puts its left edge at 160. Hiding sets alpha to 0 and visibility to GONE.
     */
    private void updateComboLabel(boolean showCombo, long comboTime, long maxComboTime, int comboMultiplier, int comboLabelX, int comboLabelY) {
        if (showCombo) {

            if (mBinding.comboText.getVisibility() != View.VISIBLE) {
                mBinding.comboText.setVisibility(View.VISIBLE);
            }

            //set alpha
            float alpha = 1.0f - (float)comboTime / (float)maxComboTime;
            mBinding.comboText.setAlpha(alpha);

            //compute x and y position for combo label
            int newComboLabelX = comboLabelX - mBinding.comboText.getWidth()/2;
            int newComboLabelY = comboLabelY - mBinding.comboText.getHeight()/2;

            mBinding.comboText.setX(newComboLabelX);
            mBinding.comboText.setY(newComboLabelY);

            // Puts the multiplier in place of the %d placeholder in the resource string by plain
            // text replacement, not String.format.
            String newComboLabel = StringResourceHelper.getString(R.string.combo_text).replace("%d", Integer.toString(comboMultiplier));
            mBinding.comboText.setText(newComboLabel);

        } else {
            mBinding.comboText.setAlpha(0.0f);
            mBinding.comboText.setVisibility(View.GONE);
        }
    }

    @Override
    public void didChangeLife(final int newLifeCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLife(newLifeCount);
            }
        });
    }

    @Override
    public void didChangeScore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshScore(ToySlapperActivity.this);
            }
        });
    }

    private void updateLife(int newLifeValue) {
        mLivesFragment.setLife(newLifeValue);
        mLivesFragment.update();
    }

    /**
     * Static entry point used from the didChangeScore runnable; it only forwards to updateScore.
     */
    public static void refreshScore(ToySlapperActivity activity) {
        activity.updateScore();
    }

    /**
     * Endless mode shows the raw score and raises the best-score label only when the score beats
     * the user's stored hi score; the stored value itself is not changed here. Timed mode shows
     * score over target, for example 12/30.
     */
    private void updateScore() {
        ToySlapGameManager toySlapGameManager = GameHandler.sharedInstance().getToySlapGameManager();
        if (toySlapGameManager == null) { return; }

        if (ToySlapGameManager.getInstance().isEndlessModeEnabled()) {

            String score = Integer.toString(ToySlapGameManager.getInstance().getScore());
            mBinding.endlessScoreText.setText(score);

            if (ToySlapGameManager.getInstance().getScore() > GameHandler.sharedInstance().getUser().getToySlapperHiScore()){
                updateHiScoreText(ToySlapGameManager.getInstance().getScore());
            }

        } else {
            String score = String.valueOf(toySlapGameManager.getScore());
            String scoreNeeded = String.valueOf(toySlapGameManager.getScoreNeeded());


            String scoreText = score.concat("/").concat(scoreNeeded);

            mBinding.scoreText.setText(scoreText);
        }
    }

    private void updateHiScoreText(int newHiScore){
        // Builds the best-score label as the resource text, one space, then the number.
        String hiScoreText = StringResourceHelper.getString(R.string.best_score_text) + " ";
        hiScoreText += newHiScore;
        mBinding.endlessHighScoreText.setText(hiScoreText);

    }

    @Override
    public MinigameType minigameType() {
        return MinigameType.SLAP_N_CHASE;
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        ToySlapGameManager toySlapGameManager = ToySlapGameManager.getInstance();
        if (!this.isFinishing() && toySlapGameManager != null) {
            toySlapGameManager.winTheGame();
        }
    }

    private void checkTutorial() {
        // Shows the tutorial at most once per user: the flag is set before showMiniGameTutorial
        // runs. The game is paused first, so onResume leaves it paused while the tutorial is up.
        if (mIsTutorialShowing) { return; }

        User user = GameHandler.sharedInstance().getUser();
        if (user.isHasShownToySlapperTutorial()) { return; }

        //Pause current game
        ToySlapGameManager manager = GameHandler.sharedInstance().getToySlapGameManager();
        manager.pauseGame();

        user.setHasShownToySlapperTutorial(true);
        showMiniGameTutorial();
    }

    @Override
    public void startGameAfterTutorial() {
        GameHandler.sharedInstance().getToySlapGameManager().resumeGame();
        startGame();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // One visibility value drives both the banner fragment and its background.
        int visibility = isBannerAdsEnabledForMinigames() ? View.VISIBLE : View.GONE;
        (findViewById(R.id.adsBannerViewFragment)).setVisibility(visibility);
        mBinding.bannerBG.setVisibility(visibility);
    }

    // logs the call and skips a null intent
    public static void startActivitySafely(Context context, Intent intent) {
        // Logs even when intent is null; only the startActivity call is skipped.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
