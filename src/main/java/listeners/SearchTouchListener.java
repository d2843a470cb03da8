/*
 * Touch handler with two behaviours chosen by kind, and target and argument change meaning with
 * it. Kind 0 gives an ImageButton on the FAQ main screen a gray tint while pressed. Every other
 * kind uses a Utilities instance to tell a tap from a drag and then call an ImageCallback. Every
 * path returns false, so the touch is never consumed and the view's own handling still runs.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.callback.ImageCallback;
import com.alvolor.privilin.R;
import com.alvolor.privilin.faq.FaqMainActivity;
import privilin.image.Utilities;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SearchTouchListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                ImageButton imageButton = (ImageButton) this.argument;
                faqMainActivity.getClass();
                // ACTION_UP clears the gray tint and ACTION_DOWN sets it, so the button looks
                // pressed only while held. Other actions change nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    imageButton.clearColorFilter();
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                imageButton.setColorFilter(faqMainActivity.getResources().getColor(R.color.colorGrayContentText));
                return false;
            // For non-zero kinds target must be a Utilities and argument an ImageCallback. The
            // down position lives in the Utilities fields, so listeners sharing one Utilities
            // share it.
            default:
                Utilities utilities = (Utilities) this.target;
                ImageCallback imageCallback = (ImageCallback) this.argument;
                utilities.getClass();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The down position is remembered so that the matching up event can measure
                    // how far the finger travelled.
                    utilities.lastTouchX = motionEvent.getX();
                    utilities.lastTouchY = motionEvent.getY();
                    return false;
                }
                if (action != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Only counts as a tap when the finger moved at most 10 px from where it went down
                if (Math.abs(motionEvent.getX() - utilities.lastTouchX) <= 10.0f && Math.abs(motionEvent.getY() - utilities.lastTouchY) <= 10.0f) {
                    // For example, down at (100, 50) and up at (108, 59) counts as a tap. Up at
                    // (111, 50) does not, since 11 exceeds 10.
                    imageCallback.onComplete();
                }
                // performClick runs on every up event, whether or not the movement counted as a
                // tap, so the view's click listener fires even after a drag.
                view.performClick();
                return false;
        }
    }
}
