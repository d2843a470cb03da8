/*
 * LruCache of bitmaps by string key that measures entries in kilobytes, matching the kilobyte
 * budget BitmapCache passes in.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    protected BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(final String key, final Bitmap bitmap) {
        // Integer division rounds down, so a 40000-byte bitmap counts as 39.
        return bitmap.getByteCount() / 1024;
    }

}
