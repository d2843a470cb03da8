/*
 * Keeps the in-memory chat history for the support conversation and persists it to preferences
 * through ContextInitializer. messages is the displayed list, with date header entries from
 * Message.withTimestamp placed before the first message of each day. newMessages collects arrivals
 * to be saved, unsentMessages holds client messages not yet confirmed, and archivedMessages holds
 * older loaded messages that can be brought back to the top. Appending paths add the message, then
 * a header if needed, then update lastTimestamp, the time the next header check compares against.
 * loadMessages reads back what saveMessages and saveUnsentMessages wrote, chosen by the stored
 * version number.
 */
package com.alvolor.privilin;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ImageCallback;
import prefs.ContextInitializer;
import privilin.image.Utilities;
import app.privilin.listeners.RetryThenCallback;
import app.ui.NameHolder;

public class MessageManager {
    /**
     * Created lazily by getInstance on the first call and shared afterwards.
     */
    public static MessageManager instance = null;

    public List<Message> messages = new ArrayList<>();
    public List<Message> archivedMessages = new ArrayList<>();
    public final ArrayList<Message> newMessages = new ArrayList<>();
    public final ArrayList<Message> unsentMessages = new ArrayList<>();

    public String supportId = "";
    public String supportName = "";
    /**
     * Creation time of the latest appended message; addDateHeaderIfNeeded compares against it, so
     * callers update it only after the header check.
     */
    public long lastTimestamp;

