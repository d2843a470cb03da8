package com.alvolor.sharedlibs.oldNetworking;

import android.os.AsyncTask;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.alvolor.sharedlibs.android.lib.aes.AES;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.oldEvent.EventCenter;
import com.alvolor.sharedlibs.oldEvent.EventListener;
import com.alvolor.sharedlibs.utils.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Class KaHttpRequest.
 */
public class KaHttpRequest {

	/** The request done. */
	public final static String REQUEST_DONE = "KAHTTPREQUEST_REQUEST_DONE";

	/**
	 * Shared by all requests. Maps an encrypted url to its decrypted form, so each distinct string
	 * is decrypted once per process. A failed decryption is not stored, so it is tried again on
	 * the next construction.
	 */
	public final static ConcurrentHashMap<String,String> decryptCache = new ConcurrentHashMap<String,String>();

	/**
	 * Null when decryption failed. doInBackground then gets a malformed url and finishes with no
	 * response data.
	 */
	public final String url;

	/** The event center. */
	protected EventCenter eventCenter = new EventCenter();

	/**
	 * The Enum KaHttpRequestMethod.
	 */
	public enum KaHttpRequestMethod {

		/** The get. */
		GET,

		/** The post. */
		POST};

		/** The response data. */
		public byte[] responseData;

		/** method. */
		public KaHttpRequestMethod method = KaHttpRequestMethod.GET;

		/** The task. */
		public final HttpTask task;

		/** The response code. */
		public int responseCode;

		/** The user data. */
		public Object userData;

		/**
		 * In seconds, shared by every request. doInBackground multiplies it by 1000 and uses it
		 * for the connect timeout, and for the read timeout when readTimeout is not above 0.
		 */
		public static int connectTimeout = 5;

		/** The parameters. */
		public final HashMap<String, String> parameters = new HashMap<String, String>();

		public int readTimeout = 0;

		/**
		 * Seconds to wait after a non-200 completion before posting a RetryRunnable. 0 posts it on
		 * the next main-loop turn.
		 */
		public int resendTimeout = 0;

		/**
		 * Checked in onPostExecute: any responseCode other than 200, including 0 when no response
		 * arrived, posts a RetryRunnable.
		 */
		public boolean resendOnFail = false;

		/**
		 * Passed to HttpURLConnection.setUseCaches for each connection.
		 */
		public boolean usesCache = false;

		/**
		 * builds url with parameters.
		 *
		 * @param incomingURL the base url
		 * @param incomingParameters the parameters
		 * @return the url
		 * @throws MalformedURLException the malformed url exception
		 */
		public static URL buildUrl(String incomingURL, HashMap incomingParameters)
				throws MalformedURLException {
			String query = "";
			if (incomingParameters.size() > 0) query = "?";

			Set<String> s = incomingParameters.keySet();
			for (String key : s) {
				String value = (String) incomingParameters.get(key);
				try {
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new MalformedURLException(e.getMessage());
				}
				// query equals "?" only before the first pair, so "&" goes in front of every later
				// pair.
				if (!query.equals("?")) query = query + "&";
				query = query + key + "=" + value;
			}
			URL url = new URL(incomingURL + query);
			return url;
		}

		/**
		 * Builds the query.
		 *
		 * @param params the params
		 * @return the string
		 * @throws UnsupportedEncodingException the unsupported encoding exception
		 */
		public static String buildQuery(HashMap params) throws UnsupportedEncodingException {
			// Body for POST: key=value pairs joined by "&", each side UTF-8 percent-encoded. An
			// empty map gives "". A null value makes URLEncoder throw NullPointerException.
			StringBuilder result = new StringBuilder();
			boolean first = true;

			Set<String> s = params.keySet();
			for (String key : s) {
				String value = (String) params.get(key);
				if (first) first = false;
				else result.append("&");

				result.append(URLEncoder.encode(key, "UTF-8"));
				result.append("=");
				result.append(URLEncoder.encode(value, "UTF-8"));
			}

			return result.toString();
		}

		/**
		 * Sets the connect timeout.
		 *
		 * @param timeout the new connect timeout
		 */
		public static void setConnectTimeout(int timeout) {
			KaHttpRequest.connectTimeout = timeout;
		}

