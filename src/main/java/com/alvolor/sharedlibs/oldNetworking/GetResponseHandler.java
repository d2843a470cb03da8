/*
 * Passes the loopj callbacks for one queued GET on to the caller. Success and failure both send
 * the status code and the raw body to KaHttpRequestLoopJ.notifyHandler, with the user data and
 * handler held on the GetRunnable that made the call.
 */
package com.alvolor.sharedlibs.oldNetworking;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class GetResponseHandler extends AsyncHttpResponseHandler{

	public final GetRunnable runnable;

	public GetResponseHandler(GetRunnable runnable){
		super();
		this.runnable=runnable;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] data, Throwable error) {
		KaHttpRequestLoopJ.notifyHandler(false, statusCode, data, this.runnable.userData, this.runnable.handler);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] data) {
		KaHttpRequestLoopJ.notifyHandler(true, statusCode, data, this.runnable.userData, this.runnable.handler);
	}

}
