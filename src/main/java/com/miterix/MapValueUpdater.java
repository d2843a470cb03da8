package com.miterix;

import com.cynovik.KoreHashMap;

import java.util.Iterator;

/**
 * Overwrites the key in every queued log that already holds it. Logs without the key are left
 * unchanged.
 */
public final class MapValueUpdater implements Runnable {
    public final LogQueue queue;
    public final String key;
    public final Object value;

    public MapValueUpdater(LogQueue queue, String key, Object value) {
        this.queue = queue;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // replace the value of the key in every queued log that already has it
        synchronized (queue.queue) {
            // The lock on queue.queue is held while iterating, so other holders of that lock cannot
            // change the list mid-walk.
            Iterator<KoreHashMap<String, Object>> iterator = queue.queue.iterator();
            while (iterator.hasNext()) {
                KoreHashMap<String, Object> map = iterator.next();
                if (map.containsKey(key)) {
                    map.put(key, value);
                }
            }
        }
    }
}