		/**
		 * Instantiates a new ka http request.
		 *
		 * @param inputUrl the url to connect to
		 * @param isEncrypted whether the url is encrypted
		 */
		public KaHttpRequest(String inputUrl, boolean isEncrypted){
			if (!isEncrypted){
				url = inputUrl;
			}else{
				String newUrl = decryptCache.get(inputUrl);
				if (newUrl == null){
					try {
						// On failure the error is logged and newUrl stays null.
						newUrl = AES.decryptOld("AES_KEY_PLACEHOLDER", inputUrl);
						decryptCache.put(inputUrl, newUrl);
					} catch (Exception e) {
						KaErrorLog.getSharedInstance().logError("AES ERROR", ""+e.getMessage());
					}
				}
				url = newUrl;
			}
			// One AsyncTask per request. An AsyncTask can be executed only once.
			this.task = new HttpTask();
		}

		/**
		 * Adds the listener.
		 *
		 * @param listener the listener
		 */
		public void addListener(EventListener listener){
			this.eventCenter.addListener(REQUEST_DONE, listener);
		}

		/**
		 * Adds the parameter.
		 *
		 * @param key the key
		 * @param value the value
		 */
		public void addParameter(String key, String value) {
			this.parameters.put(key, value);
		}

		/**
		 * Cancel.
		 */
		public void cancel() {
			// When the cancel takes effect, AsyncTask calls onCancelled instead of onPostExecute,
			// so no REQUEST_DONE is dispatched.
			this.task.cancel(true);
		}

		/**
		 * Gets the connect timeout.
		 *
		 * @return the connect timeout
		 */
		public int getConnectTimeout() {
			return KaHttpRequest.connectTimeout;
		}

		/**
		 * Gets the method.
		 *
		 * @return the method
		 */
		public KaHttpRequestMethod getMethod() {
			return method;
		}

		/**
		 * Gets the parameters.
		 *
		 * @return the parameters map
		 */
		public HashMap<String, String> getParameters() {
			// Returns a copy, so edits to it do not reach the request.
			return new HashMap<String, String>(this.parameters);
		}

		/**
		 * Gets the read timeout.
		 *
		 * @return the readTimeout
		 */
		public int getReadTimeout() {
			return readTimeout;
		}

		/**
		 * get resend on fail.
		 *
		 * @return whether resend will retry sending the request
		 */
		public boolean getResendOnFail() {
			return resendOnFail;
		}

		/**
		 * Gets the resendTimeout.
		 *
		 * @return the resendTimeout
		 */
		public int getResendTimeout() {
			return resendTimeout;
		}

		/**
		 * Gets the response code.
		 *
		 * @return the response code
		 */
		public int getResponseCode() {
			return responseCode;
		}

		/**
		 * Gets the response data.
		 *
		 * @return the response data
		 */
		public byte[] getResponseData() {
			return responseData;
		}

		/**
		 * Gets the response string.
		 *
		 * @return the response string
		 */
		public String getResponseString() {
			// Decoded with the platform default charset.
			if (responseData == null)
				return null;
			else return new String(responseData);
		}

		/**
		 * Gets the user data.
		 *
		 * @return the user data
		 */
		public Object getUserData() {
			return userData;
		}

		/**
		 * Checks if request is running.
		 *
		 * @return true, if is running
		 */
		public Boolean isRunning() {
			// Any status past PENDING counts, including FINISHED, so a request whose task has
			// completed still reports running.
			return task.getStatus() != AsyncTask.Status.PENDING;
		}

		/**
		 * On finish.
		 */
		public void onRequestDone() {
			// Instance listeners are notified first, then the global default center. Both receive
			// this request as the payload.
			this.eventCenter.dispatchEvent(REQUEST_DONE, this);

			EventCenter.defaultCenter().dispatchEvent(REQUEST_DONE, this);
		}

		/**
		 * Removes the listener.
		 *
		 * @param listener the listener
		 */
		public void removeListener(EventListener listener) {
			this.eventCenter.removeListener(REQUEST_DONE, listener);
		}

		/**
		 * Sets the method.
		 *
		 * @param method the method
		 */
		public void setMethod(KaHttpRequestMethod method) {
			this.method = method;
		}

