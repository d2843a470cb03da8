package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

/**
 * kind 0 empties the search field of the FAQ screen (target a FaqMainActivity); any other kind does
 * nothing.
 */
public final class FaqMainClearListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainClearListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FaqMainActivity) this.target).searchEditText.setText("");
                return;
        }
    }
}
