/*
 * Static hooks that mirror activity lifecycle callbacks for a BaseActivityListener: trim memory,
 * activity result, resume, pause, multi-window change and destroy. There are also hooks for UI
 * actions: hiding the banner ad fragment, and setting up, playing and showing the animated view.
 * Every method body here is empty, so each call returns without acting on its arguments, and no
 * call order is required.
 */
package app.ads;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.BaseActivityListener;

public final class BaseActivityEvents
{
    public static void onTrimMemory(BaseActivityListener baseActivityListener, int level)
    {
    }

    public static void onActivityResult(BaseActivityListener baseActivityListener, int requestCode, int resultCode, @Nullable Intent data)
    {
    }

    public static void onActivityResumed(BaseActivityListener baseActivityListener)
    {
    }

    public static void onActivityPaused(BaseActivityListener baseActivityListener)
    {
    }

    public static void onMultiWindowModeChanged(BaseActivityListener baseActivityListener, boolean isInMultiWindowMode)
    {
    }

    public static void onActivityDestroyed(BaseActivityListener baseActivityListener)
    {
    }

    public static void hideBannerAdFragment(BaseActivityListener baseActivityListener)
    {
    }

    public static void playAnimation(BaseActivityListener baseActivityListener)
    {
    }

    public static void setAnimatedUIViewVisibility(BaseActivityListener baseActivityListener, boolean visible)
    {
    }

    public static void setupAnimation(BaseActivityListener baseActivityListener)
    {
    }
}
