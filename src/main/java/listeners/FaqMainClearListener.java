package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqMainActivity;

/**
 * kind 0 expects a FaqMainActivity, 1 a RewardActivity, and any other value a PhotoOpResultDialog.
 */
public final class FaqMainClearListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaqMainClearListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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
