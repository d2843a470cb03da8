/*
 * Shows a confirmation popup after a purchase, filling a title and reward icons with counts from
 * the bought product. Before the dialog shows, the caller hands in the product with setProduct and
 * may set a listener. onCreateView then sizes the views and picks the content by product id. Only
 * the product id and its purchasable type number survive recreation, and onCreate uses them to
 * look the product up again in the store managers. Every dismissal, whether from the continue
 * button or otherwise, is reported to the listener if one is still reachable.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogIapSuccessBinding;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.store.CoinStoreManager;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;

import java.lang.ref.WeakReference;

public class IAPSuccessDialog extends QueuedDialogFragment {

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; changing one on only one side would
     * lose that value when the dialog is recreated.
     */
    private static final String PRODUCT_ID = "productId";
    private static final String PRODUCT_TYPE_ID = "productTypeId";
    /**
     * Width in unscaled units; scaleViews passes it through UIScaler to get the real layout width.
     */
    public static final int POPUP_BASE_WIDTH = 260;
    private static final int TITLE_TEXT_SIZE = 25;
    private static final int DESCRIPTION_TEXT_SIZE = 28;
    private static final int BUTTON_TEXT_SIZE = 25;

    private String mProductId;
    /**
     * Held weakly so the dialog does not keep the listener alive; if the listener has been
     * collected, the dismiss callback is skipped.
     */
    private WeakReference<IAPSuccessDialogListener> mListener;
    /**
     * Stays null after recreation when no type was saved or the type is neither IAP nor COIN;
     * updateViews then shows no rewards for ids it does not list.
     */
    @Nullable
    private PurchasableItemInterface mProduct;
    private DialogIapSuccessBinding mBinding;

    public IAPSuccessDialog() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Runs only on recreation, since fresh instances get their product from setProduct. The id
        // must be restored before setupProduct, which uses it for the lookup.
        if (savedInstanceState != null) {
            mProductId = savedInstanceState.getString(PRODUCT_ID);
            setupProduct(savedInstanceState.getInt(PRODUCT_TYPE_ID));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_iap_success, container, false);

        // Both calls need mBinding, so they must come after the inflate above.
        scaleViews();
        updateViews();

        mBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick("ok");
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public String getPopupName() {
        return "DIALOG_IAP_SUCCESS";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (isListenerNotNull()) {
            mListener.get().onDismiss();
        }
    }

    private void onButtonClick(String button) {
        // Logs which button was pressed, plays the click sound, then dismisses, which in turn
        // reaches onDismiss and the listener callback.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("iapSuccess", button, "coinShopScreen");
        WatchPetSoundManager.getInstance().playGeneric();
        dismiss();
    }

    private void scaleViews() {
        // Only the width goes through UIScaler; the text sizes below are fixed pixel values passed
        // with COMPLEX_UNIT_PX.
        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);

        mBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
        mBinding.title.setAsAutoResizingTextView();

        mBinding.othersText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.othersText.setAsAutoResizingTextView();

        mBinding.foodText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.foodText.setAsAutoResizingTextView();

        mBinding.waterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.waterText.setAsAutoResizingTextView();

        mBinding.funText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.funText.setAsAutoResizingTextView();

        mBinding.continueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.continueButtonText.setAsAutoResizingTextView();
    }

    private void updateViews() {
        // Every reward row starts hidden so that only the rows chosen below become visible,
        // whatever the layout's default visibility is.
        hideItems();

        // The two premium pass ids and the no-ads id get fixed texts. The basic pet pass ids leave
        // every reward row hidden and the title untouched. Any other id is treated as a bundle,
        // and each of its non-zero rewards gets a row.
        switch (mProductId) {
            case "com.alvolor.watchxpetandroid.premiumperpass1.s4":
                mBinding.title.setText(StringResourceHelper.getString(R.string.you_got));
                mBinding.othersText.setVisibility(View.VISIBLE);
                mBinding.othersText.setText(StringResourceHelper.getString(R.string.premiumWeeklyPassText));
                mBinding.oneButtonLayout.setVisibility(View.VISIBLE);
                break;
            case "com.alvolor.watchxpetandroid.premiumperpass1.s100":
                mBinding.title.setText(StringResourceHelper.getString(R.string.you_got));
                mBinding.othersText.setVisibility(View.VISIBLE);
                mBinding.othersText.setText(StringResourceHelper.getString(R.string.premiumAnnualPassText));
                mBinding.oneButtonLayout.setVisibility(View.VISIBLE);
                break;
            case "com.alvolor.watchxpetandroid.basicpetpass.s4":
            case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                break;
            case "com.alvolor.watchxpetandroid.removeads":
                mBinding.title.setText(StringResourceHelper.getString(R.string.you_got));
                mBinding.othersIcon.setVisibility(View.VISIBLE);
                mBinding.othersText.setVisibility(View.VISIBLE);

                mBinding.othersIcon.setBackgroundResource(R.drawable.no_ads_clear);
                // The leading space separates the text from the icon next to it.
                mBinding.othersText.setText(" " + (StringResourceHelper.getString(R.string.no_ads_text)));
                break;
            default:
                // With no product there is nothing to count, so the dialog keeps only its static
                // layout with all reward rows hidden.
                if (mProduct == null) {
                    return;
                }

                // A row shows only for a positive amount. For example, coins 500 and food 0 shows
                // " x 500" beside the coin icon while the food row stays hidden.
                if (mProduct.getCoinReward() > 0) {
                    mBinding.othersIcon.setVisibility(View.VISIBLE);
                    mBinding.othersText.setVisibility(View.VISIBLE);

                    mBinding.othersIcon.setBackgroundResource(R.drawable.coinicon);
                    mBinding.othersText.setText(" x " + mProduct.getCoinReward());
                }

                if (mProduct.getFoodReward() > 0) {
                    mBinding.foodIcon.setVisibility(View.VISIBLE);
                    mBinding.foodText.setVisibility(View.VISIBLE);
                    mBinding.foodText.setText(" x " + mProduct.getFoodReward());
                }

                if (mProduct.getWaterReward() > 0) {
                    mBinding.waterIcon.setVisibility(View.VISIBLE);
                    mBinding.waterText.setVisibility(View.VISIBLE);
                    mBinding.waterText.setText(" x " + mProduct.getWaterReward());
                }

                if (mProduct.getPlayReward() > 0) {
                    mBinding.funIcon.setVisibility(View.VISIBLE);
                    mBinding.funText.setVisibility(View.VISIBLE);
                    mBinding.funText.setText(" x " + mProduct.getPlayReward());
                }
        }
    }

    private void hideItems() {
        mBinding.othersIcon.setVisibility(View.GONE);
        mBinding.foodIcon.setVisibility(View.GONE);
        mBinding.waterIcon.setVisibility(View.GONE);
        mBinding.funIcon.setVisibility(View.GONE);

        mBinding.othersText.setVisibility(View.GONE);
        mBinding.foodText.setVisibility(View.GONE);
        mBinding.waterText.setVisibility(View.GONE);
        mBinding.funText.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The id alone cannot rebuild the product; the type value saved below tells setupProduct
        // which store to ask.
        outState.putString(PRODUCT_ID, mProductId);

        // Without a product the type key is never written, and on restore getInt returns 0 for it.
        if (mProduct != null) {
            outState.putInt(PRODUCT_TYPE_ID, mProduct.getPurchasableType().getValue());
        }
    }

    public void setListener(IAPSuccessDialogListener listener) {
        mListener = new WeakReference<>(listener);
    }

    /**
     * Needs a non-null product, because its id is read at once. Call it before the view is
     * created, since updateViews switches on mProductId.
     */
    public void setProduct(PurchasableItemInterface product) {
        mProduct = product;
        mProductId = mProduct.getProductId();
    }

    private void setupProduct(int productTypeId) {
        // Maps the saved number back to a type. IAP products come from the StoreManager singleton
        // and COIN products from CoinStoreManager; other types leave mProduct as it was.
        PurchasableItemType purchasableType = PurchasableItemType.getItemType(productTypeId);

        switch (purchasableType) {
            case IAP:
                mProduct = StoreManager.getInstance().getProduct(mProductId);
                break;
            case COIN:
                mProduct = CoinStoreManager.getProduct(mProductId);
                break;
        }
    }

    private boolean isListenerNotNull() {
        // Both checks are needed because the listener may never have been set, or its target may
        // have been collected.
        return mListener != null && mListener.get() != null;
    }

    public interface IAPSuccessDialogListener {
        void onDismiss();
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_iap_success;
    }
}
