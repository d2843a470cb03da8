/*
 * Shows the shop's store products in a list and turns a row tap into the right kind of purchase.
 * onCreateView inflates the data-bound layout, and onViewCreated builds the adapter, routes its
 * row and info clicks to purchaseItem and showPetPassInfo, and sends swipes to the listener.
 * onResume reloads the products each time the tab returns. onDestroyView releases the adapter's
 * animation before the view goes. The host's listener is held weakly, and every use first checks
 * that it is still there.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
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

import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.PetPassPremiumActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.CoinTabListDataAdapter;
import com.alvolor.watchxpetandroid.databinding.FragmentPetShopCoinTabBinding;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.ShopItemTouchHelper;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.CoinPurchasableProduct;
import com.alvolor.watchxpetandroid.managers.store.CoinStoreManager;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;

import java.lang.ref.WeakReference;

/**
 * Store tab of the shop. Lists the store products from CoinTabListDataAdapter and starts the
 * purchase a row asks for: in-app products and passes go to the store, coin-priced packs spend
 * coins, and the free supply pack asks the listener for a rewarded video.
 */
public class CoinTabFragment extends Fragment {
    public static final String TAG = "CoinTabFragment";

    /**
     * Applied with COMPLEX_UNIT_PX in onViewCreated, so the header starts at 28 raw pixels
     * whatever the screen density, and then auto-resizes.
     */
    public static final int TITLE_TEXT_SIZE = 28;

    /**
     * Product ids matched in purchaseItem's switch. A pass id not listed here falls through to the
     * one-time purchase path.
     */
    private static final String FREE_SUPPLY_PACK = "com.alvolor.watchxpetandroid.freesupplypack";
    private static final String BASIC_PET_PASS = "com.alvolor.watchxpetandroid.basicpetpass.s4";
    private static final String PREMIUM_PET_PASS = "com.alvolor.watchxpetandroid.premiumperpass1.s4";
    private static final String PREMIUM_PET_PASS_ANNUAL = "com.alvolor.watchxpetandroid.premiumperpass1.s100";

    /**
     * Null until setListener is called. While it is null or cleared, swipes and ad requests are
     * dropped silently.
     */
    private WeakReference<CoinTabListener> mListener;
    private FragmentPetShopCoinTabBinding mBinding;
    /**
     * Null until onViewCreated, which is why refreshListData returns early when it is unset.
     */
    private CoinTabListDataAdapter mDataAdapter;

    /**
     * The layout id given here is not used for inflation, because onCreateView inflates through
     * data binding instead.
     */
    public CoinTabFragment() {
        super(R.layout.fragment_pet_shop_coin_tab);
    }

    /**
     * Both checks are needed: setListener may never have been called, or the listener may already
     * have been collected.
     */
    private boolean isListenerNotNull() {
        return mListener != null && mListener.get() != null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pet_shop_coin_tab, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
        mBinding.headerTextView.setAsAutoResizingTextView();

        mDataAdapter = new CoinTabListDataAdapter(getActivity());
        mDataAdapter.setListener(new CoinTabListDataAdapter.CoinTabListDataAdapterListener() {
            @Override
            public void didClickItem(PurchasableItemInterface purchasableItem) {
                purchaseItem(purchasableItem);
            }

            @Override
            public void didClickMoreInfo(PurchasableItemInterface purchasableItem) {
                showPetPassInfo(purchasableItem.getProductId());
            }
        });
        mBinding.petSelectionListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.petSelectionListRecyclerView.setAdapter(mDataAdapter);

        // Same swipe handling as the pet and accessory tabs: no drag, both swipe directions go to
        // the listener.
        ShopItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ShopItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Returning false refuses every move, and with drag directions set to 0 the rows can
            // only be swiped.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (!isListenerNotNull()) {
                    return;
                }
                if (direction == ItemTouchHelper.LEFT) {
                    mListener.get().onSwipeLeft();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    mListener.get().onSwipeRight();
                }
            }
        };
        new ShopItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(mBinding.petSelectionListRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices, owned items, subscriptions and the free pack cooldown may have changed.
        refreshListData();
    }

    @Override
    public void onDestroyView() {
        // The spine is released before super so the adapter's rows are still in place while it is
        // torn down.
        if (mDataAdapter != null) {
            mDataAdapter.destroySpine();
        }
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshListData() {
        if (mDataAdapter == null) {
            return;
        }
        // The adapter reloads its products first, then every row is redrawn, because what changed
        // is not tracked.
        mDataAdapter.updateProducts();
        mDataAdapter.notifyDataSetChanged();
    }

    private void purchaseItem(PurchasableItemInterface purchasableItem) {
        // Coin-priced items are checked first and paid with coins, with no activity needed. The
        // cast assumes every COIN-type item is a CoinPurchasableProduct.
        if (purchasableItem.getPurchasableType() == PurchasableItemType.COIN) {
            CoinStoreManager.purchaseProduct((CoinPurchasableProduct) purchasableItem);
            return;
        }
        // The store calls need an activity, so a tap that arrives while the fragment is detached
        // does nothing.
        if (getActivity() == null) {
            return;
        }
        String productId = purchasableItem.getProductId();
        // A switch on a null String throws NullPointerException, so each non-coin item must carry
        // a product id.
        switch (productId) {
            case FREE_SUPPLY_PACK:
                if (isListenerNotNull()) {
                    // The free pack is never bought. The host is asked to play the rewarded video
                    // instead.
                    mListener.get().onAttemptToWatchAd();
                }
                break;
            case BASIC_PET_PASS:
            case PREMIUM_PET_PASS:
            case PREMIUM_PET_PASS_ANNUAL:
                // With an active subscription, any pass goes through upgrade rather than a new
                // subscribe; for example, a basic holder tapping the annual premium pass upgrades.
                if (SubscriptionManager.getInstance().hasActiveSubscription()) {
                    StoreManager.getInstance().upgradeSubscriptionProduct(getActivity(), productId);
                } else {
                    StoreManager.getInstance().subscribeProduct(getActivity(), productId);
                }
                break;
            default:
                // Every other id is a one-time store purchase.
                StoreManager.getInstance().purchaseProduct(getActivity(), productId);
                break;
        }
    }

    private void showPetPassInfo(String productId) {
        if (getActivity() == null) {
            return;
        }
        Intent intent;
        // Only the basic pass opens the basic screen, which receives the current subscription
        // type's value. Every other id, premium or not, opens the premium screen with the fixed
        // value 1.
        if (BASIC_PET_PASS.equals(productId)) {
            intent = new Intent(getActivity(), PetPassBasicActivity.class);
            intent.putExtra(PetPassBasicActivity.PET_PASS_BASIC_TYPE, SubscriptionManager.getInstance().getCurrentSubscriptionType().getValue());
        } else {
            intent = new Intent(getActivity(), PetPassPremiumActivity.class);
            intent.putExtra(PetPassPremiumActivity.PET_PASS_PREMIUM_TYPE, 1);
        }
        startActivity(intent);
    }

    public void setListener(CoinTabListener listener) {
        // Each call replaces the previous listener. The fragment never keeps the listener alive on
        // its own.
        this.mListener = new WeakReference<>(listener);
    }

    public interface CoinTabListener {
        void onAttemptToWatchAd();

        void onSwipeLeft();

        void onSwipeRight();
    }
}
