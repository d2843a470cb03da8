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
        PrivilinActivity privilinActivity = this.activity;
        String obj = privilinActivity.inputEditText.getText().toString();
        // The tint changes only when the field has non-whitespace text. Empty input leaves the
        // button as it is.
        if (!obj.isEmpty() && obj.trim().length() != 0) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                privilinActivity.sendButton.setColorFilter(privilinActivity.getResources().getColor(R.color.colorSendButtonHighlight));
            } else if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            } else {
                privilinActivity.sendButton.setColorFilter(privilinActivity.getResources().getColor(R.color.colorOfflineStar));
                return false;
            }
        }
        // Every path returns false, so the touch is never consumed and normal click handling still
        // runs.
        return false;
    }
}
