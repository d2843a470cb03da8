/*
 * Shows a premium pass offer screen. The sections it shows depend on an integer type passed in the
 * launching intent, and it fills them with store prices, a daily coin amount and a heart progress
 * count before starting a weekly or annual subscription purchase. onCreate binds the layout, reads
 * the type, fills texts and sizes, applies the type's visibility, then picks subscriber or
 * non-subscriber art. Purchase taps reach StoreManager through onPressAnnual or onPressWeekly. A
 * shared flag makes any second tap a no-op until onResume or a purchase event clears it. A
 * listener added in onCreate and removed in onDestroy closes the screen when one of the two
 * offered products is newly purchased.
 */
package com.alvolor.watchxpetandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityPetPassPremiumBinding;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.events.PurchaseSubscribedEvent;

public class PetPassPremiumActivity extends WatchPetActivity {

    /**
     * Intent extra key holding the int type read in onCreate. setType handles the values 1 to 5,
     * and a value of 5 also makes the purchase methods subscribe fresh instead of upgrading.
     */
    public static final String PET_PASS_PREMIUM_TYPE = "pet_pass_premium_type";

    private static final String SCREEN_NAME = "pet_pass_basic_screen";
    /**
     * All sizes below are applied in scaleViews with COMPLEX_UNIT_PX, so they are raw pixels, not
     * scaled pixels.
     */
    private static final int COLLECT_HEARTS_TEXT = 21;
    private static final int BENEFITS_TEXT_SIZE = 15;
    private static final int SUBSCRIPTION_TEXT_SIZE = 15;
    private static final int DISCOUNT_TEXT_SIZE = 15;
    private static final int ANNUAL_DISCOUNT_TEXT_SIZE = 15;
    private static final int DISCOUNT_RIBBON_TEXT_SIZE = 18;
    private static final int UPGRADE_TO_PREMIUM_PASS_TEXT_SIZE = 15;
    private static final int UPGRADE_TO_PREMIUM_PASS_BUTTON_TEXT_SIZE = 17;
    private static final int START_FREE_TRIAL_BUTTON_TEXT_SIZE = 17;
    private static final int HEART_PROGRESS_BAR_TEXT_SIZE = 15;
    private static final int LEGAL_TEXT = 13;
    private static final int HEADER_TEXT_SIZE = 35;
    /**
     * Shared by all three purchase buttons. Each button checks the flag first and sets it after
     * starting a store flow, so a repeated tap starts nothing more. It is cleared in onResume and
     * by any purchase event that is not already acknowledged.
     */
    private boolean mHasAttemptedSubscription = false;

    private ActivityPetPassPremiumBinding mBinding;
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing, this returns before the layout is bound or the
        // purchase listener is registered.
        if (isFinishing()) {
            return;
        }

