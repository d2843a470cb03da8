/*
 * Plays an AnimationDrawable frame by frame on top of MiniGameObject's movement, stepping one
 * frame per onDraw call rather than by elapsed time. setAnimationDrawable must be called first
 * because it resets the index and records the last frame. setShouldRepeat chooses between looping
 * and holding the final frame.
 */
package com.alvolor.watchxpetandroid.models.minigames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimatedMiniGameObject extends MiniGameObject {

    @Nullable
    protected AnimationDrawable mAnimationDrawable;
    @NonNull
    protected int mCurrentFrameIndex = 0;
    @NonNull
    protected int mLastFrameIndex = 0;
    @NonNull
    protected boolean mShouldRepeat = false;

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mBounds == null || mSize == null || mAnimationDrawable == null || mIsDead) {
            return;
        }
        // A non-repeating animation draws nothing once the index is past the last frame.
        if (!mShouldRepeat && mCurrentFrameIndex > mLastFrameIndex) {
            return;
        }

        // Each draw renders the current frame into a fresh bitmap of mSize and places it at the
        // object's top-left position, instead of stretching it into mBounds as the base class
        // does.
        Drawable currentFrame = mAnimationDrawable.getFrame(mCurrentFrameIndex);
        mBitmap = Bitmap.createBitmap(mSize.getWidth(), mSize.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(mBitmap);
        currentFrame.setBounds(0, 0, mSize.getWidth(), mSize.getHeight());
        currentFrame.draw(newCanvas);

        canvas.drawBitmap(mBitmap, mPositionX, mPositionY, null);

        // The index advances after drawing. With 3 frames (last index 2) the order is 0, 1, 2 and
        // then back to 0 when repeating; otherwise the index is clamped to 2, so the last frame
        // stays on screen.
        if (mCurrentFrameIndex >= mLastFrameIndex) {
            if (mShouldRepeat) {
                mCurrentFrameIndex = 0;
            } else {
                mCurrentFrameIndex = mLastFrameIndex;
            }
        } else {
            mCurrentFrameIndex++;
        }
    }

    public void setAnimationDrawable(AnimationDrawable mAnimationDrawable) {
        this.mAnimationDrawable = mAnimationDrawable;
        mCurrentFrameIndex = 0;
        // A drawable with N frames gives a last index of N - 1.
        mLastFrameIndex = mAnimationDrawable.getNumberOfFrames() - 1;
    }

    public void setShouldRepeat(boolean mShouldRepeat) {
        this.mShouldRepeat = mShouldRepeat;
    }
}
