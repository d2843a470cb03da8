/*
 * Shows the onboarding layout and forwards its two buttons' taps to a weakly held listener. The
 * binding is given this fragment as its variable, and both click handlers are set when the view is
 * created. A tap made before setListener, or after the listener has been collected, is ignored.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentOnboardingScreenBinding;

import java.lang.ref.WeakReference;

/**
 * First-run overlay on the Home tab. The first button continues into the game, the second opens
 * the widget tutorial; both go to the listener.
 */
public class OnboardingScreenFragment extends Fragment {

    /**
     * Weak, so the host is not kept alive by this fragment. It is null until setListener is
     * called.
     */
    private WeakReference<OnboardingScreenListener> mListener;
    private FragmentOnboardingScreenBinding mBinding;

    public OnboardingScreenFragment() {
        super(R.layout.fragment_onboarding_screen);
    }

    public static OnboardingScreenFragment newInstance() {
        return new OnboardingScreenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_screen, container, false);
        // Gives the layout's binding expressions access to this fragment.
        mBinding.setOnboardingScreenFragment(this);
        // Each handler reads the listener at tap time, so a listener set after the view was
        // created still receives the taps.
        mBinding.onboardingButton1.setOnClickListener(v -> {
            if (isListenerNotNull()) {
                mListener.get().onContinueButtonClick();
            }
        });
        mBinding.onboardingButton2.setOnClickListener(v -> {
            if (isListenerNotNull()) {
                mListener.get().onWidgetButtonClick();
            }
        });
        return mBinding.getRoot();
    }

    private boolean isListenerNotNull() {
        return mListener != null && mListener.get() != null;
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OnboardingScreenListener listener) {
        this.mListener = new WeakReference<>(listener);
    }

    public interface OnboardingScreenListener {
        void onContinueButtonClick();

        void onWidgetButtonClick();
    }
}
