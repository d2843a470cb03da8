/*
 * Rotates sessions: closes the current one and opens a new one, queuing a close event and then a
 * start event on the log queue. It does nothing while no log queue exists.
 */
package com.miterix;

import com.cynovik.KoreHashMap;

public final class SessionRotateTask implements Runnable {
    @Override
    public final void run() {
        if (PhoenixCloud.logQueue != null) {
            SessionMan sessionMan = PhoenixCloud.sessionMan;
            KoreHashMap<String, Object> closedMap = sessionMan.close();
            // If collection is disabled, or close returned null, no events are logged and no new
            // session is started.
            if (!PhoenixCloud.localCollectionDisabled && closedMap != null) {
                Session closed = (Session) closedMap.get("closed");
                Session closedPrev = (Session) closedMap.get("prev");
                PhoenixCloud.logQueue.receive(Schema.makeSessionClose(closed, closedPrev));
                KoreHashMap<String, Object> startedMap = sessionMan.start();
                Session started = (Session) startedMap.get("start");
                Session startedPrev = (Session) startedMap.get("prev");
                // The start map is handed back to the pool once both sessions have been read from
                // it.
                InternalPools.returnMap(startedMap);
                PhoenixCloud.logQueue.receive(Schema.makeSessionStart(started, startedPrev));
            }
        }
    }
}
