/*
 * Shared click listener whose action code picks the handler: 0 dismisses a ShakePopupFragment, and
 * any other value forwards the click to GenericDialog.handlePositiveClick.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.ShakePopupFragment;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;

// The 'action' field selects which target's click handler runs
// within the 'onClick' method.

public final class GenericDialogClickListener implements
        View.OnClickListener {

    public final int action;
    public final Object target;

    public GenericDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The cast follows action, not the target's real type. Action 0 with anything but a
        // ShakePopupFragment, or another value with anything but a GenericDialog, throws
        // ClassCastException.
        switch (action) {
        case 0:
            final ShakePopupFragment popup = (ShakePopupFragment)target;
            popup.dismiss();
            break;
        default:
            GenericDialog.handlePositiveClick((GenericDialog)target, view);
            break;
        }
    }
}
