/*
 * Click handler dispatching on kind. Kind 0 drives a FaqContentActivity's helpful prompt, and
 * every other kind closes a GenericDialog through handleCloseClick.
 */
package listeners;

import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.faq.FaqContentActivity;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;

public final class FaqContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqContentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqContentActivity faqContentActivity = (FaqContentActivity) this.target;
                // While helpfulState is 0 the tap casts a +1 vote. Once it holds any other value,
                // the same button opens a Privilin conversation instead.
                if (faqContentActivity.helpfulState == 0) {
                    faqContentActivity.submitHelpfulVote(1);
                    return;
                } else {
                    Privilin.openConversation();
                    return;
                }
            // For any kind other than 0, target must be a GenericDialog or the cast throws.
            default:
                GenericDialog.handleCloseClick((GenericDialog) this.target, view);
                return;
        }
    }
}
