/*
 * Runs one queued GET on the request thread. It lowers the thread priority and decrypts the url
 * when flagged. A null result is reported as a failure with status 0 and no body. Otherwise the
 * shared client issues the call, with a GetResponseHandler that keeps this runnable for the
 * callback.
 */
package com.alvolor.sharedlibs.oldNetworking;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class GetRunnable implements Runnable {

	public final boolean encrypted;
	public final String url;
	public final RequestParams params;
	public final KaHttpRequestLoopJ.KaHttpRequestResponseHandler handler;
	public final Object userData;

	public GetRunnable(boolean encrypted, String url, RequestParams params, Object userData, KaHttpRequestLoopJ.KaHttpRequestResponseHandler handler){
		this.encrypted=encrypted;
		this.url=url;
		this.params=params;
		this.userData=userData;
		this.handler=handler;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		String urlStr = this.url;
		if (encrypted){
			urlStr = KaHttpRequestLoopJ.decrypt(this.url);
		}
		// A url that could not be decrypted is reported as a failed request; the client would
		// throw on it and end this thread.
		if (urlStr == null){
			KaHttpRequestLoopJ.notifyHandler(false, 0, null, this.userData, this.handler);
			return;
		}

		// The KaHttpRequestLoopJ constructor normally creates the client; a client made here keeps
		// the library's default timeouts, because setTimeout is never applied to it.
		if (KaHttpRequestLoopJ.client == null){
			KaHttpRequestLoopJ.client = new AsyncHttpClient();
		}
		KaHttpRequestLoopJ.client.get(urlStr, this.params, new GetResponseHandler(this));
	}
}
