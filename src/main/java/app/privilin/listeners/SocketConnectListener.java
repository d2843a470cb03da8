/*
 * Reacts to the socket connecting. It marks the connection as up on both the activity and the
 * socket helper, then sends the socket info. Finally it asks the server for app info, whose reply
 * goes to an AppInfoCallback for the same activity.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.ServerApiHelper;
import com.alvolor.privilin.SocketIoHelper;

import io.socket.emitter.Emitter;

public final class SocketConnectListener implements Emitter.Listener {
    public final PrivilinActivity activity;

    public SocketConnectListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object[] args) {

        Privilin.getInstance().debugLog("socket connect success");
        // Setting socketHasConnected stops RetryConnectionCallback from scheduling further
        // retries.
        activity.socketHasConnected = true;
        SocketIoHelper.getInstance().isConnected = true;
        SocketIoHelper.getInstance().sendSocketInfo();
        ServerApiHelper.getInstance().getAppInfo(new AppInfoCallback(activity));
    }
}
