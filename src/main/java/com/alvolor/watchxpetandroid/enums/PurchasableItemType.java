/*
 * Codes the kinds of purchasable item as 1 to 3, with UNKNOWN at 99 as the catch-all.
 */
package com.alvolor.watchxpetandroid.enums;

public enum PurchasableItemType {
    IAP(1),
    COIN(2),
    HEART(3),
    UNKNOWN(99);

    public final int value;

    PurchasableItemType(int value) {
        this.value = value;
    }

    /**
     * Any code other than 1, 2 or 3, including 0, maps to UNKNOWN.
     */
    public static PurchasableItemType getItemType(int type) {
        switch (type) {
            case 1: return PurchasableItemType.IAP;
            case 2: return PurchasableItemType.COIN;
            case 3: return PurchasableItemType.HEART;
            default: return PurchasableItemType.UNKNOWN;
        }
    }

    public int getValue() {
        return this.value;
    }
}
