package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.SocketIoHelper;

import io.socket.emitter.Emitter;

/**
 * Only the connected flag is restored. Unlike the connect listener, it leaves socketHasConnected
 * and app info untouched.
 */
public final class SocketReconnectListener implements Emitter.Listener {
    @Override
    public void call(Object[] args) {
        Privilin.getInstance().debugLog("socket onReconnect: " + args[0]);
        SocketIoHelper.getInstance().isConnected = true;
    }
}
