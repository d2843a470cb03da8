/*
 * Base for fragments that show pet meter bars in an action bar. Subclasses draw each meter's
 * level, number, enabled state and recharge text, and report whether setup has finished. This
 * class holds the listener through which setup completion and meter taps are passed out.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.AnimatorSet;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

public abstract class ActionBarBaseFragment extends Fragment {
    public interface ActionBarBaseFragmentListener {
        void onFinishSetup(ActionBarBaseFragment actionBarBaseFragment);
        void onClick(PetMeterType petMeterType);
    }

    /**
     * Stays null until setListener is called, so a subclass that calls it earlier meets a null
     * reference.
     */
    protected ActionBarBaseFragmentListener mListener;

    public abstract void setLevel(PetMeterType meterType, int level, boolean bAnimate);
    public abstract void setNumber(PetMeterType meterType, String strNumber);
    public abstract void setEnabled(PetMeterType meterType, boolean bValue);
    public abstract void setRechargeText(PetMeterType meterType, String strText);
    public abstract void setRechargeVisibility(PetMeterType meterType, int nFlags);
    public abstract AnimatorSet getUIAnimation();

    /**
     * Switches the view to single-line mode and sets the size in raw pixels (COMPLEX_UNIT_PX, not
     * sp), then hands it to the view's auto-resizing behaviour.
     */
    public void scaleTextViews(KATextView textView, int nTextSize) {
        textView.setLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nTextSize);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    public void setListener(ActionBarBaseFragmentListener listener) {
        mListener = listener;
    }

    public abstract boolean isFinishSetup();

    public abstract void setVisibility(boolean bIsVisible);
}
