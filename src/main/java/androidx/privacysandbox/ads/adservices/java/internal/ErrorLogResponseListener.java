package androidx.privacysandbox.ads.adservices.java.internal;

import com.android.volley.Response;

import privilin.PrivilinErrorLogger;

import java.util.HashMap;

// Volley callback for the support chat error log (the build tool's library interfaces are cut).
public final class ErrorLogResponseListener implements Response.Listener {
    public final Object target;
    public final Object params;

    public ErrorLogResponseListener(Object target, Object params) {
        this.target = target;
        this.params = params;
    }

    /**
     * As a Volley listener, target must be a PrivilinErrorLogger, params a HashMap, and the
     * response a String.
     */
    @Override
    public final void onResponse(Object response) {
        ((PrivilinErrorLogger) this.target).onLogResponse((String) response, (HashMap) this.params);
    }
}
