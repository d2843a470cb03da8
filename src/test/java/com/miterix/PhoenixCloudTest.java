/*
 * Exercises the analytics client end to end against a local AnalyticsServer that each test starts
 * and stops. newProcess clears the client's static state so a second start acts like a new
 * process, while files and preferences on disk are kept. start builds the client, brings it to the
 * foreground and stops its posting timer, so uploads happen only when a test calls tick or
 * sendLogsNow. idle and await synchronise the test with the Phoenix executor, the thread that owns
 * the log queue, and every read of the queue goes through it.
 */
package com.miterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cynovik.FileSystem;
import com.cynovik.KoreHashMap;
import com.cynovik.MelraDor;
import com.google.gson.JsonObject;

import io.phoenixcloud.api.AnalyticsServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The logging jobs, run as KaPhoenixAnalyticsNetwork drives them, against the stand-in log server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoenixCloudTest {
    AnalyticsServer server;
    Context context;

    @Before
    public void setUp() throws Exception {
        // Started on port 0; the port it actually listens on is read back from its url when a test
        // has to restart it at the same address.
        server = AnalyticsServer.start(0, "key");
        context = RuntimeEnvironment.getApplication();
        // The client keeps its state in static fields, which outlive a single test, so every test
        // begins from cleared state.
        newProcess();
    }

    @After
    public void tearDown() {
        // The server is stopped here, so the next test's setUp starts a fresh one.
        server.stop();
    }

    /** Clears what a new process would not have: no client, queue, started session or lookups. */
    static void newProcess() {
        PhoenixCloud.instance = null;
        PhoenixCloud.initialized = false;
        PhoenixCloud.logQueue = null;
        // The SessionMan object itself is kept; only its started flag is cleared.
        PhoenixCloud.sessionMan.alreadyStarted = false;
        MelraDor.initialized = false;
        MelraDor.countryISOString = null;
        // Only in-memory copies are cleared; the restart tests rely on the stored fetch time and
        // queue files surviving.
        MelraDor.GeoIP.lastFetchedAt = 0;
        Schema.geoIp = null;
    }

    /** The app starts the client and comes to the foreground; the timer is left to the test. */
    LogQueue start() throws Exception {
        PhoenixCloud.newBuilder().setupStaticEvents(true).build(context, "1.0", "key");
        // Lets the build's queued work finish before the foreground call.
        idle();
        PhoenixCloud.onFocusChanged(true);
        idle();
        // With the timer stopped, no background tick can change the queue while a test inspects
        // it.
        PhoenixCloud.logQueue.stopPostRoutine();
        return PhoenixCloud.logQueue;
    }

    static void idle() throws Exception {
        // Returns once an empty task has run on the Phoenix executor, used as a barrier for work
        // submitted before it; a stuck executor fails with a timeout after 10 s instead of
        // hanging.
        PhoenixThread.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Polls every 20 ms for up to 10 s, then idles so work started by the awaited change also
        // completes.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        idle();
    }

    /** The uuids of the logs, read on the Phoenix thread, which owns the queue. */
    static List<Object> uuids(List<KoreHashMap<String, Object>> logs) throws Exception {
        return PhoenixThread.executor.submit(() -> {
            List<Object> ids = new ArrayList<>();
            for (KoreHashMap<String, Object> log : logs) ids.add(log.get("uuid"));
            return ids;
        }).get(10, TimeUnit.SECONDS);
    }

    /** One timer tick, and its answer handled. */
    static void tick(LogQueue queue) throws Exception {
        // Runs one timer task synchronously on this thread; the upload it starts may finish later,
        // hence the wait for isUploading to clear.
        new PostingTimerTask(queue, PhoenixCloud.getEndpoints()).run();
        idle();
        await(() -> !queue.isUploading);
    }

    @Test
    public void eventWithDimensionsIsQueuedWrittenToDiskAndReadBackAfterRestart() throws Exception {
        LogQueue queue = start();
        PhoenixCloud.buildEvent("feed").setAttribute("food", "apple").setDimension("pet", "cat").logNow();
        idle();
        // The event is the last entry, since the session-start record is queued ahead of it.
        KoreHashMap<String, Object> log = queue.queue.get(queue.queue.size() - 1);
        assertEquals("feed", log.get("name"));
        assertEquals("apple", ((Map) log.get("custom")).get("food"));
        assertEquals("cat", ((Map) log.get("custom_dimensions")).get("pet"));
        List<Object> queued = uuids(queue.queue);

        PhoenixCloud.onFocusChanged(false);
        // Going to the background saves the queue to disk; the second idle lets any task the save
        // queues run before the restart.
        idle();
        idle();
        newProcess();
        LogQueue restarted = start();
        // Reading the files back is asynchronous, and the new process adds its own records, so the
        // test waits until every old uuid is present.
        await(() -> uuids(restarted.queue).containsAll(queued));
        KoreHashMap<String, Object> read = restarted.queue.get(uuids(restarted.queue).indexOf(log.get("uuid")));
        assertEquals("cat", ((Map) read.get("custom_dimensions")).get("pet"));
        // The timestamp survives the disk round trip instead of being restamped on load.
        assertEquals(log.get("at_millis"), read.get("at_millis"));
    }

    @Test
    public void logsArePostedInBatchesDroppedWhenAcceptedAndKeptAndRetriedWhenTheServerFails() throws Exception {
        LogQueue queue = start();
        for (int i = 0; i < 14; i++) PhoenixCloud.logEvent("tap");
        idle();
        List<Object> queued = uuids(queue.queue);
        // 14 events plus the session-start record make 15.
        assertEquals(15, queued.size());

        // Keeps the text after the last colon of the url as the port.
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        tick(queue);
        // A failed post leaves the queue as it was and nothing in flight.
        assertEquals(queued, uuids(queue.queue));
        assertEquals(0, queue.inFlight.size());

        server = AnalyticsServer.start(port, "key");
        tick(queue);
        // The first successful tick posts a batch of 12, uuids 0 to 11, leaving the last 3 for the
        // next tick.
        assertEquals(queued.subList(12, 15), uuids(queue.queue));
        tick(queue);
        assertEquals(0, queue.queue.size());
        // server.posts holds each batch's size, and server.logs the posted logs in order, which
        // must match the queue order.
        assertEquals(Arrays.asList(12, 3), server.posts);
        List<Object> posted = new ArrayList<>();
        for (JsonObject log : server.logs) posted.add(log.get("uuid").getAsString());
        assertEquals(queued, posted);
    }

    @Test
    public void sessionStartsRotatesAndIsSaved() throws Exception {
        LogQueue queue = start();
        Session first = PhoenixCloud.getThisSession();
        // Starting the client queues an "s" record carrying the new session's ID first.
        assertEquals("s", queue.queue.get(0).get("type"));
        assertEquals(first.ID, queue.queue.get(0).get("session_uuid"));

        PhoenixCloud.turnoverSession();
        idle();
        Session second = PhoenixCloud.getThisSession();
        assertNotEquals(first.ID, second.ID);
        assertEquals(first.ID, second.previousID);
        assertTrue(first.getClosedAt() > 0);
        List<Object> records = new ArrayList<>();
        for (KoreHashMap<String, Object> log : queue.queue) records.add(log.get("type") + " " + log.get("session_uuid"));
        // Turnover appends a close record "c" for the old session, then a start record for the new
        // one.
        assertEquals(Arrays.asList("s " + first.ID, "c " + first.ID, "s " + second.ID), records);

        PhoenixCloud.onFocusChanged(false);
        idle();
        // A fresh SessionMan loads what backgrounding saved: the current session, marked paused,
        // and the previous one.
        SessionMan saved = new SessionMan();
        saved.initialize(context, "");
        assertEquals(second.ID, saved.getCurrentSession().ID);
        assertTrue(saved.getCurrentSession().isPaused());
        assertEquals(first.ID, saved.getPreviousSession().ID);
    }

    @Test
    public void aSessionReadBackFromItsJsonHashesAsTheSame() throws Exception {
        Session session = new Session(1000L, 0);
        Session copy = SessionManSerializer.getSession(SessionManSerializer.toJson(session));
        // Equal and hashing alike after the JSON round trip, which the HashSet lookup relies on.
        assertEquals(session, copy);
        assertEquals(session.getHashCode(), copy.getHashCode());
        assertTrue(new HashSet<>(Collections.singleton(session)).contains(copy));
    }

    @Test
    public void formatLogWithVerifyReturnsAnEntryWithAUuidSeenBeforeUnformatted() {
        String entry = "{\"uuid\":\"" + java.util.UUID.randomUUID() + "\"}";
        assertNotEquals(entry, EndPointsTest.formatLog(entry, true));
        // The first call with verify formats the entry; the same uuid passed again comes back as
        // given.
        assertEquals(entry, EndPointsTest.formatLog(entry, true));
    }

    @Test
    public void devicePropertiesCountryAndBirthdateAreGatheredOnce() throws Exception {
        MelraDor.initialize(context);
        long reported = 1600000000L;
        // The birthdate the server returns for this device's UDID.
        server.birthDates.put(String.valueOf(MelraDor.getUDID()), reported);
        start();
        // The country expected from the server is the default locale's.
        String country = Locale.getDefault().getCountry();
        await(() -> country.equals(MelraDor.GeoIP.getCachedValue()));
        // the fetch time is stored right after the country, on the client's thread
        await(() -> MelraDor.preferences.getLong("GEO_IP_FETCH_AT", 0) > 0);
        await(() -> PhoenixCloud.getBirthDay() == reported);
        // The base log stores the country in lower case.
        assertEquals(country.toLowerCase(Locale.US), Schema.sBaseLog.get("country"));
        assertEquals("Android", Schema.sBaseLog.get("platform"));
        assertEquals(MelraDor.getModel(), Schema.sBaseLog.get("model"));

        PhoenixCloud.onFocusChanged(false);
        idle();
        newProcess();
        start();
        // Gives any repeated fetch time to reach the server before its requests are counted.
        Thread.sleep(500);
        // Across both processes, each endpoint is asked exactly once, so the stored country and
        // birthdate are reused after the restart.
        assertEquals(1, Collections.frequency(server.requests, "/platform2/getCountryWithIP.php"));
        assertEquals(1, Collections.frequency(server.requests, "/analytics/getBirthdate"));
        assertEquals(reported, PhoenixCloud.getBirthDay());
    }

    @Test
    public void sendLogsNowKeepsTheLogsOnDiskWhenTheServerFailsAndDropsThemOnceAccepted() throws Exception {
        LogQueue queue = start();
        await(() -> MelraDor.GeoIP.getLastFetchedAt() > 0);
        PhoenixCloud.logEvent("tap");
        PhoenixCloud.logEvent("tap");
        idle();
        List<Object> queued = uuids(queue.queue);

        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        PhoenixCloud.sendLogsNow();
        // After each sendLogsNow the timer is stopped again, so no tick changes the queue while it
        // is checked.
        idle();
        await(() -> !queue.isUploading);
        queue.stopPostRoutine();
        assertEquals(queued, uuids(queue.queue));
        File[] files = FileSystem.getFiles(queue.queueName);
        assertEquals(1, files.length);
        // One file holding the session-start record and the two taps, 3 logs.
        assertEquals(3, ((List) FileSystem.tryReadJSON(files[0].getPath(), null)).size());

        server = AnalyticsServer.start(port, "key");
        PhoenixCloud.sendLogsNow();
        idle();
        await(() -> !queue.isUploading);
        queue.stopPostRoutine();
        assertEquals(0, queue.queue.size());
        // The retry sends all 3 logs in one post.
        assertEquals(Collections.singletonList(3), server.posts);
    }

    @Test
    public void logsWrittenInTheBackgroundAreNotQueuedTwiceWhenTheAppReturns() throws Exception {
        LogQueue queue = start();
        PhoenixCloud.logEvent("tap");
        idle();
        List<Object> queued = uuids(queue.queue);

        PhoenixCloud.onFocusChanged(false);
        idle();
        idle();
        // Going to the background writes the queue to a single file.
        assertEquals(1, FileSystem.getFiles(queue.queueName).length);
        PhoenixCloud.onFocusChanged(true);
        // Returning to the foreground reads the file back and removes it.
        await(() -> FileSystem.getFiles(queue.queueName).length == 0);
        queue.stopPostRoutine();
        // The queue matches its earlier contents exactly, with no duplicates from the file.
        assertEquals(queued, uuids(queue.queue));
    }
}
