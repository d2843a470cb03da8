package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

/**
 * kind 0 expects a FaqMainActivity, 1 a RewardActivity, and any other value a PhotoOpResultDialog.
 * A mismatched target throws ClassCastException.
 */
public final class FaqMainRewardListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainRewardListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                // Mirrors FaqMainBackListener: an open search field is closed before the screen
                // itself is left.
                if (faqMainActivity.searchEditText.getVisibility() == 0) {
                    faqMainActivity.setSearchMode(false);
                    return;
                } else {
                    faqMainActivity.onBackPressed();
                    return;
                }
        }
    }
}
