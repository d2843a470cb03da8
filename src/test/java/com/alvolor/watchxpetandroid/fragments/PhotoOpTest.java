package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.dialogs.PhotoOpDialog;
import com.alvolor.watchxpetandroid.dialogs.PhotoOpResultDialog;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Test;

/** Photo op on the Play list: after a rewarded video the pet poses, and the snap goes in the album. */
public class PhotoOpTest extends ScreenTestBase {

    @Test
    public void hatchedPetPhotoOpAfterVideoAddsAPhoto() throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 1));
        MainPetTabFragment petTab = shown(home, MainPetTabFragment.class);
        Pet pet = ActivePetManager.getInstance().getActivePet();
        // The photo op opens once the egg has hatched; two love actions hatch it.
        for (int i = 0; i < 2; i++) {
            tap(shown(petTab, ActionLoveBarFragment.class).requireView().findViewById(R.id.loveActionLayout));
        }
        assertTrue(pet.getLevel() >= 1);

        Thread.sleep(460);
        tap(home, R.id.menuBarPlayIcon);
        ActivityListFragment play = shown(home, ActivityListFragment.class);
        RecyclerView list = play.requireView().findViewById(R.id.activityListRecyclerView);
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != R.layout.activities_list_photo_op_item) {
            row++;
        }
        list.scrollToPosition(row);
        idle();
        waitFor(() -> VideoAdManager.sharedInstance().canShowVideoAd());
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemButton1Image));

        waitFor(() -> shown(home, PhotoOpDialog.class) != null);
        PhotoOpDialog photoOp = shown(home, PhotoOpDialog.class);
        tap(photoOp.getDialog().findViewById(R.id.snapButtonImage));
        waitFor(() -> shown(home, PhotoOpResultDialog.class) != null);
        assertEquals(1, GameHandler.sharedInstance().getPhotoAlbumManager().getPhotoCount(pet.getIdentifier()));
        assertNotNull(shown(home, PhotoOpResultDialog.class));
    }
}
