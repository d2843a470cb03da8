/*
 * One click listener class shared by several screens: type picks which static handler receives the
 * target object and the clicked view.
 */
package com.alvolor.watchxpetandroid;

import android.view.View;

import com.alvolor.watchxpetandroid.adapters.ActivityListAdapter;
import com.alvolor.watchxpetandroid.dialogs.DialogRestoreSelectPopup;

public final class MultiTargetClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public MultiTargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 select their handlers and any other type falls to the restore-select popup, so
        // target must match the class cast in the chosen branch or a ClassCastException follows.
        switch (this.type) {
            case 0:
                PetPassBasicActivity.onSubscribeButtonClick((PetPassBasicActivity) this.target, view);
                break;
            case 1:
                ActivityListAdapter.onSocialDefaultClicked((ActivityListAdapter) this.target, view);
                break;
            default:
                DialogRestoreSelectPopup.forwardDeviceButtonClick((DialogRestoreSelectPopup) this.target, view);
        }
    }
}
