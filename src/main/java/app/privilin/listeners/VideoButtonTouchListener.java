/*
 * Gives the video button a press effect by switching to the pressed drawable on touch down and
 * back on touch up.
 */
package app.privilin.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvolor.privilin.R;

public final class VideoButtonTouchListener implements
        View.OnTouchListener {

    public final ImageButton button;

    public VideoButtonTouchListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int resId;
        // Move and cancel events keep the current image, so a press that ends in a cancel leaves
        // the pressed drawable showing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            resId = R.drawable.btn_video;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            resId = R.drawable.btn_video_press;
        } else {
            return false;
        }
        button.setImageResource(resId);
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
