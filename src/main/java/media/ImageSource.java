/*
 * Holds an image's encoded bytes in memory. They come from a bitmap compressed at full quality,
 * from the base64 part of a data URI, or from a content URI's stream copied in 4096-byte reads.
 * getSize, getPath and readChunk all read the one data array. close drops that array, after which
 * size is 0, the path is "" and readChunk returns null, so every read must finish before close.
 */
package media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The encoded bytes of an image to upload, read in chunks. Its path is the image as a data URI.
 */
public class ImageSource {
    /**
     * Set to null by close, which the readers check for.
     */
    public byte[] data;
    public String extension;

    public ImageSource(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        this.data = out.toByteArray();
        // JPEG gives "jpeg" and PNG gives "png"; any other format falls through to "webp". getPath
        // puts this value in the mime type.
        this.extension = (format == Bitmap.CompressFormat.JPEG) ? "jpeg" : (format == Bitmap.CompressFormat.PNG) ? "png" : "webp";
    }

    public ImageSource(byte[] data, String extension) {
        this.data = data;
        this.extension = extension;
    }

    /**
     * Null when the text after the comma is not base64.
     */
    public static ImageSource fromDataUri(String dataUri, String extension) {
        try {
            // Decodes everything after the first comma; with no comma, indexOf gives -1 and the
            // whole string is decoded.
            return new ImageSource(Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT), extension);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static ImageSource fromUri(Uri uri, ContentResolver resolver, String extension) throws Exception {
        // The resolver's stream is closed by the try block; a null stream yields a null result
        // rather than an empty image.
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Only the count actually read is written, so a short last read adds no old buffer
            // bytes: 10000 bytes arrive as 4096, 4096 and 1808.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new ImageSource(out.toByteArray(), extension);
        }
    }

    public long getSize() {
        return (data != null) ? data.length : 0;
    }

    public String getPath() {
        if (data == null) {
            return "";
        }
        // NO_WRAP keeps the base64 on one line with no inserted newlines, giving for example
        // "data:image/png;base64,...".
        return "data:image/" + extension + ";base64," + Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Bytes from start up to end (exclusive); null once closed.
     */
    public byte[] readChunk(int start, int end) {
        if (data == null) {
            return null;
        }
        // An end past data.length pads the copy with zero bytes, so end should not exceed
        // getSize().
        return Arrays.copyOfRange(data, start, end);
    }

    public void close() {
        data = null;
    }
}
