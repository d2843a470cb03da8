package com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;

/**
 * Ordered pile of cards with a top end used for draw and peek. setup resets the contents, and
 * subclasses decide what, if anything, it adds.
 */
public interface CardStack {

    /**
     * Add a card to the card stack.
     *
     * @param card
     *          The card to be added to the card stack.
     */
    void addCard(Card card);

    /**
     * Draw a card from the top of the card stack.
     * Remove the drawn card from the card stack.
     *
     * @return The card at the top of the card stack.
     */
    Card drawTopCard() throws Exception;

    /**
     * Get all of the cards in the card stack.
     *
     * @return A reference to the card stack.
     */
    Iterable<Card> getCards();

    /**
     * Get the number of cards in the card stack.
     *
     * @return The number of cards in the card stack.
     */
    int getSize();

    /**
     * Check if the card stack has cards.
     *
     * @return True if the card stack has cards; otherwise, false.
     */
    boolean hasCards();

    /**
     * Look at a card from the top of the card stack.
     * Do not remove any card from the card stack.
     *
     * @return The card at the top of the card stack.
     */
    Card peekTopCard() throws Exception;

    /**
     * Setup the card stack.
     */
    void setup();

    /**
     * Shuffle the cards in the card stack.
     */
    void shuffle();
}
