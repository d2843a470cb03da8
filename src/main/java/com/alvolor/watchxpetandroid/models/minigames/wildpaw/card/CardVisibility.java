/*
 * Whether a card is shown face up or face down.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

public enum CardVisibility {
    FACE_UP,
    FACE_DOWN;
}
