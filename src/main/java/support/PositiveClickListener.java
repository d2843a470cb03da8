package support;

import android.content.DialogInterface;

import app.callback.ImageCallback;

/**
 * Runs the callback on click; the button index is ignored.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final ImageCallback callback;
    public PositiveClickListener(ImageCallback c) {
        callback = c;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null callback makes the click do nothing.
        if (callback != null) {
            this.callback.onComplete();
        }
    }
}
