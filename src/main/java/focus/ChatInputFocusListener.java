package focus;

import android.view.View;

import com.alvolor.privilin.PrivilinActivity;

import privilin.image.Utilities;

/**
 * Focus listener of the chat input: a focused box scrolls the chat to its newest message, a box
 * that loses focus hides the keyboard.
 */
public final class ChatInputFocusListener implements View.OnFocusChangeListener {
    public final PrivilinActivity activity;
    public final int kind;

    public ChatInputFocusListener(PrivilinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.scrollToLatest();
        } else {
            Utilities.getInstance().hideKeyboard(activity);
        }
    }
}
