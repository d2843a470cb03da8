/*
 * Contract every card type fulfils: a suit, a type and a matching test.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

public interface Card {

    CardSuit getSuit();

    CardType getType();

    boolean isMatching(Card card);
}
