/*
 * Builds a rotation animator for the view through AnimationHelper with a linear interpolator,
 * wraps the caller's listener in a WobbleStartListener, and starts it at once.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class EggSwayAnimationHelper {
    public static void sway(View view, int duration, Animator.AnimatorListener listener) {
        Animator egg= AnimationHelper.getRotationAnimator(view, 110, duration,0f,-9f);
        egg.setInterpolator(new LinearInterpolator());
        egg.addListener(new WobbleStartListener(listener, egg, view));
        egg.start();
    }
}
