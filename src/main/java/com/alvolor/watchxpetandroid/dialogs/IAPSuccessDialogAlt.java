/*
 * Shows a thank-you popup after a basic pet pass purchase with two choices: pick another pet or
 * just continue. Before showing, the caller sets a product, or calls setProductToBPP to set only
 * the pass id, and a listener. onCreateView sizes the views, fills the texts for pass ids and
 * wires both buttons. The product id and type number are saved across recreation, and onCreate
 * looks the product up again. Each button tells the listener first, then logs the click, plays a
 * sound and dismisses.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogIapSuccessAltBinding;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.interfaces.PurchasableItemInterface;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.store.CoinStoreManager;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;

public class IAPSuccessDialogAlt extends QueuedDialogFragment {

    private static final String PRODUCT_ID = "productId";
    private static final String PRODUCT_TYPE_ID = "productTypeId";
    public static final int POPUP_BASE_WIDTH = 260;
    private static final int TITLE_TEXT_SIZE = 25;
    private static final int DESCRIPTION_TEXT_SIZE = 28;
    private static final int BUTTON_TEXT_SIZE = 18;
    /**
     * Both button labels use the same pixel size; in scaleViews button1's text uses the no-limit
     * auto-resize variant and button2's the regular one.
     */
    private static final int BUTTON_TEXT_SIZE2 = 18;

    private String mProductId;
    /**
     * Held strongly, unlike the weak reference in the other success dialog, so the listener stays
     * reachable for as long as the dialog does.
     */
    private IAPSuccessDialogAltListener mListener;
    @Nullable
    private PurchasableItemInterface mProduct;
    private DialogIapSuccessAltBinding mBinding;

    public IAPSuccessDialogAlt() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
        // On recreation the id is restored first, because setupProduct looks the product up by it.
        if (savedInstanceState != null){
            mProductId = savedInstanceState.getString(PRODUCT_ID);
            setupProduct(savedInstanceState.getInt(PRODUCT_TYPE_ID));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding =  DataBindingUtil.inflate(inflater, R.layout.dialog_iap_success_alt, container, false);
        scaleViews();
        updateViews();

        // The first handler is attached to the whole button1 view, while the second is attached to
        // the button2Text view itself.
        mBinding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                if(mListener != null)
                    mListener.onSelectPetButtonClick();

                onButtonClick("selectAPet");
            }
        });

        mBinding.button2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mListener != null)
                    mListener.onContinueButtonClick();

                onButtonClick("ok");
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_iap_success_alt;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_IAP_SUCCESS";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void onButtonClick(String button) {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("iapSuccess", button, "coinShopScreen");
        WatchPetSoundManager.getInstance().playGeneric();
        dismiss();
    }

    private void scaleViews() {
        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);

        mBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
        mBinding.title.setAsAutoResizingTextView();

        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.description.setAsAutoResizingTextView();

        mBinding.button1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.button1Text.setAsAutoResizingTextViewNoLimit();

        mBinding.button2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE2);
        mBinding.button2Text.setAsAutoResizingTextView();
    }

    private void updateViews() {
        // Only the two basic pet pass ids fill the texts; any other id leaves the layout's own
        // texts in place.
        switch (mProductId) {
            case "com.alvolor.watchxpetandroid.basicpetpass.s4":
            case "com.alvolor.watchxpetandroid.basicpetpass.s25":
                mBinding.title.setText(StringResourceHelper.getString(R.string.iapThankYouText));
                mBinding.description.setText(StringResourceHelper.getString(R.string.iapPurchaseCompleteText));
                mBinding.button1Text.setLocalizedText(StringResourceHelper.getString(R.string.iapSecondPetText));
                // The OK label is uppercased and underlined by returnFormattedOKText.
                mBinding.button2Text.setText(returnFormattedOKText());

                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRODUCT_ID, mProductId);

        // When only setProductToBPP was used there is no product, so only the id is saved; on
        // restore getInt then yields 0 for the type.
        if (mProduct != null){
            outState.putInt(PRODUCT_TYPE_ID, mProduct.getPurchasableType().getValue());
        }

    }

    public void setListener(IAPSuccessDialogAltListener listener) {
        mListener = listener;
    }

    /**
     * Needs a non-null product, since its id is read at once; it must be called before the view is
     * created.
     */
    public void setProduct(PurchasableItemInterface product) {
        mProduct = product;
        mProductId = mProduct.getProductId();
    }

    /**
     * Sets the pass id without any product, which is enough for updateViews to show the pass
     * texts.
     */
    public void setProductToBPP() {
        mProductId = "com.alvolor.watchxpetandroid.basicpetpass.s4";
    }

    private void setupProduct(int productTypeId) {
        // Looks the product up again by the saved id: IAP types through StoreManager, COIN types
        // through CoinStoreManager; other types keep mProduct null.
        PurchasableItemType purchasableType = PurchasableItemType.getItemType(productTypeId);

        switch(purchasableType){
            case IAP:
                mProduct = StoreManager.getInstance().getProduct(mProductId);
                break;
            case COIN:
                mProduct = CoinStoreManager.getProduct(mProductId);
                break;
        }
    }

    public interface IAPSuccessDialogAltListener {
        void onSelectPetButtonClick();
        void onContinueButtonClick();
    }

    private String capitalizeString(String string) {
        // toUpperCase with no argument uses the default locale's casing rules.
        return string.toUpperCase();
    }

    private SpannableString addUnderlineToString(String string) {
        SpannableString spanString = new SpannableString(string);
        // The underline spans the whole string, from 0 to its length, with no flags; for example
        // "OK" is underlined from index 0 to 2.
        spanString.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        return spanString;
    }

    private SpannableString returnFormattedOKText() {
        return addUnderlineToString(capitalizeString(StringResourceHelper.getString(R.string.ok)));
    }
}
