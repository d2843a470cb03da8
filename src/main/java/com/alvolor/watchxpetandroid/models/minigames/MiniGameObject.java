/*
 * Base sprite for the mini-games: it holds a bitmap, a size, a position, a per-axis speed and
 * direction, and the bounds rectangle that drawing and collision read. A game loop calls update to
 * move the object and rebuild mBounds, then onDraw to paint it. Until the first update with a size
 * set, mBounds stays null and onDraw draws nothing. A dead object is skipped when drawing, and
 * update flags it for recycling while its bitmap is still live.
 */
package com.alvolor.watchxpetandroid.models.minigames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MiniGameObject {

    @Nullable
    protected Bitmap mBitmap;
    @Nullable
    protected Size mSize;
    @Nullable
    protected Rect mBounds;
    protected int mPositionX;
    protected int mPositionY;

    /**
     * Direction multiplies speed; CloudLane sets -1 and 0 to move objects straight left.
     */
    protected int mDirectionX;
    protected int mDirectionY;

    protected String mObjectID = "";
    protected int mSpeedX = 1;
    protected int mSpeedY = 1;

    protected boolean mIsDead = false;
    /**
     * Only update and setShouldRecycle set this flag; this class never recycles the bitmap itself.
     */
    protected boolean mShouldRecycle = false;

    /**
     * Shares this object's lock with the block in update that reads it together with mIsDead.
     */
    public final synchronized boolean hasValidBitmap() {
        return mBitmap != null && !mBitmap.isRecycled();
    }

    @Nullable
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Nullable
    public Rect getBounds() {
        return mBounds;
    }

    public int getDirectionX() {
        return mDirectionX;
    }

    public int getDirectionY() {
        return mDirectionY;
    }

    public String getObjectID() {
        return mObjectID;
    }

    public int getPositionX() {
        return mPositionX;
    }

    public int getPositionY() {
        return mPositionY;
    }

    @Nullable
    public Size getSize() {
        return mSize;
    }

    public int getSpeedX() {
        return mSpeedX;
    }

    public int getSpeedY() {
        return mSpeedY;
    }

    public boolean isColliding(Rect rect) {
        // Rect.intersect shrinks its receiver to the overlap, so a copy is used to leave the
        // caller's rect unchanged; the result is true only when the two rectangles overlap.
        Rect intersectionRect = new Rect(rect);
        return intersectionRect.intersect(mBounds);
    }

    public boolean isDead() {
        return mIsDead;
    }

    public void onDraw(@NonNull Canvas canvas) {
        if (mBounds == null || mSize == null || mBitmap == null || mIsDead) {
            return;
        }

        // The whole bitmap is stretched to fill mBounds, so the drawn size follows mSize and not
        // the bitmap's own size.
        canvas.drawBitmap(mBitmap, null, mBounds, null);
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setDirection(int directionX, int directionY) {
        setDirectionX(directionX);
        setDirectionY(directionY);
    }

    public void setDirectionX(int directionX) {
        this.mDirectionX = directionX;
    }

    public void setDirectionY(int directionY) {
        this.mDirectionY = directionY;
    }

    public void setIsDead(boolean isDead) {
        mIsDead = isDead;
    }

    public void setObjectID(String objectID) {
        this.mObjectID = objectID;
    }

    public void setPosition(int positionX, int positionY) {
        setPositionX(positionX);
        setPositionY(positionY);
    }

    public void setPositionX(int positionX) {
        this.mPositionX = positionX;
    }

    public void setPositionY(int positionY) {
        this.mPositionY = positionY;
    }

    public void setShouldRecycle(boolean shouldRecycle) {
        mShouldRecycle = shouldRecycle;
    }

    public void setSize(@NonNull Size size) {
        mSize = size;
    }

    public void setSpeed(int speedX, int speedY) {
        setSpeedX(speedX);
        setSpeedY(speedY);
    }

    public void setSpeedX(int speedX) {
        this.mSpeedX = speedX;
    }

    public void setSpeedY(int speedY) {
        this.mSpeedY = speedY;
    }

    public void update() {
        if (mSize == null) {
            return;
        }

        // Each tick moves the object by speed times direction; position 10 with speed 3 and
        // direction -1 becomes 7.
        mPositionX += mSpeedX * mDirectionX;
        mPositionY += mSpeedY * mDirectionY;

        int leftX = mPositionX;
        int topY = mPositionY;
        int rightX = mPositionX + mSize.getWidth();
        int bottomY = mPositionY + mSize.getHeight();
        // mBounds is rebuilt from the new top-left corner and the size, so it matches the position
        // after this tick's move.
        mBounds = new Rect(leftX, topY, rightX, bottomY);

        // A dead object that still holds an unrecycled bitmap is marked for recycling; a missing
        // or already recycled bitmap leaves the flag as it was.
        synchronized (this) {
            if (mIsDead && hasValidBitmap()) {
                mShouldRecycle = true;
            }
        }
    }
    /**
     * The base object reports false; subclasses may override this.
     */
    public boolean canFlip(){
        return false;
    }
}
