/*
 * Maps a READ or WRITE storage permission type to an Android permission name that depends on the
 * API level, and asks for it. On API level TIRAMISU (33) and above, both types map to
 * READ_MEDIA_IMAGES. requestPermission returns if the permission is already granted. It asks the
 * system directly only when a rationale is due or on the first ask, which is tracked by a stored
 * boolean. Otherwise it shows an alert dialog. Read and write requests use separate request codes,
 * 111 and 112, so result handling can tell them apart.
 */
package com.alvolor.privilin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.privilin.listeners.DialogAcceptListener;
import app.privilin.listeners.DismissDialogListener;
import prefs.ContextInitializer;
import app.ui.ActivityAlertDialog;

public class StoragePermissions
{
    public enum PermissionType
    {
        READ,
        WRITE
    }

    public static String getPermissionName(PermissionType type)
    {
        switch (type)
        {
            case WRITE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    return Manifest.permission.READ_MEDIA_IMAGES;

                return Manifest.permission.WRITE_EXTERNAL_STORAGE;

            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    return Manifest.permission.READ_MEDIA_IMAGES;

                return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    public static void requestPermission(@NonNull Activity activity, PermissionType type)
    {
        String permission = getPermissionName(type);

        // Do we already have the permission?
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so the stored first-ask flag (true by default) covers the first case;
        // after that, a false rationale leads to the alert dialog below.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ||
                ContextInitializer.getBoolean("PrivilinStoragePermissionFirstAsk", true))
        {
            if(type == PermissionType.READ) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 111);
            }
            else if(type == PermissionType.WRITE){
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 112);

            }
            // save we already made the first request
            ContextInitializer.setBoolean("PrivilinStoragePermissionFirstAsk", false);
            // Writes the cleared flag to storage, so later calls fall back to the dialog unless a
            // rationale is due.
            ContextInitializer.commit();
        }
        else
        {
            // We can not request the permission directly. We need to first show an alert.
            ActivityAlertDialog dialog = new ActivityAlertDialog(activity);
            dialog.setTitle(R.string.hc_permission_notification_title);
            dialog.setMessageRes(R.string.hc_permission_notification_message);
            dialog.setPositiveButtonRes(R.string.hc_permission_notification_button_accept, new DialogAcceptListener(dialog));
            dialog.setNegativeButtonRes(R.string.hc_permission_notification_button_cancel, null);
            dialog.show();
        }
    }

    public static boolean hasPermission(Context context, PermissionType type)
    {
        // Uses the same name mapping, so on API level 33 and above both types check
        // READ_MEDIA_IMAGES.
        return ContextCompat.checkSelfPermission(context, getPermissionName(type)) == PackageManager.PERMISSION_GRANTED;
    }
    public static void showNoStorageDialog()
    {
        // Builds the dialog on the context from Privilin.getContext() instead of an activity
        // passed in by the caller.
        Context context = Privilin.getContext();
        ActivityAlertDialog dialog = new ActivityAlertDialog(context);

        dialog.setTitle(R.string.hc_error_text);
        dialog.setMessageRes(R.string.hc_activity_no_storage_available);
        dialog.setPositiveButtonRes(R.string.hc_button_ok, new DismissDialogListener(dialog));
        dialog.show();
    }
}
