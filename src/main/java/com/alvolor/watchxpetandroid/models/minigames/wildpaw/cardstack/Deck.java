/*
 * Draw pile that fills itself with number cards, optionally with wild cards too, and then shuffles
 * them.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardSuit;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.NumberCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.WildCard;

public class Deck extends BaseCardStack {

    public Deck() {
        super();
    }

    @Override
    public void setup() {
        super.setup();

        // One card for each value from 1 to 12 in each suit except NONE: 4 × 12 = 48 number cards.
        for (CardSuit cardSuit: CardSuit.values()) {
            if (cardSuit == CardSuit.NONE) continue;

            for (int value = 1; value <= 12; ++value) {
                addCard(new NumberCard(value, cardSuit));
            }
        }

        // Shuffling comes last so all added cards are mixed; without it, draws would come out in
        // suit and value order.
        shuffle();
    }

    /**
     * Same as setup() but adds wild cards before shuffling so they are mixed in; a count of zero
     * or less adds none.
     */
    public void setup(int numberOfWildCards) {
        super.setup();

        for (CardSuit cardSuit: CardSuit.values()) {
            if (cardSuit == CardSuit.NONE) continue;

            for (int value = 1; value <= 12; ++value) {
                addCard(new NumberCard(value, cardSuit));
            }
        }

        for (int index = 0; index < numberOfWildCards; ++index) {
            addCard(new WildCard());
        }

        shuffle();
    }
}
