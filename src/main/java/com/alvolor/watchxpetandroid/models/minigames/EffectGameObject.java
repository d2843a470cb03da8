/*
 * A game object placed by a centre point instead of a top-left corner, with a start time for
 * timing an effect. update runs the base movement and then rebuilds mBounds around mCenterPoint,
 * so setCenterPoint and setSize must both be called before update.
 */
package com.alvolor.watchxpetandroid.models.minigames;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.Nullable;

public class EffectGameObject extends MiniGameObject {
    @Nullable
    protected Size mAnimationSize;
    @Nullable
    protected Point mCenterPoint;
    @Nullable
    protected Paint mAlphaPaint;

    protected boolean mAnimationStarted = false;
    protected long mAnimationStartTime = 0;

    /**
     * Milliseconds since mAnimationStartTime, widened to float.
     */
    public float getElapsedTimeSinceAnimationStart() {
        return System.currentTimeMillis() - mAnimationStartTime;
    }

    public void setCenterPoint(@Nullable Point mCenterPoint) {
        this.mCenterPoint = mCenterPoint;
    }

    @Override
    public void update() {
        super.update();

        // Half-sizes use integer division, so an odd width of 5 around x = 10 gives 8 to 12.
        int leftX = mCenterPoint.x - mSize.getWidth() / 2;
        int topY = mCenterPoint.y - mSize.getHeight() / 2;
        int rightX = mCenterPoint.x + mSize.getWidth() / 2;
        int bottomY = mCenterPoint.y + mSize.getHeight() / 2;
        mBounds = new Rect(leftX, topY, rightX, bottomY);
    }
}
