/*
 * Shows a popup for a pet whose meter is full, with a pet image, a description built from the pet
 * name and meter type, a "go" button and an optional subscription button. The caller sets the
 * image, meter type, egg flag, name and listener through the setters before the view is created,
 * because onCreateView reads them once. onCreate restores those four values after recreation, and
 * onSaveInstanceState writes them back. onCreateView inflates the binding, then scales views,
 * wires buttons and fills text, in that order. The go button hands control to the listener, and
 * the subscribe button opens the basic pass screen for users without a basic subscription.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.PetPassPremiumActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogFullMeterBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.safedk.android.utils.Logger;

public class FullMeterDialog extends QueuedDialogFragment
{
    /**
     * Bundle keys that carry the four setter values across fragment recreation. The listener has
     * no key, so it is not restored.
     */
    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";
    private static final String PET_METER_TYPE = "PET_METER_TYPE";
    private static final String IS_PET_AN_EGG = "IS_PET_AN_EGG";
    private static final String PET_NAME = "PET_NAME";

    /**
     * Sizes are handed to setTextSize in raw pixels (COMPLEX_UNIT_PX) without UIScaler, and
     * setAsAutoResizingTextView is called right after.
     */
    private static final int HEADER_TEXT_SIZE = 34;
    private static final int DESCRIPTION_TEXT_SIZE = 24;
    private static final int BUTTON1_TEXT_SIZE = 24;
    private static final int BUTTON2_TEXT_SIZE = 18;

    /**
     * Base popup width, scaled by UIScaler.getScaledSize and written to the root layout width in
     * scaleViews.
     */
    public static final int POPUP_BASE_WIDTH = 300;

    private FullMeterDialogListener mListener;
    private DialogFullMeterBinding mBinding;

    /**
     * Filled by the setters before the dialog is shown, or from the saved bundle in onCreate.
     * updateViews needs mPetMeter and mPetName non-null, because String.replace throws
     * NullPointerException on a null replacement.
     */
    private int mPetImageId;
    private PetMeterType mPetMeter;
    private boolean mIsPetAnEgg;
    private String mPetName;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        if ((getDialog() != null) && (getDialog().getWindow() != null))
        {
            //Apply the fading in animation
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle when it is called before its dialog is built, so it
        // sits at the top of onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullMeterDialog);

        if (savedInstanceState != null)
        {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
            // The meter travels through the bundle as the int from getValue and is mapped back
            // with fromValue.
            mPetMeter = PetMeterType.fromValue(savedInstanceState.getInt(PET_METER_TYPE));
            mIsPetAnEgg = savedInstanceState.getBoolean(IS_PET_AN_EGG, false);
            mPetName = savedInstanceState.getString(PET_NAME);
        }

        if ((getDialog() != null) && (getDialog().getWindow() != null))
        {
            //Apply the fading in animation
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_full_meter, container, false);
        // The image id is read once here, so calling setPetImage after the view exists does not
        // change the picture.
        mBinding.petImage.setImageResource(mPetImageId);

        // All three helpers use mBinding, so they must run after the inflate above. updateViews
        // also needs mPetMeter and mPetName set by this point.
        scaleViews();
        setupButtons();
        updateViews();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        if ((getDialog() != null) && (getDialog().getWindow() != null))
        {
            //Apply the fading in animation
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(PET_IMAGE_ID, mPetImageId);
        // mPetMeter must be non-null here, otherwise getValue throws during state saving.
        outState.putInt(PET_METER_TYPE, mPetMeter.getValue());
        outState.putBoolean(IS_PET_AN_EGG, mIsPetAnEgg);
        outState.putString(PET_NAME, mPetName);
    }

    /**
     * Replaces every "#PET_NAME#" with the pet name and every "#STATUS#" with the low-meter text
     * for thirst, hunger or fun. For example, "#PET_NAME# is #STATUS#" with PET_METER_TYPE_HUNGER
     * becomes the name followed by hungerLowText. For any other meter type the "#STATUS#" marker
     * stays in the text.
     */
    private String getFormattedDescriptionText(String descriptionText)
    {
        String formattedText = descriptionText;

        formattedText = formattedText.replace("#PET_NAME#", mPetName);

        switch (mPetMeter)
        {
            case PET_METER_TYPE_THIRST:
                formattedText = formattedText.replace("#STATUS#", StringResourceHelper.getString(R.string.thirstLowText));
                break;
            case PET_METER_TYPE_HUNGER:
                formattedText = formattedText.replace("#STATUS#", StringResourceHelper.getString(R.string.hungerLowText));
                break;
            case PET_METER_TYPE_FUN:
                formattedText = formattedText.replace("#STATUS#", StringResourceHelper.getString(R.string.funLowText));
                break;
            default:
                break;
        }

        return formattedText;
    }

    /**
     * The bold part is marked by a single # before it and ## after it, with both indexes taken
     * before the # signs are stripped. Text without these markers gives negative indexes and setSpan
     * throws.
     */
    private SpannableStringBuilder getFormattedSubscribeText(String subscribeText)
    {
        int startBoldIndex = subscribeText.indexOf("#");
        // Example: "Get #Premium## now" gives a start of 4 and an end of 12 - 1 = 11. The stripped
        // text "Get Premium now" is then bold from index 4 up to, but not including, 11, which is
        // exactly "Premium".
        int endBoldIndex = subscribeText.indexOf("##") - 1;
        String strippedText = subscribeText.replaceAll("#", "");

        // A little more complex text to support making a portion bold
        SpannableStringBuilder spannedText = new SpannableStringBuilder();
        spannedText.append(strippedText);

        // Setup the bold portion
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range from
        // becoming bold.
        spannedText.setSpan(boldStyle, startBoldIndex, endBoldIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannedText;
    }

    /**
     * Reports the same layout that onCreateView inflates.
     */
    @Override
    public int getConstraintLayoutId()
    {
        return R.layout.dialog_full_meter;
    }

    private int getPetPassPremiumPopupType()
    {
        // Grab the latest status
        SubscriptionManager.SubscriptionType subscriptionType = SubscriptionManager.getInstance().getCurrentSubscriptionType();
        switch (subscriptionType)
        {
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
                return 3;
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                return 4;
            default:
                // Determine whether the user can buy this premium card
                int numHeartsRequired = PremiumHeartsManager.getHeartsRequiredForPremiumPass();
                if (PremiumHeartsManager.canBuy(numHeartsRequired))
                {
                    return 2;
                }
                else
                {
                    return 1;
                }
        }
    }

    @Override
    public String getPopupName()
    {
        return "DIALOG_LEVEL_UP";
    }

    /**
     * Opens the basic pass activity only when there is no basic subscription, and dismisses the
     * popup in either case.
     */
    private void onSubscribeButtonPressed()
    {
        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();

        if (!subscriptionManager.hasBasicSubscription())
        {
            showPetPassBasic();
        }

        dismiss();
    }

    private void scaleViews()
    {
        // Only the popup width goes through UIScaler; the text views get their fixed pixel sizes
        // in scaleTextView.
        mBinding.fullMeterDialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        scaleTextView(mBinding.popupTitle, HEADER_TEXT_SIZE);
        scaleTextView(mBinding.popupDescription, DESCRIPTION_TEXT_SIZE);
        scaleTextView(mBinding.goButtonTextView, BUTTON1_TEXT_SIZE);
        scaleTextView(mBinding.subscribeTextView, BUTTON2_TEXT_SIZE);
    }

    public void scaleTextView(KATextView textView, int fontSize)
    {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setAsAutoResizingTextView();
    }

    /**
     * The setters only store values. Views read them in onCreateView, so calling a setter
     * afterwards does not refresh what is shown.
     */
    public void setIsPetAnEgg(boolean isPetAnEgg)
    {
        mIsPetAnEgg = isPetAnEgg;
    }

    public void setListener(FullMeterDialogListener listener)
    {
        mListener = listener;
    }

    public void setPetImage(int petImageId)
    {
        mPetImageId = petImageId;
    }

    public void setPetMeterType(PetMeterType petMeter)
    {
        mPetMeter = petMeter;
    }

    public void setPetName(String petName)
    {
        mPetName = petName;
    }

    private void setupButtons()
    {
        // The subscribe button logs the "continue" interaction, while the go button below logs
        // "ok". Both play the generic sound and dismiss.
        mBinding.subscribeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onSubscribeButtonPressed();

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("fullMeter", "continue", "mainScreen");

                WatchPetSoundManager.getInstance().playGeneric();

                dismiss();
            }
        });

        mBinding.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is optional, and it is null after recreation because it is not
                // saved in the bundle.
                if(mListener != null) {
                    mListener.onGoButtonClick();
                }

                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("fullMeter", "ok", "mainScreen");

                WatchPetSoundManager.getInstance().playGeneric();

                dismiss();
            }
        });
    }

    private void showPetPassBasic()
    {
        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
        // The current subscription type goes to the activity as the int extra
        // "pet_pass_basic_type", taken from getValue.
        SubscriptionManager.SubscriptionType subscriptionType = subscriptionManager.getCurrentSubscriptionType();

        Intent petPassBasicIntent = new Intent(getContext(), PetPassBasicActivity.class);
        petPassBasicIntent.putExtra("pet_pass_basic_type", subscriptionType.getValue());
        startFragmentActivity(this, petPassBasicIntent);
    }

    private void showPetPassPremium(int petPassPremiumType)
    {
        Intent petPassPremiumIntent = new Intent(getContext(), PetPassPremiumActivity.class);
        petPassPremiumIntent.putExtra("pet_pass_premium_type", petPassPremiumType);
        startFragmentActivity(this, petPassPremiumIntent);
    }

    private void updateViews()
    {
        // Description
        String descriptionText = null;
        // The love meter has its own description string. Every other meter shares
        // meterFullDescription and gets its "#STATUS#" filled in by getFormattedDescriptionText.
        if(mPetMeter == PetMeterType.PET_METER_TYPE_LOVE)
        {
            descriptionText = StringResourceHelper.getString(R.string.loveMeterFullDescription);
        }
        else
        {
            descriptionText = StringResourceHelper.getString(R.string.meterFullDescription);
        }

        descriptionText = getFormattedDescriptionText(descriptionText);

        mBinding.popupDescription.setText(descriptionText);

        // Determine whether the user already has a subscription
        if (SubscriptionManager.getInstance().hasActiveSubscription())
        {
            // Hide the subcription button
            mBinding.subscribeButtonLayout.setVisibility(View.GONE);
        }
        else
        {
            // Make a portion of the subscription text bold
            String subscribeText = StringResourceHelper.getString(R.string.meterFullSubscribeText);
            // The meterFullSubscribeText resource must contain the # and ## bold markers that
            // getFormattedSubscribeText expects.
            SpannableStringBuilder subscribeTextFormatted = getFormattedSubscribeText(subscribeText);
            mBinding.subscribeTextView.setText(subscribeTextFormatted);
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startFragmentActivity(Fragment fragment, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Single callback, run by the go button before the popup dismisses.
     */
    public interface FullMeterDialogListener
    {
        void onGoButtonClick();
    }
}
