/*
 * Holds one keyframe of an accessory animation, a position and a rotation. It is built either
 * directly or by parsing a JSON object with the integer keys "x", "y" and "rotation".
 */
package com.alvolor.watchxpetandroid.models.accessory;

import android.graphics.Point;

import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAnimationFrame {
    public Point mPoint;
    public int mRotation;

    public ImageAnimationFrame(Point point, int rotation) {
        this.mPoint = point;
        this.mRotation = rotation;
    }

    /**
     * Parse failures are logged, not thrown. If "x" or "y" is missing or not convertible to an
     * int, mPoint stays null and mRotation stays 0. If only "rotation" fails, the point is kept
     * and mRotation is 0.
     */
    public ImageAnimationFrame(JSONObject frameData) {
        try {
            int x = frameData.getInt("x");
            int y = frameData.getInt("y");

            mPoint = new Point(x, y);
            mRotation = frameData.getInt("rotation");
        } catch (JSONException e) {
            Log.e("ImageAnimationFrame", Log.getStackTraceString(e));
        }
    }

    public ImageAnimationFrame(int x, int y, int rotation) {
        mPoint = new Point(x, y);
        mRotation = rotation;
    }

    public Point getPoint() {
        return mPoint;
    }

    public int getRotation() { return mRotation; }

    @Override
    public String toString() {
        return "ImageAnimationFrame{" +
                "mPoint=" + mPoint +
                ", mRotation=" + mRotation +
                '}';
    }
}
