/*
 * Applies the in-game effects of store products after the billing layer has consumed or
 * acknowledged them, and undoes them on revert. onPurchaseConsumed grants meter charges or coins
 * by product type and id, then always dispatches a PurchaseCompleteEvent and a
 * ConsumeSuccessEvent. onRestorableProductAcknowledged sets User flags for RESTORABLE products.
 * revertIAPPurchase subtracts the same rewards and saves the user. All state lives in the shared
 * User instance and in manager singletons, and the id constants below are what the switches match
 * on.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.alvolor.sharedlibs.billing.PurchaseCompleteEvent;
import com.alvolor.sharedlibs.billing.PurchaseResult;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.ConsumeSuccessEvent;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

public class InAppHandler {

    //To be used for IAP that have a one time effect
    public static final String PRODUCT_WELCOME_PACK = "com.alvolor.watchxpetandroid.welcomepack.p3";

    /**
     * Matched in onRestorableProductAcknowledged, where it turns ads off for the user.
     */
    public static final String PRODUCT_REMOVE_ADS = "com.alvolor.watchxpetandroid.removeads";

    public static final String PRODUCT_FREE_PACK = "com.alvolor.watchxpetandroid.freesupplypack";

    public final static String PRODUCT_PET_CARE_PACK = "com.alvolor.watchxpetandroid.petcarepack.p3";

    /**
     * Matched in onRestorableProductAcknowledged, where it sets the user's pre-registration reward
     * flag.
     */
    public final static String PRODUCT_PRE_REGISTRATION_REWARD = "com.alvolor.watchxpetandroid.preregreward";


    /**
     * Each action product adds charges to one meter: food to hunger, water to thirst, play to fun.
     */
    public final static String PRODUCT_ACTION_FOOD = "com.alvolor.watchxpetandroid.feed.p3";
    public final static String PRODUCT_ACTION_WATER = "com.alvolor.watchxpetandroid.water.p3";
    public final static String PRODUCT_ACTION_PLAY = "com.alvolor.watchxpetandroid.play.p3";

    // Original welcome pack product id
    public final static String PRODUCT_WELCOME_PACK_ORIGINAL = "com.alvolor.watchxpetandroid.welcomepack.p12";


    public InAppHandler() {

    }

    /**
     * Created eagerly and returned by getInstance(); the constructor is still public.
     */
    public final static InAppHandler INSTANCE = new InAppHandler();

    public static InAppHandler getInstance() {
        return INSTANCE;
    }

    public void onPurchaseConsumed(Product product) {
        // Product types other than CONSUMABLE and COIN grant nothing here, but both events below
        // are still dispatched.
        switch (product.getType()) {
            case CONSUMABLE:
                // A consumable id not listed here grants nothing, yet it still gets both events.
                switch (product.getProductId()) {
                    case PRODUCT_ACTION_FOOD:
                        // The amount comes from the product, e.g. a food reward of 5 adds 5 hunger
                        // charges.
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward());
                        break;
                    case PRODUCT_ACTION_WATER:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward());
                        break;
                    case PRODUCT_ACTION_PLAY:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward());
                        break;
                    case PRODUCT_PET_CARE_PACK:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward());
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward());
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward());
                        break;
                    case PRODUCT_WELCOME_PACK:
                        User user = User.instance;
                        // The flag is set before the rewards are granted, so a second consume of
                        // this pack grants nothing; the events are still dispatched.
                        if (!user.hasPurchasedWelcomePack()) {
                            user.setHasPurchasedWelcomePack(true);
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward());
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward());
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward());
                        }
                        break;
                }
                break;
            case COIN:
                // Coins are credited first and then the user's pending coin count is reset.
                CoinsManager.addCoins(product.getCoinReward());
                User.instance.resetPendingCoins();
                break;
            default:
                break;
        }

        // The restoring flag is always false here, whether or not a reward was applied above.
        EagerEventDispatcher.dispatch(new PurchaseCompleteEvent(this, product.getProductId(), false));
        EagerEventDispatcher.dispatch(new ConsumeSuccessEvent(this, product));
    }


    /**
     * Only RESTORABLE products are handled; any other type returns without an event. The switch
     * keys on purchaseResult.sku, not on the product's id.
     */
    public void onRestorableProductAcknowledged(PurchaseResult purchaseResult, Product product, boolean isRestoring) {
        if (product.getType() == Product.ProductType.RESTORABLE) {
            switch (purchaseResult.sku) {
                case PRODUCT_PRE_REGISTRATION_REWARD:
                    User user = User.instance;
                    user.setHasPreRegReward(true);
                    // Unlike the remove-ads case, the flag is not followed by saveData here, and
                    // the event carries the caller's isRestoring value.
                    EagerEventDispatcher.dispatch(new PurchaseCompleteEvent(this, purchaseResult.sku, isRestoring));
                    break;
                case PRODUCT_REMOVE_ADS:
                    User user1 = User.instance;
                    // The first grant sets the flags, saves, logs analytics only for a fresh
                    // purchase and dispatches with false. If the user already has no ads, the
                    // event goes out with true even when isRestoring is false.
                    if (!user1.hasNoAds()) {
                        user1.setHasNoAds(true);
                        user1.setAdsEnabled(false);
                        user1.saveData();
                        if (!isRestoring)
                            GameHandler.sharedInstance().getAnalyticsManager().logIapEvent(purchaseResult, product, MetricsConstants.Status.SUCCESS, 0);
                        EagerEventDispatcher.dispatch(new PurchaseCompleteEvent(this, purchaseResult.sku, false));
                    } else
                        EagerEventDispatcher.dispatch(new PurchaseCompleteEvent(this, purchaseResult.sku, true));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mirrors onPurchaseConsumed with negated rewards, e.g. a coin reward of 100 becomes
     * addCoins(-100). No events are dispatched.
     */
    public void revertIAPPurchase(Product product) {
        switch (product.getType()) {
            case COIN:
                CoinsManager.addCoins(product.getCoinReward() * -1);
                User.instance.resetPendingCoins();
                break;
            case CONSUMABLE:
                switch (product.getProductId()) {
                    case PRODUCT_WELCOME_PACK:
                        User user = User.instance;
                        if (!user.hasPurchasedWelcomePack()) {
                            user.setHasPurchasedWelcomePack(true);
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward() * -1);
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward() * -1);
                            PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward() * -1);
                        }
                        break;
                    case PRODUCT_PET_CARE_PACK:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward() * -1);
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward() * -1);
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward() * -1);
                        break;
                    case PRODUCT_ACTION_FOOD:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, product.getFoodReward() * -1);
                        break;
                    case PRODUCT_ACTION_WATER:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, product.getWaterReward() * -1);
                        break;
                    case PRODUCT_ACTION_PLAY:
                        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, product.getPlayReward() * -1);
                        break;
                }
                break;
            default:
                break;
        }

        // The user is saved after every revert, including product types that changed nothing.
        User.instance.saveData();
    }
}
