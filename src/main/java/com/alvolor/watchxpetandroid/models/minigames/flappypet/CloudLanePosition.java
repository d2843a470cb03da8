/*
 * Picks which rectangle of a cloud pair to compute: above, below or inside the gap.
 */
package com.alvolor.watchxpetandroid.models.minigames.flappypet;

public enum CloudLanePosition {
    TOP,
    BOTTOM,
    GAP
}
