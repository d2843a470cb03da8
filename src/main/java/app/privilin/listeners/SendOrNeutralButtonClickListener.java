/*
 * Handles a tap by a type code. Type 0 sends the text typed in the activity's input. Any other
 * type forwards the tap to GenericDialog.handleNeutralClick.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;

/**
 * For type 0, target must be a PrivilinActivity. Any other type needs a GenericDialog, or the
 * cast throws.
 */
public final class SendOrNeutralButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SendOrNeutralButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                PrivilinActivity activity =
                (PrivilinActivity) this.target;
                String msg = activity.inputEditText.getText().toString();
                // The text is read first and then cleared, so the box empties on every tap, even
                // when nothing is sent. Example: "  " clears the field, but sendMessage is not
                // called.
                activity.inputEditText.getText().clear();
                if (!(msg.isEmpty() || msg.trim().length() <= 0)) {
                    activity.sendMessage(msg, null, null);
                    return;
                } else {
                    return;
                }

            default:
                GenericDialog.handleNeutralClick((GenericDialog) this.target, view);
        }
    }

}
