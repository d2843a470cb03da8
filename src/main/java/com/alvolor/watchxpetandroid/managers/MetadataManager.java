/*
 * Holds one app-wide Metadata object and fills it from install information. initialize must run
 * first: it stores the context, creates the Metadata and formats the package's first install time
 * once. updateMetadata then copies that string into the model, marks the device as not a test
 * device and clears tracked user values with 90.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.models.Metadata;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MetadataManager {

    public Context context;
    public Metadata metadata;

    public String installDateString;

    public static MetadataManager sharedInstance() {
        return MetadataManagerInstanceHolder.instance;
    }

    public static final class MetadataManagerInstanceHolder {
        public static final MetadataManager instance = new MetadataManager();
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void initialize(Context context) {
        this.context = context;
        this.metadata = new Metadata();

        // Stays 0 when the package lookup fails, so the epoch itself is formatted instead of the
        // real install time.
        long installTime = 0;
        try {
            installTime = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MetadataManager", "error get install time", e);
        }
        Date installDate = new Date(installTime);
        // The pattern gives year, month, a literal w and the day-of-week-in-month count, so an
        // install on a month's second Tuesday ends in w2.
        installDateString = new SimpleDateFormat("yyyy-MM-'w'F").format(installDate);

    }

    public void updateMetadata() {
        metadata.isTestDevice = false;
        metadata.installDate = installDateString;

        UserValueTracker.sharedInstance().clearValues(90);
    }
}
