/*
 * Number card with a value; it matches a card of the same suit, a number card of equal value, or a
 * wild card whose chosen suit is its own.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

public class NumberCard extends BaseCard {

    public final int value;

    public NumberCard(int value, CardSuit cardSuit) {
        super(CardType.NUMBER, cardSuit);

        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean isMatching(Card card) {
        switch (card.getType()) {
            case NUMBER:
                if (super.isMatching(card)) {
                    return true;
                }

                // The cast relies on getType having returned NUMBER, so a card of another suit
                // still matches on equal value: r-05 matches g-05.
                NumberCard numberCard = (NumberCard) card;
                return numberCard.getValue() == value;
            case WILDCARD:
                WildCard wildCard = (WildCard) card;
                // A wild card counts only through its selected suit, so one still at NONE matches
                // no number card of a real suit.
                return wildCard.getSelectedSuit() == mCardSuit;
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        String cardValueString = super.toString();

        // Values up to 9 get a leading zero: RED 7 gives r-07 and RED 12 gives r-12.
        if (value <= 9) {
            cardValueString += "-0" + value;
        } else {
            cardValueString += "-" + value;
        }

        return cardValueString;
    }
}
