/*
 * Volley error listener that hands a failed request on to ServerApiHelper's failure handler,
 * together with the result callback given at construction.
 */
package app.privilin.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvolor.privilin.ServerApiHelper;

public final class ServerErrorCallback implements
        Response.ErrorListener {

    public final ServerApiHelper server;
    public final ServerApiHelper.ResultCallback listener;

    public ServerErrorCallback(ServerApiHelper server, ServerApiHelper.ResultCallback listener) {
        this.server = server;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        // Only the error's toString text is passed on, not its status code or response body.
        server.handleRequestFailure(err.toString(), listener);
    }
}
