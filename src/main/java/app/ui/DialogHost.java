/*
 * Interface for dialog hosts, with a callback reporting when a host opens or closes.
 */
package app.ui;

public interface DialogHost {
    public static interface DialogStateListener {
        public void onStateChanged(DialogHost dialogHost, boolean opened);
    }
}
