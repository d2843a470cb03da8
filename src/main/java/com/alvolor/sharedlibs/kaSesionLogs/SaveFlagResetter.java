/*
 * Clears the busy flag of KaSessionLogs.saveToDisk so that the next save starts a write.
 */
package com.alvolor.sharedlibs.kaSesionLogs;

public final class SaveFlagResetter implements Runnable {
  public final KaSessionLogs logs;
  public SaveFlagResetter(KaSessionLogs logs) {
    super();
    this.logs = logs;
  }
  @Override
  public final void run() {
    logs.isSaving = false;
  }
}
