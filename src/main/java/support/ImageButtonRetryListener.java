package support;

import android.content.Context;
import android.widget.ImageButton;

import app.callback.ImageCallback;
import com.alvolor.privilin.Message;
import privilin.image.ImageUtilities;

/**
 * Reloads the image into the button, with one retry less than the stored count.
 */
public final class ImageButtonRetryListener implements ImageCallback {
    public final ImageUtilities host;
    public final Context context;
    public final Message message;
    public final ImageButton button;
    public final int retries;

    public ImageButtonRetryListener(ImageUtilities imageUtilities, Context context, Message message, ImageButton button, int retries) {
        this.host = imageUtilities;
        this.context = context;
        this.message = message;
        this.button = button;
        this.retries = retries;
    }

    @Override
    public final void onComplete() {
        // With 3 retries left, the reload is called with 2.
        host.loadImageIntoButton(context, message, button, retries - 1);
    }
}
