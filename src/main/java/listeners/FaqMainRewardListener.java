/*
 * Handles a back press on the FAQ main screen the same way FaqMainBackListener does: a visible
 * search field is hidden, otherwise the screen is left.
 */
package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

/**
 * kind 0 is the FAQ screen's back button (target a FaqMainActivity); any other kind does nothing.
 */
public final class FaqMainRewardListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainRewardListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                // Because visibility is checked first, leaving while searching takes two presses:
                // the first closes search, the second calls onBackPressed.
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
