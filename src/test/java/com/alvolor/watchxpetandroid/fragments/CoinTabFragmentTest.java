package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.junit.Test;

/** The Store tab lists the store's products; the free supply pack pays its charges after a rewarded video. */
public class CoinTabFragmentTest extends ScreenTestBase {

    @Test
    public void storeTabListsProductsAndFreePackPaysAfterARewardedVideo() throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 3));
        CoinTabFragment store = shown(home, CoinTabFragment.class);
        assertNotNull(store);
        RecyclerView list = store.requireView().findViewById(R.id.petSelectionListRecyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertTrue(adapter.getItemCount() > 0);

        int freePack = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.iap_rv_free_supply_pack) {
                freePack = i;
            }
        }
        assertTrue(freePack >= 0);
        list.scrollToPosition(freePack);
        idle();
        waitFor(() -> VideoAdManager.sharedInstance().canShowVideoAd());
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        int reward = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.freesupplypack").getFoodReward();
        tap(list.findViewHolderForAdapterPosition(freePack).itemView.findViewById(R.id.button));
        waitFor(() -> PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER) == charges + reward);
    }
}
