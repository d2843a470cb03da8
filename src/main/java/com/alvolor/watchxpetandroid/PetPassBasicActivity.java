/*
 * Shows a subscription offer screen whose layout depends on a subscription type passed in the
 * launching intent. It fills price and discount text from the store's product data, with
 * hard-coded fallbacks, and starts a subscribe or upgrade purchase through StoreManager when a
 * button is pressed. onCreate builds the binding, reads the type, fills the text, sizes it,
 * applies the type, and registers a purchase listener that onDestroy removes. The flag
 * mHasAttemptedSubscription lets one purchase request out until it is cleared in onResume or by a
 * purchase event that is not yet acknowledged. The screen closes itself when such an event names
 * either of the two products its buttons buy.
 */
package com.alvolor.watchxpetandroid;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.ProductDetails;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityPetPassBasicBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.events.PurchaseSubscribedEvent;

import java.util.List;

public class PetPassBasicActivity extends WatchPetActivity {
    /**
     * Intent extra key whose int value SubscriptionType.fromValue turns into mType; when the
     * intent carries no extras bundle, mType is never assigned and stays null.
     */
    public static final String PET_PASS_BASIC_TYPE = "pet_pass_basic_type";
    /**
     * Shown as the old annual price when the s50 product or its local price is missing or empty.
     */
    public static final String PET_PASS_ANNUAL_OLD_PRICE = "$49.99";
    /**
     * Shown inside the per-year text when the s25 product or its local price is missing or empty.
     */
    public static final String PET_PASS_ANNUAL_NEW_PRICE = "$24.99";

    private ActivityPetPassBasicBinding mBinding;
    private SubscriptionManager.SubscriptionType mType;
    /**
     * Returned by screenName(), while getScreenName() returns the class-name string instead.
     */
    private static final String SCREEN_NAME = "pet_pass_basic_screen";

    /**
     * All sizes below are applied with COMPLEX_UNIT_PX, so they are raw pixels and are not scaled
     * by density or the user's font setting.
     */
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int SUBSCRIPTION_TEXT_SIZE = 15;
    private static final int BENEFITS_TEXT_SIZE = 14;
    private static final int DISCOUNT_TEXT_SIZE = 12;
    private static final int ANNUAL_DISCOUNT_TEXT_SIZE = 15;
    private static final int LEGAL_TEXT = 13;
    private static final int START_FREE_TRIAL_BUTTON_TEXT_SIZE = 15;

    /**
     * Set true by each buy handler after it sends a request, so repeated taps send nothing more;
     * cleared in onResume and by the purchase listener for unacknowledged events.
     */
    private boolean mHasAttemptedSubscription = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips inflation and listener registration when the activity is already finishing after
        // super.onCreate.
        if (isFinishing()) {
            return;
        }

