/*
 * Routes a click to one of two fragment handlers by an integer action code: 0 goes to the wild
 * card dialog's yellow-button handler, and any other value goes to the napping timer setup's
 * submit handler.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int clickAction;
    public final Fragment target;

    public ClickActionListener(Fragment fragment, int n) {
        this.clickAction = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                WildCardDialog.onYellowButtonClick((WildCardDialog)this.target, view);
                return;
            default:
                // The target is cast to the type the action code picks, so pairing a code with the
                // wrong fragment type throws ClassCastException on click.
                NappingTimerSetupFragment.submitFromButton((NappingTimerSetupFragment)this.target, view);
                return;
        }
    }
}
