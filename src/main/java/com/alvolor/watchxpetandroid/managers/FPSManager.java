package com.alvolor.watchxpetandroid.managers;

/**
 * Averages frame times collected between startTracking and stopTracking.
 */
public class FPSManager {

    public static final class FPSManagerInstanceHolder {
        public static final FPSManager instance = new FPSManager();
    }

    public static FPSManager getInstance() {
        return FPSManagerInstanceHolder.instance;
    }

    public long frameTimeSum = 0;
    public long frameSamples = 0;
    public boolean tracking = false;

    /**
     * Start FPS count and tracking manager.
     * It resets all frame data and starts tracking again.
     */
    public void startTracking() {
        tracking = true;
        frameSamples = 0;
        frameTimeSum = 0;
    }

    /**
     * Stop FPS count and tracking manager.
     * A new startTracking will reset all frame data as it starts tracking again.
     */
    public void stopTracking() {
        tracking = false;
    }

    /**
     * Adds a frame time value as a new frame sample.
     * Only if tracking value is true.
     * @param frameTime Frame tick time in millis.
     */
    public void addFrames(long frameTime) {
        if(!tracking) {
            return;
        }

        frameSamples++;
        frameTimeSum += frameTime;
    }

    /**
     * Get average millis per frame.
     * Returns 0 if no frame has been added.
     * @return Average millis per frame. 0 if no frame has been added yet.
     */
    public int getAverageFrames() {
        // Guards the division when nothing has been sampled. A zero sum also returns 0.
        if(frameTimeSum <= 0 || frameSamples <= 0) {
            return 0;
        }

        // Integer division truncates. For example, a sum of 50 ms over 3 samples gives 16. The
        // result is milliseconds per frame, not frames per second.
        return (int) (frameTimeSum / frameSamples);
    }
}
