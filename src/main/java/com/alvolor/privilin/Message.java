/*
 * Holds one chat message and converts it to and from JSON. The JSONObject constructor reads "sid",
 * "message", "sender", the time from "timestamp" or "createdAt", and the source by name or by
 * ordinal. toJsonString always writes "createdAt" and the source by name, so its output reads back
 * through fromJsonString, and it adds optional keys only when the matching has* check is true. A
 * createdAt of zero marks a message as local: getDisplayProgress then shows progressText instead
 * of a time. Bit 0x10 of flags is a skip mark that getVisibleFlags hides and that blocks later
 * setFlags calls. downloadImage fetches imageUrl on a background thread and replaces it with the
 * fetched content.
 */
package com.alvolor.privilin;

import android.graphics.Bitmap;
import android.webkit.URLUtil;

import com.alvolor.sharedlibs.utils.JSONUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ImageCallback;
import app.ui.NameHolder;
import privilin.image.ImageUtilities;
import privilin.image.Utilities;
import privilin.image.YoutubeHelper;

public class Message {

    public enum MessageSource {
        Client,
        Server
    }

    /**
     * Written to JSON under "sid"; createOutgoing fills it with the current time in milliseconds.
     */
    public long messageId;
    public String message;
    public NameHolder sender;
    public long createdAt;
    public MessageSource source;
    /**
     * An empty string means no image for hasImage; downloadImage may replace a URL with a base64
     * data URI or with a fetched text body.
     */
    public String imageUrl = "";
    /**
     * When empty, getVideoUrl and hasVideo fall back to the first URL found in the message text.
     */
    public String videoUrl = "";
    public boolean persisted;
    public int pendingId = -1;
    public Attachment attachment;
    public int askRating = 0;
    /**
     * Stored in JSON under "chatSurvey"; bit 0x10 is the skip mark set by setSkipFlag.
     */
    public int flags = 0;
    /**
     * Shown by getDisplayProgress only while createdAt is zero.
     */
    public String progressText = "0%";

    public Message()
    {}

    /**
     * Only createdAt and persisted are set; the text, sender and source stay null, and imageUrl
     * and videoUrl stay empty.
     */
    public static Message withTimestamp(long timestamp) {
        Message msg = new Message();
        msg.createdAt = timestamp;
        msg.persisted = true;
        return msg;
    }

    /**
     * The same clock value becomes both the id and createdAt, so the message is never local
     * (createdAt is not zero), and persisted stays false.
     */
    public static Message createOutgoing(String message, String sender, MessageSource source) {
        long now = System.currentTimeMillis();
        Message msg = new Message();
        msg.messageId = now;
        msg.message = message;
        msg.sender = new NameHolder(sender);
        msg.createdAt = now;
        msg.source = source;
        msg.imageUrl = "";
        msg.videoUrl = "";
        msg.askRating = 0;
        msg.flags = 0;
        return msg;
    }

    public Message(long messageId, String message, NameHolder sender, long createdAt, MessageSource source, Attachment attachment, int askRating, int flags)
    {
        this.messageId = messageId;
        this.message = message;
        this.sender = sender;

        this.createdAt = createdAt;
        this.source = source;

        // Without an attachment imageUrl is empty, so hasImage is false; videoUrl keeps its empty
        // default.
        this.imageUrl  = (attachment != null) ? attachment.getPath() : "";
        this.attachment = attachment;
        this.askRating = askRating;
        this.flags = flags;
    }

