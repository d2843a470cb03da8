package com.miterix;

import com.cynovik.KoreHashMap;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Pool of record maps. A returned map is emptied and handed out again by getMap.
 */
public final class InternalPools {
    public static final ConcurrentLinkedQueue<KoreHashMap> maps = new ConcurrentLinkedQueue<>();

    public static KoreHashMap getMap() {
        KoreHashMap map = maps.poll();
        return map != null ? map : new KoreHashMap();
    }

    public static void returnMap(KoreHashMap map) {
        if (map == null) return;
        map.clear();
        maps.offer(map);
    }
}
