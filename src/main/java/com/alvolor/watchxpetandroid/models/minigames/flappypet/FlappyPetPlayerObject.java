/*
 * Player sprite for the flappy game: a rider bitmap (pet or egg) drawn on a plane bitmap, falling
 * under a constant pull and tilting with its vertical speed. update applies the pull, clamps the
 * fall speed and the top edge, rebuilds the bounds and sets the rotation. onDraw rotates the
 * canvas by that rotation and draws the rider and then the plane within the bounds. setSize,
 * setFallSpeed, setMaxFallSpeed and setPlaneBitmap must be called before these run.
 */
package com.alvolor.watchxpetandroid.models.minigames.flappypet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public class FlappyPetPlayerObject extends MiniGameObject {
    @NonNull
    public Bitmap planeBitmap;

    public boolean isPlayerAnEgg = false;

    public float rotation = 0;
    /**
     * fallSpeed is subtracted from mSpeedY on each update, and maxFallSpeed caps how negative
     * mSpeedY may go.
     */
    public int fallSpeed = 0;
    public int maxFallSpeed = 0;

    /**
     * The offset centres the scaled size inside the bounds, then shifts it by the given fractions.
     * With 100 px bounds, scale 0.6 and widthPercentage 0.18, the result is 20 + 10.8 px. The
     * canvas scale then applies to the unscaled bounds-sized rect, so the bitmap covers 60 px.
     */
    public final void drawScaledBitmap(@NonNull Canvas canvas, Bitmap bitmap, float scale, float widthPercentage, float heightPercentage) {
        float scaledWidth = mBounds.width() * scale;
        float scaledHeight = mBounds.height() * scale;

        float centerX = mBounds.left + (mBounds.width() - scaledWidth) / 2 + widthPercentage * scaledWidth;
        float centerY = mBounds.top + (mBounds.height() - scaledHeight) / 2 + heightPercentage * scaledHeight;

        // save and restore keep this translate and scale from reaching later draws, while the
        // rotation from onDraw's outer save stays in effect.
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, mBounds.width(), mBounds.height()), null);
        canvas.restore();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Unlike the base class, this does not check mIsDead, so a dead player is still drawn.
        if (mBounds == null || mSize == null || mBitmap == null) {
            return;
        }

        float centerX = mBounds.centerX();
        float centerY = mBounds.centerY();

        canvas.save();
        canvas.rotate(rotation, centerX, centerY);

        // The rider is drawn first and the plane at full scale after it, so the plane covers the
        // rider where they overlap.
        if (isPlayerAnEgg) {
            // Draw Egg
            drawScaledBitmap(canvas, mBitmap, 0.55f, 0.2f, -0.2f);
        } else {
            // Draw Pet
            drawScaledBitmap(canvas, mBitmap, 0.6f, 0.18f, -0.25f);
        }

        // Draw Plane
        drawScaledBitmap(canvas, planeBitmap, 1.0f, 0f, 0f);

        canvas.restore();
    }

    public void setFallSpeed(int fallSpeed) {
        this.fallSpeed = fallSpeed;
    }

    public void setIsPlayerAnEgg(boolean isEgg) {
        isPlayerAnEgg = isEgg;
    }

    public void setMaxFallSpeed(int maxFallSpeed) {
        this.maxFallSpeed = maxFallSpeed;
    }

    public void setPlaneBitmap(Bitmap planeBitmap) {
        this.planeBitmap = planeBitmap;
    }

    @Override
    public void update() {
        if (mSize == null) {
            return;
        }

        // mSpeedY counts upward as positive. Each tick subtracts fallSpeed and then clamps at
        // -maxFallSpeed; with fallSpeed 2 and maxFallSpeed 10, a speed of 4 goes 2, 0, -2 and so
        // on down to -10.
        mSpeedY -= fallSpeed;
        if (mSpeedY < -maxFallSpeed) {
            mSpeedY = -maxFallSpeed;
        }
        // Screen y grows downward, so the sign is flipped: a speed of -10 moves the player 10 px
        // down.
        mPositionY += mSpeedY * -1;
        // At the top edge, y is clamped to 0 and the upward speed is cancelled, so the next tick
        // starts falling from rest.
        if (mPositionY <= 0) {
            mPositionY = 0;
            mSpeedY = 0;
        }

        int leftX = mPositionX;
        int topY = mPositionY;
        int rightX = mPositionX + mSize.getWidth();
        int bottomY = mPositionY + mSize.getHeight();
        mBounds = new Rect(leftX, topY, rightX, bottomY);

        float rotateAmount;
        float maxRotateAmount;
        // Tilt is the speed as a share of maxFallSpeed times a limit: -45 degrees when rising and
        // -30 when falling. With maxFallSpeed 10, a speed of 5 gives -22.5, which is
        // counter-clockwise under Canvas.rotate, and a speed of -10 gives 30.
        if (mSpeedY >= 0) {
            rotateAmount = ((float) mSpeedY / (float) maxFallSpeed);
            maxRotateAmount = -45.0f;
        } else {
            rotateAmount = ((float) mSpeedY / (float) maxFallSpeed);
            maxRotateAmount = -30.0f;
        }
        rotation = rotateAmount * maxRotateAmount;
    }
}
