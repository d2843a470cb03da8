/*
 * Android interpolator that passes the animation fraction, 0 to 1, to
 * InterpolatorHelper.easeInOutQuad.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.animation.Interpolator;

public final class EaseInOutInterpolator implements Interpolator {
    public EaseInOutInterpolator() {
        super();
    }

    @Override
    public final float getInterpolation(float t) {
        return InterpolatorHelper.easeInOutQuad(t);
    }
}
