package errors;

import com.alvolor.privilin.ServerApiHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error of a plain GET: the callback, when given, gets false and the error text.
 */
public final class HttpErrorCallback implements Response.ErrorListener {
    public final ServerApiHelper.ResultCallback callback;

    public HttpErrorCallback(ServerApiHelper.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onResult(false, error.toString());
        }
    }
}
