/*
 * ProgressBar that remembers the last value passed to animateProgress and asks AnimationHelper to
 * animate toward each new value before setting it directly. The first call only sets the value,
 * with no animation. Later calls animate from zero when the value goes down.
 */
package com.alvolor.watchxpetandroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.alvolor.watchxpetandroid.helpers.AnimationHelper;

public class AnimatedProgressBar extends ProgressBar {
    /**
     * -1 means no value has been set yet, so the first animateProgress call skips animation.
     */
    public int _currentProgress = -1;

    public AnimatedProgressBar(Context context) {
        super(context);
    }

    public void animateProgress(int providedProgress) {
        int previousProgress = _currentProgress;
        // Passing the current value again returns without animating or calling setProgress.
        if (previousProgress == providedProgress) {
            return;
        }

        boolean hasProgress = (previousProgress >= 0);
        _currentProgress = providedProgress;

        if (hasProgress) {
            if (previousProgress > providedProgress) {
                // Going backwards animates up again from zero
                AnimationHelper.animateProgressBarPropertyProgress(this, 0, providedProgress);
            }

            else {
                AnimationHelper.animateProgressBarPropertyProgress(this, providedProgress);
            }
        }

        // Runs for every changed value, including the first one, which gets no animation.
        setProgress(providedProgress);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
