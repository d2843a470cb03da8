/*
 * Runs on the save handler's thread after a background save ends: it clears isSaving and, if a
 * save was asked for meanwhile, starts one more so the newest lists get written.
 */
package com.alvolor.sharedlibs.kaErrorLog;

public final class SaveCompleteTask implements Runnable {
    public final KaErrorLog errorLog;

    public SaveCompleteTask(KaErrorLog errorLog) {
        this.errorLog = errorLog;
    }

    @Override
    public final void run() {
        errorLog.isSaving = false;

        if (errorLog.isSavingQueued) {
            errorLog.isSavingQueued = false;

            errorLog.saveLogsAsync();
        }
    }
}
