/*
 * Runs a scripted tutorial round of the WildPaw card game on top of the regular game manager.
 * Computer players are dealt hands limited to two suits. Player 0 then gets a hand that shares no
 * suit or value with the last player's hand, so dealing order matters. On the human's first draw
 * the tutorial hands over a wildcard. During the rigged phase the last computer player swaps its
 * top card for a deck card that player 0 cannot play. The flags isFirstDraw and riggedTurnActive
 * carry this script across turns, and incrementPlayerTurnIndex ends the rigged phase.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardSuit;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardType;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.NumberCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.WildCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.BaseCardStack;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Hand;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.ComputerPlayer;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.HumanPlayer;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.PlayerType;

import java.util.ArrayList;
import java.util.Random;

public class WildPawTutorialGameManager extends WildPawGameManager {

    /**
     * Created on first use by getInstance, which is synchronized so that two threads calling it at
     * once still get one shared manager.
     */
    public static WildPawTutorialGameManager instance;

    /**
     * Stays true until the human's first draw, which gets a fresh WildCard instead of a deck card;
     * incrementPlayerTurnIndex also checks it before ending the rigged phase.
     */
    public boolean isFirstDraw = true;
    public boolean riggedTurnActive = true; //Represents the rigged turn of the tutorial

    //region Singleton Methods

    public synchronized static WildPawTutorialGameManager getInstance(){
        if (null == instance) instance = new WildPawTutorialGameManager();
        return instance;
    }

    //endregion

    @Override
    public void initializeGame() {
        super.initializeGame();
        isFirstDraw = true;
        // Both flags are reset so that every new game replays the scripted opening.
        riggedTurnActive = true;
    }

    /**
     * Rigs the starting hands of the players. Every player is given a random starting hand except for
     * the first player. See {@link WildPawTutorialGameManager#getRiggedStartingHand} for more info.
     */
    @Override
    public void distributeCards() {
        //Hand initialization for robot players only
        for (Player player : mPlayers) {
            if(player.getPlayerType() == PlayerType.COMPUTER){
                player.setPlayerHand(getStartingHand());
            }
        }
        // Computer hands must be dealt before player 0's, because getRiggedStartingHand builds its
        // filter from the last player's finished hand.
        returnDiscardedCards();

        //Hand initialization for player index 0
        mPlayers.get(0).setPlayerHand(getRiggedStartingHand());
        returnDiscardedCards();
    }

    @Override
    public Hand getStartingHand() {
        ArrayList<String> allowedSuits = new ArrayList<>();
        Hand hand = new Hand();

        // Stops at mPlayerHandSize cards or when drawTopCard returns null, so an exhausted deck
        // can leave the hand short. Wildcards and off-suit cards are set aside in mDiscardedCards
        // rather than dealt.
        while (hand.getSize() < mPlayerHandSize){
            Card currentCard = mCardDeck.drawTopCard();
            if (null == currentCard) break;
            if(currentCard.getType() == CardType.WILDCARD){
                mDiscardedCards.addCard(currentCard);
                continue;
            }
            //Suits limited
            //The first two suit symbols drawn count as valid suits
            if (allowedSuits.size() < 2){
                // Every card is kept until two distinct suit symbols have been seen. For example,
                // drawing A, A, B fixes the set {A, B}, so a later C is discarded while a later B
                // is kept. The hand therefore never holds more than two suits.
                if (!allowedSuits.contains(currentCard.getSuit().getSuitSymbol()))
                    allowedSuits.add(currentCard.getSuit().getSuitSymbol());
                hand.addCard(currentCard);
                continue;
            }
            //Once the number of allowed suitSymbols is set, discard any cards that are not part of the set
            if(allowedSuits.contains(currentCard.getSuit().getSuitSymbol()))
                hand.addCard(currentCard);
            else
                mDiscardedCards.addCard(currentCard);
        }
        return hand;
    }

    /**
     * Collects every suit symbol and value in the last player's hand and keeps only number cards
     * that match none of them. For example, if that hand holds suits {X, Y} and values {3, 7}, a Z
     * 5 is kept, while a Z 3 or an X 5 is discarded.
     */
    public Hand getRiggedStartingHand() {
        ArrayList<String> preOccupiedSuitSymbols = new ArrayList<>();
        ArrayList<Integer> preOccupiedValues = new ArrayList<>();

        // Casting every card to NumberCard relies on the last player's hand holding no wildcards,
        // which getStartingHand ensures by setting them aside.
        Hand playerHand = mPlayers.get(mPlayers.size() - 1).getPlayerHand();
        for(int i = 0; i < playerHand.getSize(); i++){
            NumberCard tempCard = (NumberCard) playerHand.peekCard(i);
            CardSuit tempSuit = tempCard.getSuit();
            int tempValue = tempCard.getValue();
            if(!preOccupiedSuitSymbols.contains(tempSuit.getSuitSymbol()))
                preOccupiedSuitSymbols.add(tempSuit.getSuitSymbol());
            if(!preOccupiedValues.contains(tempValue))
                preOccupiedValues.add(tempValue);
        }

        Hand hand = new Hand();

        while (hand.getSize() < mPlayerHandSize){
            Card tempCard = mCardDeck.drawTopCard();
            if (tempCard == null) break;
            //No wildcards
            if (tempCard.getType() != CardType.NUMBER){
                // Any non-number card is rejected here, so isValidRiggedCard only ever receives
                // NumberCard instances.
                mDiscardedCards.addCard(tempCard);
                continue;
            }
            if (isValidRiggedCard((NumberCard) tempCard, preOccupiedSuitSymbols, preOccupiedValues))
                hand.addCard(tempCard);
            else
                mDiscardedCards.addCard(tempCard);
        }

        return hand;
    }

    /**
     * try to draw a card and add to hand
     */
    @Override
    public void drawHumanCard() {
        // Drawing is allowed only on the human's turn, before game over, when player 0 holds no
        // playable card and canDrawCard agrees. Each failed check simply leaves the turn
        // unchanged.
        if (!isCurrentPlayerHuman() || mGameOver)
            return;
        HumanPlayer player = (HumanPlayer) mPlayers.get(0);

        if (playerHasValidCards(player))
            return;

        if (!canDrawCard())
            return;

        if (shouldShuffleDeck())
            onCardDeckEmpty();

        // Gives the first draw a new WildCard that does not come from mCardDeck, so the deck size
        // is unaffected. Clearing the flag lets incrementPlayerTurnIndex end the rigged phase at
        // the next wrap.
        if(isFirstDraw){
            player.getPlayerHand().addCard(new WildCard());
            isFirstDraw = false;
        }else{
            player.drawCardFromDeck(mCardDeck);
        }

        // Checked again after the draw, since taking a deck card may have emptied the deck.
        if (shouldShuffleDeck())
            onCardDeckEmpty();

        didHumanDrawCard(player.peekCard(0));
        // A draw always ends the human's turn, and play passes straight to the computers.
        didEndTurn();
        incrementPlayerTurnIndex();
        startComputerTurns();
    }

    @Override
    public Runnable getComputerTurnRunnable() {
        // Does nothing unless the player at mCurrentTurnIndex is a ComputerPlayer. After the move
        // it checks for a win and then starts either the human's or the next computer's turn,
        // which chains the computer turns together.
        return () -> {
            Player currentPlayer = mPlayers.get(mCurrentTurnIndex);
            if(currentPlayer instanceof ComputerPlayer){
                ComputerPlayer computer = (ComputerPlayer) currentPlayer;
                //Store valid card indices in validCards array list
                ArrayList<Integer> validCards = getPlayerValidCards(computer);

                //Check if the player is the last player(Special rigged player) requires extra work
                //Last player in player list is the rigged player
                if(mCurrentTurnIndex >= mPlayers.size() - 1 && riggedTurnActive){
                    // The last player takes the rigged path while riggedTurnActive is set,
                    // whatever validCards holds.
                    onRiggedPlayerHasNoValidCards(computer);
                }else{
                    if (validCards.size() > 0){
                        //Keep the computer from playing its last card
                        if(computer.getHandSize() > 1){
                            onPlayerHasValidCards(computer, validCards);
                        }else{
                            onPlayerHasNoValidCards(computer);
                        }
                    }else{
                        onPlayerHasNoValidCards(computer);
                    }
                }
                // The turn index advances only if that move did not end the game.
                hasCurrentPlayerWon();
                if(!mGameOver){
                    didEndTurn();
                    incrementPlayerTurnIndex();
                    if (isCurrentPlayerHuman() || mGameOver)
                        startHumanTurn();
                    else
                        startComputerTurns();
                }
            }
        };
    }

    @Override
    public void incrementPlayerTurnIndex() {
        // Wrapping from the last index back to 0 marks the end of a round. With three players,
        // index 2 becomes 3 and then 0. If the wildcard has already been handed out, the rigged
        // phase ends at that point, so the last player's rigged turn happens in that round and in
        // no later one.
        mCurrentTurnIndex++;
        if (mCurrentTurnIndex >= mPlayers.size()){
            mCurrentTurnIndex = 0;
            if(!isFirstDraw)
                riggedTurnActive = false;
        }
    }

    /**
     * Returns true only when the card's suit symbol and its value are both absent from the given
     * lists.
     */
    public boolean isValidRiggedCard(NumberCard cardToValidate, ArrayList<String> preOccupiedSuitSymbols, ArrayList<Integer> preOccupiedValues){
        return !preOccupiedSuitSymbols.contains(cardToValidate.getSuit().getSuitSymbol()) && !preOccupiedValues.contains(cardToValidate.getValue());
    }

    @Override
    public void onDiscardPileEmpty() {
        //Draw until a card the first player can play turns up and put it on the discard pile
        Player currentPlayer = mPlayers.get(0);
        // Draws until player 0's hasValidCard accepts a card or the deck has no cards left,
        // setting rejected cards aside. If the deck runs out first, the last card drawn is still
        // used.
        Card tempCard = mCardDeck.drawTopCard();
        while(!currentPlayer.hasValidCard(tempCard) && mCardDeck.hasCards()){
            mDiscardedCards.addCard(tempCard);
            tempCard = mCardDeck.drawTopCard();
        }
        returnDiscardedCards();
        // Stops without touching the discard pile when the deck produced no card.
        if (null == tempCard) return;
        switch (tempCard.getType()) {
            case WILDCARD:
                WildCard wildCard = (WildCard) tempCard;
                // Picks a suit for a wildcard starter from player 0's valid suits. That list must
                // hold at least one entry, since nextInt needs a positive bound, and each entry
                // must be an exact CardSuit constant name for valueOf.
                Random random = new Random(System.currentTimeMillis());
                ArrayList<String> possibleSuits = mPlayers.get(0).getValidCardSuits();
                int index = random.nextInt(possibleSuits.size());
                CardSuit suit = CardSuit.valueOf(possibleSuits.get(index));
                wildCard.setSelectedSuit(suit);
                break;
            default:
                break;
        }
        mDiscardPile.addCard(tempCard);
    }

    /**
     * Drops the rigged player's top card, replaces it with a card drawn from the deck and plays it.
     */
    public void onRiggedPlayerHasNoValidCards(Player player){
        if (shouldShuffleDeck())
            onCardDeckEmpty();

        // The removed card is not put anywhere, so the hand shrinks by one before the replacement
        // card is added.
        player.getPlayerHand().drawTopCard();

        Card tempCard;
        BaseCardStack tempStack = player.getPlayerHand();
        while(true){
            tempCard = mCardDeck.drawTopCard();
            if(tempCard == null) break;
            // Keeps drawing while player 0 could play the drawn card. The loop stops at the first
            // card player 0 cannot play, or when this card is the deck's last, which is then kept
            // regardless. Casting to HumanPlayer assumes the human sits at index 0.
            if(((HumanPlayer)mPlayers.get(0)).hasValidCard(tempCard) && mCardDeck.hasCards())
                mDiscardedCards.addCard(tempCard);
            else
                break;
        }
        returnDiscardedCards();
        tempStack.addCard(tempCard);

        if (shouldShuffleDeck())
            onCardDeckEmpty();

        // Plays the card at index 0 of the rigged player's hand at once, which ends the rigged
        // move.
        playCard(player, 0);
    }
}
