/*
 * Shows a queued premium daily coin popup with the pet image and name, a title built from a coin
 * amount and a description built from the pet name. The coin amount comes from the
 * "premiumDailyCoinsAmount" entry of m.a.i.d_5 and falls back to 100 if that lookup throws
 * JSONException. It is read once for the title and again in onDismiss. Both buttons log an event,
 * call w0.a().c() and dismiss. onDismiss, only when the hosting activity was captured as a
 * CollectButtonListener, passes the amount to i_2.a, stores a timestamp in k.a.F, calls k.a.c()
 * and then notifies the listener.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogPremiumDailyCoinGiftBinding;

import d.k.b.a0.i_2;
import d.k.c.a0.l;
import d.k.c.c0.w0;
import d.k.c.d0.k;
import d.k.c.u.m;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public class PremiumDailyCoinGiftDialog extends QueuedDialogFragment {

    // ############################################### Properties & Variables ############################################### //

    public static final int POPUP_BASE_WIDTH = 310;

    /**
     * Text sizes here are used with COMPLEX_UNIT_PX, so they are pixels; COIN_ICON_SIZE is the
     * width and height value given to the title view.
     */
    private final static int HEADER_TEXT_SIZE = 35;
    private final static int DESCRIPTION_TEXT_SIZE = 20;
    private final static int COLLECT_BUTTON_TEXT_SIZE = 25;
    private final static int COIN_ICON_SIZE = 41;

    /**
     * Bundle keys for the image id and pet name, restored in onCreate and written in
     * onSaveInstanceState.
     */
    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";
    private static final String PET_NAME = "PET_NAME";

    private int mPetImageId;

    /**
     * Must be non-null before onCreateView, because setupText passes it to String.replace, which
     * throws NullPointerException on a null replacement.
     */
    private String mPetName;

    private DialogPremiumDailyCoinGiftBinding mBinding;

    //interface collect button
    public interface CollectButtonListener {
        void onCollectButtonPressed();
    }
    /**
     * Stays an empty reference unless the hosting activity implements CollectButtonListener, in
     * which case onDismiss runs its reward steps.
     */
    public WeakReference<CollectButtonListener> mListenerWeakReference = new WeakReference<>(null);

    // ############################################### Methods ############################################### //

    private void setupButtons() {
        // Gives the anonymous listeners a named handle on the dialog to dismiss.
        final PremiumDailyCoinGiftDialog self = this;
        mBinding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buttons differ only in the logged action string; neither does more than
                // log, call w0.a().c() and dismiss, so the reward steps live in onDismiss.
                m.a.d().l("dailyCoin", "collect_pressed", "mainScreen");
                w0.a().c();
                self.dismiss();
            }
        });

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.a.d().l("dailyCoin", "close_button", "mainScreen");
                w0.a().c();
                self.dismiss();
            }
        });
    }

    private void setupText() {
        // 100 is the fallback used when the lookup throws JSONException; onDismiss repeats the
        // same lookup and fallback, so both places agree on the amount.
        int coinAmount = 100;
        try {
            coinAmount = m.a.i.d_5.getInt("premiumDailyCoinsAmount");
        }
        catch (JSONException e) {
            // keep the default amount
        }

        String premium_daily_coin_title_text = i_2.D(R.string.premiumDailyCoinGiftPopupTitle);
        // The amount is substituted into the resource's format specifier; with the fallback, 100
        // is inserted.
        String titleText = String.format(premium_daily_coin_title_text, coinAmount);

        mBinding.titleText.setText(titleText);
        // The same drawable, "@" marker and icon size are both stored in fields n to q and passed
        // to f, with each size first passed through b as a float.
        mBinding.titleText.n = R.drawable.ic_coin_big;
        mBinding.titleText.o = "@";
        mBinding.titleText.p = COIN_ICON_SIZE;
        mBinding.titleText.q = COIN_ICON_SIZE;
        mBinding.titleText.f(R.drawable.ic_coin_big, "@", mBinding.titleText.b((float) COIN_ICON_SIZE), mBinding.titleText.b((float) COIN_ICON_SIZE));

        String premium_daily_coin_gift_description_text = i_2.D(R.string.premiumDailyCoinGiftPopupDescription);
        // Every "#pet_name#" in the description is replaced by mPetName, so a pet named Rex yields
        // the description with Rex in each such spot.
        String decriptionText = premium_daily_coin_gift_description_text.replace("#pet_name#", mPetName);
        mBinding.decriptionText.setText(decriptionText);
    }

    private void setupViews(){
        // Runs before setupText, so the title size is already set when f and b run there.
        mBinding.popupLayout.getLayoutParams().width = l.a(POPUP_BASE_WIDTH);

        mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.titleText.e();
        mBinding.decriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.decriptionText.d();
        mBinding.collectButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, COLLECT_BUTTON_TEXT_SIZE);
    }

    // ############################################### Life Cycle ############################################### //

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getLifecycleActivity();
        if (activity == null){
            return;
        }
        if (!(activity instanceof CollectButtonListener)) {
            return;
        }
        // Captured only when the hosting activity implements CollectButtonListener; otherwise the
        // default empty reference stays.
        mListenerWeakReference = new WeakReference<>((CollectButtonListener)getLifecycleActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the no-transition dialog style.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoTransition);

        if (savedInstanceState != null) {
            // Restores both values before onCreateView reads them, so a recreated dialog shows the
            // same pet and name.
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
            mPetName = savedInstanceState.getString(PET_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog from the superclass unchanged.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_daily_coin_gift, container, false);

        mBinding.petImage.setImageResource(mPetImageId);

        // Order matters only in that all three need the binding assigned above; setupViews sizes
        // the title before setupText sets its content.
        setupViews();
        setupButtons();
        setupText();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is read first; with no listener none of the steps below runs.
        CollectButtonListener listener = mListenerWeakReference.get();
        if (listener != null) {
            int coinAmount = 100;
            try {
                coinAmount = m.a.i.d_5.getInt("premiumDailyCoinsAmount");
            }
            catch (JSONException e) {
                // keep the default amount
            }
            // Re-reads the amount so the value passed to i_2.a matches what the title showed.
            i_2.a(coinAmount);

            // The time from d.k.b.h.a_2.a() is stored in k.a.F before k.a.c() is called, and both
            // finish before the listener is notified.
            long timeStamp = d.k.b.h.a_2.a();
            k.a.F = timeStamp;
            k.a.c();

            listener.onCollectButtonPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(PET_IMAGE_ID, mPetImageId);
        // Saved so the pet name and image survive recreation without the setters being called
        // again.
        outState.putString(PET_NAME, mPetName);
    }

    // ############################################### Setters / Getters ############################################### //

    public void setPetImage(int imageId) {
        mPetImageId = imageId;
    }

    /**
     * Must be called before the view is created; see mPetName.
     */
    public void setPetName(String petName) {
        mPetName = petName;
    }

    //////////////////////////////////////////////////////////////////////////////
    //						QueuedPopup Interface
    //////////////////////////////////////////////////////////////////////////////
    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_premium_daily_coin_gift;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_PREMIUM_DAILY_COIN_GIFT";
    }
}
