/*
 * Runs the support chat screen: a RecyclerView over MessageManager's messages, a chat box for
 * text, photos and videos, and a socket connection through SocketIoHelper. onCreate either
 * configures Privilin from a notification bundle or finishes when nothing is initialized. It then
 * builds the views, loads stored messages and logs metadata to the server; onConnectionRestored
 * starts the socket. Outgoing messages are added to MessageManager and sent with ack callbacks,
 * and archived history is requested ten at a time. Media picking runs through permission request
 * 111, pendingMediaType, picker request codes 1 and 2, and the mediaPickerOpen and fileSendPending
 * flags, while the static instance and the typing fields are shared with TypingListener and its
 * timer task.
 */
package com.alvolor.privilin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.ChatScrollTurnSoundTask;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ImageCallback;
import focus.ChatInputFocusListener;
import privilin.image.Utilities;
import app.privilin.listeners.ImagePickerPermissionClickListener;
import app.privilin.listeners.PrivilinClickListener;
import app.privilin.listeners.SendOrNeutralButtonClickListener;
import app.privilin.listeners.ReadStorageClickListener;
import listeners.RecyclerScrollListener;
import app.privilin.listeners.RefreshChatRunnable;
import app.privilin.listeners.DelayedRefreshRunnable;
import app.privilin.listeners.RetryConnectionCallback;
import app.privilin.listeners.RetryMessagesCallback;
import app.privilin.listeners.ResendMessageAck;
import app.privilin.listeners.SendButtonTouchListener;
import app.privilin.listeners.SendMessageAck;
import app.privilin.listeners.SocketConnectListener;
import app.privilin.listeners.SocketDisconnectListener;
import app.privilin.listeners.SocketMessageListener;
import app.privilin.listeners.SocketReconnectListener;
import app.privilin.listeners.UiThreadCallback;
import app.privilin.listeners.VideoButtonTouchListener;
import messaging.MessageSendCallback;
import shake.ShakePhotoCallback;
import touch.RecyclerTouchAction;
import app.ui.BitmapCache;
import com.applovin.exoplayer2.a.MessageProgressOrLogErrorListener;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivilinActivity extends Activity {
    /**
     * Assigned at the start of onCreate, before the possible early finish, and set back to null in
     * onDestroy; pickImage, pickVideo and the permission toast use it as their Context.
     */
    public static PrivilinActivity instance;

    public ProgressBar progressBar;
    public TextView noInternetText;
    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MessageAdapter adapter;

    public LinearLayout chatBox;
    public FrameLayout photoLayout;
    public FrameLayout videoLayout;
    public EditText inputEditText;
    public ImageButton sendButton;

    public TextView typingText;
    /**
     * Non-null while the typing indicator runs; TypingListener creates it, and stopTypingIndicator
     * or onDestroy cancel and clear it.
     */
    public Timer typingTimer;
    /**
     * Counted up by the timer task every 200 ms and reset to 0 by each further typing event;
     * reaching 50 ticks, about 10 seconds, stops the indicator.
     */
    public int typingTicks;
    /**
     * Cycles 0, 1, 2 to choose one, two or three dots; reset to 0 whenever a new timer starts.
     */
    public int typingDotsState;

    public boolean chatBlocked;
    public boolean socketHasConnected;
    /**
     * Read after permission request 111 is granted: 1 opens the image picker, 2 the video picker,
     * and any other value opens nothing.
     */
    public int pendingMediaType;
    /**
     * True from the moment a picker is requested until onActivityResult handles request 1 or 2, so
     * a second picker cannot open meanwhile.
     */
    public boolean mediaPickerOpen = false;
    /**
     * True while a picked photo or video is being sent; the send callback resets it, and both
     * pickers refuse to open until then.
     */
    public boolean fileSendPending = false;

    /**
     * Toggled on each denial of request 111, so the two denial messages alternate.
     */
    public boolean permissionDeniedOnce;

    public final SocketConnectListener connectListener = new SocketConnectListener(this);
    public final SocketMessageListener messageListener = new SocketMessageListener(this);
    public final TypingListener typingListener = new TypingListener(this);
    public final SocketDisconnectListener disconnectListener = new SocketDisconnectListener(this);
    public final SocketReconnectListener reconnectListener = new SocketReconnectListener();
    public final ArrayList<Handler> pendingHandlers = new ArrayList<>();

    public static Activity getActivity() {
        return instance;
    }

    /**
     * connect receives the connect listener, and the message, typing, disconnect and reconnect
     * listeners are then attached to the same helper.
     */
    public void connectSocket() {
        SocketIoHelper.getInstance().connect(this.connectListener);
        SocketIoHelper.getInstance().setListeners(this.messageListener, this.typingListener, this.disconnectListener, this.reconnectListener);
    }

    /**
     * Resends the oldest unsent message if there is one. Only when none is left does it do the
     * follow-up work: it posts the scroll task to the UI thread, then either sends the stored
     * shake screenshot or loads a page of archive. The archive page is loaded when the list cannot
     * scroll up or down, because all messages fit on screen.
     */
    public final void sendPendingMessage() {
        Message message = MessageManager.getInstance().getFirstUnsent();
        if (message != null) {
            Privilin.getInstance().debugLog("resendFailedMessage");
            SocketIoHelper.getInstance().sendChatItem(message, new MessageProgressOrLogErrorListener(this, message), new ResendMessageAck(this, message));
        } else {
            this.runOnUiThread(new ChatScrollTurnSoundTask(this, 2));
            // A captured shake screenshot is turned into a photo attachment and sent with the
            // placeholder text (photo).
            if (ShakePopupFragment.screenshot != null) {
                Privilin.getInstance().debugLog("sendShakePopupMessage");
                Attachment attachment = Attachment.fromBitmap(ShakePopupFragment.screenshot);
                ShakePopupFragment.recycleScreenshot();
                this.sendMessage("(photo)", attachment, new ShakePhotoCallback(this));
            } else if (!this.recyclerView.canScrollVertically(-1) && !this.recyclerView.canScrollVertically(1)) {
                this.loadMoreMessages();
            }
        }
    }

    public final void scrollToLatest() {
        this.recyclerView.scrollToPosition(MessageManager.getInstance().getMessageCount() - 1);
    }

    /**
     * Two guards run first: a file already being sent shows a toast, and an open picker makes the
     * call a no-op. The flag is set before the picker query, and the result returns to
     * onActivityResult as request code 1.
     */
    public final void pickImage() {
        if (this.fileSendPending) {
            Toast.makeText(instance, R.string.hc_message_list_only_can_send_one_file, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.mediaPickerOpen) return;
        this.mediaPickerOpen = true;
        PackageManager pm = instance.getPackageManager();
        Intent intent_filter = new Intent("android.intent.action.GET_CONTENT");
        intent_filter.setType("image/*");
        // MATCH_DEFAULT_ONLY keeps only activities that accept an implicit GET_CONTENT; with none,
        // no chooser is shown.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent_filter, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.size() > 0) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");

            // open picker window
            Intent chooserIntent = Intent.createChooser(intent_filter, getResources().getString(R.string.hc_photo_size_alert_title));
            startActivityForResultSafely(this, chooserIntent, 1);
        }
    }

    /**
     * Same flow as pickImage for video content, answered as request code 2, with the video-size
     * title on the chooser.
     */
    public final void pickVideo() {
        if (this.fileSendPending) {
            Toast.makeText(instance, R.string.hc_message_list_only_can_send_one_file, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.mediaPickerOpen) return;
        this.mediaPickerOpen = true;
        PackageManager pm = instance.getPackageManager();
        Intent intent_filter = new Intent("android.intent.action.GET_CONTENT");
        intent_filter.setType("video/*");
        List<ResolveInfo> activities = pm.queryIntentActivities(intent_filter, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.size() > 0) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("video/*");

            // open picker window
            Intent chooserIntent = Intent.createChooser(intent_filter, getResources().getString(R.string.hc_video_size_alert_title));
            startActivityForResultSafely(this, chooserIntent, 2);
        }
    }

    /**
     * The message is added to MessageManager with the current time before it is sent. The send
     * callback and the ack both receive that same Message, and the ack also gets the attachment
     * and the caller's callback. The refresh is posted to the UI thread, so callers on other
     * threads may call this.
     */
    public final void sendMessage(String msgText, Attachment att, ImageCallback callback) {
        Message message = MessageManager.getInstance().addClientMessage(System.currentTimeMillis(), msgText, att);
        SocketIoHelper.getInstance().sendChatItem(message, new MessageSendCallback(this, message), new SendMessageAck(this, message, callback, att));
        this.runOnUiThread(new RefreshChatRunnable(this, 0));
    }

    /**
     * Hides the chat box while MessageManager awaits a rating and shows it otherwise. Comparing
     * with the previous value catches both transitions: becoming blocked stops a running typing
     * indicator, and leaving the blocked state refreshes the chat.
     */
    public final void updateBlockedState() {
        boolean wasBlocked = this.chatBlocked;
        this.chatBlocked = MessageManager.getInstance().isAwaitingRating();
        if (this.chatBlocked) {
            this.chatBox.setVisibility(View.GONE);
        } else {
            this.chatBox.setVisibility(View.VISIBLE);
        }

        if (!wasBlocked && this.chatBlocked) {
            if (this.typingTimer != null) {
                this.runOnUiThread(this::stopTypingIndicator);
            }
        }

        if (wasBlocked && !this.chatBlocked) {
            this.runOnUiThread(new RefreshChatRunnable(this, 0));
        }
    }

    /**
     * Handles one array element per call. An index inside the array downloads that message with a
     * callback built from the array, the index and the final callback. An index at or past the
     * end, or a JSON error, calls onComplete, so an empty array completes at once and a bad
     * element still ends the sequence.
     */
    public final void downloadMessage(JSONArray messages, int index, ImageCallback callback) {
        try {
            if (index < messages.length()) {
                JSONObject message = messages.getJSONObject(index);
                MessageManager.getInstance().onDownloadMessage(message, new com.applovin.exoplayer2.a.NextMessageDownloadCallback(this, messages, index, callback));
            } else {
                callback.onComplete();
            }

        } catch (JSONException error) {
            Privilin.getInstance().logError("PrivilinActivity.onDownloadMessage: error=" + error);
            callback.onComplete();
        }
    }

    /**
     * Counterpart of downloadMessage for inserting messages: the sequence ends when the index
     * drops below 0 rather than when it passes the end, and a JSON error also ends with
     * onComplete.
     */
    public final void insertMessage(JSONArray messages, int index, ImageCallback callback) {
        try {
            if (index >= 0) {
                JSONObject message = messages.getJSONObject(index);
                MessageManager.getInstance().insertMessage(message, new RetryMessagesCallback(this, messages, index, callback));
            } else {
                callback.onComplete();
            }
        } catch (JSONException error) {
            Privilin.getInstance().logError("PrivilinActivity.onInsertMessage: error=" + error);
            callback.onComplete();
        }
    }

    /**
     * Requests at most ten archived messages, e.g. 23 archived gives 10 and 4 gives 4; with none
     * archived it returns without a request. The first visible position and the page size go to
     * the callback together.
     */
    public final void loadMoreMessages() {
        MessageManager manager = MessageManager.getInstance();
        int archivedCount = manager.getArchivedCount();
        if (archivedCount == 0) {
            // nothing left to load
            return;
        }

        // remember first visible message position
        int position = layoutManager.findFirstVisibleItemPosition();

        // send next 'page' of archived messages
        int messageCount = Math.min(archivedCount, 10);
        manager.sendNextArchived(messageCount, new UiThreadCallback(this, manager, position, messageCount));
    }

    /**
     * A notification tap carries the hcClick bundle, and Privilin is configured from it at most
     * once per process through the static pushInitialized flag. Without that bundle, an
     * uninitialized Privilin finishes the activity before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // discover if application opened from hcClick notification
        if (getIntent().hasExtra("hcClick")) {
            Bundle extras = getIntent().getBundleExtra("hcClick");

            // update Privilin config from intent
            Privilin privilin = Privilin.getInstance();
            if (!Privilin.pushInitialized) {
                privilin.configure(
                        this,
                        extras.getString("bundleId"),
                        extras.getString("userName"),
                        null);
                // Set after configure, so a later notification in the same process skips
                // reconfiguring.
                Privilin.pushInitialized = true;
            }

            // send OPEN_PUSH api call
            ServerApiHelper.getInstance().openPush();
        } else if (!Privilin.getInstance().isInit()) {
            // no State information, no push to open, nothing to do
            finish();
            // Returning here skips setContentView, so all view fields stay null; onDestroy guards
            // progressBar for this case.
            return;
        }

        setContentView(R.layout.activity_message_list);
        if (getActionBar() != null) { getActionBar().hide(); }

        progressBar = findViewById(R.id.progressBar_loading);
        progressBar.setVisibility(View.VISIBLE);
        noInternetText = findViewById(R.id.textView_no_internet);
        // initialize image cache
        BitmapCache.getInstance().initCache();

        this.swipeRefresh = findViewById(R.id.swipe_container);
        this.recyclerView = findViewById(R.id.recycler_view_message_list);
        // The adapter is built over MessageManager's messages list, the same list scrollToLatest
        // indexes by count.
        this.adapter = new MessageAdapter(this, this, MessageManager.getInstance().messages);
        this.recyclerView.setAdapter(this.adapter);
        this.layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, even when the list is
        // short.
        this.layoutManager.setStackFromEnd(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.chatBox = this.findViewById(R.id.layout_chatbox);
        this.photoLayout = this.findViewById(R.id.layout_chatbox_photo);
        this.videoLayout = this.findViewById(R.id.layout_chatbox_video);
        this.inputEditText = this.findViewById(R.id.edittext_chatbox);
        this.sendButton = this.findViewById(R.id.button_chatbox_send);


        typingText = this.findViewById(R.id.textView_typing);

        Utilities.getInstance().setTouchAction(this.recyclerView, new RecyclerTouchAction(this));
        this.recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        this.inputEditText.addTextChangedListener(new MessageTextWatcher(this));
        this.inputEditText.setOnFocusChangeListener(new ChatInputFocusListener(this, 1));
        FrameLayout sendLayout = findViewById(R.id.layout_chatbox_send);
        sendLayout.setOnClickListener(new SendOrNeutralButtonClickListener(this, 0));
        sendLayout.setOnTouchListener(new SendButtonTouchListener(this));

        // The photo and video buttons are shown and wired only when Privilin allows that media
        // type.
        boolean canSendImage = Privilin.getInstance().canSendingImage();
        this.photoLayout.setVisibility(canSendImage ? View.VISIBLE : View.GONE);
        if (canSendImage) {
            ImageButton photoButton = this.findViewById(R.id.button_chatbox_photo);
            photoButton.setOnClickListener(new ReadStorageClickListener(0, this, this));
            Utilities.getInstance().setPressColors(photoButton, R.color.colorCameraIcon, R.color.colorSendButtonHighlight);
        }

        boolean canSendVideo = Privilin.getInstance().canSendingVideo();
        this.videoLayout.setVisibility(canSendVideo ? View.VISIBLE : View.GONE);
        if (canSendVideo) {
            ImageButton videoButton = this.findViewById(R.id.button_chatbox_video);
            videoButton.setOnClickListener(new ImagePickerPermissionClickListener(this, this));
            videoButton.setOnTouchListener(new VideoButtonTouchListener(videoButton));
        }

        FrameLayout backLayout = this.findViewById(R.id.layout_chat_back);
        backLayout.setOnClickListener(new PrivilinClickListener(this, 0));
        ImageButton backButton = this.findViewById(R.id.button_chat_back);
        Utilities.getInstance().setPressFeedback(backLayout, backButton, R.color.colorWhiteBodyText, R.color.colorYellow);

        MessageManager.getInstance().loadMessages();

        this.swipeRefresh.setOnRefreshListener(new com.applovin.exoplayer2.i.OldMessagesRefreshListener(this));
        this.swipeRefresh.setEnabled(MessageManager.getInstance().getArchivedCount() == 0);
        ServerApiHelper.getInstance().logMetaData(true, new RetryConnectionCallback(this));
    }

    /**
     * Called once the server answers: the socket connects.
     */
    public void onConnectionRestored() {
        this.connectSocket();
    }

    /**
     * Hides the support agent's typing text and stops its timer.
     */
    public void stopTypingIndicator() {
        if (this.typingTimer != null) {
            this.typingTimer.cancel();
            // Clearing the field also stops the timer task, which posts text and stop requests
            // only while typingTimer is non-null.
            this.typingTimer = null;
        }
        this.typingText.setVisibility(View.GONE);
    }

    public void notifyItemUpdated(Message message) {
        this.runOnUiThread(new DelayedRefreshRunnable(this, message));
    }

    /**
     * Request codes 1 and 2 match pickImage and pickVideo, and both clear mediaPickerOpen. On
     * RESULT_OK with a URI, the attachment's metadata and size are checked, then the size
     * confirmation loads it and sends it: image bytes for photos, an opened stream for videos.
     * fileSendPending stays set until the send callback clears it. Each OK branch returns; a
     * cancelled picker falls through to the last line, which clears fileSendPending, while other
     * request codes return untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver resolver = getContentResolver();

        if (requestCode == 1) {
            this.mediaPickerOpen = false;

            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                Attachment attachment = Attachment.forImage();
                // A failed metadata read or size check ends the pick with no message sent.
                if (!attachment.readMetadata(uri, resolver) || !attachment.validateSize(this)) {
                    return;
                }

                // The size check compares attachment.requiredMemory with the available memory and asks
                // for confirmation before the attachment goes further.
                Utilities.getInstance().checkSizeAndConfirm(this, attachment.requiredMemory, () -> {
                    if (attachment.loadFromUri(uri, resolver)) {
                        // Set only after loading succeeds; the lambda passed as the send callback
                        // resets it.
                        this.fileSendPending = true;
                        this.sendMessage("(photo)", attachment, () -> this.fileSendPending = false);
                    }
                }, null);
                return;
            }
        } else if (requestCode == 2) {

            this.mediaPickerOpen = false;

            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                Attachment attachment = Attachment.forVideo();
                if (!attachment.readMetadata(uri, resolver) || !attachment.validateSize(this)) {
                    return;
                }

                Utilities.getInstance().checkSizeAndConfirm(this, attachment.requiredMemory, () -> {
                    if (attachment.openStream(uri, resolver)) {
                        this.fileSendPending = true;
                        this.sendMessage("(video)", attachment, () -> this.fileSendPending = false);
                    }
                }, null);

                return;
            }
        } else {
            return;
        }

        this.fileSendPending = false;
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the intent for a result; the
     * request code comes back in onActivityResult.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnecting ends the socket events that reach this activity through its listeners.
        SocketIoHelper.getInstance().disconnect();
        BitmapCache.getInstance().clear();

        if (typingTimer != null) {
            typingTimer.cancel();
            typingTimer = null;
        }
        // progressBar is null when onCreate finished early, so both views are touched only when it
        // was found.
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
        }

        // Removing every queued callback keeps delayed work from running against this activity
        // after destroy.
        for (Handler handler : this.pendingHandlers) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        this.pendingHandlers.clear();
        instance = null;
        this.mediaPickerOpen = false;
        this.fileSendPending = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsent messages are saved and the server is told the app is in the background each time
        // the screen is paused; onResume reports the opposite.
        MessageManager.getInstance().saveUnsentMessages();
        SocketIoHelper.getInstance().sendBackgroundState(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 111 reopens whichever picker pendingMediaType names. A denial alternates
        // messages: the first shows the notification message and sets the flag, and the next shows
        // the settings hint and clears it.
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingMediaType == 1) {
                    this.pickImage();
                } else if (pendingMediaType == 2) {
                    this.pickVideo();
                }
            } else {
                Toast.makeText(instance, (!permissionDeniedOnce) ? R.string.hc_permission_notification_message : R.string.hc_permission_hint_permission_setting, Toast.LENGTH_SHORT).show();
                permissionDeniedOnce = !permissionDeniedOnce;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the chat box matches MessageManager's rating state each time
        // the screen returns.
        this.updateBlockedState();
        SocketIoHelper.getInstance().sendBackgroundState(false);
    }
}
