/*
 * Two shop tests reached through Home's menu bar. Both open their tab with openShop, which keeps
 * tapping the menu icon until the tab's fragment is shown. In the Pets tab, setCoins brackets
 * Unicorn's price: at 999 coins the needMoreCoins popup appears, and at 1000 the change-pet
 * dialog's confirm spends all the coins, clears the active pet and starts pet selection from
 * reset. In the Store tab, the pet care pack row is scrolled into view, and destroying its pet
 * view's surface must clear the producer thread's surfaceTexture field.
 */
package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineRecyclerViewItem;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The shop's Pets tab, opened from Home's menu bar: buying a locked pet with coins resets progress without a pass. The
 *  Store tab's pet care pack row lets its pet's drawing thread go of the surface when the row scrolls off. */
public class ShopTabsTest extends ScreenTestBase {

    /**
     * Returns the Home activity once the given tab fragment is shown.
     */
    private BaseActivity openShop(int menuIcon, Class<? extends Fragment> tab) throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent());
        // The menu bar ignores taps for a moment after a transition.
        waitFor(() -> {
            if (shown(home, tab) == null) {
                home.findViewById(menuIcon).performClick();
                idle();
            }
            return shown(home, tab) != null;
        });
        return home;
    }

    private static void setCoins(int coins) {
        // The whole balance is spent first, so the balance ends at exactly the given amount
        // whatever it was: for example 250 is spent down to 0, then 999 is added to give 999.
        CoinsManager.useCoins(CoinsManager.getCurrentCoinCount());
        CoinsManager.addCoins(coins);
    }

    /** The row of the list whose nameTextView reads the given name. */
    private static View row(RecyclerView list, String name) {
        // Only the list's attached children are scanned, so a row that has not been laid out gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.nameTextView);
            // getText returns a CharSequence, which contentEquals compares by content.
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown generic popup's message; the popup is then closed. */
    private static String popupMessage(BaseActivity home) {
        GenericDialog dialog = shown(home, GenericDialog.class);
        assertNotNull(dialog);
        String message = ((TextView) dialog.requireView().findViewById(R.id.dialogDescription)).getText().toString();
        // The dialog is closed without a state check and the looper is idled, so the next tap does
        // not land on this popup.
        dialog.dismissAllowingStateLoss();
        idle();
        return message;
    }

    @Test
    public void lockedPetCostsCoinsAndResetsProgressWithoutAPass() throws Exception {
        BaseActivity home = openShop(R.id.menuBarPetsIcon, PetTabFragment.class);
        RecyclerView pets = shown(home, PetTabFragment.class).requireView().findViewById(R.id.petSelectionListRecyclerView);

        // 999 is one coin short of the price. The balance of 0 after the purchase at 1000 shows
        // that Unicorn costs exactly 1000.
        setCoins(999);
        tap(row(pets, "Unicorn"));
        assertEquals(home.getString(R.string.needMoreCoins), popupMessage(home));

        setCoins(1000);
        tap(row(pets, "Unicorn"));
        GenericDialog change = shown(home, GenericDialog.class);
        assertNotNull(change);
        assertEquals(home.getString(R.string.change_pet_title),
                ((TextView) change.requireView().findViewById(R.id.dialogTitle)).getText().toString());
        // Confirming the change-pet dialog is the step that spends the coins and resets progress.
        tap(change.requireView().findViewById(R.id.positiveButton));
        assertEquals(0, CoinsManager.getCurrentCoinCount());
        // A null active pet is how the reset of progress shows up without a pass.
        assertNull(ActivePetManager.getInstance().getActivePet());
        assertTrue(started(PetSelectionActivity.class).getBooleanExtra("openFromReset", false));
    }

    @Test
    public void theStorePetCarePacksPetLetsGoOfItsSurfaceWhenItsRowScrollsOff() throws Exception {
        BaseActivity home = openShop(R.id.menuBarStoreIcon, CoinTabFragment.class);
        RecyclerView store = shown(home, CoinTabFragment.class).requireView().findViewById(R.id.petSelectionListRecyclerView);
        int row = 0;
        // The adapter's view types are layout ids, so the first row whose type is the care-pack
        // layout is the care pack.
        while (store.getAdapter().getItemViewType(row) != R.layout.iap_pet_care_pack) {
            row++;
        }
        // Scrolling only requests the position, so the view holder is awaited before its pet view
        // is read.
        store.scrollToPosition(row);
        int carePack = row;
        waitFor(() -> store.findViewHolderForAdapterPosition(carePack) != null);
        KaSpineRecyclerViewItem pet = store.findViewHolderForAdapterPosition(carePack).itemView.findViewById(R.id.petCarePackPetDisplay);
        // The producer thread exists before any surface is handed to the view.
        assertNotNull(pet.getProducerThread());
        SurfaceTexture surface = new SurfaceTexture(false);
        // Giving the view a 160 by 160 surface plays the part of the row being drawn.
        pet.onSurfaceTextureAvailable(surface, 160, 160); // the row is drawn
        // Returning true from onSurfaceTextureDestroyed tells the TextureView that the listener is
        // done with the surface and that it may be released.
        assertTrue(pet.onSurfaceTextureDestroyed(surface)); // the row scrolls off: the view releases the surface
        // The thread's private surfaceTexture field is read by reflection; null means the thread
        // dropped its reference to the surface.
        assertNull(ReflectionHelpers.getField(pet.getProducerThread(), "surfaceTexture"));
    }
}
