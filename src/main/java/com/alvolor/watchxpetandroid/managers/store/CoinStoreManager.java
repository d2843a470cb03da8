/*
 * Builds and sells the coin-priced shop catalogue. setConfig parses every entry of
 * config.coinPurchasableProducts into the shared products list and records the feature flag.
 * getGroupedCoinPurchasableItems sorts that list and splits it into rows for display.
 * purchaseProduct checks the user's coin balance, adds charges to the matching pet meter, spends
 * the coins and announces the result through EagerEventDispatcher.
 */
package com.alvolor.watchxpetandroid.managers.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.ActionRechargedEvent;
import com.alvolor.watchxpetandroid.models.events.CoinPurchaseSuccessEvent;
import com.alvolor.watchxpetandroid.models.events.NotEnoughCoinsEvent;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinStoreManager {

    /**
     * Copied from the "suppliesPurchasableByCoins" feature flag in setConfig; when false, the
     * grouped catalogue comes back empty.
     */
    public boolean coinShopEnabled;

    public final ArrayList<CoinPurchasableProduct> products = new ArrayList<>();

    public static final class InstanceHolder {
        /**
         * The holder class is initialised only on first access, so the JVM creates exactly one
         * manager the first time getInstance runs.
         */
        public static final CoinStoreManager instance = new CoinStoreManager();
    }

    public static CoinStoreManager getInstance() {
        return CoinStoreManager.InstanceHolder.instance;
    }

    public static void setConfig(Config config) {

        CoinStoreManager storeManager = getInstance();
        storeManager.coinShopEnabled = FeatureManager.getInstance().isFeatureEnabled("suppliesPurchasableByCoins");

        JSONObject productsLists = config.coinPurchasableProducts;
        if (productsLists == null)
            return;

        // Entries are appended to the existing list and nothing is cleared first. A malformed
        // entry is logged to three sinks and skipped, and the remaining keys are still parsed.
        Iterator keys = productsLists.keys();
        while(keys.hasNext()){
            try {
                JSONObject productJsonObject = productsLists.getJSONObject((String)keys.next());
                CoinPurchasableProduct purchasableProduct = new CoinPurchasableProduct(productJsonObject);
                storeManager.products.add(purchasableProduct);
            } catch (JSONException e) {
                Log.e("CoinStoreManager", Log.getStackTraceString(e));
                FirebaseCrashlytics.getInstance().recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("CoinStoreManager Error", "JSONException: ", e);
            }
        }
    }

    @NonNull
    public static ArrayList<ArrayList<PurchasableItemInterface>> getGroupedCoinPurchasableItems(){
        ArrayList<ArrayList<PurchasableItemInterface>> groupedItemList = new ArrayList<>();
        if (!CoinStoreManager.getInstance().coinShopEnabled)
            return groupedItemList;

        // Sorts the shared list in place. Collections.sort is stable, so products with the same
        // rowId keep their config order.
        Collections.sort(CoinStoreManager.getInstance().products, new RowIdComparator());

        int lastRowId = 1;
        ArrayList<PurchasableItemInterface> currentList = new ArrayList<>();

        for (CoinPurchasableProduct product : CoinStoreManager.getInstance().products){

            // Each change of rowId closes the current row. For example, rowIds [1, 1, 2, 4] give
            // three rows: [p1, p2], [p3] and [p4]. A missing rowId such as 3 produces no row.
            if (lastRowId != product.getRowID()){
                groupedItemList.add(currentList);
                currentList = new ArrayList<>();
            }

            lastRowId = product.getRowID();
            currentList.add(product);
        }

        // The last row is never followed by a change of rowId, so it is added here.
        if (!currentList.isEmpty()){
            groupedItemList.add(currentList);
        }

        return groupedItemList;
    }

    public static boolean canBuyCoinPurchasableProduct(CoinPurchasableProduct product){
        // Having exactly the price is enough: with 50 coins and a cost of 50, dif is 0 and the
        // purchase is allowed.
        double dif = User.instance.getCoins() - product.getPrice();
        return (dif >= 0);
    }

    /**
     * Uses the coins and recharges the correct food water and fun.
     * @param product CoinPurchasableProduct
     */
    public static void purchaseProduct(@NonNull CoinPurchasableProduct product){

        String storeName;
        switch (product.getType()) {
            case FOOD:
                storeName = "coinShopFood";
                break;
            case WATER:
                storeName = "coinShopWater";
                break;
            case PLAY:
                storeName = "coinShopPlay";
                break;
            default:
                storeName = "coinShopUnknown";
                break;
        }
        // The menu interaction is logged before the affordability check, so attempts the user
        // cannot afford are logged too.
        AnalyticsManager.getInstance().logInteractWithMenu("ShopScreen", storeName);

        if (canBuyCoinPurchasableProduct(product)){

            // Only the reward field matching the type is used. For example, a FOOD product adds
            // getFoodReward() charges to the hunger meter and ignores its water and play amounts.
            switch (product.getType()) {
                case FOOD:
                    PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward());
                    break;
                case WATER:
                    PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward());
                    break;
                case PLAY:
                    PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward());
                    break;
                default:
                    // An UNKNOWN type leaves without spending coins or dispatching any event.
                    return;
            }

            // Coins are taken only after the charges have been granted, and the price is truncated
            // to int.
            CoinsManager.useCoins((int) product.getPrice());
            EagerEventDispatcher.dispatch(new ActionRechargedEvent());
            EagerEventDispatcher.dispatch(new CoinPurchaseSuccessEvent(CoinStoreManager.getInstance(), product));
        } else {
            EagerEventDispatcher.dispatch(new NotEnoughCoinsEvent());
        }
    }

    @Nullable
    public static CoinPurchasableProduct getProduct(String productId){
        // Linear search that returns the first product whose id equals productId, or null when
        // none does.
        for (CoinPurchasableProduct temp: getInstance().products){
            if (temp.getProductId().equals(productId))
                return temp;
        }
        return null;
    }

    public static final class RowIdComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            CoinPurchasableProduct firstProduct = (CoinPurchasableProduct) first;
            CoinPurchasableProduct secondProduct = (CoinPurchasableProduct) second;
            return Integer.compare(firstProduct.getRowID(), secondProduct.getRowID());
        }
    }
}
