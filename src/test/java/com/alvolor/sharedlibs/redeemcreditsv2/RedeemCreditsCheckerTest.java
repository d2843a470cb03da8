/*
 * Serves RedeemCreditsChecker a four-credit answer from a LocalServer and checks three things:
 * which credits reach the listener, in what order and with what type; that the claimed hashes end
 * up in a file; and that a new checker refuses the same answer. Each credit is built by credit(),
 * which signs it from the same values it puts in the JSON. Shared static state is reset before use
 * and restored after: UserDefaults, the device id and ServiceConfig.defaultConfig.baseUrl.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alvolor.sharedlibs.LocalServer;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedeemCreditsCheckerTest {

    /**
     * Shorthand for a credit not yet claimed ("0").
     */
    private static JSONObject credit(String udid, String type, String amount) throws Exception {
        return credit(udid, type, amount, "0");
    }

    private static JSONObject credit(String udid, String type, String amount, String claimed) throws Exception {
        // Time is in whole seconds.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The hash is md5 over this ordered list: md5 of the lower-cased udid, amount, app name,
        // claimed flag, metadata, time, type, and the lower-cased udid again. The JSON below
        // carries those same values, so recomputing the hash from its fields gives the same hash.
        String hash = KaServerUtils.md5(new ArrayList<>(Arrays.asList(KaServerUtils.md5(udid.toLowerCase()),
                amount, "game", claimed, "meta", time, type, udid.toLowerCase())));
        return new JSONObject().put("verifyRedeemHash", hash).put("uid", udid).put("time", time)
                .put("amount", amount).put("claimed", claimed).put("appName", "game").put("type", type).put("metaData", "meta");
    }

    @Test
    public void creditsAreParsedIntoTheirKindsAndClaimedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Nulling the static preferences and editor makes init bind to this test's context rather
        // than to one left by an earlier test.
        UserDefaults.preferences = null;
        UserDefaults.editor = null;
        UserDefaults.init(context);
        Udid.init(context);
        EagerPlayerSettings.init(context);
        String udid = EagerPlayerSettings.getUniqueDeviceIdentifier();
        // Three of the four credits should arrive: coin 50, petLevel as PET_EXP, and the
        // unrecognised newThing as UNKNOWN.
        JSONObject answer = new JSONObject().put("status", "ok").put("result", new JSONArray() // one claimed before: skipped
                .put(credit(udid, "coin", "30", "1")).put(credit(udid, "coin", "50")).put(credit(udid, "petLevel", "2"))
                .put(credit(udid, "newThing", "1")));

        // A copy-on-write list lets the listener add from another thread while this thread reads
        // size().
        List<RedeemCreditResult> received = new CopyOnWriteArrayList<>();
        RedeemCreditsChecker checker = new RedeemCreditsChecker();
        checker.setContext(context);
        checker.setListener(received::add);
        try (LocalServer server = new LocalServer(answer.toString().getBytes(StandardCharsets.UTF_8))) {
            // The checker's request goes to the local server. The finally block clears the URL so
            // later tests don't reach a closed server.
            ServiceConfig.defaultConfig.baseUrl = server.url();
            checker.check();
            // Waits up to about 5 s for the three expected results.
            for (int i = 0; i < 500 && received.size() < 3; i++) {
                Thread.sleep(10);
            }
        } finally {
            ServiceConfig.defaultConfig.baseUrl = null;
        }
        assertEquals(3, received.size());
        assertEquals(RedeemCreditType.COIN, received.get(0).creditType);
        assertEquals(50, received.get(0).credit);
        assertEquals("meta", received.get(0).metaData);
        assertEquals(RedeemCreditType.PET_EXP, received.get(1).creditType);
        assertEquals(RedeemCreditType.UNKNOWN, received.get(2).creditType);

        File saved = new File(context.getFilesDir(), RedeemCreditsChecker.FILENAME);
        // Written on a thread of its own; a save that met a credit added meanwhile fails, and the queued one starts when
        // the main thread runs the first one's end (SaveFinishedRunnable), as Android's main looper does.
        for (int i = 0; i < 3000 && !saved.exists(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the save still hasn't appeared after about 30 s (3000 × 10 ms).
        assertTrue(saved.exists());

        // After a restart the saved hashes refuse the same credits again.
        List<RedeemCreditResult> again = new ArrayList<>();
        RedeemCreditsChecker restarted = new RedeemCreditsChecker();
        restarted.setContext(context);
        restarted.setListener(again::add);
        // With baseUrl cleared, no server answers. The test hands the same answer straight to the
        // service's result handler instead, on this thread, so only the saved hashes decide what
        // comes through.
        restarted.check();
        QueryResult<JSONObject> sameAnswer = new QueryResult<>();
        sameAnswer.resultObject = answer;
        restarted.service.resultHandler.onComplete(sameAnswer);
        // Empty here means every credit from the first run, including the ones that were
        // delivered, was refused.
        assertTrue(again.isEmpty());
    }
}
