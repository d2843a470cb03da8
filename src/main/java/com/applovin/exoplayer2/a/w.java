package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.alvolor.privilin.PrivilinActivity;
import app.callback.ImageCallback;

import org.json.JSONArray;

public final class w implements com.applovin.exoplayer2.l.p_2.a_2, ImageCallback {
    public final Object d;
    public final int c;
    public final Object e;
    public final Object f;

    /**
     * The two constructors fill the same fields with different types. invoke works only on an
     * instance from the first, onComplete only on one from the second.
     */
    public w(b_2.a_2 activityRef, an.e_2 arrayRef, an.e_2 listenerRef, int index) {
        this.d = activityRef;
        this.c = index;
        this.e = arrayRef;
        this.f = listenerRef;
    }

    @Override
    public void invoke(Object result) {
        b_2.a_2 activity = (b_2.a_2) d;
        an.e_2 array = (an.e_2) e;
        an.e_2 listener = (an.e_2) f;
        a_2.f0(activity, c, array, listener, (b_2) result);
    }

    public w(PrivilinActivity activityRef, JSONArray arrayRef, int index, ImageCallback listenerRef) {
        this.d = activityRef;
        this.e = arrayRef;
        this.c = index;
        this.f = listenerRef;
    }

    @Override
    public void onComplete() {
        PrivilinActivity activity = (PrivilinActivity) d;
        JSONArray array = (JSONArray) e;
        // Continues with the next entry of the array.
        activity.downloadMessage(array, this.c + 1, (ImageCallback) f);
    }
}
