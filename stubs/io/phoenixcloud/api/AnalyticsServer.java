// Stand-in for the log server at https://api.phoenixcloud.io/analytics (and for the geo-IP lookup
// https://api.gameservers.example/platform2/getCountryWithIP.php), which can't be had here. It
// listens on 127.0.0.1 and does the work the client expects: it checks the API key header, keeps
// each posted log, remembers the first birth date of each device and answers a country for this
// machine's addresses. start() also sets the system property "logserver.url", which points the
// client's URLs (com.miterix.EndPoints.local) at it.
package io.phoenixcloud.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsServer {
    public final HttpServer server;
    /** Accepted API keys; with none given, any key that is not empty passes. */
    public final List<String> keys;
    /** Every log received, in order of arrival. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** The number of logs in each accepted post. */
    public final List<Integer> posts = new CopyOnWriteArrayList<>();
    /** First birth date (in seconds) reported by each device. */
    public final Map<String, Long> birthDates = new ConcurrentHashMap<>();
    /** The path of every request, in order of arrival. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public AnalyticsServer(int port, String... keys) throws IOException {
        this.keys = Arrays.asList(keys);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/analytics/", this::analytics);
        server.createContext("/platform2/getCountryWithIP.php", this::country);
    }

    /** Starts a server on the port (0 for a free one) and points the client at it. */
    public static AnalyticsServer start(int port, String... keys) throws IOException {
        AnalyticsServer s = new AnalyticsServer(port, keys);
        s.server.start();
        System.setProperty("logserver.url", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void analytics(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path);
        String key = ex.getRequestHeaders().getFirst("x-phoenix-cloud-api-key");
        if (key == null || key.isEmpty() || (!keys.isEmpty() && !keys.contains(key))) {
            answer(ex, 401, "{\"error\":\"invalid api key\"}");
            return;
        }
        if (path.equals("/analytics/verifyApiKey")) {
            answer(ex, 200, "{\"valid\":true}");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            answer(ex, 400, "{\"error\":\"body is not a JSON object\"}");
            return;
        }
        switch (path) {
            case "/analytics/sendRawData":
            case "/analytics/sendTest":
                logs.add(body);
                posts.add(1);
                answer(ex, 200, "{\"received\":1}");
                return;
            case "/analytics/sendRawDataBatch":
            case "/analytics/sendBatchTest":
                if (!body.has("data") || !body.get("data").isJsonArray()) {
                    answer(ex, 400, "{\"error\":\"no data\"}");
                    return;
                }
                int n = 0;
                for (JsonElement log : body.getAsJsonArray("data")) {
                    logs.add(log.getAsJsonObject());
                    n++;
                }
                posts.add(n);
                answer(ex, 200, "{\"received\":" + n + "}");
                return;
            case "/analytics/getBirthdate":
                if (!body.has("device_uuid") || !body.has("birth_date")) {
                    answer(ex, 400, "{\"error\":\"device_uuid and birth_date needed\"}");
                    return;
                }
                long first = birthDates.computeIfAbsent(body.get("device_uuid").getAsString(), d -> body.get("birth_date").getAsLong());
                answer(ex, 200, "{\"birth_date\":" + first + "}");
                return;
            default:
                answer(ex, 404, "{\"error\":\"unknown path\"}");
        }
    }

    /**
     * Checks the hash the client makes (md5 of md5(ipAddress) followed by the values in key order)
     * and answers the country of this machine's locale for this machine's own addresses.
     */
    void country(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().getPath());
        TreeMap<String, String> params = new TreeMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String hash = params.remove("hash");
        String ip = params.get("ipAddress");
        if (hash == null || ip == null || !hash.equals(md5(md5(ip) + String.join("", params.values())))) {
            answer(ex, 200, "{\"error\":\"bad hash\"}");
            return;
        }
        String country = Locale.getDefault().getCountry();
        boolean local = ip.isEmpty() || NetworkInterface.getByInetAddress(InetAddress.getByName(ip)) != null;
        if (!local || country.isEmpty()) {
            answer(ex, 200, "{\"error\":\"unknown address\"}");
            return;
        }
        answer(ex, 200, "{\"result\":{\"countryCode\":\"" + country + "\"}}");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