    /**
     * With ordinal true, "source" is an index into MessageSource.values(), where 0 is Client and 1
     * is Server; otherwise it holds the constant's name. On a JSONException the error is logged,
     * and the fields read before the failing key keep their values while the rest stay at their
     * defaults.
     */
    public Message(JSONObject obj, boolean ordinal)
    {
        try {
            messageId = obj.getLong("sid");
            message = obj.getString("message");
            sender = new NameHolder(obj.getString("sender"));

            // "timestamp" wins when both keys are present; if neither is present createdAt stays
            // 0, and the message counts as local.
            if (obj.has("timestamp")){
                createdAt = obj.getLong("timestamp");
            } else if (obj.has("createdAt")){
                createdAt = obj.getLong("createdAt");
            }

            // if source is serialized as its ordinal value instead of name
            source = ordinal? Message.MessageSource.values()[obj.getInt("source")] :
                    Message.MessageSource.valueOf(obj.getString("source"));
            // Absent optional keys fall back to empty strings and zeros, so hasImage, hasVideo
            // (text links aside), hasAskRating and hasChatSurvey come out false.
            imageUrl = obj.optString("image","");
            videoUrl = obj.optString("video","");
            askRating = obj.optInt("askRating", 0);
            // Reads the same "chatSurvey" key that toJsonString writes flags to.
            flags = obj.optInt("chatSurvey", 0);
        } catch (JSONException e) {
            final String errorMessage = "Create Message failed. obj=" + obj + ",error=" + e;
            Privilin.getInstance().logError(errorMessage);
        }
    }

    /**
     * Catches every Exception, not only JSONException, so malformed text or an unknown source name
     * also makes this return null after logging.
     */
    public static Message fromJsonString(String jsonString) {

        try {
            JSONObject obj = new JSONObject(jsonString);
            return new Message(obj, false);
        } catch (Exception e) {
            final String errorMessage = "Message.fromJsonString: jsonString=" + jsonString + ",error=" + e;
            Privilin.getInstance().logError(errorMessage);
        }

        return null;
    }

    /**
     * Always emits time under "createdAt" and source by name, matching what the JSONObject
     * constructor reads with ordinal false.
     */
    public String toJsonString() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("sid", messageId);
            obj.put("message", message);
            obj.put("sender", sender.getText());
            obj.put("createdAt", createdAt);
            obj.put("source", source.name());

            if (hasImage()) {
                obj.put("image", imageUrl);
            }

            if (hasVideo()) {
                obj.put("video", videoUrl);
            }

            if (hasAskRating()) {
                obj.put("askRating", askRating);
            }

