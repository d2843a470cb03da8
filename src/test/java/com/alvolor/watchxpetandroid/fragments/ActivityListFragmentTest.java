package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.NappingSetupActivity;

import org.junit.Test;

/** The Play list: an egg can't walk until it hatches, but it can nap. */
public class ActivityListFragmentTest extends ScreenTestBase {

    @Test
    public void eggHasWalkLockedAndNapOpen() throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 0));
        ActivityListFragment play = shown(home, ActivityListFragment.class);
        assertNotNull(play);
        RecyclerView list = play.requireView().findViewById(R.id.activityListRecyclerView);
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != R.layout.activities_list_pet_care_row) {
            row++;
        }
        list.scrollToPosition(row);
        idle();
        View petCareRow = list.findViewHolderForAdapterPosition(row).itemView;

        TextView walkLabel = petCareRow.findViewById(R.id.menuItem1ButtonText);
        assertEquals(home.getString(R.string.hatchYourPetText), walkLabel.getText().toString());
        assertFalse(petCareRow.findViewById(R.id.menuItem1Button).performClick());
        idle();
        assertNull(nextStarted(home));

        tap(petCareRow.findViewById(R.id.menuItem2Button));
        assertEquals(NappingSetupActivity.class.getName(), started(NappingSetupActivity.class).getComponent().getClassName());
    }
}
