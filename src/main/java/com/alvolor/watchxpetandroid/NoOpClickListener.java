/*
 * Empty click handler that does nothing when the view is tapped.
 */
package com.alvolor.watchxpetandroid;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }
}
