/*
 * Checks ServerTimeHandler against a LocalServer. Before any fetch it reports -1. After start() it
 * asks the server at ServiceConfig's base URL and fires a TimestampUpdatedEvent. From then on it
 * moves the kept time forward with the device's elapsed clock. The second test has no local server
 * set up and checks that a failed request clears the pending flag and leaves the time unknown.
 */
package com.alvolor.sharedlibs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.sharedlibs.LocalServer;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.service.ServiceConfig;
import com.alvolor.sharedlibs.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerTimeHandlerTest {

    @Test
    public void serverTimeIsFetchedKeptAndAdvanced() throws Exception {
        TimeUtil.init();
        ServerTimeHandler handler = new ServerTimeHandler();
        // -1 means no server time has been received yet.
        assertEquals(-1, handler.currentTime());

        CountDownLatch updated = new CountDownLatch(1);
        EventListener<TimestampUpdatedEvent> listener = event -> updated.countDown();
        // Listeners are keyed by the event id, read here from a throwaway instance. The same id is
        // used to remove the listener in finally.
        EagerEventDispatcher.addListener(new TimestampUpdatedEvent().getId(), listener);
        try (LocalServer server = new LocalServer("ok;;;time=1700000000".getBytes(StandardCharsets.UTF_8))) {
            // Points the shared config at the local server. finally sets it back to null, so later
            // code doesn't aim at a closed port.
            ServiceConfig.defaultConfig.baseUrl = server.url();
            handler.start();
            assertTrue(updated.await(10, TimeUnit.SECONDS));
        } finally {
            ServiceConfig.defaultConfig.baseUrl = null;
            EagerEventDispatcher.removeListener(new TimestampUpdatedEvent().getId(), listener);
        }

        long now = handler.currentTime();
        // currentTime is the reply's time plus TimeUtil.elapsedTime(), so subtracting the elapsed
        // time gives back 1700000000.
        assertEquals(1700000000L, now - TimeUtil.elapsedTime());
        // Robolectric's shadow clock moves 90 s forward. currentTime grows by exactly 90, and
        // currentDate carries the same value in milliseconds, (now + 90) * 1000.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        assertEquals(now + 90, handler.currentTime());
        assertEquals((now + 90) * 1000, handler.currentDate().getTime());
    }

    @Test
    public void failedRequestLeavesTimeUnknownAndAllowsRetry() throws Exception {
        ServerTimeHandler handler = new ServerTimeHandler();
        // With no local server set up here, the request cannot succeed.
        handler.start();
        // Polls up to 200 times at 10 ms, about 2 s in all, for requestPending to clear.
        for (int i = 0; i < 200 && handler.requestPending; i++) {
            Thread.sleep(10);
        }
        assertEquals(false, handler.requestPending);
        assertEquals(-1, handler.currentTime());
    }
}
