package com.alvolor.watchxpetandroid.helpers;

/**
 * Quadratic ease-in-out for x in 0..1; for example, 0.25 maps to 0.125 and 0.75 to 0.875.
 */
public class InterpolatorHelper {
    public static float easeInOutQuad(float x) {
        return (float) (x < 0.5 ? 2 * x * x : (1 - Math.pow(-2 * x + 2, 2) / 2));
    }
}
