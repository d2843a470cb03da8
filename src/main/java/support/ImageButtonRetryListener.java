package support;

import android.content.Context;
import android.widget.ImageButton;

import app.callback.ImageCallback;
import com.alvolor.privilin.Message;
import privilin.image.ImageUtilities;

/**
 * Reloads the image into the button, passing one less than the stored index.
 */
public final class ImageButtonRetryListener implements ImageCallback {
    public final ImageUtilities host;
    public final Context context;
    public final Message editor;
    public final ImageButton button;
    public final int index;

    public ImageButtonRetryListener(ImageUtilities imageutilities, Context context, Message message, ImageButton imagebutton, int i) {
        this.host = imageutilities;
        this.context = context;
        this.editor = message;
        this.button = imagebutton;
        this.index = i;
    }

    @Override
    public final void onComplete() {
        ImageUtilities imageutilities;
        Context context;
        Message message;
        ImageButton imagebutton;
        int j;
        int i;
        imageutilities = this.host;
        context = this.context;
        message = this.editor;
        imagebutton = this.button;
        j = this.index;
        // With a stored index of 3, the reload is called with 2.
        i = j - 1;
        imageutilities.loadImageIntoButton(context, message, imagebutton, i);
    }
}
