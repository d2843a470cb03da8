package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
import app.callback.ImageCallback;

import org.json.JSONArray;

public final class w implements ImageCallback {
    public final Object d;
    public final int c;
    public final Object e;
    public final Object f;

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
