/*
 * Abstract CountDownTimer that carries a public isCanceled flag, set to false on construction;
 * nothing in this class sets or reads it afterward.
 */
package com.alvolor.watchxpetandroid.customobjects;

import android.os.CountDownTimer;

public abstract class CancelableCountDownTimer extends CountDownTimer {

    public boolean isCanceled;

    public CancelableCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture,  countDownInterval);
        isCanceled = false;
    }
}
