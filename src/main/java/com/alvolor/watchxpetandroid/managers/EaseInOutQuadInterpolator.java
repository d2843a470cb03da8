/*
 * Wraps the shared ease-in-out quadratic curve as an Android Interpolator, so animations can use
 * it as their timing function.
 */
package com.alvolor.watchxpetandroid.managers;

import android.view.animation.Interpolator;

import com.alvolor.watchxpetandroid.helpers.InterpolatorHelper;

public final class EaseInOutQuadInterpolator implements Interpolator {
    @Override
    public final float getInterpolation (float t) {
        return InterpolatorHelper.easeInOutQuad(t);
    }
}
