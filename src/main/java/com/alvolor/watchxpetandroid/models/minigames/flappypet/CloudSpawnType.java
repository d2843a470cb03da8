package com.alvolor.watchxpetandroid.models.minigames.flappypet;

/**
 * Which halves of a cloud pair are drawn and tested for collision.
 */
public enum CloudSpawnType {
    TOP,
    BOTTOM,
    BOTH,
    NONE
}
