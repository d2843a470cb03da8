/*
 * Holds banner ad views inside a RelativeLayout taken from its inflated layout, plus an optional
 * text label, and controls how visible they are. Both view fields stay null until onViewCreated
 * runs, which is why the add methods check them first. Visibility works on two levels:
 * show/hideBannerAdsFragment switch the fragment's root view between VISIBLE and INVISIBLE, while
 * the inner ad container is switched between VISIBLE and GONE. showBannerAdHolder and
 * showBannerAdText post their work to the UI thread, so they can be called from other threads
 * while the fragment has an activity.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class BannerAdsHolderFragment extends Fragment {
    RelativeLayout bannerAdHolderLayout;
    KATextView bannerAdTextView;
    /**
     * Applied as raw pixels, so the label is 28 px on every screen density rather than scaling
     * with it.
     */
    private final static int BANNER_TEXT_SIZE = 28;

    /**
     * Static helper used by showBannerAdHolder; it uses the fragment's container directly, so it
     * expects onViewCreated to have run. GONE also takes the container out of the layout.
     */
    public static void setBannerAdHolderVisible(BannerAdsHolderFragment bannerAdsHolderFragment, boolean isVisible) {
        if (isVisible) {
            bannerAdsHolderFragment.bannerAdHolderLayout.setVisibility(View.VISIBLE);
        } else {
            bannerAdsHolderFragment.bannerAdHolderLayout.setVisibility(View.GONE);
        }
    }

    public void addBannerAdView(View bannerView) {
        if (bannerAdHolderLayout != null && bannerView != null) {
            bannerAdHolderLayout.addView(bannerView);
        }
    }

    /**
     * Converts the requested size from dp to pixels and fixes it on the banner before adding it;
     * for example 320 by 50 dp at a density of 2.0 gives 640 by 100 px. Returns true only when the
     * view was added, and false when the container or banner is null or there is no activity or it
     * is finishing.
     */
    public boolean addBannerAdViewSize(View bannerView, int width, int height) {
        if (bannerAdHolderLayout != null && bannerView != null) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                showBannerAdsFragment();
                Resources r = activity.getResources();
                float widthF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, r.getDisplayMetrics());
                float heightF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, r.getDisplayMetrics());

                bannerView.setLayoutParams(new RelativeLayout.LayoutParams(Math.round(widthF), Math.round(heightF)));
                bannerAdHolderLayout.addView(bannerView);
                bannerAdHolderLayout.setGravity(Gravity.CENTER);
                return true;
            }
        }
        return false;
    }

    public View getBannerAdHolderLayout() {
        return bannerAdHolderLayout;
    }

    /**
     * INVISIBLE keeps the fragment's space in the parent layout, unlike the GONE used for the
     * inner container.
     */
    public void hideBannerAdsFragment() {
        if (getView() != null) {
            if (getView().getVisibility() != View.INVISIBLE) {
                getView().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner_ads_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerAdHolderLayout = view.findViewById(R.id.ad_container);
        bannerAdTextView = view.findViewById(R.id.bannerAdTextView);

        bannerAdTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BANNER_TEXT_SIZE);
    }

    public void showBannerAdHolder(final boolean isVisible) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> BannerAdsHolderFragment.setBannerAdHolderVisible(BannerAdsHolderFragment.this, isVisible));
    }

    public void showBannerAdText(final boolean isVisible) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (isVisible) {
                if (bannerAdTextView.getVisibility() != View.VISIBLE) {
                    bannerAdTextView.setVisibility(View.VISIBLE);
                }
            } else {
                bannerAdTextView.setText("");
                bannerAdTextView.setVisibility(View.GONE);
            }
        });
    }

    public void showBannerAdsFragment() {
        if (getView() != null) {
            if (getView().getVisibility() != View.VISIBLE) {
                getView().setVisibility(View.VISIBLE);
                getView().bringToFront();
            }
        }
    }
}
