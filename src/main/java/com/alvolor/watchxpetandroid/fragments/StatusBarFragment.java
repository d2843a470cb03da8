/*
 * Shows three status bars, hunger, thirst and fun, each a progress bar with a text label. Each
 * label's wording, its color and the bar drawable follow three bands: at or above
 * statusHighThreshold, at or above statusMediumThreshold, or below it. Callers push values through
 * the three setters. Each setter skips an unchanged value; otherwise it swaps the bar drawable,
 * passes the bar and level to i_2.b, and sets progress, text and text color. The current drawable
 * or color resource id is kept in each view's tag, so a band change fades from the old resource
 * over 2000 ms while a first draw does not. Levels are saved to the instance state and replayed
 * through the setters on recreation.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentStatusbarBinding;

import d.k.b.a0.i_2;
import d.k.c.c0.e0;

public class StatusBarFragment extends Fragment {

    // ############################################### Properties & Variables ############################################### //

    // Thresholds
    public int statusHighThreshold;
    /**
     * Both thresholds are read from e0.a.e and e0.a.f in onCreateView and truncated to int; the
     * high one is checked first, so they give the bands only while high is above medium.
     */
    public int statusMediumThreshold;

    /**
     * -1 marks that no level has been drawn yet, so the first setter call with any other value
     * always draws; a setter called with -1 itself does nothing.
     */
    private int mHungerLevel = -1;
    private int mThirstLevel = -1;
    private int mFunLevel = -1;

    // State restoring
    private static final String HUNGER_CURRENT_PROGRESS_KEY = "HUNGER_CURRENT_PROGRESS_KEY";
    private static final String THIRST_CURRENT_PROGRESS_KEY = "THIRST_CURRENT_PROGRESS_KEY";
    private static final String FUN_CURRENT_PROGRESS_KEY = "FUN_CURRENT_PROGRESS_KEY";

    // Binding
    public FragmentStatusbarBinding statusbarBinding;

    // ############################################### Methods ############################################### //

    @Nullable
    private Drawable animatedDrawableAtStatusLevel(View statusBar, int level) {
        // Get Current Drawable
        int currentDrawableRessourceId = 0;
        // The tag holds the drawable resource id last applied to this bar; 0 stands for no earlier
        // drawable.
        if (statusBar.getTag() != null){
            currentDrawableRessourceId = (int) statusBar.getTag();
        }

        int newDrawableRessourceId;
        Drawable startDrawable = null;
        Drawable endDrawable = null;


        // With thresholds 70 and 40, a level of 70 or more picks green, 40 to 69 picks orange and
        // anything lower picks red.
        if (level >= statusHighThreshold)
        {
            newDrawableRessourceId = R.drawable.progressbar_full_greentrans9;

            //already that drawable
            if (currentDrawableRessourceId == newDrawableRessourceId){
                // Returning null tells setProgressBarDrawable to keep the current drawable, so a
                // level change within one band restarts no transition.
                return null;
            }

            endDrawable = ResourcesCompat.getDrawable(getResources(), newDrawableRessourceId, null);
        }
        else if (level >= statusMediumThreshold)
        {
            newDrawableRessourceId = R.drawable.progressbar_full_orangetrans;

            //already that drawable
            if (currentDrawableRessourceId == newDrawableRessourceId){
                return null;
            }

            endDrawable = ResourcesCompat.getDrawable(getResources(), newDrawableRessourceId, null);
        }
        else {
            // Load drawable start
            newDrawableRessourceId = R.drawable.progressbar_full_redtrans;

            //already that drawable
            if (currentDrawableRessourceId == newDrawableRessourceId){
                return null;
            }

            endDrawable = ResourcesCompat.getDrawable(getResources(), newDrawableRessourceId, null);
        }

        // Load and Get Start Drawable
        if (statusBar.getTag() != null) {
            // A start drawable exists only when an earlier drawable was applied, so the first draw
            // returns the plain end drawable.
            startDrawable = ResourcesCompat.getDrawable(getResources(), currentDrawableRessourceId, null);
        }

        // Apply end drawable tag
        statusBar.setTag(newDrawableRessourceId);

        // Create Animated Transition Drawable if data is OK
        Drawable returnedDrawable = endDrawable;

        if (startDrawable != null) {
            // Create drawable animation
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{startDrawable, endDrawable});
            // Fades the old band's drawable into the new one over 2000 ms.
            transitionDrawable.startTransition(2000);
            returnedDrawable = transitionDrawable;
        }

        return returnedDrawable;
    }

    /**
     * Gives the band's color value without animating it; the setters in this document color text
     * through setAndAnimateTextColorOfTextWithStatusLevel.
     */
    private int returnColorAtStatusLevel(int level) {
        if (level >= statusHighThreshold){
            return getResources().getColor(R.color.greentrans9);
        } else if (level >= statusMediumThreshold){
            return getResources().getColor(R.color.orangetrans);
        } else {
            return getResources().getColor(R.color.redtrans9);
        }
    }

    /**
     * The three text helpers share the same band checks as the drawable and color, so text, bar
     * and color change together at each threshold.
     */
    private String returnFunTextAtLevel(int level){
        if (level >= statusHighThreshold){
            return getResources().getString(R.string.statusFunHigh);
        } else if (level >= statusMediumThreshold){
            return getResources().getString(R.string.statusFunMedium);
        } else {
            return getResources().getString(R.string.statusFunLow);
        }
    }

    private String returnHungerTextAtLevel(int level){
        if (level >= statusHighThreshold){
            return getResources().getString(R.string.hungerHigh);
        } else if (level >= statusMediumThreshold){
            return getResources().getString(R.string.hungerMedium);
        } else {
            return getResources().getString(R.string.hungerLow);
        }
    }

    private String returnThirstTextAtLevel(int level){
        if (level >= statusHighThreshold){
            return getResources().getString(R.string.statusThirstHigh);
        } else if (level >= statusMediumThreshold){
            return getResources().getString(R.string.statusThirstMedium);
        } else {
            return getResources().getString(R.string.statusThirstLow);
        }
    }

    private void setAndAnimateTextColorOfTextWithStatusLevel(@NonNull TextView textview, int level){
        // Get Current Color
        int currentColorRessourceId = 0;
        // The text view's own tag tracks its color resource id, separately from the progress bar's
        // tag, so the two never overwrite each other.
        if (textview.getTag() != null){
            currentColorRessourceId = (int) textview.getTag();
        }

        int newColorRessourceId;
        int startColor = 0;
        int endColor = 0;

        if (level >= statusHighThreshold)
        {
            newColorRessourceId = R.color.greentrans9;

            //already that color
            if (currentColorRessourceId == newColorRessourceId){
                // Leaves the color untouched when the band is unchanged, so a running fade is not
                // restarted.
                return;
            }

            endColor = getResources().getColor(newColorRessourceId, null);
        }
        else if (level >= statusMediumThreshold)
        {
            newColorRessourceId = R.color.orangetrans;

            //already that color
            if (currentColorRessourceId == newColorRessourceId){
                return;
            }

            endColor = getResources().getColor(newColorRessourceId, null);
        }
        else {
            // Load color start
            newColorRessourceId = R.color.redtrans9;

            //already that color
            if (currentColorRessourceId == newColorRessourceId){
                return;
            }

            endColor = getResources().getColor(newColorRessourceId, null);
        }

        // Load and Get Start Color
        if (textview.getTag() != null){
            // Only a view that already has a color tag gets a start color; a first call leaves it
            // 0 and skips the animation.
            startColor = getResources().getColor(currentColorRessourceId, null);
        }

        // Apply end color tag
        textview.setTag(newColorRessourceId);

        // Create animation color change if data is OK
        if (startColor != 0){
            // Animates the "textColor" property, which calls setTextColor on each frame;
            // ArgbEvaluator blends the channels instead of counting through the int values.
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(textview, "textColor", startColor, endColor);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.setDuration(2000);
            colorAnimation.start();
        }

        // Sets the end color directly, which is the only coloring step on a first call where no
        // animation runs.
        textview.setTextColor(endColor);
    }

    private void setProgressBarDrawable(ProgressBar progressBar, int level){
        Drawable drawable = animatedDrawableAtStatusLevel(progressBar, level);

        // Null means the band is unchanged, so the existing drawable stays.
        if (drawable == null){
            return;
        }

        progressBar.setProgressDrawable(drawable);
    }

    // ############################################### Life Cycle ############################################### //

    public StatusBarFragment(){
        super(R.layout.fragment_statusbar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        statusbarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_statusbar, container, false);

        // A freshly inflated view shows no level yet, so the next setter call must draw it.
        mHungerLevel = -1;
        mThirstLevel = -1;
        mFunLevel = -1;

        // Thresholds are reread on each view creation, so changes in e0.a are picked up only when
        // a new view is built.
        statusHighThreshold = (int) e0.a.e;
        statusMediumThreshold = (int) e0.a.f;


        // Reset values for state restoring
        if (savedInstanceState != null) {
            int hungerLevel = savedInstanceState.getInt(HUNGER_CURRENT_PROGRESS_KEY);
            int thirstLevel = savedInstanceState.getInt(THIRST_CURRENT_PROGRESS_KEY);
            int funLevel = savedInstanceState.getInt(FUN_CURRENT_PROGRESS_KEY);

            // Bars are zeroed before the restored levels are applied; since the levels were just
            // reset to -1, each setter redraws unless its restored value is itself -1.
            statusbarBinding.hungerProgressBar.setProgress(0);
            statusbarBinding.thirstProgressBar.setProgress(0);
            statusbarBinding.funProgressBar.setProgress(0);

            setHungerLevel(hungerLevel);
            setThirstLevel(thirstLevel);
            setFunLevel(funLevel);
        }

        return statusbarBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save current values
        outState.putInt(HUNGER_CURRENT_PROGRESS_KEY, mHungerLevel);
        outState.putInt(THIRST_CURRENT_PROGRESS_KEY, mThirstLevel);
        outState.putInt(FUN_CURRENT_PROGRESS_KEY, mFunLevel);
    }

    // ############################################### Setters / Getters ############################################### //

    public void setFunLevel(int newFunLevel){
        // Skipping an equal value keeps drawable and color animations from restarting on repeated
        // updates.
        if (mFunLevel == newFunLevel) {
            return;
        }

        mFunLevel = newFunLevel;

        // The drawable is swapped before the progress value is set, and i_2.b receives the bar
        // after that swap.
        setProgressBarDrawable(statusbarBinding.funProgressBar, newFunLevel);

        i_2.b(statusbarBinding.funProgressBar, newFunLevel);


        statusbarBinding.funProgressBar.setProgress(newFunLevel);
        statusbarBinding.funTextView.setText(returnFunTextAtLevel(newFunLevel));
        setAndAnimateTextColorOfTextWithStatusLevel(statusbarBinding.funTextView, newFunLevel);
    }

    public void setHungerLevel(int newHungerLevel){
        if (mHungerLevel == newHungerLevel) {
            return;
        }

        mHungerLevel = newHungerLevel;

        // Same sequence as setFunLevel: store the level, swap the drawable, call i_2.b, then set
        // progress, text and color.
        setProgressBarDrawable(statusbarBinding.hungerProgressBar, newHungerLevel);

        i_2.b(statusbarBinding.hungerProgressBar, newHungerLevel);

        statusbarBinding.hungerProgressBar.setProgress(newHungerLevel);
        statusbarBinding.hungerTextView.setText(returnHungerTextAtLevel(newHungerLevel));
        setAndAnimateTextColorOfTextWithStatusLevel(statusbarBinding.hungerTextView, newHungerLevel);
    }

    public void setThirstLevel(int newThirstLevel){
        if (mThirstLevel == newThirstLevel) {
            return;
        }

        mThirstLevel = newThirstLevel;

        // Same sequence as the other setters, using the thirst bar and its text helper.
        setProgressBarDrawable(statusbarBinding.thirstProgressBar, newThirstLevel);

        i_2.b(statusbarBinding.thirstProgressBar, newThirstLevel);

        statusbarBinding.thirstProgressBar.setProgress(newThirstLevel);
        statusbarBinding.thirstTextView.setText(returnThirstTextAtLevel(newThirstLevel));
        setAndAnimateTextColorOfTextWithStatusLevel(statusbarBinding.thirstTextView, newThirstLevel);
    }
}