            if (hasChatSurvey()) {
                obj.put("chatSurvey", flags);
            }

        } catch (JSONException e) {
            final String errorMessage = "Message.toJsonString: error=" + e;
            Privilin.getInstance().logError(errorMessage);
        }

        return obj.toString();
    }

    /**
     * ORs in bit 0x10 and keeps the other bits; for example flags 0x03 becomes 0x13.
     */
    public void setSkipFlag() {
        this.flags |= 0x10;
    }

    public boolean isFlagged()
    {
        // For example flags 0x13 gives 0x13 & 0x10 = 0x10, which is 16, so the result is true;
        // flags 0x03 gives 0, so false.
        return (flags & 0x10) == (16);
    }

    /**
     * Goes through getVideoUrl, so when videoUrl is empty it tests the first URL in the text;
     * unlike hasVideo, it does not accept plain video file links.
     */
    public boolean isVideoUrl() {
        return YoutubeHelper.getInstance().isYoutubeUrl(getVideoUrl());
    }

    public boolean isLocal() {
        return createdAt == 0;
    }

    /**
     * Matches a client message still waiting for its video upload: no server time, placeholder
     * text "(video)", no video URL yet, and a video attachment.
     */
    public boolean isPendingVideo() {
        return this.source == MessageSource.Client &&
                createdAt == 0 &&
                this.message.equals( "(video)" ) &&
                videoUrl.isEmpty() &&
                attachment != null &&
                attachment.isVideo;
    }

    public long getMessageId()
    {
        return messageId;
    }

    public String getMessage()
    {
        return message;
    }

    public NameHolder getSender()
    {
        return sender;
    }

    public String getDisplayProgress()
    {
        // For example createdAt 0 and progressText "45%" give an arrow followed by "45%"; any
        // other createdAt is formatted as a time.
        return createdAt == 0 ? "\u2196 " + progressText : Utilities.getInstance().formatTime(createdAt);
    }

    public void setPendingId(int pending) {this.pendingId = pending;}
    public int getPendingId() { return pendingId; }

    public void setCreatedAt(long createTime) {
        this.createdAt = createTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public MessageSource getSource()
    {
        return source;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    /**
     * For example, with videoUrl empty, the result is element 0 of the list extractUrls returns
     * for the text, or "" if that list is empty.
     */
    public String getVideoUrl() {
        // if no video URL is set, extract the first URL
        // from the message. else return set video URL.
        if (videoUrl.isEmpty()) {
            List<String> videoUrls = Utilities.getInstance().extractUrls(this.message);

            if (videoUrls.size() > 0) {
                return videoUrls.get(0);
            }

            return "";
        }

        return videoUrl;
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    /**
     * Dropping the attachment also makes isPendingVideo false from then on.
     */
    public void clearListener() {
        attachment = null;
    }

    /**
     * If imageUrl is not a valid URL, the callback runs at once on the caller's thread; otherwise
     * it runs on a new background thread after the download is handled.
     */
    public void downloadImage(final ImageCallback callback) {

        if (!URLUtil.isValidUrl(this.imageUrl)) {
            callback.onComplete();
            return;
        }

        new Thread() {
            public void run() {

                final URL url;
                try {
                    url = new URL(Message.this.imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    callback.onComplete();
                    return;
                }

                // Establish connection
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    // Timeouts are in milliseconds: 20 s to read and 30 s to connect.
                    urlConnection.setReadTimeout(20000);
                    urlConnection.setConnectTimeout(30000);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);
                    urlConnection.connect();

                    if (Message.this.imageUrl.startsWith("http") && Message.this.imageUrl.endsWith(".txt")) { // non-image images

                        Message.this.imageUrl = JSONUtil.readStream(urlConnection.getInputStream());
                    } else if (urlConnection.getContentLength() > 0) {

                        // Reached only when the server reports a positive length; an unknown
                        // length (-1) or 0 leaves imageUrl unchanged but still calls the callback.
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                        String prefix = "data:image/png;base64,";

                        if (imageUrl.endsWith(".jpg") || imageUrl.endsWith(".jpeg")) {
                            format = Bitmap.CompressFormat.JPEG;
                            prefix = "data:image/jpeg;base64,";
                        }

                        Message.this.imageUrl = ImageUtilities.getInstance().httpUrlToBase64(urlConnection, format, prefix);
                    }

                    callback.onComplete();
                } catch (IOException | ClassCastException e) {
                    e.printStackTrace();
                    callback.onComplete();
                } finally {
                    // Runs on every path after the connection object exists, including after the
                    // callback has already run.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }.start();
    }

    public boolean hasImage() {
        return !imageUrl.isEmpty();
    }

    /**
     * A set videoUrl counts on its own; otherwise the first URL in the text must be a YouTube link
     * or a video file link.
     */
    public boolean hasVideo() {
        if (videoUrl.isEmpty()) {
            // check if the first URL in the message is a YouTube or video file URL
            List<String> videoUrls = Utilities.getInstance().extractUrls(this.message);

            if (videoUrls.size() > 0) {
                String url = videoUrls.get(0);

                if (YoutubeHelper.getInstance().isYoutubeUrl(url)) {
                    return true;
                }

                return YoutubeHelper.getInstance().isVideoFile(url);
            }

            return false;
        }

        return true;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public void setProgressText(String progress) {
        this.progressText = progress;
    }

    public boolean hasAskRating() {
        return this.askRating != 0;
    }

    public int getAskRating() {
        return this.askRating;
    }

    /**
     * True for any nonzero flags, including one where only the skip bit 0x10 is set.
     */
    public boolean hasChatSurvey() {
        return this.flags != 0;
    }

    /**
     * Once the skip bit is set, the new value is ignored; for example, after setSkipFlag,
     * setFlags(0) leaves flags unchanged.
     */
    public void setFlags(int chatSurvey) {
        if (!isFlagged())
            this.flags = chatSurvey;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setAskRating(int rating) {
        this.askRating = rating;
    }

    public int getVisibleFlags() {
        // Clears only the skip bit; for example 0x13 gives 0x03.
        return this.flags & ~0x10;
    }
}
