package listeners;

import android.view.View;

import com.alvolor.privilin.faq.FaqContentActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;

/**
 * kind 0 closes the FAQ content screen (target a FaqContentActivity), 2 hands the tap to Wild Paw's
 * deck (target a WildpawGameActivity); any other kind does nothing.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FaqContentActivity) this.target).onBackPressed();
                return;
            case 2:
                WildpawGameActivity.onDeckClicked((WildpawGameActivity) this.target, view);
                return;
        }
    }
}
