package com.applovin.exoplayer2.a;

import com.google.android.material.search.SearchView;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.activities.NappingMainActivity;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class c_2 implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The target comes first and the task selector second.
     */
    public c_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.d);
                break;
            case 1:
                SearchView.h((SearchView) this.d);
                break;
            case 2:
                // Refresh the list, jump to the top and stop the refresh spinner. These touch
                // views, so this case must run on the UI thread.
                PrivilinActivity privilinActivity = (PrivilinActivity) this.d;
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.recyclerView.scrollToPosition(0);
                privilinActivity.swipeRefreshLayout.setRefreshing(false);
                break;
            case 3:
                NappingMainActivity.onTimerFailOnUi((NappingMainActivity) this.d);
                break;
            case 4:
                MainPetTabFragment.refreshPetDisplayAndBackground((MainPetTabFragment) this.d);
                break;
            // Every c outside 0 to 4 lands here and treats d as an IUnityAdsTokenListener.
            default:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.d);
                break;
        }
    }
}
