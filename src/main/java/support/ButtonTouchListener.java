/*
 * Touch listener that uses Utilities to tint an image button with a press color while a finger is
 * down, and with a release color when the touch ends.
 */
package support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import privilin.image.Utilities;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final ImageButton button;
    public final int releaseColor;
    public final int pressColor;
    /**
     * Does the actual tinting for both colors.
     */
    public final Utilities utilities;

    public ButtonTouchListener(Utilities utilities, ImageButton button, int releaseColor, int pressColor) {
        this.utilities = utilities;
        this.button = button;
        this.releaseColor = releaseColor;
        this.pressColor = pressColor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Up and cancel restore the release tint, down sets the press tint; other actions leave
        // the tint as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            utilities.tintButton(button, releaseColor);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            utilities.tintButton(button, pressColor);
        }
        // Returning false leaves the event unconsumed, so the button's own press and click
        // handling still runs after the tint changes.
        return false;
    }
}
