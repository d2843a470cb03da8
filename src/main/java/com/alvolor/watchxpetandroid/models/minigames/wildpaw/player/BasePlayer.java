/*
 * Holds a player's state and moves: a name, pet ID, type and a Hand, with cards moving from the
 * deck into the hand and from the hand onto the discard pile. The playability checks call each
 * hand card's isMatching with the top discarded card, so the hand card's rule decides. A wild card
 * in hand is always playable, while a number card played against a wild top card needs that card's
 * selected suit. Index-based results follow hand order, bottom of the stack first, so they line up
 * with getCard, peekCard and playCard.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.player;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardSuit;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardType;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Deck;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.DiscardPile;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Hand;

import java.util.ArrayList;

public class BasePlayer implements Player {

    protected PlayerType mPlayerType;
    protected Hand mPlayerHand;
    protected String mPlayerName;
    protected String mPlayerPetID;

    public BasePlayer(PlayerType playerType, String playerName, String petID) {
        mPlayerType = playerType;
        mPlayerName = playerName;
        mPlayerPetID = petID;

        mPlayerHand = new Hand();
    }

    /**
     * Takes the deck's top card and pushes it onto the hand's top, so the new card ends up at the
     * highest index.
     */
    @Override
    public void drawCardFromDeck(Deck deck) {
        mPlayerHand.addCard(deck.drawTopCard());
    }

    @Override
    public Card getCard(int index) {
        return mPlayerHand.getCard(index);
    }

    /**
     * Example: hand [r-03, g-05, WILD] against g-09 gives [false, true, true]; the list is empty
     * when there is no top card.
     */
    @Override
    public ArrayList<Boolean> getCardArrayForDisplay(Card topDiscardedCard){
        ArrayList<Boolean> validCards =  new ArrayList<>();

        if (topDiscardedCard == null) {
            return validCards;
        }

        for(int i = 0; i < mPlayerHand.getSize(); i++){
            Card card = mPlayerHand.peekCard(i);
            if(card != null) {
                validCards.add(card.isMatching(topDiscardedCard));
            }
        }
        return validCards;
    }

    @Override
    public PlayerType getPlayerType() {
        return mPlayerType;
    }

    @Override
    public String getPlayerName() {
        return mPlayerName;
    }

    @Override
    public String getPlayerPetID() {
        return mPlayerPetID;
    }

    @Override
    public int getHandSize() {
        return mPlayerHand.getSize();
    }

    @Override
    public Hand getPlayerHand() {
        return mPlayerHand;
    }

    /**
     * Uses the same test as getCardArrayForDisplay but keeps the indexes: the example hand against
     * g-09 gives [1, 2].
     */
    @Override
    public ArrayList<Integer> getValidCardIndexes(Card topDiscardedCard) {
        ArrayList<Integer> validCardIndexList = new ArrayList<>();

        if (topDiscardedCard == null) {
            return validCardIndexList;
        }

        for (int index = 0; index < mPlayerHand.getSize(); ++index) {
            Card playerCard = mPlayerHand.peekCard(index);
            if (playerCard.isMatching(topDiscardedCard)) {
                validCardIndexList.add(index);
            }
        }

        return validCardIndexList;
    }

    /**
     * Ignores the discard pile and lists each distinct suit symbol once, in hand order, so [r-03,
     * g-05, r-07, WILD] gives [r, g, n].
     */
    @Override
    public ArrayList<String> getValidCardSuits() {
        ArrayList<String> validCardSuitList = new ArrayList<>();

        for (int index = 0; index < mPlayerHand.getSize(); ++index) {
            Card playerCard = mPlayerHand.peekCard(index);
            if(playerCard == null){
                continue;
            }

            CardSuit cardSuit = playerCard.getSuit();

            if (!validCardSuitList.contains(cardSuit.getSuitSymbol())) {
                validCardSuitList.add(cardSuit.getSuitSymbol());
            }
        }

        return validCardSuitList;
    }

    @Override
    public boolean hasValidCard(Card topDiscardedCard) {
        if (topDiscardedCard == null) {
            return false;
        }

        Iterable<Card> cards = mPlayerHand.getCards();
        for (Card card: cards) {
            if (card.isMatching(topDiscardedCard)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Not part of Player, so callers need a BasePlayer reference to use it.
     */
    public boolean hasWildCard() {
        Iterable<Card> cards = mPlayerHand.getCards();

        for (Card card: cards) {
            if (card.getType() == CardType.WILDCARD) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Card peekCard(int index) {
        return mPlayerHand.peekCard(index);
    }

    /**
     * Removes the card from the hand first, which shifts later indexes down by one, then pushes it
     * as the discard pile's new top.
     */
    @Override
    public void playCard(int index, DiscardPile discardPile) {
        discardPile.addCard(mPlayerHand.getCard(index));
    }

    /**
     * Replaces the hand as a whole; this player no longer uses the previous Hand object.
     */
    @Override
    public void setPlayerHand(Hand hand) {
        mPlayerHand = hand;
    }
}