        // The binding must exist before the helper calls below, since every one of them writes to
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pet_pass_basic);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mType = SubscriptionManager.SubscriptionType.fromValue(bundle.getInt(PET_PASS_BASIC_TYPE));
        }

        prepareBannerViews();

        setDiscountText();

        // Text sizes are applied to every view, whichever layouts setType later shows or hides.
        scaleViews();

        setType(mType);

        // Paired with removeListener in onDestroy, so the dispatcher does not keep calling this
        // inner listener, which holds the activity, after it is destroyed.
        EagerEventDispatcher.addListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);
        mBinding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        mBinding.startSubscriptionButton.setOnClickListener(view -> onSubscribeButtonClick(this, view));
        // Both trial buttons end in onPetPassBasicUpgradeToAnnualPassPressed, so both request an
        // upgrade to the s25 product.
        mBinding.startTrialButton.setOnClickListener(view -> onUpgradeAnnualButtonClick(this, view));
        mBinding.startTrialButton2.setOnClickListener(view -> onUpgradeAnnualTrialClick(this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EagerEventDispatcher.removeListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the correct text for the trial version if it is available
     * The startSubscriptionLayout is made visible before the free trial text is set
     * @param showFreeTrialText - Boolean if the free trial text should be shown or not
     */
    private void handleStartSubscriptionLayout(boolean showFreeTrialText) {
        // The layout is shown even when the trial text inside it is hidden.
        mBinding.startSubscriptionLayout.setVisibility(View.VISIBLE);

        if (showFreeTrialText == false) {
            mBinding.freeTrialText.setVisibility(View.GONE);
            return;
        }

        // Any %s in this resource is replaced below by a price string.
        String freeTrialText = StringResourceHelper.getString(R.string.pet_pass_three_day_free_trial);

        Product product = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.basicpetpass.s4");
        if (product == null) {
            freeTrialText = freeTrialText.replace("%s", "$3.99");
        } else {
            try {
                // Uses the first offer's pricing phases and takes the last phase's formatted
                // price. Any exception in this chain, such as null offer details or an empty list,
                // falls to the catch and the same "$3.99" fallback as a missing product.
                List<ProductDetails.PricingPhase> pricingPhaseList = product.getProductDetails().getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                freeTrialText = freeTrialText.replace("%s", pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice());
            } catch (Exception e) {
                freeTrialText = freeTrialText.replace("%s", "$3.99");
            }
        }

        mBinding.freeTrialText.setText(freeTrialText);
    }

    @Override
    public String getScreenName() {
        return "PetPassBasicActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    public void onPetPassBasicUpgradeToAnnualPassPressed() {
        StoreManager.getInstance().upgradeSubscriptionProduct(this, "com.alvolor.watchxpetandroid.basicpetpass.s25");
    }

    public void onSubscriptionButtonStartPressed() {
        StoreManager.getInstance().subscribeProduct(this, "com.alvolor.watchxpetandroid.basicpetpass.s4");
    }

    @Override
    public void onResume() {
        super.onResume();

        hideBannerAdFragment();

        // Returning to this screen, for example after the billing flow closes, re-enables the buy
        // buttons even if no purchase event arrived.
        mHasAttemptedSubscription = false;
    }

    EventListener<PurchaseSubscribedEvent> mPurchaseSubscribedEventListener = new EventListener<PurchaseSubscribedEvent>() {
        @Override
        public void onEvent(@NonNull PurchaseSubscribedEvent event) {
            PurchaseSubscribedEvent purchaseSubscribedEvent = (PurchaseSubscribedEvent)event;

            // Events for purchases that are already acknowledged are ignored completely and do not
            // clear the flag.
            if (purchaseSubscribedEvent.isAlreadyAcknowledged == false) {
                // Only these two product ids close the screen. Unacknowledged events for other
                // products still reach the flag reset below.
                if (purchaseSubscribedEvent.product.getProductId().equals("com.alvolor.watchxpetandroid.basicpetpass.s25") || purchaseSubscribedEvent.product.getProductId().equals("com.alvolor.watchxpetandroid.basicpetpass.s4")) {
                    PetPassBasicActivity.this.finish();
                }

                mHasAttemptedSubscription = false;
            }

        }
    };

    private void setDiscountText() {
        // A space is appended, and any %d in the resource becomes 50. The same string goes to both
        // discount labels.
        String discountText = StringResourceHelper.getString(R.string.fifty_percent_off) + " ";
        String discountTextReplaced = discountText.replace("%d", "50");

        mBinding.discountText.setText(discountTextReplaced);
        mBinding.discountText2.setText(discountTextReplaced);

        String discountAnnualPassText = StringResourceHelper.getString(R.string.pet_pass_discount_text_1);
        // The #font_color# token in the HTML resource is swapped for a colour code before
        // setHtmlFormattedText renders it.
        String fontCol = discountAnnualPassText.replace("#font_color#", "#F13A00");
        String discountTextReplaces = fontCol.replace("%d", "50");

        discountTextReplaces += " ";

        mBinding.annualDiscountText.setHtmlFormattedText(discountTextReplaces);

        // Old price: the s50 product's local price if present and non-empty, otherwise
        // PET_PASS_ANNUAL_OLD_PRICE.
        Product product = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.basicpetpass.s50");

        String oldPrice = PET_PASS_ANNUAL_OLD_PRICE;
        if (product != null) {
            String localPrice = product.getLocalPrice();

            if (localPrice != null && localPrice.isEmpty() == false) {
                oldPrice = localPrice;
            }
        }

        mBinding.annualDiscountOldPriceText.setText(oldPrice);

        //Get new price for yearly subscription
        Product productAnnual = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.basicpetpass.s25");

        String newPrice = PET_PASS_ANNUAL_NEW_PRICE;
        if (productAnnual != null) {
            String localPrice = productAnnual.getLocalPrice();

            if (localPrice != null && localPrice.isEmpty() == false) {
                newPrice = localPrice;
            }
        }

        // The price fills %s in per_year_text with a leading space. With no s25 product, this
        // gives a space followed by the resource with "$24.99" in place of %s.
        newPrice = " " + StringResourceHelper.getString(R.string.per_year_text).replace("%s", newPrice + "");

        mBinding.annualDiscountNewPriceText.setText(newPrice);
    }

    private void setType(SubscriptionManager.SubscriptionType type) {
        // Only these four types change the layout; any other value leaves the layout's default
        // visibility and text.
        switch (type) {
            case SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE:
                handleStartSubscriptionLayout(false);

                break;
            case SUBSCRIPTION_TYPE_FREE_TRIAL_AVAILABLE:
                // Trial text appears only when this product is loaded and SubscriptionManager
                // reports a free trial for it; otherwise the layout shows without it.
                Product product = StoreManager.getInstance().getProduct("com.alvolor.watchxpetandroid.basicpetpass.s4");

                if (product != null) {
                    boolean hasFreeTrial = SubscriptionManager.getInstance().hasFreeTrialAvailable(product);

                    handleStartSubscriptionLayout(hasFreeTrial);
                } else {
                    handleStartSubscriptionLayout(false);
                }

                break;
            case SUBSCRIPTION_TYPE_BASIC_MONTHLY:
                // Shows the annual upgrade button, discount layout and legal text alongside the
                // first description.
                mBinding.startFreeTrialButtonLayout1.setVisibility(View.VISIBLE);
                mBinding.annualDiscountLayout.setVisibility(View.VISIBLE);
                mBinding.legalText.setVisibility(View.VISIBLE);

                mBinding.subscriptionText.setText(StringResourceHelper.getString(R.string.pet_pass_basic_description_1));
                break;
            case SUBSCRIPTION_TYPE_BASIC_YEARLY:
                // Hides the legal text and shows the second description; the start-subscription
                // layout stays untouched in this case.
                mBinding.legalText.setVisibility(View.GONE);
                mBinding.subscriptionText.setText(StringResourceHelper.getString(R.string.pet_pass_basic_description_2));
                break;
        }
    }

    private void scaleViews() {
        // Each size is set before auto-resizing is enabled on the same view.
        mBinding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.headerText.setAsAutoResizingTextView();

        mBinding.subscriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBSCRIPTION_TEXT_SIZE);
        mBinding.subscriptionText.setAsAutoResizingTextView();

        mBinding.benefitText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText5.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText6.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);

        mBinding.annualDiscountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ANNUAL_DISCOUNT_TEXT_SIZE);
        mBinding.annualDiscountText.setAsAutoResizingTextView();

        mBinding.annualDiscountOldPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        mBinding.annualDiscountOldPriceText.setAsAutoResizingTextView();

        mBinding.annualDiscountNewPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        mBinding.annualDiscountNewPriceText.setAsAutoResizingTextView();

        mBinding.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        mBinding.discountText.setAsAutoResizingTextView();

        mBinding.upgradeToAnnualPassText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBSCRIPTION_TEXT_SIZE);
        mBinding.upgradeToAnnualPassText1.setAsAutoResizingTextView();

        mBinding.legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEGAL_TEXT);
        mBinding.legalText.setAsAutoResizingTextView();

        // These two views get a size but, unlike the others, are not switched to auto-resizing.
        mBinding.discountText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        mBinding.upgradeToAnnualPassText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBSCRIPTION_TEXT_SIZE);

        mBinding.freeTrialText.setTextSize(TypedValue.COMPLEX_UNIT_PX, START_FREE_TRIAL_BUTTON_TEXT_SIZE);
        mBinding.freeTrialText.setAsAutoResizingTextView();

        mBinding.startSubscriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, START_FREE_TRIAL_BUTTON_TEXT_SIZE);
        mBinding.startSubscriptionText.setAsAutoResizingTextView();

        // Benefit rows are fixed to one line before auto-resizing is enabled on them further down.
        mBinding.benefitText1.setLines(1);
        mBinding.benefitText2.setLines(1);
        mBinding.benefitText3.setLines(1);
        mBinding.benefitText4.setLines(1);
        mBinding.benefitText5.setLines(1);
        mBinding.benefitText6.setLines(1);

        mBinding.benefitText1.setAsAutoResizingTextView();
        mBinding.benefitText2.setAsAutoResizingTextView();
        mBinding.benefitText3.setAsAutoResizingTextView();
        mBinding.benefitText4.setAsAutoResizingTextView();
        mBinding.benefitText5.setAsAutoResizingTextView();
        mBinding.benefitText6.setAsAutoResizingTextView();
    }

    /**
     * Static click entry points take the activity explicitly; the lambdas in onCreate pass this,
     * and each one forwards to a private handler.
     */
    public static void onUpgradeAnnualTrialClick(PetPassBasicActivity petPassBasicActivity, View view) {
        petPassBasicActivity.handleUpgradeAnnualTrialClick(view);
    }

    public static void onCloseClick(PetPassBasicActivity petPassBasicActivity, View view) {
        petPassBasicActivity.handleCloseClick(view);
    }

    public static void onSubscribeButtonClick(PetPassBasicActivity petPassBasicActivity, View view) {
        petPassBasicActivity.handleSubscribeClick(view);
    }

    public static void onUpgradeAnnualButtonClick(PetPassBasicActivity petPassBasicActivity, View view) {
        petPassBasicActivity.handleUpgradeAnnualClick(view);
    }

    private void handleCloseClick(View view) {
        // The analytics event is logged before finish(), so the close is recorded even though the
        // screen goes away.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "close_button", "petShopScreen");
        finish();
    }

    /**
     * Only the first press after the flag is cleared logs analytics and starts the s4
     * subscription; later presses return at once.
     */
    private void handleSubscribeClick(View view) {
        if (mHasAttemptedSubscription) {
            return;
        } else {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
            onSubscriptionButtonStartPressed();
            mHasAttemptedSubscription = true;
        }
    }

    /**
     * Shares the flag with the other buy handlers, so any one successful press blocks all three
     * buttons.
     */
    private void handleUpgradeAnnualClick(View view) {
        if (mHasAttemptedSubscription) {
            return;
        } else {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
            onPetPassBasicUpgradeToAnnualPassPressed();
            mHasAttemptedSubscription = true;
        }
    }

    /**
     * Identical to handleUpgradeAnnualClick, including the "buy_button" analytics label and the
     * s25 upgrade request.
     */
    private void handleUpgradeAnnualTrialClick(View view) {
        if (mHasAttemptedSubscription) {
            return;
        } else {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
            onPetPassBasicUpgradeToAnnualPassPressed();
            mHasAttemptedSubscription = true;
        }
    }

}
