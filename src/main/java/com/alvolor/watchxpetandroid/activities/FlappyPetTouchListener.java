/*
 * Touch listener that hands each event to FlappyPetActivity.consumeTouch; its result tells Android
 * whether the touch was consumed.
 */
package com.alvolor.watchxpetandroid.activities;

import android.view.MotionEvent;
import android.view.View;

public final class FlappyPetTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return FlappyPetActivity.consumeTouch(view, event);
    }

}
