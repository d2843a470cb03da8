/*
 * Renders the home-screen widget that shows the user's pet, its meters and a day or night
 * background. Update and options-changed broadcasts give each widget a WidgetUpdateTask, which
 * runs on its own two-thread pool; that pool is shut down at once and kept in submittedPools.
 * onReceive holds the broadcast open with goAsync until a helper thread sees each kept pool
 * terminate. Each task loads a SimpleUser, picks a layout from the widget width, and then either
 * rebuilds the widget or sends a partial update. Static fields carry state between tasks:
 * widgetInitialized picks full or partial updates, and the last background id and egg state let
 * partial updates skip unchanged views.
 */
package com.alvolor.watchxpetandroid;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.alvolor.watchxpetandroid.activities.SplashActivity;
import com.alvolor.watchxpetandroid.helpers.DayTimeHelper;
import com.alvolor.watchxpetandroid.helpers.DrawableIDs;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.models.SimpleUser;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;
import com.alvolor.watchxpetandroid.util.PetUtilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MainAppWidget extends AppWidgetProvider {

    /**
     * Set true only after a full update is pushed, and onUpdate passes its negation as the
     * full-update flag. Statics last only as long as the process, so after a restart the first
     * update is full again.
     */
    public static boolean widgetInitialized = false;
    /**
     * Last background drawable id written to the widget. onUpdate copies it into each task, where
     * the partial path compares against it.
     */
    public static int lastBackgroundId = 0;
    /**
     * Last egg state used to set meter visibility, copied into tasks the same way as
     * lastBackgroundId.
     */
    public static boolean lastPetEggState = false;
    /**
     * Each submit path creates this pool when it is null or shut down, submits one task, then
     * shuts it down and sets it back to null, so it never holds more than one task.
     */
    public static ExecutorService executor;

    /**
     * Shut-down pools whose tasks onReceive's helper thread waits for before finishing the
     * broadcast.
     */
    private final List<ExecutorService> submittedPools = new ArrayList<>();

    @SuppressLint("DiscouragedApi")
    public static int getDrawableResourceId(final Context context, final String name) {
        int result = R.drawable.mainscreen_day_small;
        try {
            int resId = DrawableIDs.getId(name + "_small");
            if (resId != 0) return resId;

            resId = DrawableIDs.getId(name);
            if (resId != 0) return resId;

            resId = context.getResources().getIdentifier(name + "_small", "drawable", context.getPackageName());
            if (resId != 0) return resId;

            result = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (result != 0) return result;
        } catch (Exception ignored) {}
        return result;
    }
    
    /**
     * Pet id "8" returns "water_bg" with no suffix, and "9" starts from "barn". Any other id
     * starts from "mainscreen" plus "_prereg" when the user has the pre-register reward; then
     * "_day" or "_night" is added. A non-"8"/"9" user with the reward at night gives
     * "mainscreen_prereg_night". Switching on a null id throws NullPointerException.
     */
    public static String getBackgroundName(SimpleUser user) {
        StringBuilder backgroundName = new StringBuilder();
        
        String petId = user.getPetId();
        switch (petId) {
            case "8":
                // This background has no day/night variant
                return backgroundName.append("water_bg").toString();
            case "9":
                backgroundName.append("barn");
                break;
            default:
                backgroundName.append("mainscreen");
                if (user.hasPreRegisterReward()) {
                    backgroundName.append("_prereg");
                }
                break;
        }
        
        if (DayTimeHelper.isCurrentTimeDayTime()) {
            backgroundName.append("_day");
        } else {
            backgroundName.append("_night");
        }
        
        return backgroundName.toString();
    }
    
    /**
     * Each meter counts as above the threshold only when strictly greater; with threshold 25, a
     * hunger of 25 is low. The flags are passed as thirst, hunger, fun, which differs from the
     * parameter order. Any exception yields "normal".
     */
    public static String getPetStatusName(int hunger, float lowThreshold, int thirst, int fun) {
        String status = "normal";
        try {
            boolean hungerAboveLow = hunger > lowThreshold;
            boolean thirstAboveLow = thirst > lowThreshold;
            boolean funAboveLow = fun > lowThreshold;
            
            String state = PetUtilities.petStateToString(
                    PetStatus.getCurrentStateWithMeters(thirstAboveLow, hungerAboveLow, funAboveLow));
            // A "normal" state is swapped for a random normal status, and the explore and sleep
            // mapping below also applies to that random pick.
            if (state.equals("normal")) {
                state = PetUtilities.getRandomNormalStatus();
            }
            if (state.equals("explore")) {
                status = "exploring";
            } else if (state.equals("sleep")) {
                status = "sleeping";
            } else {
                status = state;
            }
        } catch (Exception e) {
        }
        return status;
    }

    public static void updateWidget(Context context) {
        // Sends an update broadcast to this provider with every placed widget id. It does nothing
        // when no widget is placed, and the broadcast reaches onUpdate through onReceive.
        if (context == null || context.getApplicationContext() == null) return;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MainAppWidget.class));
        if (appWidgetIds.length > 0) {
            Intent intent = new Intent(context, MainAppWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                        int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        WidgetUpdateTask task = new WidgetUpdateTask(context, appWidgetManager, appWidgetId, true, 0, false);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(2);
        }
        if (executor != null) {
            executor.submit(task);
        }
        // shutdown only stops new submissions, so the queued task still runs. Keeping the pool
        // lets onReceive wait for it, and nulling the field forces a fresh pool next time.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            submittedPools.add(executor);
            executor = null;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final PendingResult pendingResult = goAsync();
        String action = intent == null ? null : intent.getAction();
        if (action != null && (action.equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED) ||
            action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))) {
            super.onReceive(context, intent);
        }
        // Waits on each pool in turn with an effectively unlimited timeout. An interrupt skips to
        // the next pool, and finish is always reached after the loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ExecutorService pool : submittedPools) {
                    try {
                        pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                pendingResult.finish();
            }
        }).start();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        boolean isInitialUpdate = !widgetInitialized;
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdateTask task = new WidgetUpdateTask(context, appWidgetManager, appWidgetId, isInitialUpdate, lastBackgroundId, lastPetEggState);
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(2);
            }
            if (executor != null) {
                executor.submit(task);
            }
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
                submittedPools.add(executor);
                executor = null;
            }
        }
    }

    /**
     * Redraws one widget off the main thread. It holds the context and manager weakly, so if
     * either has been collected, run returns without drawing.
     */
    public static final class WidgetUpdateTask implements Runnable {
        public final WeakReference<Context> contextRef;
        public final WeakReference<AppWidgetManager> managerRef;
        public final int appWidgetId;
        public final boolean needsFullUpdate;
        public final int previousBackgroundId;
        public final boolean previousEggState;
        /**
         * Always 0 as constructed, so the partial path sets the pet image for any nonzero resource
         * id.
         */
        public final int cachedPetImageId;

        public WidgetUpdateTask(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isInitialUpdate, int cachedBgId, boolean cachedEggState) {
            this.contextRef = new WeakReference<>(context);
            this.managerRef = new WeakReference<>(appWidgetManager);
            this.appWidgetId = appWidgetId;
            this.needsFullUpdate = isInitialUpdate;
            this.previousBackgroundId = cachedBgId;
            this.previousEggState = cachedEggState;
            this.cachedPetImageId = 0;
        }

        @Override
        public final void run() {
            final Context context = contextRef.get();
            if (context == null) return;
            final AppWidgetManager appWidgetManager = managerRef.get();
            if (appWidgetManager == null) return;

            // When the manager returns no options for this id, nothing is drawn.
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            SimpleUser user = new SimpleUser();
            user.loadData(context);
            RemoteViews views;
            
            if (context != null && options != null && appWidgetManager != null) {
                int minWidth = 0;
                // Landscape uses the maximum reported width and portrait the minimum. A width of 0
                // skips the whole redraw.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                } else {
                    minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                }
                
                if (minWidth != 0) {
                    // Finds the first i where i*70-30 is at least the width, then steps back one.
                    // For width 250: 110 and 180 are below it, 250 stops at i=4, giving 3 columns.
                    // Any count other than 2 or 3, such as 4 for width 320, uses the 4-plus
                    // layout.
                    int i = 2;
                    while ((i * 70 - 30) < minWidth) i++;
                    int columns = --i;
                    switch (columns) {
                        case 2: views = new RemoteViews(context.getPackageName(), R.layout.main_app_widget_col_2); break;
                        case 3: views = new RemoteViews(context.getPackageName(), R.layout.main_app_widget_col_3); break;
                        default: views = new RemoteViews(context.getPackageName(), R.layout.main_app_widget_col_4_plus); break;
                    }
                    
                    // The partial path runs only when this task was not flagged full and a full
                    // update has already been pushed.
                    if (!needsFullUpdate && widgetInitialized) {
                        // Partial update optimization
                        
                        // Background check
                        String backgroundName = getBackgroundName(user);
                        int backgroundId = getDrawableResourceId(context, backgroundName);
                        // The background is re-sent only when the id differs from the one cached
                        // when the task was built.
                        if (backgroundId != previousBackgroundId) {
                            user.setWidgetBackgroundId(context, backgroundId);
                            views.setImageViewResource(R.id.backgroundImageView, backgroundId);
                            lastBackgroundId = backgroundId;
                        }
                        
                        // Stats update
                        int hunger = user.getHungerMeter();
                        int thirst = user.getThirstMeter();
                        int fun = user.getFunMeter();
                        int love = user.getLoveValue();
                        int level = user.getLevel();
                        int experience = user.getExperience();
                        int experienceRequired = user.getExpRequired();
                        
                        views.setTextViewText(R.id.levelTextView,
                                String.format(Locale.US, 
                                        context.getString(R.string.levelPrefixForPetSelection), level));
                        // The level bar uses the required experience as its maximum and the
                        // current experience as its progress.
                        views.setProgressBar(R.id.levelProgressBar, experienceRequired, experience, false);
                        
                        float threshold = user.getLowThreshold();
                        boolean isEgg = user.isPetAnEgg();
                        
                        // This parses as (!previousEggState) == isEgg, which is true only when the
                        // egg state changed; for example, cached false with an egg now gives true
                        // == true.
                        if (!previousEggState == isEgg) {
                            // An egg shows only the love bar, and a hatched pet shows only the
                            // hunger, thirst and fun bars.
                            views.setViewVisibility(R.id.hungerProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                            views.setViewVisibility(R.id.thirstProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                            views.setViewVisibility(R.id.funProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                            views.setViewVisibility(R.id.loveProgressBarLayout, isEgg ? View.VISIBLE : View.GONE);
                            lastPetEggState = isEgg;
                        }
                        
                        // Pet image update
                        String imageName;
                        if (isEgg) {
                            // An egg uses "crate_" plus the asset prefix, and a hatched pet uses
                            // "<prefix>_<status>", such as "<prefix>_sleeping". The meter bars all
                            // have a maximum of 100.
                            imageName = "crate_" + user.getAssetPrefix();
                            views.setProgressBar(R.id.loveProgressBar, 100, love, false);
                        } else {
                            String statusName = getPetStatusName(hunger, threshold, thirst, fun);
                            imageName = user.getAssetPrefix() + "_" + statusName;
                            views.setProgressBar(R.id.hungerProgressBar, 100, hunger, false);
                            views.setProgressBar(R.id.thirstProgressBar, 100, thirst, false);
                            views.setProgressBar(R.id.funProgressBar, 100, fun, false);
                        }

                        int resId;
                        try {
                            // The DrawableIDs table is tried first and resource lookup by name
                            // second. An exception in either falls back to the labrador normal
                            // drawable.
                            resId = DrawableIDs.getId(imageName);
                            if (resId == 0) {
                                resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                            }
                            if (resId != cachedPetImageId) {
                                try {
                                    views.setImageViewResource(R.id.petImageView, resId);
                                } catch (Exception e) {
                                    views.setImageViewResource(R.id.petImageView, R.drawable.labrador_normal);
                                }
                            }
                        } catch (Exception e) {
                            views.setImageViewResource(R.id.petImageView, R.drawable.labrador_normal);
                        }
                        
                        // A partial update applies only the actions recorded in these views, so
                        // the click intent set by the last full update stays in place.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    } else {
                        // Full update for first time or when needed
                        String backgroundName = getBackgroundName(user);
                        // The full path always writes the background, visibilities and image, and
                        // it stores the background id on the user as well as in the static cache.
                        int backgroundId = getDrawableResourceId(context, backgroundName);
                        user.setWidgetBackgroundId(context, backgroundId);
                        views.setImageViewResource(R.id.backgroundImageView, backgroundId);
                        lastBackgroundId = backgroundId;
                        
                        int hunger = user.getHungerMeter();
                        int thirst = user.getThirstMeter();
                        int fun = user.getFunMeter();
                        int love = user.getLoveValue();
                        int level = user.getLevel();
                        int experience = user.getExperience();
                        int experienceRequired = user.getExpRequired();
                        
                        views.setTextViewText(R.id.levelTextView,
                                String.format(Locale.US, 
                                        context.getString(R.string.levelPrefixForPetSelection), level));
                        views.setProgressBar(R.id.levelProgressBar, experienceRequired, experience, false);
                        
                        float threshold = user.getLowThreshold();
                        boolean isEgg = user.isPetAnEgg();
                        // The egg state is cached here so that later partial updates compare
                        // against what this update shows.
                        lastPetEggState = isEgg;
                        
                        views.setViewVisibility(R.id.hungerProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                        views.setViewVisibility(R.id.thirstProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                        views.setViewVisibility(R.id.funProgressBarLayout, isEgg ? View.GONE : View.VISIBLE);
                        views.setViewVisibility(R.id.loveProgressBarLayout, isEgg ? View.VISIBLE : View.GONE);
                        
                        String imageName;
                        if (isEgg) {
                            imageName = "crate_" + user.getAssetPrefix();
                            views.setProgressBar(R.id.loveProgressBar, 100, love, false);
                        } else {
                            String statusName = getPetStatusName(hunger, threshold, thirst, fun);
                            imageName = user.getAssetPrefix() + "_" + statusName;
                            views.setProgressBar(R.id.hungerProgressBar, 100, hunger, false);
                            views.setProgressBar(R.id.thirstProgressBar, 100, thirst, false);
                            views.setProgressBar(R.id.funProgressBar, 100, fun, false);
                        }

                        int resId;
                        try {
                            resId = DrawableIDs.getId(imageName);
                            if (resId == 0) {
                                resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                            }
                            views.setImageViewResource(R.id.petImageView, resId);
                        } catch (Exception e) {
                            views.setImageViewResource(R.id.petImageView, R.drawable.labrador_normal);
                        }
                        
                        // The app's launch intent is preferred, with SplashActivity as the
                        // fallback. The "widget_open" extra marks the launch as coming from the
                        // widget, and request code 9999 with the helper's mutability flag builds
                        // the pending intent.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent(context, SplashActivity.class);
                        }
                        intent.putExtra("widget_open", true);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 9999, intent, PendingIntentHelper.getMutability());
                        views.setOnClickPendingIntent(R.id.widgetParentLayout, pendingIntent);
                        
                        // updateAppWidget replaces the whole widget view. widgetInitialized is set
                        // afterwards, so only later-built tasks take the partial path.
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                        widgetInitialized = true;
                    }
                }
            }
        }
    }
}
