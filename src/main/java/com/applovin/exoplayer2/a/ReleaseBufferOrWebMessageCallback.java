/*
 * Forwards callbacks from four unrelated interfaces to one untyped target that is fixed at
 * construction. Each method casts the target to the type it needs, so only the methods matching
 * the target's real type succeed.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class ReleaseBufferOrWebMessageCallback implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2, OnSuccessListener, WebViewCompat.WebMessageListener {
    public final Object target;

    public ReleaseBufferOrWebMessageCallback(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object result) {
        a_2.h((b_2.a_2) this.target, (b_2) result);
    }

    @Override
    public void releaseOutputBuffer(i_2 output) {
        ((d_2) this.target).a((k_2) output);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Boolean; the manager and that flag are passed to the static handler
        // together.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) result);
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        try {
            ((WebViewBridgeInterface) this.target).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy);
        } catch (JSONException e) {
            // onPostMessage declares no checked exceptions, so a JSONException from the bridge is
            // wrapped in an unchecked RuntimeException and rethrown to the caller.
            throw new RuntimeException(e);
        }
    }
}
