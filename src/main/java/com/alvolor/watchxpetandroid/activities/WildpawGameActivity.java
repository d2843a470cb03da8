/*
 * Runs the screen for a four-seat card game in which seat 0 is the human and seats 1 to 3 are
 * opponents, turning game-manager callbacks into card animations and view updates. onCreate builds
 * the binding, picks the normal or tutorial manager, sets up views and listeners and asks the
 * manager to set up the board. A one-shot layout listener then measures the deck, discard pile and
 * card size and starts the opening deal; after the deal, the first discard card is flipped and the
 * manager's startGame is called. Each manager callback is posted to the UI thread through
 * runOnUiThread and dropped once the activity is finishing. Hand card views sit in mCardViews in
 * hand order, are recycled through mUnusedCardViews, and get per-index click listeners that
 * forward plays to the manager, while the tutorial steps through numbered text resources held in
 * mCurrentTutorialIndex.
 */
package com.alvolor.watchxpetandroid.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.room.ChatScrollTurnSoundTask;
import androidx.room.SaveRefreshSoundTask;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityWildpawGameBinding;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.helpers.WildpawCardAssetHelper;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawTutorialGameManager;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.WildCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Hand;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;
import com.safedk.android.utils.Logger;

import listeners.ActivityClickListener;
import listeners.FaqContentBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

/**
 * Extends MinigameActivity, which supplies mIsAnimationsDisabledForProfile, banner support and the
 * hooks overridden below.
 */
public class WildpawGameActivity extends MinigameActivity {
    private static final String TAG = "WildpawGameActivity";

    //Assets
    private final static String WILDPAW_OPPONENT_PREFIX = "wildpaw_opponent_";
    private final static String TUTORIAL_IMAGE_PREFIX = "wildpaw_";
    private final static String TUTORIAL_TEXT_PREFIX = "wildpaw_tutorial_text_";
    private final static String AVATAR_IMAGE_PREFIX = "wildpaw_avatar_";
    private final static String AVATAR_IMAGE_THINKING_SUFFIX = "_thinking";

    //Animation constants
    private final static float CARD_ROTATION_ANGLE = 720.0f;
    /**
     * Durations passed to the animators built below; they are not final because onCreate sets all
     * four to zero when animations are disabled for the profile, so card moves finish at once but
     * still fire their listeners.
     */
    private int ADJUST_DURATION = 150;
    private int DRAW_DURATION = 200;
    private int SETUP_DRAW_DURATION = 200;
    private int SETUP_FLIP_DURATION = 300;
    private final static float ADJUST_CARD_Y_VALUE = 50.0f;
    /**
     * Each array holds guideline percents in the order top, bottom, left, right for an opponent's
     * card-count text; setCardCount picks one by hand size, from one card up to five or more.
     */
    private final static float[] ONE_CARD_POSITIONS = {(float) 0.25, (float) 0.75, (float) 0.36, (float) 0.64};
    private final static float[] TWO_CARD_POSITIONS = {(float) 0.3, (float) 0.75, (float) 0.42, (float) 0.686};
    private final static float[] THREE_CARD_POSITIONS = {(float) 0.3, (float) 0.74, (float) 0.471, (float) 0.71};
    private final static float[] FOUR_CARD_POSITIONS = {(float) 0.3, (float) 0.71, (float) 0.51, (float) 0.74};
    private final static float[] MAX_CARD_POSITIONS = {(float) 0.29, (float) 0.69, (float) 0.53, (float) 0.755};

    //Background
    private String mBackgroundName = "wildpaw_bg_1";
    //Animator
    private AnimatorSet mAnimator;
    /**
     * The set running the first discard flip, kept so a new flip or quitMinigame can cancel it.
     */
    private AnimatorSet flipDrawAnimatorSet;

    //Location
    private Point mDeckCenterPoint;
    /**
     * Deck and discard centers in absolute coordinates, filled by setupGameUI after layout.
     * mHandPositions holds one point per card in the human hand (left edge x, guideline top y) and
     * is rebuilt by setupHandPoints whenever the hand size changes.
     */
    private Point mDiscardCenterPoint;
    private Point[] mHandPositions;
    /**
     * Size of the template card view after layout; new hand card views take this size and the
     * opponent action card takes half of it. Both stay zero until setupGameUI runs.
     */
    private int mCardWidth;
    private int mCardHeight;

    //Other views
    private ImageView mAIActionCardView;

    //Data binding class
    private ActivityWildpawGameBinding mBinding;

    //Controllers
    public WildPawGameManager mWildPawGameManager;

    /**
     * Card-count widgets for the opponents; list index i belongs to player i + 1.
     */
    private ArrayList<PlayerCardContainer> mContainers;

    /**
     * Views for the human hand in hand order, so index i shows the card at hand index i; views
     * that leave the hand go to mUnusedCardViews for reuse by getFreeView, and mGlowViews maps a
     * hand index to the glow drawn under that card.
     */
    private final ArrayList<ImageView> mCardViews = new ArrayList<>();
    final Map<Integer, ImageView> mGlowViews = new HashMap<>();
    private Stack<ImageView> mUnusedCardViews = new Stack<>();
    /**
     * Click listeners cached by position and reused, so a view moved to position i takes the
     * listener that plays card i.
     */
    private final ArrayList<View.OnClickListener> mCardOnClickListeners = new ArrayList<>();
    /**
     * Current tutorial step, starting at 1; it selects the text resource shown and decides which
     * taps advance the tutorial or are blocked.
     */
    public int mCurrentTutorialIndex = 1;
    public boolean mTutorialEnabled = false;
    private static final boolean SHOULD_GO_TO_CENTER = true;
    /**
     * Bundle key that onSaveInstanceState writes as true; onCreate reads it from a restored bundle
     * and quits instead of rebuilding the game.
     */
    private static final String KEY_SHOULD_SKIP_TO_REWARDS = "SHOULD_SKIP_TO_REWARDS";
    private boolean mShouldSkipToRewards = false;

    private static final String SCREEN_NAME = "wild_paw_game_screen";

    /**
     * Chooses the normal or tutorial manager singleton and registers this activity's listener on
     * it. mTutorialEnabled must already be set, and a tutorial always restarts at step 1.
     */
    private void initializeManagers() {
        if (!mTutorialEnabled) {
            mWildPawGameManager = WildPawGameManager.getInstance();
            mWildPawGameManager.setListener(mWildPawGameManagerListener);
            Log.e(TAG, "TUTORIAL DISABLED");
        } else {
            mCurrentTutorialIndex = 1;
            mWildPawGameManager = WildPawTutorialGameManager.getInstance();
            mWildPawGameManager.setListener(mWildPawGameManagerListener);
            Log.e(TAG, "TUTORIAL ENABLED");
        }
    }

