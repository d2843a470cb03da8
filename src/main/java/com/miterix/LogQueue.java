/*
 * Buffers log maps on an executor thread and uploads them in batches. receive and receiveBatch
 * append logs to queue, skipping repeated uuid hashes, and call expeditePostingQueue once the
 * queue reaches expediteThreshold. postQueueRoutine starts a Timer whose PostingTimerTask sends
 * the first expediteThreshold logs on each tick, while postQueueNow sends at once or applies an
 * EgressFailurePolicy. Response listeners move a batch from queue to inFlight when its call is
 * queued, then releaseSent or requeueFront settle it and clear isUploading. loadFuture, guarded by
 * QUEUE_LOCK, tracks one asynchronous load from disk that is followed by a QueueFlushTask.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;
import com.cynovik.MelraDor;
import com.cynovik.FileSystemAsync;
import com.cynovik.GsonUtility;
import com.cynovik.Konsole;
import com.cynovik.KoreHashMap;
import com.alvolor.sharedlibs.utils.networkutil.NetworkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.annotation.Nullable;

import okhttp3.Call;

import org.json.JSONObject;

public class LogQueue {

    /**
     * Guards only the reads and writes of loadFuture in clearLoadFuture and isLoadInFlight; the
     * queue lists are not guarded by it.
     */
    public static final Object QUEUE_LOCK = new Object();

    private static final String TAG = "LogQueue";

    public final String queueName;
    public final StringBuilder buffer;
    /**
     * Holds the hashCode of the uuid of each accepted log; receive skips any log whose uuid hash
     * is already present.
     */
    public final HashSet<Integer> seenUuidHashes = new HashSet<>();

    public List<KoreHashMap<String,Object>> queue = new PhoenixList<>();
    /**
     * Logs handed to an upload call: a listener's onQueued moves them here from queue, and
     * releaseSent or requeueFront removes them.
     */
    public List<KoreHashMap<String,Object>> inFlight = new PhoenixList<>();

    /**
     * Set by a listener's onQueued and cleared by releaseSent or requeueFront; PostingTimerTask
     * skips a tick while it is true.
     */
    public boolean isUploading = false;
    public boolean canSendFreely = false;

    /**
     * Also the batch size for each timer tick; a value below 1 disables expediting in receive.
     */
    public final int expediteThreshold;
    /**
     * Timer period in milliseconds; a change takes effect only the next time postQueueRoutine
     * schedules a timer.
     */
    public long postInterval;
    public Timer postTimer;
    public ListenableFuture<Boolean> loadFuture;
    public Call uploadCall;

    public LogQueue(@NonNull String queueName, long postInterval, int expediteThreshold) {

        this.queueName = queueName;
        this.buffer = new StringBuilder();

        this.expediteThreshold = expediteThreshold;
        this.postInterval = postInterval;
    }

    public void remapBaseValue(String key, Object value) {
        PhoenixThread.execute(new MapValueUpdater(this, key, value));
        Konsole.d(TAG, "remapBaseValue");
    }

    /**
     * Updates only logs still in queue, not those in inFlight, and each one must hold AT_MILLIS as
     * a Long because the cast unboxes it.
     */
    public void remapBirthDate(long birthDateInSec) {
        for(KoreHashMap<String,Object> log : queue) {
            long atMillis = (long) log.get(Schema.Base.AT_MILLIS.getName());
            log.put(Schema.Base.BIRTH_DATE.getName(), birthDateInSec);
            // The birth date is converted from seconds to milliseconds before the comparison, so
            // 1700 s becomes 1,700,000 ms.
            log.put(Schema.Base.DEVICE_NEW.getName(), PhoenixTime.isSameDay(1000l * birthDateInSec, atMillis));
        }
    }

    public void startLoadingFromDisk() {
        Konsole.d(TAG, "startLoadingFromDisk " + loadFuture);
        // Starts at most one load: nothing happens while loadFuture is set or local collection is
        // disabled. The listener runs once the load finishes, fails or is cancelled.
        if(loadFuture == null && !PhoenixCloud.isLocalCollectionDisabled()) {

            loadFuture = FileSystemAsync.executorService.submit(new androidx.work.impl.utils.LoadQueueFromDiskCallable(this, 2));
            loadFuture.addListener(new QueueFlushTask(this), FileSystemAsync.executorService);
        }
    }

    public final void clearLoadFuture() {
        synchronized (QUEUE_LOCK) {
            loadFuture = null;
        }
    }

    public final boolean isLoadInFlight() {
        synchronized (QUEUE_LOCK) {
            return loadFuture != null && !loadFuture.isDone();
        }
    }

    /**
     * Unlike stopLoadingFromDisk, this always clears loadFuture, including a finished one, so
     * startLoadingFromDisk can load again afterwards.
     */
    public void resetLoadFromDisk() {
        if (isLoadInFlight()) loadFuture.cancel(true);
        clearLoadFuture();
    }

    /**
     * Cancels a pending load from disk.
     * Does NOT affect the periodic timer or uploadCall.
     */
    public void stopLoadingFromDisk() {
        // A finished load leaves loadFuture set, which keeps startLoadingFromDisk from loading
        // again until resetLoadFromDisk or clearLoadFuture runs.
        if (isLoadInFlight()) {
            loadFuture.cancel(true);
            clearLoadFuture();
        }
    }

    public void stopPostRoutine() {
        if(postTimer != null) {
            postTimer.cancel();
            postTimer = null;
        }
    }

    /**
     * Cancels the active upload call.
     * Does NOT affect disk loading or the post timer.
     */
    public void stopPostingQueue() {
        Konsole.d(TAG, "stopPostingQueue " + (uploadCall != null));
        if(uploadCall != null) {
            uploadCall.cancel();
            uploadCall = null;
        }
    }

    public void startPostingQueue(EndPoints points) {
        Konsole.d(TAG, "startPostingQueue " + (uploadCall == null || uploadCall.isCanceled() || uploadCall.isExecuted()));
        // A call that has been created but not yet executed keeps the current timer.
        if(uploadCall == null || uploadCall.isCanceled() || uploadCall.isExecuted()) {
            postQueueRoutine(points);
        }
    }

    public void expeditePostingQueue() {
        Konsole.d(TAG, "expeditePostingQueue " + (uploadCall != null && uploadCall.isExecuted()));
        // Acts only on a call that has been executed. It cancels that call and replaces the timer,
        // whose first tick then comes 5000 ms later.
        if(uploadCall != null && uploadCall.isExecuted()) {
            uploadCall.cancel();
            postQueueRoutine(PhoenixCloud.getEndpoints());
        }
    }

    /**
     * Sends the queue right away when uploading is possible,
     * otherwise applies the given failure policy.
     */
    public void postQueueNow(EndPoints points, EgressFailurePolicy policy) {
        // An empty queue returns without applying the policy, while any unmet upload condition,
        // including a pending GeoIP fetch, applies the policy instead of sending.
        if (queue.size() == 0) return;
        if (!PhoenixCloud.isReadyToUpload() || !points.canSend() ||
                Schema.hasBeaverIssue() || !NetworkUtil.isNetworkAvailable() ||
                isGeoIpFetchPending()) {
            applyFailurePolicy(policy);
            return;
        }
        // Cancel a call that has not started executing yet
        if (uploadCall != null && !uploadCall.isExecuted()) {
            uploadCall.cancel();
        }
        PhoenixThread.execute(new SendLogsTask(this, points, policy));
    }

    public void postQueueRoutine(EndPoints endPoints) {
        if(PhoenixCloud.isReadyToUpload() && endPoints.canSend()) {
            if (Schema.hasBeaverIssue()) return;

            // Any existing timer is cancelled first, so each queue has only one PostingTimerTask
            // scheduled.
            if(postTimer != null) postTimer.cancel();
            postTimer = new Timer();
            // The first tick comes after 5000 ms and then every postInterval ms; Timer rejects a
            // period of zero or less with IllegalArgumentException.
            postTimer.scheduleAtFixedRate(
                    new PostingTimerTask(this, endPoints),
                    5000, postInterval);
        }
    }

    public void reclaimPendingLogs() {
        PhoenixThread.execute(new androidx.room.ManagerSetupLogRequeueTask(this, 6));
    }

    // The queue is expected to be of map type
    public static ArrayList copyFirst(int batchSize, List queue) {
        // Copies references to the first batchSize items without removing them. batchSize is
        // capped at the queue size, so asking for 50 from 3 logs gives 3. An empty queue returns
        // null.
        assertInExecutor();

        if(queue.size() < 1) return null;
        int itemNumber = queue.size();
        if(batchSize > itemNumber) batchSize = itemNumber;

        ArrayList tempSet = new ArrayList<KoreHashMap<String,Object>>();
        for(int i = 0; i < batchSize; ++i) {
            tempSet.add(queue.get(i));
        }
        return tempSet;
    }

    public static void assertInExecutor() {
        // Checks only in debug builds; there, a call from any thread outside PhoenixThread's
        // executor throws an exception naming that thread.
        if(!PhoenixCloud.isDebug()) return;
        Konsole.d(TAG, "" + PhoenixThread.isCurrentThreadInExecutor());
        if(!PhoenixThread.isCurrentThreadInExecutor())
            throw new RuntimeException("receive running in thread : " + Thread.currentThread().getName());
    }

    public final void cleanUp(boolean abortQueueCleanUp) {
        // Clears only queue; inFlight, the uuid hashes and the buffer are kept.
        if(abortQueueCleanUp) {
            Konsole.d(TAG, "cleanUp " + abortQueueCleanUp + " " + queue.size());
            queue.clear();
        }
    }

    public void onLowMemory() {
        // Leaves the posting timer and the queued logs in place, so ticks continue.
        stopLoadingFromDisk();
        stopPostingQueue();
        buffer.setLength(0);
    }

    /**
     * ONLY CALL FROM WITHIN EXECUTOR
     */
    public void receive(@Nullable KoreHashMap<String, Object> map) {
        assertInExecutor();

        if(map == null || map.isEmpty()) return;

        Object data = map.get("data");
        // Only a map whose single key is data, with a non-null value, is treated as a batch
        // wrapper. Any other non-empty map is queued as one log, even if it also holds data.
        if(map.size() == 1 && data != null) {

            // list of maps
            if(data instanceof Collection) {
                receiveBatch((Collection) data);
            }
            // not supported
            else {
                PhoenixErrorChecker.onException("receive", "error type:"+data, new Exception());
            }

        } else {



            Object uuid = map.get("uuid");

            if (uuid != null) {
                // Only the uuid's hashCode is stored; logs without a uuid skip this check and are
                // always queued.
                int hash = uuid.hashCode();
                // logs whose uuid was already received are skipped
                if (seenUuidHashes.add(hash)) {
                    queue.add(map);

                    // For example, with a threshold of 20, the 20th queued log and each one after
                    // it call expeditePostingQueue.
                    if(expediteThreshold >= 1 && queue.size() >= expediteThreshold) {
                        expeditePostingQueue();
                    }
                }
            } else {
                queue.add(map);

                if(expediteThreshold >= 1 && queue.size() >= expediteThreshold) {
                    expeditePostingQueue();
                }
            }
        }
    }

    /**
     * ONLY CALL FROM WITHIN EXECUTOR
     * @param data of maps
     */
    public void receiveBatch(@Nullable Collection data) {
        if(data == null) return;

        // Locks the incoming collection while iterating over it. Each element becomes a
        // KoreHashMap and goes back through receive, so uuid checks and expediting apply to each
        // log.
        synchronized (data) {
            for (Object o : data) {
                KoreHashMap<String, Object> map;

                if(o instanceof KoreHashMap) {
                    map = (KoreHashMap<String, Object>) o;

                    receive(map);
                }
                else {

                    if (o instanceof String) {
                        try {
                            Type type = new KoreMapTypeToken().getType();
                            map = GsonUtility.gson.fromJson((String) o, type);
                        } catch (Exception e) {

                            PhoenixErrorChecker.onException("receiveBatch", "error converting string to map", e);
                            // A null map makes receive return at once, so an element that cannot
                            // be parsed is skipped.
                            map = null;
                        }
                    } else if (o instanceof JSONObject) {
                        try {
                            Type type = new KoreMapTypeTokenAlt().getType();
                            map = GsonUtility.gson.fromJson(String.valueOf(o), type);
                        } catch (Exception e) {
                            PhoenixErrorChecker.onException("receiveBatch", "error converting json to map", e);
                            map = null;
                        }
                    } else if (o instanceof Map) {
                        map = InternalPools.getMap();
                        map.putAll((Map) o);
                    } else {
                        PhoenixErrorChecker.onException("receiveBatch", "type error:" + o, new Exception());
                        continue;
                    }
                    receive(map);
                }
            }
        }
    }




    public static void releaseSent(LogQueue queue, List logs) {
        assertInExecutor();
        // The delivered maps are returned to the pool, so by this point they must already be out
        // of queue.
        queue.inFlight.removeAll(logs);
        // Return maps to the pool now that their logs have been delivered.
        for (Object log : logs) {
            InternalPools.returnMap((KoreHashMap<String, Object>) log);
        }
        queue.isUploading = false;
    }

    /**
     * ONLY CALL FROM WITHIN EXECUTOR
     */
    public static void requeueFront(LogQueue queue, List logs) {
        assertInExecutor();
        // Puts the batch back at index 0 in its original order, so these logs are sent before
        // newer ones on a later tick.
        queue.queue.addAll(0, logs);
        queue.inFlight.removeAll(logs);
        queue.isUploading = false;
    }

    public static boolean isGeoIpFetchPending() {
        // Returns true only while no GeoIP fetch has completed and the fetch started less than
        // 30000 ms from now. A fetch started 10 s ago gives true, and one started 40 s ago gives
        // false.
        return MelraDor.GeoIP.getLastFetchedAt() == 0
                && java.lang.Math.abs(System.currentTimeMillis() - MelraDor.GeoIP.getStartedFetchAt()) < 30000L;
    }

    public void drop() {
        PhoenixThread.execute(new com.applovin.exoplayer2.a.SaveInitOrCleanupRunnable(this, 7));
    }

    public void blitToDisk(boolean releaseSent) {
        PhoenixThread.execute(new BlitToDiskTask(this, releaseSent));
    }

    public final void applyFailurePolicy(EgressFailurePolicy policy) {
        // Blit to disk takes precedence and passes the release flag along; release alone calls
        // drop. With neither flag set, the logs stay in queue.
        boolean releaseSent = policy.hasFlag(EgressFailurePolicy.FAILURE_POLICY_RELEASE_FROM_QUEUE);
        if (policy.hasFlag(EgressFailurePolicy.FAILURE_POLICY_BLIT_TO_DISK)) {
            blitToDisk(releaseSent);
        } else if (releaseSent) {
            drop();
        }
    }

    public void setCanSendFreely(boolean canSendFreely) {
        this.canSendFreely = canSendFreely;
    }

    public void setPostInterval(long postInterval) {
        this.postInterval = postInterval;
    }
}
