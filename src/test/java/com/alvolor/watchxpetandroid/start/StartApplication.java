package com.alvolor.watchxpetandroid.start;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.provider.Settings;

import com.alvolor.watchxpetandroid.core.Application;

import io.phoenixcloud.api.AnalyticsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import supportserver.SupportServer;

/**
 * The manifest's application class, with the host's part of keeping the app's data between runs: Android keeps an
 * app's files and preferences across launches, Robolectric gives each run a new data folder. With -Dstart.state=DIR
 * the data saved there by an earlier run is put back before the app starts.
 */
public class StartApplication extends Application {
    /** The stand-in log server the app's event logging posts to. */
    static AnalyticsServer logServer;
    /** The stand-in of the support chat's server. */
    static SupportServer supportServer;

    @Override
    public void onCreate() {
        // The device's clock, which the app reads (StartInstrumentor): the real date and time, or, with -Dstart.state,
        // as far ahead of it as the last run left it.
        String clock = saved("clock");
        long ahead = clock.isEmpty() ? 0 : Long.parseLong(clock);
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli() + ahead - SystemClock.uptimeMillis()));
        // -Dstart.debuggable=1 installs a debug build (its debug-only parts show, such as the cheat menu on Home).
        if (System.getProperty("start.debuggable") != null) {
            getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        }
        // Every device has an Android id; Robolectric's settings start without one.
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0ffee0d00d");
        }
        startServers();
        installMailApp();
        installSensors();
        // The app's sounds play: Robolectric's media player needs to know each sound it is given. Each lasts a day, as
        // that player doubles its pending events each time a looping sound (the music) starts over.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
        installGalleryApp();
        String state = System.getProperty("start.state");
        if (state != null && new File(state).isDirectory()) {
            copy(new File(state).toPath(), getDataDir().toPath());
        }
        // Android 13 and later keep an app's notifications off until the user allows them (a new install, or denied
        // before); the device keeps them as the last run left them.
        Shadows.shadowOf((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .setNotificationsEnabled(saved("notifications").equals("on"));
        // Android creates the manifest's content providers after attaching the application and before its onCreate.
        for (ProviderInfo provider : providers(this)) {
            Robolectric.buildContentProvider(classOf(provider)).create(provider);
        }
        super.onCreate();
    }

    private static List<ProviderInfo> providers(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            List<ProviderInfo> list = new ArrayList<>(providers == null ? List.of() : Arrays.asList(providers));
            list.sort((a, b) -> b.initOrder - a.initOrder);
            return list;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends ContentProvider> classOf(ProviderInfo provider) {
        try {
            return (Class<? extends ContentProvider>) Class.forName(provider.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device has a mail app that takes mailto: links (support mail); Robolectric's has none. */
    private void installMailApp() {
        ComponentName mail = new ComponentName("com.android.email", "com.android.email.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        Shadows.shadowOf(getPackageManager()).addActivityIfNotPresent(mail);
        Shadows.shadowOf(getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    /** A phone has a step detector and an accelerometer (the walk asks for both); Robolectric's has none. */
    private void installSensors() {
        Shadows.shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR, true);
        Shadows.shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** A device's storage is mounted, and a gallery app answers a picker (images and videos) with its files;
     *  Robolectric's has neither. The pick: step names the file. */
    private void installGalleryApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).build());
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.Picker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
            filter.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(getPackageManager()).addActivityIfNotPresent(gallery);
        Shadows.shadowOf(getPackageManager()).addIntentFilterForActivity(gallery, filter);
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
    }

    /** The gallery app's files, as a picker hands them on: content://AUTHORITY/PATH, with name, size and bytes. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.android.gallery3d.files";

        static Uri uri(String path) {
            File file = new File(path).getAbsoluteFile();
            Uri uri = Uri.parse("content://" + AUTHORITY + file);
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The stand-ins of the servers the app talks to, on this machine; each points the app's setting at itself. */
    private static void startServers() {
        try {
            logServer = AnalyticsServer.start(0);
            supportServer = SupportServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies the app's data folder to DIR so that a later run can start from it, with how far the device's clock is
     *  ahead of the real one and whether the app's notifications are on. */
    static void save(android.content.Context context) {
        String state = System.getProperty("start.state");
        if (state != null) {
            copy(context.getDataDir().toPath(), new File(state).toPath());
            try {
                Files.writeString(new File(state, "clock").toPath(), "" + (SystemClock.uptimeMillis() - Instant.now().toEpochMilli()));
                Files.writeString(new File(state, "notifications").toPath(), ((NotificationManager) context
                        .getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled() ? "on" : "off");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** What the last run saved in -Dstart.state under this name ("" if nothing). */
    private static String saved(String name) {
        File file = new File(System.getProperty("start.state", "-"), name);
        try {
            return file.isFile() ? Files.readString(file.toPath()).trim() : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copy(Path from, Path to) {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
