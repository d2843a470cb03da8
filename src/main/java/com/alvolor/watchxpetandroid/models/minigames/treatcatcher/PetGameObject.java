/*
 * Draws the player's pet, which swaps to a hurt or catch bitmap for a limited time after
 * setPetState and can slide horizontally toward a new center point. update first rebuilds mBounds,
 * either around a moving animation point while sliding or around mCenterPoint otherwise, and then
 * expires the temporary state. onDraw picks the bitmap from the active state and does nothing
 * until the normal, hit and catch bitmaps are all set.
 */
package com.alvolor.watchxpetandroid.models.minigames.treatcatcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public class PetGameObject extends MiniGameObject {

    public enum PetObjectState {
        STATE_HURT,
        STATE_CATCH,
        STATE_NORMAL;
    }

    @Nullable
    protected Point mCenterPoint;

    public long stateStartTime;

    @Nullable
    protected Point mAnimationPoint;

    protected int mRealPositionX;

    /**
     * How long, in milliseconds, the hurt bitmap shows; the catch state is fixed at 200 ms.
     */
    protected int mHitDuration = 1000;

    protected PetObjectState mPetState = PetObjectState.STATE_NORMAL;

    @Nullable
    protected Bitmap mHitBitmap;

    @Nullable
    protected Bitmap mCatchBitmap;

    @Nullable
    protected View mComboLabel;

    /**
     * True while a hurt or catch state set through setPetState is still within its time window.
     */
    public boolean isStateActive;

    public boolean sliding = false;

    @Nullable
    public Point getCenterPoint() {
        return mCenterPoint;
    }

    /**
     * Returns the top-center of the sprite; a center at (100,200) with height 60 gives (100,170),
     * or null when the size or center is missing.
     */
    @Nullable
    public Point getForeheadPoint() {
        if (getSize() != null && mCenterPoint != null) {
            int height = getSize().getHeight();
            int mHeaadY = mCenterPoint.y - height / 2;
            return new Point(mCenterPoint.x, mHeaadY);
        }

        return null;
    }
    public boolean isSliding() {
        return sliding;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mBounds == null) {
            return;
        }

        if (mSize == null) {
            return;
        }

        Bitmap currentObjectBitmap = mBitmap;

        if (currentObjectBitmap == null || mHitBitmap == null || mCatchBitmap == null) {
            return;
        }

            // While no state is active the base bitmap is drawn, whatever mPetState holds.
            if (isStateActive) {
                switch (mPetState) {
                    case STATE_HURT:
                        currentObjectBitmap = mHitBitmap;
                        break;

                    case STATE_CATCH:
                        currentObjectBitmap = mCatchBitmap;
                        break;

                    default:
                        currentObjectBitmap = mBitmap;
                        break;
                }
            }


        if (currentObjectBitmap == null) {
            return;
        }

        canvas.drawBitmap(currentObjectBitmap, null, mBounds, null);
    }

    /**
     * Recycled bitmaps cannot be drawn again, so this must run only once the pet is no longer
     * rendered.
     */
    public void recycleBitmaps() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }

        if (mCatchBitmap != null) {
            mCatchBitmap.recycle();
        }

        if (mHitBitmap != null) {
            mHitBitmap.recycle();
        }
    }

    public void setCatchBitmap(@NonNull Bitmap catchBitmap) {
        mCatchBitmap = catchBitmap;
    }

    public void setCenterPoint(@Nullable Point centerPoint) {
        mCenterPoint = centerPoint;
    }

    public void setComboLabelView(@NonNull View comboLabel) {
        mComboLabel = comboLabel;
    }

    public void setHitBitmap(@NonNull Bitmap hitBitmap) {
        mHitBitmap = hitBitmap;
    }

    public void setHitDuration(int hitDuration) {
        mHitDuration = hitDuration;
    }

    /**
     * Calling this again restarts the timer, so repeated hits extend the hurt display.
     */
    public void setPetState(PetObjectState objectState) {
        isStateActive = true;
        mPetState = objectState;
        stateStartTime = System.currentTimeMillis();
    }
    public void setSliding(boolean isSliding) {
        sliding = isSliding;
    }

    public void startComboLabelTimer() {
        long startTime = System.currentTimeMillis();
    }

    public void endComboLabelTimer() {

    }

    public void setComboLabelDuration(long duration) {

    }

    @Override
    public void update() {
        if (mSize == null) {
            return;
        }

        if (mCenterPoint == null) {
            return;
        }

        if (mAnimationPoint == null) {
            // The animation point is created once from the first center and is only moved along x
            // afterwards, so sliding keeps the first center's y.
            mAnimationPoint = new Point(mCenterPoint);
        }

        // To animate a move, change the center point and then call setSliding(true); the slide
        // starts where the last animation point was left.
        if (sliding) {
            // The point moves speed times direction per update and snaps when it reaches or passes
            // the center. From x 50 toward center 100 at speed 8 it goes 58, 66 … 98, then 106 is
            // clamped to 100 and sliding stops.
            mAnimationPoint.x = mAnimationPoint.x + mSpeedX * mDirectionX;

            if (mDirectionX > 0) {
                if (mAnimationPoint.x >= mCenterPoint.x) {
                    mAnimationPoint.x = mCenterPoint.x;
                    sliding = false;
                }
            } else if (mDirectionX < 0) {
                if (mAnimationPoint.x <= mCenterPoint.x) {
                    mAnimationPoint.x = mCenterPoint.x;
                    sliding = false;
                }
            }


            int newLeft = mAnimationPoint.x - (mSize.getWidth() / 2);
            int newTop = mAnimationPoint.y - (mSize.getHeight() / 2);
            int newRight = mAnimationPoint.x + (mSize.getWidth() / 2);
            int newBottom = mAnimationPoint.y + (mSize.getHeight() / 2);

            mBounds = new Rect(newLeft, newTop, newRight, newBottom);
        } else {
            int newLeft = mCenterPoint.x - mSize.getWidth() / 2;
            int newTop = mCenterPoint.y - mSize.getHeight() / 2;
            int newRight = mCenterPoint.x + mSize.getWidth() / 2;
            int newBottom = mCenterPoint.y + mSize.getHeight() / 2;

            mBounds = new Rect(newLeft, newTop, newRight, newBottom);
        }



        float stateStartTimeDelta = (System.currentTimeMillis() - stateStartTime);
        // Hurt lasts mHitDuration and every other state lasts 200 ms. Once expired, the state
        // falls back to normal, and the check repeats harmlessly on later frames.
        int startRemaining = mPetState == PetObjectState.STATE_HURT ? mHitDuration : 200;
        if (stateStartTimeDelta >= startRemaining) {
            isStateActive = false;
            stateStartTime = 0;
            mPetState = PetObjectState.STATE_NORMAL;
        }
    }
}
