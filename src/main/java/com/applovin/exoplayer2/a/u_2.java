package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import app.callback.ImageCallback;
import app.privilin.listeners.RefreshChatRunnable;

import java.util.Map;

public final class u_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation, ImageCallback {
    public final Object c;
    public final Object d;

    public u_2(Object handler, Object contextMap) {
        this.c = handler;
        this.d = contextMap;
    }

    @Override
    public void invoke(Object result) {
        a_2.x((b_2.a_2) c, (Exception) d, (b_2) result);
    }

    @Override
    public void onComplete() {
        PrivilinActivity activity = (PrivilinActivity) c;
        MessageManager manager = (MessageManager) d;

        // The manager is started only when it has neither pending nor active work, so a completion
        // while it is busy does not start it again.
        if (manager.getPendingCount() == 0 && manager.getActiveCount() == 0) {
            manager.start(activity);
        }
        // The chat refresh is posted on every completion, whether or not the manager was started.
        activity.runOnUiThread(new RefreshChatRunnable(activity, 1));
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) this.c;
        Map map = (Map) d;
        // The first argument is always 0. The map given at construction is passed by reference.
        return handler.b(0L, task, map);
    }
}
