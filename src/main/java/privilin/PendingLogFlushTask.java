/*
 * Runs on the post handler after a background save. It clears the scheduled flag and starts one
 * more save if another was requested meanwhile.
 */
package privilin;

public final class PendingLogFlushTask implements Runnable {

    @Override
    public final void run() {
		this.owner.saveScheduled = false;
		if (this.owner.saveRequested) {
			this.owner.saveRequested = false;
			this.owner.saveLogsAsync();
		}
    }

    public final PrivilinErrorLogger owner;
	public PendingLogFlushTask(PrivilinErrorLogger owner) {
		this.owner = owner;
	}
}
