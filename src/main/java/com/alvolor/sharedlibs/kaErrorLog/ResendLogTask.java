/*
 * A Runnable that hands one entry back to sendLog when the HTTP handler runs it after the retry
 * delay.
 */
package com.alvolor.sharedlibs.kaErrorLog;

import java.util.HashMap;

public final class ResendLogTask implements Runnable {
    public final KaErrorLog errorLog;
    public final HashMap logMap;

    public ResendLogTask(KaErrorLog errorLog, HashMap logMap) {
        this.errorLog = errorLog;
        this.logMap = logMap;
    }

    @Override
    public final void run() {
        errorLog.sendLog(logMap);
    }
}
