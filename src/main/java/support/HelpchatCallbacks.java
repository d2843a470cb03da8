package support;

import android.os.Bundle;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.alvolor.privilin.Privilin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Combines several unrelated callbacks in one class.
 */
public final class HelpchatCallbacks implements com.applovin.exoplayer2.g_2.a_2, SQLiteEventStore.Function, OnCompleteListener {
    public static StringBuilder buildString(String prefix, int index, String postfix) {
        return new StringBuilder(prefix).append(index).append(postfix);
    }

    public static Map newSyncMap() {
        // Every access to the map is synchronized on the wrapper itself.
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Never returns; it always wraps the argument in a SynchronizationException and throws it.
     */
    @Override
    public Object apply(Object exception) {
        // The argument must be a Throwable, or the cast fails.
        Throwable throwable = (Throwable) exception;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle a) {
        return com.applovin.exoplayer2.b.d_2.b(a);
    }

    @Override
    public void onComplete(Task task) {
        // On failure, only logs the error; the stored token stays as it was.
        if (!task.isSuccessful()) {
            Privilin.getInstance().debugLog("getFirebaseToken: Fetching FCM registration token failed. error=" + task.getException());
            return;
        }

        // Get new FCM registration token
        String token = (String) task.getResult();
        Privilin.setFirebaseToken(token);
    }
}
