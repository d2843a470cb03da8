/*
 * Exposes what the app needs to list and sell an item: its identity, type, price, localization id,
 * and its play, food, coin and water reward amounts.
 */
package com.alvolor.watchxpetandroid.interfaces;

import com.alvolor.watchxpetandroid.enums.PurchasableItemType;

public interface PurchasableItemInterface {
    public boolean isEnabled();
    public PurchasableItemType getPurchasableType();
    public String getProductId();
    public String getName();
    public double getPrice();
    public int getPlayReward();
    public int getFoodReward();
    public int getCoinReward();
    public int getWaterReward();
    public String getLocalizationID();

}
