/*
 * A Runnable posted after a failed send. When it runs, it hands the same log map back to the
 * owner's sendLog for another attempt.
 */
package privilin;

import java.util.HashMap;

public final class ErrorLogRetryTask implements Runnable {

    @Override
    public final void run() {
		this.owner.sendLog(logData);
    }

    public final PrivilinErrorLogger owner;
	public final HashMap logData;
	public ErrorLogRetryTask(PrivilinErrorLogger owner, HashMap logData) {
		this.owner = owner;
		this.logData = logData;
	}
}
