/*
 * Base for the chat tests. Before each test it starts SupportServer, clears the chat's static
 * singletons and configures Privilin. After each test it finishes any open chat, disconnects the
 * socket and closes the server. Its helpers open the chat and wait for it, bind list rows, and
 * poll conditions while running the main looper.
 */
package com.alvolor.privilin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import data.FaqDataManager;
import privilin.image.ImageUtilities;
import privilin.image.Utilities;
import supportserver.SupportServer;

/**
 * Starts the support server stand-in and sets the chat up as the game does, from a clean state.
 */
public abstract class ChatTestBase {
    SupportServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        server = SupportServer.start();
        // Static instances survive between tests in one JVM. Clearing them makes each test build
        // fresh ones instead of reusing an earlier socket, manager or screenshot.
        Privilin.instance = null;
        Privilin.initialized = false;
        Privilin.pushInitialized = false;
        SocketIoHelper.instance = null;
        ServerApiHelper.instance = null;
        MessageManager.instance = null;
        Utilities.instance = null;
        ImageUtilities.sharedInstance = null;
        FaqDataManager.instance = null;
        ShakePopupFragment.screenshot = null;
        app = RuntimeEnvironment.getApplication();
        // Runs after the reset so configuration fills the fresh instances.
        Privilin.getInstance().configure(app, "com.alvolor.watchxpetandroid", "Watch Pet Android User", null);
        Privilin.enableFAQ(false);
        Privilin.enableSendingImage(true);
        Privilin.enableSendingVideo(true);
    }

    @After
    public void stopServer() throws Exception {
        // Checked only when a chat was opened; the socket is disconnected before the server
        // closes.
        if (PrivilinActivity.instance != null) {
            PrivilinActivity.instance.finish();
            SocketIoHelper.getInstance().disconnect();
        }
        server.close();
    }

    /** Opens the chat and waits until its socket is connected and the first download is shown. */
    PrivilinActivity openChat() {
        ActivityController<PrivilinActivity> controller = Robolectric.buildActivity(PrivilinActivity.class).setup();
        PrivilinActivity activity = controller.get();
        // A hidden progress bar is taken as the sign that the first download has been shown.
        waitFor(() -> SocketIoHelper.getInstance().isConnected && activity.progressBar.getVisibility() != android.view.View.VISIBLE);
        return activity;
    }

    /** The list row of a message, made and bound by the chat's adapter. */
    static RecyclerView.ViewHolder bind(PrivilinActivity activity, int position) {
        // Creates and binds the row directly through the adapter, so no layout pass is needed.
        RecyclerView.ViewHolder holder = activity.adapter.createViewHolder(activity.recyclerView, activity.adapter.getItemViewType(position));
        activity.adapter.bindViewHolder(holder, position);
        return holder;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs main-looper tasks due within 50 ms so posted UI work happens; the sleep gives
            // socket threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the 30-second deadline, failing with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
