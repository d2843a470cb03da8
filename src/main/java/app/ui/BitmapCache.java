/*
 * Process-wide bitmap cache reached through getInstance and backed by a BitmapLruCache sized in
 * kilobytes. initCache must run before getBitmap or putBitmap, which use the cache without a null
 * check; clear skips a missing cache.
 */
package app.ui;

import android.graphics.Bitmap;

public class BitmapCache {
    public static BitmapCache instance;
    public BitmapLruCache cache;

    public Bitmap getBitmap(String key){
        return cache.get(key);
    }

    public void clear() {
        if (cache!=null) {
            cache.evictAll();
        }
    }

    public void putBitmap(String key, Bitmap bitmap) {
        // An existing entry for the key is kept and the new bitmap is dropped.
        if (getBitmap(key)==null){
            cache.put(key, bitmap);
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void initCache() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        cache = new BitmapLruCache(cacheSize);
    }
}
