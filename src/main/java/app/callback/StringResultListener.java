/*
 * Callback that receives a boolean result together with a message string.
 */
package app.callback;

public interface StringResultListener {
    void onResult(boolean value, String message);
}
