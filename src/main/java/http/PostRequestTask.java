/*
 * Runs one POST on the helper's worker. It optionally resolves the stored URL through
 * HttpRequestHelper.resolveUrl, then posts the params with the shared client. The
 * PostResponseHandler it passes reads tag and callback back from this task.
 */
package http;

import com.loopj.android.http.RequestParams;

public final class PostRequestTask
implements Runnable {
    public final boolean shouldResolve;
    public final String url;
    public final RequestParams params;
    public final Object tag;
    public final HttpRequestHelper.ResponseCallback callback;

    public PostRequestTask(boolean shouldResolve, String url, RequestParams requestParams, Object tag, HttpRequestHelper.ResponseCallback responseCallback) {
        this.shouldResolve = shouldResolve;
        this.url = url;
        this.params = requestParams;
        this.tag = tag;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        // When shouldResolve is false, the URL is sent exactly as given.
        String resolvedUrl = this.shouldResolve ? HttpRequestHelper.resolveUrl(this.url) : this.url;
        HttpRequestHelper.client.post(resolvedUrl, this.params, new PostResponseHandler(this));
    }

}
