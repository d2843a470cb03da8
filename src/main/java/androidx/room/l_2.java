package androidx.room;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one SQL string with its bind arguments and hands all three to QueryInterceptorDatabase.e
 * when run.
 */
public final class l_2 implements Runnable {
    public final QueryInterceptorDatabase c;
    public final String d;
    public final List e;

    public l_2(QueryInterceptorDatabase queryInterceptorDatabase, String sql, ArrayList bindArgs) {
        this.c = queryInterceptorDatabase;
        this.d = sql;
        this.e = bindArgs;
    }

    @Override
    public final void run() {
        QueryInterceptorDatabase.e(this.c, this.d, this.e);
    }
}
