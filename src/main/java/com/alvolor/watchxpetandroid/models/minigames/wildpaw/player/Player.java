package com.alvolor.watchxpetandroid.models.minigames.wildpaw.player;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Deck;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.DiscardPile;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack.Hand;

import java.util.ArrayList;

/**
 * Contract for a card game participant holding one hand.
 */
public interface Player {

    /**
     * Get the player info.
     *
     * @return The player info.
     */

    String getPlayerName();
    /**
     * Returns the pet ID given when the player was created.
     */
    String getPlayerPetID();

    PlayerType getPlayerType();

    /**
     * Draw a card from the draw stack.
     * Place the card in the player hand.
     *
     * @param deck
     *          The card stack used for drawing.
     */
    void drawCardFromDeck(Deck deck);

    /**
     * Get the card at the given index.
     *
     * @param index
     *          The index of the card in the player hand to be returned.
     *          First card index: 0.
     *
     * @return The player card at the given index.
     */
    Card getCard(int index);

    /**
     * Return a list of playable cards for display
     * @return list of displayable cards
     */
    ArrayList<Boolean> getCardArrayForDisplay(Card topDiscardedCard);

    /**
     * Get the number of cards in the player hand,
     *
     * @return The number of cards in the player hand.
     */
    int getHandSize();

    /**
     * Get the player hand.
     *
     * @return The player hand.
     */
    Hand getPlayerHand();

    /**
     * Get the indexes of the valid cards in the player hand.
     * @param topDiscardedCard
     *          The last discarded card.
     *
     * @return List of valid player cards index.
     */
    ArrayList<Integer> getValidCardIndexes(Card topDiscardedCard);

    /**
     * Get the suits of the valid cards in the player hand.
     *
     * @return List of valid player cards suits.
     */
    ArrayList<String> getValidCardSuits();

    /**
     * Check if the player has a valid card to discard.
     * @param topDiscardedCard
     *          The last discarded card.
     *
     * @return True if the player has a valid card; otherwise, return false.
     */
    boolean hasValidCard(Card topDiscardedCard);

    /**
     * Looks at the card at index without removing it. In BasePlayer an index past the end gives
     * null.
     */
    Card peekCard(int index);

    /**
     * Removes the card at index from the hand and adds it to the top of the discard pile.
     */
    void playCard(int index, DiscardPile discardPile);

    /**
     * Swaps in a different hand object.
     */
    void setPlayerHand(Hand hand);
}
