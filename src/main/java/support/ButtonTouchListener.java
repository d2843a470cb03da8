package support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import privilin.image.Utilities;

/**
 * Tints the button while it is pressed and restores it when released.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final ImageButton button;
    public final int releaseColor;
    public final int pressColor;
    public final Utilities utilities;

    public ButtonTouchListener(Utilities u, ImageButton button, int releaseColor, int pressColor) {
        this.utilities = u;
        this.button = button;
        this.releaseColor = releaseColor;
        this.pressColor = pressColor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Utilities utilities;
        ImageButton imageButton;
        utilities = this.utilities;
        imageButton = this.button;
        // Action 1 is ACTION_UP, action 3 is ACTION_CANCEL and action 0 is ACTION_DOWN; other
        // actions leave the tint as it is.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            utilities.tintButton(imageButton, releaseColor);
        } else if (motionEvent.getAction() == 0) {
            utilities.tintButton(imageButton, pressColor);
        }
        // Returns false so the event still reaches the view's own click handling.
        return false;
    }
}
