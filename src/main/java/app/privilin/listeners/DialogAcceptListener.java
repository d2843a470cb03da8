package app.privilin.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ui.ActivityAlertDialog;

/**
 * Accept button of the storage permission explanation: the permission can no longer be asked
 * for, so the app's system settings open.
 */
public final class DialogAcceptListener implements DialogInterface.OnClickListener {
    public final ActivityAlertDialog dialog;

    public DialogAcceptListener(ActivityAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", dialog.getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }
}
