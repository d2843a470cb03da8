// Stand-in for the Kik API (not served here): scales an image down and encodes it as a JPEG data URL.
package com.fenterex.kikapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a bitmap, a drawable or encoded bytes to fit within maxWidth by maxHeight while keeping
 * the aspect ratio: 400x200 into 100x100 gives scale 0.25, so 100x50. It can also encode a bitmap
 * as a base64 JPEG data URL. Null input, or bytes that don't decode, give null.
 */
public final class KikImageUtil {

    /**
     * Keeps the aspect ratio; an image already within the bounds is returned as it is.
     */
    public static Bitmap generateScaledBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap generateScaledBitmap(Drawable drawable, int maxWidth, int maxHeight) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return generateScaledBitmap(((BitmapDrawable) drawable).getBitmap(), maxWidth, maxHeight);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return generateScaledBitmap(bitmap, maxWidth, maxHeight);
    }

    public static Bitmap generateScaledBitmap(byte[] bytes, int maxWidth, int maxHeight) {
        if (bytes == null) {
            return null;
        }
        return generateScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), maxWidth, maxHeight);
    }

    /**
     * Null when there is no image to encode.
     */
    public static String generateEncodedUrlForImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
