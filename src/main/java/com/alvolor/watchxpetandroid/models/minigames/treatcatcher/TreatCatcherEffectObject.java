/*
 * Shows a short effect for effectDuration milliseconds and then marks it dead. It can be centered
 * on a given point when it has a size.
 */
package com.alvolor.watchxpetandroid.models.minigames.treatcatcher;

import android.graphics.Point;

import com.alvolor.watchxpetandroid.models.minigames.EffectGameObject;

public class TreatCatcherEffectObject extends EffectGameObject {

    /**
     * Lifetime in milliseconds, counted from the first update.
     */
    public int effectDuration = 300;

    public void setEffectDuration(int effectDuration) {
        this.effectDuration = effectDuration;
    }

    public void setObjectPositionToCenterOfPoint(Point objectPoint) {
        // Without a size the position is left unchanged. Otherwise a 40x40 effect at point
        // (100,100) is placed at (80,80).
        if (getSize() == null) {
            return;
        }

        int objectPositionX = objectPoint.x - getSize().getWidth() / 2;
        int objectPositionY = objectPoint.y - getSize().getHeight() / 2;
        setPositionX(objectPositionX);
        setPositionY(objectPositionY);
    }

    @Override
    public void update() {
        // The base update runs first; only then is the timer started if needed and the lifetime
        // checked.
        super.update();

        // A start time of zero means the timer has not started, so the clock begins on the first
        // update rather than at construction.
        if (mAnimationStartTime == 0) {
            mAnimationStartTime = System.currentTimeMillis();
            mAnimationStarted = true;
        }

        float animationElapsedTime = getElapsedTimeSinceAnimationStart();

        // Marks object as dead after effectDuration time
        if (animationElapsedTime >= effectDuration) {
            mIsDead = true;
        }
    }
}