    // default click listening
    private void setupListeners() {
        //back press
        mBinding.backButton.setOnClickListener(new FaqContentBackListener(this, 1));
        //get position
        mBinding.handCardContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs once after the hand container is laid out. The listener removes itself first,
            // then measures the deck, discard and card size, which the hand points and the deal
            // animation both read. In a tutorial the deal waits for step 1 of didProgressTutorial.
            @Override
            public void onGlobalLayout() {
                mBinding.handCardContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupGameUI();
                setupHandPoints();
                if (!mTutorialEnabled) {
                    setupAICardDrawAnimation();
                }
            }
        });
        //skip button
        mBinding.skipButton.setOnClickListener(new ActivityClickListener(this, 2));
        //tutorial dialog next button
        if (mTutorialEnabled) {
            mBinding.tutorialDialogBox.setOnClickListener(this::onTutorialDialogClicked);
        }
    }

    /**
     * Marks the user as having seen this tutorial and turns tutorial mode off; the manager chosen
     * in initializeManagers is not swapped here.
     */
    public final void completeTutorial() {
        GameHandler.sharedInstance().getUser().setHasShownWildPawTutorial(true);
        mTutorialEnabled = false;
    }

    // Entry points used by the click listener classes
    public static void onBackButtonClicked(WildpawGameActivity activity, View view) {
        activity.onBackButtonClicked(view);
    }

    public static void onTutorialDialogClicked(WildpawGameActivity activity, View view) {
        activity.onTutorialDialogClicked(view);
    }

    public static void onDeckClicked(WildpawGameActivity activity, View view) {
        activity.onDeckClicked(view);
    }

    private void onBackButtonClicked(View view) {
        quitMinigame();
    }

    /**
     * Draws only on the human's turn. In the tutorial, a draw at step 5 or step 8 also moves the
     * tutorial on.
     */
    private void onDeckClicked(View view) {
        if (mWildPawGameManager.isCurrentPlayerHuman()) {
            mWildPawGameManager.drawHumanCard();

            if (mTutorialEnabled) {
                if (mCurrentTutorialIndex == 5 || mCurrentTutorialIndex == 8) {
                    didProgressTutorial();
                }
            }
        }
    }

    private void onTutorialDialogClicked(View view) {
        didProgressTutorial();
    }

    /**
     * Asks the manager to set up the board; the layout listener later reads its hands to place and
     * deal cards.
     */
    private void startGame() {
        mWildPawGameManager.setupBoard();
    }

    final void logCardDeckShuffled() {
        Log.e(getScreenName(), String.format("The deck is empty. Shuffling..\n%s", mWildPawGameManager.getCardDeck().toString()));
    }

    public final void logPlayerDrawCard(Player player, Card card) {
        Log.e(getScreenName(), String.format("%s %s drew a %s", player.getPlayerName(), player.getPlayerHand().toString(), card.toString()));
    }

    final void logPlayerLoseGame(Player player) {
        Log.e(getScreenName(), String.format("%s has won the game. Better luck next time", player.getPlayerName()));
    }

    /**
     * Wild cards are cast to WildCard so the log also names the chosen suit; card types other than
     * these two log nothing.
     */
    final void logPlayerPlayCard(Player player, Card card) {
        switch (card.getType()) {
            case NUMBER:
                Log.e(getScreenName(), String.format("%s %s played a %s", player.getPlayerName(), player.getPlayerHand().toString(), card));
                break;
            case WILDCARD:
                WildCard wildCard = (WildCard) card;
                Log.e(getScreenName(), String.format("%s %s played a %s and has chosen %s", player.getPlayerName(), player.getPlayerHand().toString(), wildCard, wildCard.getSelectedSuit()));
                break;
        }
    }

    final void logPlayerWinGame(Player player) {
        Log.e(getScreenName(), String.format("%s has won the game. Congratulations!", player.getPlayerName()));
    }

    /**
     * Listener registered on the manager. Every callback returns early while the activity is
     * finishing, and otherwise hands its work to runOnUiThread so views are only touched on the UI
     * thread.
     */
    private final WildPawGameManager.WildPawGameManagerListener mWildPawGameManagerListener = new WildpawGameActivityListener(this) {
        @Override
        public void didHumanStartTurn() {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new ChatScrollTurnSoundTask(this, 3));
        }

        @Override
        public void didEndTurn() {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new SaveRefreshSoundTask(this, 3));
        }

        @Override
        public void didPlayCard(int playerIndex, Card card) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new AiPlayCardRunnable(this, playerIndex, card));
        }

        @Override
        public void didDrawCard(int playerIndex, Card card) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new AiDrawCardRunnable(this, playerIndex, card));
        }

        @Override
        public void didRequireWildCardColor(int requestingPlayerIndex) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new PopupActionRunnable(requestingPlayerIndex, 0, this));
        }

        @Override
        public void didShuffleCardDeck() {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new ScreenActionRunnable(this, 1));
        }

        @Override
        public void didWinTheGame(Player winningPlayer, int score, int place, int winCount) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new WinEndGameRunnable(this, score, place, winCount, winningPlayer));
        }

        @Override
        public void didLoseTheGame(Player losingPlayer, int score, int place, int loseCount) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new LoseEndGameRunnable(this, score, place, loseCount, losingPlayer));
        }

        @Override
        public void didHumanPlayCard(int handIndex, Card card) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new HumanPlayCardRunnable(this, handIndex, card));
        }

        @Override
        public void didHumanDrawCard(Card card) {
            if (isFinishing()) {
                return;
            }
            // setupHandPoints must run before the draw animator is built, because
            // getCardDrawAnimatorForHumanPlayer compares mHandPositions with mCardViews to find
            // the slot that still has no view.
            runOnUiThread(() -> {
                // The hand points are rerun for the new hand size before the card flies in.
                setupHandPoints();
                logPlayerDrawCard(mWildPawGameManager.getPlayerAt(0), card);
                getCardDrawAnimatorForHumanPlayer().start();
            });
        }
    };

    /**
     * Refreshes the turn text and the deck and discard views only when an opponent is to move.
     */
    public final void updateUI() {
        if (!mWildPawGameManager.isCurrentPlayerHuman()) {
            updateActivePlayer();
            updateCardDeck();
        }
    }

    /**
     * Replaces any running mAnimator with a new set. Once that set ends or is cancelled outside
     * the tutorial, it flips the first discard card, and that flip starts the game; in the
     * tutorial the flip waits for step 2.
     */
    private void animateDrawCardsForHumanPlayer() {
        setupAnimator();
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (!mTutorialEnabled) {
                    animateFlipForFirstCardDraw();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mTutorialEnabled) {
                    animateFlipForFirstCardDraw();
                }
            }
        });

        mAnimator.start();
    }

    /**
     * The skip button and the deck glow show only when the human is to move, may still draw and
     * holds no playable card; in every other state both are hidden.
     */
    public final void updateSkipButton() {
        if (mWildPawGameManager.isCurrentPlayerHuman() && mWildPawGameManager.canDrawCard() && !mWildPawGameManager.humanPlayerHasValidCards()) {
            mBinding.skipButtonLayout.setVisibility(View.VISIBLE);
            mBinding.glowDeckImageView.setVisibility(View.VISIBLE);
        } else {
            mBinding.skipButtonLayout.setVisibility(View.GONE);
            mBinding.glowDeckImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Index i holds the widgets of opponent i + 1, matching the minus-one lookups in
     * updatePlayerCardCountForIndex and in the deal animation.
     */
    private void setupCardContainers() {
        mContainers = new ArrayList<>();
        int i = 0;
        //Load up Ai player cards
        mContainers.add(i++, new PlayerCardContainer(mBinding.pet1CardCountText, mBinding.pet1CardImage, mBinding.pet1CardCountTextGuidelineTop,
                mBinding.pet1CardCountTextGuidelineBot, mBinding.pet1CardCountTextGuidelineLeft,
                mBinding.pet1CardCountTextGuidelineRight));
        mContainers.add(i++, new PlayerCardContainer(mBinding.pet2CardCountText, mBinding.pet2CardImage, mBinding.pet2CardCountTextGuidelineTop,
                mBinding.pet2CardCountTextGuidelineBot, mBinding.pet2CardCountTextGuidelineLeft,
                mBinding.pet2CardCountTextGuidelineRight));
        mContainers.add(i++, new PlayerCardContainer(mBinding.pet3CardCountText, mBinding.pet3CardImage, mBinding.pet3CardCountTextGuidelineTop,
                mBinding.pet3CardCountTextGuidelineBot, mBinding.pet3CardCountTextGuidelineLeft,
                mBinding.pet3CardCountTextGuidelineRight));
    }

    @Override
    public MinigameType minigameType() {
        return MinigameType.WILD_PAW;
    }

    @Override
    public String getScreenName() {
        return "WildPawGameActivity";
    }

    @Override
    public void onBackPressed() {
        quitMinigame();
    }

    /**
     * Always stores true, so any recreation from saved state makes onCreate quit to the results
     * screen instead of rebuilding a game in progress.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOULD_SKIP_TO_REWARDS, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mShouldSkipToRewards = savedInstanceState.getBoolean(KEY_SHOULD_SKIP_TO_REWARDS);
        }
        // Quits before any view is inflated, so nothing below runs on a restored activity.
        if (mShouldSkipToRewards) {
            quitMinigame();
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mIsAnimationsDisabledForProfile) {
            ADJUST_DURATION = 0;
            SETUP_DRAW_DURATION = 0;
            SETUP_FLIP_DURATION = 0;
            DRAW_DURATION = 0;
        }

        // The manager must exist before setupUI, which reads player names, pets and the hand size
        // from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wildpaw_game);
        mTutorialEnabled = WildPawGameManager.isTutorialEnabled();
        initializeManagers();
        // The background name comes from the launching intent's extra; a random background is
        // chosen only when there is no intent.
        if (getIntent() != null) {
            mBackgroundName = getIntent().getStringExtra("BACKGROUND_NAME_KEY");
        } else {
            mBackgroundName = getRandomBackground();
        }
        prepareBannerViews();
        setupUI();
        setupListeners();
        startGame();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // One flag drives both the banner fragment and its backdrop, so they show or hide
        // together.
        int isVisible = isBannerAdsEnabledForMinigames() ? View.VISIBLE : View.GONE;

        findViewById(R.id.adsBannerViewFragment).setVisibility(isVisible);
        mBinding.bannerBG.setVisibility(isVisible);
    }

    /**
     * Sets a fixed line count; callers use one line for names, counts and turn text, and two for
     * the skip label.
     */
    private void setupTextView(KATextView textView, int maxLineCount) {
        textView.setLines(maxLineCount);
        //if we dont have this, text view might not auto resize to fit the container
        textView.setAsAutoResizingTextViewNoLimit();
    }

    /**
     * Builds the static parts of the screen before layout. setupHandPoints sees zero view widths
     * here and is run again by the layout listener. In a tutorial, the first step's text shows at
     * once.
     */
    private void setupUI() {
        setupTextView(mBinding.playerPetName, 1);
        setupTextView(mBinding.pet1NameText, 1);
        setupTextView(mBinding.pet2NameText, 1);
        setupTextView(mBinding.pet3NameText, 1);

        setupTextView(mBinding.pet1CardCountText, 1);
        setupTextView(mBinding.pet2CardCountText, 1);
        setupTextView(mBinding.pet3CardCountText, 1);

        setupTextView(mBinding.skipButtonText, 2);
        setupTextView(mBinding.playerTurnText, 1);
        setupTextView(mBinding.opponentsTurnText, 1);

        setupBackground();
        setupCardContainers();
        setupPlayerNames();
        setupHandPoints();
        setupPetIcons();
        // Reset the number of cards
        resetPlayerCardCounts();

        if (mTutorialEnabled) {
            setTutorialPetImage();
            showTutorialIndex(mCurrentTutorialIndex);
        }
    }

    private void setupBackground() {
        mBinding.wildPawGameBackground.setImageResource(ResourceIDHelper.getDrawableResID(mBackgroundName));
    }

    private void setupPetIcons() {
        setupPetIconForHumanPlayer(false);
        setupPetIconForPlayer(1);
        setupPetIconForPlayer(2);
        setupPetIconForPlayer(3);
    }

    /**
     * The human icon switches to the thinking avatar on the human's turn; see updateActivePlayer.
     */
    private void setupPetIconForHumanPlayer(boolean isThinking) {
        getPetIconViewForPlayer(0).setImageResource(getPlayerPetHeadAsset(getPlayerPetName(0), isThinking));
    }

    private void setupPetIconForPlayer(int playerIndex) {
        String playerPetName = getPlayerPetName(playerIndex);
        ImageView petIcon = getPetIconViewForPlayer(playerIndex);
        ImageView bettafishImage = getBettafishIconViewForPlayer(playerIndex);

        int iconAsset = getHeadAsset(playerPetName);

        // A bettafish opponent uses its own dedicated view, so the regular icon is hidden instead
        // of getting a head asset.
        if (playerPetName.equalsIgnoreCase("bettafish")) {
            bettafishImage.setVisibility(View.VISIBLE);
            petIcon.setVisibility(View.GONE);
        } else {
            petIcon.setImageResource(iconAsset);
            petIcon.setVisibility(View.VISIBLE);
            bettafishImage.setVisibility(View.GONE);
        }
    }

    private void setupPlayerNames() {
        mBinding.playerPetName.setText(mWildPawGameManager.getPlayerNameAt(0));
        mBinding.pet1NameText.setText(mWildPawGameManager.getPlayerNameAt(1));
        mBinding.pet2NameText.setText(mWildPawGameManager.getPlayerNameAt(2));
        mBinding.pet3NameText.setText(mWildPawGameManager.getPlayerNameAt(3));
    }

    /**
     * Builds the avatar drawable name from the prefix and the pet id, adds the thinking suffix
     * when asked, then looks the drawable up by name.
     */
    private int getPlayerPetHeadAsset(String petID, boolean withThinking) {
        String assetId = AVATAR_IMAGE_PREFIX + petID;
        if (withThinking) {
            assetId += AVATAR_IMAGE_THINKING_SUFFIX;
        }
        return ResourceIDHelper.getDrawableResID(assetId);
    }

    private int getHeadAsset(String petID) {
        return ResourceIDHelper.getDrawableResID(WILDPAW_OPPONENT_PREFIX + petID);
    }

    public final void hideTutorial() {
        mBinding.playerPetIcon.setVisibility(View.VISIBLE);
        mBinding.tutorialLayout.setVisibility(View.GONE);
    }

    private void setTutorialPetImage() {
        String playerPetName = getPlayerPetName(0);
        int tutorialPetImageId = getTutorialAsset(playerPetName);
        mBinding.tutorialPetImage.setImageResource(tutorialPetImageId);
    }

    private int getTutorialAsset(String petID) {
        return ResourceIDHelper.getDrawableResID(TUTORIAL_IMAGE_PREFIX + petID);
    }

    /**
     * The step's text resource is named by appending the step number to the prefix. A non-positive
     * id means there is no text for that step, so the tutorial box is hidden and the human pet
     * icon comes back.
     */
    private void showTutorialIndex(int tutorialIndex) {
        int tutorialResourceID = ResourceIDHelper.getStringResID(TUTORIAL_TEXT_PREFIX + tutorialIndex);
        if (tutorialResourceID > 0) {
            mBinding.playerPetIcon.setVisibility(View.GONE);
            mBinding.tutorialLayout.setVisibility(View.VISIBLE);
            mBinding.tutorialTextView.setText(tutorialResourceID);
        } else {
            mBinding.playerPetIcon.setVisibility(View.VISIBLE);
            mBinding.tutorialLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to a fixed pet id when there is no manager or no player at that index, so icon
     * and tutorial lookups always get a name.
     */
    private String getPlayerPetName(int playerIndex) {
        if (mWildPawGameManager == null) {
            return "labrador";
        }
        if (mWildPawGameManager.getPlayerAt(playerIndex) == null) {
            return "labrador";
        }
        return mWildPawGameManager.getPlayerAt(playerIndex).getPlayerPetID();
    }

    /**
     * Index 0 and any unknown index map to the human icon.
     */
    private ImageView getPetIconViewForPlayer(int playerIndex) {
        switch (playerIndex) {
            case 1:
                return mBinding.pet1ImageView;
            case 2:
                return mBinding.pet2ImageView;
            case 3:
                return mBinding.pet3ImageView;
            case 0:
            default:
                return mBinding.playerPetIcon;
        }
    }

    /**
     * Only indices 1 to 3 have bettafish views; any other index returns the human icon.
     */
    private ImageView getBettafishIconViewForPlayer(int playerIndex) {
        switch (playerIndex) {
            case 1:
                return mBinding.pet1BettafishView;
            case 2:
                return mBinding.pet2BettafishView;
            case 3:
                return mBinding.pet3BettafishView;
            case 0:
            default:
                return mBinding.playerPetIcon;
        }
    }

    /**
     * Index 3 and any other index, including 0, fall through to the third opponent's count text.
     */
    private KATextView getCardTextViewForPlayer(int playerIndex) {
        switch (playerIndex) {
            case 1:
                return mBinding.pet1CardCountText;
            case 2:
                return mBinding.pet2CardCountText;
            default:
                return mBinding.pet3CardCountText;
        }
    }

    /**
     * Reads absolute positions and the template card size. It must run after layout, because
     * before that every view reports zero size.
     */
    private void setupGameUI() {
        mDeckCenterPoint = ViewPropertyHelper.viewAbsoluteCenterPoint(mBinding.deckPosition);
        mDiscardCenterPoint = ViewPropertyHelper.viewAbsoluteCenterPoint(mBinding.discardPosition);
        mCardWidth = mBinding.testCard.getWidth();
        mCardHeight = mBinding.testCard.getHeight();
    }

    /**
     * Recomputes one point per card in the human hand. Every point uses the guideline top as y,
     * and x starts at the left edge that centers the fan, then steps by the card offset. Example:
     * a container 1000 wide, a card 300 wide and five cards give an offset of 99, a left edge of
     * 152, and x values 152, 251, 350, 449 and 548.
     */
    public final void setupHandPoints() {
        int handSize = mWildPawGameManager.getPlayerHandSizeAt(0);
        int cardOffset = calculatedCardOffset(mBinding.testCard.getWidth(), handSize);
        int leftmostPoint = computeLeftmostPoint(handSize, mBinding.handCardContainer.getWidth(), cardOffset);
        int cardYPoint = (int) mBinding.handCardGuidelineTop.getY();
        mHandPositions = new Point[handSize];
        for (int i = 0; i < mHandPositions.length; i++) {
            Point cardPosition = new Point(leftmostPoint, cardYPoint);
            mHandPositions[i] = cardPosition;
            leftmostPoint += cardOffset;
        }
    }

    /**
     * The step between cards as a share of card width: 0.33 up to five cards, 0.22 from eleven
     * cards, and a linear drop of 0.022 per card in between. Example: seven cards at width 300
     * give 0.33 - 2 × 0.022 = 0.286, which truncates to 85 pixels.
     */
    private int calculatedCardOffset(int cardWidth, int handSize) {
        float offsetRatio = 0.33f;

        if (handSize > 5) {
            if (handSize >= 11) {
                offsetRatio = 0.22f;
            } else {
                float ratioDifference = 0.33f - 0.22f;
                int numOfChanges = 5; // 6, 7, 8, 9, 10
                int numCardsAbove5 = handSize - 5; // 1, 2, 3, 4, or 5
                offsetRatio -= numCardsAbove5 * (ratioDifference / numOfChanges);
            }
        }

        return (int) (cardWidth * offsetRatio);
    }

    /**
     * The fan spans one full card plus (handSize - 1) offsets, and half of that span is taken off
     * the container center. It uses mCardWidth, so setupGameUI must have run for the result to be
     * centered.
     */
    private int computeLeftmostPoint(int handSize, int containerWidth, int cardOffset) {
        int totalWidth = mCardWidth - cardOffset + (handSize * cardOffset);
        int horizontalOffset = totalWidth / 2;
        return (containerWidth / 2) - horizontalOffset;
    }

    /**
     * Walks the manager's per-card validity list and styles the view at the same index, so
     * mCardViews must hold at least as many views as the hand has cards. With canPlay false, every
     * card is dimmed and made unclickable; with canPlay true, valid cards are brightened and
     * raised.
     */
    public final void updatePlayableCards(boolean canPlay) {
        final ArrayList<Boolean> validCardIndices = mWildPawGameManager.getValidCardIndicesForPlayer(0);
        for (int i = 0; i < validCardIndices.size(); i++) {
            ImageView currentCard = mCardViews.get(i);
            if (!canPlay) {
                setCardViewPlayability(currentCard, false);
            } else {
                setCardViewPlayability(currentCard, validCardIndices.get(i));
                raiseCardViewsIfPlayable(i, currentCard, validCardIndices.get(i));
            }
        }
    }

    /**
     * The deck view hides once the deck is empty. The discard view uses INVISIBLE rather than
     * GONE, so it keeps its size and place, which the flip animation reads.
     */
    public final void updateCardDeck() {
        mBinding.deckPosition.setVisibility(mWildPawGameManager.getCardDeck().getSize() > 0 ? View.VISIBLE : View.GONE);
        if (mWildPawGameManager.getDiscardPile().peekTopCard() != null) {
            mBinding.discardPosition.setVisibility(View.VISIBLE);
            int cardResourceID = WildpawCardAssetHelper.getCardResourceID(mWildPawGameManager.getDiscardPile().peekTopCard());
            mBinding.discardPosition.setImageResource(cardResourceID);
        } else {
            mBinding.discardPosition.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On the human's turn this shows the own-turn text and the thinking avatar; otherwise it fills
     * the opponent's name into the turn string and shows the plain avatar.
     */
    public final void updateActivePlayer() {
        int currentTurnIndex = mWildPawGameManager.getCurrentTurnIndex();
        if (mWildPawGameManager.isCurrentPlayerHuman()) {
            mBinding.playerTurnText.setText(R.string.yourTurnText);
            mBinding.playerTurnText.setVisibility(View.VISIBLE);
            mBinding.opponentsTurnText.setVisibility(View.GONE);

            setupPetIconForHumanPlayer(true);
        } else {
            String opponentsTurnString = StringResourceHelper.getString(R.string.opponentsTurnText);
            String formattedString;
            // If the string's format specifiers do not fit, String.format throws, and the plain %s
            // placeholder is then replaced by hand.
            try {
                formattedString = String.format(opponentsTurnString, mWildPawGameManager.getPlayerNameAt(currentTurnIndex));
            } catch (Exception e) {
                formattedString = opponentsTurnString.replace("%s", mWildPawGameManager.getPlayerNameAt(currentTurnIndex));
            }
            mBinding.opponentsTurnText.setText(formattedString);

            mBinding.opponentsTurnText.setVisibility(View.VISIBLE);
            mBinding.playerTurnText.setVisibility(View.GONE);

            setupPetIconForHumanPlayer(false);
        }
    }

    /**
     * An unplayable card gets the dark filter and stops taking taps; a playable one loses the
     * filter and takes taps again.
     */
    private void setCardViewPlayability(ImageView currentCard, boolean isPlayable) {
        if (!isPlayable) {
            currentCard.setColorFilter(ResourceIDHelper.getColorFromID(R.color.dark_filter_color));
            currentCard.setClickable(false);
        } else {
            currentCard.setColorFilter(null);
            currentCard.setClickable(true);
        }
    }

    /**
     * Animates translationY to the hand guideline's y minus 50. When the move ends or is
     * cancelled, it adds the card's glow only if it is still the human's turn, so no glow appears
     * if the turn passed during the slide.
     */
    private void raiseCardViewsIfPlayable(int index, ImageView currentCard, boolean isPlayable) {
        if (!isPlayable) {
            return;
        }
        float cardVerticalPosition = mBinding.handCardGuidelineTop.getY() - ADJUST_CARD_Y_VALUE;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(currentCard, "translationY", cardVerticalPosition);
        objectAnimator.setDuration(ADJUST_DURATION);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                if (mWildPawGameManager != null && mWildPawGameManager.isCurrentPlayerHuman()) {
                    showCardGlowViews(index, currentCard);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (mWildPawGameManager != null && mWildPawGameManager.isCurrentPlayerHuman()) {
                    showCardGlowViews(index, currentCard);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * Reads the opponent's hand size from the manager and redraws the count. An empty hand hides
     * the hand image, and this method never shows it again.
     */
    private void updatePlayerCardCountForIndex(int indexOfPlayerToUpdate) {
        int newCardCount = mWildPawGameManager.getPlayerHandSizeAt(indexOfPlayerToUpdate);
        PlayerCardContainer playerCardContainer = mContainers.get(indexOfPlayerToUpdate - 1);
        playerCardContainer.setCardCount(newCardCount);
        if (newCardCount <= 0) {
            playerCardContainer.cardImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows zero for all three opponents; setCardCount draws zero with the one-card layout.
     */
    private void resetPlayerCardCounts() {
        for (int i = 0; i < 3; i++) {
            mContainers.get(i).setCardCount(0);
        }
    }

    /**
     * Cancels and ends any old set, so its listeners run before a new, empty set takes its place
     * in mAnimator.
     */
    private void setupAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator.end();
            mAnimator = null;
        }

        mAnimator = new AnimatorSet();
    }

    /**
     * Moves every hand view to its current slot in parallel and rebinds each view's click listener
     * to its new index, so after a card leaves, the view at index i still plays card i. When the
     * counts differ, only as many views as there are slots are moved.
     */
    private void animateHandAdjustment() {
        ArrayList<Animator> animatorList = new ArrayList<>();
        int handCardCount = Math.min(mCardViews.size(), mHandPositions.length);
        for (int index = 0; index < handCardCount; index++) {
            final View currentCardView = mCardViews.get(index);
            currentCardView.setOnClickListener(getViewOnClickListener(index));
            Animator animatorForView = ViewAnimationHelper.getAnimatorForViewGoingToPoint(currentCardView, mHandPositions[index], ADJUST_DURATION, new ViewBringToFrontListener(currentCardView), 0f);
            animatorList.add(animatorForView);
        }

        mAnimator = new AnimatorSet();
        mAnimator.playTogether(animatorList);
        mAnimator.start();
    }

    /**
     * Builds the opening deal as one sequence: for each card number from 1 to the manager's hand
     * size, one flight to each opponent, then one card to the human. A hand size of 7 gives 14
     * steps and 28 flights. When the sequence ends or is cancelled, the tutorial dialog takes taps
     * again and the hand draw is set up.
     */
    private void setupAICardDrawAnimation() {
        AnimatorSet setAnimationTogether = new AnimatorSet();
        ArrayList<Animator> playSequentially = new ArrayList<>();

        int cardNumber = 0;
        while (cardNumber < mWildPawGameManager.getHandSize()) {
            cardNumber++;

            Animator aiAnimation = getCardDrawAnimatorSetForAIPlayer(cardNumber);
            Animator humanAnimation = getCardDrawAnimatorSetForHumanPlayer(cardNumber);

            playSequentially.add(aiAnimation);
            playSequentially.add(humanAnimation);
        }

        setAnimationTogether.playSequentially(playSequentially);
        setAnimationTogether.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (isFinishing()) {
                    return;
                }
                if (mTutorialEnabled) {
                    mBinding.tutorialDialogBox.setClickable(true);
                }
                animateDrawCardsForHumanPlayer();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isFinishing()) {
                    return;
                }
                if (mTutorialEnabled) {
                    mBinding.tutorialDialogBox.setClickable(true);
                }
                animateDrawCardsForHumanPlayer();
            }
        });
        setAnimationTogether.start();
    }

    /**
     * Three flights in turn, one per opponent, all reusing the single action card view. At each
     * landing, that opponent's count becomes handIndex, the number of cards dealt so far, which
     * also picks the hand image.
     */
    private Animator getCardDrawAnimatorSetForAIPlayer(final int handIndex) {
        final int playersCardCount = handIndex;
        AnimatorSet cardAnimation = new AnimatorSet();
        ArrayList<Animator> cardAnimationSequence = new ArrayList<>();

        for (int playerIndex = 1; playerIndex <= 3; playerIndex++) {
            final PlayerCardContainer playerCardContainer = mContainers.get(playerIndex - 1);

            // The target uses the window center of the count text, while the single draw and
            // discard animators use its absolute center.
            Point cardCountPosition = ViewPropertyHelper.viewCenterPointInWindow(getCardTextViewForPlayer(playerIndex));
            // Get the cards to the deck location
            ViewPropertyHelper.setViewCenterPoint(getAIActionCardView(), mDeckCenterPoint);

            Animator animatorTowardPlayer = ViewAnimationHelper.getAnimatorForViewGoingToPoint(getAIActionCardView(), cardCountPosition, SETUP_DRAW_DURATION, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    getAIActionCardView().setVisibility(View.INVISIBLE);
                    playerCardContainer.setCardCount(playersCardCount);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    getAIActionCardView().setVisibility(View.INVISIBLE);
                    playerCardContainer.setCardCount(playersCardCount);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mAIActionCardView.setVisibility(View.VISIBLE);
                }
            }, true, CARD_ROTATION_ANGLE);
            cardAnimationSequence.add(animatorTowardPlayer);
        }
        cardAnimation.playSequentially(cardAnimationSequence);
        return cardAnimation;
    }

    /**
     * Builds one flight from the deck to hand slot handIndex - 1 for the card at that hand index.
     * The view is appended to mCardViews only when that index is new, and the hand is re-laid
     * after landing. If the hand has no card at that index, the set has no flight.
     */
    private Animator getCardDrawAnimatorSetForHumanPlayer(final int handIndex) {
        AnimatorSet cardAnimations = new AnimatorSet();
        ArrayList<Animator> cardAnimationSequence = new ArrayList<>();

        Hand playerHand = mWildPawGameManager.getPlayerAt(0).getPlayerHand();

        // The view stays invisible until the flight starts; ShowImageOnStartListener then makes it
        // visible with the card back and swaps in the face on landing.
        final ImageView currentCardView = getFreeView(View.INVISIBLE);
        currentCardView.setClickable(false);
        setCardViewPlayability(currentCardView, false);
        currentCardView.setOnClickListener(getViewOnClickListener(handIndex - 1));

        Card drawnCard = playerHand.peekCard(handIndex - 1);
        if (drawnCard != null) {
            Point targetPosition = mHandPositions[handIndex - 1];
            int resourceId = R.drawable.card_back;
            currentCardView.setImageResource(resourceId);
            // get the cards set to the deck position
            ViewPropertyHelper.setViewCenterPoint(currentCardView, mDeckCenterPoint);

            Animator toPlayerAnimation = ViewAnimationHelper.getAnimatorForViewGoingToPoint(currentCardView, targetPosition, SETUP_DRAW_DURATION, getShowViewOnStartListener(currentCardView, WildpawCardAssetHelper.getCardResourceID(drawnCard)), CARD_ROTATION_ANGLE);
            cardAnimationSequence.add(toPlayerAnimation);
            if (handIndex - 1 >= mCardViews.size()) {
                mCardViews.add(currentCardView);
            }
        }

        cardAnimations.playSequentially(cardAnimationSequence);
        cardAnimations.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                animateHandAdjustment();
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animateHandAdjustment();
            }
        });
        return cardAnimations;
    }

    /**
     * Animates only slots that have no view yet, because indices below mCardViews.size() are
     * skipped. Example: five views and six slots after a draw give one flight, for index 5. When
     * done, the hand is re-laid, cards are dimmed outside the tutorial, and the turn and skip
     * views refresh.
     */
    public final Animator getCardDrawAnimatorForHumanPlayer() {
        AnimatorSet cardAnimations = new AnimatorSet();
        ArrayList<Animator> cardAnimationSequence = new ArrayList<>();

        Hand playerHand = mWildPawGameManager.getPlayerAt(0).getPlayerHand();

        for (int i = 0; i < mHandPositions.length; i++) {
            final int currentCardIndex = i;
            if (mCardViews.size() <= currentCardIndex) {
                Point targetPosition = mHandPositions[currentCardIndex];
                final ImageView currentCardView = getFreeView(View.INVISIBLE);
                currentCardView.setClickable(false);
                currentCardView.setOnClickListener(getViewOnClickListener(currentCardIndex));

                Card drawnCard = playerHand.peekCard(currentCardIndex);
                if (drawnCard != null) {
                    int resourceId = R.drawable.card_back;
                    currentCardView.setImageResource(resourceId);
                    // get the cards set to the deck position
                    ViewPropertyHelper.setViewCenterPoint(currentCardView, mDeckCenterPoint);

                    Animator toPlayerAnimation = ViewAnimationHelper.getAnimatorForViewGoingToPoint(currentCardView, targetPosition, DRAW_DURATION, getShowViewOnStartListener(currentCardView, WildpawCardAssetHelper.getCardResourceID(drawnCard)), CARD_ROTATION_ANGLE);
                    cardAnimationSequence.add(toPlayerAnimation);
                    if (currentCardIndex >= mCardViews.size()) {
                        mCardViews.add(currentCardView);
                    }
                }
            }
        }
        cardAnimations.playSequentially(cardAnimationSequence);
        cardAnimations.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                animateHandAdjustment();
                if (!mTutorialEnabled) {
                    updatePlayableCards(false);
                }
                updateActivePlayer();
                updateSkipButton();
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animateHandAdjustment();
                if (!mTutorialEnabled) {
                    updatePlayableCards(false);
                }
                updateActivePlayer();
                updateSkipButton();
            }
        });

        return cardAnimations;
    }

    private AnimatorListenerAdapter getShowViewOnStartListener(final ImageView imageView, @DrawableRes int resourceAtEnd) {
        return new ShowImageOnStartListener(resourceAtEnd, imageView);
    }

    /**
     * Returns the listener cached at this position, or creates one that plays the card at index
     * and caches it at the end of the list.
     */
    private View.OnClickListener getViewOnClickListener(final int index) {
        if (index < mCardOnClickListeners.size()) {
            return mCardOnClickListeners.get(index);
        } else {
            View.OnClickListener toAdd = view -> {
                // Taps are ignored unless it is the human's turn and the manager reports that
                // setup is finished.
                if (!(mWildPawGameManager.isCurrentPlayerHuman() && mWildPawGameManager.isGameSetupFinished())) {
                    return;
                }
                // In the tutorial, a tap at step 4 hides the dialog and plays, and a tap at step 8
                // finishes the tutorial and plays. A tap at steps 1 to 3 plays nothing; steps 5 to
                // 7 play normally.
                if (mTutorialEnabled) {
                    if (mCurrentTutorialIndex == 4) {
                        hideTutorial();
                    } else if (mCurrentTutorialIndex == 8) {
                        didProgressTutorial();
                    }
                    if (mCurrentTutorialIndex <= 3) {
                        return;
                    }
                }
                mWildPawGameManager.playHumanCard(index);
            };
            mCardOnClickListeners.add(toAdd);
            return toAdd;
        }
    }

    /**
     * Flies the hand view at index to the discard pile. On landing it hides the view, moves it
     * from mCardViews to the free pool, closes the gap with animateHandAdjustment, and refreshes
     * the turn, the cards and the pile. index must be valid in mCardViews when this is called.
     */
    final Animator getSingleCardDiscardAnimatorForHumanPlayer(final int index) {
        final ImageView cardView = mCardViews.get(index);

        AnimatorSet cardAnimationSequence = new AnimatorSet();

        Animator cardAnimation = ViewAnimationHelper.getAnimatorForViewGoingToPoint(cardView, mDiscardCenterPoint, DRAW_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cardView.setVisibility(View.GONE);
                mCardViews.remove(cardView);
                mUnusedCardViews.add(cardView);
                animateHandAdjustment();
                updateActivePlayer();
                updatePlayableCards(false);
                updateCardDeck();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardView.setVisibility(View.GONE);
                mCardViews.remove(cardView);
                mUnusedCardViews.add(cardView);
                animateHandAdjustment();
                updateActivePlayer();
                updatePlayableCards(false);
                updateCardDeck();
            }
        }, true, CARD_ROTATION_ANGLE);
        cardAnimationSequence.play(cardAnimation);
        return cardAnimationSequence;
    }

    /**
     * Shows an opponent's played card: the action view starts on the opponent's count text, takes
     * the card face when the flight starts, and flies to the discard pile. Afterwards the count
     * and the pile update.
     */
    final Animator getSingleCardDiscardAnimatorForAIPlayer(final int playerIndex, @DrawableRes final int cardToShow) {
        final ImageView cardView = getAIActionCardView();

        Point cardCountPosition = ViewPropertyHelper.viewAbsoluteCenterPoint(getCardTextViewForPlayer(playerIndex));
        ViewPropertyHelper.setViewCenterPoint(getAIActionCardView(), cardCountPosition);

        AnimatorSet cardAnimationSequence = new AnimatorSet();

        Animator cardAnimation = ViewAnimationHelper.getAnimatorForViewGoingToPoint(cardView, mDiscardCenterPoint, DRAW_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cardView.setVisibility(View.GONE);
                updatePlayerCardCountForIndex(playerIndex);
                updateCardDeck();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardView.setVisibility(View.GONE);
                updatePlayerCardCountForIndex(playerIndex);
                updateCardDeck();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cardView.setImageResource(cardToShow);
                cardView.setVisibility(View.VISIBLE);
            }
        }, true, CARD_ROTATION_ANGLE);
        cardAnimationSequence.play(cardAnimation);
        return cardAnimationSequence;
    }

    /**
     * Flies the action view from the deck to the opponent's count text, showing the card back set
     * by getAIActionCardView, then updates that count.
     */
    final Animator getSingleCardDrawAnimatorForAIPlayer(final int playerIndex) {
        final ImageView cardView = getAIActionCardView();

        Point cardCountPosition = ViewPropertyHelper.viewAbsoluteCenterPoint(getCardTextViewForPlayer(playerIndex));
        ViewPropertyHelper.setViewCenterPoint(getAIActionCardView(), mDeckCenterPoint);
        AnimatorSet cardAnimationSequence = new AnimatorSet();
        Animator cardAnimation = ViewAnimationHelper.getAnimatorForViewGoingToPoint(cardView, cardCountPosition, DRAW_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cardView.setVisibility(View.GONE);
                updatePlayerCardCountForIndex(playerIndex);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardView.setVisibility(View.GONE);
                updatePlayerCardCountForIndex(playerIndex);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cardView.setVisibility(View.VISIBLE);
            }
        }, true, CARD_ROTATION_ANGLE);
        cardAnimationSequence.play(cardAnimation);
        return cardAnimationSequence;
    }

    /**
     * Creates the shared opponent card view once, at half the hand card size, and resets its image
     * to the card back on every call, so callers that need a face must set it later.
     */
    private ImageView getAIActionCardView() {
        if (mAIActionCardView == null) {
            mAIActionCardView = getFreeView();
            mAIActionCardView.setVisibility(View.INVISIBLE);
            mAIActionCardView.getLayoutParams().width = mCardWidth / 2;
            mAIActionCardView.getLayoutParams().height = mCardHeight / 2;
        }
        mAIActionCardView.setImageResource(R.drawable.card_back);
        return mAIActionCardView;
    }

    private ImageView getFreeView() {
        return getFreeView(View.VISIBLE);
    }

    /**
     * Hands out a card view: it pops one from the recycle stack, or, when the stack is empty,
     * builds a new one sized like a hand card inside the hand container. Either way the view comes
     * out on top, unclickable and with the requested visibility; a recycled view also loses its
     * dark filter.
     */
    private ImageView getFreeView(int defaultVisibility) {
        // have new card views that we need to add
        if (mUnusedCardViews.isEmpty()) {
            ImageView newCardView = new ImageView(WildpawGameActivity.this);
            newCardView.setLayoutParams(new ConstraintLayout.LayoutParams(mCardWidth, mCardHeight));
            newCardView.setImageResource(R.drawable.card_back);
            // add it
            mBinding.handCardContainer.addView(newCardView);
            newCardView.bringToFront();
            newCardView.setVisibility(defaultVisibility);
            newCardView.setClickable(false);
            return newCardView;
        } else {
            ImageView freeCard = mUnusedCardViews.pop();
            freeCard.setVisibility(defaultVisibility);
            freeCard.setColorFilter(null);
            freeCard.bringToFront();
            freeCard.setClickable(false);
            return freeCard;
        }
    }

    /**
     * Advances one tutorial step. Steps 1, 2, 3 and 8 run their action, then move on and show the
     * next text. Step 5 hides the dialog, dims the cards and moves on without showing text. Any
     * other step only moves on. Example: at step 3 the cards become playable, the dialog stops
     * taking taps, and step 4's text shows.
     */
    public void didProgressTutorial() {
        switch (mCurrentTutorialIndex) {
            case 1:
                setupAICardDrawAnimation();
                mBinding.tutorialDialogBox.setClickable(false);
                break;
            case 2:
                animateFlipForFirstCardDraw();
                break;
            case 3:
                updatePlayableCards(true);
                mBinding.tutorialDialogBox.setClickable(false);
                break;
            case 5:
                hideTutorial();
                updatePlayableCards(false);
                mCurrentTutorialIndex++;
                return;
            case 8:
                completeTutorial();
                break;
        }
        showTutorialIndex(++mCurrentTutorialIndex);
    }

    /**
     * Leaves the game: cancels the first-card flip, calls clearThreads on the manager, unloads
     * sounds, opens the results screen with zero coin, experience and heart rewards, and finishes
     * this activity.
     */
    private void quitMinigame() {
        if (flipDrawAnimatorSet != null) {
            flipDrawAnimatorSet.cancel();
        }
        if (mWildPawGameManager != null) {
            mWildPawGameManager.clearThreads();
        }
        WatchPetSoundManager.getInstance().unLoadMinigameSound(minigameType());
        Intent loseIntent = new Intent(getApplicationContext(), MinigameLoseActivity.class);
        loseIntent.putExtra("LOSE_COIN_REWARD", 0);
        loseIntent.putExtra("LOSE_EXP_REWARD", 0);
        loseIntent.putExtra("LOSE_HEART_REWARD", 0);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, loseIntent);
        AccessoryPopupManager.getInstance().onMinigameFinish();
        finish();
    }

    /**
     * Picks one of five backgrounds, numbered 1 to 5, with a generator seeded from the clock.
     */
    private String getRandomBackground() {
        int i = new Random(System.currentTimeMillis()).nextInt(5) + 1;
        return "wildpaw_bg_" + i;
    }

    /**
     * Reveals the first discard card: a view sized like the discard pile starts on the deck and
     * flips over as it moves to the discard pile's absolute point. A flip already running is
     * cancelled first. When the new flip finishes or is cancelled, the view hides, the board and
     * turn views refresh, cards become playable outside the tutorial, and the manager's startGame
     * runs.
     */
    private void animateFlipForFirstCardDraw() {
        final ImageView flipCardView = getFreeView();
        flipCardView.setLayoutParams(new ConstraintLayout.LayoutParams(mBinding.discardPosition.getWidth(), mBinding.discardPosition.getHeight()));
        ViewPropertyHelper.setViewCenterPoint(flipCardView, mDeckCenterPoint);
        Point startPoint = ViewPropertyHelper.viewAbsolutePoint(mBinding.discardPosition);
        if (flipDrawAnimatorSet != null) {
            flipDrawAnimatorSet.cancel();
        }
        flipDrawAnimatorSet = new AnimatorSet();
        Animator toReturn = ViewAnimationHelper.getAnimatorForViewGoingToPointWithFlip(flipCardView, startPoint, SETUP_FLIP_DURATION, 180, 180, new ValueAnimator.AnimatorUpdateListener() {
            // Swaps the image once, on the first update whose animated value reaches 90, from the
            // card back to the discard pile's top card.
            boolean cardSwapped = false;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                if (!cardSwapped && animatedValue >= 90) {
                    int drawableResID = WildpawCardAssetHelper.getCardResourceID(mWildPawGameManager.getDiscardPile().peekTopCard());
                    flipCardView.setImageResource(drawableResID);
                    cardSwapped = true;
                }
            }
        }, new AnimatorListenerAdapter() {
            // cancel reports onAnimationCancel and then onAnimationEnd, so this flag keeps the
            // teardown and startGame from running twice.
            boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
                flipCardView.setVisibility(View.GONE);
                updateCardDeck();
                updateActivePlayer();
                updateSkipButton();
                if (!mTutorialEnabled) {
                    updatePlayableCards(true);
                }
                mWildPawGameManager.startGame();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) {
                    return;
                }
                flipCardView.setVisibility(View.GONE);
                updateCardDeck();
                updateActivePlayer();
                updateSkipButton();
                if (!mTutorialEnabled) {
                    updatePlayableCards(true);
                }
                mWildPawGameManager.startGame();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flipCardView.setScaleX(-1);
                flipCardView.setScaleY(-1);
                flipCardView.setVisibility(View.VISIBLE);
                int resourceId = R.drawable.card_back;
                flipCardView.setImageResource(resourceId);
            }
        });
        flipDrawAnimatorSet.play(toReturn);
        flipDrawAnimatorSet.start();
    }

    /**
     * Hides the glow for a hand index and detaches it from its parent. The map entry stays until
     * the next showCardGlowViews for that index replaces it. A missing glow or one with no parent
     * is skipped.
     */
    final void removeCardGlowViews(int indexOfCard) {
        ImageView glowView = mGlowViews.get(indexOfCard);
        if (glowView == null) {
            return;
        }
        glowView.setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) glowView.getParent();
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeView(glowView);
    }

    /**
     * Replaces the glow for this index with a new view, sized from the glow template and centered
     * on the card.
     */
    private void showCardGlowViews(final int indexOfCard, final ImageView card) {
        removeCardGlowViews(indexOfCard);

        //add glow at mGlowViews[indexOfCard]
        ImageView view = new ImageView(WildpawGameActivity.this);
        view.setLayoutParams(new ConstraintLayout.LayoutParams(mBinding.glowViewTestCard.getWidth(), mBinding.glowViewTestCard.getHeight()));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewPropertyHelper.setViewCenterPoint(view, ViewPropertyHelper.viewAbsoluteCenterPoint(card));
        view.setImageResource(R.drawable.glow_valid);
        // Inserting at the card's child index puts the glow before the card in drawing order, so
        // it is drawn behind the card.
        ViewGroup parentViewGroup = (ViewGroup) card.getParent();
        // Add the view at index of existing image view of card.
        parentViewGroup.addView(view, parentViewGroup.indexOfChild(card));
        view.setVisibility(View.VISIBLE);
        mGlowViews.put(indexOfCard, view);
    }

    /**
     * Left empty; the tutorial on this screen advances through didProgressTutorial.
     */
    @Override
    public void startGameAfterTutorial() {
    }

    @Override
    public int getMusicId() {
        return R.raw.bgm_treatcatcher;
    }

    /**
     * Widgets for one opponent's card count: the count text, the hand image and the four
     * guidelines that setCardCount positions.
     */
    public final class PlayerCardContainer {
        public final KATextView cardCountText;
        public final ImageView cardImage;
        public final Guideline guidelineTop;
        public final Guideline guidelineBottom;
        public final Guideline guidelineLeft;
        public final Guideline guidelineRight;

        public PlayerCardContainer(KATextView cardCountText, ImageView cardImage, Guideline guidelineTop,
                                   Guideline guidelineBottom, Guideline guidelineLeft,
                                   Guideline guidelineRight) {
            this.cardCountText = cardCountText;
            this.cardImage = cardImage;
            this.guidelineTop = guidelineTop;
            this.guidelineBottom = guidelineBottom;
            this.guidelineLeft = guidelineLeft;
            this.guidelineRight = guidelineRight;
        }

        /**
         * Writes the count with US digits and picks a hand image, an aspect ratio and a guideline
         * set by count. 0 and 1 share the one-card layout, 2 to 4 each have their own, and 5 or
         * more, or any negative value, use the max layout. Example: 3 sets the top guideline to
         * 0.3 and the left one to 0.471.
         */
        public final void setCardCount(int cardCount) {
            String formattedCount = String.format(Locale.US, "%d", cardCount);
            cardCountText.setText(formattedCount);

            int guidelineHandResourceID;
            String dimensionRatio;
            float[] guidelinePositions;
            switch (cardCount) {
                case 1:
                case 0:
                    guidelinePositions = ONE_CARD_POSITIONS;
                    guidelineHandResourceID = R.drawable.player_hand_1;
                    dimensionRatio = "180:226";
                    break;
                case 2:
                    guidelinePositions = TWO_CARD_POSITIONS;
                    guidelineHandResourceID = R.drawable.player_hand_2;
                    dimensionRatio = "225:255";
                    break;
                case 3:
                    guidelinePositions = THREE_CARD_POSITIONS;
                    guidelineHandResourceID = R.drawable.player_hand_3;
                    dimensionRatio = "261:270";
                    break;
                case 4:
                    guidelinePositions = FOUR_CARD_POSITIONS;
                    guidelineHandResourceID = R.drawable.player_hand_4;
                    dimensionRatio = "297:276";
                    break;
                default:
                case 5:
                    guidelinePositions = MAX_CARD_POSITIONS;
                    guidelineHandResourceID = R.drawable.player_hand_max;
                    dimensionRatio = "324:282";
                    break;
            }

            guidelineTop.setGuidelinePercent(guidelinePositions[0]);
            guidelineBottom.setGuidelinePercent(guidelinePositions[1]);

            guidelineLeft.setGuidelinePercent(guidelinePositions[2]);
            guidelineRight.setGuidelinePercent(guidelinePositions[3]);
            int backgroundResourceID = guidelineHandResourceID;
            cardImage.setImageResource(backgroundResourceID);

            // The ratio is written into the hand image's existing layout params object.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardImage.getLayoutParams();
            layoutParams.dimensionRatio = dimensionRatio;
        }
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    /**
     * Logs a fixed debug line, then starts the activity for the intent; a null intent is skipped
     * without an error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
