/*
 * Robolectric tests of the chat screen against SupportServer. They cover messages downloaded on
 * open and on pull-to-refresh, link spans in message text, the typing indicator, automatic
 * reconnect followed by a send, and the survey rating with its store link. Each test opens the
 * chat through openChat and waits for effects with waitFor.
 */
package com.alvolor.privilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.applovin.exoplayer2.i.OldMessagesRefreshListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivilinChatTest extends ChatTestBase {

    /**
     * Returns an empty Message when the list is empty, so waitFor lambdas can call getMessage
     * without an index error before anything arrives.
     */
    static Message last() {
        MessageManager manager = MessageManager.getInstance();
        return manager.getMessageCount() == 0 ? new Message() : manager.messages.get(manager.getMessageCount() - 1);
    }

    @Test
    public void downloadsNewMessagesOnOpen_andOlderOnesOnPull() throws Exception {
        // Posted before the chat opens so it comes in with the first download.
        server.postSupportMessage(Privilin.getUDID(), "Anna", "Hi, how can we help?", 0);
        PrivilinActivity activity = openChat();
        waitFor(() -> "Hi, how can we help?".equals(last().getMessage()));
        assertEquals("Anna", last().getSender().getText());

        JSONObject older = new JSONObject().put("sid", 1000L).put("deviceId", Privilin.getUDID()).put("message", "Earlier question")
                .put("sender", "Anna").put("timestamp", 1000L).put("source", 1);
        // Inserted at the front of the server's list with an early timestamp; the test expects it
        // to land at position 1 of the local list.
        server.messages.add(0, older);
        // Calls the refresh listener directly instead of simulating a swipe.
        new OldMessagesRefreshListener(activity).onRefresh();
        waitFor(() -> MessageManager.getInstance().messages.get(1).getMessage() != null
                && MessageManager.getInstance().messages.get(1).getMessage().equals("Earlier question"));
        // The refresh spinner must be stopped once the older page has loaded.
        assertFalse(activity.swipeRefresh.isRefreshing());

        // A link that starts another, and a comma after a link, keep each link whole.
        server.postSupportMessage(Privilin.getUDID(), "Anna", "See http://a.com/faq, or http://a.com", 0);
        waitFor(() -> "See http://a.com/faq, or http://a.com".equals(last().getMessage()));
        // Agent messages bind as ReceivedMessageViewHolder, so the last row is cast to that type.
        TextView body = ((MessageAdapter.ReceivedMessageViewHolder) bind(activity, MessageManager.getInstance().getMessageCount() - 1)).messageBody;
        assertEquals("See http://a.com/faq, or http://a.com", body.getText().toString());
        URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class);
        // The comma after the first link is not part of its URL, and the first link does not run
        // on into the second.
        assertEquals("http://a.com/faq", links[0].getURL());
        assertEquals("http://a.com", links[1].getURL());
    }

    @Test
    public void typingIndicatorShowsWhileTheAgentTypes_andStopsOnTheirMessage() throws Exception {
        PrivilinActivity activity = openChat();
        server.sendTyping(Privilin.getUDID(), "com.alvolor.watchxpetandroid", "Anna");
        waitFor(() -> activity.typingText.getVisibility() == View.VISIBLE && activity.typingText.getText().length() > 0);
        // startsWith allows text after the formatted name.
        assertTrue(activity.typingText.getText().toString().startsWith(activity.getString(R.string.hc_message_list_typing_text).replace("%s", "Anna | Alvolor")));

        server.postSupportMessage(Privilin.getUDID(), "Anna", "Done!", 0);
        waitFor(() -> activity.typingText.getVisibility() == View.GONE && "Done!".equals(last().getMessage()));
        // The agent's message stops the indicator and clears the timer to null.
        assertEquals(null, activity.typingTimer);
    }

    @Test
    public void reconnectsAfterTheServerDrops_andSendsAgain() throws Exception {
        PrivilinActivity activity = openChat();
        server.disconnectAll();
        // The client must notice the drop first, then show its progress bar while disconnected.
        waitFor(() -> !SocketIoHelper.getInstance().isConnected);
        waitFor(() -> activity.progressBar.getVisibility() == View.VISIBLE);

        // The client reconnects by itself; the test does nothing to reconnect.
        waitFor(() -> SocketIoHelper.getInstance().isConnected);
        activity.inputEditText.setText("Still there?");
        activity.findViewById(R.id.layout_chatbox_send).performClick();
        Message sent = last();
        // A non-zero createdAt is taken as the server's confirmation, after which the server's
        // last stored message must be this text.
        waitFor(() -> sent.getCreatedAt() != 0);
        assertEquals("Still there?", server.messages.get(server.messages.size() - 1).getString("message"));
    }

    @Test
    public void chatSurveyBlocksTheChat_starsAreSentAndRateUsOpensTheStore() throws Exception {
        PrivilinActivity activity = openChat();
        server.postSupportMessage(Privilin.getUDID(), "Anna", "How did we do?", 8);
        // A message carrying a survey hides the chat box.
        waitFor(() -> last().hasChatSurvey() && activity.chatBox.getVisibility() == View.GONE);

        int position = MessageManager.getInstance().getMessageCount() - 1;
        MessageAdapter.SurveyViewHolder survey = (MessageAdapter.SurveyViewHolder) bind(activity, position);
        ((View) survey.starButtons.get(4)).performClick();
        waitFor(() -> !server.eventsNamed("deviceChat/ratingConversation").isEmpty());
        assertEquals("5", server.eventsNamed("deviceChat/ratingConversation").get(0).getString("chatSurvey"));

        // Binds again so the row reflects the rated state.
        MessageAdapter.SurveyViewHolder rated = (MessageAdapter.SurveyViewHolder) bind(activity, position);
        assertEquals(View.VISIBLE, rated.rateUsLayout.getVisibility());
        rated.rateUsButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        // The store link is built from the package name passed to configure.
        assertEquals("market://details?id=com.alvolor.watchxpetandroid", store.getDataString());
    }
}
