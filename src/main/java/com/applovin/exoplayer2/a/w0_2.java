package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.alvolor.privilin.PrivilinActivity;
import app.callback.ImageCallback;

/**
 * The one field is read as a collector target, a time converter or an activity, depending on which
 * interface method is called.
 */
public final class w0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, ImageCallback {
    public final Object c;

    public w0_2(Object activityRef) {
        this.c = activityRef;
    }

    @Override
    public void invoke(Object result) {
        a_2.q((b_2.a_2) c, (b_2) result);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        com.applovin.exoplayer2.e.p_2 playerControl = (com.applovin.exoplayer2.e.p_2) c;
        return playerControl.a(timeUs);
    }

    @Override
    public void onComplete() {
        Activity activity = (PrivilinActivity) c;
        // runOnUiThread makes the runnable run on the activity's UI thread, even when this
        // callback arrives on another thread.
        activity.runOnUiThread(new androidx.core.widget.a_2(activity, 3));
    }
}
