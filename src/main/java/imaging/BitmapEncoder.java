package imaging;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap once, in the given format at full quality.
 */
public class BitmapEncoder {
    public final byte[] bytes;

    public BitmapEncoder(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        this.bytes = out.toByteArray();
    }

    public byte[] getBytes() {
        return bytes;
    }
}
