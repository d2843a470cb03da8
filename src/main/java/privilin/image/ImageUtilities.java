/*
 * Singleton helper that decodes, orients, scales and base64-encodes bitmaps, and estimates their
 * memory cost. initialize must run first: it stores the context, which estimateDecorViewMemory
 * casts to Activity, and derives thumbnailScale and pixelDensityFactor from display density.
 * Content URIs and HTTP streams pass through applyExifOrientation, which caps output width at 512
 * pixels, and viewToBitmap applies the same cap. Button thumbnails come from base64 strings, are
 * cached in BitmapCache by message id and fall back to message.downloadImage on failure. Failures
 * are printed or logged and become null, zero or empty-string results.
 */
package privilin.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;

import androidx.exifinterface.media.ExifInterface;

import app.ui.BitmapCache;
import support.ImageButtonRetryListener;
import imaging.BitmapEncoder;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.Privilin;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageUtilities {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static ImageUtilities sharedInstance = null;
    /**
     * Set by initialize; must be an Activity for estimateDecorViewMemory.
     */
    public Context context = null;
    /**
     * Display density; multiplies the 220-pixel thumbnail width, so density 2.0 gives 440.
     */
    public float thumbnailScale = 1.0F;
    /**
     * Ceiling of density squared, scaling byte estimates; stays 1 until initialize runs.
     */
    public int pixelDensityFactor = 1;

    /**
     * Estimates bytes for a 4-byte-per-pixel capture of the decor view capped at 512 wide, times
     * pixelDensityFactor, plus half again.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public long estimateDecorViewMemory() {
        View view = ((Activity)this.context).getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        long bytes;
        if (width <= 512) {
            bytes = (long) width * height * 4L;
        } else {
            // Example: 1080x1920 gives floor(512/1080*1920)=910, so 512*910*4=1,863,680 bytes;
            // factor 3 makes 5,591,040, and headroom 8,386,560.
            int heightCompressed = (int) Math.floor(512.0D / width * height);
            bytes = 512L * heightCompressed * 4L;
        }

        bytes *= this.pixelDensityFactor;
        // Add half again as headroom
        return bytes / 2L + bytes;
    }

    /**
     * Opens the URI three times, for bounds, for a subsampled decode and for EXIF orientation,
     * then lets applyExifOrientation rotate and scale to 512 wide. Any failure is logged through
     * Privilin and yields null.
     */
    public Bitmap uriToBitmap(Uri uri, ContentResolver resolver) {
        InputStream stream = null;
        try {
            stream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // Bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            // The previous pass consumed the stream, so each pass reopens the URI.
            stream = resolver.openInputStream(uri);
            // Double the sample size until the decoded width is at most 512 pixels
            if (options.outWidth > 512) {
                int widthHalved = options.outWidth / 2;

                // Example: outWidth 3000 gives widthHalved 1500, and sampleSize goes 1, 2, 4,
                // stopping at 1500/4=375; the decode is then 750 wide and applyExifOrientation
                // brings it to 512.
                while (widthHalved / sampleSize >= 512) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;

            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            stream = resolver.openInputStream(uri);

            int exifOrientation;
            try {
                exifOrientation = (new ExifInterface(stream)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } catch (Exception e) {
                e.printStackTrace();
                // -1 matches no orientation case, so applyExifOrientation only scales.
                exifOrientation = -1;
            }

            return this.applyExifOrientation(bitmap, exifOrientation);
        } catch (Exception e) {
            Privilin.getInstance().logError("ImageUtilities.uriToBitmap: error=" + e);
            return null;
        } finally {
            // Closes whichever stream was opened last; the EXIF stream is closed only here.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Predicts the pixel bytes of uriToBitmap's subsampled decode, before its final scaling, using
     * the same bounds pass and sample loop, times pixelDensityFactor with no headroom; returns 0
     * on failure.
     */
    public long estimateUriMemory(Uri uri, ContentResolver resolver) {
        try {
            InputStream stream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            int sampleSize = 1;
            if (options.outWidth > 512) {
                int widthHalved = options.outWidth / 2;

                while(widthHalved / sampleSize >= 512) {
                    sampleSize *= 2;
                }
            }

            // Example: 3000x2000 with sampleSize 4 gives 750*500*4=1,500,000 bytes, or 4,500,000
            // with factor 3.
            long bytes = (long)(options.outWidth / sampleSize) * (options.outHeight / sampleSize) * 4L;
            bytes *= this.pixelDensityFactor;
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Builds one matrix that scales the output to at most 512 wide and applies the EXIF flip or
     * rotation, then makes a filtered copy; a null bitmap or any failure returns null.
     */
    public Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = 1.0F;
            // Transpose, rotate 90, transverse and rotate 270 turn by 90 degrees, so the height
            // becomes the output width.
            if (orientation != ExifInterface.ORIENTATION_TRANSPOSE && orientation != ExifInterface.ORIENTATION_ROTATE_90 && orientation != ExifInterface.ORIENTATION_TRANSVERSE && orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                if (width > 512) {
                    scale = 512.0F / width;
                }
            } else if (height > 512) {
                // Example: 4000x3000 with ROTATE_90 scales by 512/3000, giving about 512x683 after
                // rotation.
                scale = 512.0F / height;
            }

            // Unknown values, including UNDEFINED and -1, go to default and only scale.
            switch(orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    matrix.setScale(scale, scale);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-scale, scale);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setScale(scale, scale);
                    matrix.postRotate(180.0F);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180.0F);
                    matrix.postScale(-scale, scale);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90.0F);
                    matrix.postScale(-scale, scale);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setScale(scale, scale);
                    matrix.postRotate(90.0F);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90.0F);
                    matrix.postScale(-scale, scale);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setScale(scale, scale);
                    matrix.postRotate(-90.0F);
            }

            // createBitmap sizes the result to the matrix-mapped bounds, so flips and rotations
            // into negative coordinates need no extra translation.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the instance on first call without synchronization; initialize is still needed
     * before context-dependent methods.
     */
    public static ImageUtilities getInstance() {
        if (ImageUtilities.sharedInstance == null) {
            ImageUtilities.sharedInstance = new ImageUtilities();
        }
        return ImageUtilities.sharedInstance;
    }

    /**
     * Re-measures and lays out the view to match the requested Configuration orientation, renders
     * it through its drawing cache and returns a copy capped at 512 wide, or null when no cache
     * bitmap is produced.
     */
    public Bitmap viewToBitmap(View view, int orientation) {
        int left = (int) view.getX();
        int top = (int) view.getY();
        int width = view.getWidth();
        int height = view.getHeight();
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        // A portrait orientation expects portrait and a landscape one landscape; when the view
        // disagrees, both size pairs are swapped.
        if ((orientation == Configuration.ORIENTATION_PORTRAIT && width > height) || (orientation == Configuration.ORIENTATION_LANDSCAPE && height > width)) {
            // Example: a 1920x1080 view requested in portrait is measured as 1080 wide and 1920
            // high.
            int viewSize = width;
            width = height;
            height = viewSize;
            viewSize = viewHeight;
            viewHeight = viewWidth;
            viewWidth = viewSize;
        }

        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout uses the measured sizes, swapped alongside the current ones.
        view.layout(left, top, left + viewWidth, top + viewHeight);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap viewImage = view.getDrawingCache();
        Bitmap bitmap = null;
        if (viewImage != null) {
            if (width > 512) {
                // Example: 1080x1920 becomes 512x910, since floor(512/1080*1920)=910.
                int compressedHeight = (int) Math.floor(512.0D / width * height);
                bitmap = Bitmap.createScaledBitmap(viewImage, 512, compressedHeight, true);
            } else {
                // Copies the cache bitmap so the result outlives the drawing cache disabled below.
                bitmap = Bitmap.createBitmap(viewImage);
            }
        }

        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Shows a thumbnail for the message: a BitmapCache hit keyed by message id is used directly;
     * otherwise the image URL string is decoded as base64, shrunk to thumbnail width, cached and
     * shown. On failure, a valid URL with retries left starts a download through a retry listener.
     */
    public void loadImageIntoButton(Context context, Message message, final ImageButton button,
                                    int retries) {
        String bitmap_key = String.valueOf(message.getMessageId());
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(bitmap_key);
        if (bitmap != null) {
            button.setImageBitmap(bitmap);
        } else {
            try {
                // base64ToBitmap returns null on bad data, so getWidth throws and control reaches
                // the retry branch.
                bitmap = base64ToBitmap(message.getImageUrl());
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Example: thumbnailScale 2.0 gives 440, and a 1000x800 image becomes 440x352.
                int thumbnailSize = Math.round(220.0F * this.thumbnailScale);
                // Narrower images are cached unchanged and never upscaled.
                if (width < thumbnailSize) {
                    button.setImageBitmap(bitmap);
                    BitmapCache.getInstance().putBitmap(bitmap_key, bitmap);
                } else {
                    int compressedHeight = (int) Math.floor((double) thumbnailSize / width * height);
                    Bitmap compressedBitmap = Bitmap.createScaledBitmap(bitmap, thumbnailSize, compressedHeight, true);
                    // The full-size original is recycled once the scaled copy exists; only the
                    // thumbnail is shown and cached.
                    bitmap.recycle();
                    button.setImageBitmap(compressedBitmap);
                    BitmapCache.getInstance().putBitmap(bitmap_key, compressedBitmap);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (retries > 0 && URLUtil.isValidUrl(message.getImageUrl())) {
                    message.downloadImage(new ImageButtonRetryListener(this, context, message, button, retries));
                }
            }
        }
    }

    /**
     * Keeps only what follows the first comma, so a bare base64 string, with indexOf -1 plus 1
     * giving 0, is used whole. Null input, bad base64 or undecodable bytes yield null.
     */
    public Bitmap base64ToBitmap(String base64EncodedImage) {
        try {
            // Strip a data URI header such as "data:image/png;base64,"
            base64EncodedImage = base64EncodedImage.substring(base64EncodedImage.indexOf(",") + 1);
            byte[] decodedBytes = Base64.decode(base64EncodedImage, Base64.DEFAULT);
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            return decodedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the connection's image, scales it to at most 512 wide, compresses it with
     * compressFormat and returns headerPrefix followed by base64 text; decode or encode failures
     * yield an empty string.
     */
    public String httpUrlToBase64(HttpURLConnection conn, Bitmap.CompressFormat compressFormat,
                                  String headerPrefix) {
        try {
            InputStream inputStream = conn.getInputStream();
            Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
            // An undefined orientation takes the default case, so only scaling is applied.
            Bitmap bitmap = this.applyExifOrientation(decodedBitmap, ExifInterface.ORIENTATION_UNDEFINED);
            if (bitmap != null) {
                BitmapEncoder encoder = new BitmapEncoder(bitmap, compressFormat);
                // The scaled bitmap is recycled before getBytes is called.
                bitmap.recycle();
                // Base64.DEFAULT inserts line breaks into the encoded text.
                return headerPrefix + Base64.encodeToString(encoder.getBytes(), Base64.DEFAULT);
            }
        } catch (Exception e) {
            Privilin.getInstance().logError("ImageUtilities.httpUrlToBase64: error=" + e);
            return "";
        }
        return "";
    }

    /**
     * Must run before methods that read context, thumbnailScale or pixelDensityFactor.
     */
    public void initialize(Context context) {
        this.context = context;
        float scaleDensity = context.getResources().getDisplayMetrics().density;
        this.thumbnailScale = scaleDensity;
        // Example: density 2.75 squares to 7.5625 and rounds up to 8.
        int pixelDensityFactor = (int) Math.ceil(scaleDensity * scaleDensity);
        this.pixelDensityFactor = pixelDensityFactor;
    }
}
