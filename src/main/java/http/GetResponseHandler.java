/*
 * Bridges the loopj client's GET callbacks to HttpRequestHelper.dispatchResponse, using the
 * originating task's tag and callback; headers are dropped.
 */
package http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class GetResponseHandler
extends AsyncHttpResponseHandler {
    public final GetRequestTask requestTask;

    public GetResponseHandler(GetRequestTask getRequestTask) {
        this.requestTask = getRequestTask;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Failure forwards whatever body the server sent, together with the throwable.
        HttpRequestHelper.dispatchResponse(false, statusCode, responseBody, this.requestTask.tag, this.requestTask.callback, throwable);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Success passes no throwable, so a string callback sees null as its error.
        HttpRequestHelper.dispatchResponse(true, statusCode, responseBody, this.requestTask.tag, this.requestTask.callback, null);
    }
}
