/*
 * Plays a two-sided hit burst. After a 100 ms delay, mirrored left and right bitmaps grow, fade
 * and drift apart from the center point for 400 ms, then the object marks itself dead. update
 * drives the phases from wall-clock time and rebuilds both rects on every call. onDraw paints only
 * during the active phase.
 */
package com.alvolor.watchxpetandroid.models.minigames.toyslap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.minigames.EffectGameObject;

public class PawHit extends EffectGameObject {

    @Nullable
    protected Bitmap mLeftHitBitmap;

    @Nullable
    protected Bitmap mRightHitBitmap;

    @Nullable
    protected Rect mLeftBounds;

    /**
     * Extra size added over the full hit: five times the starting size, so a 20-px burst ends near
     * 120 px.
     */
    public Size scaledSize;

    public int alpha = 255;

    public boolean isPending = true;

    public boolean isHitActive = false;
    public final double scaleRatio = 5.00;
    public final long hitDuration = 400;
    /**
     * Time in milliseconds between the first update and the burst becoming visible.
     */
    public final long delay = 100;

    public int offsetX;
    /**
     * Each half starts 1.5 widths from the center; a 20-px burst starts 30 px out on each side.
     */
    public final double offsetRatio = 1.50;

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mRightHitBitmap == null) {
            return;
        }

        if (mBounds == null) {
            return;
        }
        // Nothing is drawn during the pending delay or after the hit ends.
        if (isHitActive == false) {
            return;
        }

        canvas.drawBitmap(mLeftHitBitmap, null, mLeftBounds, mAlphaPaint);
        canvas.drawBitmap(mRightHitBitmap, null, mBounds, mAlphaPaint);
    }

    public void setLeftHitBitmap(@Nullable Bitmap leftHitBitmap) {
        mLeftHitBitmap = leftHitBitmap;
    }

    public void setRightHitBitmap(@Nullable Bitmap rightHitBitmap) {
        mRightHitBitmap = rightHitBitmap;
    }

    @Override
    public void update() {
        if (mSize == null) {
            return;
        }

        if (mCenterPoint == null) {
            return;
        }

        // Both mSize and mCenterPoint must be set before the first counted update, because the
        // delay clock starts here.
        if (mAnimationStarted == false) {
            mAnimationStarted = true;
            mAnimationSize = mSize;
            scaledSize = new Size((int) (mSize.getWidth() * scaleRatio), (int) (mSize.getHeight() * scaleRatio));

            mAnimationStartTime = System.currentTimeMillis();
        }

        if (isPending == true) {
            float startTimeDelta = (System.currentTimeMillis() - mAnimationStartTime);

            if (startTimeDelta >= delay) {
                isHitActive = true;
                isPending = false;

                // The clock restarts so that scaleProgress runs from 0 to 1 over hitDuration.
                mAnimationStartTime = System.currentTimeMillis();

                mAlphaPaint = new Paint();
                mAlphaPaint.setAlpha(alpha);

                offsetX = (int) (mSize.getWidth() * offsetRatio);
                // The halves separate by 20 px per update call, so their speed depends on frame
                // rate rather than on elapsed time.
                mSpeedX = 20;
            }
        }

        else if (isHitActive == true) {
            float startTimeDelta = (System.currentTimeMillis() - mAnimationStartTime);
            float scaleProgress = startTimeDelta / hitDuration;

            // With a 20-px start and a 100-px scaled size, the width is 70 px at 200 ms and 120 px
            // at 400 ms.
            int newWidth = (int) (mSize.getWidth() + scaledSize.getWidth() * scaleProgress);
            int newHeight = (int) (mSize.getHeight() + scaledSize.getHeight() *  scaleProgress);

            offsetX += mSpeedX;

            mAnimationSize = new Size(newWidth, newHeight);

            // Each frame reduces the alpha left by the previous frame, so the burst fades out well
            // before hitDuration.
            int newAlpha = (int) (alpha - alpha * scaleProgress);
            alpha = newAlpha;

            if (alpha < 0) {
                alpha = 0;
            }

            if (mAlphaPaint != null) {
                mAlphaPaint.setAlpha(alpha);
            }

            if (startTimeDelta >= hitDuration) {
                isHitActive = false;
                mIsDead = true;
            }
        }


        if (mAnimationSize == null) {
            return;
        }

        // The right rect is shifted by +offsetX and the left by -offsetX around the same vertical
        // center, so the halves stay mirror images.
        int rightLeft = mCenterPoint.x - (mAnimationSize.getWidth() / 2) + offsetX;
        int leftLeft = mCenterPoint.x - (mAnimationSize.getWidth() / 2) - offsetX;
        int top = mCenterPoint.y - (mAnimationSize.getHeight() / 2);
        int rightBottom = top + mAnimationSize.getHeight();
        int right = rightLeft + mAnimationSize.getWidth();

        mBounds = new Rect(rightLeft, top, right, rightBottom);
        mLeftBounds = new Rect(leftLeft, top, mAnimationSize.getWidth() + leftLeft, rightBottom);
    }
}
