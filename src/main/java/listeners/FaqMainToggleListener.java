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

    public FaqMainToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FaqMainActivity) this.target).setSearchMode(true);
                return;
        }
    }
}
