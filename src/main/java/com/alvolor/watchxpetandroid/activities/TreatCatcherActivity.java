/*
 * Hosts the treat-catching minigame screen. It builds the status bar, lives row and banner layout,
 * then hands its game view, resources and itself as listener to the shared TreatCatcherManager,
 * which runs play and calls back with score, life, combo, timer and win or lose events. The
 * lifecycle methods keep the manager in step with the screen: onPause tears down the game view and
 * pauses the manager, onResume either resumes a paused game or starts one after the first layout
 * pass, and onDestroy resets the manager. A one-time tutorial holds the game paused until
 * startGameAfterTutorial restarts it. The win and lose callbacks open a result screen carrying
 * reward extras, then finish this activity.
 */
package com.alvolor.watchxpetandroid.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityTreatCatcherBinding;
import com.alvolor.watchxpetandroid.fragments.LivesFragment;
import com.alvolor.watchxpetandroid.helpers.RAMHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.minigames.TreatCatcherManager;
import com.alvolor.watchxpetandroid.models.MinigameType;

public class TreatCatcherActivity
        extends MinigameActivity
        implements TreatCatcherManager.TreatCatcherGameManagerListener
{
    private static final long MINIMUM_RAM = 1000 * 1000 * 1000;
    /**
     * These text sizes are applied in raw pixels (COMPLEX_UNIT_PX) by setupStatusBar, before each
     * view is switched to auto-resizing.
     */
    private static final int SCORE_TEXT_SIZE = 35;
    private static final int TIMER_TEXT_SIZE = 30;
    private static final int ENDLESS_SCORE_TEXT_SIZE = 15;
    private static final int ENDLESS_HISCORE_TEXT_SIZE = 15;

    private static final String SCREEN_NAME = "treat_catcher_game_screen";
    /**
     * Assigned in onCreate after the finishing check; every other method reaches its views through
     * this binding.
     */
    private ActivityTreatCatcherBinding mBinding;
    /**
     * Looked up from the inflated layout in prepareFragments; updateLife writes the current life
     * count to it.
     */
    private LivesFragment mLivesFragment;



    /* Tutorial related code here*/
    private void checkTutorial()
    {
        // Returns early while a tutorial is already on screen, so it is not opened a second time.
        if (mIsTutorialShowing)
        {
            return;
        }


        // The seen flag is kept on the shared user object, so the tutorial appears once for that
        // user rather than each time the screen opens.
        boolean hasShownTutorial = GameHandler.sharedInstance().getUser().isHasShownTreatCatcherTutorial();
        if (hasShownTutorial)
        {
            return;
        }

        // Pausing first means onResume finds a paused game and, while the tutorial shows, leaves
        // it paused instead of resuming it.
        GameHandler.sharedInstance().getTreatCatcherManager().pauseGame();

        // The flag is set before the tutorial opens, so it counts as seen even if the player
        // leaves partway through it.
        GameHandler.sharedInstance().getUser().setHasShownTreatCatcherTutorial(true);
        showMiniGameTutorial();
    }

    /**
     * Runs when the tutorial closes: resumes the manager paused by checkTutorial, then startGame
     * rebinds the view and listener and starts or resumes play.
     */
    @Override
    public void startGameAfterTutorial()
    {
        GameHandler.sharedInstance().getTreatCatcherManager().resumeGame();
        startGame();
    }
    /*Tutorial related code done*/


    /*Manager related code here*/
    public static void onGameStarted(TreatCatcherActivity activity, TreatCatcherManager manager)
    {
        // Static entry points that take the activity as an argument and touch its views on the
        // calling thread, unlike the listener callbacks below, which post to the UI thread.
        activity.updateScore();

        //life is only shown in endless mode
        if (manager.isEndlessModeEnabled())
        {
            activity.updateLife(manager.getLivesLeft());
        }
    }

    /**
     * Same life update as didChangeLife, but applied directly without posting to the UI thread.
     */
    public static void dispatchLifeChange(TreatCatcherActivity activity, int life)
    {
        activity.updateLife(life);
    }

    public static void dispatchScoreChange(TreatCatcherActivity activity)
    {
        activity.updateScore();
    }

    /*Manager related code done*/


    /*Fragment related code here*/
    private void prepareFragments()
    {
        // The lives fragment is declared in the layout, so it can be found right after
        // setContentView in onCreate.
        FragmentManager fragmentManager = getSupportFragmentManager();
        mLivesFragment = (LivesFragment) fragmentManager.findFragmentById(R.id.livesFragment);

        // A max life of zero or less falls back to three slots; for example getMaxLife() of 5
        // gives five, of 0 gives three.
        int limit = 3; //default number
        if (TreatCatcherManager.getInstance().getMaxLife() > 0)
        {
            limit = TreatCatcherManager.getInstance().getMaxLife();
        }

        // Sizes the lives row once, before any updateLife call sets the current count.
        mLivesFragment.setupLivesAdapter(limit);
    }

    private void setupStatusBar()
    {
        // Exactly one bar is visible: endless mode shows score, best score and combo, while timed
        // mode shows score against target and the countdown.
        if (TreatCatcherManager.getInstance().isEndlessModeEnabled())
        {
            mBinding.timedModeStatusBarLayout.setVisibility(View.GONE);
            mBinding.endlessModeStatusBarLayout.setVisibility(View.VISIBLE);

            mBinding.endlessScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ENDLESS_SCORE_TEXT_SIZE);
            mBinding.endlessScoreText.setAsAutoResizingTextView();

            mBinding.endlessHighScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ENDLESS_HISCORE_TEXT_SIZE);
            mBinding.endlessHighScoreText.setAsAutoResizingTextView();
            mBinding.comboText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f);

            // Seeds the best-score text from the stored hi score; updateScore overwrites it with
            // the live score whenever that score is higher.
            int hiScore = GameHandler.sharedInstance().getUser().getTreatCatcherHiScore();
            updateHiScoreText(hiScore);
        } else
        {
            mBinding.timedModeStatusBarLayout.setVisibility(View.VISIBLE);
            mBinding.endlessModeStatusBarLayout.setVisibility(View.GONE);

            mBinding.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SCORE_TEXT_SIZE);
            mBinding.scoreText.setAsAutoResizingTextView();

            mBinding.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TIMER_TEXT_SIZE);
            mBinding.timerText.setAsAutoResizingTextView();
        }

        //keep the table layout drawn on top
        mBinding.tableLayout.setZ(100);
    }
    /*Fragment related code done*/


    /*Life cycle code here*/
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after super.onCreate, the layout is never
        // inflated and mBinding stays unset.
        if (isFinishing())
        {
            return;
        }


        // The banner, status bar and fragment setup below all read views from this binding, so it
        // must be set first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_treat_catcher);
        prepareBannerViews();
        setupStatusBar();
        prepareFragments();

        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back routes through onBackPressed, which ends the game through the manager
                // instead of just closing the screen.
                onBackPressed();
            }
        });

        // Runs before onResume, so a first-time tutorial has paused the manager before onResume
        // decides whether to start play.
        checkTutorial();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // While the tutorial shows, the game is already paused and the view is kept, so nothing is
        // torn down.
        if (mIsTutorialShowing)
        {
            return;
        }


        // The game view is destroyed and the manager paused; onResume later calls resume() on the
        // view and resumes the paused manager.
        mBinding.treatCatcherGameView.destroy();
        GameHandler.sharedInstance().getTreatCatcherManager().pauseGame();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The view is resumed on every onResume, including the first, before the manager's state
        // is checked.
        mBinding.treatCatcherGameView.resume();

        /*If tutorial is active and game is paused, skip step of resuming the game too.
         */
        if (GameHandler.sharedInstance().getTreatCatcherManager().isGamePaused())
        {
            // Coming back from onPause lands here; the paused manager resumes only when no
            // tutorial is on screen.
            if (!mIsTutorialShowing)
            {
                GameHandler.sharedInstance().getTreatCatcherManager().resumeGame();
            }
        } else
        {
            // On a first resume the game is not paused, so starting waits for the first global
            // layout pass, when the game view has its measured size.
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        public void onGlobalLayout()
                        {
                            //To prevent multiple triggers
                            mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);


                            // The tutorial may have opened after the listener was added, so the
                            // check is repeated and the game is paused instead of started.
                            if (mIsTutorialShowing)
                            {
                                GameHandler.sharedInstance().getTreatCatcherManager().pauseGame();
                            } else
                            {
                                startGame();
                            }

                        }
                    });
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The manager lives in GameHandler beyond this activity, so it is reset here to keep this
        // game's state from carrying over.
        GameHandler.sharedInstance().getTreatCatcherManager().resetGame();
    }
    /*Life Cycle code done*/


    /*Minigame related code here*/
    @Override
    public int getMusicId()
    {
        return R.raw.bgm_treatcatcher;
    }

    @Override
    public MinigameType minigameType()
    {
        return MinigameType.TREAT_CATCHER;
    }

    @Override
    public void onBackPressed()
    {
        // Back never calls super, so the screen does not close here; it asks the manager to end
        // the game through winGame, skipping this while finishing or when no manager instance
        // exists.
        TreatCatcherManager manager = TreatCatcherManager.getInstance();
        if (isFinishing() || manager == null)
        {
            return;
        }

        manager.winGame();
    }

    @Override
    public void didChangeCombo(boolean shouldDisplay, long timeGoneByInMillis, long durationInMillis, int comboValue, final int x, final int y)
    {

        // Posted to the UI thread so the manager may invoke this callback from any thread.
        runOnUiThread(() -> updateComboLabel(shouldDisplay,timeGoneByInMillis, durationInMillis, comboValue,x,y));
    }

    @Override
    public void didWinTheGame(int coinReward, int heartReward, int expReward, int score)
    {
        //unload minigame sound
        WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());

        //send to win screen
        Intent intent = new Intent(TreatCatcherActivity.this, MinigameWinActivityAlt.class);

        //display the default rewards regardless
        intent.putExtra("WIN_HEART_REWARD", heartReward);

        //endless mode rewards are based on score, timed mode passes coin and exp reward
        if (TreatCatcherManager.getInstance().isEndlessModeEnabled())
        {
            // Endless exp comes from score by integer division: a score of 257 at 10 score per
            // experience gives 25; the second rate is applied the same way for the watch-ad extra.
            int expPerScore = TreatCatcherManager.getInstance().getEndlessModeScorePerExperience();
            int expRewardWithScore = score / expPerScore;

            int endlessModeScorePerExperience = TreatCatcherManager.getInstance().getEndlessModeScorePerExperienceBonus();
            int watchAdExpReward = score / endlessModeScorePerExperience;

            intent.putExtra("ENDLESS_MODE_EXP_REWARD", expRewardWithScore);
            intent.putExtra("ENDLESS_MODE_WATCH_AD_EXP_REWARD", watchAdExpReward);
            // In endless mode the coinReward and expReward arguments are not passed on; the win
            // screen receives hearts plus these score-based values.
            intent.putExtra("IS_ENDLESS_MODE_ENABLED", true);
        } else
        {
            intent.putExtra("WIN_COIN_REWARD", coinReward);
            intent.putExtra("WIN_EXP_REWARD", expReward);
        }


        // The win screen is started before finish so this screen closes behind it.
        startActivity(intent);

        AccessoryPopupManager.getInstance().onMinigameFinish();

        finish();
    }

    @Override
    public void didLoseTheGame(int coinReward, int expReward)
    {
        //unload minigame sound
        WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());


        // The lose screen receives only coin and exp; there is no heart or endless-mode extra on
        // this path.
        Intent intent = new Intent(TreatCatcherActivity.this, MinigameLoseActivity.class);
        intent.putExtra("LOSE_COIN_REWARD", coinReward);
        intent.putExtra("LOSE_EXP_REWARD", expReward);
        startActivity(intent);

        AccessoryPopupManager.getInstance().onMinigameFinish();

        this.finish();
    }

    @Override
    public void didChangeLife(int lives)
    {
        runOnUiThread(() -> updateLife(lives) );
    }

    @Override
    public void didChangeScore()
    {
        // Like the other listener callbacks, the view update is posted to the UI thread.
        runOnUiThread(() -> updateScore() );
    }

    @Override
    public void updateTimer(int secondsLeft)
    {
        runOnUiThread(() ->
        {
            String timeleft = "";
            // Single digits are padded: 7 gives "00:07", 42 gives "00:42", and zero or a negative
            // count shows "00:00".
            if (secondsLeft > 0)
            {
                timeleft = secondsLeft < 10 ? "00:0" : "00:";
                timeleft += String.valueOf(secondsLeft);
            } else
            {
                timeleft = "00:00";
            }

            mBinding.timerText.setText(timeleft);
        });
    }


    /*Minigame related code done*/


    //start
    private void startGame()
    {

        TreatCatcherManager manager = GameHandler.sharedInstance().getTreatCatcherManager();

        //in case nullpointer error occurs
        if (manager == null)
        {
            return;
        }

        // The view, resources and listener are set again on each start, so the manager works with
        // this activity's current view and callbacks.
        manager.setTreatCatcherView(mBinding.treatCatcherGameView);
        manager.setResources(getResources());
        manager.setTreatCatcherGameManagerListener(this);

        //load the game bitmaps
        manager.initializeBitmaps();

        //low memory mode is always disabled
        long leftOverRam = RAMHelper.getDeviceRemainingRAM(this);
        mBinding.treatCatcherGameView.setLowMemoryModeEnabled(false);
        manager.setDeviceLowRAM(false);

        manager.setupSpeed();


        //if game is paused, resume
        if (manager.isGamePaused())
        {
            // Both onResume's layout pass and the tutorial path can reach here with a paused
            // manager; it is resumed rather than started afresh.
            manager.resumeGame();
        } else
        {
            manager.startGame();
        }


        // The score, and in endless mode the lives, are refreshed once the manager has started or
        // resumed.
        runOnUiThread(() ->
        {

            //update score here after loading
            updateScore();

            // endless mode is enabled, then show life
            if (manager.isEndlessModeEnabled())
            {
                updateLife(manager.getLivesLeft());
            }
        });
    }

    /*Game related utility code done*/


    /*Utility code here*/

    private void updateLife(int numberOfLivesLeft)
    {
        // The count is set first and the fragment then refreshes its display through update.
        mLivesFragment.setLife(numberOfLivesLeft);
        mLivesFragment.update();
    }

    private void updateScore()
    {
        TreatCatcherManager manager = GameHandler.sharedInstance().getTreatCatcherManager();

        if (manager == null)
        {
            return;
        }


        // Endless mode shows the bare score, e.g. "120"; timed mode shows score over target, so 12
        // of 30 reads "12/30".
        if (manager.isEndlessModeEnabled())
        {
            String currentScore = Integer.toString(manager.getScore());

            mBinding.endlessScoreText.setText(currentScore);

            // Only the best-score text changes here; this class does not write the user's stored
            // hi score.
            if(manager.getScore()> GameHandler.sharedInstance().getUser().getTreatCatcherHiScore()){
                updateHiScoreText(manager.getScore());
            }


        } else
        {
            //get scores
            String currentScore = String.valueOf(manager.getScore());
            String target = String.valueOf(manager.getScoreNeeded());

            currentScore = currentScore + String.valueOf("/");
            currentScore = currentScore + target;

            mBinding.scoreText.setText(currentScore);
        }
    }

    private void updateHiScoreText(int hiScore)
    {
        String hiScoreText = StringResourceHelper.getString(R.string.best_score_text) + " " + hiScore;
        mBinding.endlessHighScoreText.setText(hiScoreText);
    }

    private void updateComboLabel(boolean shouldDisplay,long elapsedMills, long durationMillis,int number, int x, int y){
        if(shouldDisplay){
            if(mBinding.comboText.getVisibility()!=View.VISIBLE){
                mBinding.comboText.setVisibility(View.VISIBLE);
            }

            //set opacity
            float opacity = 1.f - ( (float)elapsedMills / (float)durationMillis);
            mBinding.comboText.setAlpha(opacity);

            //reposition label to where the it should be
            int actualX = x - (mBinding.comboText.getWidth()/2);
            int actualY = y - (mBinding.comboText.getHeight()/2);

            mBinding.comboText.setX(actualX);
            mBinding.comboText.setY(actualY);

            //text
            String template = StringResourceHelper.getString(R.string.combo_text);
            String numberText = Integer.toString(number);
            // The %d placeholder is swapped as plain text rather than formatted, so a combo of 3
            // puts "3" in its place.
            String comboText = template.replace("%d",numberText);
            mBinding.comboText.setText(comboText);

        }else{
            mBinding.comboText.setAlpha(0.f);
            mBinding.comboText.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareBannerViews()
    {
        super.prepareBannerViews();


        // This one setting drives both the table layout's constraints and whether the banner and
        // its background are shown.
        boolean isAdsEnabledMinigames = isBannerAdsEnabledForMinigames();


        //Update banner view layout according to ad view display or not
        updateBannerLayout(isAdsEnabledMinigames);

        int displayType = View.VISIBLE;
        if (!isAdsEnabledMinigames)
        {
            displayType = View.GONE;
        }

        findViewById(R.id.adsBannerViewFragment).setVisibility(displayType);
        mBinding.bannerBG.setVisibility(displayType);
    }

    private void updateBannerLayout(boolean displayBannerAds)
    {
        // Clones the current constraints, re-anchors only the table layout's top and bottom, then
        // applies them back, leaving every other view's constraints as they were.
        ConstraintLayout parentLayout = mBinding.treatCatcherParentConstraintLayout;
        ConstraintSet set = new ConstraintSet();
        set.clone(parentLayout);

        // With a banner the table runs from tableLayoutTopGuide to the banner's top guideline;
        // without one it uses the alternate top guide and stretches to the bottom guideline.
        if (displayBannerAds)
        {
            //Set main background below status bar
            set.connect(R.id.tableLayout, ConstraintSet.TOP, R.id.tableLayoutTopGuide, ConstraintSet.TOP, 0);
            //set main background bottom to the banner top guideline
            set.connect(R.id.tableLayout, ConstraintSet.BOTTOM, R.id.adsBannerViewFragmentTopGuideline, ConstraintSet.BOTTOM, 0);
        } else
        {
            // Set main background below status bar, with no dependencies on other view
            set.connect(R.id.tableLayout, ConstraintSet.TOP, R.id.tableLayoutTopGuideWithoutBanner, ConstraintSet.TOP, 0);
            //set main background to bottom of the screen, since no banner bg is displayed
            set.connect(R.id.tableLayout, ConstraintSet.BOTTOM, R.id.adsBannerViewFragmentBottomGuideline, ConstraintSet.BOTTOM, 0);

        }

        set.applyTo(parentLayout);
    }

    @Override
    public String getScreenName()
    {
        // getScreenName returns the class name while screenName returns the snake_case constant;
        // the two are overridden separately.
        return "TreatCatcherActivity";
    }

    @Override
    public String screenName()
    {
        return SCREEN_NAME;
    }
}
