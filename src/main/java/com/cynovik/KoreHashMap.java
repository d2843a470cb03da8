package com.cynovik;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * HashMap with the merge and removal helpers the logging library uses on its log records.
 */
public class KoreHashMap<K, V> extends HashMap<K, V> {

    /**
     * With replace false, a key that already holds a value keeps it.
     */
    public V put(K key, V value, boolean replace) {
        return replace ? put(key, value) : putIfAbsent(key, value);
    }

    public void union(Map<? extends K, ? extends V> map) {
        putAll(map);
    }

    public void union(Map<? extends K, ? extends V> map, boolean replace) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue(), replace);
        }
    }

    public V remap(K key, V value) {
        return put(key, value);
    }

    public V unmap(Object key) {
        return remove(key);
    }

    public void unmapNulls() {
        values().removeAll(Collections.singleton(null));
    }

    /**
     * The record as JSON text, as it is posted to the server.
     */
    public String serialize() {
        return GsonUtility.gson.toJson(this);
    }
}
