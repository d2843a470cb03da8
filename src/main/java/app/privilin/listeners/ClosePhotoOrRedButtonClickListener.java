package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.PhotoViewActivity;
import com.alvolor.watchxpetandroid.dialogs.WildCardDialog;

// The 'action' field selects which target's click handler runs
// within the 'onClick' method.

public final class ClosePhotoOrRedButtonClickListener implements
        View.OnClickListener {

    public final int action;
    public final Object target;

    public ClosePhotoOrRedButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Action 0 needs a PhotoViewActivity target; any other value casts to WildCardDialog, so a
        // mismatched target throws ClassCastException.
        switch (action) {
        case 0:
            // The pending photo is static, so it is cleared before the activity finishes.
            final PhotoViewActivity activity = (PhotoViewActivity)target;
            // Remove the pending photo.
            PhotoViewActivity.pendingPhoto = null;
            // Finish the activity.
            activity.finish();
            break;
        default:
            WildCardDialog.onRedButtonClick((WildCardDialog) target, view);
            break;
        }
    }
}
