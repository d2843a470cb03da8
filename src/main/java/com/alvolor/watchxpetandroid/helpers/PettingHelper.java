/*
 * Turns raw touch events on one target view into petting callbacks for a single listener. The one
 * shared instance holds the listener, target rectangle and movement threshold, which the static
 * setters fill in, and the host passes each MotionEvent to handlePettingGesture. A press inside
 * the rectangle resets the count, reports a start and starts a repeating timer on the main looper.
 * Moves far enough from an anchor point raise the count, and every tenth one reports success.
 * Release, cancel or leaving the rectangle reports a stop and clears the timer. If
 * setDistanceToMoveFromView was never called, the threshold stays 0, so any nonzero movement
 * counts.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PettingHelper {
    @Nullable
    public PettingListener listener;
    @Nullable
    public Rect targetRect;
    /**
     * Distance in raw screen pixels that a move must exceed, measured from lastPoint, before it
     * counts as a pet.
     */
    public double moveThreshold;
    public static PettingHelper instance;
    /**
     * Anchor for displacement: set on ACTION_DOWN and moved only on every tenth counted move, not
     * on each event.
     */
    @Nullable public Point lastPoint;
    public int timesPetted = 0;

    /**
     * Milliseconds between repeat runs of pettingRunnable after its first run.
     */
    public long pettingInterval = 3000;
    /**
     * Milliseconds from ACTION_DOWN to the first run, e.g. 500 then 3000 gives runs at 500, 3500
     * and 6500 ms.
     */
    public long startingPettingInterval = 500;

    /**
     * Bound to the main looper, so the interval callbacks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface PettingListener {
        void onPettingSuccess();
        void onStartPetting();
        void onStopPetting(int petCount);

        void onPettingIntervalElapsed();

        void onTap();
    }

    public void handlePettingGesture(MotionEvent motionEvent){
        // Any event outside the target area, or any event before setTargetTouchArea, reports a
        // stop with the current count and clears pending callbacks. This includes ACTION_DOWN, so
        // petting can only start inside the rect. The rect test uses view-local getX/getY, while
        // movement is measured in raw screen coordinates.
        if (targetRect == null || !targetRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            if (listener != null) {
                listener.onStopPetting(timesPetted);
            }
            handler.removeCallbacksAndMessages(null);
            return;
        }
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                timesPetted = 0;
                lastPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                if(listener != null) {
                    listener.onStartPetting();
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(pettingRunnable, startingPettingInterval);
                break;
            case MotionEvent.ACTION_MOVE:
                Point currentPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                if (lastPoint != null) {
                    // Distance from the anchor, not from the previous event: anchor (100,100) and
                    // event (103,104) give 5.0, which does not count against a threshold of 35.
                    // Once the finger is past the threshold, each further move event counts until
                    // the tenth one moves the anchor.
                    double displacement = Math.hypot(Math.abs(currentPoint.y - lastPoint.y), Math.abs(currentPoint.x - lastPoint.x));
                    boolean hasMoved = displacement > moveThreshold;
                    if (hasMoved) {
                        timesPetted++;
                        // Run callback on every 10th move beyond the threshold
                        if (timesPetted % 10 == 0) {
                            lastPoint = currentPoint;
                            if (listener != null) {
                                listener.onPettingSuccess();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(listener != null)
                    listener.onStopPetting(timesPetted);
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    public static void setDistanceToMoveFromView(@NonNull final View targetView){
        // Width plus height times 7%, e.g. a 200x300 view gives 500 * 0.07 = 35 pixels.
        double totalPixels = (double) ViewPropertyHelper.viewWidth(targetView) + ViewPropertyHelper.viewHeight(targetView);
        double threshold = totalPixels * 0.07; // 7%
        PettingHelper.getInstance().moveThreshold = threshold;
    }

    public static void setListener(PettingListener listener) {
        PettingHelper.getInstance().listener = listener;
    }

    /**
     * Created lazily on first use; all static setters write into this same object.
     */
    public static PettingHelper getInstance(){
        if (instance == null) {
            instance = new PettingHelper();
        }
        return instance;
    }

    public static void setPettingInterval(long interval){
        getInstance().pettingInterval = interval;
    }

    public static void setStartingPettingInterval(long interval){
        getInstance().startingPettingInterval = interval;
    }

    /**
     * Runs first after startingPettingInterval and then every pettingInterval, calling
     * onPettingIntervalElapsed each time.
     */
    public final Runnable pettingRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPettingIntervalElapsed();
            }
            // Reschedules itself indefinitely. Only removeCallbacksAndMessages on ACTION_UP,
            // ACTION_CANCEL, an event outside the target or a new ACTION_DOWN stops it.
            handler.postDelayed(this, pettingInterval);
        }
    };

    public static void setTargetTouchArea(View targetView) {
        getInstance().targetRect = ViewPropertyHelper.getViewRect(targetView);
    }
}
