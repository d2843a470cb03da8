package listeners;

import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.faq.FaqContentActivity;

/**
 * Holds no state: every click opens a help conversation, whatever view was tapped.
 */
public final class FaqContentHelpListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FaqContentActivity.NO_OP;
        Privilin.openConversation();
    }
}
