/*
 * A full-height obstacle column split by a horizontal gap into a top cloud rectangle and a bottom
 * cloud rectangle. update moves the column and recomputes both rectangles from the gap centre and
 * gap size. onDraw draws the halves chosen by spawnType, and isColliding tests against those
 * rectangles. Both rectangles are null until the first update.
 */
package com.alvolor.watchxpetandroid.models.minigames.flappypet;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public class CloudPairedObject extends MiniGameObject {

    public int gapSize = 0;
    public int gapPositionY = 0;
    public Rect bottomRect;
    public Rect topRect;
    public CloudSpawnType spawnType;

    /**
     * The rectangles reach 10 px past the top and bottom of the column. With gapPositionY 150,
     * gapSize 60 and a 300 px height, TOP is -10 to 120, BOTTOM is 180 to 310 and GAP is 120 to
     * 180.
     */
    public final Rect getRectForPosition(CloudLanePosition position) {
        Rect cloudRect = new Rect();
        switch (position) {
            case TOP:
                cloudRect.top = -10;
                cloudRect.bottom = (gapPositionY) - (gapSize / 2);
                break;
            case BOTTOM:
                cloudRect.top = gapPositionY + (gapSize / 2);
                cloudRect.bottom = mSize.getHeight() + 10;
                break;
            case GAP:
                cloudRect.top = (gapPositionY) - (gapSize / 2);
                cloudRect.bottom = (gapPositionY) + (gapSize / 2);
                break;
        }

        cloudRect.left = mPositionX;
        cloudRect.right = mPositionX + mSize.getWidth();
        return cloudRect;
    }

    /**
     * TOP and BOTTOM test only their own half; BOTH and NONE test either half.
     */
    @Override
    public boolean isColliding(Rect rect) {
        Rect intersectionRect = new Rect(rect);
        switch (spawnType) {
            case TOP:
                return intersectionRect.intersect(topRect);
            case BOTTOM:
                return intersectionRect.intersect(bottomRect);
            default:
                // Rect.intersect changes the copy only when it finds an overlap, and the || stops
                // at that point, so the second test still uses the caller's original rectangle.
                return intersectionRect.intersect(topRect) || intersectionRect.intersect(bottomRect);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mBounds == null || mSize == null || mBitmap == null || mIsDead) {
            return;
        }

        // The rectangles are recomputed from the current position so that the drawn halves match
        // it.
        switch (spawnType) {
            case TOP:
                topRect = getRectForPosition(CloudLanePosition.TOP);
                break;
            case BOTTOM:
                bottomRect = getRectForPosition(CloudLanePosition.BOTTOM);
                break;
            case BOTH:
                topRect = getRectForPosition(CloudLanePosition.TOP);
                bottomRect = getRectForPosition(CloudLanePosition.BOTTOM);
                break;
            default:
                break;
        }

        // NONE draws nothing.
        switch (spawnType) {
            case TOP:
                // The same bitmap is stretched into each half, so a half's height decides how far
                // the bitmap is stretched.
                canvas.drawBitmap(mBitmap, null, topRect, null);
                break;
            case BOTTOM:
                canvas.drawBitmap(mBitmap, null, bottomRect, null);
                break;
            case BOTH:
                canvas.drawBitmap(mBitmap, null, topRect, null);
                canvas.drawBitmap(mBitmap, null, bottomRect, null);
                break;
            default:
                break;
        }
    }

    public void setGapPositionY(int gapPositionY) {
        this.gapPositionY = gapPositionY;
    }

    public void setGapSize(int gapSize) {
        this.gapSize = gapSize;
    }

    public void setSpawnType(CloudSpawnType spawnType) {
        this.spawnType = spawnType;
    }

    @Override
    public void update() {
        super.update();

        topRect = getRectForPosition(CloudLanePosition.TOP);
        bottomRect = getRectForPosition(CloudLanePosition.BOTTOM);
    }
}
