/*
 * Card suits with one-letter symbols; NONE marks cards with no real suit and is the fallback when
 * parsing fails.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

import java.util.Random;

public enum CardSuit {
    RED("r"),
    GREEN("g"),
    BLUE("b"),
    YELLOW("y"),
    NONE("n");

    public final String suitSymbol;
    public static final Random random = new Random();

    CardSuit(String suitSymbol) {
        this.suitSymbol = suitSymbol;
    }

    /**
     * Accepts either the symbol or the constant name in any letter case, so "G" and "green" both
     * give GREEN, and anything else gives NONE.
     */
    public static CardSuit fromValue(String value) {
        for (CardSuit suit : CardSuit.values()) {
            if (suit.getSuitSymbol().equalsIgnoreCase(value)) {
                return suit;
            } else if (suit.toString().equalsIgnoreCase(value)) {
                return suit;
            }
        }

        return CardSuit.NONE;
    }

    public static CardSuit getRandomSuit() {
        // NONE is the last value and is never picked
        CardSuit[] cardSuits = CardSuit.values();
        return cardSuits[random.nextInt(cardSuits.length - 1)];
    }

    public String getSuitSymbol() {
        return suitSymbol;
    }
}
