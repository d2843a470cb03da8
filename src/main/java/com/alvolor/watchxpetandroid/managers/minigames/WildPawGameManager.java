/*
 * Runs a card game between one human player and three computer players. It deals hands from a deck
 * and keeps a discard pile whose top card decides which cards may be played. A shared turn index
 * advances and wraps around the player list. Callers load settings with updateWithConfig, then
 * call initializeGame, setupBoard and startGame in that order. Human moves come in through
 * playHumanCard, playHumanWildCard and drawHumanCard. Computer turns run as delayed runnables on
 * the handler thread keyed by TAG, each scheduling the next until the human is up again, and every
 * outcome reaches a weakly held listener.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.KaHandlerThreadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardSuit;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardType;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.NumberCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.WildCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Deck;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.DiscardPile;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Hand;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.ComputerPlayer;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.HumanPlayer;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.PlayerType;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONObject;

public class WildPawGameManager {

    /**
     * Events the manager reports. didHumanDrawCard and didHumanPlayCard fire for the human, while
     * didDrawCard and didPlayCard carry the index of whoever holds the turn.
     * didRequireWildCardColor halts a human wild play until playHumanWildCard is called with a
     * suit.
     */
    public interface WildPawGameManagerListener {
        public void didHumanStartTurn();
        public void didEndTurn();

        public void didHumanDrawCard(Card card);
        public void didDrawCard(int playerIndex, Card card);

        public void didHumanPlayCard(int cardIndex, Card card);
        public void didPlayCard(int playerIndex, Card card);

        public void didShuffleCardDeck();
        public void didRequireWildCardColor(int cardIndex);

        /**
         * Both end callbacks receive the player whose hand emptied, so in didLoseTheGame that is
         * the winning computer player.
         */
        public void didLoseTheGame(Player player, int coinReward, int expReward, int heartReward);
        public void didWinTheGame(Player player, int coinReward, int expReward, int heartReward);
    }

    /**
     * Created lazily by getInstance.
     */
    public static WildPawGameManager instance = null;
    public static final String TAG = "WildPawGameManager";
    public static final int WILD_CARD_COUNT = 4;

    /**
     * Number of ComputerPlayer objects built by initializePlayers, placed after the human at
     * indexes 1 to 3.
     */
    public static final int AI_PLAYER_COUNT = 3;

    /**
     * Config keys read by updateWithConfig from the wildPaw section of the config.
     */
    protected static final String WILD_PAW_MIN_AI_TURN_TIME = "wildPawMinAITurnTime";
    protected static final String WILD_PAW_MAX_AI_TURN_TIME = "wildPawMaxAITurnTime";
    /**
     * Filled by updateWithConfig from a comma-separated config string. initializePlayers picks
     * from a copy, so this list keeps every name across games.
     */
    protected ArrayList<String> mAIPlayerNames = new ArrayList<>();

    protected static final String WILD_PAW_PLAYER_HAND_SIZE = "wildPawPlayerHandSize";
    protected static final String WILD_PAW_LOSE_COIN_REWARD = "wildPawLoseCoinReward";
    protected static final String WILD_PAW_LOSE_EXP_REWARD = "wildPawLoseExpReward";
    protected static final String WILD_PAW_LOSE_HEART_REWARD = "wildPawLoseHeartReward";
    protected static final String WILD_PAW_WIN_COIN_REWARD = "wildPawWinCoinReward";
    protected static final String WILD_PAW_WIN_EXP_REWARD = "wildPawWinExpReward";
    protected static final String WILD_PAW_WIN_HEART_REWARD = "wildPawWinHeartReward";
    protected static final String WILD_PAW_AI_PLAYER_NAMES = "wildPawAIPlayerNames";
    protected static final String WILD_PAW_ENABLE_TUTORIAL = "wildPawEnableTutorial";

    /**
     * Number of non-wild cards dealt to each player; set from config, 5 by default.
     */
    protected int mPlayerHandSize;

    /**
     * Rewards sent to the listener when a computer empties its hand first. The heart amount is
     * sent only with an active subscription, otherwise 0.
     */
    protected int mLoseCoinReward;
    protected int mLoseExpReward;
    protected int mLoseHeartReward;

    /**
     * Rewards sent when the human empties their hand first, with the same subscription rule for
     * hearts.
     */
    protected int mWinCoinReward;
    protected int mWinExpReward;
    protected int mWinHeartReward;
    /**
     * Bounds for the random delay before each computer turn. The minimum alone is also the delay
     * before the human turn is announced.
     */
    protected int mMaxAITurnTime;
    protected int mMinAITurnTime;

    /**
     * Shared across startComputerTurns calls so successive delays vary.
     */
    protected Random mRandomDelay = new Random();

    /**
     * Held weakly, so the manager does not keep the listener alive and the caller must hold its
     * own reference. It starts as an empty reference, so get() returns null rather than the field
     * being null.
     */
    @NonNull
    protected WeakReference<WildPawGameManagerListener> mWildPawGameManagerListener = new WeakReference<>(null);

    /**
     * Cards are drawn from the top of mCardDeck, and the top of mDiscardPile is what every played
     * card is matched against.
     */
    protected Deck mCardDeck = new Deck();
    protected DiscardPile mDiscardPile = new DiscardPile();
    /**
     * Holding area for wild cards pulled out while dealing starting hands; returnDiscardedCards
     * moves them back into the deck.
     */
    protected DiscardPile mDiscardedCards = new DiscardPile();

    /**
     * Index into mPlayers of the player whose turn it is; after initializePlayers index 0 is the
     * human.
     */
    protected int mCurrentTurnIndex = 0;
    /**
     * Set by hasCurrentPlayerWon and cleared by initializeGame; several actions return early once
     * it is true.
     */
    protected boolean mGameOver = false;
    /**
     * Only ever set to false in this class; isGamePaused reports it.
     */
    protected boolean mIsGamePaused = false;

    /**
     * False from initializeGame until startGame runs.
     */
    protected boolean mIsGameSetupFinished = false;

    /**
     * Rebuilt by initializePlayers with the human first and the computers after, in turn order.
     */
    protected ArrayList<Player> mPlayers = new ArrayList<>();

    /**
     * Reports the start and end of each game; setupBoard checks it for null before logging the
     * start.
     */
    @NonNull
    protected PetMinigamesLoggingHelper mMiniGamesLoggingHelper;

    /**
     * Synchronized so two threads calling at once cannot both create an instance.
     */
    public static synchronized WildPawGameManager getInstance() {
        if (instance == null) {
            instance = new WildPawGameManager();
        }

        return instance;
    }

    public WildPawGameManager() {
        mMiniGamesLoggingHelper = PetMinigamesLoggingHelper.getInstance();
    }

    /**
     * The tutorial shows only when the config key holds exactly "1" and the user has not yet seen
     * it. The default passed for the key is "0", and any exception while reading config or user
     * gives false.
     */
    public static boolean isTutorialEnabled() {
        try {
            String isEnabled = JSONGetterHelper.getString(
                    GameHandler.sharedInstance().getConfig().wildPawConfig,
                    WILD_PAW_ENABLE_TUTORIAL,
                    "0");
            boolean enabled = isEnabled.equals("1");
            // Check if already seen the tutorial
            boolean seenTutorial = GameHandler.sharedInstance().getUser().isHasShownWildPawTutorial();

            return enabled && !seenTutorial;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Drawing from the deck needs one card. Falling back to the discard pile needs two, because
     * its top card must stay as the card to match while the rest are shuffled back. Example: deck
     * 0 and discard 1 gives false, deck 0 and discard 2 gives true.
     */
    public boolean canDrawCard() {
        // Draw card from deck if there's enough cards in the deck
        if (mCardDeck.getSize() >= 1) {
            return true;
        }

        // Draw the top card from the discard pile if the deck is empty.
        // If so, the discard pile needs at least 2 cards
        if (mCardDeck.getSize() <= 0 && mDiscardPile.getSize() >= 2) {
            return true;
        }

        return false;
    }

    /**
     * Drops what is queued on the TAG thread, where the pending computer and human turn runnables
     * are posted.
     */
    public void clearThreads() {
        KaHandlerThreadManager.getInstance().clearThread(WildPawGameManager.TAG);
    }

    /**
     * Each did* forwarder reads the weak listener and does nothing if none is set or it has been
     * collected. This one passes the current turn index, so it must run before
     * incrementPlayerTurnIndex.
     */
    public void didDrawCard(Card card) {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didDrawCard(this.mCurrentTurnIndex, card);
        }
    }

    public void didEndTurn() {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didEndTurn();
        }
    }

    public void didHumanDrawCard(Card card) {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didHumanDrawCard(card);
        }
    }

    public void didHumanPlayCard(int cardIndex, Card card) {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didHumanPlayCard(cardIndex, card);
        }
    }

    public void didHumanStartTurn() {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didHumanStartTurn();
        }
    }

    /**
     * The loss is logged even when no listener is set; rewards are worked out only for a present
     * listener. getScore always returns 0 here.
     */
    public void didLoseTheGame(Player player) {
        mMiniGamesLoggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.WILD_PAW,false,this.getScore(), 0);
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            // Example: with mLoseHeartReward 5, a subscriber gets 5 hearts and anyone else gets 0;
            // coins and experience are sent either way.
            int heart =0;
            if (SubscriptionManager.getInstance().hasActiveSubscription())
            {
                heart=mLoseHeartReward;
            }
            listener.didLoseTheGame(player, mLoseCoinReward, mLoseExpReward, heart);
        }
    }

    public void didPlayCard(Card card) {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didPlayCard(this.mCurrentTurnIndex, card);
        }
    }

    public void didRequireWildCardColor(int cardIndex) {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didRequireWildCardColor(cardIndex);
        }
    }

    public void didShuffleCardDeck() {
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            listener.didShuffleCardDeck();
        }
    }

    /**
     * Mirror of didLoseTheGame using the win rewards, for example 10 coins, 60 experience and 15
     * hearts with the defaults and a subscription.
     */
    public void didWinTheGame(Player player) {
        mMiniGamesLoggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.WILD_PAW,true,this.getScore(), 0);
        WildPawGameManagerListener listener = mWildPawGameManagerListener.get();
        if (listener != null) {
            int heart =0;
            if (SubscriptionManager.getInstance().hasActiveSubscription())
            {
                heart=mWinHeartReward;
            }
            listener.didWinTheGame(player, mWinCoinReward, mWinExpReward, heart);
        }
    }

    /**
     * Deals a hand of mPlayerHandSize non-wild cards to each player in list order. The wild cards
     * set aside meanwhile then go back into the deck and it is reshuffled, so wild cards can still
     * be drawn later.
     */
    public void distributeCards() {
        for (Player player: mPlayers) {
            player.setPlayerHand(this.getStartingHand());

            // Logs each dealt hand at error level under TAG.
            Log.e(WildPawGameManager.TAG, String.format("%s %s", player.getPlayerName(), player.getPlayerHand().toString()));
        }

        returnDiscardedCards();
    }

    /**
     * Draws only when the human holds no playable card; if one could be played, the call returns
     * and the human must play it. The drawn card is not played, and the turn passes to the
     * computers.
     */
    public void drawHumanCard() {
        if (!isCurrentPlayerHuman() || mGameOver) {
            return;
        }

        HumanPlayer humanPlayer = (HumanPlayer) mPlayers.get(0);

        // Do nothing if the player has cards that can be played
        if (playerHasValidCards(humanPlayer)) {
            return;
        }

        // Do nothing if neither the deck nor the discard pile have cards in it
        if (!canDrawCard()) {
            return;
        }

        // Shuffle the discard pile into the deck if the deck is empty
        if (shouldShuffleDeck()) {
            // Reached only when the deck is empty and the discard pile has at least two cards,
            // which canDrawCard has just allowed, so the draw after it has a card to take.
            onCardDeckEmpty();
        }

        // Draw a card and add it to the player's hand
        humanPlayer.drawCardFromDeck(mCardDeck);

        // Shuffle the discard pile into the deck if the deck is empty
        if (shouldShuffleDeck()) {
            // The draw may have taken the last deck card; refilling now means the next player
            // finds cards in the deck.
            onCardDeckEmpty();
        }

        // Notify interested parties that the player has drawn a card
        didHumanDrawCard(humanPlayer.peekCard(0));

        // didEndTurn is sent while the index still points at the human, then the index advances
        // and the first computer turn is scheduled.
        didEndTurn();
        incrementPlayerTurnIndex();
        startComputerTurns();
    }

    public Deck getCardDeck() {
        return mCardDeck;
    }

    /**
     * Each run plays one computer turn. The computer plays its first card that matches the discard
     * top, or otherwise draws; then the run checks for a win, advances the turn and schedules
     * either the next computer or the human turn, so the runnables chain until the human is up. A
     * run that finds a human at the current index returns without acting.
     */
    public Runnable getComputerTurnRunnable() {
            return () -> {
                int playerIndex = mCurrentTurnIndex;
                Player player = mPlayers.get(playerIndex);

                // Only computer players take their turn here
                if (!(player instanceof ComputerPlayer)) {
                    return;
                }

                ComputerPlayer computerPlayer = (ComputerPlayer) player;

                // Check if there is a card the AI can play
                ArrayList<Integer> validCardIndexes = getPlayerValidCards(computerPlayer);
                if (validCardIndexes.size() > 0) {
                    onPlayerHasValidCards(computerPlayer, validCardIndexes);
                }
                else {
                    onPlayerHasNoValidCards(computerPlayer);
                }

                // Check if the computer won
                hasCurrentPlayerWon();

                // Do nothing more if the computer has won
                if (mGameOver) {return;}

                didEndTurn();
                incrementPlayerTurnIndex();

                // Continue to let other computers take turns if needed
                if (!isCurrentPlayerHuman() && !mGameOver) {
                    startComputerTurns();
                } else {
                    startHumanTurn();
                }
            };
    }

    public int getCurrentTurnIndex() {
        return mCurrentTurnIndex;
    }

    public DiscardPile getDiscardPile() {
        return mDiscardPile;
    }

    public int getHandSize() {
        return mPlayerHandSize;
    }

    /**
     * Scheduled by startHumanTurn. It announces the human turn when the index points at the human,
     * and also when the game is over.
     */
    public Runnable getHumanTurnRunnable() {
        return ()->{
            if (isCurrentPlayerHuman() || mGameOver) {
                didHumanStartTurn();
            }
        };
    }

    /**
     * Indexes past the last player return null instead of throwing; the two accessors below use
     * the same check, returning 0 and null.
     */
    public Player getPlayerAt(int playerIndex) {
        if (playerIndex < mPlayers.size()) {
            return mPlayers.get(playerIndex);
        }

        return null;
    }

    public int getPlayerHandSizeAt(int playerIndex) {
        if (playerIndex < mPlayers.size()) {
            return mPlayers.get(playerIndex).getHandSize();
        }

        return 0;
    }

    public String getPlayerNameAt(int playerIndex) {
        if (playerIndex < mPlayers.size()) {
            return mPlayers.get(playerIndex).getPlayerName();
        }

        return null;
    }

    /**
     * Matches the player's cards against the discard top; once the game is over it returns an
     * empty list.
     */
    public ArrayList<Integer> getPlayerValidCards(Player player) {
        if (!mGameOver) {
            return player.getValidCardIndexes(mDiscardPile.peekTopCard());
        }

        return new ArrayList<>();
    }

    /**
     * Keeps drawing until the hand holds mPlayerHandSize non-wild cards, so it may take more than
     * that from the deck. Example: with size 5 and draws of wild, 3, 7, wild, 2, 9, 4, the hand
     * gets 3, 7, 2, 9, 4 and the two wild cards go to mDiscardedCards. If the deck runs out, the
     * shorter hand is returned.
     */
    public Hand getStartingHand() {
        Hand hand = new Hand();
        while (hand.getSize() < mPlayerHandSize) {
            Card card = mCardDeck.drawTopCard();

            // Do nothing if something has gone wrong
            if (card == null) {
                return hand;
            }

            // Wild cards are set aside in the discarded cards instead of
            // being dealt into the starting hand
            if (card.getType() == CardType.WILDCARD) {
                mDiscardedCards.addCard(card);
            }
            else {
                hand.addCard(card);
            }
        }

        return hand;
    }

    /**
     * Gives the per-card flags from getCardArrayForDisplay against the discard top, or an empty
     * list once the game is over. mPlayers.get is called directly, so the index must be in range.
     */
    @Nullable
    public ArrayList<Boolean> getValidCardIndicesForPlayer(int playerIndex) {
        Player player = mPlayers.get(playerIndex);
        if (player != null && !mGameOver) {
            return player.getCardArrayForDisplay(mDiscardPile.peekTopCard());
        }

        return new ArrayList<>();
    }

    /**
     * Checks only the player at the current index, so it must be called before the index advances.
     * An empty hand ends the game: the human winning reports a win, and a computer winning reports
     * a loss.
     */
    public void hasCurrentPlayerWon() {
        Player currentPlayer = mPlayers.get(mCurrentTurnIndex);
        if (currentPlayer.getHandSize() <= 0) {
            mGameOver = true;
            switch (currentPlayer.getPlayerType()) {
                case HUMAN:
                    didWinTheGame(currentPlayer);
                    break;
                case COMPUTER:
                    didLoseTheGame(currentPlayer);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Casts index 0, relying on initializePlayers putting the human first.
     */
    public boolean humanPlayerHasValidCards() {
        HumanPlayer humanPlayer = (HumanPlayer) mPlayers.get(0);
        return playerHasValidCards(humanPlayer);
    }

    /**
     * Example with four players: 3 becomes 4, which is not below the size, so it wraps to 0.
     */
    public void incrementPlayerTurnIndex() {
        mCurrentTurnIndex += 1;
        if (mCurrentTurnIndex >= mPlayers.size()) {
            mCurrentTurnIndex = 0;
        }
    }

    /**
     * Run after updateWithConfig so the AI names are loaded, and before setupBoard deals. It
     * clears pending messages on the "minigameThread" handler thread and resets the flags. It then
     * rebuilds the players and reruns setup on the deck with WILD_CARD_COUNT and on both piles,
     * returning the turn to the human at index 0.
     */
    public void initializeGame() {
        KaHandlerThreadManager.getInstance().getThread("minigameThread").removeCallbacksAndMessages();
        mIsGamePaused = false;
        mGameOver = false;
        mIsGameSetupFinished = false;
        initializePlayers();
        mCardDeck.setup(WILD_CARD_COUNT);
        mDiscardPile.setup();
        mDiscardedCards.setup();
        mCurrentTurnIndex = 0;
    }

    /**
     * Builds a fresh list with the human at index 0, using the active pet's given name and asset
     * prefix when present, otherwise "Player" and "labrador". Three computer players follow.
     */
    public void initializePlayers() {
        Random generator = new Random();
        // Fill in the name array with the names from the config

        ArrayList<String> tempAINames = (ArrayList<String>)mAIPlayerNames.clone();

        // Pets picked below are removed only from this copy.
        ArrayList<Pet> tempPets = new ArrayList<>(PetsManager.instance.getAllPets());

        Pet activePet= ActivePetManager.getInstance().getActivePet();
        String humanPlayerName="Player";
        String humanAssetPrefix="labrador";
        if (activePet!=null)
        {
            if (activePet.hasGivenName())
            {
                humanPlayerName=activePet.getGivenName();
            }

            humanAssetPrefix=activePet.getAssetPrefix();
        }

        mPlayers = new ArrayList<>();
        mPlayers.add(new HumanPlayer(humanPlayerName, humanAssetPrefix));

        // Initialize all the computer players
        for (int i = 0; i < AI_PLAYER_COUNT; i++) {

            String name;
            String assetPrefix;

            // The random branch picks names and pets without replacement, so it runs only with at
            // least AI_PLAYER_COUNT (3) names and also needs 3 pets, or nextInt(0) throws. A config
            // value with fewer names falls back to "Computer#0" to "Computer#2".
            if (mAIPlayerNames.size() >= AI_PLAYER_COUNT)
            {
                // Example with names A, B, C, D: the picks come from four, then three, then two
                // names, so the three computers get distinct names.
                int nameIndex= generator.nextInt(tempAINames.size());
                name = tempAINames.get(nameIndex);
                tempAINames.remove(nameIndex);

                int assetIndex=generator.nextInt(tempPets.size());
                assetPrefix = tempPets.get(assetIndex ).getAssetPrefix();
                tempPets.remove(assetIndex);


            }
            else
            {
                 name = String.format("Computer#%d", i);
                assetPrefix = "labrador";
            }

            mPlayers.add(new ComputerPlayer(name, assetPrefix));
        }
    }

    public boolean isCurrentPlayerHuman() {
        Player currentPlayer = mPlayers.get(mCurrentTurnIndex);
        return currentPlayer.getPlayerType() == PlayerType.HUMAN;
    }

    public boolean isDiscardPileEmpty() {
        return mDiscardPile.getSize() <= 0;
    }

    public boolean isGamePaused() {
        return mIsGamePaused;
    }

    public boolean isGameSetupFinished() {
        return mIsGameSetupFinished;
    }

    /**
     * The card applies its own matching rule against the top card of the discard pile.
     */
    public boolean isPlayedCardValid(Card card) {
        return card.isMatching(mDiscardPile.peekTopCard());
    }

    /**
     * Moves every discard card, top included, into the deck and clears the chosen suit on wild
     * cards. It then shuffles and turns the new top deck card face up as the discard top. It
     * returns at once if the discard pile is empty, and the drawing paths call it when
     * shouldShuffleDeck holds.
     */
    public void onCardDeckEmpty() {
        if (this.isDiscardPileEmpty()) {
            return;
        }

        // Shuffle the discard pile into the deck
        while (!isDiscardPileEmpty()) {

            Card topCard = mDiscardPile.peekTopCard();
            if (topCard == null) {
                return;
            }

            Card cardToAdd;

            // Wild cards return to the deck with suit NONE, so a suit is set again only when the
            // card is played or flipped.
            switch (topCard.getType()) {
                case WILDCARD:
                    // Re-initialize the suit of played wild cards
                    WildCard wildCard = (WildCard) mDiscardPile.drawTopCard();
                    wildCard.setSelectedSuit(CardSuit.NONE);
                    cardToAdd = wildCard;
                    break;
                default:
                    cardToAdd = mDiscardPile.drawTopCard();
                    break;
            }

            mCardDeck.addCard(cardToAdd);
        }

        mCardDeck.shuffle();

        // Peeked once before the loop; the loop body adds one card, so the loop runs a single
        // time.
        Card topCard = mCardDeck.peekTopCard();
        if (topCard == null) {
            return;
        }

        // Put the top card of the new deck onto the discard pile
        while (mDiscardPile.getSize() <= 0) {

            Card cardToAdd;

            switch (topCard.getType()) {
                case WILDCARD:
                    // Give the wild card a random suit
                    WildCard wildCard = (WildCard) mCardDeck.drawTopCard();
                    // A flipped wild card has no player to choose a suit, so one is picked at
                    // random to give a card to match.
                    wildCard.setSelectedSuit(CardSuit.getRandomSuit());
                    cardToAdd = wildCard;
                    break;
                default:
                    cardToAdd = mCardDeck.drawTopCard();
                    break;
            }

            mDiscardPile.addCard(cardToAdd);
        }

        didShuffleCardDeck();
    }

    /**
     * Flips the top deck card onto the discard pile, which setupBoard uses to start play; a wild
     * card gets a random suit. Nothing happens if the deck is empty.
     */
    public void onDiscardPileEmpty() {
        Card topCard = mCardDeck.peekTopCard();
        if (topCard == null) {
            return;
        }

        // Add a card to the discard pile if it's empty
        Card cardToAdd;

        switch (topCard.getType()) {
            case WILDCARD:
                // Give the wild card a random suit
                WildCard wildCard = (WildCard) mCardDeck.drawTopCard();
                wildCard.setSelectedSuit(CardSuit.getRandomSuit());
                cardToAdd = wildCard;
                break;
            default:
                cardToAdd = mCardDeck.drawTopCard();
                break;
        }

        mDiscardPile.addCard(cardToAdd);
    }

    /**
     * Computer path when no card matches. It draws one card if canDrawCard allows, refilling the
     * deck before and after as drawHumanCard does. The drawn card is reported through didDrawCard
     * and is not played this turn.
     */
    public void onPlayerHasNoValidCards(Player player) {
        // Draw a card if possible
        if (canDrawCard()) {
            if (shouldShuffleDeck()) {
                onCardDeckEmpty();
            }

            player.drawCardFromDeck(mCardDeck);

            if (shouldShuffleDeck()) {
                onCardDeckEmpty();
            }

            didDrawCard(player.peekCard(0));
            return;
        }

        // If no card can be drawn, the first card in hand is played
        playCard(player, 0);
    }

    /**
     * The computer plays the earliest matching card in its hand; cardIndexes must be non-empty,
     * which the caller checks.
     */
    public void onPlayerHasValidCards(Player player, ArrayList<Integer> cardIndexes) {
        // Play the first valid card from the player's hand
        playCard(player, cardIndexes.get(0));
    }

    /**
     * Splits the config string on commas with no trimming, so "A, B" gives "A" and " B".
     */
    public ArrayList<String> parseAIPlayerNames(JSONObject wildPawConfig) {
        // Fill in the name array with the names from the config
        String playerNamesString = JSONGetterHelper.getString(wildPawConfig, WILD_PAW_AI_PLAYER_NAMES, "");
        String[] playerNames = playerNamesString.split(",");
        return new ArrayList<>(Arrays.asList(playerNames));
    }

    /**
     * Used for computer moves; a wild card gets its suit chosen here instead of through the
     * listener.
     */
    public void playCard(Player player, int cardIndex) {
        CardType cardType = player.peekCard(cardIndex).getType();
        switch (cardType) {
            case WILDCARD:
                // Pick a suit for the wild card
                WildCard wildCard = (WildCard) player.getCard(cardIndex);
                CardSuit selectedSuit;

                try {
                    Random random = new Random(System.currentTimeMillis());
                    ArrayList<String> validSuits = player.getValidCardSuits();

                    // Select a random valid card suit
                    selectedSuit = CardSuit.fromValue(validSuits.get(random.nextInt(validSuits.size())));
                    if (selectedSuit == CardSuit.NONE) {
                        selectedSuit = CardSuit.getRandomSuit();
                    }
                } catch (Exception e) {
                    selectedSuit = CardSuit.getRandomSuit();
                }

                wildCard.setSelectedSuit(selectedSuit);

                // Play the card and notify all listeners that the card has been played
                mDiscardPile.addCard(wildCard);
                didPlayCard(wildCard);
                break;
            case NUMBER:
                NumberCard numberCard = (NumberCard) player.getCard(cardIndex);

                // Play the card and notify all listeners that the card has been played
                mDiscardPile.addCard(numberCard);
                didPlayCard(numberCard);
                break;
            // Other card types play nothing and send no callback.
            default:
                break;
        }
    }

    /**
     * Ignored unless it is the human's turn, the index is inside the hand, and the card matches
     * the discard top. A wild card stops at didRequireWildCardColor and stays in the hand;
     * playHumanWildCard with the same index and a suit completes the play.
     */
    public void playHumanCard(int cardIndex) {
        // This action can only happen during the human's turn
        if (!isCurrentPlayerHuman()) {
            return;
        }

        HumanPlayer humanPlayer = (HumanPlayer) mPlayers.get(0);

        // Make sure the card index is within the bounds of the human player's hand
        if (cardIndex >= humanPlayer.getHandSize()) {
            return;
        }

        // The player can only play valid cards
        Card card = humanPlayer.peekCard(cardIndex);
        boolean isValid = isPlayedCardValid(card);
        if (!isValid) {
            return;
        }

        // If we play a wild card, stop to let the player decide the wild card's
        // suit
        CardType playedCardType = humanPlayer.peekCard(cardIndex).getType();
        switch (playedCardType) {
            case WILDCARD:
                didRequireWildCardColor(cardIndex);
                return;
            default:
                break;
        }

        // Play the card and notify all listeners
        card = humanPlayer.getCard(cardIndex);
        mDiscardPile.addCard(card);
        didHumanPlayCard(cardIndex, card);

        // Check if the human player won the game
        hasCurrentPlayerWon();

        // Do nothing more if the human player has won
        if (mGameOver) {return;}

        // Same order as in drawHumanCard: notify, advance, then schedule the computers.
        didEndTurn();
        incrementPlayerTurnIndex();
        startComputerTurns();
    }

    /**
     * Second half of a human wild play. The card at wildCardIndex must be a WildCard, as the cast
     * requires; the index sent with didRequireWildCardColor meets this.
     */
    public void playHumanWildCard(int wildCardIndex, CardSuit selectedSuit) {
        // This action can only happen during the human's turn
        if (!isCurrentPlayerHuman() || mGameOver) {
            return;
        }

        HumanPlayer humanPlayer = (HumanPlayer) mPlayers.get(0);

        // Make sure the card index is within the bounds of the human player's hand
        if (wildCardIndex >= humanPlayer.getHandSize()) {
            return;
        }

        // Set the wild card's suit and play the card
        WildCard wildCard = (WildCard) humanPlayer.getCard(wildCardIndex);
        wildCard.setSelectedSuit(selectedSuit);

        mDiscardPile.addCard(wildCard);
        didHumanPlayCard(wildCardIndex, wildCard);

        // Check if the human player won the game
        hasCurrentPlayerWon();

        // Do nothing more if the human player has won
        if (mGameOver) {return;}

        didEndTurn();
        incrementPlayerTurnIndex();
        startComputerTurns();
    }

    /**
     * True when any card in the hand matches the discard top.
     */
    public boolean playerHasValidCards(Player player) {
        return player.hasValidCard(mDiscardPile.peekTopCard());
    }

    /**
     * Empties mDiscardedCards into the deck, then shuffles once at the end even if nothing moved.
     */
    public void returnDiscardedCards() {
        for (;;) {
            if (mDiscardedCards.getSize() <= 0) {
                break;
            }

            Card card = mDiscardedCards.drawTopCard();
            if (card == null) {
                break;
            }

            mCardDeck.addCard(card);
        }

        mCardDeck.shuffle();
    }

    /**
     * Wraps the listener in a new weak reference; passing null clears it.
     */
    public void setListener(WildPawGameManagerListener listener) {
        mWildPawGameManagerListener = new WeakReference<>(listener);
    }

    /**
     * Second setup step after initializeGame: deal, flip the first discard card, then log the game
     * start. The null check guards only the logging; the board is already set when it returns.
     */
    public void setupBoard() {
        distributeCards();
        onDiscardPileEmpty();

        if (mMiniGamesLoggingHelper == null) {
            KaErrorLog.getSharedInstance().logError(WildPawGameManager.TAG, "Object mMiniGamesLoggingHelper is null @setupBoard()");
            return;
        }
        mMiniGamesLoggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.WILD_PAW);
    }

    /**
     * True only when the deck is empty and the discard pile has at least two cards, the same as
     * canDrawCard's second case. With a single discard card nothing is reshuffled.
     */
    public boolean shouldShuffleDeck() {
        boolean hasTwoCardsInDiscardPile = mDiscardPile.getSize() >= 2;
        boolean hasNoCardsInDeck = mCardDeck.getSize() <= 0;

        return hasTwoCardsInDiscardPile && hasNoCardsInDeck;
    }

    /**
     * Schedules one computer turn on the TAG thread. Example with 1000 and 3000: nextInt(2000)
     * gives 0 to 1999, so the delay is 1000 to 2999. nextInt needs a positive bound, so the
     * maximum must exceed the minimum.
     */
    public void startComputerTurns() {
        long delay =  mRandomDelay.nextInt(mMaxAITurnTime-mMinAITurnTime) + mMinAITurnTime;
        KaHandlerThreadManager.getInstance().getThread(WildPawGameManager.TAG).doRunnableDelayed(this.getComputerTurnRunnable(), delay);
    }

    /**
     * Starts computer turns only when the current player is not the human. After initializeGame
     * the index is 0, the human, so the game waits for human input.
     */
    public void startGame() {
        mIsGameSetupFinished = true;

        // Start computer controlled players' turns if needed
        if (!isCurrentPlayerHuman()) {
            startComputerTurns();
        }
    }

    /**
     * The human turn is announced after the minimum AI delay, a fixed pause after the last
     * computer move.
     */
    public void startHumanTurn() {
        long delay = mMinAITurnTime;
        KaHandlerThreadManager.getInstance().getThread(WildPawGameManager.TAG).doRunnableDelayed(this.getHumanTurnRunnable(), delay);
    }

    /**
     * Each setting is read with a default: hand size 5, lose rewards of 5 coins, 60 experience and
     * 5 hearts, win rewards of 10, 60 and 15, and AI delays of 1000 to 3000.
     */
    public void updateWithConfig(@NonNull Config config) {
        JSONObject wildPawConfig = config.wildPawConfig;

        mPlayerHandSize = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_PLAYER_HAND_SIZE, 5);

        mLoseCoinReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_LOSE_COIN_REWARD, 5);
        mLoseExpReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_LOSE_EXP_REWARD, 60);
        mLoseHeartReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_LOSE_HEART_REWARD, 5);

        mWinCoinReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_WIN_COIN_REWARD, 10);
        mWinExpReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_WIN_EXP_REWARD, 60);
        mWinHeartReward = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_WIN_HEART_REWARD, 15);

        mMinAITurnTime = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_MIN_AI_TURN_TIME, 1000);
        mMaxAITurnTime = JSONGetterHelper.getInt(wildPawConfig, WILD_PAW_MAX_AI_TURN_TIME, 3000);

        mAIPlayerNames = parseAIPlayerNames(wildPawConfig);
    }

    /**
     * Always 0; this is the score passed to both end-of-game logs.
     */
    public int getScore() {
        return 0;
    }

}
