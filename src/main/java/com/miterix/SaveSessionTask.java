/*
 * Saves the shared SessionMan's sessions to storage.
 */
package com.miterix;

public final class SaveSessionTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.sessionMan.save();
    }
}
