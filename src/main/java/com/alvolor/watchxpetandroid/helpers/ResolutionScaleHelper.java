/*
 * Computes the missing side of a size that keeps a resolution's aspect ratio, given a limit on the
 * other side.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.util.Size;

public class ResolutionScaleHelper {
    public static ResolutionScaleHelper instance = new ResolutionScaleHelper();

    public static ResolutionScaleHelper getInstance() {
        if (instance == null) {
            instance = new ResolutionScaleHelper();
        }

        return instance;
    }

    public int getScaledWidth(Size resolution, int heightLimit) {
        // Example: 1920x1080 with heightLimit 540 gives 1.777… * 540 = 960. The cast truncates any
        // fraction. A zero height makes the ratio infinite or NaN, which casts to
        // Integer.MAX_VALUE or 0.
        float aspectRatio = (float)resolution.getWidth() / (float)resolution.getHeight();
        return (int)(aspectRatio * (float)heightLimit);
    }

    public int getScaledHeight(Size resolution, int widthLimit) {
        // Mirror of getScaledWidth: 1920x1080 with widthLimit 960 gives 0.5625 * 960 = 540.
        float aspectRatio = (float)resolution.getHeight() / (float)resolution.getWidth();
        return (int)(aspectRatio * (float)widthLimit);
    }
}
