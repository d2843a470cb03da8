/*
 * Top information bar showing pet and trainer names, levels and experience bars, plus coin and
 * heart counts. The text views get fixed pixel sizes when the view is inflated. The setters write
 * straight into the data binding, so all of them except setOnClickListener need onCreateView to
 * have run. getUIAnimation builds a reveal animation for the progress and currency groups, which
 * the caller starts; setVisibility instead shows or hides the same groups at once through alpha.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.FragmentInfoBarBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;

import java.util.ArrayList;
import java.util.List;

public class InfoBarFragment extends Fragment {

    private static final int PET_NAME_TEXT_SIZE = 14;
    private static final int PET_LEVEL_TEXT_SIZE = 14;
    private static final int TRAINER_NAME_TEXT_SIZE = 10;
    private static final int TRAINER_LEVEL_TEXT_SIZE = 10;
    private static final int COINS_TEXT_SIZE = 14;
    private static final int HEARTS_TEXT_SIZE = 12;

    FragmentInfoBarBinding infoBarBinding;

    public InfoBarFragment() {
        super(R.layout.fragment_info_bar);
    }

    /**
     * Sizes are raw pixels, so they do not scale with screen density; each view is also held to
     * one line.
     */
    private void scaleTextView(KATextView textView, int textSize){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void scaleViews(){
        scaleTextView(infoBarBinding.petTextView, PET_NAME_TEXT_SIZE);
        scaleTextView(infoBarBinding.petLevelTextView, PET_LEVEL_TEXT_SIZE);
        scaleTextView(infoBarBinding.trainerTextView, TRAINER_NAME_TEXT_SIZE);
        scaleTextView(infoBarBinding.trainerLevelTextView, TRAINER_LEVEL_TEXT_SIZE);
        scaleTextView(infoBarBinding.coinsText, COINS_TEXT_SIZE);
        scaleTextView(infoBarBinding.heartsText, HEARTS_TEXT_SIZE);
    }

    /**
     * When animated is set this delegates to animateProgress; otherwise setProgress applies the
     * value at once.
     */
    private void setExpProgress(@NonNull AnimatedProgressBar progressBar, int progress, boolean animated) {
        if (animated) {
            progressBar.animateProgress(progress);
        } else {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Returns a scale-up animation that reveals the given view
     */
    private Animator setupAnimatorsForView(View objectToAnimate, boolean hasDelay) {
        int delay = hasDelay ? 100 : 0;
        Animator scaleUpAnimator = AnimationHelper.getScaleUpAnimator(objectToAnimate, 400, delay, new EasingInterpolator(Ease.ELASTIC_IN_OUT));
        // The view is made transparent as soon as the animator is built, and
        // InfoBarAnimatorListener makes it opaque again when the animation starts, so a view whose
        // animator is never started stays hidden.
        objectToAnimate.setAlpha(0);
        scaleUpAnimator.addListener(new InfoBarAnimatorListener(objectToAnimate));
        scaleUpAnimator.setStartDelay(400);

        return scaleUpAnimator;

    }

    /**
     * Because shouldFormatCurrencies returns false, this always returns Integer.toString(value).
     * The abbreviation branches are chosen by the length of that string, and a minus sign counts
     * toward it: 12345 stays "12345", 1234567 (7 chars) would give "1.23M", and a 6-digit 123456
     * would give "0.12M". String.format here uses the default locale, so the decimal separator can
     * vary.
     */
    public String convertNumberToString(int value) {
        String currencyString = Integer.toString(value);

        if (!shouldFormatCurrencies()) {
            return currencyString;
        }

        if (currencyString.length() <= 5) {
            return currencyString;
        } else if (currencyString.length() <= 8) {
            return String.format("%.2fM", value / 1000000.0);
        } else if (currencyString.length() <= 11) {
            return String.format("%.2fB", value / 1000000000.0);
        } else if (currencyString.length() <= 14) {
            return String.format("%.2fT", value / 1000000000000.0);
        } else {
            return "999T+";
        }
    }

    @NonNull
    public AnimatorSet getUIAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(setupAnimatorsForView(infoBarBinding.progressLayout, false));
        animators.add(setupAnimatorsForView(infoBarBinding.currencyLayout, true));
        // Both reveals play together, and the currency group passes hasDelay, so its helper gets
        // 100 instead of 0. Calling this hides both groups right away and returns a set that the
        // caller must start.
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        infoBarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_bar, container, false);
        scaleViews();
        return infoBarBinding.getRoot();
    }

    public void setCoinsText(int coins) {
        String coinsString = convertNumberToString(coins);
        infoBarBinding.coinsText.setText(coinsString);
    }

    public void setHeartsText(int hearts) {
        String heartsString = convertNumberToString(hearts);
        infoBarBinding.heartsText.setText(heartsString);
    }

    public void setHeartsVisibility(int visibility) {
        infoBarBinding.heartImage.setVisibility(visibility);
        infoBarBinding.heartsText.setVisibility(visibility);
    }

    public void setMenuHeadImage(String imageName) {
        // A null name returns early and leaves the current image in place.
        if (imageName == null) {
            return;
        }
        @SuppressLint("DefaultLocale")
        String resourceName = String.format(imageName);

        int resourceId = ResourceIDHelper.getDrawableResID(resourceName);
        infoBarBinding.menuHeadImage.setImageResource(resourceId);
    }

    public void setMenuHeadVisibility(int visibility) {
        infoBarBinding.menuHeadImage.setVisibility(visibility);
    }

    public void setOnClickListener(View.OnClickListener callback) {
        // The only setter that checks the binding, so it can be called before the view exists
        // without failing; in that case no listener is set.
        if (infoBarBinding != null) {
            infoBarBinding.getRoot().setOnClickListener(callback);
        }
    }

    public void setPetExpMaxProgress(int maxProgress) {
        infoBarBinding.petExpBar.setMax(maxProgress);
    }

    public void setPetExpProgress(int progress, boolean animated) {
        setExpProgress(infoBarBinding.petExpBar, progress, animated);
    }

    public void setPetLevel(int level) {
        infoBarBinding.petLevelTextView.setText(Integer.toString(level));
    }

    public void setPetName(String petName) {
        infoBarBinding.petTextView.setText(petName);
    }

    public void setTrainerExpMaxProgress(int maxProgress) {
        infoBarBinding.trainerExpBar.setMax(maxProgress);
    }

    public void setTrainerExpProgress(int progress, boolean animated) {
        setExpProgress(infoBarBinding.trainerExpBar, progress, animated);
    }

    public void setTrainerLevel(int level) {
        infoBarBinding.trainerLevelTextView.setText(Integer.toString(level));
    }

    public void setTrainerName(String trainerName) {
        infoBarBinding.trainerTextView.setText(trainerName);
    }

    public void setVisibility(boolean showIt) {
        // Uses alpha rather than View visibility, so hidden groups keep their layout space and
        // their touch handling.
        infoBarBinding.progressLayout.setAlpha(showIt ? 1.0f : 0.0f);
        infoBarBinding.currencyLayout.setAlpha(showIt ? 1.0f : 0.0f);
    }

    /**
     * Always false, so convertNumberToString skips every abbreviation branch.
     */
    private boolean shouldFormatCurrencies() {
        return false;
    }

}
