/*
 * Turns Android sensor events into counted steps. Accelerometer readings above 2.7 g mark the
 * wearer as shaking. Step-detector events reach the listener only when the wearer is not shaking
 * and the step is far enough in time from the last one for the chosen walk type. setWalkType and
 * reset are expected before a session starts.
 */
package com.alvolor.watchxpetandroid.managers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.enums.WalkActivityType;

public class WalkActivityStepManager {

    public interface WalkActivityStepManagerListener {
        void increaseStep();
    }

    public final WalkActivityStepManagerListener listener;
    /**
     * Shared by both sensor branches: a shake also stamps it, so steps right after a shake fall
     * inside the interval and are dropped.
     */
    public long lastStepTime;
    // Minimum time between steps (in milliseconds)
    public long minStepIntervalMillis;
    public boolean isMoving = false;
    public static final float AVERAGE_HUMAN_STRIDE_LENGTH_FEET = 2.25f; // Average human stride length in feet

    public WalkActivityStepManager(@NonNull WalkActivityStepManagerListener listener) {
        this.listener = listener;
    }


    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Acceleration in units of standard gravity
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;

            // Calculate the acceleration magnitude
            float accelerationMagnitude = (float) Math.sqrt(x * x + y * y + z * z);

            // Strong shaking above this threshold (in g) is not counted as walking
            float movementThreshold = 2.7f;

            if (accelerationMagnitude > movementThreshold) {
                isMoving = true;
                lastStepTime = System.currentTimeMillis();
            } else {
                isMoving = false;
            }
        }

        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            if (event.values[0] == 1.0f && !isMoving) {
                long currentTime = System.currentTimeMillis();
                // Check if enough time has passed since the last step
                if (currentTime - lastStepTime >= minStepIntervalMillis) {
                    lastStepTime = currentTime;

                    if (listener != null) {
                        listener.increaseStep();
                    }
                }
            }
        }
    }

    /**
     * A value of -1 lets the first step after reset pass the interval check.
     */
    public void reset() {
        lastStepTime = -1;
        isMoving = false;
    }

    /**
     * Sets the minimum gap between steps: 328 ms for jogging caps counting near 183 steps a
     * minute, and 600 ms for any other type caps it at 100.
     */
    public void setWalkType(WalkActivityType walkType) {
        if (walkType == WalkActivityType.JOGGING) {
            minStepIntervalMillis = 328;
        } else {
            minStepIntervalMillis = 600;
        }
    }
}