        // The binding must exist before any helper below runs, since every one of them writes
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pet_pass_premium);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, and mType also stays 0 when there
            // are no extras. setType has no case for 0, so every section keeps its visibility from
            // the layout.
            mType = bundle.getInt(PET_PASS_PREMIUM_TYPE);
        }

        prepareBannerViews();
        setDiscountText();
        setDailyRewardText();
        scaleViews();
        // Runs after the texts and sizes are filled, so it only toggles which of the already
        // prepared sections are visible.
        setType(mType);

        // An existing premium subscriber gets the second description, the subscriber image and its
        // own background color. Everyone else gets the first description and the full-screen offer
        // image.
        if (SubscriptionManager.getInstance().hasPremiumSubscription()) {
            mBinding.subscriptionText.setText(com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.pet_pass_premium_description_2));
            mBinding.petpassImageView.setImageResource(R.drawable.premium_pet_pass_subscriber);
            mBinding.activityLayout.setBackgroundColor(Color.parseColor("#8E7DC3"));
        } else {
            mBinding.subscriptionText.setText(com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.pet_pass_premium_description_1));
            mBinding.petpassImageView.setImageResource(R.drawable.premium_pet_pass_full_screen_image);
            mBinding.activityLayout.setBackgroundColor(Color.parseColor("#609DF8"));
        }

        setHeartProgressBar();

        // Registered after the views are ready, so a purchase event that arrives later can finish
        // the screen and reset the guard flag.
        EagerEventDispatcher.addListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "close", "petShopScreen");
                finish();
            }
        });

        mBinding.startTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores the tap while an earlier purchase attempt from this screen is still
                // pending.
                if (mHasAttemptedSubscription)
                    return;

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
                // The trial button takes the same annual purchase path as the per-year button, and
                // only the analytics call before it is shared with the other buttons.
                onPressAnnual();
                mHasAttemptedSubscription = true;
            }
        });
        mBinding.premiumPerYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHasAttemptedSubscription)
                    return;

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
                onPressAnnual();
                mHasAttemptedSubscription = true;
            }
        });
        mBinding.premiumPerWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHasAttemptedSubscription)
                    return;

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petPass", "buy_button", "petShopScreen");
                // Same guard and analytics as the annual buttons, but it starts the weekly product
                // flow instead.
                onPressWeekly();
                mHasAttemptedSubscription = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EagerEventDispatcher.removeListener(R.string.event_on_purchase_subscribed, mPurchaseSubscribedEventListener);
    }

    /**
     * Handles purchase events from the dispatcher. Events marked as already acknowledged are
     * ignored entirely. For the others, the screen closes only when the product is one of the two
     * IDs this screen sells.
     */
    EventListener<PurchaseSubscribedEvent> mPurchaseSubscribedEventListener = new EventListener<PurchaseSubscribedEvent>() {
        @Override
        public void onEvent(@NonNull PurchaseSubscribedEvent event) {
            if (!event.isAlreadyAcknowledged) {
                if (event.product.getProductId().equals("com.alvolor.watchxpetandroid.premiumperpass1.s4")) {
                    finish();
                } else if (event.product.getProductId().equals("com.alvolor.watchxpetandroid.premiumperpass1.s100")) {
                    finish();
                }
                // Reached for every event that is not already acknowledged, including other
                // products, so the buttons accept taps again even when the screen stays open.
                mHasAttemptedSubscription = false;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    private String getLLocalizedPrice(String produtIdentifier){
        Product product = StoreManager.getInstance().getProduct(produtIdentifier);
        if(product == null){
            return null;
        } else{
            return product.getLocalPrice();
        }
    }

    /**
     * Each size is set before that view is switched to auto resizing. The four benefit texts and
     * the legal text get their auto resizing in a block at the end, after every size is set.
     */
    private void scaleViews() {
        mBinding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.headerText.setAsAutoResizingTextView();

        mBinding.subscriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBSCRIPTION_TEXT_SIZE);
        mBinding.subscriptionText.setAsAutoResizingTextView();

        mBinding.benefitText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);
        mBinding.benefitText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, BENEFITS_TEXT_SIZE);

        mBinding.annualDiscountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ANNUAL_DISCOUNT_TEXT_SIZE);
        mBinding.annualDiscountText.setAsAutoResizingTextView();

        mBinding.annualDiscountOldPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f);
        mBinding.annualDiscountOldPriceText.setAsAutoResizingTextView();

        mBinding.annualDiscountNewPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f);
        mBinding.annualDiscountNewPriceText.setAsAutoResizingTextView();

        mBinding.collectHeartsToUnlockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, COLLECT_HEARTS_TEXT);
        mBinding.collectHeartsToUnlockText.setAsAutoResizingTextView();

        mBinding.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_TEXT_SIZE);
        mBinding.discountText.setAsAutoResizingTextView();

        mBinding.discountText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11f);
        mBinding.discountText2.setAsAutoResizingTextView();

        mBinding.upgradeToAnnualPassText.setTextSize(TypedValue.COMPLEX_UNIT_PX, START_FREE_TRIAL_BUTTON_TEXT_SIZE);

        mBinding.upgradeToPremiumPetPassText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UPGRADE_TO_PREMIUM_PASS_TEXT_SIZE);
        mBinding.upgradeToPremiumPetPassText.setAsAutoResizingTextView();

        mBinding.premiumPerWeekButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UPGRADE_TO_PREMIUM_PASS_BUTTON_TEXT_SIZE);
        mBinding.premiumPerYearButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UPGRADE_TO_PREMIUM_PASS_BUTTON_TEXT_SIZE);

        mBinding.heartProgressbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEART_PROGRESS_BAR_TEXT_SIZE);

        mBinding.legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEGAL_TEXT);

        mBinding.discountRibbonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DISCOUNT_RIBBON_TEXT_SIZE);
        mBinding.discountRibbonText.setAsAutoResizingTextView();

        mBinding.benefitText1.setAsAutoResizingTextView();
        mBinding.benefitText2.setAsAutoResizingTextView();
        mBinding.benefitText3.setAsAutoResizingTextView();
        mBinding.benefitText4.setAsAutoResizingTextView();

        mBinding.legalText.setAsAutoResizingTextView();
    }

    private void setDailyRewardText() {

        String benefit3FormatText = com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.pet_pass_premium_benefit_3);

        // The premium pass's amount, whatever pass the viewer holds.
        int premiumDailyCoins = JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, Config.CONFIG_PREMIUM_DAILY_COINS_AMOUNT, 150);
        // Uses a plain String.replace instead of String.format, so every "%d" in the resource is
        // swapped. With the default of 150 coins, "%d coins" becomes "150 coins".
        String benefit3Text = benefit3FormatText.replace("%d", String.valueOf(premiumDailyCoins));
        mBinding.benefitText3.setText(benefit3Text);
    }

    private void setDiscountText() {

        // The percentage is the fixed text "50", not a computed discount. The same string, with a
        // trailing space, fills both discount labels and the ribbon.
        String discountText = com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.fifty_percent_off).replace("%d", "50") + " ";
        mBinding.discountText.setText(discountText);
        mBinding.discountText2.setText(discountText);
        mBinding.discountRibbonText.setText(discountText);

        // The "#font_color#" placeholder is replaced with a color value before the text is set as
        // HTML, so the color lands inside the markup. "%d" gets the same fixed "50".
        String annualDiscountNumberLabelText = com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.pet_pass_discount_text_1).replace("#font_color#", "#9D33E0").replace("%d", "50") + " ";
        mBinding.annualDiscountText.setHtmlFormattedText(annualDiscountNumberLabelText);

        // The old price is the struck comparison figure. It falls back to a fixed string when the
        // store has no such product.
        String oldPrice = getLLocalizedPrice("com.alvolor.watchxpetandroid.premiumpetpass1.s200");
        if(oldPrice == null){
            oldPrice = "$199.99";
        }
        mBinding.annualDiscountOldPriceText.setText(oldPrice);

        String newPrice = getLLocalizedPrice("com.alvolor.watchxpetandroid.premiumperpass1.s100");
        if(newPrice == null){
            newPrice = "$99.99";
        }
        // The leading space keeps this text apart from the old price shown beside it. "%s" in the
        // per-year resource receives the localized or fallback price.
        String annualDiscountNewPriceText = " " + com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.per_year_text).replace("%s", newPrice);
        mBinding.annualDiscountNewPriceText.setText(annualDiscountNewPriceText);

        // The weekly button text is built the same way. A missing store product gives the fixed
        // fallback, so the label is never empty.
        String perWeekPrice = getLLocalizedPrice("com.alvolor.watchxpetandroid.premiumperpass1.s4");
        if(perWeekPrice == null){
            perWeekPrice = "$3.99";
        }

        String perWeekText = com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.per_week_text).replace("%s", perWeekPrice);
        mBinding.premiumPerWeekButtonText.setText(perWeekText);

        // The per-year button uses the same product ID and fallback as the discount's new price,
        // so the two figures match.
        String perYearPrice = getLLocalizedPrice("com.alvolor.watchxpetandroid.premiumperpass1.s100");
        if(perYearPrice == null){
            perYearPrice = "$99.99";
        }
        String perYearText = com.alvolor.watchxpetandroid.helpers.StringResourceHelper.getString(R.string.per_year_text).replace("%s", perYearPrice);
        mBinding.premiumPerYearButtonText.setText(perYearText);
    }

    private void setHeartProgressBar() {

        // The required total becomes the bar's maximum and the current count its progress.
        // Android's ProgressBar clamps progress to the maximum, while the text below shows the raw
        // numbers.
        int totalHeartsRequired = PremiumHeartsManager.getHeartsRequiredForPremiumPass();
        int heartsFilled = PremiumHeartsManager.getPremiumHeartsCount();

        mBinding.heartProgressbar.setMax(totalHeartsRequired);
        mBinding.heartProgressbar.setProgress(heartsFilled);

        // For example, 3 hearts collected out of 10 required gives the text "3/10" and a bar that
        // is 30 percent full.
        String heartProgressText = heartsFilled + "/" + totalHeartsRequired;
        mBinding.heartProgressbarText.setText(heartProgressText);
    }

    private void setType(int type) {

        // Each case sets the same seven views. Type 1 shows only the heart collection section,
        // types 2 and 5 show the upgrade section with legal text, type 3 shows the annual upgrade
        // with discount and ribbon, and type 4 hides all seven.
        switch (type) {

            case 1:
                mBinding.upgradeToAnnualButtonLayout.setVisibility(View.GONE);
                mBinding.annualDiscountLayout.setVisibility(View.GONE);
                mBinding.collectHeartsLayout.setVisibility(View.VISIBLE);
                mBinding.upgradeToPremiumPetPassLayout.setVisibility(View.GONE);
                mBinding.legalText.setVisibility(View.GONE);
                mBinding.discountRibbon.setVisibility(View.GONE);
                mBinding.discountRibbonText.setVisibility(View.GONE);
                break;

            case 2:
            // Types 2 and 5 share this layout and differ only in how onPressAnnual and
            // onPressWeekly start the purchase.
            case 5:
                mBinding.upgradeToAnnualButtonLayout.setVisibility(View.GONE);
                mBinding.annualDiscountLayout.setVisibility(View.GONE);
                mBinding.collectHeartsLayout.setVisibility(View.GONE);
                mBinding.upgradeToPremiumPetPassLayout.setVisibility(View.VISIBLE);
                mBinding.legalText.setVisibility(View.VISIBLE);
                mBinding.discountRibbon.setVisibility(View.GONE);
                mBinding.discountRibbonText.setVisibility(View.GONE);
                break;

            case 3:
                mBinding.upgradeToAnnualButtonLayout.setVisibility(View.VISIBLE);
                mBinding.annualDiscountLayout.setVisibility(View.VISIBLE);
                mBinding.collectHeartsLayout.setVisibility(View.GONE);
                mBinding.upgradeToPremiumPetPassLayout.setVisibility(View.GONE);
                mBinding.legalText.setVisibility(View.GONE);
                mBinding.discountRibbon.setVisibility(View.VISIBLE);
                mBinding.discountRibbonText.setVisibility(View.VISIBLE);
                break;

            case 4:
                mBinding.upgradeToAnnualButtonLayout.setVisibility(View.GONE);
                mBinding.annualDiscountLayout.setVisibility(View.GONE);
                mBinding.collectHeartsLayout.setVisibility(View.GONE);
                mBinding.upgradeToPremiumPetPassLayout.setVisibility(View.GONE);
                mBinding.legalText.setVisibility(View.GONE);
                mBinding.discountRibbon.setVisibility(View.GONE);
                mBinding.discountRibbonText.setVisibility(View.GONE);
                break;
        }
    }

    public void onPressAnnual() {

        // For type 5 this starts a new subscription, and for every other type it asks the store to
        // upgrade an existing subscription to the annual product.
        if (mType == 5) {
            StoreManager.getInstance().subscribeProduct(this, "com.alvolor.watchxpetandroid.premiumperpass1.s100");
        } else {
            StoreManager.getInstance().upgradeSubscriptionProduct(this, "com.alvolor.watchxpetandroid.premiumperpass1.s100");
        }
    }

    public void onPressWeekly() {

        // Same split as onPressAnnual: type 5 subscribes fresh to the weekly product, and every
        // other type goes through the upgrade call.
        if (mType == 5) {
            StoreManager.getInstance().subscribeProduct(this, "com.alvolor.watchxpetandroid.premiumperpass1.s4");
        } else {
            StoreManager.getInstance().upgradeSubscriptionProduct(this, "com.alvolor.watchxpetandroid.premiumperpass1.s4");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inherited banner ad is hidden each time the screen comes to the foreground, not only
        // on creation.
        hideBannerAdFragment();
        // Returning to the foreground, such as after the store's purchase screen closes, lets the
        // buttons start a new attempt even if no purchase event arrived.
        mHasAttemptedSubscription = false;
    }

    @Override
    public String getScreenName() {
        // Returns the class name string, while screenName below returns the SCREEN_NAME constant.
        // The two are separate overrides with different values.
        return "PetPassPremiumActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }
}
