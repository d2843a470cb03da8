/*
 * Sends purchase tags and a VIP or Non-VIP status to Privilin. Each tagPurchased overload looks up
 * the product in StoreManager, sets the shared hasRestorablePurchase flag and then calls
 * reportPurchase. reportPurchase refreshes the VIP status before sending the tag, so the flag must
 * be set before reporting. tagPreviousPurchasesIfNeeded replays every stored purchase ID through
 * this same path, and lastVipStatus keeps the last status sent so an unchanged value is not sent
 * again.
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.Nullable;

import com.alvolor.privilin.Privilin;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Helper around tagging for PriviLin
 *
 * The specific business logic for PriviLin tagging is here
 */
public class PrivilinHelper {

    /**
     * Caches the latest VIP status sent to PriviLin
     */
    @Nullable
    public static String lastVipStatus;

    /**
     * Tracks if a purchase has the ability to restore
     */
    public static boolean hasRestorablePurchase;

    /**
     * Tags a purchase to PriviLin and prints a log
     * @param name the product's name
     * @param id the product's id
     * @param type the product's type
     * @param price the product's price
     */
    public static void reportPurchase(String name, String id, String type, String price) {
        // Null IDs and the preregreward ID are dropped before any work, so they neither send a tag
        // nor refresh the VIP status.
        if (id != null && !id.equals("com.alvolor.watchxpetandroid.preregreward")) {
            HashMap<String, String> customData = new HashMap<>();
            Date datePurchased = new Date();
            String datePurchasedString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(datePurchased);
            customData.put("datePurchased", datePurchasedString);
            // The log line prints the Date's toString output, while Privilin receives the
            // formatted string inside customData.
            Log.d("PriviLin", String.format("Tagged: itemName: %s / itemId: %s / itemType: %s / itemPrice: %s / datePurchased: %s", name, id, type, price, datePurchased));
            updateVipStatus();
            Privilin.tagPurchased(name, id, type, price, customData);
        }
    }

    /**
     * If necessary, tags previous purchases
     */
    public static void tagPreviousPurchasesIfNeeded() {
        if (!IAPHistory.hasBoughtIAP()) {
            return;
        }
        if (IAPHistory.getBoughtIAPs() == null) {
            return;
        }

        // Loops over a copy of the stored IDs. During the replay each product overwrites
        // hasRestorablePurchase, so afterwards the flag reflects only the last product tagged.
        for (String productId :  new ArrayList<>(IAPHistory.getBoughtIAPs())) {
            tagPurchased(productId);
        }
    }

    public static void tagPurchased(String productId) {
        if (productId == null) {
            return;
        }
        Product product = StoreManager.getInstance().getProduct(productId);
        if (product == null) {
            return;
        }
        // The flag is true for RESTORABLE or SUBSCRIPTION types. Any other type resets it to false
        // before updateVipStatus reads it.
        hasRestorablePurchase = product.getType().equals(Product.ProductType.RESTORABLE) || product.getType().equals(Product.ProductType.SUBSCRIPTION);
        reportPurchase(product.getName(), productId, product.getType().name(), String.valueOf(product.getPrice()));
    }

    public static void updateVipStatus() {
        // With no basic or premium subscription and no restorable flag, but with an active
        // subscription, neither branch runs, so nothing is sent and lastVipStatus keeps its old
        // value.
        if (SubscriptionManager.getInstance().hasBasicSubscription() || SubscriptionManager.getInstance().hasPremiumSubscription() || hasRestorablePurchase) {
            // A null cache means no status has been sent yet, so the first call always sends.
            // Later calls send only when the status changes.
            if(lastVipStatus == null || !lastVipStatus.equals("VIP")) {
                Privilin.setVipStatus("VIP");
                lastVipStatus = "VIP";
            }
        }
        else if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
            if(lastVipStatus == null || !lastVipStatus.equals("Non-VIP")) {
                Privilin.setVipStatus("Non-VIP");
                lastVipStatus = "Non-VIP";
            }
        }
    }

    /**
     * Takes the flag from the caller instead of deriving it from the product type.
     */
    public static void tagPurchased(String productId, boolean hasRestorablePurchase) {
        if (productId == null) {
            return;
        }
        Product product = StoreManager.getInstance().getProduct(productId);
        if (product == null) {
            return;
        }
        PrivilinHelper.hasRestorablePurchase = hasRestorablePurchase;
        reportPurchase(product.getName(), productId, product.getType().name(), String.valueOf(product.getPrice()));
    }
}
