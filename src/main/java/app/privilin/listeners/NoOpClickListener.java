package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.ShakePopupFragment;

/**
 * Set as a click listener, it makes taps do nothing.
 */
public final class NoOpClickListener implements
        View.OnClickListener {
    @Override
    public void onClick(View view) {
        final ShakePopupFragment instance = ShakePopupFragment.instance;
        // Ignore event
    }
}
