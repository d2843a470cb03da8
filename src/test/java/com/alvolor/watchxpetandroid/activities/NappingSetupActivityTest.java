package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment;
import com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment;

import org.junit.Test;

public class NappingSetupActivityTest extends ScreenTestBase {

    @Test
    public void napShorterThanTheMinimumIsRefusedALongerOneGoesOnToTheBackground() throws Exception {
        NappingSetupActivity setup = open(NappingSetupActivity.class, new Intent());
        NappingTimerSetupFragment timer = shown(setup, NappingTimerSetupFragment.class);
        assertNotNull(timer);

        tap(timer.requireView().findViewById(R.id.pauseButton));
        assertNotNull(shown(setup, GenericDialog.class));
        assertNull(shown(setup, NappingBackgroundSetupFragment.class));
        shown(setup, GenericDialog.class).dismiss();
        idle();

        NumberPicker hours = timer.requireView().findViewById(R.id.hourNumberPicker);
        hours.setValue(1);
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, 1);
        tap(timer.requireView().findViewById(R.id.pauseButton));
        assertNotNull(shown(setup, NappingBackgroundSetupFragment.class));
    }
}
