/*
 * Shows the store's purchasable products as rows of a RecyclerView, each row built from one group
 * of items loaded from IAPProductsConfigHelper. getItemViewType turns a group's first item, and
 * for pet passes the current subscription state, into a layout resource id, and onCreateViewHolder
 * inflates that id straight into an IAPSelectionListDataViewHolder. onBindViewHolder sends a
 * single-item group to a per-product handler chosen by product id and any larger group to
 * handleActionPack. Every tap is passed on to the CoinTabListDataAdapterListener set through
 * setListener. The pet care pack row adopts one animated pet display, which is kept until
 * destroySpine releases it.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.IAPProductsConfigHelper;
import com.alvolor.watchxpetandroid.helpers.IAPSelectionListDataViewHolder;
import com.alvolor.watchxpetandroid.helpers.RVLayoutHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineRecyclerViewItem;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager.SubscriptionType;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.store.CoinPurchasableProduct;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.Locale;

public class CoinTabListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_HEIGHT = 100;
    private static final int WELCOME_PACK_BUY_BUTTON_TEXT_SIZE = 14;
    public static final int PRODUCT_NAME_TEXT_SIZE = 20;
    public static final int PRODUCT_PRICE_TEXT_SIZE = 16;
    public static final int PURCHASED_TEXT_SIZE = 12;
    private static final int DISCOUNT_TEXT_SIZE = 12;
    private static final int COIN_ICON_SIZE = 14;
    private static final int DISCOUNT_RIBBON_TEXT_SIZE = 10;

    /**
     * Coin pack product ids, kept as compile-time constants so both onBindViewHolder and
     * handleCoins can use them as switch case labels.
     */
    private static final String PRODUCT_80_COINS = "com.alvolor.watchxpetandroid.c1.v2";
    private static final String PRODUCT_500_COINS = "com.alvolor.watchxpetandroid.c5.v2";
    private static final String PRODUCT_1200_COINS = "com.alvolor.watchxpetandroid.c10.v2";

    /**
     * Format for the free supply pack's reward counts; a food reward of 3 gives "3x".
     */
    private static final String AMOUNT_STRING = "%dx";

    private static final int ACTION_PACK_NAME_TEXT_SIZE = 12;
    private static final int ACTION_PACK_BUY_BUTTON_TEXT_SIZE = 12;
    public static final int BUY_BUTTON_TEXT_SIZE = 13;
    public static final int PET_PASS_TEXT_SIZE = 24;
    public static final int PET_PASS_DESCRIPTION_TEXT_SIZE = 14;
    public static final int PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE = 12;
    public static final int PET_PASS_PROGRESS_BAR_TEXT_SIZE = 12;

    private static final int PET_CARE_PACK_VIEW_HOLDER_POSITION = 2;

    /**
     * The one pet display this adapter has taken over. setupPetCarePackPetDisplay sets it once and
     * destroySpine clears it, so while it is set, later pet care pack binds leave the pet alone.
     */
    private KaSpineRecyclerViewItem mKaSpineRecyclerViewItem;
    /**
     * Model built for the pet care pack display from the active pet, or from the fallback pet when
     * none is active.
     */
    private SpineModel mPetSpineModel;

    /**
     * Callbacks for row taps: didClickItem for buy buttons and whole-row taps, didClickMoreInfo
     * only for a row's more-info button.
     */
    public interface CoinTabListDataAdapterListener {
        void didClickItem(PurchasableItemInterface purchasableItem);
        void didClickMoreInfo(PurchasableItemInterface purchasableItem);
    }

    private final Activity mActivity;
    private CoinTabListDataAdapterListener mListener;
    /**
     * One entry per row. Each inner list is a group of items: a group of one is a normal product
     * row, and a larger group is bound as an action pack. Both getItemViewType and
     * onBindViewHolder call get(0) on a group, so an empty group would throw.
     */
    private ArrayList<ArrayList<PurchasableItemInterface>> mStoreProducts = new ArrayList<>();

    /**
     * Loads the grouped products at once, so getItemCount is correct before the adapter is
     * attached.
     */
    public CoinTabListDataAdapter(Activity parentActivity) {
        this.mActivity = parentActivity;
        updateProducts();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // The view type received here is the layout id returned by getItemViewType, so it is
        // inflated as it is. attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        // The same holder class serves every layout, so which of its views are usable depends on
        // the layout; the bind code checks several of them for null before use.
        return new IAPSelectionListDataViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item of the group decides the layout. An action pack group therefore gets
        // the action list layout whatever its other items are.
        ArrayList<PurchasableItemInterface> itemsAtThisIndex = mStoreProducts.get(position);
        PurchasableItemInterface purchasableItem = itemsAtThisIndex.get(0);

        // An IAP id not listed below falls through to the coin layout. Any non-IAP item, such as a
        // pack bought with coins, always gets the action list layout.
        if (purchasableItem.getPurchasableType() == PurchasableItemType.IAP) {
            switch (purchasableItem.getProductId()) {
                case "com.alvolor.watchxpetandroid.welcomepack.p3": {
                    return R.layout.iap_welcome_pack;
                }
                case "com.alvolor.watchxpetandroid.removeads": {
                    return R.layout.iap_no_ads_selection_list_item;
                }
                case "com.alvolor.watchxpetandroid.petcarepack.p3": {
                    return R.layout.iap_pet_care_pack;
                }
                case "com.alvolor.watchxpetandroid.basicpetpass.s4": {
                    // The subscription state is read every time the type is asked for, so after a
                    // basic subscription starts, the next rebind with a notify call switches this
                    // row to the subscribed layout.
                    if (SubscriptionManager.getInstance().hasBasicSubscription()) {
                        return R.layout.iap_pet_pass_basic_subscribed;
                    } else {
                        return R.layout.iap_pet_pass_basic;
                    }
                }
                case "com.alvolor.watchxpetandroid.premiumperpass1.s4": {
                    if (SubscriptionManager.getInstance().hasPremiumSubscription()) {
                        return R.layout.iap_pet_pass_premium_subscribed;
                    } else {
                        return R.layout.iap_pet_pass_premium;
                    }
                }
                case "com.alvolor.watchxpetandroid.premiumperpass1.s100":
                    return R.layout.iap_pet_pass_premium_upgrade_annual;
                case "com.alvolor.watchxpetandroid.freesupplypack":
                    return R.layout.iap_rv_free_supply_pack;
                case "com.alvolor.watchxpetandroid.feed.p3":
                case "com.alvolor.watchxpetandroid.water.p3":
                case "com.alvolor.watchxpetandroid.play.p3":
                    return R.layout.iap_pet_action_list_item;
                default:
                    return R.layout.iap_coins_selection_list_item;
            }
        } else {
            return R.layout.iap_pet_action_list_item;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates only
        // IAPSelectionListDataViewHolder.
        IAPSelectionListDataViewHolder iapSelectionListDataViewHolder = (IAPSelectionListDataViewHolder) holder;

        ArrayList<PurchasableItemInterface> itemsAtThisIndex = mStoreProducts.get(position);
        PurchasableItemInterface purchasableItem = itemsAtThisIndex.get(0);

        // A group of one is bound by product id, and anything larger goes to handleActionPack,
        // which fills several slots of one row.
        if (itemsAtThisIndex.size() == 1) {

            // Listeners are attached before the per-product handler runs. handleFreePack then sets
            // the main button's listener again with the same behaviour.
            setSingleItemButtonListener(iapSelectionListDataViewHolder, itemsAtThisIndex.get(0));

            // Default button size for single rows. handleBasicPetPass and handlePremiumPetPass
            // later resize buyButtonText to 12, so that size is the one that stays for pet pass
            // rows.
            if (iapSelectionListDataViewHolder.buyButtonText != null) {
                iapSelectionListDataViewHolder.buyButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUY_BUTTON_TEXT_SIZE);
                iapSelectionListDataViewHolder.buyButtonText.setAsAutoResizingTextView();
            }

            switch (purchasableItem.getProductId()) {

                case "com.alvolor.watchxpetandroid.welcomepack.p3": {
                    handleWelcomePack(iapSelectionListDataViewHolder, purchasableItem);
                    break;
                }
                case "com.alvolor.watchxpetandroid.freesupplypack": {
                    handleFreePack(iapSelectionListDataViewHolder, purchasableItem);
                    break;
                }
                case "com.alvolor.watchxpetandroid.removeads": {
                    handleRemoveAds(purchasableItem, iapSelectionListDataViewHolder);
                    break;
                }
                case "com.alvolor.watchxpetandroid.petcarepack.p3": {
                    handlePetCarePack(iapSelectionListDataViewHolder, purchasableItem);
                    break;
                }
                case "com.alvolor.watchxpetandroid.premiumperpass1.s4": {
                    handlePremiumPetPass(iapSelectionListDataViewHolder);
                    break;
                }
                case "com.alvolor.watchxpetandroid.premiumperpass1.s100": {
                    handlePremiumPetPassUpgradeAnnually(iapSelectionListDataViewHolder);
                    break;
                }
                case "com.alvolor.watchxpetandroid.basicpetpass.s4": {
                    handleBasicPetPass(iapSelectionListDataViewHolder);
                    break;
                }
                case PRODUCT_80_COINS:
                case PRODUCT_500_COINS:
                case PRODUCT_1200_COINS:
                    handleCoins(iapSelectionListDataViewHolder, purchasableItem);
                    break;
                // Ids with no handler, such as a lone feed, water or play pack, get only the click
                // listeners and the button sizing above.
                default:
                    break;
            }
        } else {
            handleActionPack(iapSelectionListDataViewHolder, itemsAtThisIndex);
        }
    }

    @Override
    public int getItemCount() {
        return mStoreProducts.size();
    }

    private void handleWelcomePack(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder, PurchasableItemInterface purchasableItem) {
        // Only an IAP item can be cast to Product. Any other type returns at once and leaves the
        // row unbound.
        Product welcomePackProduct = null;
        if (purchasableItem.getPurchasableType() == PurchasableItemType.IAP) {
            welcomePackProduct = (Product) purchasableItem;
        }
        if (welcomePackProduct == null) {
            return;
        }
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRODUCT_NAME_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextView();

        iapSelectionListDataViewHolder.productName.setText(R.string.welcome_pack);

        String foodFormat = StringResourceHelper.getString(R.string.iap_action_pack_food);
        String waterFormat = StringResourceHelper.getString(R.string.iap_action_pack_water);
        String playFormat = StringResourceHelper.getString(R.string.iap_action_pack_play);

        // Locale.ENGLISH keeps the reward digits Western whatever the device locale, for example
        // "%d" with a food reward of 5 gives "5".
        String foodRewardString = String.format(Locale.ENGLISH, foodFormat, welcomePackProduct.getFoodReward());
        String waterRewardString = String.format(Locale.ENGLISH, waterFormat, welcomePackProduct.getWaterReward());
        String playRewardString = String.format(Locale.ENGLISH, playFormat, welcomePackProduct.getPlayReward());

        // The reference product supplies the struck-out old price and the discount percentage. If
        // the store has no such product, oldPrice and discountText are given no new text here.
        Product referenceProduct = getProductFromId("com.alvolor.watchxpetandroid.welcomepack.p12");

        iapSelectionListDataViewHolder.description1.setText(foodRewardString);
        iapSelectionListDataViewHolder.description2.setText(waterRewardString);
        iapSelectionListDataViewHolder.description3.setText(playRewardString);
        iapSelectionListDataViewHolder.buttonText.setText(getPrice(purchasableItem));
        if (referenceProduct != null) {
            iapSelectionListDataViewHolder.oldPrice.setText(referenceProduct.getLocalPrice());
            iapSelectionListDataViewHolder.discountText.setText(getDiscount(welcomePackProduct, referenceProduct));
        }
        iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description1.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description2.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.description3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description3.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.oldPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.oldPrice.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WELCOME_PACK_BUY_BUTTON_TEXT_SIZE);
        iapSelectionListDataViewHolder.buttonText.setAsAutoResizingTextViewNoLimit();
        iapSelectionListDataViewHolder.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        iapSelectionListDataViewHolder.discountText.setAsAutoResizingTextView();
    }

    private void handleActionPack(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder,
                                  ArrayList<PurchasableItemInterface> purchasableItemList) {
        // Each item of the group fills one slot of the shared row: food, water or play. An item
        // that matches no slot leaves every view variable null and binds nothing.
        for (PurchasableItemInterface purchasableItem : purchasableItemList) {
            View actionPack = null, buyPackButton = null;
            KATextView foodPackText = null, buyPackButtonText = null;
            String packNameFormat = "";
            int itemReward = 0;

            boolean isIAPFoodPack = false;
            boolean isIAPWaterPack = false;
            boolean isIAPPlayPack = false;

            CoinPurchasableProduct coinPurchasableFoodProduct = null;
            CoinPurchasableProduct coinPurchasableWaterProduct = null;
            CoinPurchasableProduct coinPurchasablePlayProduct = null;

            // IAP items are matched by product id. Coin-bought items are matched by their
            // CoinPurchasableProduct type instead.
            boolean isIAPProduct = purchasableItem.getPurchasableType() == PurchasableItemType.IAP;

            if (isIAPProduct) {
                switch (purchasableItem.getProductId()) {
                    case "com.alvolor.watchxpetandroid.feed.p3":
                        isIAPFoodPack = true;
                        break;
                    case "com.alvolor.watchxpetandroid.water.p3":
                        isIAPWaterPack = true;
                        break;
                    case "com.alvolor.watchxpetandroid.play.p3":
                        isIAPPlayPack = true;
                        break;
                    default:
                        break;
                }
            } else {
                // coinPurchasableFoodProduct is used first as a temporary for the cast. For WATER
                // or PLAY it is moved to the matching variable and set back to null, so at most
                // one of the three stays non-null.
                coinPurchasableFoodProduct = (CoinPurchasableProduct) purchasableItem;
                switch (coinPurchasableFoodProduct.getType()) {
                    case FOOD:
                        break;
                    case WATER:
                        coinPurchasableWaterProduct = coinPurchasableFoodProduct;
                        coinPurchasableFoodProduct = null;
                        break;
                    case PLAY:
                        coinPurchasablePlayProduct = coinPurchasableFoodProduct;
                        coinPurchasableFoodProduct = null;
                        break;
                    default:
                        coinPurchasableFoodProduct = null;
                        break;
                }
            }

            // At most one of the three slot blocks below runs, because only one IAP flag or one
            // coin variable can be set for an item.
            if (isIAPFoodPack || coinPurchasableFoodProduct != null) {
                packNameFormat = StringResourceHelper.getString(R.string.iap_action_pack_food);
                actionPack = iapSelectionListDataViewHolder.actionPackFood;
                buyPackButton = iapSelectionListDataViewHolder.buyFoodPackButton;
                itemReward = purchasableItem.getFoodReward();
                foodPackText = iapSelectionListDataViewHolder.foodPackText;
                buyPackButtonText = iapSelectionListDataViewHolder.buyFoodPackButtonText;

                // Coin-bought packs take their name format from their own localization id and set
                // their slot icon. IAP packs keep the generic food format chosen above.
                if (!isIAPFoodPack) {
                    packNameFormat = StringResourceHelper.getString(ResourceIDHelper.getStringResID(purchasableItem.getLocalizationID()));
                    iapSelectionListDataViewHolder.foodProductIcon.setImageResource(R.drawable.icon_feed);

                }
            }

            if (isIAPWaterPack || coinPurchasableWaterProduct != null) {
                packNameFormat = StringResourceHelper.getString(R.string.iap_action_pack_water);
                actionPack = iapSelectionListDataViewHolder.actionPackWater;
                buyPackButton = iapSelectionListDataViewHolder.buyWaterPackButton;
                itemReward = purchasableItem.getWaterReward();
                foodPackText = iapSelectionListDataViewHolder.waterPackText;
                buyPackButtonText = iapSelectionListDataViewHolder.buyWaterPackButtonText;

                if (!isIAPWaterPack) {
                    packNameFormat = StringResourceHelper.getString(ResourceIDHelper.getStringResID(purchasableItem.getLocalizationID()));
                    iapSelectionListDataViewHolder.waterProductIcon.setImageResource(R.drawable.icon_water);

                }
            }

            if (isIAPPlayPack || coinPurchasablePlayProduct != null) {
                packNameFormat = StringResourceHelper.getString(R.string.iap_action_pack_play);
                actionPack = iapSelectionListDataViewHolder.actionPackPlay;
                buyPackButton = iapSelectionListDataViewHolder.buyPlayPackButton;
                itemReward = purchasableItem.getPlayReward();
                foodPackText = iapSelectionListDataViewHolder.playPackText;
                buyPackButtonText = iapSelectionListDataViewHolder.buyPlayPackButtonText;

                if (!isIAPPlayPack) {
                    packNameFormat = StringResourceHelper.getString(ResourceIDHelper.getStringResID(purchasableItem.getLocalizationID()));
                    iapSelectionListDataViewHolder.playProductIcon.setImageResource(R.drawable.icon_play);

                }
            }

            if (foodPackText != null) {
                // The slot's reward is put into the chosen format. If no format was chosen the
                // empty string is formatted, which yields an empty name.
                String productName = String.format(Locale.ENGLISH, packNameFormat, itemReward);
                foodPackText.setText(productName);
                foodPackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ACTION_PACK_NAME_TEXT_SIZE);
                foodPackText.setAsAutoResizingTextViewNoLimit();
            }

            if (buyPackButtonText != null) {
                String productPriceText;

                // IAP items show their store price. Coin items show the coin cost with a leading
                // "@": a price of 50 becomes "@50".
                if (isIAPProduct) {
                    productPriceText = getPrice(purchasableItem);
                } else {
                    productPriceText = String.format("@%s", getPrice(purchasableItem));
                }

                buyPackButtonText.setText(productPriceText);

                if (!isIAPProduct) {
                    // setImage is given the coin icon together with the same "@" marker that was
                    // put before the coin count.
                    buyPackButtonText.setImage(R.drawable.coinicon, "@", COIN_ICON_SIZE, COIN_ICON_SIZE);
                }

                buyPackButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ACTION_PACK_BUY_BUTTON_TEXT_SIZE);
                buyPackButtonText.setAsAutoResizingTextViewNoLimit();
            }

            if (actionPack != null) {
                // Each listener captures the item of its own loop pass, so every slot reports its
                // own product. mListener is read at click time, so a listener set after binding is
                // still used.
                actionPack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.didClickItem(purchasableItem);
                        }
                    }
                });
            }

            if (buyPackButton != null) {
                buyPackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.didClickItem(purchasableItem);
                        }
                    }
                });
            }
        }
    }

    private void handleBasicPetPass(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder) {
        iapSelectionListDataViewHolder.productName.setText(R.string.pet_pass_title);
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextView();

        // Only the basic subscription types change description1. Any other type, including premium
        // types or none, leaves the layout's own text.
        SubscriptionType subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType();

        switch (subscriptionType) {
            case SUBSCRIPTION_TYPE_BASIC_YEARLY: {
                iapSelectionListDataViewHolder.description1.setText(R.string.subscribedAnnuallyText);
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            case SUBSCRIPTION_TYPE_BASIC_MONTHLY: {
                iapSelectionListDataViewHolder.description1.setText(R.string.subscribedMonthlyText);
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            case SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS: {
                // When credits were redeemed, the text states the remaining duration and not a
                // billing period.
                iapSelectionListDataViewHolder.description1.setText(getSubscriptionDaysLeftString());
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            default: {
                break;
            }
        }

        // Whatever size a case above set, this block then sets description1 to
        // PET_PASS_DESCRIPTION_TEXT_SIZE when the view is non-null, and that is the size that
        // remains.
        if (iapSelectionListDataViewHolder.description1 != null) {
            iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description1.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description2 != null) {
            iapSelectionListDataViewHolder.description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description2.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description3 != null) {
            iapSelectionListDataViewHolder.description3.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description3.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description4 != null) {
            iapSelectionListDataViewHolder.description4.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description4.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.moreInfoButtonText != null) {
            iapSelectionListDataViewHolder.moreInfoButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            iapSelectionListDataViewHolder.moreInfoButtonText.setAsAutoResizingTextView();
        }
        // Resizes the buy button to 12, replacing the BUY_BUTTON_TEXT_SIZE set in
        // onBindViewHolder.
        if (iapSelectionListDataViewHolder.buyButtonText != null) {
            iapSelectionListDataViewHolder.buyButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            iapSelectionListDataViewHolder.buyButtonText.setAsAutoResizingTextView();
        }
    }

    private void handlePremiumPetPass(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder) {
        iapSelectionListDataViewHolder.productName.setText(R.string.pet_pass_premium_title);
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextView();

        // Only the premium types, including weekly, change description1 here. Every other type
        // keeps the layout's text.
        SubscriptionType subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType();

        switch (subscriptionType) {
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY: {
                iapSelectionListDataViewHolder.description1.setText(R.string.subscribedAnnuallyText);
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY: {
                iapSelectionListDataViewHolder.description1.setText(R.string.subscribedMonthlyText);
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY: {
                iapSelectionListDataViewHolder.description1.setText(R.string.subscribedWeeklyText);
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            case SUBSCRIPTION_TYPE_PREMIUM_REDEEM_CREDITS: {
                iapSelectionListDataViewHolder.description1.setText(getSubscriptionDaysLeftString());
                iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_BASIC_SUSCRIBED_TEXT_SIZE);
                break;
            }
            default: {
                break;
            }
        }

        // As in the basic pass, this later sizing replaces the size set inside the switch for
        // description1.
        if (iapSelectionListDataViewHolder.description1 != null) {
            iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description1.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description2 != null) {
            iapSelectionListDataViewHolder.description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description2.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description3 != null) {
            iapSelectionListDataViewHolder.description3.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description3.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.description4 != null) {
            iapSelectionListDataViewHolder.description4.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
            iapSelectionListDataViewHolder.description4.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.moreInfoButtonText != null) {
            iapSelectionListDataViewHolder.moreInfoButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            iapSelectionListDataViewHolder.moreInfoButtonText.setAsAutoResizingTextView();
        }
        if (iapSelectionListDataViewHolder.buyButtonText != null) {
            iapSelectionListDataViewHolder.buyButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            iapSelectionListDataViewHolder.buyButtonText.setAsAutoResizingTextView();
        }
    }

    private void handlePremiumPetPassUpgradeAnnually(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder) {
        iapSelectionListDataViewHolder.productName.setText(R.string.pet_pass_premium_title);
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_PASS_DESCRIPTION_TEXT_SIZE);
        iapSelectionListDataViewHolder.description1.setAsAutoResizingTextView();

        iapSelectionListDataViewHolder.buyButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUY_BUTTON_TEXT_SIZE);
        iapSelectionListDataViewHolder.buyButtonText.setAsAutoResizingTextView();

        // The ribbon reuses the percent-off string with its "%d" token replaced by a literal "50"
        // and a trailing space, and does not compute a discount the way getDiscount does.
        String discountString = StringResourceHelper.getString(R.string.fifty_percent_off).replace("%d", "50") + " ";
        iapSelectionListDataViewHolder.discountRibbonText.setText(discountString);
        iapSelectionListDataViewHolder.discountRibbonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_RIBBON_TEXT_SIZE);
        iapSelectionListDataViewHolder.discountRibbonText.setAsAutoResizingTextView();
    }

    /**
     * Builds the credit-redeemed text by putting a day count phrase in place of the "[X]" token of
     * the duration string.
     */
    private String getSubscriptionDaysLeftString() {
        int numberOfDays = SubscriptionManager.getInstance().getSubscriptionDuration();
        String subscribedForDurationString = StringResourceHelper.getString(R.string.subscribedForDurationText);
        // Only a count above one uses the plural format. 1, 0 or a negative count all get the
        // single-day string, which is not formatted, so the number does not appear.
        String daysString = StringResourceHelper.getString(numberOfDays > 1 ? R.string.redeem_credits_xday : R.string.redeem_credits_1day);
        // With 5 days the plural format is filled with 5 using Locale.US, and the result then
        // replaces "[X]".
        daysString = numberOfDays > 1 ? String.format(Locale.US, daysString, numberOfDays) : daysString;
        return subscribedForDurationString.replace("[X]", daysString);
    }

    private void handleCoins(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder, PurchasableItemInterface purchasableItem) {
        // Shows the coin reward with a leading "x": a reward of 500 gives "x 500". setLines(1)
        // keeps the name and price on one line each while they shrink to fit.
        String coinNumberString = String.format(Locale.ENGLISH, "x %d", purchasableItem.getCoinReward());
        iapSelectionListDataViewHolder.productName.setLines(1);
        iapSelectionListDataViewHolder.productName.setText(coinNumberString);
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRODUCT_NAME_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextViewNoLimit();
        iapSelectionListDataViewHolder.productPrice.setLines(1);
        iapSelectionListDataViewHolder.productPrice.setText(getPrice(purchasableItem));
        iapSelectionListDataViewHolder.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRODUCT_PRICE_TEXT_SIZE);
        iapSelectionListDataViewHolder.productPrice.setAsAutoResizingTextViewNoLimit();

        // Each of the three coin ids has its own pack image. Another id would keep whatever image
        // the view already shows.
        switch (purchasableItem.getProductId()) {

            case PRODUCT_80_COINS: {
                iapSelectionListDataViewHolder.imageView.setImageResource(R.drawable.coin_pack_1);
                break;
            }
            case PRODUCT_500_COINS: {
                iapSelectionListDataViewHolder.imageView.setImageResource(R.drawable.coin_pack_2);
                break;
            }
            case PRODUCT_1200_COINS: {
                iapSelectionListDataViewHolder.imageView.setImageResource(R.drawable.coin_pack_3);
                break;
            }
        }
    }

    private void handleFreePack(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder, PurchasableItemInterface purchasableItem) {
        iapSelectionListDataViewHolder.productName.setTextSizeAndAsAutoResizing(PRODUCT_NAME_TEXT_SIZE);
        iapSelectionListDataViewHolder.buttonText.setTextSizeAndAsAutoResizing(PRODUCT_PRICE_TEXT_SIZE);
        iapSelectionListDataViewHolder.description1.setTextSizeAndAsAutoResizing(PET_PASS_DESCRIPTION_TEXT_SIZE);
        iapSelectionListDataViewHolder.description2.setTextSizeAndAsAutoResizing(PET_PASS_DESCRIPTION_TEXT_SIZE);
        iapSelectionListDataViewHolder.description3.setTextSizeAndAsAutoResizing(PET_PASS_DESCRIPTION_TEXT_SIZE);
        // Reward counts are shown with AMOUNT_STRING, so food 2, water 3 and play 1 give "2x",
        // "3x" and "1x".
        iapSelectionListDataViewHolder.description1.setText(String.format(Locale.ENGLISH, AMOUNT_STRING, purchasableItem.getFoodReward()));
        iapSelectionListDataViewHolder.description2.setText(String.format(Locale.ENGLISH, AMOUNT_STRING, purchasableItem.getWaterReward()));
        iapSelectionListDataViewHolder.description3.setText(String.format(Locale.ENGLISH, AMOUNT_STRING, purchasableItem.getPlayReward()));

        // The ad icon goes on the button only when the layout has that icon view and the older row
        // layout is in use.
        if (iapSelectionListDataViewHolder.buttonIcon != null && !RVLayoutHelper.shouldUseNewLayout()) {
            iapSelectionListDataViewHolder.buttonIcon.setImageResource(R.drawable.ads_icon);
        }

        //If the ad is on cool down, show the cool down state instead of the normal state
        if (VideoAdManager.sharedInstance().isFreePackRVOnCooldown()) {

            // The remaining cooldown in milliseconds is cut down to whole minutes: 125000 ms is
            // 125 s, which is 2 min, shown as "02m". Anything under one minute shows "00m".
            long milliseconds = VideoAdManager.sharedInstance().freePackRVCooldown();

            long minutes = (milliseconds / 1000) / 60;

            // Unlike the reward strings, this uses the device's default locale, so the digits
            // follow local formatting.
            String cooldownText = String.format(Locale.getDefault(), "%02dm", minutes);

            // Outside cooldown this method sets no text on buttonText, so the row shows whatever
            // the layout supplies.
            iapSelectionListDataViewHolder.buttonText.setText(cooldownText);
            iapSelectionListDataViewHolder.buttonText.setTextSizeAndAsAutoResizing(PRODUCT_PRICE_TEXT_SIZE);

        }

        iapSelectionListDataViewHolder.button.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.didClickItem(purchasableItem);
            }
        });
    }

    private void handleRemoveAds(PurchasableItemInterface purchasableItem, IAPSelectionListDataViewHolder iapSelectionListDataViewHolder){
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRODUCT_NAME_TEXT_SIZE);
        iapSelectionListDataViewHolder.imageView.setImageResource(R.drawable.no_ads_clear);
        iapSelectionListDataViewHolder.productName.setText(R.string.no_ads_text);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextView();

        // The price is hidden and the purchased label shown when ads are turned off or any IAP has
        // been bought. IAPHistory.hasBoughtIAP is not limited to this product.
        if (!AdAvailabilityHelper.isAdsEnabled() || IAPHistory.hasBoughtIAP()) {
            // Both branches set both visibilities, so a rebind after the state changes flips the
            // row fully either way.
            iapSelectionListDataViewHolder.priceDetails.setVisibility(View.GONE);
            iapSelectionListDataViewHolder.purchasedText.setVisibility(View.VISIBLE);
            iapSelectionListDataViewHolder.purchasedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PURCHASED_TEXT_SIZE);
            iapSelectionListDataViewHolder.purchasedText.setAsAutoResizingTextView();
        }
        else {
            iapSelectionListDataViewHolder.productPrice.setText(getPrice(purchasableItem));
            iapSelectionListDataViewHolder.priceDetails.setVisibility(View.VISIBLE);
            iapSelectionListDataViewHolder.purchasedText.setVisibility(View.GONE);
        }
    }

    private void handlePetCarePack(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder, PurchasableItemInterface purchasableItem){
        iapSelectionListDataViewHolder.productName.setText(R.string.pet_care_pack);
        iapSelectionListDataViewHolder.productName.setLines(2);
        iapSelectionListDataViewHolder.productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRODUCT_NAME_TEXT_SIZE);
        iapSelectionListDataViewHolder.productName.setAsAutoResizingTextViewNoLimit();

        String foodFormat = StringResourceHelper.getString(R.string.iap_action_pack_food);
        String waterFormat = StringResourceHelper.getString(R.string.iap_action_pack_water);
        String playFormat = StringResourceHelper.getString(R.string.iap_action_pack_play);

        String foodRewardString = String.format(Locale.ENGLISH, foodFormat, purchasableItem.getFoodReward());
        String waterRewardString = String.format(Locale.ENGLISH, waterFormat, purchasableItem.getWaterReward());
        String playRewardString = String.format(Locale.ENGLISH, playFormat, purchasableItem.getPlayReward());

        iapSelectionListDataViewHolder.description1.setText(foodRewardString);
        iapSelectionListDataViewHolder.description2.setText(waterRewardString);
        iapSelectionListDataViewHolder.description3.setText(playRewardString);
        // Same reward formatting as the welcome pack, but with no reference product, so no old
        // price or discount is shown.
        iapSelectionListDataViewHolder.buttonText.setText(getPrice(purchasableItem));
        iapSelectionListDataViewHolder.description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description1.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description2.setAsAutoResizingTextView();
        iapSelectionListDataViewHolder.description3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        iapSelectionListDataViewHolder.description3.setAsAutoResizingTextView();
        // The button uses ACTION_PACK_NAME_TEXT_SIZE + 2, which is 14 px.
        iapSelectionListDataViewHolder.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ACTION_PACK_NAME_TEXT_SIZE + 2);
        iapSelectionListDataViewHolder.buttonText.setAsAutoResizingTextViewNoLimit();

        // Sets up the animated pet only the first time any pet care pack row is bound; later binds
        // return early inside the helper.
        setupPetCarePackPetDisplay(iapSelectionListDataViewHolder.petCarePackPetDisplay);

        // Moving these two views to the top of their parents' drawing order after the pet display
        // is set up keeps them drawn above their siblings.
        iapSelectionListDataViewHolder.productName.bringToFront();
        iapSelectionListDataViewHolder.otherItemsImageView.bringToFront();
    }

    private void setupPetCarePackPetDisplay(KaSpineRecyclerViewItem petCarePackPetDisplay){
        // A layout without the pet display view gives null here and nothing is built.
        if (petCarePackPetDisplay == null) return;
        // Once a display is adopted, later calls return at once, even for a different holder,
        // until destroySpine clears the field.
        if (mKaSpineRecyclerViewItem != null) return;
        mKaSpineRecyclerViewItem = petCarePackPetDisplay;
        Pet pet = ActivePetManager.getInstance().getActivePet();
        String petId, petType;
        // With no active pet, pet id "1" and asset prefix "labrador" are used, so getModel always
        // receives values.
        if (pet != null){
            petId = pet.getIdentifier();
            petType = pet.getAssetPrefix();
        } else {
            petId = "1";
            petType = "labrador";
        }
        // Integer division gives a quarter of the screen width: 1080 becomes 540, then 270.
        int xPos = ResolutionHelper.getWidth()/2 / 2;
        int yPos = getPositionYForPet(petId);
        // The status, y position and scale are all chosen from the pet id by the helpers below,
        // each with a default for ids not listed.
        mPetSpineModel = SpineModelInitializationHelper.getModel(petType, "default", getStatusForPet(petId), xPos, yPos, getScaleForPet(petId));
        mKaSpineRecyclerViewItem.setSpineModel(mPetSpineModel);
        // A scale of -1 on X mirrors the pet display horizontally.
        mKaSpineRecyclerViewItem.setScaleX(-1f);
    }

    /**
     * Ids "2", "9" and "3" get "explore". Every other id, including the fallback "1", gets "play".
     */
    private String getStatusForPet(@NonNull String petId) {
        switch (petId) {
            case "2":{
                return "explore";
            }
            case "9": {
                return "explore";
            }
            case "3": {
                return "explore";
            }
            default: {
                return "play";
            }
        }
    }

    /**
     * Model scale for each pet id. For example, "9" gives 0.08, "1" and "3" give 0.11, "4" and "5"
     * give 0.12, and any other id gives 0.14.
     */
    private float getScaleForPet(@NonNull String petId) {
        switch (petId) {
            case "9": {
                return 0.08f;
            }
            case "1": {
                return 0.11f;
            }
            case "3": {
                return 0.11f;
            }
            case "5": {
                return 0.12f;
            }
            case "4": {
                return 0.12f;
            }
            default: {
                return 0.14f;
            }
        }
    }

    /**
     * Ids "9", "1" and "3" sit lower, at width / 1.75: with a width of 1080 that is 617.14, cut to
     * 617. Any other id uses width / 2, which is 540.
     */
    private int getPositionYForPet(@NonNull String petId) {
        switch (petId) {
            case "9":
            case "1":
            case "3": {
                return (int) (ResolutionHelper.getWidth()/1.75);
            }
            default: {
                return ResolutionHelper.getWidth()/2;
            }
        }
    }

    /**
     * Turns the item's price as a share of the reference price into a whole percent off. With 2.99
     * against 11.99 the share is 24.94%, ceil gives 25, and the discount is 75.
     */
    private String getDiscount(Product itemProduct, Product originalProduct){
        // Rounding the share up with ceil rounds the discount down, so the percentage shown is
        // never above the true discount.
        float discount = 100 - (int) Math.ceil(( itemProduct.getPriceInMicros()/1e6f) / (originalProduct.getPriceInMicros()/1e6f) * 100f);
        String discountString = StringResourceHelper.getString(R.string.fifty_percent_off);
        // The "%d" token is replaced as plain text and not through String.format, so the other
        // characters of the resource are kept as written.
        return discountString.replace("%d", Integer.toString((int)discount));
    }

    /**
     * Returns null when the store does not know the id. Otherwise it returns the local price when
     * it is non-empty, or a "$" before the dollar price.
     */
    @Nullable
    private String getLLocalizedPrice(String productId){
        String productPriceString = "";

        Product product = StoreManager.getInstance().getProduct(productId);

        if (product == null) {
            return null;
        }

        if (product.getLocalPrice() != null && !product.getLocalPrice().isEmpty()) {
            productPriceString = product.getLocalPrice();
        } else {
            productPriceString = "$" + product.getDollarPrice();
        }

        return productPriceString;
    }

    /**
     * Returns the price text of a row: the store price string for IAP items, the coin count for
     * other items.
     */
    private String getPrice(PurchasableItemInterface pii){

        String productPriceString;
        if(pii.getPurchasableType() == PurchasableItemType.IAP){
            Product product = (Product) pii;
            // The dollar price is the fallback. Any non-null local price replaces it, even an
            // empty one, which getLLocalizedPrice would skip.
            productPriceString = String.format("$%s", product.getDollarPrice());
            if (product.getLocalPrice() != null) {
                productPriceString = product.getLocalPrice();
            }
        }else{
            // Coin prices are cast to int, so any fractional part is dropped, and formatted with
            // Locale.ENGLISH digits.
            productPriceString = String.format(Locale.ENGLISH,"%d", (int) pii.getPrice());
        }

        return productPriceString;
    }

    /**
     * Store lookup that returns null for an unknown id. handleWelcomePack checks for that before
     * reading the reference product.
     */
    private Product getProductFromId(String productId) {
        StoreManager storeManager = StoreManager.getInstance();
        Product product = storeManager.getProduct(productId);

        if (product == null) {
            return null;
        }

        return product;
    }

    /**
     * Click handlers read this field at click time, so replacing or clearing it changes what
     * already-bound rows report.
     */
    public void setListener(CoinTabListDataAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the whole row list but does not notify the RecyclerView, so the caller must trigger
     * a notify call before rows reflect the new groups.
     */
    public void updateProducts(){
        mStoreProducts = IAPProductsConfigHelper.getGroupedStoreProducts();
    }

    /**
     * Each of these buttons exists only in some layouts, so each is checked for null before a
     * listener is attached.
     */
    private void setSingleItemButtonListener(IAPSelectionListDataViewHolder iapSelectionListDataViewHolder, PurchasableItemInterface purchasableItem){
        if (iapSelectionListDataViewHolder.button != null) {
            iapSelectionListDataViewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.didClickItem(purchasableItem);
                    }
                }
            });
        }
        if (iapSelectionListDataViewHolder.priceButton != null) {
            iapSelectionListDataViewHolder.priceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.didClickItem(purchasableItem);
                    }
                }
            });
        }
        // The more-info button reports through didClickMoreInfo. The other two buttons report a
        // buy through didClickItem.
        if (iapSelectionListDataViewHolder.moreInfoButton != null) {
            iapSelectionListDataViewHolder.moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.didClickMoreInfo(purchasableItem);
                    }
                }
            });
        }
    }

    /**
     * Releases the adopted pet display and clears the field, so the next pet care pack bind builds
     * a new model in setupPetCarePackPetDisplay.
     */
    public void destroySpine(){
        if (mKaSpineRecyclerViewItem == null) return;
        mKaSpineRecyclerViewItem.destroy();
        mKaSpineRecyclerViewItem = null;
    }
}
