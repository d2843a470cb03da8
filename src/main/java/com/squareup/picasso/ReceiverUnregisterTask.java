/*
 * Unregisters the dispatcher's network broadcast receiver from the context that receiver holds,
 * packaged as a Runnable so it can be posted to another thread.
 */
package com.squareup.picasso;

public final class ReceiverUnregisterTask implements Runnable {

    public final Dispatcher monitor;

    public ReceiverUnregisterTask(Dispatcher monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run()
    {
        Dispatcher.NetworkBroadcastReceiver receiver = monitor.receiver;
        receiver.dispatcher.context.unregisterReceiver(receiver);
    }

}
