/*
 * Shows one animated Spine pet inside a data-bound layout and controls what it displays: the body
 * animation, the skin (perch, bowls or toy), an emoticon attached to a bone, and a positioned
 * speech bubble. setPet builds the models and must follow onCreateView, since most methods reach
 * views through binding. setAnimation and setupPetEffects then change what is shown.
 * mLastAnimation and mLastEmoticon are remembered so petting and greeting animations can return to
 * them. A pet swap slides the placeholder out and back through move with the two listener classes,
 * and setAnimation is ignored while mIsAnimatingChangePet is set.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.TablecellMainmenuPetItemBinding;
import com.alvolor.watchxpetandroid.enums.DisplayPetExpression;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.SkinNameHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.ExtraSkinData;
import com.alvolor.watchxpetandroid.kaspine.models.ExtraSkinDataCollection;
import com.alvolor.watchxpetandroid.kaspine.models.SpineAttachableModel;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.managers.FPSManager;
import com.alvolor.watchxpetandroid.managers.PetDialogManager;
import com.alvolor.watchxpetandroid.managers.PetDialogUIConfigManager;
import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.PetExpressionsManager;
import com.alvolor.watchxpetandroid.models.PetDialogUIConfig;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

public class SpinePetViewFragment extends Fragment {

    private static final String TAG = "SpinePetViewFragment";
    private static final String EMOTES = "emotes";

    private static final float EGG_EMOTICON_Y_POS = 0.48f;
    private static final float EGG_EMOTICON_X_POS = 0.5f;
    private static final float EGG_EMOTICON_Y_POS_ALLOWANCE = 0.02f;
    private static final float EGG_EMOJI_Y_POS = 0.54f;
    private static final float EGG_EMOJI_X_POS = 0.27f;
    private static final float EGG_DIALOG_TOP_GUIDE = 0.25f;
    private static final float EGG_DIALOG_LEFT_GUIDE = 0.22f;
    private static final float TRANSLATE_X = 900f;
    /**
     * Slide duration in milliseconds for each half of a pet swap; package-visible because
     * PetChangeAnimatorListener reuses it for the return slide.
     */
    static int DURATION = 700;
    /**
     * Null until onCreateView inflates it; move, destroySpineView, applyPetDialog and the other
     * view methods dereference it directly.
     */
    TablecellMainmenuPetItemBinding binding;
    private static final float DIALOG_TEXT_LEFT_GUIDE = 0.14f;
    private static final float DIALOG_TEXT_RIGHT_GUIDE = 0.89f;
    private static final int DIALOG_TEXT_SIZE = 12;

    private static final float DIALOG_BOX_WIDTH = 0.58f;
    private static final float DIALOG_BOX_HEIGHT = 0.4f;

    private static final float DIALOG_FLIPPED_TEXT_LEFT_GUIDE = 0.11f;
    private static final float DIALOG_FLIPPED_TEXT_RIGHT_GUIDE = 0.86f;
    private static final int DIALOG_TABLET_TEXT_SIZE = 10;
    private static final float DIALOG_BOX_DEFAULT_LEFT_GUIDE = 0f;
    private static final float DIALOG_BOX_DEFAULT_TOP_GUIDE = 0f;

    private Pet mPet;

    private boolean mCanPlayAnimation;
    private boolean mHidePetEffects;
    /**
     * Set in onPause and cleared in onResume; PetSwapAnimatorListener reads it to skip building a
     * new model while paused.
     */
    boolean mIsPaused;
    /**
     * The body animation to return to after petting or a greeting; setLastAnimation decides which
     * names update it.
     */
    String mLastAnimation;
    private boolean mStatusEmojiFlipped;
    private boolean mIsPetting;
    private boolean mEggEmotesOnly;
    /**
     * While true, setAnimation does nothing; PetSwapAnimatorListener clears it when the slide-in
     * ends.
     */
    private boolean mIsAnimatingChangePet;
    private String mLastEmoticon;
    /**
     * True only while the placeholder is VISIBLE; showPetDialog does nothing while it is false.
     */
    private boolean mIsVisible;
    private boolean mIsTablet;

    private List<Integer> mPetResourceIdList;
    private int mResourceId = -1;

    private String mLastPetActivity;

    private SpineAttachableModel mEmoteSpineModel;

    private Context mContext;

    /**
     * Replaced by setPet; isAnimationPetting and onPetGreetingEnd dereference it without a null
     * check, so setPet must run first.
     */
    SpineModel mCurrentSpineModel;
    @Nullable
    SpineAnimationListener mSpineAnimationListener;

    public SpinePetViewFragment() {

    }

    /**
     * True when the model's current animation is a petting clip or the egg hatch; isPetting checks
     * this together with mIsPetting.
     */
    private boolean isAnimationPetting () {
        String animationName = mCurrentSpineModel.getAnimationName();
        switch (animationName) {
            case "pet1":
            case "pet2":
            case "pet3":
            case "hatch":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns false for null instead of passing it to PetEvolutionManager, so a missing pet counts
     * as not an egg.
     */
    private boolean isPetAnEgg (Pet pet) {
        if (pet == null) {
            return false;
        }
        return PetEvolutionManager.getInstance().isPetAnEgg(pet);
    }

    /**
     * Touches views directly and so must run on the UI thread; hidePetDialog posts it there.
     */
    private void hideDialogViews () {
        binding.dialogBoxMainLayout.setVisibility(View.GONE);
        binding.dialogBox.setVisibility(View.GONE);
        binding.dialogBoxText.setVisibility(View.GONE);
        binding.dialogBoxLayout.setVisibility(View.GONE);
    }

    /**
     * Places and fills the speech bubble through guideline percentages, each a fraction of the
     * parent size: the bubble spans yPos to yPos + 0.4 vertically and xPos to xPos + 0.58
     * horizontally.
     */
    private void applyPetDialog(Pet pet, PetDialogUIConfig config, String conversation) {

        float xPos = DIALOG_BOX_DEFAULT_LEFT_GUIDE, yPos = DIALOG_BOX_DEFAULT_TOP_GUIDE;
        // A zero-height model gives nothing to anchor the bubble to, so the bubble is hidden
        // instead of placed.
        if (mCurrentSpineModel.getHeight() == 0) {
            hidePetDialog();
            return;
        }

        // Screen aspect ratio as min width over height, e.g. 1080 / 1920 = 0.5625; non-egg pets
        // subtract it from yPos below.
        float ratio = (float) ResolutionHelper.getMinWidth() / ResolutionHelper.getHeight();

        // The starting vertical fraction is the model's Y as a share of screen height, e.g. Y 960
        // on a 1920 screen gives 0.5.
        yPos = mCurrentSpineModel.getY() / ResolutionHelper.getHeight();
        com.alvolor.sharedlibs.utils.Log.e("PetDialog", "X: " + xPos + ", Y: " + yPos + ", Ratio: " + ratio);

        showPetDialog();
        // Eggs use a fixed left guide of 0.22 and keep the model-based yPos. Other pets shift yPos
        // by the config's Y multiplier plus the ratio and take xPos from the config's X
        // multiplier; the default guides are 0 and add nothing.
        if (isPetAnEgg(pet)) {
            xPos = EGG_DIALOG_LEFT_GUIDE;
        } else {
            yPos = yPos + DIALOG_BOX_DEFAULT_TOP_GUIDE - ((float) config.mYPosMultiplier + ratio);
            xPos = xPos + DIALOG_BOX_DEFAULT_LEFT_GUIDE + (float) config.mXPosMultiplier;
        }
        binding.dialogBoxLayoutTopGuideline.setGuidelinePercent(yPos);
        binding.dialogBoxLayoutBottomGuideline.setGuidelinePercent(yPos + DIALOG_BOX_HEIGHT);
        binding.petConversationLeftGuideline.setGuidelinePercent(xPos);
        binding.petConversationRightGuideline.setGuidelinePercent(xPos + DIALOG_BOX_WIDTH);

        int color = Color.rgb(149, 119, 103);
        binding.dialogBoxText.setTextColor(color);

        // Inner bubble width: a multiplier w below 1 sets the guides to 1 - w and w, e.g. 0.8
        // gives 0.2 to 0.8; 1 or more spans the full 0 to 1.
        float w = (float) config.mWidthMultiplier;
        if (w < 1) {
            binding.dialogBoxLeftGuideline.setGuidelinePercent(1 - w);
            binding.dialogBoxRightGuideline.setGuidelinePercent(w);
        } else {
            binding.dialogBoxLeftGuideline.setGuidelinePercent(0);
            binding.dialogBoxRightGuideline.setGuidelinePercent(1);
        }

        // Resetting the mirror first stops a flip from an earlier dialog carrying over when this
        // config has mFlipHorizontal false.
        binding.dialogBox.setScaleX(1.0f);
        binding.dialogBoxText.setText(conversation);
        binding.dialogBoxText.setLines(6);
        binding.dialogBoxTextLeftGuideline.setGuidelinePercent(DIALOG_TEXT_LEFT_GUIDE);
        binding.dialogBoxTextRightGuideline.setGuidelinePercent(DIALOG_TEXT_RIGHT_GUIDE);
        // Text size is set in raw pixels, 10 on tablets and 12 otherwise, before the view's
        // auto-resize mode is switched on.
        if (mIsTablet) {
            binding.dialogBoxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TABLET_TEXT_SIZE);
        } else {
            binding.dialogBoxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOG_TEXT_SIZE);
        }
        binding.dialogBoxText.setAsAutoResizingTextViewNoLimit();

        // The bubble drawable is chosen by pointer position, e.g. speech_bubble_right when
        // updatePetDialog has filled in the default.
        int drawResId = ResourceIDHelper
                .getDrawableResID("speech_bubble_" + config.mDialogPointerPosition);
        binding.dialogBox.setBackgroundResource(drawResId);
        if (config.mFlipHorizontal) {
            binding.dialogBox.setScaleX(-1.0f);
        }
    }

    /**
     * Animates the placeholder's translationX from its current value to x at constant speed; in a
     * pet swap, the listener's callbacks start the next step.
     */
    final void move(float x, int duration, AnimatorListenerAdapter listenerAdapter) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.petPlaceholder, "translationX", x);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(listenerAdapter);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * Petting clips and hatch set mIsPetting and fall through to idle's break, leaving
     * mLastAnimation unchanged so it can be replayed afterwards. idle and onPetDecreaseMeter also
     * leave it unchanged. play, drink, eat and crate clear it to null. normal is stored as idle.
     * Any other name is stored as is.
     */
    private void setLastAnimation(String animationName) {
        mIsPetting = false;
        switch (animationName) {
            case "pet1":
            case "pet2":
            case "pet3":
            case "hatch":
                mIsPetting = true;
            case "idle":
            case "onPetDecreaseMeter":
                break;
            case "play":
            case "drink":
            case "eat":
            case "crate":
                mLastAnimation = null;
                break;
            case "normal":
                mLastAnimation = "idle";
                break;
            default:
                mLastAnimation = animationName;
                break;
        }
    }

    /**
     * Set the last emoticon displayed
     *
     * @param emoticonName the emoticon name
     */
    private void setLastEmoticon(@Nullable String emoticonName) {
        // Null and default are ignored, so the last real emoticon survives a reset to default and
        // onPettingAnimationEnd can restore it.
        if (emoticonName == null) {
            return;
        }
        if (emoticonName.equals("default")) {
            return;
        }
        mLastEmoticon = emoticonName;
    }

    /**
     * Set the skin to display a perch or the bowl/toy depending on the animation
     *
     * @param animationName The animation name
     */
    private void setSkinBasedOnAnimation(String animationName) {
        // Eggs keep their skin. For other pets the chosen list replaces the current skins, so any
        // animation other than drink, eat or play brings the perch back.
        if (mPet != null && !isPetAnEgg(mPet)) {
            ArrayList<String> skinNames = new ArrayList<>();
            switch (animationName) {
                case "drink":
                    skinNames.addAll(SkinNameHelper.getWaterBowlSkinForPet(mPet.getIdentifier()));
                    break;
                case "eat":
                    skinNames.addAll(SkinNameHelper.getFoodBowlSkinForPet(mPet.getIdentifier()));
                    break;
                case "play":
                    skinNames.addAll(SkinNameHelper.getToySkinForPet(mPet.getIdentifier()));
                    break;
                default:
                    skinNames.addAll(SkinNameHelper.getSkinNamesWithPerch(mPet.getIdentifier()));
                    break;
            }

            binding.petPlaceholder.setSpineSkin(skinNames);
        }
    }

    /**
     * Maps the emoticon to its Spine name and looks up its data in the emotes collection. For
     * non-egg pets it attaches that emote skin to the bone the data names. Missing data is logged
     * and the current emote stays.
     */
    private void setupSpineEmoticonAnimation(String emoticonName) {
        if (mPet == null) {
            return;
        }
        String emojiNameForSpine = SkinNameHelper.getEmojiNameForSpine(emoticonName);
        ExtraSkinDataCollection extraSkinDataCollection = SpineModelInitializationHelper
                .getExtraSkinData(EMOTES);

        if (extraSkinDataCollection == null) {
            com.alvolor.sharedlibs.utils.Log.e(TAG, "EMOJI DATA COLLECTION NULL");
            return;
        }

        ExtraSkinData data = extraSkinDataCollection.getExtraSkinData(emojiNameForSpine);

        if (data == null) {
            com.alvolor.sharedlibs.utils.Log.e(TAG, "EMOJI DATA NULL");
            return;
        }

        String attachedToBone = data.getAttachedToBone();
        if (!isPetAnEgg(mPet)) {
            binding.petPlaceholder.setBoneName(attachedToBone);
            binding.petPlaceholder.setEmoteSkin(emojiNameForSpine);
            setLastEmoticon(emoticonName);
        }
    }

    private void showPetDialog() {
        if (!mIsVisible) {
            return;
        }
        binding.dialogBoxMainLayout.setVisibility(View.VISIBLE);
        binding.dialogBox.setVisibility(View.VISIBLE);
        binding.dialogBoxText.setVisibility(View.VISIBLE);
        binding.dialogBoxLayout.setVisibility(View.VISIBLE);
        // bringToFront moves petLayout to the top of its parent's drawing order.
        binding.petLayout.bringToFront();
    }

    /**
     * Shows a dialog only when a global dialog UI config exists, the state is non-empty, the pet
     * may show dialogs, and both a conversation and a per-pet config exist for that state;
     * otherwise it leaves the views untouched.
     */
    private void updatePetDialog(Pet pet, String currentState) {

        if (GameHandler.sharedInstance().getConfig().petDialogUIConfig == null) {
            return;
        }

        if (currentState != null) {
            if (!currentState.isEmpty()) {
                if (PetExpressionsManager.getInstance().canDisplayDialogForPet(pet)) {

                    Log.d("PetDialog", "Pet: " + pet.getIdentifier() + ", Pet State: " + currentState);

                    PetDialogManager dialogManager = PetDialogManager.instance;
                    // Stored on the shared PetDialogManager before the random line for this state
                    // is picked.
                    dialogManager.mCurrentState = currentState;
                    String conversation = dialogManager.randomConversationForActivity(currentState);
                    PetDialogUIConfig config = PetDialogUIConfigManager.instance.configForPetId(pet.getIdentifier(), currentState);
                    if (config == null || conversation == null || conversation.isEmpty()) {
                        Log.d(TAG, "Hide pet conversation if uiConfig is null, maybe current status is not listed on flights.");
                    } else {

                        if (config.mDialogPointerPosition == null) {
                            // Changes the returned config object itself so the drawable lookup in
                            // applyPetDialog always has a name.
                            config.mDialogPointerPosition = "right";
                        }

                        // requireActivity throws when the fragment is detached, so a detached
                        // fragment drops the dialog here.
                        if (getActivity() == null) {
                            return;
                        }

                        requireActivity().runOnUiThread(() -> applyPetDialog(pet, config, conversation));
                    }
                }
            }
        }
    }

    /**
     * Hides the dialog, tears down the current Spine view and slides the placeholder a full screen
     * width away: left when isNext, right otherwise. With width 1080 and isNext, it slides to
     * translationX -1080. PetChangeAnimatorListener then brings it back from 1080, and
     * PetSwapAnimatorListener installs the new pet.
     */
    public void animateChangePet(boolean isNext, Pet pet, String skinToUse, String lastAnimation) {
        float xPos;
        hidePetDialog();
        if (isNext) {
            xPos = ResolutionHelper.getWidth() * -1;
        } else {
            xPos = ResolutionHelper.getWidth();
        }
        destroySpineView();
        move(xPos, DURATION, new PetChangeAnimatorListener(this, xPos, pet, skinToUse, lastAnimation));
    }

    /**
     * Plays fidget with the default emoticon on the UI thread. When the model reports the fidget
     * Complete event, it posts SpineAnimationFinishTask with a target Y. Does nothing when
     * detached.
     */
    public void animatePetGreeting() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new SpineAnimationTask(this) {
            @Override
            public void run() {
                SpinePetViewFragment.this.mCurrentSpineModel.setAnimation("fidget");
                SpinePetViewFragment.this.setDefaultEmoticonAnimation();

                // Target Y is the height minus 0.30 - 0.18 of it, i.e. 0.88 of the height; a 2000
                // px height gives 1760.
                final int greetingEndYPos = (int) (ResolutionHelper.getHeight() - ((ResolutionHelper.getHeight() * 0.30) - (ResolutionHelper.getHeight() * 0.18)));
                SpinePetViewFragment.this.mCurrentSpineModel.setAnimationCallback(new SpineAnimationTask.SpineAnimationListener(this) {
                    @Override
                    public void onAnimationEvent(String animationName, String event) {
                        // Events from other animations and other fidget events are ignored; the
                        // event name is matched case-insensitively.
                        if (!animationName.equals("fidget")) {
                            return;
                        } else if (!event.equalsIgnoreCase("Complete")) {
                            return;
                        }

                        SpinePetViewFragment.this.getActivity().runOnUiThread(new SpineAnimationFinishTask(this, greetingEndYPos));
                    }
                });
            }
        });
    }

    /**
     * Emote scale is the pet model's scale divided by 0.666, e.g. 0.5 gives about 0.751.
     */
    private float computedEmoteScale(float scale) {
        return (1.0f * scale) / 0.666f;
    }

    /**
     * Destroys the pet and emote models, skipping any already destroyed; the placeholder view is
     * left as is.
     */
    public void destroySpineModels() {
        hidePetDialog();
        if (mCurrentSpineModel != null && !mCurrentSpineModel.isDestroyed()) {
            mCurrentSpineModel.destroy();
        }

        if (mEmoteSpineModel != null && !mEmoteSpineModel.isDestroyed()) {
            mEmoteSpineModel.destroy();
        }
    }

    /**
     * Clears the placeholder's Spine content and stops the FPS tracking that setPet started.
     */
    public void destroySpineView() {
        hidePetDialog();
        binding.petPlaceholder.destroy();
        FPSManager.getInstance().stopTracking();
    }

    /**
     * Can be called off the UI thread because it posts hideDialogViews there; does nothing when
     * detached.
     */
    public void hidePetDialog () {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(this::hideDialogViews);
    }

    public boolean isIsAnimatingChangePet() {
        return mIsAnimatingChangePet;
    }

    /**
     * True only if the last setAnimation started a petting clip, onPettingAnimationEnd has not run
     * since, and the model is still playing a petting clip.
     */
    public boolean isPetting() {
        return mIsPetting && isAnimationPetting();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other view method depends on this binding; the dialog starts hidden.
        binding = DataBindingUtil.inflate(inflater, R.layout.tablecell_mainmenu_pet_item, container, false);
        hidePetDialog();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    /**
     * Calls the model directly, bypassing setLastAnimation and skin changes; falls back to idle if
     * nothing was stored or the stored animation is fidget itself.
     */
    public void onPetGreetingEnd() {
        if (mLastAnimation == null || mLastAnimation.equals("fidget")) {
            mLastAnimation = "idle";
        }

        mCurrentSpineModel.setAnimation(mLastAnimation);
    }

    /**
     * Restores the state petting interrupted: the last real emoticon, then crate for eggs or
     * mLastAnimation otherwise. A null mLastAnimation makes setAnimation do nothing. It then
     * reruns the expression logic.
     */
    public void onPettingAnimationEnd() {
        if (mLastEmoticon != null && !mLastEmoticon.equals("default")) {
            setupSpineEmoticonAnimation(mLastEmoticon);
        }

        if (isPetAnEgg(mPet)) {
            this.setAnimation("crate");
        } else {
            this.setAnimation(mLastAnimation);
        }

        mIsPetting = false;
        setupPetEffects(mPet);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
        // Read again on each resume; animations are switched back on here even after an earlier
        // setCanPlayAnimation(false).
        mIsTablet = getResources().getBoolean(R.bool.isTablet);
        mCanPlayAnimation = true;
        // A missing key counts as 1, so egg-only emotes default to on.
        mEggEmotesOnly = JSONHelper.getStringWithJsonObjectOrDefaultValue(GameHandler
                .sharedInstance().getConfig().gameConfig, "toggleEggEmoteOnly", "1").equals("1");
    }

    /**
     * Ignored when there is no model, no name, or a pet swap is running. setLastAnimation sees the
     * final name, then the matching skin is applied before the clip starts.
     */
    public void setAnimation(String animationName) {
        if (mCurrentSpineModel != null && animationName != null && !mIsAnimatingChangePet) {
            // The pet with identifier 9 plays superpet instead of play, and the substituted name
            // is what gets recorded.
            if (mPet != null && mPet.getIdentifier().equalsIgnoreCase("9")) {
                if (animationName.equalsIgnoreCase("play")) {
                    animationName = "superpet";
                }
            }
            setLastAnimation(animationName);

            setSkinBasedOnAnimation(animationName);

            mCurrentSpineModel.setAnimation(animationName);
        }
    }

    public void setCanPlayAnimation(boolean canPlayAnimation) {
        this.mCanPlayAnimation = canPlayAnimation;
    }

    public void setDefaultEmoticonAnimation() {
        setupSpineEmoticonAnimation("default");
    }

    public void setHidePetEffects(boolean hidePetEffects) {
        this.mHidePetEffects = hidePetEffects;
    }

    public void setIsAnimatingChangePet(boolean isAnimatingChangePet) {
        this.mIsAnimatingChangePet = isAnimatingChangePet;
    }

    /**
     * Needs a non-null pet and an inflated binding. Builds the pet model from the pet's asset
     * prefix, skin and starting animation, and an emote model scaled from the pet's scale, then
     * hands both to the placeholder. mLastAnimation is set directly, without setLastAnimation's
     * mapping. Then the listener is notified and FPS tracking starts.
     */
    public void setPet(Pet pet, String skinToUse, String lastAnimation) {
        mPet = pet;

        mCurrentSpineModel = SpineModelInitializationHelper.getModelWithAspectRatio(
                mPet.getAssetPrefix(), skinToUse, lastAnimation);
        mEmoteSpineModel = SpineModelInitializationHelper
                .getAttachableModel(EMOTES, "default", EMOTES, 0, 0,
                        computedEmoteScale(mCurrentSpineModel.getScale()));

        if (!isPetAnEgg(mPet)) {
            binding.petPlaceholder.setSpineSkin(SkinNameHelper.getSkinNamesWithPerch(mPet.getIdentifier()));
        }

        binding.petPlaceholder.setSpineModel(mCurrentSpineModel);
        binding.petPlaceholder.setEmoteSpineModel(mEmoteSpineModel);

        mLastAnimation = lastAnimation;

        if (mSpineAnimationListener != null) {
            mSpineAnimationListener.onAnimationFinish();
        }

        FPSManager.getInstance().startTracking();
    }

    public void setPetActivity(String petActivity) {
        mLastPetActivity = petActivity;
    }

    public void setPetPlaceholderVisibility(int visibility) {
        binding.petPlaceholder.setVisibility(visibility);
        // Making the placeholder visible also hides any dialog, so a bubble only reappears after a
        // later setupPetEffects.
        mIsVisible = visibility == View.VISIBLE;
        if (mIsVisible) {
            hidePetDialog();
        }
    }

    public void setSpineAnimationListener(@Nullable SpineAnimationListener spineAnimationListener) {
        this.mSpineAnimationListener = spineAnimationListener;
    }

    /**
     * Asks the emoticon manager for the pet's emoticon at the current status-emoji threshold; a
     * null result leaves the current emoticon.
     */
    public void setupEmoticonForPet(Pet pet) {
        if (pet != null) {
            String emoticonName = GameHandler.sharedInstance().getPetEmoticonManager()
                    .getEmoticonName(pet, GameHandler.sharedInstance().getStatusEmojiManager().getEmojiThreshold());
            if (emoticonName != null) {
                setupSpineEmoticonAnimation(emoticonName);
            }
        }
    }

    /**
     * Picks what the pet expresses for mLastPetActivity: a dialog, an emoticon, both, or the
     * default emoticon. Any dialog is hidden first. mHidePetEffects is checked before
     * mCanPlayAnimation, and when animation is blocked the emoticon is left as is.
     */
    public void setupPetEffects(Pet pet) {
        hidePetDialog();
        if (pet == null) {
            return;
        }
        // Stored even when effects end early, so later calls such as onPettingAnimationEnd use
        // this pet.
        mPet = pet;

        if (mHidePetEffects) {
            setDefaultEmoticonAnimation();
            Log.d(TAG, "Hide effects");
            return;
        }

        if (!mCanPlayAnimation) {
            Log.d(TAG, "Can't play animation");
            return;
        }

        mStatusEmojiFlipped = false;
        DisplayPetExpression displayedExpression = PetExpressionsManager.getInstance()
                .randomDisplayedPetExpressionWithPetState(mLastPetActivity);

        Log.d(TAG, "DisplayPetExpression: " + displayedExpression.name());
        switch (displayedExpression) {
            case DISPLAY_PET_EXPRESSION_ALL:
                updatePetDialog(pet, mLastPetActivity);
                setupEmoticonForPet(pet);
                break;
            case DISPLAY_PET_EXPRESSION_DIALOG_ONLY:
                updatePetDialog(pet, mLastPetActivity);
                setDefaultEmoticonAnimation();
                break;
            case DISPLAY_PET_EXPRESSION_EMOTE_ONLY:
                setupEmoticonForPet(pet);
                break;
            default:
                // Default to normal emoticon
                setDefaultEmoticonAnimation();
                break;
        }
    }

    /**
     * The greeting task and its animation listener. The finish task reaches the fragment through
     * listener.outer.fragment.
     */
    public abstract static class SpineAnimationTask implements Runnable {
        /**
         * The fragment the greeting runs against; the anonymous listener reaches it through outer.
         */
        public final SpinePetViewFragment fragment;

        SpineAnimationTask(SpinePetViewFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Links a model animation callback to the task that registered it.
         */
        public abstract static class SpineAnimationListener implements SpineModel.SpineModelAnimationListener {
            public final SpineAnimationTask outer;

            SpineAnimationListener(SpineAnimationTask outer) {
                this.outer = outer;
            }
        }
    }

    /**
     * setPet notifies it once a new model is attached. Inside this class, the plain name
     * SpineAnimationListener refers to this interface, not the nested one in SpineAnimationTask.
     */
    public interface SpineAnimationListener {
        void onAnimationFinish();
    }

}
