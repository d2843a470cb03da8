/*
 * Firebase background-state listener that registers a heartbeat through the app's h field each
 * time the app comes to the foreground; moving to the background does nothing.
 */
package app.init;

import com.google.firebase.FirebaseApp;

public final class HeartbeatBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp app;

    public HeartbeatBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        if (!background) {
            this.app.h.get().registerHeartBeat();
        }
    }
}
