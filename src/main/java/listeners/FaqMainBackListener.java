package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

public final class FaqMainBackListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainBackListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                // A visible search field (VISIBLE is 0) is closed first. Only a press with search
                // hidden leaves the screen.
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
