/*
 * Static HTTP helper: get and post wrap a parameter map in RequestParams and hand a request task
 * to one lazily created worker, which sends it through a shared AsyncHttpClient. Results return
 * through dispatchResponse, which chooses the callback form by its subtype. URLs marked for
 * resolution are decrypted once and cached. The timeout setters need the client to exist, which
 * the constructor or ensureInitialized arranges.
 */
package http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import crypto.AesCipher;
import util.LogUtil;
import util.WorkerThread;

public class HttpRequestHelper {
    public static AsyncHttpClient client;
    /**
     * Maps an encrypted URL to its decrypted form; only successful decryptions are stored.
     */
    public static final ConcurrentHashMap<String, String> urlCache;
    public static WorkerThread worker;

    static {
        urlCache = new ConcurrentHashMap();
    }

    /**
     * Only a construction made while worker is null creates the worker and client; later
     * constructions change nothing.
     */
    public HttpRequestHelper() {
        if (worker == null) {
            worker = new WorkerThread("KaHttpRequestThread");
            client = new AsyncHttpClient();
            // Must follow the client assignment, since applyTimeout configures client.
            HttpRequestHelper.applyTimeout(60);
            return;
        }
    }

    /**
     * The timeout is normalized for the connect and response timeouts but passed raw to
     * setMaxRetriesAndTimeout.
     */
    public static void applyRetryAndTimeout(int retries, int timeout) {
        HttpRequestHelper.applyTimeout(timeout);
        client.setMaxRetriesAndTimeout(retries, timeout);
    }

    public static void applyTimeout(int timeout) {
        // 0 selects the default of 60; anything else is raised to at least 20.
        if (timeout == 0) {
            timeout = 60;
        } else if (timeout < 20) {
            timeout = 20;
        }
        // Seconds become milliseconds: a request of 10 is raised to 20 and set as 20000 ms.
        client.setTimeout(timeout * 1000);
        client.setConnectTimeout(timeout * 1000);
        client.setResponseTimeout(timeout * 1000);
    }

    /**
     * A null or unrecognized callback gets no call. String callbacks get the body decoded as
     * UTF-8, or null for a null body; byte callbacks get the raw bytes but no throwable.
     */
    public static void dispatchResponse(boolean success, int statusCode, byte[] responseBody, Object tag, ResponseCallback responseCallback, Throwable throwable) {
        try {
            if (responseCallback instanceof StringResponseCallback) {
                String body = responseBody != null ? new String(responseBody, "UTF-8") : null;
                ((StringResponseCallback)responseCallback).onHttpRequestComplete(success, statusCode, body, tag, throwable);
            } else if (responseCallback instanceof ByteResponseCallback) {
                ((ByteResponseCallback)responseCallback).onResponse(success, statusCode, responseBody, tag);
            }
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // If decoding throws, the callback is still told, as a failure with a null body.
            if (responseCallback instanceof StringResponseCallback) {
                ((StringResponseCallback)responseCallback).onHttpRequestComplete(false, statusCode, null, tag, throwable);
            } else if (responseCallback instanceof ByteResponseCallback) {
                ((ByteResponseCallback)responseCallback).onResponse(false, statusCode, null, tag);
            }
            unsupportedEncodingException.printStackTrace();
        }
    }

    public static void ensureInitialized() {
        if (worker == null) {
            new HttpRequestHelper();
        }
    }

    public static void get(String url, boolean shouldResolve, HashMap parameters, Object tag, ResponseCallback responseCallback) {
        if (worker == null) {
            HttpRequestHelper.ensureInitialized();
        }
        RequestParams requestParams = new RequestParams(parameters);
        // The map is wrapped here; the request itself starts only when the worker runs the task.
        worker.post(new GetRequestTask(shouldResolve, url, requestParams, tag, responseCallback));
    }

    public static void post(String url, boolean shouldResolve, HashMap parameters, Object tag, ResponseCallback responseCallback) {
        if (worker == null) {
            HttpRequestHelper.ensureInitialized();
        }
        RequestParams requestParams = new RequestParams(parameters);
        worker.post(new PostRequestTask(shouldResolve, url, requestParams, tag, responseCallback));
    }

    public static String resolveUrl(String encryptedUrl) {
        String resolved = urlCache.get(encryptedUrl);
        if (resolved != null) {
            return resolved;
        }
        try {
            String decrypted;
            // On a decryption error this logs and returns null, and nothing is cached, so a later
            // call retries.
            resolved = decrypted = AesCipher.decrypt("AES_KEY_PLACEHOLDER", encryptedUrl);
            urlCache.put(encryptedUrl, decrypted);
        } catch (Exception exception) {
            LogUtil.logError("Privilin", "AES ERROR: KaHttpRequestLoopJ", exception);
        }
        return resolved;
    }

    public interface ByteResponseCallback extends ResponseCallback {
        void onResponse(boolean success, int statusCode, byte[] responseBody, Object tag);
    }

    public interface StringResponseCallback extends ResponseCallback {
        void onHttpRequestComplete(boolean success, int statusCode, String response, Object tag, Throwable error);
    }

    /**
     * Marker type; dispatchResponse acts only on its two subinterfaces.
     */
    public interface ResponseCallback {}

}
