/*
 * Shows a popup for a pet still in its egg stage: the egg image, XP progress toward the next
 * level, the pet's icon, a love action bar held in a child fragment, and a green button whose
 * action depends on subscription status. Subscribers get an instant hatch reported to the
 * listener, while others get a rewarded video or a no-video message together with a subscribe
 * button. The egg image id and pet id come from setters called before showing and are kept across
 * recreation through saved state. While resumed, a timer-tick listener refreshes the love bar's
 * charge count, enabled state and level, and love-bar taps are forwarded to the listener.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogEggPopupLoveBinding;
import com.alvolor.watchxpetandroid.fragments.ActionBarBaseFragment;
import com.alvolor.watchxpetandroid.fragments.ActionLoveBarFragment;
import com.alvolor.watchxpetandroid.helpers.RVLayoutHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetExperienceManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.lang.ref.WeakReference;

public class EggPopupDialog extends QueuedDialogFragment implements ActionBarBaseFragment.ActionBarBaseFragmentListener {

    /**
     * Base width in unscaled units that scaleViews converts with UIScaler for the popup layout
     * width.
     */
    public static final int POPUP_BASE_WIDTH = 300;

    private static final String EGG_IMAGE_ID = "EGG_IMAGE_ID";
    private static final String EGG_PET_ID = "EGG_PET_ID";
    private static final String INFINITE = "\u221e";

    public interface EggPopupDialogListener {
        void onEggPopupDialogInstantHatchClicked(EggPopupDialog dialog, String petId);
        void onEggPopupDialogSubscribeClicked(EggPopupDialog dialog);
        void onEggPopupDialogActionClicked(EggPopupDialog dialog, PetMeterType statType);
    }

    private int mEggImageId;
    @Nullable private String mEggPetId;
    /**
     * Held weakly, so the caller must keep its own strong reference; once the listener is
     * collected, every callback is skipped.
     */
    private WeakReference<EggPopupDialogListener> mListener;
    /**
     * Assigned in onCreateView; the view methods dereference it without checks, so they must run
     * only after inflation.
     */
    private DialogEggPopupLoveBinding mBinding;

    /**
     * Looked up by id from the child fragment manager in onCreateView, and null before then.
     */
    private ActionLoveBarFragment actionBarFragment;

    public EggPopupDialog() {
    }

    /**
     * Checks both the reference and its referent, since the weakly held listener can be collected
     * while the dialog is open.
     */
    private boolean isListenerNotNull() {
        return mListener != null && mListener.get() != null;
    }

    /**
     * Limits the text to one line and makes it auto-resize to fit instead of wrapping.
     */
    private void scaleTextView(KATextView textView) {
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void scaleViews() {
        this.mBinding.eggPopupDialogLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);
        scaleTextView(this.mBinding.needText);
        scaleTextView(this.mBinding.hatchText);
        scaleTextView(this.mBinding.eggProgressBarText);
        scaleTextView(this.mBinding.greenButtonText);
        scaleTextView(this.mBinding.subscribeText);
        scaleTextView(this.mBinding.subscribeInstantHatch);
    }

    /**
     * The subscription data is refreshed before the visibility branch; the click handler below
     * checks the status again at tap time, so the tap follows the current status even if it
     * changed after the popup opened.
     */
    private void setupButtons() {
        SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
        boolean isSubscribed = SubscriptionManager.getInstance().hasActiveSubscription();
        if (isSubscribed) {
            setupSubscribedButtons();
        } else {
            setupUnsubscribedButtons();
        }

        this.mBinding.greenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if (SubscriptionManager.getInstance().hasActiveSubscription()) {
                    EggPopupDialog.this.dismissPopup();
                    if (isListenerNotNull()) {
                        EggPopupDialog.this.mListener.get().onEggPopupDialogInstantHatchClicked(EggPopupDialog.this, EggPopupDialog.this.mEggPetId);
                    }
                } else {
                    // Both branches dismiss first, before the listener call, the video ad or the
                    // message dialog.
                    EggPopupDialog.this.dismissPopup();
                    if (GameHandler.sharedInstance().getVideoAdManager().canShowVideoAd()) {
                        GameHandler.sharedInstance().getVideoAdManager().playAvailableVideoAd(EggPopupDialog.class.getSimpleName());
                    } else {
                        // No video available: show a message dialog
                        GenericDialog d = new GenericDialog();
                        d.setMessageText(R.string.store_no_rv);
                        d.setPositiveButtonText(R.string.okText);
                        // The message dialog goes to the manager that hosts this popup, not this
                        // popup's child manager, because this popup is closing.
                        d.show(getParentFragmentManager(), EggPopupDialog.class.getSimpleName());
                    }
                }
            }
        });
    }

    private void setupLoveButtonFragment() {
        // Requires a fragment with id loveLayout in the inflated layout that is an
        // ActionLoveBarFragment; a missing one makes setListener throw.
        actionBarFragment = (ActionLoveBarFragment)getChildFragmentManager().findFragmentById(R.id.loveLayout);
        actionBarFragment.setListener(this);
    }

    private void setupSubscribedButtons() {
        // INVISIBLE keeps the subscribe button's space in the layout, while GONE removes the ad
        // icon and subscribe texts entirely.
        this.mBinding.subscribeButton.setVisibility(View.INVISIBLE);
        this.mBinding.greenButtonWatchAdImage.setVisibility(View.GONE);
        this.mBinding.greenButtonInstantHatchText.setVisibility(View.VISIBLE);
        this.mBinding.greenButtonText.setVisibility(View.INVISIBLE);
        this.mBinding.subscribeText.setVisibility(View.GONE);
        this.mBinding.subscribeInstantHatch.setVisibility(View.GONE);
    }

    private void setupUnsubscribedButtons() {
        // Falls back to 100 XP when the config lookup throws for any reason; a config value of 150
        // makes the label read "+150 XP".
        int videoRewardXP = 100;
        try {
            videoRewardXP = GameHandler.sharedInstance().getConfigHandler().getConfig().gameConfig.getInt("petEggHatchPopupRVExpBonus");
        } catch (Exception e) { }
        this.mBinding.greenButtonText.setText("+" + videoRewardXP + " XP");
        this.mBinding.greenButtonInstantHatchText.setVisibility(View.GONE);
        this.mBinding.greenButtonText.setVisibility(View.VISIBLE);
        this.mBinding.subscribeText.setVisibility(View.VISIBLE);
        this.mBinding.subscribeInstantHatch.setVisibility(View.VISIBLE);
        this.mBinding.greenButtonWatchAdImage.setVisibility(View.VISIBLE);

        if (RVLayoutHelper.shouldUseNewLayout()) {
            this.mBinding.greenButtonWatchAdImage.setImageResource(R.drawable.ads_icon2);
        } else {
            this.mBinding.greenButtonWatchAdImage.setImageResource(R.drawable.ads_icon);
        }

        // The subscribe button's listener is set only on this unsubscribed path.
        this.mBinding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EggPopupDialog.this.dismissPopup();
                if (isListenerNotNull()) {
                    EggPopupDialog.this.mListener.get().onEggPopupDialogSubscribeClicked(EggPopupDialog.this);
                }
            }
        });
    }

    private void updateViews() {
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        int currentXP = activePet.getExperience();
        // Required XP is looked up for the active pet's identifier at its current level.
        int requiredXP = PetExperienceManager.instance.getExperienceRequiredForPetAtLevel(activePet.getIdentifier(), activePet.getLevel());

        // With 40 current XP and 100 required, the bar gets max 100 and progress 40, and the label
        // is formatted with 40 and 100.
        String xpText = String.format(StringResourceHelper.getString(R.string.eggPopupXPText), currentXP, requiredXP);
        this.mBinding.eggProgressBarText.setText(xpText);
        this.mBinding.eggProgressBar.setMax(requiredXP);
        this.mBinding.eggProgressBar.setProgress(currentXP);

        setupButtons();

        // The icon drawable is found by name from the asset prefix plus "_normal"; getIdentifier
        // returns 0 when no drawable has that name.
        int petIconImageId = getResources().getIdentifier(activePet.getAssetPrefix() + "_normal", "drawable", getActivity().getPackageName());
        this.mBinding.petImageIcon.setImageResource(petIconImageId);
    }

    /**
     * Love-bar taps from the action bar fragment are passed on to the listener with the meter type
     * that was tapped.
     */
    @Override
    public void onClick(PetMeterType petMeterType) {
        if (isListenerNotNull()) {
            mListener.get().onEggPopupDialogActionClicked(this, petMeterType);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.EggPopupDialog);

        // Restores only from saved state; on first creation the values come from setEggImage and
        // setEggPetId called before the dialog is shown.
        if (savedInstanceState != null) {
            this.mEggImageId = savedInstanceState.getInt(EGG_IMAGE_ID);
            this.mEggPetId = savedInstanceState.getString(EGG_PET_ID);
        }
    }

    @Override
    public void onStart() {
        // The window animation is set before super.onStart, which is where the dialog window is
        // shown.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_egg_popup_love, container, false);

        this.mBinding.eggImageView.setImageResource(this.mEggImageId);

        scaleViews();
        setupButtons();
        updateViews();
        setupLoveButtonFragment();
        return this.mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here as well as in onPause, so the tick listener is not left registered if the
        // fragment is destroyed.
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, this.mTimerTickEventListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public void onFinishSetup(ActionBarBaseFragment actionBarBaseFragment) {
        updateActionValues();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the add in onResume, so ticks refresh the bar only while the popup is
        // resumed.
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, this.mTimerTickEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateActionValues();
        EagerEventDispatcher.addListener(R.string.event_timer_tick, this.mTimerTickEventListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EGG_IMAGE_ID, this.mEggImageId);
        outState.putString(EGG_PET_ID, this.mEggPetId);
    }

    public void setEggImage(int imageId) {
        this.mEggImageId = imageId;
    }

    public void setEggPetId(String petId) {
        this.mEggPetId = petId;
    }

    public void setListener(EggPopupDialogListener listener) {
        this.mListener = new WeakReference<>(listener);
    }

    public void updateActionValues() {
        // The bar shows the raw charge count; it is enabled for any positive count or for -1, so a
        // count of 0 disables it and 3 enables it.
        int loveChargeCount = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_LOVE);

        this.actionBarFragment.setNumber(PetMeterType.PET_METER_TYPE_LOVE, loveChargeCount + "");
        this.actionBarFragment.setEnabled(PetMeterType.PET_METER_TYPE_LOVE, loveChargeCount > 0 || loveChargeCount == -1);
        // The love value is cast to int, and level animation runs unless the inherited profile
        // flag disables animations.
        this.actionBarFragment.setLevel(PetMeterType.PET_METER_TYPE_LOVE, (int)ActivePetManager.getInstance().getActivePet().getLoveValue(), !this.mIsAnimationsDisabledForProfile);
        this.actionBarFragment.setVisibility(true);
    }

    /**
     * Created once as a field, so the same listener object is given to both addListener and
     * removeListener and the removal matches.
     */
    private final EventListener<TimerTickEvent> mTimerTickEventListener = event -> updateActionValues();

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_egg_popup_love;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_EGG_POPUP";
    }
}
