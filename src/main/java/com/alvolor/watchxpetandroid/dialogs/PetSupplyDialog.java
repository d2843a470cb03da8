/*
 * Shows a popup listing the food, water and play charges pending for a pet, with the daily free
 * supply rewards added when that supply can be claimed, above an animated Spine model of the pet.
 * The pet id, name and asset prefix must be set through the setters before the dialog is shown,
 * and they are saved and restored across recreation. onCreateView fills the charge rows and their
 * counts. After layout it builds one animator set in which the bag and each charge row slide and
 * fade in, with the rows staggered. The Spine model is created in onResume and destroyed in
 * onPause and on dismiss. Dismissing notifies an optional weakly held listener.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogPetSupplyBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.BasicFreeDailySupplyManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PetSupplyDialog extends QueuedDialogFragment {

    public interface PetSupplyDialogListener {
        void onPetSupplyPopupClose();
    }

    /**
     * Unscaled popup width; UIScaler.getScaledSize converts it to the width the layout actually
     * uses.
     */
    public static final int POPUP_BASE_WIDTH = 330;

    /**
     * Bundle keys for the values onSaveInstanceState writes and onCreate reads back.
     */
    private static final String ANIMATION_LENGTH = "ANIMATION_LENGTH";
    private static final String PET_ASSET_PREFIX = "PET_ASSET_PREFIX";
    private static final String PET_ID = "PET_ID";
    private static final String PET_NAME = "PET_NAME";

    /**
     * Sizes are passed in pixels (COMPLEX_UNIT_PX).
     */
    private static final int DESCRIPTION_TEXT_SIZE = 20;
    private static final int BUTTON_TEXT_SIZE = 25;
    private static final int HEADER_TEXT_SIZE = 36;

    private DialogPetSupplyBinding mBinding;
    /**
     * Starts as an empty reference so get() returns null until setListener is called. The dialog
     * never keeps the listener alive on its own.
     */
    private WeakReference<PetSupplyDialogListener> mListenerWeakReference = new WeakReference<>(null);
    
    private String mPetAssetPrefix;
    private String mPetId;
    private String mPetName;

    /**
     * Built lazily in the post-layout runnable. hasSetupAnimations stops it being rebuilt if that
     * runnable runs again.
     */
    private AnimatorSet popupAnimations;
    private boolean hasSetupAnimations = false;

    /**
     * Milliseconds for every slide and fade. It is forced to 0 when animations are disabled for
     * the profile.
     */
    private int mAnimationLength = 1500;

    /**
     * Stagger index: each view's start delay is this count times 500 ms, read before the count is
     * incremented for that row.
     */
    private int mAnimatedViewCount;

    /**
     * Filled by setupFragments and read later by setupChargeAnimations, so setupFragments must run
     * first.
     */
    private int foodChargeCount;
    private int waterChargeCount;
    private int playChargeCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PetSupplyDialog);

        // Restores values that the setters supplied before the dialog was recreated; the listener
        // is not among them.
        if (savedInstanceState != null) {
            mPetId = savedInstanceState.getString(PET_ID);
            mPetName = savedInstanceState.getString(PET_NAME);
            mPetAssetPrefix = savedInstanceState.getString(PET_ASSET_PREFIX);
            mAnimationLength = savedInstanceState.getInt(ANIMATION_LENGTH);
        }

        // Checked after the restore so a saved length cannot re-enable animation for a profile
        // that disables it.
        if(mIsAnimationsDisabledForProfile) {
            mAnimationLength = 0;
        }

    }

    @Override
    public void onStart() {
        // Sets the fade window animation before super.onStart shows the dialog.
        if(this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
        super.onStart();
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_pet_supply;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_PET_SUPPLY";
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pet_supply, container, false);

        // Keeps the bag invisible until its fade-in animator starts.
        mBinding.petBag.setAlpha(0);

        String petFoundLabel = StringResourceHelper.getString(R.string.petSupplyText);
        String replacedText;
        // If String.format rejects the localized template, the literal "%s" is replaced with the
        // name instead. The language and raw string are then reported to Crashlytics and
        // KaErrorLog.
        try {
            replacedText = String.format(petFoundLabel, mPetName);
        } catch (Exception e) {
            replacedText = petFoundLabel.replace("%s", mPetName);
            String errorMessage = "language: " + Locale.getDefault().getLanguage() + ", string: " + StringResourceHelper.getString(R.string.petSupplyText);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetSupplyDialog Error", errorMessage + ", Exception: ", e);
        }

        // Text sizes are set before the localized text is assigned.
        scaleViews();
        mBinding.petFoundText.setLocalizedText(replacedText);
        setupBG();
        setupButtons();
        // Row visibility and alpha are settled here, before the deferred runnable builds animators
        // only for the rows that have charges.
        setupFragments();

        //defer until after layout so view positions are known
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!hasSetupAnimations) {
                    setupAnimations();
                }
                // Guards against starting the same set a second time.
                if (!popupAnimations.isStarted()){
                    popupAnimations.start();
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is notified on every dismiss, whichever path led to it.
        PetSupplyDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onPetSupplyPopupClose();
        }

        // The Spine model is only destroyed while the dialog still has a window.
        if(this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
            destroySpine();
            Log.d("SupplyDialog", "DISMISS");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The listener is not saved; after recreation setListener must be called again to receive
        // the close callback.
        outState.putString(PET_ID, mPetId);
        outState.putString(PET_NAME, mPetName);
        outState.putString(PET_ASSET_PREFIX, mPetAssetPrefix);
        outState.putInt(ANIMATION_LENGTH, mAnimationLength);
    }

    public void setListener(PetSupplyDialogListener listener) { mListenerWeakReference = new WeakReference<>(listener); }

    public void setPetAssetPrefix(String assetPrefix) { mPetAssetPrefix = assetPrefix; }

    public void setPetId(String petId) { mPetId = petId; }

    public void setPetName(String petName) { mPetName = petName; }
    
    /**
     * Allowing state loss lets the dismiss go through even after the instance state has been
     * saved.
     */
    private void onClaimButtonPressed() {
        this.dismissAllowingStateLoss();
    }

    private void scaleViews() {
        // The width is scaled from a base of 330. KATextView scales the text sizes below itself.
        mBinding.petSupplyDialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.petSupplyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.petSupplyTitle.setAsAutoResizingTextViewForLocalization();

        mBinding.petFoundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.petFoundText.setAsAutoResizingTextViewForLocalization();

        mBinding.collectButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.collectButtonText.setAsAutoResizingTextViewForLocalization();
    }

    /**
     * Called from both onPause and onDismiss, so this can run more than once for one display.
     */
    private void destroySpine() {
        if (mBinding.petDisplayPlaceHolder == null)
            return;

        mBinding.petDisplayPlaceHolder.destroy();
    }

    private void setupButtons() {
        mBinding.collectButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap and plays the click sound, then dismisses; the listener hears about
                // it through onDismiss.
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("petSupply", "continue", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                onClaimButtonPressed();
            }
        });
    }

    /**
     * mPetId must already be set. Pet id "8" shows the extra water background, and the title is
     * raised above it.
     */
    private void setupBG() {
        if (mPetId.equals("8")) {
            mBinding.waterBG.setVisibility(View.VISIBLE);
            mBinding.petSupplyTitle.bringToFront();
        } else {
            mBinding.waterBG.setVisibility(View.GONE);
        }

        mBinding.petSupplyTitle.bringToFront();
    }

    private void setupPetAnimation() {
        float scaleMultiplier = getScaleForPet(mPetId);

        String defaultSkinName = "default";
        String defaultAnimationName = "idle";
        // Horizontal start and end positions for the model: half the screen width and the full
        // screen width.
        int petPendingInitialXPosition = ResolutionHelper.getWidth() / 2;
        int petPendingfinalXPosition = ResolutionHelper.getWidth();

        SpineModel model = SpineModelInitializationHelper.getModel(mPetAssetPrefix,
                defaultSkinName,
                defaultAnimationName,
                petPendingInitialXPosition,
                petPendingfinalXPosition,
                scaleMultiplier);

        // Pet id "7" gets the perch-only skin before the model is attached.
        if(mPetId.equals("7")) {
            mBinding.petDisplayPlaceHolder.setSpineSkin(SkinNameHelper.getSkinPerchOnly());
        }

        mBinding.petDisplayPlaceHolder.setSpineModel(model);

        //Manually adjust the pet's vertical position inside the dialog
        float y = model.getY();

        // The net effect is y = y * (1 - 0.538 + 0.277) = 0.739 * y. For example, y = 1000 gives
        // normalizedYLocation 538 and heightDiff 538 - 277 = 261, so the pet moves to 739.
        float normalizedYLocation = y * 0.538f;
        float heightDiff = normalizedYLocation - y * 0.277f;

        y = y - heightDiff;

        model.setY(y);
        model.setX(model.getX());

        // Keeps the dialog's inner layout drawn above the pet display.
        mBinding.petSupplyDialogInnerLayout.bringToFront();
    }

    /**
     * Returns a fixed scale for the listed ids. Any other id, including "8", falls back to
     * ResolutionHelper's default multiplier; for example, "9" gives 0.1.
     */
    private float getScaleForPet(@NonNull String petId) {
        float scaleFactor;
        switch (petId) {
            case "1": {
                scaleFactor = 0.125f;
                break;
            }
            case "2": {
                scaleFactor = 0.16f;
                break;
            }
            case "3": {
                scaleFactor = 0.13f;
                break;
            }
            case "4": {
                scaleFactor = 0.15f;
                break;
            }
            case "5": {
                scaleFactor = 0.16f;
                break;
            }
            case "6": {
                scaleFactor = 0.16f;
                break;
            }
            case "7": {
                scaleFactor = 0.18f;
                break;
            }
            case "9": {
                scaleFactor = 0.1f;
                break;
            }
            default: {
                scaleFactor = ResolutionHelper.getDefaultPetScaleMultiplier();
            }
        }
        return scaleFactor;
    }

    /**
     * The bag set and the combined charge set run in parallel; the stagger inside the charge set
     * comes from each animator's start delay.
     */
    private void setupAnimations() {
        popupAnimations = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();

        // Built before setupChargeAnimations resets the stagger index, so on the first build the
        // bag's delay is 0 because the field starts at 0.
        AnimatorSet bagAnimatorSet = setupBagAnimation();
        animators.add(bagAnimatorSet);

        AnimatorSet layoutAnimations = setupChargeAnimations();
        animators.add(layoutAnimations);

        popupAnimations.playTogether(animators);

        hasSetupAnimations = true;
    }


    private void setupFragments() {
        BasicFreeDailySupplyManager basicFreeSupplyManager = BasicFreeDailySupplyManager.getInstance();
        // When the daily free supply can be claimed, its rewards are added to the pending charge
        // counts that are displayed.
        boolean canClaimBasicFreeDailySupply = basicFreeSupplyManager.canClaimBasicFreeDailySupply();

        PetActionRechargeManager petActionRechargeManager = PetActionRechargeManager.instance;

        foodChargeCount = petActionRechargeManager.getPendingChargesCount(PetMeterType.PET_METER_TYPE_HUNGER);
        waterChargeCount = petActionRechargeManager.getPendingChargesCount(PetMeterType.PET_METER_TYPE_THIRST);
        playChargeCount = petActionRechargeManager.getPendingChargesCount(PetMeterType.PET_METER_TYPE_FUN);

        if (canClaimBasicFreeDailySupply) {
            foodChargeCount += BasicFreeDailySupplyManager.getInstance().getFoodSupplyReward();
            waterChargeCount += BasicFreeDailySupplyManager.getInstance().getWaterSupplyReward();
            playChargeCount += BasicFreeDailySupplyManager.getInstance().getPlaySupplyReward();
        }

        // A row with a positive count shows text such as "3x" and starts fully transparent, ready
        // for its fade-in. A row with zero charges is removed with GONE and gets no animators.
        if (foodChargeCount > 0) {
            String countAsString = String.format(Locale.getDefault(), "%dx", foodChargeCount);
            mBinding.foodChargeCountText.setText(countAsString);
            mBinding.foodChargeCountText.setAsAutoResizingTextViewNoLimit();
            mBinding.foodChargeNameText.setAsAutoResizingTextViewNoLimit();
            mBinding.petSupplyFoodChargeFragment.setAlpha(0f);
        } else {
            mBinding.petSupplyFoodChargeFragment.setVisibility(View.GONE);
        }

        if (waterChargeCount > 0) {
            String countAsString = String.format(Locale.getDefault(), "%dx", waterChargeCount);
            mBinding.waterChargeCountText.setText(countAsString);
            mBinding.waterChargeCountText.setAsAutoResizingTextViewNoLimit();
            mBinding.waterChargeNameText.setAsAutoResizingTextViewNoLimit();
            mBinding.petSupplyWaterChargeFragment.setAlpha(0f);
        } else {
            mBinding.petSupplyWaterChargeFragment.setVisibility(View.GONE);
        }

        if (playChargeCount > 0) {
            String countAsString = String.format(Locale.getDefault(), "%dx", playChargeCount);
            mBinding.playChargeCountText.setText(countAsString);
            mBinding.playChargeCountText.setAsAutoResizingTextViewNoLimit();
            mBinding.playChargeNameText.setAsAutoResizingTextViewNoLimit();
            mBinding.petSupplyPlayChargeFragment.setAlpha(0f);
        } else {
            mBinding.petSupplyPlayChargeFragment.setVisibility(View.GONE);
        }
    }

    /**
     * Each shown row gets a slide and a fade that share one delay. For example, with food and play
     * present and no water, food starts at 0 ms and play at 500 ms.
     */
    private AnimatorSet setupChargeAnimations() {

        mAnimatedViewCount = 0;

        AnimatorSet animators = new AnimatorSet();
        List<Animator> setAnimatorList = new ArrayList<>();

        if (foodChargeCount > 0) {
            setAnimatorList.add(setupSlideInAnimatorsForView(mBinding.petSupplyFoodChargeFragment, false));
            setAnimatorList.add(setupFadeInAnimatorsForView(mBinding.petSupplyFoodChargeFragment));
            mAnimatedViewCount++;
        }

        if (waterChargeCount > 0) {
            setAnimatorList.add(setupSlideInAnimatorsForView(mBinding.petSupplyWaterChargeFragment, false));
            setAnimatorList.add(setupFadeInAnimatorsForView(mBinding.petSupplyWaterChargeFragment));
            mAnimatedViewCount++;
        }

        if (playChargeCount > 0) {
            setAnimatorList.add(setupSlideInAnimatorsForView(mBinding.petSupplyPlayChargeFragment, false));
            setAnimatorList.add(setupFadeInAnimatorsForView(mBinding.petSupplyPlayChargeFragment));
            mAnimatedViewCount++;
        }

        animators.playTogether(setAnimatorList);
        return animators;
    }

    private AnimatorSet setupBagAnimation() {

        AnimatorSet bagAnimations = new AnimatorSet();
        List<Animator> setAnimatorList = new ArrayList<>();
        setAnimatorList.add(setupSlideInAnimatorsForView(mBinding.petBag, true));
        setAnimatorList.add(setupFadeInAnimatorsForView(mBinding.petBag));
        bagAnimations.playTogether(setAnimatorList);
        return bagAnimations;
    }

    /**
     * The current laid-out position is the end point, which is why this runs only after layout.
     * The view starts 100 scaled units below that position, or above it when animateFromTop is
     * true, because a positive y offset moves down on screen.
     */
    private Animator setupSlideInAnimatorsForView(View view, boolean animateFromTop) {

        Point startingPosition = new Point((int) view.getX(), (int) view.getY());
        int animationDistance = UIScaler.getScaledSize(100);

        if (animateFromTop) {
            animationDistance = -animationDistance;
        }

        Point offsetPosition = new Point(startingPosition.x, startingPosition.y + animationDistance);

        Animator objectAnimator = AnimationHelper.getMovementAnimator(view, offsetPosition, startingPosition,
                mAnimationLength, mAnimatedViewCount * 500, new EasingInterpolator(Ease.EASE_OUT_EXPO));

        // Snaps the view exactly onto its laid-out position when the move ends or is cancelled.
        objectAnimator.addListener(new PetSupplyPointResetListener(view, startingPosition));

        return objectAnimator;
    }

    private Animator setupFadeInAnimatorsForView(View view) {

        Animator fadeInAnimator = AnimationHelper.getFadeInAnimator(
                view, mAnimationLength, mAnimatedViewCount * 500);

        fadeInAnimator.setInterpolator(new EasingInterpolator(Ease.EASE_OUT_EXPO));
        // The listener forces alpha to 0 at start and to 1 at end or cancel, so the view never
        // stays hidden.
        fadeInAnimator.addListener(new PetSupplyFadeListener(view));

        return fadeInAnimator;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Spine model is built on every resume and destroyed in onPause, so the two calls
        // stay paired.
        setupPetAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        destroySpine();
    }
}
