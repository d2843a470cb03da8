/*
 * Wraps one Socket.IO connection to the support server and builds the signed JSON payloads the
 * chat sends over it. init stores the identity fields that go into every payload, connect opens
 * the socket, and setListeners then attaches the incoming event handlers. Each payload gets a hash
 * from Utilities.signParameters, computed after its plain fields are in. Text and small files go
 * out in a single emit, while larger attachments go chunk by chunk through
 * sendBinaryDataByProgress. Most emits are skipped while socket is null or isConnected is false,
 * and disconnect removes the handlers and drops the socket.
 */
package com.alvolor.privilin;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.NamedFlagListener;
import privilin.image.Utilities;
import listeners.BinaryProgressAck;

public class SocketIoHelper {

    public Socket socket;
    /**
     * Starts false; typing, message, attachment and background-state emits require it, while
     * sendSocketInfo uses it only to decide whether to log a failure.
     */
    public boolean isConnected = false;

    public String serverUrl = "";

    public String bundleId;
    public String deviceId;
    public String userName;

    public Emitter.Listener connectListener;
    public Emitter.Listener messageListener;
    public Emitter.Listener typingListener;
    public Emitter.Listener disconnectListener;
    public Emitter.Listener m_reconnectListener;

    /**
     * Key for chunk data, set by sendImage or sendVideo just before a chunked upload, so it holds
     * the kind of the most recently started one.
     */
    public String binaryFieldName;

    public static SocketIoHelper instance = null;
    /**
     * Static, so the typing throttle is shared across the whole process.
     */
    public static long lastTypingTime = 0;

    public static SocketIoHelper getInstance() {
        if (instance == null) {
            instance = new SocketIoHelper();
        }

        return instance;
    }

