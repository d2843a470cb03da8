/*
 * Dispatches a tap by a type code. Type 0 runs the image-pick flow behind a read-storage
 * permission check. Any other type passes the tap, its adapter and its background model to
 * NappingBackgroundSelectionAdapter.handleBackgroundClick. Target and item are untyped Objects, so
 * their classes must match the type, or the casts throw at click time.
 */
package app.privilin.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.StoragePermissions;
import com.alvolor.watchxpetandroid.adapters.NappingBackgroundSelectionAdapter;
import com.alvolor.watchxpetandroid.managers.NapManager;

/**
 * Type 0 needs a PrivilinActivity target and an Activity item. Other types need a
 * NappingBackgroundSelectionAdapter and a NappingBackgroundModel.
 */
public final class ReadStorageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public ReadStorageClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                PrivilinActivity activity = (PrivilinActivity) this.target;
                Activity hostActivity = (Activity) this.item;

                Context context;
                StoragePermissions.PermissionType permissionType;
                context = Privilin.getContext();
                // The media type is set to 1 before the permission check, so it is in place
                // whether the flow asks for permission or opens the picker. The video path uses 2.
                activity.pendingMediaType = 1;
                permissionType = StoragePermissions.PermissionType.READ;
                if (!StoragePermissions.hasPermission(context, permissionType)) {
                    StoragePermissions.requestPermission(hostActivity, permissionType);
                    return;
                } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    activity.pickImage();
                    return;
                } else {
                    StoragePermissions.showNoStorageDialog();
                    return;
                }
            default:
                NappingBackgroundSelectionAdapter.handleBackgroundClick(
                        (NappingBackgroundSelectionAdapter) this.target,
                        (NapManager.NappingBackgroundModel) this.item,
                        v);
        }
    }
}
