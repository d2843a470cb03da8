/*
 * Scales a size to 95%, truncating: 320 becomes 304.
 */
package com.alvolor.watchxpetandroid.helpers;

public class AdjustedSizeForBannerHelper {
    public static int getAdjustedSize(int value){
        return (int)(value * 0.95f);
    }
}
