/*
 * Forwards a click to a static handler on target chosen by type: 0 goes to
 * PetPassBasicActivity.onCloseClick, any other value to ActivityListFragment.onBackButtonClick,
 * and target must be that class.
 */
package com.alvolor.watchxpetandroid;

import android.view.View;

import com.alvolor.watchxpetandroid.fragments.ActivityListFragment;

public final class TargetClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public TargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PetPassBasicActivity.onCloseClick((PetPassBasicActivity) this.target, view);
                break;
            default:
                ActivityListFragment.onBackButtonClick((ActivityListFragment) target, view);

        }
    }
}
