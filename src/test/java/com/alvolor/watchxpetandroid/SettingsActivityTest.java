package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.dialogs.AboutUsDialog;
import com.alvolor.watchxpetandroid.fragments.SettingsItemFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends ScreenTestBase {

    private static View cell(SettingsActivity settings, int position) {
        RecyclerView grid = settings.findViewById(R.id.settingsRecyclerView);
        return grid.getChildAt(position).findViewById(R.id.settingButton);
    }

    @Test
    public void soundToggleAboutLinksAndRestoreConfirmation() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, new Intent());

        boolean sound = GameHandler.sharedInstance().getUser().isSoundEnabled();
        SettingsItemFragment soundItem = (SettingsItemFragment) settings.getSupportFragmentManager().findFragmentById(R.id.soundFragment);
        View toggle = soundItem.requireView().findViewById(sound ? R.id.onButton : R.id.offButton);
        tap(toggle);
        assertNotEquals(sound, GameHandler.sharedInstance().getUser().isSoundEnabled());

        tap(cell(settings, 0));
        AboutUsDialog about = shown(settings, AboutUsDialog.class);
        assertNotNull(about);
        tap(about.getDialog().findViewById(R.id.buttonPrivacyPolicy));
        Intent browser = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://"));
        about.dismiss();
        idle();

        tap(cell(settings, 3));
        Dialog restore = ShadowDialog.getLatestDialog();
        assertNotNull(restore);
        assertTrue(restore.isShowing());
    }
}
