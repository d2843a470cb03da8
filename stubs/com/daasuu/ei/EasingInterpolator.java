// Stand-in for the EasingInterpolator library (com.daasuu:EasingInterpolator is not served here):
// an Interpolator that computes the named easing curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= 0f || t >= 1f) {
            return t <= 0f ? 0f : 1f;
        }
        switch (ease) {
            case EASE_OUT_EXPO:
                // Fast start that settles exponentially: 1 - 2^(-10t).
                return (float) (1 - Math.pow(2, -10 * t));
            case ELASTIC_IN_OUT:
            default:
                // Springs back and forth around the start, then around the end.
                double period = 0.45;
                double shift = period / 4;
                double u = t * 2 - 1;
                double wave = Math.sin((u - shift) * (2 * Math.PI) / period);
                if (u < 0) {
                    return (float) (-0.5 * Math.pow(2, 10 * u) * wave);
                }
                return (float) (0.5 * Math.pow(2, -10 * u) * wave + 1);
        }
    }
}
