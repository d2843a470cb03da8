/*
 * Dialog click listener that calls the stored callback's onComplete on any click, and skips the
 * call when the callback is null.
 */
package support;

import android.content.DialogInterface;

import app.callback.ImageCallback;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final ImageCallback callback;

    public NegativeClickListener(ImageCallback callback) {
        this.callback = callback;
    }

    @Override

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
