package com.miterix;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.cynovik.Konsole;
import com.miterix.interfaces.ResponseListener;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Endpoints that PhoenixCloud may send POST data to. */
public class EndPoints {
  /**
   * Media type for every request body sent by postJson.
   */
  public static final MediaType JSON = MediaType.get("application/json");

  public String verifyAPI;
  public String postLog;
  public String postLogBatch;

  public final String baseUrl;

  public final OkHttpClient httpClient;
  public String apiKey;
  public int timeout;

  /**
   * Constructor for EndPoints
   *
   * @param verifyAPI API path for verifying requests
   * @param postLog API path for posting logs
   * @param postLogBatch API path for posting batch logs
   * @param baseUrl base URL
   */
  public EndPoints(String verifyAPI, String postLog, String postLogBatch, String baseUrl) {
    this.verifyAPI = local(verifyAPI);
    this.postLog = local(postLog);
    this.postLogBatch = local(postLogBatch);
    this.baseUrl = local(baseUrl);
    this.httpClient = new OkHttpClient();
  }

  /**
   * The system property "logserver.url" points the URLs at another server, such as the stand-in
   * log server on this machine: "http://127.0.0.1:8123" turns
   * "https://api.phoenixcloud.io/analytics/sendRawData" into
   * "http://127.0.0.1:8123/analytics/sendRawData". Unset, the URLs stay as given.
   */
  public static String local(String url) {
    String server = System.getProperty("logserver.url");
    return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
  }

  public static boolean isUriValid(String s) {
    try {
      new URI(s);
      return true;
    } catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * Sends the request asynchronously. onQueued fires before enqueueing, and the result arrives
   * later on an OkHttp thread through ListenerCallback. In debug mode the payload is also
   * formatted and its uuids recorded on a separate thread.
   */
  public final Call postJson(String url, String data, ResponseListener responseListener)
      throws IOException {
    RequestBody requestBody = RequestBody.create(data, JSON);
    Request request =
        new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("x-phoenix-cloud-api-key", apiKey)
            .build();
    Call call = httpClient.newCall(request);
    responseListener.onQueued();
    if (PhoenixCloud.isDebug()) EndPointsTest.test(url, data, null, true, 200, 0);
    FirebasePerfOkHttpClient.enqueue(call, new ListenerCallback(responseListener));

    return call;
  }

  /**
   * Check if the EndPoints instance is ready to send data.
   *
   * @return True if the instance is ready to send data, false otherwise.
   * @see #preValidateURIs()
   */
  public boolean canSend() {
    // Sending needs a key plus at least one log path.
    return apiKey != null
        && !apiKey.isEmpty()
        && ((postLog != null && !postLog.isEmpty())
            || (postLogBatch != null && !postLogBatch.isEmpty()));
  }

  /**
   * Create a RequestHandler instance for sending JSON data.
   *
   * @param jData JSONString data to be sent
   * @param isBatch boolean value to indicate if the data is a batch
   * @return RequestHandler instance with the JSONString data and batching flag
   */
  public RequestHandler createRequestHandler(String jData, boolean isBatch) {
    return new RequestHandler(jData, isBatch);
  }

  /**
   * Send the request's JSONString data.
   *
   * @param request RequestHandler instance with JSONString data and batching flag
   */
  public void executeRequest(RequestHandler request) {
    if (request.isBatch()) sendBatch(request.getData(), request.getListener());
    else sendLog(request.getData(), request.getListener());
  }

  /** Pre-validate the URIs for sending requests. */
  public void preValidateURIs() {
    // An invalid path becomes null, and sendLog or sendBatch then send nothing and return null.
    if (!isUriValid(verifyAPI)) verifyAPI = null;
    if (!isUriValid(postLog)) postLog = null;
    if (!isUriValid(postLogBatch)) postLogBatch = null;
  }

  public Call send(
      @NonNull String modeEndpoint, @NonNull String data, @NonNull ResponseListener responseListener) {
    Konsole.debugLink(modeEndpoint, new StringEntity(data, ContentType.TEXT_PLAIN));
    // Any exception from building or enqueueing is swallowed. Callers get null and must treat it
    // as not sent.
    try {
      return postJson(modeEndpoint, data, responseListener);
    } catch (Exception e) {
      e.getMessage();
    }
    return null;
  }

  public Call sendBatch(@NonNull String data, @NonNull ResponseListener responseListener) {
    // A payload shorter than 4 characters, e.g. "[]" or "{}", is not sent and null is returned.
    if (postLogBatch != null && data.length() >= 4)
      return send(postLogBatch, data, responseListener);
    return null;
  }

  public Call sendLog(@NonNull String data, @NonNull ResponseListener responseListener) {
    if (postLog != null && data.length() >= 4) return send(postLog, data, responseListener);
    return null;
  }

  /**
   * Set the API key sent with each request.
   *
   * @param key API key
   */
  public void setKey(String key) {
    this.apiKey = key;
  }
}
