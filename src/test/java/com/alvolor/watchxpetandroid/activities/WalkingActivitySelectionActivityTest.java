package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;

import org.junit.Test;

/** The walk choice starts the walk. */
public class WalkingActivitySelectionActivityTest extends ScreenTestBase {

    private static void tapRow(RecyclerView list, int position, int buttonId) {
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId));
    }

    @Test
    public void walkChoiceStartsTheWalk() throws Exception {
        WalkingActivitySelectionActivity selection = open(WalkingActivitySelectionActivity.class, new Intent());
        tapRow(selection.findViewById(R.id.walkingSelectionListRecyclerView), 0, R.id.buttonLayout);
        assertEquals(WalkingActivity.class.getName(), nextStarted(selection).getComponent().getClassName());
        assertTrue(selection.isFinishing());
    }
}
