/*
 * Hatches the pet and takes a Photo Op snap, then shares it. It checks the outgoing chooser, its
 * message, its content URI, and that the cached file starts with the PNG signature. The share
 * button stays disabled while the app is away and is enabled again on coming back. The album is
 * paged through: page 1 holds the new photo, and page 2 holds six empty slots of one row height,
 * with a gift box. The album choice lists Biscuit unlocked and Unicorn locked. Finally, unlocking
 * Unicorn's album lands on BaseActivity, showing Unicorn.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.PhotoAlbumActivity;
import com.alvolor.watchxpetandroid.activities.PhotoAlbumSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** Photo op and album from the Play tab once the egg has hatched (E1, E2): a rewarded video first, the snap, sharing
 *  the photo through the chooser and coming back, the album's pages and album choice, unlock → Shop Pets tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class PhotoStartTest {
    @Test
    public void snapShareAndAlbum() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/photo"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");

        driver.scroll("activityListRecyclerView", 8);
        driver.tap("itemButton1Image@Photo Op"); // no subscription: the rewarded video plays, then the camera opens
        // Each of the camera screen's texts must be fully visible, not cut off by the layout.
        for (String text : new String[] {"quickText", "cuteText", "snapTextView", "noThanksTextView"}) {
            assertTrue(text, driver.wholeOnScreen(text));
        }
        driver.tap("snapButtonImage");
        driver.waitSeconds(2);
        assertEquals("+100\nXP", driver.text("shareBonusText"));

        driver.tap("shareButton");
        // The button turns off as soon as the share starts, so a second tap can't send another
        // chooser.
        assertFalse(driver.find("shareButton").isEnabled());
        // The chooser is the latest intent the share tap sent outside the app.
        Intent chooser = driver.outside().get(driver.outside().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        String message = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith("Look at Biscuit! ") && message.endsWith(" #WatchPet"));
        Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's images/ path names the same file that the block below opens under the cache
        // directory.
        assertEquals("content://com.alvolor.watchxpetandroid.provider/images/WatchPetPhotoOp.png", photo.toString());
        // Reads the first four bytes: 0x89 followed by the letters PNG begins every PNG file, so
        // this shows a real image was written for the share.
        try (InputStream in = new FileInputStream(new File(driver.current().getCacheDir(), "images/WatchPetPhotoOp.png"))) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        }
        // Once the outside app returns, the share button is enabled again.
        driver.comeBack();
        assertTrue(driver.find("shareButton").isEnabled());

        driver.tap("albumText");
        assertTrue(driver.current() instanceof PhotoAlbumActivity);
        assertEquals("Page 1", driver.text("pageText"));
        assertEquals(6, ((RecyclerView) driver.find("photoSelectionListRecyclerView")).getAdapter().getItemCount());
        // The first slot's photo carries a date of two, two and four digits separated by slashes.
        assertTrue(driver.text("dateText").matches("\\d\\d/\\d\\d/\\d{4}")); // the photo in the first slot
        driver.tap("pageRightButton");
        assertEquals("Page 2", driver.text("pageText"));
        // The cast truncates, so for example a 600-pixel list gives 198, the height every slot on
        // page 2 must have.
        int slot = (int) (driver.find("photoSelectionListRecyclerView").getHeight() * 0.33f); // the adapter's row height
        for (int i = 0; i < 6; i++) { // the empty slots, the sixth with its gift
            assertEquals(slot, driver.find("photoAlbumImageLayout#" + i).getHeight());
            assertTrue(driver.wholeOnScreen("grayBackground#" + i));
        }
        assertTrue(driver.wholeOnScreen("giftBox"));
        driver.tap("pageLeftButton");
        assertEquals("Page 1", driver.text("pageText"));

        driver.tap("albumButton");
        assertTrue(driver.current() instanceof PhotoAlbumSelectionActivity);
        assertEquals("Biscuit", driver.text("petNameTitle"));
        assertEquals("Unicorn", driver.text("lockedPetNameTitle")); // Biscuit's row shows no lock
        driver.tap("photoAlbumSelectionItemLayout@Biscuit");
        assertTrue(driver.current() instanceof PhotoAlbumActivity);
        driver.back();
        assertTrue(driver.current() instanceof BaseActivity);
        driver.scroll("activityListRecyclerView", 8);
        // With the snap taken, the Photo Op's first button shows a disabled text beginning with
        // 11h: instead of opening the camera.
        assertTrue(driver.text("itemButton1DisabledText@Photo Op").startsWith("11h:"));

        // The row's second button opens the album directly.
        driver.tap("itemButton2Layout@Photo Op");
        assertTrue(driver.current() instanceof PhotoAlbumActivity);
        driver.tap("albumButton");
        // Unlocking leaves the album for BaseActivity, where Unicorn is shown and one of nine pets
        // counts as unlocked.
        driver.tap("unlockAlbumButton@Unicorn");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("1 / 9 pets", driver.text("petsUnlockedTextView"));
        assertEquals("Unicorn", driver.text("nameTextView"));
    }
}
