/*
 * TimerTask that retries a provider's ad request after a delay, posting requestAd to its
 * activity's UI thread.
 */
package com.alvolor.watchxpetandroid.managers.applovinmax;

import android.app.Activity;

import com.solrino.providers.SolriNoBaseProvider;

import java.util.TimerTask;

public final class ReloadTask extends TimerTask {
    public final SolriNoBaseProvider provider;

    public ReloadTask(SolriNoBaseProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public final void run() {
        Activity activity = this.provider.getActivity();
        // Runs on the Timer's thread; with no activity, the retry is dropped.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ReloadTask.this.provider.requestAd();
                }
            });
        }
    }
}
