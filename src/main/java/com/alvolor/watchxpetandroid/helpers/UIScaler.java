/*
 * Computes a global scale factor so that sizes designed for internalWidth fit the smaller screen
 * side in dp. getScaledSize then applies density and scale together.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UIScaler {
    public static float scale = 1.0f;
    public static float density = 1.0f;
    public static boolean setupDone;

    /**
     * Only the first call has any effect, and forceSetup is the way to recompute. Example: density
     * 2, 720x1280 px gives 360x640 dp, so the minimum is 360 and with internalWidth 320 the scale
     * is 1.125.
     */
    public static void setup(final Resources resources, int internalWidth) {
        if(setupDone){
            return;
        }else{
            setupDone = true;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;
        int realWidth = (int)(displayMetrics.widthPixels/density);
        int realHeight = (int)(displayMetrics.heightPixels/density);
        int minDims = realWidth > realHeight? realHeight : realWidth;
        scale = ((float)minDims)/((float)internalWidth);
    }

    /**
     * Takes the dimensions from the arguments instead of the display metrics, and neither checks
     * nor sets setupDone.
     */
    public static void forceSetup(final Resources resources,int screenWidth,int screenHeight, int internalWidth){
        density = resources.getDisplayMetrics().density;
        int realWidth = (int)(screenWidth/density);
        int realHeight = (int)(screenHeight/density);
        int minDims = realWidth > realHeight? realHeight : realWidth;
        scale = ((float)minDims)/((float)internalWidth);
    }

    /**
     * With density 2 and scale 1.125, an input of 10 gives 22.5, which the int cast truncates to
     * 22.
     */
    public static int getScaledSize(float pixelSize) {
        return (int) (pixelSize * density * scale);
    }
}
