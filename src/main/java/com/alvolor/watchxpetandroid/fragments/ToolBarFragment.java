/*
 * Drives the game's top toolbar. It inflates a data-bound layout, forwards taps on its three icons
 * to one optional listener, and offers setters the host calls to show the pet's name, gender,
 * level and experience. The heart bar reads the hearts count from the shared GameState singleton.
 * It picks its colour by comparing that count with two thresholds, and onCreateView derives those
 * thresholds from ScreenMetrics. Every method that touches toolbarBinding needs onCreateView to
 * have run first, because that is where the binding and the thresholds are set. The current colour
 * resource is kept in the progress bar's view tag, so a later update can cross-fade from it.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentToolbarBinding;

import d.k.b.a0.ProgressAnimator;
import d.k.c.c0.ScreenMetrics;
import d.k.c.d0.n.PetGender;
import d.k.c.u.GameState;

public class ToolBarFragment extends Fragment {


    /**
     * Callbacks for the pet-shop, settings and premium-heart taps; the host registers an
     * implementation through setListener.
     */
    public interface ToolBarListener {
        void onPetSelectionButtonClick();
        void onSettingsButtonClick();
        void onPremiumHeartIconClick();
    }


    private static final int NAME_MAX_LENGTH_TEXT_SIZE = 16;
    private static final int NAME_HALF_LEGHTH_TEXT_SIZE = 24;

    private static final int LEVEL_TEXT_SIZE = 15;

    private static final int MAX_SMALL_TEXT_COUNT = 8;

    /**
     * Last experience value shown; -1 means none has been shown yet, so any non-negative first
     * value counts as a rise.
     */
    public int mCurrentExperience = -1;

    /**
     * Heart counts above this value show the blue bar, and counts above statusMediumThreshold show
     * yellow; both are set in onCreateView.
     */
    public int statusHighThreshold;
    public int statusMediumThreshold;
    public FragmentToolbarBinding toolbarBinding;

    /**
     * May stay null; each private click handler checks it, so taps before setListener are ignored.
     */
    public ToolBarListener mListener;


    public ToolBarFragment() {
        super(R.layout.fragment_toolbar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_toolbar, container, false);
        bindButtons();

        // For example, a base size of 100 gives 50 and 25. These must be set before
        // updatePremiumHeartProgressBar runs, because it compares the heart count against them.
        statusHighThreshold = (int) (ScreenMetrics.getBaseSize() * 0.5);
        statusMediumThreshold = (int) (ScreenMetrics.getBaseSize() * 0.25);
        updatePremiumHeartProgressBar();

        return toolbarBinding.getRoot();
    }

    public View getHeartView() {
        return toolbarBinding.premiumHeartIcon;
    }

    private void bindButtons() {
        toolbarBinding.petShopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPetSelectionButtonClick();
            }
        });
        toolbarBinding.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSettingsButtonClick();
            }
        });
        toolbarBinding.premiumHeartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPremiumHeartIconClick();
            }
        });
    }

    private void onPetSelectionButtonClick() {
        if (mListener != null) {
            mListener.onPetSelectionButtonClick();
        }
    }
    private void onSettingsButtonClick() {
        if (mListener != null) {
            mListener.onSettingsButtonClick();
        }
    }
    private void onPremiumHeartIconClick() {
        if (mListener != null) {
            mListener.onPremiumHeartIconClick();
        }
    }


    /**
     * Repeating the same value returns early, so no new animation starts and the bar is not
     * touched.
     */
    public void setLevelProgress(int currentExperience) {
        // check experience value unchanged
        if (mCurrentExperience == currentExperience) {
            return;
        }
        int previousExperience = mCurrentExperience;
        mCurrentExperience = currentExperience;

        // A drop starts a fresh animation from 0 up to the new value, which happens when a level
        // wraps. Equal values never reach this point because of the early return.
        if (previousExperience > currentExperience) {
            // Experience dropped: animate again starting from 0
            ProgressAnimator.animateDecrease(toolbarBinding.levelProgressBar, 0, currentExperience);
        } else {
            // Experience rose
            ProgressAnimator.animateIncrease(toolbarBinding.levelProgressBar, currentExperience);
        }

        // Sets the final value directly so the bar is correct even if the animation does not
        // finish.
        toolbarBinding.levelProgressBar.setProgress(currentExperience);
    }

    public void setLevelMaxProgress(int levelMaxProgress) {
        toolbarBinding.levelProgressBar.setMax(levelMaxProgress);
    }

    /**
     * The bar's maximum is the same base size that the thresholds come from, so blue means more
     * than half full and yellow more than a quarter.
     */
    public void updatePremiumHeartProgressBar() {
        int progress = GameState.instance.stats.hearts;
        int max = ScreenMetrics.getBaseSize();
        setProgressBarDrawable(toolbarBinding.heartProgressBar, progress);
        ProgressAnimator.animateIncrease(toolbarBinding.heartProgressBar, progress);
        toolbarBinding.heartProgressBar.setProgress(progress);
        toolbarBinding.heartProgressBar.setMax(max);
    }

    private void setProgressBarDrawable(ProgressBar progressBar, int progress) {
        Drawable drawable = animatedDrawableAtStatusLevel(progressBar, progress);
        if (drawable == null) {
            return;
        }
        progressBar.setProgressDrawable(drawable);
    }

    /**
     * Only names of 1 to 12 characters are shown; null, empty or longer names leave the current
     * text unchanged.
     */
    public void setPetName(String newName) {
        if (newName == null) {
            return;
        }
        if (newName.length() > 12 || newName.length() <= 0) {
            return;
        }

        toolbarBinding.petNameTextView.setText(newName);
        // Long names get a smaller font. For example, "Whiskers" (8 characters) is set at 16 px,
        // while "Rex" is set at 24 px.
        if (newName.length() >= 8) {
            toolbarBinding.petNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NAME_MAX_LENGTH_TEXT_SIZE);
        } else {
            toolbarBinding.petNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NAME_HALF_LEGHTH_TEXT_SIZE);
        }
    }

    /**
     * A null gender leaves the current icon unchanged.
     */
    public void setPetGender(PetGender petGender) {
        if (petGender == null) {
            return;
        }
        switch (petGender) {
            case NO_GENDER:
                toolbarBinding.petGenderIcon.setImageResource(2131231889);
                break;
            case UNISEX:
                toolbarBinding.petGenderIcon.setImageResource(2131231780);
                break;
            case FEMALE:
                toolbarBinding.petGenderIcon.setImageResource(2131231438);
                break;
            case MALE:
                toolbarBinding.petGenderIcon.setImageResource(2131231908);
                break;
        }
    }

    /**
     * Appends the number straight after the localised label string, with no separator added here.
     */
    public void setLevelText(int level) {
        String levelTextJaponese = getString(R.string.level);
        String levelText = levelTextJaponese + level;
        toolbarBinding.levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEVEL_TEXT_SIZE);
        toolbarBinding.levelTextView.d();
        toolbarBinding.levelTextView.setText(levelText);
    }


    /**
     * Picks blue, yellow or red by strict comparison, so a count exactly equal to a threshold
     * takes the lower colour. With thresholds 50 and 25, a count of 60 is blue, 50 is yellow and
     * 25 is red.
     */
    @Nullable
    private Drawable animatedDrawableAtStatusLevel(View statusContainer, int status) {
        // Returns null when the view already shows the drawable for this status level;
        // otherwise the new drawable, cross-faded from the previous one if there was one
        Object previousDrawableResourceID = statusContainer.getTag();
        // A view without a tag is treated as having resource 0, which matches none of the three
        // colours, so the first call always returns a drawable.
        int previousStatus = previousDrawableResourceID != null ? (int) previousDrawableResourceID : 0;

        int colorResourceID = 0;
        if (status > statusHighThreshold) {
            if (previousStatus == R.drawable.progress_bar_gradient_blue) return null;
            colorResourceID = R.drawable.progress_bar_gradient_blue;
        } else if (status > statusMediumThreshold) {
            if (previousStatus == R.drawable.progress_bar_gradient_yellow) return null;
            colorResourceID = R.drawable.progress_bar_gradient_yellow;
        } else {
            if (previousStatus == R.drawable.progress_bar_gradient_red) return null;
            colorResourceID = R.drawable.progress_bar_gradient_red;
        }

        Drawable newDrawable = ResourcesCompat.getDrawable(getResources(), colorResourceID, null);
        Drawable previousDrawable = (previousDrawableResourceID != null) ?
                ResourcesCompat.getDrawable(getResources(), previousStatus, null) : null;

        // Records the chosen colour before returning, so the next call can compare against it.
        statusContainer.setTag(colorResourceID);

        // The first colour appears at once; later colour changes fade from the old gradient to the
        // new one over 2000 ms.
        if (previousDrawable != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previousDrawable, newDrawable});
            transitionDrawable.startTransition(2000);
            return transitionDrawable;
        }

        return newDrawable;
    }

    /**
     * INVISIBLE rather than GONE keeps the heart's space in the toolbar layout.
     */
    public void showPremiumHeartProgressBar(boolean showHeart) {
        int visibility = showHeart ? View.VISIBLE : View.INVISIBLE;
        toolbarBinding.premiumHeartLayout.setVisibility(visibility);
    }

    public void setListener(ToolBarListener listener) {
        mListener = listener;
    }
}
