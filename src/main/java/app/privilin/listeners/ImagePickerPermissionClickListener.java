/*
 * Starts a video pick from device storage once read-storage access is granted.
 */
package app.privilin.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.StoragePermissions;

public final class ImagePickerPermissionClickListener implements View.OnClickListener {
    public final PrivilinActivity activity;
    public final Activity hostActivity;

    public ImagePickerPermissionClickListener(PrivilinActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View v) {
        Context context = Privilin.getContext();
        // The media type is set to 2 before the permission check, so it is already in place
        // whether the flow goes on to a permission request or to the picker. The image path in
        // ReadStorageClickListener sets 1 instead.
        activity.pendingMediaType = 2;
        StoragePermissions.PermissionType permissionType = StoragePermissions.PermissionType.READ;
        if (!StoragePermissions.hasPermission(context, permissionType)) {
            StoragePermissions.requestPermission(this.hostActivity, permissionType);
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            activity.pickVideo();
        } else {
            StoragePermissions.showNoStorageDialog();
        }
    }
}
