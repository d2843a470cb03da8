/*
 * Tests photo and video upload through onActivityResult, using content URIs served by the Files
 * provider. Each test checks that the server's stored file matches the picked bytes exactly. The
 * photo test then opens the viewer and checks its starting state and zoom limit. The video test
 * plays the server URL in VideoViewActivity and checks the embed page built for a shared link.
 */
package com.alvolor.privilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivilinMediaTest extends ChatTestBase {

    /** A picker's files: name and size from query. */
    public static class Files extends ContentProvider {
        /**
         * Shared by pick, which fills it, and query, which reads it by the URI's last path
         * segment.
         */
        static final java.util.Map<String, byte[]> FILES = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE});
            // Only names already put by pick can be queried; any other name fails on the null
            // lookup.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), FILES.get(uri.getLastPathSegment()).length});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Uri pick(String name, byte[] bytes) {
        Files.FILES.put(name, bytes);
        // Registers the provider under the "picker" authority so the chat's query for name and
        // size reaches Files.
        Robolectric.setupContentProvider(Files.class, "picker");
        Uri uri = Uri.parse("content://picker/" + name);
        // Each open of the URI gets a fresh stream over the same bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // Fixed seed 1 gives the same noisy pixels every run, so the PNG stays large and stable:
        // 48×48 random pixels hardly compress.
        Random random = new Random(1);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void photoIsUploadedInChunks_andOpensInTheViewer() throws Exception {
        PrivilinActivity activity = openChat();
        byte[] image = png();
        // Ensures the photo is larger than 4096 bytes, so the upload needs more than one chunk.
        assertTrue(image.length > 4096);
        // Request code 1 is the photo pick, as the "(photo)" text confirms; code 2 below is the
        // video pick.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(pick("pet.png", image)));
        Message sent = PrivilinChatTest.last();
        assertEquals("(photo)", sent.getMessage());
        // Upload has finished once createdAt is set and fileSendPending is false again.
        waitFor(() -> sent.getCreatedAt() != 0 && !activity.fileSendPending);
        String stored = server.messages.get(server.messages.size() - 1).getString("image");
        // The server's file name is the part after the last '/' of the stored image URL.
        assertTrue(java.util.Arrays.equals(image, server.files.get(stored.substring(stored.lastIndexOf('/') + 1))));

        ((MessageAdapter.SentImageViewHolder) bind(activity, MessageManager.getInstance().getMessageCount() - 1)).photoButton.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, viewer).setup().get();
        PhotoView photoView = photo.findViewById(R.id.photo_view_image);
        assertNotNull(photoView.getDrawable());
        // Controls start hidden; a tap would show them through PhotoTapListener.
        assertEquals(View.GONE, photo.closeButton.getVisibility());
        photoView.setScale(10f);
        // Asking for scale 10 leaves the view at 6, the largest scale the viewer allows.
        assertEquals(6f, photoView.getScale(), 0f);
    }

    @Test
    public void videoIsUploaded_andPlaysFromTheServer() throws Exception {
        PrivilinActivity activity = openChat();
        // 10000 bytes go up as 4096, 4096 and 1808.
        byte[] video = new byte[10000];
        new Random(2).nextBytes(video);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(pick("walk.mp4", video)));
        Message sent = PrivilinChatTest.last();
        assertEquals("(video)", sent.getMessage());
        waitFor(() -> sent.getCreatedAt() != 0 && !sent.getVideoUrl().isEmpty());
        String stored = sent.getVideoUrl();
        // The video URL must point at the server's /files/ path, not a local URI.
        assertTrue(stored.startsWith(server.getUrl() + "/files/"));
        assertTrue(java.util.Arrays.equals(video, server.files.get(stored.substring(stored.lastIndexOf('/') + 1))));

        // VideoViewActivity reads the message to play from this static.
        VideoViewActivity.config = sent;
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(sent.getVideoUrl(), shadowOf(videoView).getVideoPath());

        // A shared video link's query is not part of the video's id.
        VideoViewActivity.config = Message.createOutgoing("Watch https://youtu.be/abc123?si=share", "Anna", null);
        WebView page = Robolectric.buildActivity(VideoViewActivity.class).setup().get().webView;
        // The "?si=share" query is dropped, so the id is just abc123 and autoplay is added to the
        // embed URL.
        assertEquals("http://www.youtube.com/embed/abc123?autoplay=1&vq=auto", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoThatFillsOneChunk_isUploadedWhole() throws Exception {
        PrivilinActivity activity = openChat();
        // Exactly 4096 bytes, the size of one chunk, so the data ends on a chunk boundary.
        byte[] video = new byte[4096];
        new Random(3).nextBytes(video);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(pick("hop.mp4", video)));
        Message sent = PrivilinChatTest.last();
        waitFor(() -> sent.getCreatedAt() != 0 && !sent.getVideoUrl().isEmpty() && !activity.fileSendPending);
        String stored = sent.getVideoUrl();
        assertTrue(java.util.Arrays.equals(video, server.files.get(stored.substring(stored.lastIndexOf('/') + 1))));
    }
}
