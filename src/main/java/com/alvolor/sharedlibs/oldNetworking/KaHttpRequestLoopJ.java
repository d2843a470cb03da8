/*
 * Sends GET and POST requests through one shared loopj client, queuing each one as a runnable on a
 * single background handler thread. get and post create the thread and client lazily, wrap the
 * parameter map in RequestParams and queue a GetRunnable or PostRunnable. Those runnables decrypt
 * the url when flagged and issue the call. Their response handlers return the status and body
 * through notifyHandler, and decrypted urls are cached across requests.
 */
package com.alvolor.sharedlibs.oldNetworking;

import com.alvolor.sharedlibs.KaAppseeAndKaErrorLogHelper;
import com.alvolor.sharedlibs.android.lib.aes.AES;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class KaHttpRequestLoopJ  {

	/**
	 * Only successful decryptions are stored, so a url that failed to decrypt is tried again on
	 * its next request.
	 */
	public final static ConcurrentHashMap<String,String> decryptCache = new ConcurrentHashMap<String,String>();
	/**
	 * Shared by every runnable; setTimeout dereferences it, so it must exist first, as the
	 * constructor ensures.
	 */
	public static AsyncHttpClient client = null;

	/**
	 * Marker type only: notifyHandler calls just the string and byte subtypes, and a null or other
	 * handler gets no callback.
	 */
	public interface KaHttpRequestResponseHandler {}
	public interface KaHttpRequestStringResponseHandler  extends KaHttpRequestResponseHandler {
		public void onHttpRequestComplete(boolean success, int statusCode, String response, Object userData);
	}
	public interface KaHttpRequestByteResponseHandler  extends KaHttpRequestResponseHandler  {
		public void onHttpRequestComplete(boolean success, int statusCode, byte[] response, Object userData);
	}

	public static KaHandlerThread handlerThread = null;

	/**
	 * Returns null when decryption fails, and the request is then reported as failed.
	 */
	public static String decrypt(String encryptedUrl){
		String ans = decryptCache.get(encryptedUrl);
		if (ans == null){
			try {
				ans = AES.decryptOld("AES_KEY_PLACEHOLDER", encryptedUrl);
				decryptCache.put(encryptedUrl, ans);
			} catch (Exception e) {
				KaAppseeAndKaErrorLogHelper.logExceptionStack("AES ERROR", "KaHttpRequestLoopJ", e);
			}
		}

		return ans;
	}

	/**
	 * Only logs the plain url beside its encrypted form; if encryption fails, the encrypted half
	 * of the log line is null.
	 */
	public static void encrypt(String plainText){
		String encryptedText = null;
		try {
			encryptedText = AES.encrypt("AES_KEY_PLACEHOLDER", plainText);
		} catch (Exception e) {
			Log.e("KaHttpRequestLoopJ", "encrypt error", e);
		}

		Log.e("KaHttpRequestLoopJ", "URL: "+plainText+"\n"+encryptedText);
	}

	/**
	 * String handlers receive the body decoded as UTF-8, or null when there is no body; byte
	 * handlers receive the raw array unchanged.
	 */
	public static void notifyHandler(boolean success, int statusCode, byte[] response, Object userData, KaHttpRequestResponseHandler handler){
		try {
			if (handler instanceof KaHttpRequestStringResponseHandler){
				String responseStr = null;
				if (response != null){
					responseStr = new String(response, "UTF-8");
				}
				((KaHttpRequestStringResponseHandler)handler).onHttpRequestComplete(success, statusCode, responseStr, userData);
			}else if (handler instanceof KaHttpRequestByteResponseHandler){
				((KaHttpRequestByteResponseHandler)handler).onHttpRequestComplete(success, statusCode, response, userData);
			}
		} catch (UnsupportedEncodingException e) {
			// The caller still gets one callback, marked unsuccessful with a null response.
			if (handler instanceof KaHttpRequestStringResponseHandler){
				((KaHttpRequestStringResponseHandler)handler).onHttpRequestComplete(false, statusCode, null, userData);
			}else if (handler instanceof KaHttpRequestByteResponseHandler){
				((KaHttpRequestByteResponseHandler)handler).onHttpRequestComplete(false, statusCode, null, userData);
			}
			e.printStackTrace();
		}
	}

	public static void get(String url, boolean encrypted, HashMap parameters, KaHttpRequestResponseHandler handler){
		get(url, encrypted, parameters, null, handler);
	}

	/**
	 * Returns at once after queuing; the result arrives later on the handler, carrying userData
	 * back unchanged.
	 */
	public static void get(String url, boolean encrypted, HashMap parameters, Object userData, KaHttpRequestResponseHandler handler){
		if (handlerThread == null){
			initialize();
		}

		RequestParams params = new RequestParams(parameters);
		GetRunnable runnable = new GetRunnable(encrypted, url, params, userData, handler);

		handlerThread.doRunnable(runnable);
	}

	public static void post(String url, boolean encrypted, HashMap parameters, KaHttpRequestResponseHandler handler){
		post(url, encrypted, parameters, null, handler);
	}

	/**
	 * Same flow as get, but queues a PostRunnable so the client sends the parameters with a POST.
	 */
	public static void post(String url, boolean encrypted, HashMap parameters, Object userData, KaHttpRequestResponseHandler handler){
		if (handlerThread == null){
			initialize();
		}

		RequestParams params = new RequestParams(parameters);
		PostRunnable runnable = new PostRunnable(encrypted, url, params, userData, handler);

		handlerThread.doRunnable(runnable);
	}

	public static void initialize(){
		if (handlerThread == null){
			// The instance is discarded; the constructor runs only to fill the static thread and
			// client.
			new com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ();
		}
	}

	/**
	 * Sets the connection, read and response timeout for the request
	 * @param ms - the timeout; 0 selects 60 and values below 20 are raised to 20
	 */
	public static void setTimeout(int ms){
		// Example: 0 becomes 60, 5 becomes 20, and the constructor's 60000 passes unchanged; the
		// one value then sets the overall, connect and response timeouts.
		if (ms==0){
			ms=60;
		}else if (ms<20){
			ms=20;
		}
		client.setTimeout(ms);
		client.setConnectTimeout(ms);
		client.setResponseTimeout(ms);
	}

	/**
	 * Later instances change nothing, because handlerThread is already non-null.
	 */
	public KaHttpRequestLoopJ(){
		super();
		if (handlerThread == null){
			handlerThread = new KaHandlerThread("KaHttpRequestThread");
			client = new AsyncHttpClient();
			setTimeout( 60000);
		}

	}

}
