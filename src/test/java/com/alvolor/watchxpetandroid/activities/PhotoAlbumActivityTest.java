/*
 * Opens the photo album, checks that its album button starts PhotoAlbumSelectionActivity, and
 * checks that its back button starts BaseActivity on tab 0 and finishes the album.
 */
package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;

import org.junit.Test;

/** The photo album opens the album choice, and back returns to the Play tab. */
public class PhotoAlbumActivityTest extends ScreenTestBase {

    @Test
    public void albumButtonOpensAlbumChoiceAndBackReturnsToPlay() throws Exception {
        PhotoAlbumActivity album = open(PhotoAlbumActivity.class, new Intent());
        tap(album, R.id.albumButton);
        assertNotNull(started(PhotoAlbumSelectionActivity.class));

        tap(album, R.id.backButton);
        Intent home = started(BaseActivity.class);
        // The default of -1 means a missing petShopSelectedTab extra fails the test instead of
        // passing as 0.
        assertEquals(0, home.getIntExtra("petShopSelectedTab", -1));
        assertTrue(album.isFinishing());
    }
}
