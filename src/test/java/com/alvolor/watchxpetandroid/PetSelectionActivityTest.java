package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PetSelectionActivityTest extends ScreenTestBase {

    @Test
    public void firstRunAdoptsTheTappedPetUnderTheGivenNameAndRefusesABlankOne() throws Exception {
        Intent first = launch();
        assertEquals(PetSelectionActivity.class.getName(), first.getComponent().getClassName());
        PetSelectionActivity screen = Robolectric.buildActivity(PetSelectionActivity.class, first).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.petSelectionListRecyclerView);
        tap(list.getChildAt(0));
        PetNameDialog nameDialog = shown(screen, PetNameDialog.class);
        EditText name = nameDialog.getDialog().findViewById(R.id.enterNameButtonText);
        name.setText("   ");
        tap(nameDialog.getDialog().findViewById(R.id.continueButton));
        assertNotNull(shown(screen, GenericDialog.class));
        assertNull(ActivePetManager.getInstance().getActivePet());

        name.setText("Rex");
        tap(nameDialog.getDialog().findViewById(R.id.continueButton));
        assertEquals("Rex", ActivePetManager.getInstance().getActivePet().getGivenName());
        Intent home = nextStarted(screen);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());
    }
}
