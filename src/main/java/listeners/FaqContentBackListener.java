/*
 * Click handler whose kind picks the action. Kind 0 records a -1 helpful vote on a
 * FaqContentActivity, and every other kind forwards the tap to
 * WildpawGameActivity.onBackButtonClicked.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.alvolor.privilin.faq.FaqContentActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;

public final class FaqContentBackListener implements View.OnClickListener {
    public final int kind;
    public final Activity target;

    public FaqContentBackListener(Activity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FaqContentActivity) this.target).submitHelpfulVote(-1);
                return;
            // default catches every kind other than 0, so target must then be a
            // WildpawGameActivity or the cast throws.
            default:
                WildpawGameActivity.onBackButtonClicked((WildpawGameActivity) this.target, view);
                return;
        }
    }
}
