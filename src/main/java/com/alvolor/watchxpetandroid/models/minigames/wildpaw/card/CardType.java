/*
 * The two card kinds, which NumberCard uses to choose its matching rule.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

public enum CardType {
    NUMBER,
    WILDCARD;
}
