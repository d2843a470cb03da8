package com.applovin.exoplayer2.i;

import android.view.Display;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.privilin.listeners.DownloadOldMessagesCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.z_2;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.ServerApiHelper;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

// Shared callback implementation; each method casts the wrapped target to the type it expects.
public final class o_2 implements com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, OnSuccessListener, SuccessContinuation, SynchronizationGuard.CriticalSection, BreadcrumbSource, Continuation, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Target object that each callback casts to the type it expects. A mismatched type fails with
     * ClassCastException only when that callback runs.
     */
    public final Object c;

    public o_2(Object obj) {
        this.c = obj;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        ((Uploader) this.c).i.resetClientMetrics();
        return null;
    }

    @Override // com.applovin.exoplayer2.c.i_2.a_2
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        c_2.a((c_2) this.c, (k_2) buffer);
    }

    @Override // com.applovin.exoplayer2.m.m_2.b_2.a_2
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.c, display);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        PrivilinActivity activity = (PrivilinActivity) this.c;
        PrivilinActivity current = PrivilinActivity.instance;
        MessageManager messageManager = MessageManager.getInstance();
        // Stop the spinner right away when there are no messages or some are archived. Otherwise
        // it would keep spinning with no request started to finish it.
        if (messageManager.getMessageCount() == 0 || messageManager.getArchivedCount() > 0) {
            activity.swipeRefresh.setRefreshing(false);
            return;
        }
        // This is safe because the check above guarantees at least one message. The first
        // message's id is the anchor sent with the request.
        long oldestId = messageManager.messages.get(0).getId();
        ServerApiHelper.getInstance().getOldMessages(oldestId, new DownloadOldMessagesCallback(activity));
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.c;
        z_2 subscriber = (z_2) obj;
        String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
        // The subscriber is started only while auto-init is enabled. Otherwise this success result
        // is dropped.
        if (messaging.isAutoInitEnabled()) {
            subscriber.h();
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        HttpURLConnection connection = (HttpURLConnection) this.c;
        InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
        int[] values = ConfigRealtimeHttpClient.p;
        // Request headers must be set before the connection opens, since HttpURLConnection rejects
        // changes after connecting. Returning a completed task lets the chain go on.
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationTokenResult.getToken());
        return Tasks.forResult(null);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy analyticsDeferredProxy = (AnalyticsDeferredProxy) this.c;
        // Locking the proxy keeps the check and the registration against the same source c.
        synchronized (analyticsDeferredProxy) {
            // While c is the disabled placeholder, the handler is also stored in d.
            if (analyticsDeferredProxy.c instanceof DisabledBreadcrumbSource) {
                analyticsDeferredProxy.d.add(breadcrumbHandler);
            }
            analyticsDeferredProxy.c.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.c;
        ExecutorService executorService = Utils.a;
        // A task with neither success nor an exception leaves the source incomplete. The trySet
        // calls do nothing if the source was already completed.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        }
        return null;
    }
}
