/*
 * Runnable that holds a QueryInterceptorDatabase, a SQL string and its bind arguments, and, when
 * run, passes all three to the database's static e method.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class QueryCallbackTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;
    public final List bindArgs;

    /**
     * The list is stored as given, not copied, so later changes to it are visible when run
     * executes.
     */
    public QueryCallbackTask(QueryInterceptorDatabase database, String sql, ArrayList bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final void run() {
        QueryInterceptorDatabase.e(this.database, this.sql, this.bindArgs);
    }
}
