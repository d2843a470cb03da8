package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

/**
 * kind 0 switches the FAQ screen into search mode (target a FaqMainActivity); any other kind does
 * nothing.
 */
public final class FaqMainToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainToggleListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FaqMainActivity faqMainActivity = (FaqMainActivity) this.target;
                int i = FaqMainActivity.NO_OP;
                faqMainActivity.setSearchMode(true);
                return;
        }
    }
}
