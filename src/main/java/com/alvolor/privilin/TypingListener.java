/*
 * Handles typing events from the socket for the chat screen. An event counts only when it carries
 * an accountName and its bundleId and deviceId equal this app's bundle id and UDID. The first such
 * event builds a bold account-and-company label and starts a Timer that runs TypingIndicatorTask
 * every 200 ms. Later events while the timer runs only reset typingTicks, which keeps the
 * indicator going.
 */
package com.alvolor.privilin;

import androidx.room.TypingTextSessionLoadTask;

import io.socket.emitter.Emitter;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typing indicator
 */
public final class TypingListener implements Emitter.Listener {
    public final PrivilinActivity activity;

    public TypingListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object... args) {
        try {
            JSONObject data = (JSONObject) args[0];
            boolean hasAccountName = data.has("accountName");
            String bundleId = Privilin.getInstance().getBundleId();
            boolean bundleIdMatches = data.has("bundleId") && data.getString("bundleId").equals(bundleId);
            String udid = Privilin.getUDID();
            boolean udidMatches = data.has("deviceId") && data.getString("deviceId").equals(udid);
            if (hasAccountName && bundleIdMatches && udidMatches) {
                if (this.activity.typingTimer == null) {
                    String priviLinText = this.activity.getResources().getString(R.string.hc_message_list_typing_text);
                    String accountName = data.getString("accountName") +" | "+Privilin.getInstance().getCompanyName();
                    // e.g. account A and company C give <b>A | C</b>, inserted into the typing
                    // string resource's format slot.
                    String text = String.format(priviLinText, "<b>"+accountName+"</b>");
                    if (this.activity.typingTimer != null) {
                        this.activity.runOnUiThread(new TypingTextSessionLoadTask(4, this.activity, text));
                    }
                    this.activity.typingTimer = new Timer();
                    this.activity.typingDotsState = 0;
                    // The first tick comes after 200 ms, and then every 200 ms until the timer is
                    // cancelled.
                    this.activity.typingTimer.schedule(new TypingIndicatorTask(this, text), 200L, 200L);
                } else {
                    // Resetting the count pushes the 50-tick stop back by another 10 seconds.
                    this.activity.typingTicks = 0;
                }
            }
        } catch (JSONException error) {
            Privilin.getInstance().logError("PrivilinActivity.onTyping error=" + error);
        }
    }
}