    public void setServerUrl(final String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void init(final String bundleId, final String userName) {
        this.bundleId = bundleId;
        this.userName = userName;
        // deviceId comes from Privilin.getUDID instead of a parameter.
        this.deviceId = Privilin.getUDID();
    }

    public void connect(final Emitter.Listener connectListener) {
        this.connectListener = connectListener;

        try {
            IO.Options options = new IO.Options();
            // Up to 30 reconnection attempts spaced 10 to 15 seconds apart, over the websocket
            // transport only.
            options.reconnection = true;
            options.reconnectionAttempts = 30;
            options.reconnectionDelay = 10000L;
            options.reconnectionDelayMax = 15000L;
            options.transports = new String[] { "websocket" };

            // An empty serverUrl falls back to the privilin.server system property, then to the
            // built-in default URL.
            String defaultServerUrl = serverUrl.isEmpty() ? System.getProperty("privilin.server", "https://www.support.example") : serverUrl;
            socket = IO.socket(defaultServerUrl, options);
            // Only the connect handler is attached here; setListeners adds the rest once the
            // socket exists.
            socket.on(Socket.EVENT_CONNECT, connectListener);
            socket.connect();
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.connect: error=" + exception);
        }
    }

    public void sendSocketInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            // The hash is put last, after the fields it is computed from.
            jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
        } catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendSocketInfo: error=" + exception);
        }

        try {
            // Unlike the other emits, this one does not require isConnected; an emit error is
            // logged only while connected.
            if (socket != null) {
                socket.emit("socketInfo", jsonObject);
            }
        } catch (Exception exception) {
            if (isConnected) {
                Privilin.getInstance().logError("SocketIoHelper.sendSocketInfo: emit error=" + exception);
            }
        }
    }

    public void setListeners(Emitter.Listener messageListener,
                             Emitter.Listener typingListener,
                             Emitter.Listener disconnectListener,
                             Emitter.Listener m_reconnectListener) {
        this.messageListener = messageListener;
        this.typingListener = typingListener;
        this.disconnectListener = disconnectListener;
        this.m_reconnectListener = m_reconnectListener;

        // Needs the socket from connect(); without one these calls throw and the failure is only
        // logged.
        try {
            socket.on("message", this.messageListener);
            socket.on("typing", this.typingListener);
            socket.on("disconnect", this.disconnectListener);
            socket.on("reconnect", this.m_reconnectListener);
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.setListener: error=" + exception);
        }
    }

    public void sendTyping() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
        } catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendTyping: error=" + exception);
        }

        try {
            if ((socket != null) && isConnected) {
                socket.emit("typing", jsonObject);
            }
        } catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendTyping: emit error=" + exception);
        }
    }

    public void sendTypingThrottled() {
        // Example: calls at t, t+1500 ms and t+2500 ms send typing at t and at t+2500 only, since
        // 2500 > 2000.
        if ((lastTypingTime == 0L) ||
            (System.currentTimeMillis() - lastTypingTime > 2000)) {
            lastTypingTime = System.currentTimeMillis();
            sendTyping();
        }
    }

    public void sendMessage(long messageId, String message, Ack callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", messageId);
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            jsonObject.put("message", message);
            jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
        }
        catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendMessage: error=" + exception);
        }

        try {
            if ((socket != null) && isConnected) {
                socket.emit("message", jsonObject, callback);
            }
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendMessage: emit error=" + exception);
        }
    }

    public void sendImage(final long messageId, final Attachment pendingImage, NamedFlagListener namedFlagListener, Ack callback) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", messageId);
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            jsonObject.put("message", "(photo)");
            jsonObject.put("imageType", pendingImage.extension);
        }
        catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendImage: error=" + exception);
        }

        if (socket == null) {
            Privilin.getInstance().logError("SocketIoHelper.sendImage: socket=null");
            return;
        }
        else if (!isConnected) {
            Privilin.getInstance().logError("SocketIoHelper.sendImage: isConnected=false");
            return;
        }

        // Files under 4096 bytes go out in one emit with a single readNextChunk; the hash is
        // computed before the binary field is added.
        if (pendingImage.totalSize < 4096L) {
            try {
                jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
                jsonObject.put("binaryImage", pendingImage.readNextChunk());
                socket.emit("message", jsonObject, callback);
            }
            catch (Exception exception) {
                Privilin.getInstance().logError("SocketIoHelper.sendImage: emit error=" + exception.getMessage());
            }
        }
        else {
            // Set before the chunked send so each chunk goes out under binaryImage.
            binaryFieldName = "binaryImage";
            sendBinaryDataByProgress(jsonObject, pendingImage, namedFlagListener, callback);
        }
    }

    public void sendVideo(final long messageId, final Attachment pendingVideo, NamedFlagListener namedFlagListener, Ack callback) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", messageId);
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            jsonObject.put("message", "(video)");
            jsonObject.put("videoType", pendingVideo.extension);
        }
        catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendVideo: error=" + exception);
        }

        if (socket == null) {
            Privilin.getInstance().logError("SocketIoHelper.sendVideo: socket=null");
            return;
        }
        else if (!isConnected) {
            Privilin.getInstance().logError("SocketIoHelper.sendVideo: isConnected=false");
            return;
        }

        // Same 4096-byte split as sendImage, with the data under binaryVideo.
        if (pendingVideo.totalSize < 4096L) {
            try {
                jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
                jsonObject.put("binaryVideo", pendingVideo.readNextChunk());
                socket.emit("message", jsonObject, callback);
            }
            catch (Exception exception) {
                Privilin.getInstance().logError("SocketIoHelper.sendVideo: emit error=" + exception);
            }
        }
        else {
            binaryFieldName = "binaryVideo";
            sendBinaryDataByProgress(jsonObject, pendingVideo, namedFlagListener, callback);
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sends one chunk per call; the BinaryProgressAck passed to emit is the acknowledgement for
     * that chunk.
     */
    public final void sendBinaryDataByProgress(final JSONObject jsonObject,
                                               final Attachment pendingUploadImage,
                                               final NamedFlagListener namedFlagListener,
                                               final Ack callback) {
        try {
            if ((socket == null) || !isConnected) {
                return;
            }
            byte[] segment = pendingUploadImage.readNextChunk();
            // A null chunk ends the call with no emit and no progress report.
            if (segment == null) {
                return;
            }
            // put replaces earlier values under the same key, so one reused object keeps a single
            // progressState, hash and chunk field.
            jsonObject.put("progressState", pendingUploadImage.stage);
            jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
            jsonObject.put(binaryFieldName, segment);
            if (namedFlagListener != null) {
                // Example: progress 0.456 shows as "45.6%" in the default locale; the flag sent
                // with it is true only when stage is 3.
                String progress = String.format(Locale.getDefault(), "%.1f%%", pendingUploadImage.progress * 100.0f);
                namedFlagListener.onNamedResult(progress, (pendingUploadImage.stage == 3));
            }

            socket.emit("message", new JSONObject[]{jsonObject},
                    new BinaryProgressAck(this, jsonObject, pendingUploadImage, namedFlagListener, callback));
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendBinaryDataByProgress: emit error=" + exception);
        }
    }

    /**
     * Chooses the payload type: image first, then a video attachment, otherwise plain text.
     */
    public void sendChatItem(Message message, NamedFlagListener namedFlagListener, Ack callback) {
        final long messageId = message.getMessageId();
        if (message.hasImage()) {
            Attachment pendingImage = message.attachment;
            // An image message without an attachment has one built from its image data.
            if (pendingImage == null) {
                pendingImage = Attachment.fromMessage(message);
            }
            sendImage(messageId, pendingImage, namedFlagListener, callback);
        }
        else {
            Attachment pendingVideo = message.attachment;
            // An attachment not marked isVideo falls through to the text path.
            if ((pendingVideo != null) && pendingVideo.isVideo) {
                sendVideo(messageId, pendingVideo, namedFlagListener, callback);
            }
            else {
                String text = message.getMessage();
                sendMessage(messageId, text, callback);
            }
        }
    }

    public void sendBackgroundState(boolean isBackground) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bundleId", bundleId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userName", userName);
            jsonObject.put("isBackground", isBackground);
            jsonObject.put("hash", Utilities.getInstance().signParameters(jsonObject));
        } catch (JSONException exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendBackgroundState: error=" + exception);
        }

        try {
            if ((socket != null) && isConnected) {
                socket.emit("deviceBackgroundState", jsonObject);
            }
        } catch (Exception exception) {
            Privilin.getInstance().logError("SocketIoHelper.sendBackgroundState: emit error=" + exception);
        }
    }

    public void disconnect() {
        // Cleared first so emits started during teardown are skipped.
        isConnected = false;

        if (socket != null) {
            socket.off(Socket.EVENT_CONNECT, connectListener);
            socket.off("message", messageListener);
            socket.off("typing", typingListener);
            socket.off("reconnect", m_reconnectListener);

            // The disconnect handler is detached only after disconnect() has run.
            socket.disconnect();
            socket.off(Socket.EVENT_DISCONNECT, disconnectListener);
            // With the socket dropped, the next connect() builds a new one, and setListeners must
            // be called again.
            socket = null;
        }
    }
}
