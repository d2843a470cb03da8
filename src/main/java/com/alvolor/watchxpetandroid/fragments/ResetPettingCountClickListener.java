/*
 * Button handler that sets the shared user's petting data to 0 and to -1 for its second, long
 * value.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.view.View;

import com.alvolor.watchxpetandroid.models.User;

public final class ResetPettingCountClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        User.instance.setPettingData(0, -1L);
    }
}
