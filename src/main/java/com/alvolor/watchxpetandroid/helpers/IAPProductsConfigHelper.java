/*
 * Works out which store products to show and how to group them for the purchase list.
 * getStoreProducts filters the StoreManager catalogue by enabled flag, positive order,
 * subscription state and welcome-pack purchase, then sorts by ascending order.
 * getGroupedStoreProducts wraps each of those products in its own list. It drops the free supply
 * pack when ads are disabled for device performance, folds all care-pack ids into one group, and
 * appends CoinStoreManager's coin groups at the end.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.CoinStoreManager;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class IAPProductsConfigHelper {
    public static final String ID_BASIC_PASS_1 = "com.alvolor.watchxpetandroid.basicpetpass.s4";
    public static final String ID_BASIC_PASS_2 = "com.alvolor.watchxpetandroid.basicpetpass.s25";
    public static final String ID_PREM_PASS_1 = "com.alvolor.watchxpetandroid.premiumperpass1.s4";
    public static final String ID_PREM_PASS_2 = "com.alvolor.watchxpetandroid.premiumperpass1.s100";

    /**
     * Sorts ascending by getOrder(); equal orders compare as 0, and because Collections.sort is
     * stable, such products keep their catalogue order.
     */
    public static final class ProductOrderComparator implements Comparator<Product> {

        @Override
        public final int compare(Product lhs, Product rhs) {
            if (lhs.getOrder() < rhs.getOrder()) {
                return -1;
            }
            else if (lhs.getOrder() == rhs.getOrder()) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * Exact, case-sensitive match against the three care-pack ids; a null pack throws
     * NullPointerException.
     */
    public static boolean isCarePackId(String pack) {
        return pack.equals("com.alvolor.watchxpetandroid.feed.p3")
                || pack.equals("com.alvolor.watchxpetandroid.water.p3")
                || pack.equals("com.alvolor.watchxpetandroid.play.p3");
    }

    public static ArrayList<ArrayList<PurchasableItemInterface>> getGroupedStoreProducts() {
        ArrayList<ArrayList<PurchasableItemInterface>> groupedStoreProducts = new ArrayList<>();

        ArrayList<Product> products = getStoreProducts();

        for (int i = 0; i < products.size(); i++) {
            ArrayList<PurchasableItemInterface> item = new ArrayList<>();
            PurchasableItemInterface product = products.get(i);

            switch (product.getProductId()) {
                case "com.alvolor.watchxpetandroid.freesupplypack":
                    // When ads are not disabled, this case falls through into default, so the free
                    // supply pack is grouped like any other product.
                    if (DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ADS)) {
                        continue;
                    }
                default:
                    boolean doAddNewItem = true;
                    // Join all care pack items into 1 purchase item
                    if (isCarePackId(product.getProductId())) {
                        // The first care pack seen opens a new group, and later ones join it
                        // (feed.p3 then water.p3 gives one group of two), so there is at most one
                        // care-pack group. It is led by the lowest-ordered pack. Index 0 is always
                        // present, because every group is created with one item.
                        for (ArrayList<PurchasableItemInterface> itemEntry : groupedStoreProducts) {
                            if (isCarePackId(itemEntry.get(0).getProductId())) {
                                itemEntry.add(product);
                                doAddNewItem = false;
                                break;
                            }
                        }
                    }
                    if (doAddNewItem) {
                        item.add(product);
                        groupedStoreProducts.add(item);
                    }

                    break;
            }
        }
        // add coins to it
        groupedStoreProducts.addAll(CoinStoreManager.getGroupedCoinPurchasableItems());
        return groupedStoreProducts;
    }


    public static ArrayList<Product> getStoreProducts() {
        ArrayList<Product> storeProducts = new ArrayList<Product>();

        for (Product product : StoreManager.getInstance().getProducts()) {
            boolean doAddProduct = true;

            // Disabled products, and those with an order of zero or less, are never listed,
            // whatever their id.
            if (!product.isEnabled()) {
                doAddProduct = false;
            }
            else if (product.getOrder() <= 0) {
                doAddProduct = false;
            }
            else {
                switch (product.getProductId()) {
                    case "com.alvolor.watchxpetandroid.basicpetpass.s4":
                    case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                        // Basic passes are offered only while the user has no premium
                        // subscription.
                        doAddProduct = !SubscriptionManager.getInstance().hasPremiumSubscription();
                        break;
                    case "com.alvolor.watchxpetandroid.premiumperpass1.s4":
                        // This premium pass is listed only when the user already holds a basic or
                        // premium subscription.
                        doAddProduct = (SubscriptionManager.getInstance().hasBasicSubscription() || SubscriptionManager.getInstance().hasPremiumSubscription());
                        break;
                    case "com.alvolor.watchxpetandroid.premiumperpass1.s100":
                        // Listed only while the weekly premium pet pass subscription is active.
                        doAddProduct =  SubscriptionManager.getInstance().isSubscribeToPremiumPetPassWeekly();
                        break;


                    case "com.alvolor.watchxpetandroid.preregreward":
                        // The pre-registration reward is never listed, even when enabled and
                        // ordered.
                        doAddProduct = false;

                        break;

                    case "com.alvolor.watchxpetandroid.welcomepack.p3":
                        // Once the welcome pack is bought it disappears; any id not matched above
                        // is kept.
                        doAddProduct = !User.instance.hasPurchasedWelcomePack();
                        break;

                }
            }

            if (!doAddProduct) {
                continue;
            }

            storeProducts.add(product);
        }

        Collections.sort(storeProducts, new ProductOrderComparator());
        return storeProducts;
    }
}
