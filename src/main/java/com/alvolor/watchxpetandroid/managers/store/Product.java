/*
 * Describes one real-money store product read from a config JSON entry. Google Play Billing
 * ProductDetails can later be attached to it to supply the localized price. It shares
 * PurchasableItemInterface with CoinPurchasableProduct so both can appear in the same shop lists.
 * getPurchasableType returns IAP to tell the two apart.
 */
package com.alvolor.watchxpetandroid.managers.store;

import com.android.billingclient.api.ProductDetails;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class Product implements PurchasableItemInterface {
    public final String id;
    /**
     * The config's "productID" key, which getProductId returns. It is kept separately from id,
     * which comes from "id".
     */
    public final String productId;
    public final boolean enabled;
    public final ProductType type;
    public final double dollarPrice;
    public final double originalPrice;
    public final String name;
    public final double eventValue;

    public final int order;
    public final int coinReward;
    public final int foodReward;
    public final int waterReward;
    public final int playReward;

    /**
     * Null until update is called with the billing library's details.
     */
    public ProductDetails productDetails;

    // Used to get prices
    public String localPrice;
    /**
     * Price in millionths of the currency unit, as the billing library reports it; for example,
     * 1.99 arrives as 1990000.
     */
    public long priceInMicros;

    public boolean isProcessed;

    public Product(JSONObject object) throws JSONException {
        this.id = object.getString("id");
        this.productId = object.getString("productID");
        this.enabled = object.getString("enabled").equals("1");

        ProductType returnedProductType;
        // Codes "1" to "5" match ProductType values; any other code leaves type null.
        switch (object.getString("type")) {
            case "1":
                returnedProductType =  ProductType.COIN;
                break;
            case "2":
                returnedProductType = ProductType.RESTORABLE;
                break;
            case "3":
                returnedProductType =  ProductType.SUBSCRIPTION;
                break;
            case "4":
                returnedProductType =  ProductType.CONSUMABLE;
                break;
            case "5":
                returnedProductType =  ProductType.REWARDED;
                break;
            default:
                returnedProductType = null;
                break;
        }
        this.type = returnedProductType;
        this.dollarPrice = object.getDouble("price");
        this.originalPrice = object.getDouble("originalPrice");
        this.name = object.getString("name");
        this.eventValue = object.getDouble("eventValue");

        this.order = object.getInt("order");
        this.coinReward = object.getInt("coinReward");
        this.foodReward = object.getInt("foodReward");
        this.waterReward = object.getInt("waterReward");
        this.playReward = object.getInt("playReward");
    }

    public String getId() {
        return id;
    }

    public ProductType getType() {
        return type;
    }

    public void update(ProductDetails details) {
        this.productDetails = details;
        // The details must include a one-time purchase offer. The billing library returns none for
        // subscriptions, and both price fields are read from that offer.
        localPrice = this.productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        priceInMicros = this.productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
    }

    @Override
    public double getPrice() {
        // Returns the price from the config, not the localized store price held in localPrice.
        return dollarPrice;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getProductId() { return productId; }

    public double getDollarPrice() {
        return dollarPrice;
    }
    public double getOriginalPrice() {
        return originalPrice;
    }
    public double getEventValue() {
        return eventValue;
    }
    @Override
    public int getFoodReward() {
        return foodReward;
    }
    @Override
    public int getWaterReward() {
        return waterReward;
    }
    @Override
    public int getPlayReward() {
        return playReward;
    }
    @Override
    public int getCoinReward() {
        return coinReward;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getLocalizationID() {
        return "";
    }

    public enum ProductType {
        /**
         * Each constant's value equals the config type code that the constructor maps to it.
         */
        COIN(1),
        RESTORABLE(2),
        SUBSCRIPTION(3),
        CONSUMABLE(4),
        REWARDED(5);

        public final int value;

        ProductType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public String getLocalPrice() {
        return localPrice;
    }

    public long getPriceInMicros() {
        return priceInMicros;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    @Override
    public PurchasableItemType getPurchasableType() {
        return PurchasableItemType.IAP;
    }
}
