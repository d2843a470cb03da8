/*
 * Converts scaled pixels to pixels using the context's display metrics, so sizes follow both
 * density and font scale.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for view sizes.
 */
public class ConvertUtil {

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
