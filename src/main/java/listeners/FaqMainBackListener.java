/*
 * Back-button handler for the FAQ main screen. For kind 0 a press first leaves search mode and
 * only then leaves the screen. Other kinds do nothing.
 */
package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

public final class FaqMainBackListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0, target must be a FaqMainActivity or the cast throws
                // ClassCastException.
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                // A visible search field is closed first. Only a press with search hidden leaves
                // the screen.
                if (faqMainActivity.searchEditText.getVisibility() == View.VISIBLE) {
                    faqMainActivity.setSearchMode(false);
                    return;
                } else {
                    faqMainActivity.onBackPressed();
                    return;
                }
        }
    }
}
