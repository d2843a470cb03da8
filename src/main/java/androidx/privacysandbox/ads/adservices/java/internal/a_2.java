package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.volley.Response;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import privilin.PrivilinErrorLogger;

import java.util.HashMap;

import kotlinx.coroutines.Deferred;

// Shared callback whose meaning of c and d depends on the interface it is invoked through.
public final class a_2 implements CallbackToFutureAdapter.Resolver, p_2.b_2, Response.Listener {
    public final Object c;
    public final Object d;

    public a_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    /**
     * Only valid when c is a Deferred; d is passed unchanged to CoroutineAdapterKt.a along with
     * the completer.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.c, this.d, completer);
    }

    /**
     * As an exoplayer listener, c must be an exoplayer a_2 and d an an, or the casts throw.
     */
    @Override
    public final void invoke(Object obj, m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.c, (an) this.d, (b_2) obj, flags);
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
