/*
 * Pile that playCard pushes played cards onto, using only the base stack behaviour.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack;

public class DiscardPile extends BaseCardStack {
    public DiscardPile() {
        super();
    }
}
