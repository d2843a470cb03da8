/*
 * Turns accelerometer readings into shake events. start registers this object for the default
 * accelerometer and resets the filter state. Each reading's vector length feeds a high-pass
 * filter, and whenever the filter output, shakeScore, goes above 10 the listener's onShake is
 * called.
 */
package com.alvolor.privilin;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener
{
    public interface OnShakeListener
    {
        void onShake();
    }

    public final OnShakeListener listener;
    public Sensor sensor;
    public float shakeScore;
    public float lastMagnitude;
    public float previousMagnitude;

    public ShakeDetector(OnShakeListener listener)
    {
        this.listener = listener;
    }

    public void stop()
    {
    }

    public boolean start(SensorManager manager)
    {
        // Returns true right away when a sensor is already held, so repeated calls do not register
        // a second time.
        if (sensor != null)
            return true;

        // Use default (available) accelerometer sensor
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (sensor != null)
        {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

            reset();
        }

        // False means the device has no default accelerometer, and nothing was registered.
        return sensor != null;
    }

    private void reset()
    {
        shakeScore = 0.0f;
        // Both magnitudes start at standard gravity, so the first reading at rest (about 9.81
        // m/s²) gives a delta near 0 instead of a jump from 0.
        lastMagnitude = SensorManager.GRAVITY_EARTH;
        previousMagnitude = SensorManager.GRAVITY_EARTH;
    }


    @Override
    public void onSensorChanged(SensorEvent event)
    {
        float[] samples = event.values;

        float x = samples[0];
        float y = samples[1];
        float z = samples[2];

        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);

        // H(n + 1) = X(n + 1) - X(n) + 0.9H(n)
        previousMagnitude = lastMagnitude;
        lastMagnitude = magnitude;
        float delta = lastMagnitude - previousMagnitude;

        float alpha = 0.9f;
        // For example score 5 and delta 6 give 0.9 * 5 + 6 = 10.5, which is above 10 and fires
        // onShake; a score that stays above 10 fires it again on each following reading.
        shakeScore = (delta + (alpha * shakeScore));

        if (shakeScore > 10)
        {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // Not Used
    }
}
