package app.callback;

/**
 * Callback run once when a chat step (a download, a send, a confirmation or a tap) has finished.
 */
public interface ImageCallback {
    void onComplete();
}
