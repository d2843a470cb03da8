package com.alvolor.watchxpetandroid.models.minigames.flappypet;

/**
 * Kinds of pickup a cloud lane can spawn, each given its own object ID.
 */
public enum FlappyPetCollectable {
    COIN,
    HEART
}
