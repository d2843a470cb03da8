/*
 * Plays one-shot vibrations through the system Vibrator when the user's vibration setting allows
 * it. init must run before any trigger call, because it caches that setting from the user and
 * stores the Application used to look up the vibrator service. setVibrateEnabled keeps the cached
 * value and the user's stored setting in step.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;

public class VibrateManager {

    public static final VibrateManager instance = new VibrateManager();

    public Application application;

    /**
     * Cached copy of the user's setting; each trigger method reads only this field.
     */
    public boolean vibrationEnabled;

    public static VibrateManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        vibrationEnabled = GameHandler.sharedInstance().getUser().isVibrationEnabled();

        this.application = application;
    }

    public boolean isVibrateEnabled() {
        return vibrationEnabled;
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrationEnabled = vibrateEnabled;

        GameHandler.sharedInstance().getUser().setVibrationEnabled(vibrationEnabled);
    }

    public void triggerVibrate(long milliseconds) {
        if (!vibrationEnabled) {
            return;
        }

        Vibrator v = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        // A null service skips the vibration silently.
        if(v != null){
            // From API 26 a VibrationEffect one-shot with the default amplitude is used; older
            // versions fall back to the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(milliseconds);
            }
        }
    }

    /**
     * Same as triggerVibrate(long) with a fixed 300 ms duration.
     */
    public void triggerVibrate() {
        if (!vibrationEnabled) {
            return;
        }

        Vibrator v = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        if(v != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(300);
            }
        }
    }

    public void triggerVibrateStrong(long milliseconds) {

        if (!vibrationEnabled) {
            return;
        }

        Vibrator v = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        if(v != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 255 is the top of the amplitude range, giving the strongest one-shot; below API
                // 26 amplitude cannot be set, so this matches a plain vibration.
                v.vibrate(VibrationEffect.createOneShot(milliseconds, 255));
            } else {
                //deprecated in API 26
                v.vibrate(milliseconds);
            }
        }
    }
}
