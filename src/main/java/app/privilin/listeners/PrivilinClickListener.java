package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.watchxpetandroid.PetPassBasicActivity;

// The 'action' field selects which target's click handler runs
// within the 'onClick' method.

public final class PrivilinClickListener implements
        View.OnClickListener {

    public final int action;
    public final Object target;

    public PrivilinClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Action 0 needs a PrivilinActivity target and 1 a PetPassBasicActivity; any other value
        // does nothing.
        switch (action) {
        case 0:
            PrivilinActivity activity = (PrivilinActivity)target;

            // Unsent messages are saved before the back press leaves the screen.
            MessageManager.getInstance().saveUnsentMessages();

            activity.onBackPressed();
            break;
        case 1:
            PetPassBasicActivity.onUpgradeAnnualTrialClick((PetPassBasicActivity)target, view);
            break;
        }
    }
}
