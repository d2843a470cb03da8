package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** Session length, then soundscape, starts the meditation. */
public class MeditationSelectionActivityTest extends ScreenTestBase {

    private static void tapRow(RecyclerView list, int position, int buttonId) {
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId));
    }

    @Test
    public void meditationLengthThenSoundscapeStartsTheSession() throws Exception {
        MeditationSelectionActivity selection = open(MeditationSelectionActivity.class, new Intent());
        RecyclerView list = selection.findViewById(R.id.sessionLengthList);
        tapRow(list, 0, R.id.rootView);
        tapRow(list, 0, R.id.rootView);
        assertEquals(MeditationActivity.class.getName(), nextStarted(selection).getComponent().getClassName());
    }
}