    public static MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }

        return instance;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public void setSupportInfo(String supportId, String supportName) {
        this.supportId = supportId;
        this.supportName = supportName;
    }

    /**
     * Does nothing until a support id is known; an empty name falls back to the localized default
     * string.
     */
    public void addSupportGreeting(Context context) {
        if (supportId.isEmpty()) {
            return;
        }

        if (supportName.isEmpty()) {
            supportName = context.getResources().getString(R.string.hc_message_list_customer_support_name);
        }

        Message message = Message.createOutgoing(supportId, supportName, Message.MessageSource.Server);
        messages.add(message);
        addDateHeaderIfNeeded(message);
        newMessages.add(message);
        lastTimestamp = message.getCreatedAt();
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * True only when the last entry offers a chat survey that is not flagged.
     */
    public boolean isAwaitingRating() {
        if (messages.size() > 0) {
            Message message = messages.get(messages.size()-1);
            if (message.hasChatSurvey() && !message.isFlagged()) {
                return true;
            }
        }

        return false;
    }

    public boolean isLastMessage(Message message) {
        if (messages.size() > 0) {
            return (message == messages.get(messages.size()-1));
        }

        return false;
    }

    /**
     * Client messages start with creation time 0 and stay in unsentMessages until
     * updateSentMessage or finishEditedMessage removes them.
     */
    public Message addClientMessage(long messageId, String message, Attachment attachment) {
        Message messageItem = new Message(
            messageId,
            message,
            new NameHolder(Privilin.getInstance().getUsername()),
            0L,
            Message.MessageSource.Client,
            attachment,
            0,
            0);

        // Must run before the new message is added, because it inspects the current last entry for
        // a pending survey.
        rateLastConversation();
        messages.add(messageItem);
        unsentMessages.add(messageItem);

        return messageItem;
    }

    /**
     * Precondition: message is an entry in messages. A header is inserted in front of it
     * when it falls on a different day from lastTimestamp.
     */
    public final void addDateHeaderIfNeeded(@NonNull Message message) {
        // Callers add the message first, so messageCount is 0 only if the list is empty.
        int messageCount = messages.size();
        int index = messages.lastIndexOf(message);
        long timestamp = message.getCreatedAt();
        long nowTime = System.currentTimeMillis();
        // Local messages are dated by the current clock instead of their own timestamp.
        long curTime = message.isLocal() ? nowTime : timestamp;

        if ((messageCount == 0) || !Utilities.getInstance().isSameDay(curTime, lastTimestamp)) {
            // Example: lastTimestamp is yesterday and the message sits at index 5, so the header
            // goes to index 5 and the message moves to 6; a message not found puts the header
            // before the current last entry.
            messages.add((index >= 0) ? index : messages.size()-1, Message.withTimestamp(curTime));
        }
    }

    /**
     * Places a fetched message at the top rather than the end, so lastTimestamp and newMessages
     * are left unchanged.
     */
    public void insertMessage(JSONObject dictMessage, ImageCallback callback) {
        try {
            Message message = new Message(dictMessage, true);
            insertWithDateHeader(message);
            message.downloadImage(callback);
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("MessageManager.insertMessage: error=" + exception);
            // A failure still completes the callback, so the caller is not left waiting.
            callback.onComplete();
        }
    }

    public void insertWithDateHeader(Message message) {
        long timestamp = message.getCreatedAt();
        // Example: a list [X, A] becomes [H, B, X, A], and X is then dropped when it reports
        // isPersisted() and falls on B's day.
        messages.add(0, Message.withTimestamp(timestamp));
        messages.add(1, message);
        Message formerFirst = (messages.size() > 2) ? messages.get(2) : null;
        if ((formerFirst != null) && formerFirst.isPersisted() && Utilities.getInstance().isSameDay(timestamp, formerFirst.getCreatedAt())) {
            messages.remove(2);
        }
    }

    public void addReceivedMessage(JSONObject dictMessage, ImageCallback callback) {
        try {
            Message message = new Message(dictMessage, true);
            rateLastConversation();
            messages.add(message);
            addDateHeaderIfNeeded(message);
            newMessages.add(message);
            lastTimestamp = message.getCreatedAt();
            message.downloadImage(callback);
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("MessageManager.addMessage: error=" + exception);
            callback.onComplete();
        }
    }

    /**
     * Handles a message from a history download, appending it unless an equal entry is already in
     * messages.
     */
    public void onDownloadMessage(JSONObject dictMessage, ImageCallback callback) {
        try {
            long messageId = dictMessage.getLong("sid");
            long timestamp = dictMessage.optLong("timestamp");

            boolean found = false;
            // Scans from the newest end, skipping entries that report isPersisted().
            for (int i = messages.size()-1; i >= 0; --i) {
                Message existing = messages.get(i);
                if (existing.isPersisted()) {
                    continue;
                }

                long existingId = existing.getMessageId();
                long existingTimestamp = existing.getCreatedAt();
                // Stops once an entry has both a larger id and a later time than the incoming
                // message, treating everything before it as older.
                if ((messageId < existingId) && (timestamp < existingTimestamp)) {
                    break;
                }

                // A match needs id and timestamp both equal; id 42 at time 1000 matches only an
                // entry with id 42 and time 1000.
                if ((messageId == existingId) && (timestamp == existingTimestamp)) {
                    found = true;
                    break;
                }
            }

            // Removes the first unsent entry with the same id, whether or not a match was found.
            for (int j = 0; j < unsentMessages.size(); ++j) {
                Message unsent = unsentMessages.get(j);
                if (messageId == unsent.getMessageId()) {
                    unsentMessages.remove(j);
                    break;
                }
            }

            if (!found) {
                Message message = new Message(dictMessage, true);
                rateLastConversation();
                messages.add(message);
                addDateHeaderIfNeeded(message);
                newMessages.add(message);
                lastTimestamp = message.getCreatedAt();
                message.downloadImage(callback);
            }
            else {
                // For a duplicate only lastTimestamp advances, and the callback completes without
                // an image download.
                lastTimestamp = timestamp;
                callback.onComplete();
            }
        }
        catch (JSONException exception) {
            Privilin.getInstance().logError("MessageManager.onDownloadMessage: error=" + exception);
            callback.onComplete();
        }
    }

    /**
     * Rebuilds all four lists from preferences after discarding everything in memory.
     */
    public void loadMessages() {
        messages.clear();
        archivedMessages.clear();
        newMessages.clear();
        unsentMessages.clear();
        lastTimestamp = 0;
        int recordVer = ContextInitializer.getInt("hcMsgVer");

        // Version 0 storage: only messages that report isLocal are restored, as unsent entries
        // without date headers.
        if (recordVer == 0) {
            int oldMsgCount = ContextInitializer.getInt("hcMsgCount");
            for (int i = 0; i < oldMsgCount; ++i) {
                String key = "hcMsg" + i;
                String jsonString = ContextInitializer.getString(key);
                if ((jsonString != null) && !jsonString.isEmpty()) {
                    Message message = Message.fromJsonString(jsonString);
                    if (message != null) {
                        // pendingId records the hcMsg slot index so persistMessage can later
                        // rewrite that slot.
                        message.setPendingId(i);
                        if (message.isLocal()) {
                            messages.add(message);
                            unsentMessages.add(message);
                        }
                    }
                }
                else {
                    String error = "oldMsgCount=" + oldMsgCount + ",i=" + i + ",jsonString=" + jsonString + ",recordVer=" + recordVer;
                    Privilin.getInstance().logError("MessageManager.loadMessages PREFERENCES_SAVE: " + error);
                }
            }
        }
        else if (recordVer == 1) {
            // Version 1 storage: saved messages are replayed like new arrivals, with date headers
            // and lastTimestamp, then the separate unsent slots are appended.
            int oldMsgCount = ContextInitializer.getInt("hcMsgCount");
            for (int i = 0; i < oldMsgCount; ++i) {
                String key = "hcMsg" + i;
                String jsonString = ContextInitializer.getString(key);
                if ((jsonString != null) && !jsonString.isEmpty()) {
                    Message message = Message.fromJsonString(jsonString);
                    if (message != null) {
                        message.setPendingId(i);
                        messages.add(message);
                        addDateHeaderIfNeeded(message);
                        newMessages.add(message);
                        lastTimestamp = message.getCreatedAt();
                    }
                }
                else {
                    String error = "oldMsgCount=" + oldMsgCount + ",jsonString=" + jsonString + ",recordVer=" + recordVer;
                    Privilin.getInstance().logError("MessageManager.loadMessages PREFERENCES_SAVE: " + error);
                }
            }

            // Unsent entries get no pendingId and no date header.
            oldMsgCount = ContextInitializer.getInt("hcMsgUnsentCount");
            for (int i = 0; i < oldMsgCount; ++i) {
                String key = "hcMsgUnsent" + i;
                String jsonString = ContextInitializer.getString(key);
                if ((jsonString != null) && !jsonString.isEmpty()) {
                    Message message = Message.fromJsonString(jsonString);
                    if (message != null) {
                        messages.add(message);
                        unsentMessages.add(message);
                    }
                }
                else {
                    String error = "oldMsgCount=" + oldMsgCount + ",jsonString=" + jsonString;
                    Privilin.getInstance().logError("MessageManager.loadMessages PREFERENCES_UNSENT: " + error);
                }
            }
        }

        // Keep at most 10 loaded messages; older ones are moved to the archive
        final int MAX_LOADED_MESSAGES = 10;
        // Trims from the front and stops early at the first local message; removed entries that do
        // not report isPersisted are kept for sendNextArchived. Example: 14 entries with none
        // local leaves the last 10.
        while (messages.size() > MAX_LOADED_MESSAGES) {
            Message message = messages.get(0);
            if (message.isLocal()) {
                break;
            }
            if (!message.isPersisted()) {
                archivedMessages.add(message);
            }
            messages.remove(0);
        }
    }

    /**
     * Writes the version marker first, then the newest entries of newMessages, up to 100, into
     * slots from hcMsg0 onward.
     */
    public void saveMessages() {
        final int MAX_MESSAGES = 100;
        ContextInitializer.putInt("hcMsgVer", 1);
        ContextInitializer.commit();

        if (newMessages.size() > 0) {
            final int num = Math.min(MAX_MESSAGES, newMessages.size());
            // Example: 120 new messages give num 100 and offset 20; the first 20 lose their slot
            // (pendingId -1) and newMessages[20] is written to hcMsg0.
            final int offset = newMessages.size() - num;

            ContextInitializer.putInt("hcMsgCount", num);
            for (int i = 0; i < offset; ++i) {
                newMessages.get(i).setPendingId(-1);
            }
            for (int i = 0; i < num; ++i) {
                Message message = newMessages.get(offset+i);
                String jsonString = message.toJsonString();
                String key = "hcMsg" + i;
                ContextInitializer.putString(key, jsonString);
                // Entries already marked -1 keep it, so persistMessage will not write them again.
                if (message.getPendingId() != -1) {
                    message.setPendingId(i);
                }
            }
            ContextInitializer.commit();
        }
    }

    /**
     * Also saves the main history, first settling any pending survey rating.
     */
    public void saveUnsentMessages() {
        rateLastConversation();
        saveMessages();

        // Runs backwards so a removal at i does not shift the entries still to be visited; pending
        // videos are dropped from both lists instead of being saved.
        for (int i = unsentMessages.size(); --i >= 0;) {
            Message message = unsentMessages.get(i);
            if (message.isPendingVideo()) {
                unsentMessages.remove(i);
                messages.remove(message);
            }
        }

        int num = 0;
        for (int i = 0; i < unsentMessages.size(); ++i) {
            Message message = unsentMessages.get(i);
            if (!message.isPendingVideo()) {
                String jsonString = message.toJsonString();
                // num counts only the entries written, so the keys stay contiguous from
                // hcMsgUnsent0.
                String key = "hcMsgUnsent" + num++;
                ContextInitializer.putString(key, jsonString);
            }
        }

        ContextInitializer.putInt("hcMsgUnsentCount", num);
        ContextInitializer.commit();
    }

    public Message getFirstUnsent() {
        if (unsentMessages.size() > 0) {
            return unsentMessages.get(0);
        }

        return null;
    }

    public void updateSentMessage(Message message, long timestamp) {
        // The server's timestamp becomes the message's createdAt.
        message.setCreatedAt(timestamp);
        unsentMessages.remove(message);
        messages.remove(message);
        // Removing and re-adding moves the message to the end, after any messages that arrived
        // while it was unsent.
        messages.add(message);
        addDateHeaderIfNeeded(message);
        newMessages.add(message);
        lastTimestamp = message.getCreatedAt();
    }

    /**
     * Unlike updateSentMessage, this keeps the message at its current position in messages; an
     * empty videoPath leaves the video URL as it was.
     */
    public void finishEditedMessage(Message message, long timestamp, String videoPath) {
        message.setCreatedAt(timestamp);

        if (!videoPath.isEmpty()) {
            message.setVideoUrl(videoPath);
        }

        message.clearListener();

        unsentMessages.remove(message);
        addDateHeaderIfNeeded(message);
        newMessages.add(message);
        lastTimestamp = message.getCreatedAt();
    }

    public void persistMessage(Message message) {
        // -1 means the message has no saved slot, so nothing is written.
        int pendingId = message.getPendingId();
        if (pendingId != -1) {
            // Cleared before toJsonString, so a second call for the same message writes nothing.
            message.setPendingId(-1);
            String jsonString = message.toJsonString();
            String key = "hcMsg" + pendingId;
            ContextInitializer.putString(key, jsonString);
            ContextInitializer.commit();
        }
    }

    /**
     * Takes the last entry of the archive, the one trimmed most recently, and prepends it with a
     * date header; an empty archive just completes onSent.
     */
    public void sendNextArchived(int thenSize, ImageCallback onSent) {
        int numArchived = archivedMessages.size();
        if (numArchived == 0) {
            onSent.onComplete();
            return;
        }

        Message message = archivedMessages.get(numArchived-1);
        archivedMessages.remove(message);

        insertWithDateHeader(message);

        // The image download finishes through a RetryThenCallback built from this manager,
        // thenSize minus one and the original onSent.
        message.downloadImage(new RetryThenCallback(this, thenSize-1, onSent));
    }

    public void rateLastConversation() {
        if (isAwaitingRating()) {
            Message lastMessage = messages.get(messages.size()-1);
            // The skip flag is set locally before the rating call, which passes a null callback,
            // so no reply is handled here.
            lastMessage.setSkipFlag();

            ServerApiHelper.getInstance().ratingConversation(
                    lastMessage.getFlags(),
                    lastMessage.getCreatedAt(),
                    null);
        }
    }

    public int getArchivedCount() {
        return archivedMessages.size();
    }
}
