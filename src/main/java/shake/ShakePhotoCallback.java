package shake;

import com.alvolor.privilin.PrivilinActivity;

import app.callback.ImageCallback;

/**
 * Runs when the server has taken the shake screenshot: the next unsent message, if any, goes out.
 */
public final class ShakePhotoCallback implements ImageCallback {
    public final PrivilinActivity activity;

    public ShakePhotoCallback(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.fileSendPending = false;
        activity.sendPendingMessage();
    }
}
