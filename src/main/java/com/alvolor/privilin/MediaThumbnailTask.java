/*
 * Loads a preview image for a message's video in the background and shows it as the background of
 * an image button. The constructor puts a sync icon on the button. doInBackground first checks the
 * shared bitmap cache. Otherwise it either asks the video helper for a thumbnail URL and downloads
 * that image, or grabs an early frame from the video source itself. onPostExecute scales the
 * result to the screen and swaps in a slideshow icon. The helper's callback and the worker thread
 * share downloadedUrl and downloadState, which are volatile so the polling loop sees the
 * callback's writes.
 */
package com.alvolor.privilin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageButton;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import privilin.image.YoutubeHelper;
import app.ui.BitmapCache;

public class MediaThumbnailTask extends AsyncTask<Message, Void, Bitmap> {
    /**
     * Weak references let the context and button be collected if the task outlives them;
     * onPostExecute gives up when either one is gone.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageButton> buttonRef;
    public volatile String downloadedUrl = "";
    /**
     * Stays -1 while the thumbnail lookup is pending, becomes 0 after a successful callback and 1
     * after a failed one.
     */
    public volatile int downloadState = -1;

    public MediaThumbnailTask(final Context context, final ImageButton button) {
        this.contextRef = new WeakReference<>(context);
        this.buttonRef = new WeakReference<>(button);

        button.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));
        button.setImageResource(android.R.drawable.ic_popup_sync);
    }

    @Override
    public Bitmap doInBackground(final Message... loadedMessage) {
        Bitmap bitmap = null;

        try {
            final Message message = loadedMessage[0];
            final String videoUrl = message.getVideoUrl();

            // A cached bitmap for this video URL skips both the network download and the frame
            // extraction.
            bitmap = BitmapCache.getInstance().getBitmap(videoUrl);
            if (bitmap != null) {
                return bitmap;
            }

            downloadedUrl = "";
            if (message.isVideoUrl()) {
                // The callback can run on another thread; it stores the thumbnail URL and maps the
                // success flag to downloadState.
                YoutubeHelper.getInstance().fetchVideoInfo(videoUrl, (state, thumbnailUrl) -> {
                    this.downloadedUrl = thumbnailUrl;
                    this.downloadState = state ? 0 : 1;
                });

                // Wait up to 20 seconds for the video info to arrive
                try {
                    // Polls once a second, so the wait ends within about a second of the callback
                    // and after at most 20 sleeps.
                    for (int i = 0; (i < 20) && (downloadState == -1); ++i) {
                        Thread.sleep(1000);
                    }
                }
                catch (InterruptedException exception) {
                    // Restores the interrupt flag so later blocking calls and the cancellation
                    // check still see the interruption.
                    Thread.currentThread().interrupt();
                }

                // A timeout leaves downloadState at -1 but downloadedUrl empty, so it also returns
                // null here.
                if ((downloadState == 1) || downloadedUrl.isEmpty() || isCancelled()) {
                    return null;
                }

                // Checked again because the cache may have been filled while this thread was
                // waiting.
                bitmap = BitmapCache.getInstance().getBitmap(videoUrl);
                if (bitmap == null) {
                    URL url = new URL(downloadedUrl);
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setReadTimeout(20000);
                    connection.setConnectTimeout(30000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    connection.connect();

                    try {
                        int contentLength = connection.getContentLength();
                        // A missing or unknown length reports -1, so nothing is decoded and the
                        // bitmap stays null.
                        if (contentLength > 0) {
                            InputStream inputStream = connection.getInputStream();
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                }
            } else {
                downloadedUrl = videoUrl;
                // Non-video-service URLs are read as media sources; OPTION_CLOSEST_SYNC at time 0
                // picks the sync frame nearest the start.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(downloadedUrl, new HashMap<String, String>());
                    bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } finally {
                    mediaMetadataRetriever.release();
                }
                // Stores the extracted frame under the message's video URL, which is the key the
                // first cache lookup uses.
                BitmapCache.getInstance().putBitmap(videoUrl, bitmap);
            }
        }
        catch (Exception e) {
            // Any failure is printed and the method returns whatever bitmap was set before it,
            // usually null.
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onPostExecute(final Bitmap bitmap) {
        super.onPostExecute(bitmap);

        if (bitmap == null) {
            return;
        }

        Context context = contextRef.get();
        ImageButton button = buttonRef.get();
        if ((context == null) || (button == null)) {
            return;
        }

        final int DESIRED_WIDTH = 220;
        // Example: with density 2.0 the target width is 440 px; a 640×360 bitmap gives ratio
        // 0.5625 and a 440×247 scaled copy.
        final float desiredWidth = (context.getResources().getDisplayMetrics().density * DESIRED_WIDTH);
        final float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        final int newWidth = Math.round(desiredWidth);
        final int newHeight = (int) Math.floor(newWidth * ratio);
        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

        button.setBackground(new BitmapDrawable(context.getResources(), resizedBitmap));
        button.setImageResource(android.R.drawable.ic_menu_slideshow);
        // Uses the unscaled 220, so in the example above the minimum height is floor(123.75) =
        // 123.
        button.setMinimumHeight((int) Math.floor(DESIRED_WIDTH * ratio));
    }
}
