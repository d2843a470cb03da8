/*
 * Animates a paw sprite through timed phases: it shrinks, then grows back while fading, and if it
 * was hurt it stays stunned before fading out. Each call to update advances the phase from the
 * wall-clock time elapsed since the phase started, then recomputes mBounds around mCenterPoint
 * shifted down by yOffset. onDraw only paints those bounds, so update must have run with a size
 * and center point before anything appears. The paw flags itself dead when the last phase ends.
 */
package com.alvolor.watchxpetandroid.models.minigames.toyslap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.models.minigames.EffectGameObject;

public class Paw extends EffectGameObject {

    public Size shrinkSize;
    public Size expandSize;

    public boolean isShrinking = true;
    /**
     * Fraction of the starting size removed while shrinking; a 100x100 paw loses up to 10x10.
     */
    public final double shrinkRatio = 0.1;
    /**
     * Shrink and expand lengths are in milliseconds and are compared with System.currentTimeMillis
     * deltas.
     */
    public final long shrinkDuration = 100;

    public boolean isExpanding = false;
    public final long expandDuration = 200;

    public boolean isHurt;
    /**
     * Total stun time in milliseconds, measured from the start of expansion; the last
     * expandDuration of it is a fade-out.
     */
    public int stunDuration;

    /**
     * Current opacity from 0 to 255; each fading frame scales down the value left by the previous
     * frame, so the fade runs faster than linear.
     */
    public int alpha = 255;

    public int yOffset;
    /**
     * The paw is drawn 30% of its starting height below the center point; a 100-tall paw sits 30
     * px lower.
     */
    public final double yOffsetRatio = 0.3;

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mBitmap == null) {
            return;
        }

        if (mBounds == null) {
            return;
        }

        // A null source rect stretches the whole bitmap into mBounds.
        canvas.drawBitmap(mBitmap, null, mBounds, mAlphaPaint);
    }

    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }

    public void setStunDuration(int stunDuration) {
        this.stunDuration = stunDuration;
    }

    @Override
    public void update() {
        if (mSize == null) {
            return;
        }

        // On the first update the starting size, shrink amount, vertical offset and phase clock
        // are fixed from mSize; later changes to mSize by callers do not reset them.
        if (mAnimationStarted == false) {
            mAnimationStarted = true;
            mAnimationSize = mSize;
            shrinkSize = new Size((int)(mSize.getWidth() * shrinkRatio),
                    (int) (mSize.getHeight() * shrinkRatio));

            yOffset = (int) (mSize.getHeight() * yOffsetRatio);

            mAnimationStartTime = System.currentTimeMillis();
        }

        // Shrinking the paw

        if (isShrinking) {
            float startTimeDelta = System.currentTimeMillis() - mAnimationStartTime;
            // Progress can go past 1 on a late frame: at 120 ms a 100x100 paw becomes 88x88 rather
            // than 90x90.
            float shrinkProgress = startTimeDelta / shrinkDuration;

            int newWidth = (int) (mSize.getWidth() - shrinkSize.getWidth() * shrinkProgress);
            int newHeight = (int) (mSize.getHeight() - shrinkSize.getHeight() * shrinkProgress);

            mAnimationSize = new Size(newWidth, newHeight);

            if (startTimeDelta >= shrinkDuration) {
                isShrinking = false;
                isExpanding = true;

                // The shrunk size becomes the new base, so expansion adds back the same 10% that
                // was taken away.
                mSize = new Size(newWidth, newHeight);
                expandSize = shrinkSize;

                mAnimationStartTime = System.currentTimeMillis();

                // The alpha paint is only created here, so the paw is drawn without it until
                // shrinking ends.
                mAlphaPaint = new Paint();
                mAlphaPaint.setAlpha(alpha);
            }

        }

        // Expanding the paw
        else if (isExpanding == true) {
            float startTimeDelta = (System.currentTimeMillis() - mAnimationStartTime);
            float expandProgress = startTimeDelta / (float)expandDuration;

            // For example, from a 90x90 base with a 10x10 expand size, the paw is 95x95 at 100 ms
            // and 100x100 at 200 ms.
            int newWidth = (int)(mSize.getWidth() + expandSize.getWidth() * expandProgress);
            int newHeight = (int)(mSize.getHeight() + expandSize.getHeight() * expandProgress);

            mAnimationSize = new Size(newWidth, newHeight);

            // A hurt paw keeps full opacity while expanding, because its fade happens at the end
            // of the stun instead.
            if (isHurt == false) {
                int newAlpha = (int) (alpha - alpha * expandProgress);
                alpha = newAlpha;

                if (alpha < 0) {
                    alpha = 0;
                }

                if (mAlphaPaint != null) {
                    mAlphaPaint.setAlpha(alpha);
                }
            }


            if (startTimeDelta >= expandDuration) {
                isExpanding = false;

                // If isHurt is false when expansion ends, the paw dies here. A hurt paw falls
                // through to the stun branch on later updates.
                if (isHurt == false) {
                    mIsDead = true;
                }
            }
        }
        // Is hurt to show stun animation
        else if (isHurt == true) {
            float startTimeDelta = (System.currentTimeMillis() - mAnimationStartTime);
            // The stun clock is not reset after expansion, so with stunDuration 1000 the fade
            // starts 800 ms after expansion began and the paw dies at 1000 ms.
            float threshold = stunDuration - expandDuration;

            if (startTimeDelta > threshold) {
                float fadeAlphaProgress = (startTimeDelta - threshold) / expandDuration;
                int newAlpha = (int) (alpha - alpha * fadeAlphaProgress);
                alpha = newAlpha;

                if (alpha < 0) {
                    alpha = 0;
                }

                if (mAlphaPaint != null) {
                    mAlphaPaint.setAlpha(alpha);
                }
            }

            if (startTimeDelta >= stunDuration) {
                mIsDead = true;
            }
        }


        if (mCenterPoint == null) {
            return;
        }

        if (mAnimationSize == null) {
            return;
        }

        // The rect is centered horizontally on the center point and shifted down by yOffset; for
        // example, a center at (200,200) with a 100x100 size and yOffset 30 gives
        // (150,180)-(250,280).
        int left = mCenterPoint.x - (mAnimationSize.getWidth() / 2);
        int top = mCenterPoint.y + yOffset - (mAnimationSize.getHeight() / 2);
        int right = left + mAnimationSize.getWidth();
        int bottom = top + mAnimationSize.getHeight();

        mBounds = new Rect(left, top, right, bottom);
    }
}