		/**
		 * Sets the read timeout.
		 *
		 * @param readTimeout the readTimeout to set
		 */
		public void setReadTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
		}

		/**
		 * set resend on fail.
		 *
		 * @param resendOnFail whether to resend on fail
		 */
		public void setResendOnFail(boolean resendOnFail) {
			this.resendOnFail = resendOnFail;
		}

		/**
		 * Sets the resendTimeout.
		 *
		 * @param resendTimeout the resendTimeout to set
		 */
		public void setResendTimeout(int resendTimeout) {
			this.resendTimeout = resendTimeout;
		}

		/**
		 * Sets the user data.
		 *
		 * @param userData the new user data
		 */
		public void setUserData(Object userData) {
			this.userData = userData;
		}

		public void setUsesCache(boolean use) {
			this.usesCache = use;
		}

		/**
		 * Start.
		 */
		public void start() {
			// Guards the single execute that AsyncTask allows. A second execute would throw
			// IllegalStateException.
			if(!isRunning()){

				String[] urlStrings = new String[1];
				urlStrings[0] = url;

				task.execute(urlStrings);
			}
		}

		/**
		 * The Class HttpTask.
		 */
		public final class HttpTask extends AsyncTask <String,Void,Void> {
			/** (non-Javadoc)
			 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
			 */
			@Override
			public Void doInBackground(String... urlStrings) {
				URL requestURL = null;
				try {
					// GET carries the parameters in the url. POST sends them in the body, at 420.
					if (KaHttpRequest.this.method == KaHttpRequestMethod.GET) {
						requestURL = buildUrl(KaHttpRequest.this.url, KaHttpRequest.this.parameters);
					}else{
						requestURL = new URL(KaHttpRequest.this.url);
					}
				} catch (MalformedURLException e) {
					Log.e("KaHttpRequest", "malformed url "+e.getMessage());
					requestURL = null;
				}

				if( requestURL != null ) {

					Log.e("KaHttpRequest", "URL : "+requestURL);

					HttpURLConnection connection = null;

					try {
						// Wrapped for Firebase Performance monitoring. If opening fails,
						// connection stays null and the whole exchange is skipped.
						connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestURL.openConnection());

					} catch (IOException e2) {
						Log.e("KaHttpRequest"+this,"IOException "+e2.toString());
					}

					if (connection != null) {

						connection.setConnectTimeout(KaHttpRequest.connectTimeout*1000);
						connection.setReadTimeout((KaHttpRequest.this.readTimeout > 0 ? KaHttpRequest.this.readTimeout : KaHttpRequest.connectTimeout)*1000);
						connection.setDoInput(true);
						connection.setUseCaches(KaHttpRequest.this.usesCache);

						// The body must be written before connect() and getInputStream().
						// setDoOutput(true) is required before getOutputStream(). A failure here
						// is only logged, and the response is still read.
						if (KaHttpRequest.this.method == KaHttpRequestMethod.POST) {
							try {
								//set the output to true
								connection.setRequestMethod("POST");
								connection.setDoOutput(true);
								OutputStream os = connection.getOutputStream();

								BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
								writer.write(buildQuery(KaHttpRequest.this.parameters));
								writer.close();
							} catch (Exception e) {
								Log.e("KaHttpRequest"+this, "Exception "+e.toString());
							}
						}

						try {
							connection.connect();
						} catch (Exception e1) {
							Log.e("KaHttpRequest" + this, "Exception " + e1.toString());
						}

						try {
							// HttpURLConnection throws here for error statuses (400 and above), so
							// responseData keeps its previous value, null on the first run.
							// responseCode is read afterwards, so it is still filled in.
							InputStream stream = connection.getInputStream();

							byte[] buffer = new byte[1024];
							ByteArrayOutputStream bs=new ByteArrayOutputStream();
							for(int a=stream.read(buffer); a != -1; a=stream.read(buffer))
							{
								bs.write(buffer, 0, a);
							}
							responseData=bs.toByteArray();

						} catch (Exception e) {
							Log.e("KaHttpRequest"+this, "Exception "+e.toString());
						}

						try {
							responseCode = connection.getResponseCode();
						} catch (Exception e) {
							Log.e("KaHttpRequest"+this, "Exception "+e.toString());
						}

						connection.disconnect();
					}
				}
				else {
					Log.e("KaHttpRequest", "url null");
				}
				return null;
			}

			/** (non-Javadoc)
			 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
			 */
			@Override
			public void onPostExecute(Void result) {
				super.onPostExecute(result);
				Log.e("KaHttpRequest"+this, "onRequestDone");
				onRequestDone();

				Log.e("KaHttpRequest",KaHttpRequest.this.url+"\n"+getResponseString());

				// onPostExecute runs on the main thread, so new Handler() posts the retry to the
				// main looper.
				if (resendOnFail && responseCode != HttpURLConnection.HTTP_OK) {
					Handler handler = new Handler();
					Runnable runnable = new RetryRunnable(KaHttpRequest.this);
					handler.postDelayed(runnable, resendTimeout*1000);
				}
			}
		}
	}
