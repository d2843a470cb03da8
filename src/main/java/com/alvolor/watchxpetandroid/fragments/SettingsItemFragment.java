/*
 * Shows one settings row for sound, vibration or notifications, with an icon, a label and an on
 * and an off button, of which toggleOnOff keeps one visible. A tap on either button is routed by
 * the stored item type to the matching listener callback; the row never changes its own state.
 * setListener and toggleOnOff both write to the binding, so they must be called after onCreateView
 * has inflated it.
 */
package com.alvolor.watchxpetandroid.fragments;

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
import com.alvolor.watchxpetandroid.databinding.FragmentSettingsItemBinding;

public class SettingsItemFragment extends Fragment {
    /**
     * One callback per item type; the type given to setListener decides which is called.
     */
    public interface SettingsItemFragmentListener
    {
        void onSoundButtonClicked();
        void onVibrationButtonClicked();
        void onNotificationButtonClicked();
    }

    /**
     * Item type codes for setListener; any other value leaves the icon and label unset and makes
     * taps do nothing.
     */
    public final static int SOUND_BUTTON =  1;
    public final static int VIBRATION_BUTTON = 2;
    public final static int NOTIFICATION_BUTTON = 3;

    /**
     * Raw pixel sizes, applied with COMPLEX_UNIT_PX, so they do not follow screen density or the
     * user's font scale.
     */
    private static final int OPTION_TEXT_SIZE = 20;
    private static final int ON_OFF_TEXT_SIZE = 15;

    FragmentSettingsItemBinding mBinding;

    SettingsItemFragmentListener mListener;
    private int mItemType;

    /**
     * Both buttons lead here, so the callback only reports a tap on the row, not which state was
     * showing. A null listener or unknown type is ignored.
     */
    private void onItemClicked()
    {
        if(mListener != null)
        {
            switch (mItemType)
            {
                case SOUND_BUTTON:
                    mListener.onSoundButtonClicked();
                    break;
                case VIBRATION_BUTTON:
                    mListener.onVibrationButtonClicked();
                    break;
                case NOTIFICATION_BUTTON:
                    mListener.onNotificationButtonClicked();
                    break;
            }
        }
    }

    private void scaleViews()
    {
        // Each size is set before auto-resizing is enabled, so the on and off labels start from 15
        // px on every call.
        mBinding.optionItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, OPTION_TEXT_SIZE);
        mBinding.onText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ON_OFF_TEXT_SIZE);
        mBinding.onText.setAsAutoResizingTextViewForLocalization();
        mBinding.offText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ON_OFF_TEXT_SIZE);
        mBinding.offText.setAsAutoResizingTextViewForLocalization();
    }

    private void setViews()
    {
        // Only the icon and label depend on the type; the on and off texts below are set for every
        // type.
        switch (mItemType)
        {
            case SOUND_BUTTON:
                mBinding.icon.setImageResource(R.drawable.sound);
                mBinding.optionItemText.setLocalizedText(R.string.soundText);
                break;
            case VIBRATION_BUTTON:
                mBinding.icon.setImageResource(R.drawable.vibration);
                mBinding.optionItemText.setLocalizedText(R.string.vibrationText);
                break;
            case NOTIFICATION_BUTTON:
                mBinding.icon.setImageResource(R.drawable.notification);
                mBinding.optionItemText.setLocalizedText(R.string.notificationsText);
                break;
        }

        mBinding.onText.setLocalizedText(R.string.onText, 1);
        mBinding.offText.setLocalizedText(R.string.offText, 1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_item, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both listeners do the same thing, so whichever button is visible reports the tap.
        mBinding.offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked();
            }
        });

        mBinding.onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked();
            }
        });

        scaleViews();
    }

    /**
     * Views are filled at once, so calling this again with another type redraws the row.
     */
    public void setListener(SettingsItemFragmentListener listener, int itemType)
    {
        mListener = listener;
        mItemType = itemType;

        setViews();
    }

    /**
     * For example, toggleOnOff(true) shows onButton and sets offButton to GONE, so it takes no
     * layout space; sizes and texts are then applied again.
     */
    public void toggleOnOff(boolean isOn)
    {
        if(isOn)
        {
            mBinding.onButton.setVisibility(View.VISIBLE);
            mBinding.offButton.setVisibility(View.GONE);
        }
        else
        {
            mBinding.onButton.setVisibility(View.GONE);
            mBinding.offButton.setVisibility(View.VISIBLE);
        }

        scaleViews();
        setViews();
    }
}
