/*
 * Holds one Coin Shop offer read from a JSON config entry. It is bought with coins and pays out
 * food, water or play charges through the shared PurchasableItemInterface.
 */
package com.alvolor.watchxpetandroid.managers.store;

import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product for sale in the Coin Shop
 */
public class CoinPurchasableProduct implements PurchasableItemInterface {
    public final String productId;
    public final boolean enabled;
    public final String name;
    public final int rowId;
    public final CoinPurchasableItemType type;
    public final int cost;
    public final String localizationId;
    public final int foodAmount;
    public final int waterAmount;
    public final int playAmount;

    /**
     * Each getString or getInt call throws JSONException when its key is missing;
     * CoinStoreManager.setConfig catches that and skips the entry. A product counts as enabled
     * only when "enabled" reads exactly "1".
     */
    public CoinPurchasableProduct(JSONObject object) throws JSONException {
        this.productId = object.getString("id");
        this.enabled = object.getString("enabled").equals("1");
        this.name = object.getString("name");
        this.rowId = object.getInt("rowId");
        // The type code string is mapped by getItemType, and any code other than "1", "2" or "3"
        // becomes UNKNOWN.
        this.type = CoinPurchasableItemType.getItemType(object.getString("type"));
        this.cost = object.getInt("cost");
        this.localizationId = object.getString("localizationID");
        this.foodAmount = object.getInt("foodAmount");
        this.waterAmount = object.getInt("waterAmount");
        this.playAmount = object.getInt("playAmount");
    }

    public int getRowID() {
        return rowId;
    }

    public CoinPurchasableItemType getType() {
        return type;
    }

    @Override
    public double getPrice() {
        // The integer coin cost is widened to double to fit the interface; CoinStoreManager casts
        // it back to int when spending coins.
        return cost;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public int getFoodReward() {
        return foodAmount;
    }

    @Override
    public int getWaterReward() {
        return waterAmount;
    }

    @Override
    public int getPlayReward() {
        return playAmount;
    }

    @Override
    public int getCoinReward() {
        // Always 0, because these products are paid for with coins rather than granting them.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getLocalizationID() {
        return localizationId;
    }

    @Override
    public PurchasableItemType getPurchasableType() {
        // Marks the item as a coin purchase, so shop code can tell it apart from Product, which
        // reports IAP.
        return PurchasableItemType.COIN;
    }

    public enum CoinPurchasableItemType {
        FOOD,
        WATER,
        PLAY,
        UNKNOWN;

        public static CoinPurchasableItemType getItemType(String name){
            switch(name){
                case "1":
                    return FOOD;
                case "2":
                    return WATER;
                case "3":
                    return PLAY;
            }
            return UNKNOWN;
        }
    }
}
