package com.applovin.exoplayer2.a;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryOrErrorEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The kind is the third argument. target, argument and extra follow the order of the other
     * arguments.
     */
    public QueryOrErrorEventRunnable(Object target, Object argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        // Case 0 runs a database query task. Any other kind forwards target, argument and extra to
        // the g_2.a_2 handler, with extra as the Exception.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) this.target, (SupportSQLiteQuery) this.argument, (QueryInterceptorProgram) this.extra);
                return;
            default:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.target, (com.applovin.exoplayer2.d.g_2) this.argument, (Exception) this.extra);
                return;
        }
    }
}
