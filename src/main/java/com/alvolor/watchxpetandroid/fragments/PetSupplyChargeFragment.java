/*
 * Displays one pet supply charge as an icon, a localized name and a count written as a number
 * followed by x. The host sets the kind with setChargeType and the amount with setChargeCount, and
 * reads the amount back with getChargeCount, which parses the displayed text. All three go through
 * mBinding, so they work only after onCreateView has run.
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
import com.alvolor.watchxpetandroid.databinding.FragmentPetSupplyChargeBinding;

public class PetSupplyChargeFragment extends Fragment {

    /**
     * The values setChargeType accepts; any other value leaves the icon and name as they were.
     */
    public static final int FOOD_CHARGE = 1;
    public static final int WATER_CHARGE = 2;
    public static final int PLAY_CHARGE = 3;
    /**
     * Text sizes in pixels, applied by scaleViews before auto-resizing is switched on.
     */
    private static final int CHARGE_COUNT_SIZE = 20;
    private static final int CHARGE_NAME_SIZE = 20;

    FragmentPetSupplyChargeBinding mBinding;

    public int getChargeCount() {
        // Reads the count back from the label: "12x" loses its x and parses to 12. Any other
        // non-digit character left in the text makes parseInt throw NumberFormatException.
        return Integer.parseInt(mBinding.chargeCountText.getText().toString().replace("x", ""));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pet_supply_charge, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scaleViews();
    }

    public void setChargeCount(int count) {
        // Writes the form that getChargeCount parses, so 3 becomes "3x".
        mBinding.chargeCountText.setText(String.format("%dx",count));
    }

    public void setChargeType(int chargeType) {
        switch (chargeType) {
            case FOOD_CHARGE: {
                mBinding.chargeIcon.setImageResource(R.drawable.pack_food_icon);
                mBinding.chargeNameText.setLocalizedText(R.string.petSupplyFood);
            }
            break;
            case WATER_CHARGE: {
                mBinding.chargeIcon.setImageResource(R.drawable.pack_water_icon);
                mBinding.chargeNameText.setLocalizedText(R.string.petSupplyWater);
            }
            break;
            case PLAY_CHARGE: {
                mBinding.chargeIcon.setImageResource(R.drawable.pack_play_icon);
                mBinding.chargeNameText.setLocalizedText(R.string.petSupplyPlay);
            }
            break;
        }
    }

    /**
     * Sets a pixel base size on both labels before turning on auto-resizing; the name label uses
     * the localization variant because its text comes from setLocalizedText.
     */
    private void scaleViews() {
        mBinding.chargeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,CHARGE_COUNT_SIZE);
        mBinding.chargeCountText.setAsAutoResizingTextView();

        mBinding.chargeNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,CHARGE_NAME_SIZE);
        mBinding.chargeNameText.setAsAutoResizingTextViewForLocalization();
    }
}
