/*
 * Stateless click handler that opens a Privilin conversation on every tap.
 */
package listeners;

import android.view.View;

import com.alvolor.privilin.Privilin;

public final class FaqContentHelpListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Privilin.openConversation();
    }
}
