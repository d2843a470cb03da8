/*
 * Shows the shop list of pet accessories and customizable backgrounds for the active pet and
 * handles taps on its rows. onViewCreated builds the adapter from the accessory config and the
 * active pet's backgrounds, gives it mainListener, and attaches a swipe helper whose left and
 * right swipes go to the accessory listener. A tap on an unlocked item toggles whether it is
 * equipped. A tap on a locked item tries to buy it by spending coins or premium hearts, then
 * equips it, redraws the list and saves user data. Results go to two weakly held listeners set by
 * the host, and each callback is skipped if its listener was never set or has been collected.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.PetShopAccessoryMainDataAdapter;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.FragmentAccessoryShopTabBinding;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.ShopItemTouchHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.accesory.PetAccessoryManager;
import com.alvolor.watchxpetandroid.managers.customizebackground.PetCustomizeBackgroundManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;
import com.alvolor.watchxpetandroid.models.config.PetCustomizeBackgroundShopConfig;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PetAccessoryFragment extends Fragment {
    public static final String TAG = "PetAccessoryFragment";
    public static final int TITLE_TEXT_SIZE = 25;
    public static final int SUBTITLE_TEXT_SIZE = 14;

    /**
     * Held weakly so the fragment does not keep its host alive; it is null until setListener is
     * called, and isAccessoryListenerNotNull checks both cases before each callback.
     */
    private WeakReference<PetAccessoryFragmentListener> mAccessoryListener;
    private WeakReference<PetCustomizeBackgroundListener> mBackgroundListener;
    private FragmentAccessoryShopTabBinding mBinding;

    private boolean isAccessoryListenerNotNull() {
        return mAccessoryListener != null && mAccessoryListener.get() != null;
    }

    private boolean isBackgroundListenerNotNull() {
        return mBackgroundListener != null && mBackgroundListener.get() != null;
    }

    /**
     * Hides the header when there are no background items; a non-empty list leaves its visibility
     * unchanged.
     */
    private void statusHeaderText(KATextView headerText, List<PetCustomizeBackground> petCustomizeBackgroundItems) {
        if (!(petCustomizeBackgroundItems.size() != 0)) headerText.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through data binding so mBinding gives typed access to the list view that
        // onViewCreated and the tap handlers use.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accessory_shop_tab, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView.LayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.itemGridView.setLayoutManager(rvLayoutManager);

        // With no active pet, petId stays null and the background list is empty, so only
        // accessories are offered; otherwise backgrounds are looked up by the pet's asset prefix,
        // not its identifier.
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String petId = activePet != null ? activePet.getAssetPrefix() : null;
        List<PetCustomizeBackground> customizeBackgrounds = activePet != null ? PetCustomizeBackgroundShopConfig.getInstance().getPetCustomizeBackgrounds(petId) : new ArrayList<>();

        // Accessories come from the shared config and are not filtered by pet here; row taps come
        // back through mainListener.
        PetShopAccessoryMainDataAdapter petShopMainDataAdapter = new PetShopAccessoryMainDataAdapter(getActivity(), PetAccessoryConfig.getInstance().getPetAccessories(), customizeBackgrounds);
        petShopMainDataAdapter.setListener(mainListener);
        mBinding.itemGridView.setAdapter(petShopMainDataAdapter);

        // Drag flags 0 and swipe flags LEFT|RIGHT: rows cannot be dragged (onMove also returns
        // false), and a horizontal swipe is passed on to the host.
        ShopItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ShopItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Only the accessory listener hears swipes, because the background listener has no
                // swipe callbacks; any other direction is ignored.
                switch (direction) {
                    case ItemTouchHelper.LEFT: {
                        if (isAccessoryListenerNotNull()) {
                            mAccessoryListener.get().onSwipeLeft();
                        }
                    }
                    break;
                    case ItemTouchHelper.RIGHT:
                        if (isAccessoryListenerNotNull()) {
                            mAccessoryListener.get().onSwipeRight();
                        }
                        break;
                }
            }
        };
        ShopItemTouchHelper itemTouchHelper = new ShopItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.itemGridView);
    }

    /**
     * Wraps the listener in a new WeakReference on each call, replacing any earlier one; the
     * caller must keep a strong reference elsewhere or callbacks stop once it is collected.
     */
    public void setListener(PetAccessoryFragmentListener listener) {
        this.mAccessoryListener = new WeakReference<>(listener);
    }

    public void setCustomizeBackgroundListener(PetCustomizeBackgroundListener listener) {
        this.mBackgroundListener = new WeakReference<>(listener);
    }

    /**
     * Host callbacks for accessory purchase results and for horizontal swipes on the list.
     */
    public interface PetAccessoryFragmentListener {
        void onAccessoryPurchaseFail(PurchasableItemType accessoryType);

        void onAccessoryPurchaseSuccess(PetAccessory accessory);

        void onSwipeLeft();

        void onSwipeRight();
    }

    public interface PetCustomizeBackgroundListener {
        void onCustomizeBackgroundPurchaseFail(PurchasableItemType accessoryType);

        void onCustomizeBackgroundPurchaseSuccess(PetCustomizeBackground accessoryType);
    }

    /**
     * Created as a field initializer, so it exists before onViewCreated hands it to the adapter;
     * both methods use mBinding and so assume the view has been created.
     */
    private final PetShopAccessoryMainDataAdapter.PetShopAccessoryMainListener mainListener = new PetShopAccessoryMainDataAdapter.PetShopAccessoryMainListener() {
        @Override
        public void onChooseAccessory(PetAccessory accessory) {
            // Looked up again on every tap rather than taken from onViewCreated, so a tap while no
            // pet is active changes nothing.
            Pet currentActivePet = ActivePetManager.getInstance().getActivePet();
            if (currentActivePet == null) {
                return;
            }

            // Owned accessory: if the item equipped in the same accessory type equals the chosen
            // one it is taken off, otherwise it is equipped with unequip false.
            if (PetAccessoryManager.getInstance().isAccessoryUnlocked(currentActivePet.getIdentifier(), accessory)) {
                PetAccessory equippedAccessory = PetAccessoryManager.getInstance().getEquippedAccessoryOfType(currentActivePet.getIdentifier(), accessory.getPetAccessoryType());

                // Choosing the already equipped accessory takes it off
                boolean unequip = false;
                if (equippedAccessory != null) {
                    unequip = equippedAccessory.equals(accessory);
                }

                PetAccessoryManager.getInstance().equipAccessoryForPet(currentActivePet.getIdentifier(), accessory, unequip);
                // Redraws every row so the shown equipped state matches the manager, then saveData
                // persists the change.
                mBinding.itemGridView.getAdapter().notifyDataSetChanged();
                User.instance.saveData();
            } else {
                // Locked item: canPurchaseAccessory decides whether the purchase goes ahead; if
                // not, nothing is spent and the host receives only the item's product type.
                if (PetAccessoryManager.getInstance().canPurchaseAccessory(currentActivePet.getIdentifier(), accessory)) {
                    // Currency is spent before purchaseAccessory records ownership; product types
                    // other than COIN and HEART pass through the switch with nothing deducted.
                    switch (accessory.getProductType()) {
                        case COIN: {
                            CoinsManager.useCoins(accessory.getCost());
                        }
                        break;
                        case HEART: {
                            // Hearts are set to a computed total rather than decremented, so with
                            // 10 hearts and a cost of 3 the count becomes 7.
                            int heartCount = PremiumHeartsManager.getPremiumHeartsCount() - accessory.getCost();
                            PremiumHeartsManager.getInstance().setPremiumHeartsCount(heartCount);
                        }
                        break;
                    }

                    // A bought accessory is equipped at once with unequip false, and the list is
                    // redrawn and data saved before the host hears of the success.
                    PetAccessoryManager.getInstance().purchaseAccessory(currentActivePet.getIdentifier(), accessory);
                    PetAccessoryManager.getInstance().equipAccessoryForPet(currentActivePet.getIdentifier(), accessory, false);
                    mBinding.itemGridView.getAdapter().notifyDataSetChanged();
                    User.instance.saveData();

                    if (isAccessoryListenerNotNull()) {
                        mAccessoryListener.get().onAccessoryPurchaseSuccess(accessory);
                    }
                } else {
                    if (isAccessoryListenerNotNull()) {
                        mAccessoryListener.get().onAccessoryPurchaseFail(accessory.getProductType());
                    }
                }
            }
        }

        @Override
        public void onChooseCustomizeBackground(PetCustomizeBackground accessory) {
            Pet currentActivePet = ActivePetManager.getInstance().getActivePet();
            if (currentActivePet == null) {
                return;
            }

            if (PetCustomizeBackgroundManager.getInstance().isAccessoryUnlocked(currentActivePet.getIdentifier(), accessory)) {
                PetCustomizeBackground equippedAccessory = PetCustomizeBackgroundManager.getInstance().getEquippedBackgroundOfType(currentActivePet.getIdentifier(), accessory.getCustomizeBackgroundType());

                boolean unequip = false;
                if (equippedAccessory != null){
                    unequip = equippedAccessory.equals(accessory);
                }

                PetCustomizeBackgroundManager.getInstance().equipAccessoryForPet(currentActivePet.getIdentifier(), accessory, unequip);
                mBinding.itemGridView.getAdapter().notifyDataSetChanged();
                User.instance.saveData();
            } else {
                // Spending order matches the accessory branch: coins or hearts first, then
                // purchase, equip, redraw and save.
                if (PetCustomizeBackgroundManager.getInstance().canPurchaseAccessory(currentActivePet.getIdentifier(), accessory)) {
                    switch (accessory.getProductType()) {
                        case COIN: {
                            CoinsManager.useCoins(accessory.getCost());
                        }
                        break;
                        case HEART: {
                            int heartCount = PremiumHeartsManager.getPremiumHeartsCount() - accessory.getCost();
                            PremiumHeartsManager.getInstance().setPremiumHeartsCount(heartCount);
                        }
                        break;
                    }

                    PetCustomizeBackgroundManager.getInstance().purchaseAccessory(currentActivePet.getIdentifier(), accessory);
                    PetCustomizeBackgroundManager.getInstance().equipAccessoryForPet(currentActivePet.getIdentifier(), accessory, false);
                    mBinding.itemGridView.getAdapter().notifyDataSetChanged();
                    User.instance.saveData();

                    if (isBackgroundListenerNotNull()) {
                        mBackgroundListener.get().onCustomizeBackgroundPurchaseSuccess(accessory);
                    }
                } else {
                    if (isBackgroundListenerNotNull()) {
                        mBackgroundListener.get().onCustomizeBackgroundPurchaseFail(accessory.getProductType());
                    }
                }
            }
        }
    };
}
