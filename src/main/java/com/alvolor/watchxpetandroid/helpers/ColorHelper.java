package com.alvolor.watchxpetandroid.helpers;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Helper Class To Access Colors In Android
 */

public class ColorHelper {
    /**
     * Single shared holder; resources stays null until init runs, and every static method reads it
     * through this instance.
     */
    public static final ColorHelper instance = new ColorHelper();

    @Nullable
    public Resources resources;

    /**
     * Will Return The Specified Color From Its Color ID.
     * @param colorID The Color Resource ID
     * @return The Actual Color From Its ID
     */
    public static int getColorFromID(int colorID) {
        Resources resources = instance.resources;

        // Fails with a clear message when init has not been called yet, instead of a bare null
        // dereference.
        if (resources == null) {
            throw new IllegalStateException("Resources null!");
        }

        return resources.getColor(colorID);
    }

    /**
     * This Will Present The Color From The Hex Values Of A Text Color
     * A '#' Prefix Is Stripped If Present And Then Prepended, So Codes With Or Without It Work
     * @param hexCode HexCode Of The Text Color
     * @return What The HexCode Represents In Android, Or Black If It Cannot Be Parsed
     */
    public static int getTextColorFromHex(String hexCode) {
        // Only one leading '#' is removed, so "##FF0000" still fails and yields black. A null
        // hexCode throws here, outside the try.
        String hexCode_WithoutHashtagIfPresent = hexCode.startsWith("#") ? hexCode.substring(1) : hexCode;

        try {
            String hexCode_WithHashTag = "#" + hexCode_WithoutHashtagIfPresent;
            // Accepts #RRGGBB or #AARRGGBB, so "FF0000" becomes 0xFFFF0000, opaque red. Named
            // colors never match because '#' is always prefixed.
            @ColorInt int colorForHexString = Color.parseColor(hexCode_WithHashTag);

            return colorForHexString;
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /**
     * Initializes The Helper Class With The Application Resources So That The Helper Class Will
     * Have The Ability To Give Out Application Relevant Colors IDs and Values.
     * @param resources The Application Resources
     */
    public static void init(Resources resources) {
        // Overwrites any earlier value. Must run before getColorFromID.
        instance.resources = resources;
    }
}
