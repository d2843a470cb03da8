/*
 * Base fragment that logs every lifecycle callback it overrides and wraps the fragment's life in a
 * Firebase Performance trace, started in onCreate and stopped in onDestroy. Log tags and the trace
 * name both come from getFragmentTag, which subclasses can override; by default the trace is named
 * "BaseActivityFragmentTrace". Its onViewCreated refreshes two protected flags from
 * DevicePerformanceManager that tell subclasses whether animations and ads are disabled for the
 * device profile.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;

public abstract class BaseActivityFragment extends Fragment {
    private static String TAG = "BaseActivityFragment";
    protected boolean mIsAnimationsDisabledForProfile;
    protected boolean mIsAdsDisabledForProfile;

    /*
     * Performance tracking when you are using Fragment Activities
     */
    protected Trace fragmentActivityTrace;

    public BaseActivityFragment(int fragmentId) {
        super(fragmentId);
    }

    /**
     * Called from onCreate to name the trace, so an override must not depend on state that is set
     * later, such as the view.
     */
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG + ":" + getFragmentTag(), "onCreate : " + this);

        //--Start tracking performance for this fragment activity
        fragmentActivityTrace = FirebasePerformance.getInstance().newTrace(getFragmentTag() + "Trace");
        fragmentActivityTrace.start();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG + ":" + getFragmentTag(), "onCreateView : " + this);
        // Returns null without calling super, so no view is inflated here, not even the layout
        // passed to the constructor; a subclass that needs a view supplies it by overriding this
        // method.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG + ":" + getFragmentTag(), "onDestroy : " + this);

        // Stop tracking performance for this fragment
        if (fragmentActivityTrace != null) {
            fragmentActivityTrace.stop();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG + ":" + getFragmentTag(), "onDestroyView : " + this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.e(TAG + ":" + getFragmentTag(), "onDetach : " + this);
        super.onDetach();
    }

    /**
     * Not a Fragment callback; it runs only when outside code calls it, and by itself it only logs
     * the new focus state.
     */
    public void onFocusChanged(boolean hasFocus) {
        Log.e(TAG + ":" + getFragmentTag(), "onFocusChanged : " + hasFocus);
    }

    @Override
    public void onPause() {
        Log.e(TAG + ":" + getFragmentTag(), "onPause : " + this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.e(TAG + ":" + getFragmentTag(), "onResume : " + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.e(TAG + ":" + getFragmentTag(), "onStart : " + this);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e(TAG + ":" + getFragmentTag(), "onViewCreated : " + this);
        // The flags are refreshed before super, so they are current whenever this method is
        // entered, including each time the view is recreated.
        updateDeviceProfile();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Public so callers can re-read the profile later; each call queries the
     * DevicePerformanceManager singleton for both features.
     */
    public void updateDeviceProfile() {
        mIsAnimationsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS);
        mIsAdsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ADS);
    }
}
