/*
 * Static helpers that route loading work to a shared loader thread, to the main thread, or to a
 * one-off thread that turns the launching Intent's extras into launch info. From that launch info
 * it dispatches a LaunchAppEvent. loadGameOnBackground and loadGameAsync share loaderThread, and
 * loadGameAsync posts its finisher to the main thread once the loader is done.
 */
package com.alvolor.watchxpetandroid.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.KaRunnable;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.models.events.LaunchAppEvent;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

import java.util.HashMap;

public class GameLoader {
    /**
     * One shared thread used for all background loading requests.
     */
    public static final KaHandlerThread loaderThread = new KaHandlerThread("GameLoaderThread");
    /**
     * Once set it is never reset, so every later initializeGameHandlerInBackground call is
     * ignored. It is not synchronized.
     */
    public static boolean initializeStarted;

    public static Looper getLooper() {
        return loaderThread.getLooper();
    }

    public static void initializeGameHandlerInBackground(
            final Context application,
            final GameHandler gameHandler,
            final Intent intent){
        if(initializeStarted){return;}
        initializeStarted = true;
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run(){
                // prepare gives this thread a Looper, and loop at the end keeps the thread alive
                // to process messages posted to it.
                Looper.prepare();
                // "launchTypePush" gives PUSH_NOTIFICATION with the origin and clears stored
                // notification data. "launchTypeLocal" gives LOCAL_NOTIFICATION with the action.
                // Any other type, a missing type or no extras gives REGULAR with null details.
                Bundle bundle = intent.getExtras();
                HashMap<String, Object> launchInfo = null;
                if(bundle != null){
                    String launchType = bundle.getString("launchType");
                    if(launchType != null){
                        String pushNotifOrigin = bundle.getString("origin");
                        if(launchType.equals("launchTypePush")){
                            launchInfo = AnalyticsManager.createLaunchInfo(MetricsConstants.LaunchType.PUSH_NOTIFICATION, pushNotifOrigin);
                            // The whole extras bundle travels with the launch info.
                            launchInfo.put("launchExtras", bundle);
                            NotificationBroadcastReceiver.clearNotifData();
                        }
                        else if(launchType.equals("launchTypeLocal")){
                            launchInfo = AnalyticsManager.createLaunchInfo(MetricsConstants.LaunchType.LOCAL_NOTIFICATION, bundle.getString("action"));
                            launchInfo.put("launchExtras", bundle);
                        }
                        else{
                            launchInfo = AnalyticsManager.createLaunchInfo(MetricsConstants.LaunchType.REGULAR, null);
                        }
                    }
                    else{
                        launchInfo = AnalyticsManager.createLaunchInfo(MetricsConstants.LaunchType.REGULAR, null);
                    }
                }
                else{
                    launchInfo = AnalyticsManager.createLaunchInfo(MetricsConstants.LaunchType.REGULAR, null);
                }
                // Here this is the anonymous Runnable, not GameLoader.
                EagerEventDispatcher.dispatch(new LaunchAppEvent(this, launchInfo));

                Looper.loop();
            }
        });
        thread.setName("GameLoaderThread" + "-" + "initializeGameHandlerInBackground");
        thread.start();
    }

    public static void loadGameAsync(@NonNull Runnable gameLoader,@NonNull final Runnable gameFinisher){
        // When the loader runnable reports onFinish, the finisher is posted to the main looper.
        KaRunnable loaderRunnable = new KaRunnable(gameLoader, new KaRunnable.KaRunnableListener() {
            @Override
            public void onFinish() {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(gameFinisher);
            }
        });

        loaderThread.doRunnable(loaderRunnable);
    }

    public static void loadGameOnBackground(@NonNull final Runnable gameLoader){
        loaderThread.doRunnable(gameLoader);
    }

    public static void loadGameOnMainThread(@NonNull final Runnable runnable){
        // Posts and returns at once; the runnable runs later on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }
}
