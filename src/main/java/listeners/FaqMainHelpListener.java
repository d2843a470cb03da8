/*
 * Stateless click handler that opens a Privilin conversation each time it is tapped.
 */
package listeners;

import android.view.View;

import com.alvolor.privilin.Privilin;

public final class FaqMainHelpListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Privilin.openConversation();
    }
}
