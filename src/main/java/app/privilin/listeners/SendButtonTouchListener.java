/*
 * Tints the send button while it is touched, but only when the input holds text that is not blank.
 */
package app.privilin.listeners;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.R;

public final class SendButtonTouchListener implements View.OnTouchListener {
    public final PrivilinActivity activity;

    public SendButtonTouchListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        String text = activity.inputEditText.getText().toString();
        // Blank or whitespace-only text leaves the tint unchanged. ACTION_UP applies the highlight
        // color, ACTION_DOWN applies colorOfflineStar, and any other action changes nothing.
        if (!text.isEmpty() && text.trim().length() != 0) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                activity.sendButton.setColorFilter(activity.getResources().getColor(R.color.colorSendButtonHighlight));
            } else if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            } else {
                activity.sendButton.setColorFilter(activity.getResources().getColor(R.color.colorOfflineStar));
                return false;
            }
        }
        // Every path returns false, so the touch is never consumed and the button's click listener
        // still receives it.
        return false;
    }
}
