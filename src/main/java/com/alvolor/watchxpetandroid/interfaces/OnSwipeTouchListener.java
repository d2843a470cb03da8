/*
 * Turns horizontal flings on a view into left or right swipe callbacks. onTouch passes every event
 * to a GestureDetector. Its inner listener measures each fling and calls onSwipeLeft or
 * onSwipeRight, which are empty here and meant to be overridden. Distance and velocity thresholds
 * default to 100 unless the three-argument constructor sets them.
 */
package com.alvolor.watchxpetandroid.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    public void onSwipeRight() { }
    public void onSwipeLeft() { }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    //minimum horizontal swipe distance and velocity that count as a swipe
    public OnSwipeTouchListener(Context context, int minSwipeDistance, int minSwipeVelocity) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(minSwipeDistance, minSwipeVelocity));
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        public int minSwipeDistance = 100;
        public int minSwipeVelocity = 100;

        public SwipeGestureListener() {
            super();
        }

        public SwipeGestureListener(int minSwipeDistance, int minSwipeVelocity) {
            super();
            this.minSwipeDistance = minSwipeDistance;
            this.minSwipeVelocity = minSwipeVelocity;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Consuming the down event makes onTouch return true for it, so the view keeps
            // receiving the move and up events that a fling needs.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            // The detector may pass a null start event; no swipe is reported then.
            if (event1 == null || event2 == null) {
                return false;
            }
            float distanceX = event2.getX() - event1.getX();
            float distanceY = event2.getY() - event1.getY();
            // A swipe must be mostly horizontal and beat both thresholds. With the defaults, dx
            // 150, dy 40, vx 300 counts; dx 150, dy 200 does not.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
                if (distanceX > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
                result = true;
            }
            return result;
        }

    }
}
