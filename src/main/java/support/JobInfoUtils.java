/*
 * Static helper that adds one content-URI trigger to a JobInfo.Builder.
 */
package support;

import android.app.job.JobInfo;

public final class JobInfoUtils {
    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }
}
