/*
 * Shared base for the card game's cards: it stores a type and a suit, matches any card of the same
 * suit, and prints as the suit symbol, which subclasses extend or override.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public abstract class BaseCard extends MiniGameObject implements Card {

    protected CardType mCardType;
    protected CardSuit mCardSuit;

    public BaseCard(CardType cardType, CardSuit cardSuit) {
        mCardType = cardType;
        mCardSuit = cardSuit;
    }

    @Override
    public CardSuit getSuit() {
        return mCardSuit;
    }

    @Override
    public CardType getType() {
        return mCardType;
    }

    /**
     * Suits are enum constants, so comparing references is enough; NumberCard adds value and wild
     * card rules on top of this suit test.
     */
    @Override
    public boolean isMatching(Card card) {
        return mCardSuit == card.getSuit();
    }

    public void setCardColor(CardSuit suit) {
        mCardSuit = suit;
    }

    public void setCardType(CardType cardType) {
        mCardType = cardType;
    }

    @Override
    public String toString() {
        return mCardSuit.getSuitSymbol();
    }
}
