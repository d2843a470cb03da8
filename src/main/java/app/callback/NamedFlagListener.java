/*
 * Callback that receives a boolean result tagged with a string key.
 */
package app.callback;

public interface NamedFlagListener {
    void onNamedResult(String key, boolean value);
}
