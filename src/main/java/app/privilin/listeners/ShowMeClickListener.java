package app.privilin.listeners;

import android.os.Build;
import android.view.View;

import com.alvolor.privilin.PhotoViewActivity;
import com.alvolor.privilin.StoragePermissions;

/**
 * Save button of the photo viewer: saves the photo, first asking for storage where the system
 * needs it (the answer comes back to the viewer with request code 112).
 */
public final class ShowMeClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;
    public final int kind;

    public ShowMeClickListener(PhotoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || StoragePermissions.hasPermission(activity, StoragePermissions.PermissionType.WRITE)) {
            activity.savePhoto();
        } else {
            StoragePermissions.requestPermission(activity, StoragePermissions.PermissionType.WRITE);
        }
    }
}
