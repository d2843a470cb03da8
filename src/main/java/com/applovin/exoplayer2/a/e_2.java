package com.applovin.exoplayer2.a;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class e_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The task selector is the third argument. d, e and f follow the order of the other arguments.
     */
    public e_2(Object obj, Object obj2, int i, Object obj3) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
        this.f = obj3;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        int i = this.c;
        // Case 0 runs a database query task. Any other c forwards d, e and f to the g_2.a_2
        // handler, with f as the Exception.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) this.d, (SupportSQLiteQuery) this.e, (QueryInterceptorProgram) this.f);
                return;
            default:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.d, (com.applovin.exoplayer2.d.g_2) this.e, (Exception) this.f);
                return;
        }
    }
}
