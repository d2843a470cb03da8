package com.applovin.exoplayer2.a;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;

import java.io.Serializable;

public final class f_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    /**
     * Typed Serializable so one field can hold both case 0's Object[] bind arguments and an
     * ApplicationProcessState enum.
     */
    public final Serializable f;

    public f_2(Object obj, Object obj2, Serializable serializable, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
        this.f = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // c selects which task this runnable performs
        int i = this.c;
        switch (i) {
            case 0:
                // e is the SQL text and f its bind arguments.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.d, (String) this.e, (Object[]) this.f);
                return;
            default:
                // Wraps the network metric in a PerfMetric builder and hands it to the transport
                // along with the process state it was recorded in.
                TransportManager transportManager = (TransportManager) this.d;
                NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric) this.e;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.f;
                AndroidLogger androidLogger = TransportManager.t;
                transportManager.c(PerfMetric.newBuilder().setNetworkRequestMetric(networkRequestMetric), applicationProcessState);
                return;
        }
    }
}
