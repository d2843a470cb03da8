package touch;

import com.alvolor.privilin.PrivilinActivity;

import app.callback.ImageCallback;
import privilin.image.Utilities;

/**
 * A tap on the message list (not a drag) hides the keyboard.
 */
public final class RecyclerTouchAction implements ImageCallback {
    public final PrivilinActivity activity;

    public RecyclerTouchAction(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.inputEditText.clearFocus();
        Utilities.getInstance().hideKeyboard(activity);
    }
}
