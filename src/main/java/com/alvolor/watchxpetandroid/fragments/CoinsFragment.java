/*
 * Shows the user's pending coin count as a label that fades in and then fades out. Callers call
 * updateCoins to set the text and then animateCoin to play it. When the animation ends or is
 * cancelled, CoinsAnimatorListener resets the pending coins, so the count must be read before that
 * happens. Both methods use the binding created in onCreateView, so they need the view to exist.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentCoinsBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoinsFragment extends Fragment {
    private static final int TEXT_SIZE = 26;

    //--Animation constants
    private static final int FADE_IN_DURATION = 400;
    private static final int FADE_OUT_DURATION = 700;

    private FragmentCoinsBinding mBinding;
    private AnimatorSet mAnimatorSet;

    public CoinsFragment() {
        super(R.layout.fragment_coins);
    }

    private void setupViews() {
        if (mBinding != null) {
            if (mBinding.coinText != null) {
                mBinding.coinText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
                mBinding.coinText.setAsAutoResizingTextView();
                // The root starts fully transparent so the label stays hidden until animateCoin
                // fades it in.
                mBinding.getRoot().setAlpha(0f);
            }
        }
    }

    public void animateCoin() {
        mBinding.getRoot().setAlpha(0f);

        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        } else {
            // Cancelling a running set fires its listener, which resets the pending coins before
            // the new animation starts; a fresh set is then built so the old set's listener is not
            // carried over.
            mAnimatorSet.cancel();
            mAnimatorSet = new AnimatorSet();
        }

        //fade in > fade out (sequentially)
        Animator fadeInAnimator = AnimationHelper.getFadeInAnimator(mBinding.getRoot(), FADE_IN_DURATION, 0);
        Animator fadeOutAnimator = AnimationHelper.getFadeOutAnimator(mBinding.getRoot(), FADE_OUT_DURATION, 300);

        List<Animator> animators = new ArrayList<>();
        animators.add(fadeInAnimator);
        animators.add(fadeOutAnimator);
        mAnimatorSet.playSequentially(animators);

        mAnimatorSet.addListener(new CoinsAnimatorListener());

        mAnimatorSet.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coins, container, false);
        setupViews();
        return mBinding.getRoot();
    }

    public void updateCoins() {
        int coins = User.instance.getPendingCoins();
        // Locale.US keeps the digits ASCII, and the format adds a leading space, so 25 becomes "
        // 25".
        String coinsString = String.format(Locale.US," %d", coins);
        mBinding.coinText.setText(coinsString);
    }
}
