/*
 * Keeps screen metrics in static fields shared by the whole process and derives scale factors for
 * drawing. setup or setupWidthInActivity must run first. Until then density and scale are -1 and
 * width and height are 0, and the getters return those values. Both entry points set density,
 * width and height, compute scale against a 360dp-wide screen, then call updateAspectRatioSize to
 * derive the 9:16 width and its scale. The getComputedScale methods multiply a fixed scale by
 * density and by one of the two scale factors.
 */
package com.alvolor.watchxpetandroid.kaspine.helpers;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.alvolor.sharedlibs.utils.Log;

/**
 * Helper class to manage the proportions to display content
 */
public class ResolutionHelper {

    public static float scale = -1;
    public static float density = -1;
    public static int width = 0;
    public static int height = 0;
    /**
     * Width that a 9:16 portrait area would have at the current height, and the scale of the
     * narrower of that width and the screen width against 360dp.
     */
    public static int aspectRatioWidth = 0;
    public static float aspectRatioScale = 0f;

    /**
     * Computes the 9:16 width for the current height and the scale based on
     * the smaller of the screen width and that width.
     */
    public static void updateAspectRatioSize() {
        // Integer math: a 1080x2400 screen gives 2400*9/16 = 1350, so minWidth stays 1080. At
        // density 3 that is 360dp, which gives a scale of 1.0.
        ResolutionHelper.aspectRatioWidth = ResolutionHelper.height * 9 / 16;

        int minWidth = Math.min(ResolutionHelper.width, ResolutionHelper.aspectRatioWidth);
        float realDIPWidth = minWidth / density;

        // The cast drops fractional dp before dividing. For example, 1080 px at density 2.625 is
        // 411.4dp, truncated to 411, which gives about 1.1417.
        ResolutionHelper.aspectRatioScale = (int) realDIPWidth / 360f;

        Log.e("ResolutionHelper", "Width: "+ResolutionHelper.width+ ", Width (w/ ratio): "+ResolutionHelper.aspectRatioWidth);
    }

    public static float getComputedScale(float fixedScale) {
        // With the default multiplier 0.2, density 3 and scale 1.0, the result is 0.6.
        return (fixedScale * getDensity()) * getScale();
    }

    public static float getComputedScaleWithAspectRatio(float fixedScale) {
        return (fixedScale * density) * aspectRatioScale;
    }

    public static float getComputedScale() {
        return getComputedScale(getDefaultPetScaleMultiplier());
    }

    public static float getComputedScaleWithAspectRatio() {
        return getComputedScaleWithAspectRatio(getDefaultPetScaleMultiplier());
    }

    public static float getDensity() {
        return density;
    }

    public static int getHeight() {
        return height;
    }

    public static float getScale() {
        return scale;
    }

    public static int getWidth() {
        return width;
    }

    public static int getMaxWidth() {
        return Math.max(width, aspectRatioWidth);
    }

    public static int getMinWidth() {
        return Math.min(width, aspectRatioWidth);
    }

    public static boolean isWidthEqualToAspectRatio() {
        return (width == aspectRatioWidth);
    }

    public static void setup(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        density = dm.density;
        WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);

        // From API 30 the current window bounds are used, with right and bottom taken as width and
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            width = windowMetrics.getBounds().right;
            height = windowMetrics.getBounds().bottom;
        } else {
            // before api30 we have to use this method:
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        // Scale relative to a 360dp wide screen.
        scale = (int) (width / density) / 360f;
        updateAspectRatioSize();
        Log.d("ResolutionHelper", "[setupInGameHandler] Width: " + width +
                ", Height: " + height + ", Scale: " + scale + ", Density: " + density);
    }

    public static float getDefaultPetScaleMultiplier() {
        return 0.2f;
    }

    //Useful on Activities where there's no access to getWindow().
    public static void setupWidthInActivity(Context c, int w, int h) {
        // A non-positive width or height leaves every field untouched, keeping earlier values or
        // the unset defaults.
        if (w > 0 && h > 0) {
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            density = dm.density;
            width = w;
            height = h;
            // Scale relative to a 360dp wide screen.
            scale = (int) (width / density) / 360f;
            updateAspectRatioSize();
            Log.d("ResolutionHelper", "[setupInActivity] Width: " + width +
                    ", Height: " + height + ", Scale: " + scale + ", Density: " + density);
        }
    }
}
