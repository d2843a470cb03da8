package com.alvolor.watchxpetandroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alvolor.watchxpetandroid.MainAppWidget;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.services.WatchPetFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvolor.watchxpetandroid.helpers.SecondsTickHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the lifecycle provider, starts the
 * launcher activity, lets the main looper and the app's threads run, follows each activity the app starts, and
 * passes taps, typed text and back presses on. Writes a PNG and a view listing of every screen it reaches.
 */
public class StartDriver {
    private static final int WIDTH = 720, HEIGHT = 1280;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> screens = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> finishing = new ArrayList<>();
    private int shot;
    private long ticked = SystemClock.uptimeMillis() / 1000; // device seconds the app's tick has run for
    private long drawn; // device time of the last image
    private View widget; // the home-screen widget while it shows (until the step after `widget`)
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>(); // the requests the user answered

    public StartDriver(File out) {
        this.out = out;
        out.mkdirs();
    }

    /** Starts the launcher activity and follows the app until it settles. */
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public List<String> screens() {
        return screens;
    }

    /** The intents the app started for other apps (browser, mail, store, settings), in order. */
    public List<Intent> outside() {
        return outside;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = null;
        if (inFront()) {
            below = stack.peek().pause(); // not when the user left the app and it comes back (widget, notification)
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty()); // on top of the app's open screens, as in Android's task
        stack.push(controller);
        ShadowChoreographer.setPaused(true); // see idleFor: setup runs the looper too
        try {
            controller.setup();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // As Android does, the screen below (or the one that finished) stops once the new one shows, so the app
        // never sees all its screens stopped while it moves from one to the next.
        if (below != null) {
            below.stop();
        }
        endFinishing();
        settle();
    }

    private void endFinishing() {
        for (ActivityController<? extends Activity> done : finishing) {
            done.stop().destroy();
        }
        finishing.clear();
    }

    /** Lets the main looper, its delayed messages and the app's own threads run until nothing new starts. */
    public void settle() throws Exception {
        for (int round = 0; round < 40; round++) {
            idleFor(Duration.ZERO);
            pass(Duration.ofMillis(500), 100, 10);
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> finished : new ArrayList<>(stack)) {
                if (finished.get().isFinishing() && (next != null || finished != stack.peek())) {
                    stack.remove(finished);
                    finishing.add(finished.pause());
                }
            }
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                return;
            }
            endFinishing();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) { // not the permission dialog
                outside.add(next); // a browser, mail app, store or system settings: not this app's screen
                System.out.println("opens outside the app: " + next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> top = stack.pop().pause();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
                top.stop().destroy();
            }
        }
        snapshot();
    }

    /** The user leaves the app (home button): the screen is paused and stopped, and the app saves its data. */
    public void leave() throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user goes to the home screen (leaving the app if it is in front) and looks at the app's widget. The first
     *  time, the launcher places it at a size a home screen gives (250 dp square: three columns) and the system asks
     *  the provider to draw it. Writes NN-MainAppWidget.png and .txt as screens are written; returns the widget. */
    public View widget() throws Exception {
        if (inFront()) {
            leave();
        }
        ComponentName provider = new ComponentName(app, MainAppWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int size = 250;
        if (manager.getAppWidgetIds(provider).length == 0) {
            Bundle options = new Bundle();
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size);
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size);
            shadowOf(manager).bindAppWidgetId(1, provider);
            manager.updateAppWidgetOptions(1, options);
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
        }
        for (int i = 0; i < 100 && (i < 10 || shadowOf(manager).getViewFor(1) == null); i++) {
            Thread.sleep(50); // the provider draws on a pool thread; the launcher applies partial updates on its own
            idleFor(Duration.ZERO);
        }
        widget = shadowOf(manager).getViewFor(1);
        int px = Math.round(size * app.getResources().getDisplayMetrics().density);
        widget.measure(View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, px, px);
        Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        widget.draw(canvas);
        String name = String.format("%02d-%s", ++shot, MainAppWidget.class.getSimpleName());
        screens.add(MainAppWidget.class.getSimpleName());
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8");
                FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            text.println("widget " + MainAppWidget.class.getName());
            list(widget, "  ", text);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return widget;
    }

    /** The app's next alarm goes off at its time: the clock runs to it with the app away (the app leaves if it is in
     *  front: it goes to the background and its ticks pause), and the host fires it. The app stays away: a later
     *  `notification`, or the next run, brings it back. */
    public void alarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 50 && alarms.peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(100); // the app sets them on threads of its own
        }
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            throw new IllegalStateException("no alarm is set: alarm has nothing to fire");
        }
        if (inFront()) {
            leave();
        }
        awayFor(Math.max(0, next.triggerAtTime - SystemClock.uptimeMillis()));
        System.out.println("alarm goes off at " + new Date());
        alarms.fireAlarm(next);
        settle();
    }

    /** Walks the given number of steps at a walking pace (about 90 a minute) with the phone in a pocket: at each step
     *  the accelerometer reads the body's bob (about 1 g, in m/s²) and the step detector reports the step (1.0). */
    public void walk(int steps) throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor detector = sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        for (int i = 0; i < steps; i++) {
            float bob = i % 2 == 0 ? 2.5f : -2.5f;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    new float[] {0.4f, 9.8f + bob, 1.2f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector,
                    new float[] {1f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), detector);
            Thread.sleep(650);
            idleFor(Duration.ofMillis(650));
        }
        settle();
    }

    /** The user taps the app's newest notification: the host sends its content intent. Returns the intent of the
     *  activity that this starts, which settle() then follows (null if none). */
    public Intent tapNotification() throws Exception {
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(system);
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Thread.sleep(100); // a receiver may build it on a thread of its own
            idleFor(Duration.ofMillis(100));
        }
        StatusBarNotification newest = null;
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            newest = newest == null || posted.getPostTime() >= newest.getPostTime() ? posted : newest;
        }
        if (newest == null) {
            throw new IllegalStateException("no notification is posted: notification has nothing to tap"
                    + (system.areNotificationsEnabled() ? "" : " (the app's notifications are off)"));
        }
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            system.cancel(newest.getTag(), newest.getId()); // the tap takes it away, as on a device
        }
        newest.getNotification().contentIntent.send();
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idleFor(Duration.ofMillis(100)); // the broadcast waits for the next frame
        }
        return shadowOf(app).peekNextStartedActivity();
    }

    /** A push message with this data (KEY=VALUE;KEY=VALUE) arrives: Firebase hands it to the app's messaging service. */
    public void push(String data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (String pair : data.split(";")) {
            message.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        ServiceController<WatchPetFirebaseMessagingService> service =
                Robolectric.buildService(WatchPetFirebaseMessagingService.class).create();
        service.get().onMessageReceived(message.build());
        service.destroy();
        settle();
    }

    /** Waits the given number of seconds of device time with the app running. */
    public void waitSeconds(int seconds) throws Exception {
        pass(Duration.ofSeconds(seconds), 250, 5);
        settle();
    }

    /** The user leaves the app, the hours pass (the alarms due meanwhile go off) and the user opens the app again from
     *  the launcher. After `leave` the app stays in the background (a later step or run brings it back). */
    public void later(double hours) throws Exception {
        boolean away = !inFront();
        if (!away) {
            leave();
        }
        awayFor((long) (hours * 3_600_000));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        while (alarms.peekNextScheduledAlarm() != null
                && alarms.peekNextScheduledAlarm().triggerAtTime <= SystemClock.uptimeMillis()) {
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        }
        if (!away) {
            stack.peek().restart().resume();
        }
        settle();
    }

    /** Whether the app's screen is in front (resumed): the user has not left it for the home screen. */
    private boolean inFront() {
        return !stack.isEmpty()
                && ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(current()) == Stage.RESUMED;
    }

    /** Lets device time pass with the app away: its ticks pause meanwhile. */
    private void awayFor(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        ticked = SystemClock.uptimeMillis() / 1000;
    }

    /** Lets device time pass with the app running, in steps of STEP ms with a real pause of SLEEP ms after each, so
     *  that the app's threads see the clock move while they run. The app's per-second tick runs on its executor for each
     *  whole second of device time (the executor's own schedule counts real seconds, which the device's clock outruns). */
    private void pass(Duration time, int step, int sleep) throws Exception {
        for (long left = time.toMillis(); left > 0; left -= step) {
            idleFor(Duration.ofMillis(Math.min(step, left)));
            Thread.sleep(sleep);
            StartSurface.awaitFrames();
            SecondsTickHelper ticks = SecondsTickHelper.getInstance();
            for (; ticked < SystemClock.uptimeMillis() / 1000; ticked++) {
                if (ticks.executorService != null && !ticks.executorService.isShutdown()) {
                    ticks.executorService.submit(ticks.tickRunnable).get();
                }
            }
        }
    }

    /** Runs what is due on the main looper. A display draws its frames as time passes; Robolectric's default draws
     *  each frame at once and moves the clock on, which never ends while an endless animation runs (the meditation's
     *  breathing rings), so frames wait for the clock here. */
    private static void idleFor(Duration time) {
        ShadowChoreographer.setPaused(true);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(time);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Taps the visible view with this id name in the top window (see touched) as a finger does: a down and an up at
     *  the middle of its visible part on the screen, sent into that window, so the touch goes where the platform's
     *  hit testing sends it (the nearest view there that takes touches, a list for its rows; a view that takes none
     *  lets it through to what lies below). A view with no visible part, or under another view that takes the touch,
     *  stops the run saying so. */
    public void tap(String idName) throws Exception {
        View view = touched(idName), root = view.getRootView();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new IllegalStateException(idName + " has no visible part on the screen (" + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + " in its window): a finger can't touch it");
        }
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        View taker = root;
        while (taker instanceof ViewGroup && ReflectionHelpers.getField(taker, "mFirstTouchTarget") != null) {
            taker = ReflectionHelpers.getField(ReflectionHelpers.getField(taker, "mFirstTouchTarget"), "child");
        }
        if (above(taker, view)) {
            touch(root, down, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY());
            throw new IllegalStateException(idName + " lies under " + taker.getClass().getSimpleName() + id(taker)
                    + ", which takes the touch");
        }
        touch(root, down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
        settle();
    }

    /** Whether the view that took a touch lies above this one, so that this one never saw it: they part at a view that
     *  holds both, which offers a touch to its children from the top (highest Z, then last drawn) down. */
    private static boolean above(View taker, View view) {
        List<View> line = new ArrayList<>();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            line.add(v);
        }
        View child = taker;
        while (child.getParent() instanceof View && !line.contains((View) child.getParent())) {
            child = (View) child.getParent();
        }
        int at = line.indexOf(child.getParent());
        if (line.contains(taker) || at <= 0) {
            return false; // the view itself, one that holds it or one in it took the touch
        }
        ViewGroup parent = (ViewGroup) child.getParent();
        View mine = line.get(at - 1);
        return child.getZ() != mine.getZ() ? child.getZ() > mine.getZ()
                : parent.indexOfChild(child) > parent.indexOfChild(mine);
    }

    /** The view a touch on this one goes to: the nearest clickable view that holds it. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types into the text field with this id name, or into the field a view with it holds (type:custom=TEXT: the
     *  field of a dialog whose own view is in the platform's custom area). */
    public void type(String idName, String text) throws Exception {
        View view = touched(idName);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        ((EditText) view).setText(text);
        idleFor(Duration.ZERO); // typing takes no time: a number picker's field keeps the text until Done commits it
        snapshot();
    }

    /** Presses the keyboard's action key (Done, Go...) on the text field with this id name, which has the focus. */
    public void done(String idName) throws Exception {
        TextView view = (TextView) touched(idName);
        view.requestFocus();
        view.onEditorAction(view.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Answers the screen's open permission request as the user does in Android's permission dialog. */
    public void permission(boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest request = openPermission();
        if (request == null) {
            throw new IllegalStateException("no permission dialog is open on " + current().getClass().getSimpleName()
                    + ": " + (allow ? "allow" : "deny") + " has nothing to answer");
        }
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            if (Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS)) {
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
            }
        }
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The screen's permission request that the user has not answered: Android's permission dialog is open (null if
     *  none is). */
    private ShadowActivity.PermissionsRequest openPermission() {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        return answered.contains(request) ? null : request;
    }

    /** Presses the back key: as on a device, it goes to the top window that takes keys (an open dialog, which closes
     *  if it is cancelable, else the screen). */
    public void back() throws Exception {
        List<View> roots = windows(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            roots.get(roots.size() - 1).dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
        }
        settle();
    }

    /** Rubs a finger back and forth across the middle of the view with this id name, as a user pets the pet; like a
     *  tap, the touches go to that view (its own coordinates), not to what a placeholder layout stacks above it. */
    public void rub(String idName) throws Exception {
        View view = screenLayout(touched(idName));
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        float step = (view.getWidth() + view.getHeight()) * 0.06f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < 10; i++) {
            SystemClock.sleep(30);
            float sign = i % 2 == 0 ? 1 : -1;
            touch(view, down, MotionEvent.ACTION_MOVE, x + sign * step, y + sign * step);
        }
        touch(view, down, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    /** Flings a finger across the view with this id name, towards "left" or "right" (the touches go to that view). */
    public void swipe(String idName, String direction) throws Exception {
        View view = screenLayout(touched(idName));
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * (direction.equals("left") ? 0.8f : 0.2f);
        float to = view.getWidth() * (direction.equals("left") ? 0.2f : 0.8f);
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, from, y);
        SystemClock.sleep(20);
        touch(view, down, MotionEvent.ACTION_MOVE, (from + to) / 2, y);
        SystemClock.sleep(20);
        touch(view, down, MotionEvent.ACTION_UP, to, y);
        settle();
    }

    /** A finger on the view with this id name (its own coordinates, as for rub): put down at one point, moved to
     *  the other in small steps and lifted there; at one point it is a tap there. At a player's pace: the finger comes
     *  down at once on the screen as it is; as it lifts, the screen is taken, then a moment passes. */
    public void drag(String idName, float x1, float y1, float x2, float y2) throws Exception {
        View view = touched(idName);
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            SystemClock.sleep(16);
            StartSurface.awaitFrames();
            touch(view, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        SystemClock.sleep(50);
        StartSurface.awaitFrames();
        touch(view, down, MotionEvent.ACTION_UP, x2, y2);
        idleFor(Duration.ZERO);
        snapshot();
        moment();
    }

    /** A moment as between a player's touches: three frames of a 60 Hz display (48 ms of device time, frame by frame);
     *  the app settles only if it starts or finishes a screen meanwhile. */
    public void moment() throws Exception {
        pass(Duration.ofMillis(48), 16, 16);
        idleFor(Duration.ZERO);
        if (shadowOf(app).peekNextStartedActivity() != null || current().isFinishing()) {
            settle();
        }
    }

    /** The view, its window laid out again at the screen's size (a snapshot lays it out at its own), for touches. */
    private static View screenLayout(View view) {
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The visible view with this id name lies wholly inside its window (the screen, a dialog): none is cut off. */
    public boolean wholeOnScreen(String idName) {
        View view = find(idName);
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight();
    }

    /** Where the view lies on the screen: its top left corner's x and y. */
    public static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** The text of the visible text view with this id name. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** A first run as a user does it: picks the first pet offered, names it, lands on Home and allows notifications
     *  when Home asks (a new install has them off). */
    public Activity adopt(String name) throws Exception {
        tap("nameTextView#0");
        type("enterNameButtonText", name);
        tap("continueButton");
        tap("positiveButton");
        permission(true);
        return current();
    }

    /** Loves the egg on Home until it hatches and closes the hatch dialog (the level-up dialog follows). */
    public void hatch() throws Exception {
        tap("loveActionLayout");
        waitSeconds(2);
        tap("loveActionLayout");
        waitSeconds(3);
        tap("continueButton");
    }

    /** Swipes the list with this id name until the item at this position shows at its top. */
    public void scroll(String idName, int position) throws Exception {
        RecyclerView list = (RecyclerView) touched(idName);
        if (list.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
        settle();
    }

    /** The user comes back from the app the last outside intent opened (closes the share menu): the screen that
     *  started it for a result gets RESULT_CANCELED, as Android gives it. */
    public void comeBack() throws Exception {
        shadowOf(current()).receiveResult(outside.get(outside.size() - 1), Activity.RESULT_CANCELED, null);
        settle();
    }

    /** Runs one step: tap:ID[#N], tap:ID@ROW TEXT, type:ID=TEXT, done:ID, scroll:ID=POSITION, rub:ID, swipe:ID=left|right,
     *  touch:ID@X,Y, drag:ID@X1,Y1-X2,Y2, wait:SECONDS, later:HOURS, allow or deny (the system's permission dialog), back
     *  or return (from an outside app), leave (the home button), alarm (the next alarm fires), notification (a tap on the
     *  newest one), walk:STEPS (steps at a walking pace), push:KEY=VALUE;KEY=VALUE (a push message with that data) or
     *  widget (the app's home-screen widget; a tap: right after it taps the widget). */
    public void step(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        View shown = widget;
        widget = null;
        if (shown != null && step.startsWith("tap:")) { // on the widget: the launcher sends the view's pending intent
            View view = shown.findViewById(app.getResources().getIdentifier(arg, "id", app.getPackageName()));
            if (view == null || !clickable(view).performClick()) {
                throw new IllegalStateException("no view " + arg + " on the widget takes a tap");
            }
            settle();
            return;
        }
        if (step.startsWith("tap:")) {
            tap(arg);
        } else if (step.startsWith("type:")) {
            type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("done:")) {
            done(arg);
        } else if (step.startsWith("scroll:")) {
            scroll(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.startsWith("walk:")) {
            walk(Integer.parseInt(arg));
        } else if (step.startsWith("rub:")) {
            rub(arg);
        } else if (step.startsWith("swipe:")) {
            swipe(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("touch:") || step.startsWith("drag:")) {
            String[] at = arg.substring(arg.lastIndexOf('@') + 1).split("[,-]");
            drag(arg.substring(0, arg.lastIndexOf('@')), Float.parseFloat(at[0]), Float.parseFloat(at[1]),
                    Float.parseFloat(at[at.length - 2]), Float.parseFloat(at[at.length - 1]));
        } else if (step.startsWith("wait:")) {
            waitSeconds(Integer.parseInt(arg));
        } else if (step.startsWith("later:")) {
            later(Double.parseDouble(arg));
        } else if (step.equals("allow") || step.equals("deny")) {
            permission(step.equals("allow"));
        } else if (step.startsWith("pick:")) { // the gallery app answers the picker with the file at PATH
            shadowOf(current()).receiveResult(outside.get(outside.size() - 1), Activity.RESULT_OK,
                    new Intent().setData(StartApplication.Gallery.uri(arg)));
            settle();
        } else if (step.startsWith("reply:")) { // the support agent answers in the chat
            StartApplication.supportServer.postSupportMessage(com.alvolor.privilin.Privilin.getUDID(), "Anna", arg, 0);
            settle();
        } else if (step.equals("survey")) { // the support agent asks for a rating: chatSurvey 8, no star yet
            StartApplication.supportServer.postSupportMessage(com.alvolor.privilin.Privilin.getUDID(), "Anna", "", 8);
            settle();
        } else if (step.equals("leave")) {
            leave();
        } else if (step.equals("alarm")) {
            alarm();
        } else if (step.startsWith("push:")) {
            push(arg);
        } else if (step.equals("notification")) {
            tapNotification();
            settle();
        } else if (step.equals("widget")) {
            widget();
        } else if (step.equals("back")) {
            back();
        } else if (step.equals("return")) {
            comeBack();
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The visible view with this id name in the top-most window that has one; NAME#N picks the N-th (from 0), NAME/N
     *  the N-th child of it.
     *  A name the app doesn't use is looked up among the platform's ids (a platform dialog's button1, message...). */
    public View find(String idName) {
        return find(idName, roots());
    }

    private View find(String idName, List<View> roots) {
        if (idName.contains("@")) { // ID@TEXT: the view with this id in the list row that shows TEXT
            String text = idName.substring(idName.indexOf('@') + 1);
            View row = rowShowing(roots, text);
            String name = idName.substring(0, idName.indexOf('@'));
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            if (id == 0) { // a platform id (the items of a dialog's list: text1)
                id = app.getResources().getIdentifier(name, "id", "android");
            }
            List<View> found = new ArrayList<>();
            if (row != null) {
                collect(row, id, found);
            }
            if (found.isEmpty()) {
                throw new IllegalStateException("no visible view " + idName + " on " + current());
            }
            return found.get(0);
        }
        if (idName.contains("/")) { // ID/N: the N-th child (from 0) of the view with this id, a view without id
            ViewGroup parent = (ViewGroup) find(idName.substring(0, idName.indexOf('/')), roots);
            return parent.getChildAt(Integer.parseInt(idName.substring(idName.indexOf('/') + 1)));
        }
        int index = 0;
        if (idName.contains("#")) {
            index = Integer.parseInt(idName.substring(idName.indexOf('#') + 1));
            idName = idName.substring(0, idName.indexOf('#'));
        }
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
                List<View> found = new ArrayList<>();
                collect(roots.get(i), id, found);
                if (found.size() > index) {
                    return found.get(index);
                }
            }
        }
        throw new IllegalStateException("no visible view with id " + idName + " on " + current());
    }

    /** The view with this id name for a step that touches or types: as on a device, only the top window that takes
     *  touches (a dialog, else the activity) gets it, and only while it and the views that hold it are enabled. */
    private View touched(String idName) {
        List<View> roots = windows(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        View top = roots.get(roots.size() - 1), view;
        try {
            view = find(idName, roots.subList(roots.size() - 1, roots.size()));
        } catch (IllegalStateException notOnTop) {
            find(idName); // on no window: says so
            throw new IllegalStateException(idName + " lies under the window on top, " + (top == current().getWindow()
                    .getDecorView() ? current().getClass().getSimpleName() : "the dialog \"" + firstText(top) + "\"")
                    + ", which takes the touch");
        }
        for (View holder = view; holder != null;
                holder = holder.getParent() instanceof View ? (View) holder.getParent() : null) {
            if (!holder.isEnabled()) {
                throw new IllegalStateException(idName + " is disabled"
                        + (holder == view ? "" : " (in a disabled " + holder.getClass().getSimpleName() + ")")
                        + ": it takes no touch");
            }
        }
        return view;
    }

    private static String firstText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    private static View rowShowing(List<? extends View> views, String text) {
        for (View view : views) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)
                        && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
            if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                View row = rowShowing(children, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** The windows on screen, bottom to top, that take touches or keys: shown and without this flag
     *  (FLAG_NOT_TOUCHABLE, FLAG_NOT_FOCUSABLE). */
    private List<View> windows(int flag) {
        List<View> roots = roots();
        roots.removeIf(root -> root.getVisibility() != View.VISIBLE
                || (((WindowManager.LayoutParams) root.getLayoutParams()).flags & flag) != 0);
        return roots;
    }

    /** The windows on screen, bottom to top as the window manager stacks them by type (the activity below its dialogs):
     *  those of the current activity and its dialogs (a stopped activity's are hidden). */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> roots = new ArrayList<>();
            for (View root : (List<View>) field.get(instance)) {
                Context context = root.getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                boolean hidden = false;
                for (ActivityController<? extends Activity> below : stack) {
                    hidden |= below != stack.peek() && below.get().getWindow().peekDecorView() == root;
                }
                if (!hidden && (!(context instanceof Activity) || context == current())) {
                    roots.add(root);
                }
            }
            roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the window as a frame at this device time, which its views' animations follow. */
    private static void draw(View root, long time, Canvas canvas) {
        if (root.isAttachedToWindow()) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", time);
        }
        root.draw(canvas);
    }

    /** Writes NN-Activity.png and NN-Activity.txt for what is on screen now. */
    public void snapshot() throws IOException {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        screens.add(activity.getClass().getSimpleName());
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // the screen has drawn frames since the last image: the animations that began meanwhile (a list's rows coming
        // in) are where the clock has them now, and what they post as they end has run
        Canvas frames = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        for (long time : new long[] {drawn, SystemClock.uptimeMillis()}) {
            for (View root : roots()) {
                if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                    draw(root, time, frames);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            for (View root : roots()) {
                if (root.getVisibility() != View.VISIBLE) {
                    continue;
                }
                boolean full = root == activity.getWindow().getDecorView();
                int w = full ? WIDTH : Math.min(WIDTH, Math.max(root.getWidth(), WIDTH * 9 / 10));
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        full ? View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                int save = canvas.save();
                canvas.translate((WIDTH - root.getMeasuredWidth()) / 2f, (HEIGHT - root.getMeasuredHeight()) / 2f);
                draw(root, SystemClock.uptimeMillis(), canvas); // a dialog zooming in is where the clock has it
                canvas.restoreToCount(save);
                text.println("window " + (full ? activity.getClass().getName() : root.getClass().getSimpleName()));
                list(root, "  ", text);
            }
            ShadowActivity.PermissionsRequest request = openPermission();
            if (request != null) { // Android's dialog over the app: named in the listing, a plain box in the image
                text.println("permission dialog: " + String.join(", ", request.requestedPermissions)
                        + " (allow/deny answer it)");
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                int top = HEIGHT / 2 - 60 - 20 * request.requestedPermissions.length;
                canvas.drawRoundRect(40, top, WIDTH - 40, HEIGHT - top, 24, 24, paint);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(44, top + 4, WIDTH - 44, HEIGHT - top - 4, 20, 20, paint);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(26);
                List<String> lines = new ArrayList<>(Arrays.asList(request.requestedPermissions));
                lines.add(0, "Permission dialog");
                lines.add("allow / deny");
                for (int i = 0; i < lines.size(); i++) {
                    canvas.drawText(lines.get(i), WIDTH / 2f, top + 50 + 40 * i, paint);
                }
            }
            MediaPlayer music = WatchPetSoundManager.getInstance().musicPlayer; // what the device's speaker plays
            text.println("music " + (music != null && music.isPlaying() ? "playing" : "off"));
        }
        drawn = SystemClock.uptimeMillis();
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** " #" and the view's id name (or number), as the listings show it; "" for a view without id. */
    private String id(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return " #" + view.getId();
        }
    }

    private void list(View view, String indent, PrintWriter text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = id(view);
        String label = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ProgressBar ? " " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() : "";
        if (!id.isEmpty() || !label.isEmpty()) {
            text.println(indent + view.getClass().getSimpleName() + id + label + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), indent + "  ", text);
            }
        }
    }
}
