/*
 * Shows the daily free-coin popup, with the pet's image and name and a title that shows the coin
 * amount next to a coin icon. Before showing it, the caller sets the pet image, the pet name and
 * the listener. onCreateView then sets the image and runs setupViews, setupButtons and setupText
 * in that order, because the icon size comes from the title text size set in setupViews. Coins are
 * granted in onDismiss rather than in a click handler, and only while the weakly held listener is
 * still alive. Since both collect and close call dismiss, either button grants the reward.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogPremiumDailyCoinGiftBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.DailyFreeCoinManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.lang.ref.WeakReference;

public class DailyCoinGiftDialog extends QueuedDialogFragment {
    public static final int POPUP_BASE_WIDTH = 310;
    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";
    private static final String PET_NAME = "PET_NAME";
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int DESCRIPTION_TEXT_SIZE = 20;
    private static final int COIN_ICON_SIZE = 41;
    private static final int COLLECT_BUTTON_TEXT_SIZE = 25;

    private DialogPremiumDailyCoinGiftBinding mBinding;
    private int mPetImageId;
    private String mPetName;

    /**
     * Starts out empty, so a dialog whose listener was never set, or has been garbage-collected,
     * grants no coins on dismiss. The weak reference keeps the dialog from holding the listener
     * alive.
     */
    public WeakReference<DailyCoinGiftDialogListener> mListenerWeakReference = new WeakReference<>(null);

    private void setupButtons() {
        // Collect and close differ only in their analytics tag. Both end in dismiss(), which leads
        // to the reward step in onDismiss.
        mBinding.collectButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("dailyCoin", "collect_pressed", "mainScreen");
            WatchPetSoundManager.getInstance().playGeneric();
            dismiss();
        });

        mBinding.closeButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("dailyCoin", "close_button", "mainScreen");
            WatchPetSoundManager.getInstance().playGeneric();
            dismiss();
        });
    }

    private void setupText() {
        String strDescription = StringResourceHelper.getString(R.string.free_coins_description);
        // mPetName must be non-null here, because String.replace throws NullPointerException when
        // the replacement is null.
        strDescription = strDescription.replace("#pet_name#", mPetName);
        mBinding.decriptionText.setText(strDescription);

        int dailyCoin = DailyFreeCoinManager.getInstance().getDailyCoin();
        String strTitle = StringResourceHelper.getString(R.string.free_coins_title);
        // The title resource is a format pattern filled with the daily amount. For example, a
        // pattern "%d @" with 50 coins becomes "50 @", and the "@" is then swapped for the icon.
        strTitle = String.format(strTitle, dailyCoin);
        mBinding.titleText.setText(strTitle);

        // Without an attached activity there is no theme to load the drawable with, so the title
        // falls back to KATextView.setImage with a fixed 41 px icon. The same fallback is used
        // when no "@" is found or the drawable is null.
        if(getActivity()==null)
        {
            mBinding.titleText.setImage(R.drawable.coinicon, "@", COIN_ICON_SIZE, COIN_ICON_SIZE);
            return;
        }

        // The "@" in the title is replaced by a coin icon scaled to the text size
        String textKey = "@";
        // Reads back the text just set, so i is the position of "@" in the formatted title.
        String placeholderText = mBinding.titleText.getText().toString();

        int i = placeholderText.indexOf(textKey);
        if(i<0)
        {
            mBinding.titleText.setImage(R.drawable.coinicon, "@", COIN_ICON_SIZE, COIN_ICON_SIZE);
            return;
        }


        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.coinicon, getActivity().getTheme());
        if(drawable==null)
        {
            mBinding.titleText.setImage(R.drawable.coinicon, "@", COIN_ICON_SIZE, COIN_ICON_SIZE);
            return;
        }

        // The icon side is 1.175 times the current pixel text size. At the 35 px set in
        // setupViews, that is 41.125, truncated to 41, which is the same as COIN_ICON_SIZE.
        int size = (int) (mBinding.titleText.getTextSize()*1.175f);
        drawable.setBounds(0, 0, size, size);

        SpannableString spannableMessage = new SpannableString(placeholderText);
        // Only the first "@" found is covered: the span runs from i to i + 1 and is bottom-aligned
        // with the text.
        spannableMessage.setSpan(
                new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                i, i + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mBinding.titleText.setText(spannableMessage);

    }

    /**
     * This must run before setupText, which reads the title text size set here to size the coin
     * icon.
     */
    private void setupViews() {
        ViewGroup.LayoutParams params = mBinding.popupLayout.getLayoutParams();
        params.width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.titleText.setAsAutoResizingTextViewForLocalization();

        mBinding.decriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.decriptionText.setAsAutoResizingTextView();


        mBinding.collectButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, COLLECT_BUTTON_TEXT_SIZE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Restores the pet image and name that onSaveInstanceState stored. The listener is not
        // restored, so after recreation it stays empty until setListener is called again.
        if (savedInstanceState != null) {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
            mPetName = savedInstanceState.getString(PET_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_daily_coin_gift, container, false);
        // mPetImageId comes from setPetImage before the dialog is shown, or from saved state after
        // recreation.
        mBinding.petImage.setImageResource(mPetImageId);
        setupViews();
        setupButtons();
        setupText();
        return mBinding.getRoot();
    }

    @Override
    public String getPopupName() {
        return "DIALOG_DAILY_COIN_GIFT";
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_premium_daily_coin_gift;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached on any dismissal, not only from the two buttons. The amount is read and added
        // before the claim is recorded, and the listener is called last, so it sees the updated
        // coin balance.
        DailyCoinGiftDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            int coinsToAdd = DailyFreeCoinManager.getInstance().getDailyCoin();
            CoinsManager.addCoins(coinsToAdd);
            DailyFreeCoinManager.getInstance().claimDailyFreeCoin();
            listener.onCollectButtonPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PET_IMAGE_ID, mPetImageId);
        // Pairs with the restore step in onCreate under the same keys.
        outState.putString(PET_NAME, mPetName);
    }

    /**
     * Wraps the listener in a new weak reference; the caller must keep its own strong reference
     * for the reward to be granted.
     */
    public void setListener(DailyCoinGiftDialogListener listener) {
        mListenerWeakReference = new WeakReference<>(listener);
    }

    /**
     * Must be called before the view is created, because onCreateView reads the id only once.
     */
    public void setPetImage(int petImageResId) {
        mPetImageId = petImageResId;
    }

    /**
     * Must be set before the view is created, because setupText substitutes it into the
     * description.
     */
    public void setPetName(String petName) {
        mPetName = petName;
    }

    public interface DailyCoinGiftDialogListener {
        void onCollectButtonPressed();
    }
}
