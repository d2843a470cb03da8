/*
 * Runs FlightsService against a LocalServer. send installs a result handler that completes a
 * future with either the parsed result or the error, then starts the query, so each test blocks on
 * get with a 10 s limit. One test checks how the answer is parsed and what the POST body carries,
 * including its hash. The other checks that a missing base URL and a server error both end in
 * onError. tearDown clears the shared base URL after each test.
 */
package com.alvolor.sharedlibs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.sharedlibs.LocalServer;
import com.alvolor.sharedlibs.generatedservices.flights.FlightMode;
import com.alvolor.sharedlibs.generatedservices.flights.FlightsService;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceTest {

    @After
    public void tearDown() {
        ServiceConfig.defaultConfig.baseUrl = null;
    }

    private static CompletableFuture<Object> send(FlightsService service) {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        // Both callbacks complete the same future, so callers tell success from failure by the
        // object's type.
        service.resultHandler = new ServiceQueryResultHandler<JSONObject>() {
            @Override
            public void onComplete(QueryResult<JSONObject> result) {
                outcome.complete(result.resultObject);
            }

            @Override
            public void onError(Throwable error) {
                outcome.complete(error);
            }
        };
        service.executeOnBackground();
        return outcome;
    }

    @Test
    public void hashedQueryReachesTheServerAndItsAnswerIsParsed() throws Exception {
        // flight appears twice and must still read as 7. The data line should yield a bannerad
        // array whose first object has order "2".
        String answer = "status=ok\nflight=7\nflight=7\ndataType=bannerad;;;dataValue=setID=a;order=2;;;end\n";
        try (LocalServer server = new LocalServer(answer.getBytes(StandardCharsets.UTF_8))) {
            ServiceConfig.defaultConfig.baseUrl = server.url();
            Object result = send(new FlightsService("game", "device-1", "1.2", FlightMode.LIVE)).get(10, TimeUnit.SECONDS);

            JSONObject json = (JSONObject) result;
            assertEquals(7, json.getInt("flight"));
            assertEquals("2", json.getJSONArray("bannerad").getJSONObject(0).getString("order"));

            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /alvolorFlights/getData.php "));
            HashMap<String, String> sent = new HashMap<>();
            // The body is taken as the text after the request's last space. Each pair splits at
            // its first '=', so a value that itself contains '=' stays whole before URL-decoding.
            for (String pair : request.substring(request.lastIndexOf(' ') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                sent.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            // The hash is removed first so the recomputation below covers only the other sent
            // fields, keyed on "udid".
            String hash = sent.remove("hash");
            assertEquals("device-1", sent.get("udid"));
            // FlightMode.LIVE goes out as "live".
            assertEquals("live", sent.get("flight"));
            assertEquals(KaServerUtils.generateHash(sent, "udid"), hash);
        }
    }

    @Test
    public void serverErrorAndUnknownServerEndInOnError() throws Exception {
        // No base URL is set here (tearDown leaves it null), and the query ends in onError with an
        // IllegalStateException.
        assertTrue(send(new FlightsService("game", "d", "1", FlightMode.TEST)).get(10, TimeUnit.SECONDS) instanceof IllegalStateException);

        // A body of the form "Error::code::text" comes back through onError as the library's Error
        // type.
        try (LocalServer server = new LocalServer("Error::0000003::wrong hash".getBytes(StandardCharsets.UTF_8))) {
            ServiceConfig.defaultConfig.baseUrl = server.url();
            Object result = send(new FlightsService("game", "d", "1", FlightMode.TEST)).get(10, TimeUnit.SECONDS);
            assertTrue(result instanceof com.alvolor.sharedlibs.core.Error);
        }
    }
}
