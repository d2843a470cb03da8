/*
 * Each tap flips showControls and sets the buttons to VISIBLE or GONE to match.
 */
package viewer;

import android.view.View;

import com.alvolor.privilin.PhotoViewActivity;
import com.alvolor.privilin.Privilin;
import com.github.chrisbanes.photoview.OnViewTapListener;

/**
 * A tap on the photo shows or hides the close and save buttons.
 */
public final class PhotoTapListener implements OnViewTapListener {
    public final PhotoViewActivity activity;

    public PhotoTapListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.showControls = !activity.showControls;
        int visibility = activity.showControls ? View.VISIBLE : View.GONE;
        activity.closeButton.setVisibility(visibility);
        // When photo saving is off, the save button keeps whatever visibility it had and is not
        // toggled.
        if (Privilin.getInstance().canSavePhoto()) {
            activity.saveButton.setVisibility(visibility);
        }
    }
}
