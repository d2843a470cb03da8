/*
 * Completion listener for a token-fetch task. On success it stores the String result through
 * setFirebaseToken. On failure it writes a debug log that includes the task's exception. Two
 * unrelated static helpers build a prefix-index-postfix StringBuilder and a synchronized HashMap.
 */
package support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.alvolor.privilin.Privilin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the push token request; also holds two small string and map helpers.
 */
public final class HelpchatCallbacks implements OnCompleteListener {
    public static StringBuilder buildString(String prefix, int index, String postfix) {
        // With "item", 3 and "]" this builds "item3]".
        return new StringBuilder(prefix).append(index).append(postfix);
    }

    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Privilin.getInstance().debugLog("getFirebaseToken: Fetching FCM registration token failed. error=" + task.getException());
            // Returning here skips getResult, which a Play Services Task throws from when the task
            // failed.
            return;
        }

        // Get new FCM registration token
        String token = (String) task.getResult();
        Privilin.setFirebaseToken(token);
    }
}
