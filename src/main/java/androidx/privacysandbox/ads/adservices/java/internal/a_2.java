package androidx.privacysandbox.ads.adservices.java.internal;

import com.android.volley.Response;

import privilin.PrivilinErrorLogger;

import java.util.HashMap;

// Volley callback for the support chat error log (the build tool's library interfaces are cut).
public final class a_2 implements Response.Listener {
    public final Object c;
    public final Object d;

    public a_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    /**
     * As a Volley listener, c must be a PrivilinErrorLogger, d a HashMap, and the response a
     * String.
     */
    @Override
    public final void onResponse(Object obj) {
        ((PrivilinErrorLogger) this.c).onLogResponse((String) obj, (HashMap) this.d);
    }
}
