/*
 * Plays the egg-hatching sequence for a pet, then reveals the hatched pet with a continue button.
 * onResume loads a Spine model from the asset prefix and onPause destroys it, so the model exists
 * only while the dialog is resumed. onCreateView sets up the text and image, and 1.5 seconds later
 * it starts three chained egg sways that each play the "hatch" animation. After the last sway the
 * Spine view is hidden, a yellow background fades in, and the pet image, description and continue
 * button appear. Dismissing clears PetLevelManager's evolve flag and notifies the weakly held
 * listener.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogPetSpineEvolutionBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.EggSwayAnimationHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;

import java.lang.ref.WeakReference;

public class PetEggEvolutionDialog extends QueuedDialogFragment {
    /**
     * Bundle keys for the three strings that are saved and restored across recreation.
     */
    private static final String EVOLVE_IMAGE_NAME = "EVOLVE_IMAGE_NAME";
    private static final String PET_NAME = "PET_NAME";
    private static final String PET_ASSET_PREFIX = "PET_ASSET_PREFIX";

    private static final int DESCRIPTION_TEXT_SIZE = 30;
    private static final int BUTTON_TEXT_SIZE = 28;

    private DialogPetSpineEvolutionBinding mBinding;

    private SpineModel mSpineModel;

    private String mPetAssetPrefix;
    private String mEvolvedImage;
    private String mPetName;

    /**
     * Starts empty, so get() returns null until setListener runs. It is not saved with the
     * instance state, so a recreated dialog has no listener.
     */
    private WeakReference<PetEggEvolutionDialogListener> mListenerWeakReference = new WeakReference<>(null);

    // HELPERS

    private void destroySpine() {
        KaSpineView petEvolutionPlaceholder = mBinding.petEvolutionPlaceholder;
        if (petEvolutionPlaceholder == null) {
            return;
        }
        petEvolutionPlaceholder.destroy();
    }

    /**
     * Second of three sways, run with 1000 passed to the helper. It plays "hatch" as it starts and
     * chains to onSecondSwayFinished when it ends.
     */
    private void onFirstSwayFinished() {
        EggSwayAnimationHelper.sway(null, 1000, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setSpineAnimation("hatch");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onSecondSwayFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Third and last sway; when it ends, the Spine view is hidden before the reveal, so only the
     * background and the pet image remain.
     */
    private void onSecondSwayFinished() {
        EggSwayAnimationHelper.sway(null, 1000, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setSpineAnimation("hatch");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBinding.petEvolutionPlaceholder.setVisibility(View.GONE);
                onThirdSwayFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Runs after the third sway. It shows the yellow background and fades it in on an
     * ease-out-expo curve, passing 500 and 0 to the helper.
     */
    private void onThirdSwayFinished() {
        mBinding.yellowBg.setVisibility(View.VISIBLE);

        Animator fadeIn =  AnimationHelper.getFadeInAnimator(mBinding.yellowBg,500, 0);

        fadeIn.setInterpolator(new EasingInterpolator(Ease.EASE_OUT_EXPO));
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBinding.petImage.setVisibility(View.VISIBLE);
                mBinding.continueButton.setVisibility(View.VISIBLE);
                mBinding.decriptionText.setVisibility(View.VISIBLE);
                mBinding.continueButton.setVisibility(View.VISIBLE);
                mBinding.continueButtonText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fadeIn.start();
    }

    /**
     * Raw pixel sizes (COMPLEX_UNIT_PX) are applied before auto-resizing is turned on.
     */
    private void scaleView() {
        mBinding.continueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.continueButtonText.setAsAutoResizingTextViewForLocalization();

        mBinding.decriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.decriptionText.setAsAutoResizingTextViewForLocalization();
    }

    /**
     * Sway callbacks run asynchronously and can arrive after onPause destroyed the model or before
     * onResume created one; those calls are skipped.
     */
    private void setSpineAnimation(String name) {
        if (mSpineModel == null || mSpineModel.isDestroyed()) {
            return;
        }

        mSpineModel.setAnimation(name);
    }

    private void setup() {
        // getIdentifier looks up the drawable by its resource name in this app's package and
        // returns 0 when no such drawable exists.
        int eggImageId = getResources().getIdentifier(mEvolvedImage, "drawable", getContext().getPackageName());
        mBinding.petImage.setImageResource(eggImageId);

        // hatchedText is a format string whose placeholder takes the pet name.
        String description = String.format(StringResourceHelper.getString(R.string.hatchedText), mPetName);
        mBinding.decriptionText.setText(description);

        // Destroys the Spine view first, then dismisses through dismissPopup.
        mBinding.continueButton.setOnClickListener(view -> {
            destroySpine();
            dismissPopup();
        });
    }

    private void showPetDisplay() {
        // Called on each resume, so a new model replaces the one destroyed in onPause; "default"
        // and "crate" are passed with the asset prefix.
        mSpineModel = SpineModelInitializationHelper.getModelWithAspectRatio(mPetAssetPrefix, "default", "crate");
        mBinding.petEvolutionPlaceholder.setSpineModel(mSpineModel);
    }

    private void startAnimation() {
        EggSwayAnimationHelper.sway(null, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setSpineAnimation("hatch");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onFirstSwayFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    // LIFE CYCLE

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Restores the three strings on recreation; a fresh dialog keeps what the setters placed.
        if (savedInstanceState != null) {
            mEvolvedImage = savedInstanceState.getString(EVOLVE_IMAGE_NAME);
            mPetName = savedInstanceState.getString(PET_NAME);
            mPetAssetPrefix = savedInstanceState.getString(PET_ASSET_PREFIX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pet_spine_evolution, container, false);

        scaleView();
        setup();

        Log.d("Evolution", "ON CREATE VIEW");

        // The handler uses the calling thread's looper, which is the UI thread where onCreateView
        // runs. It delays the first sway by 1500 ms after the view is built.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        }, 1500);

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Clears the evolve flag on every dismissal, whichever way the dialog was closed.
        PetLevelManager.instance.setShouldEvolve(false);

        PetEggEvolutionDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onPetEggEvolutionDialogClose();
        }

        // The Spine view is destroyed here only while the dialog and its window still exist.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        destroySpine();
    }

    @Override
    public void onPause() {
        super.onPause();

        destroySpine();
    }

    @Override
    public void onResume() {
        super.onResume();

        showPetDisplay();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(EVOLVE_IMAGE_NAME, mEvolvedImage);
        outState.putString(PET_NAME, mPetName);
        outState.putString(PET_ASSET_PREFIX, mPetAssetPrefix);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen on each start.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Resource name of the hatched pet drawable, resolved to an id in setup.
     */
    public void setEvolvedImage(String evolvedImage) {
        mEvolvedImage = evolvedImage;
    }

    /**
     * Stored weakly, so the caller must keep its own reference for the close callback to arrive.
     */
    public void setListener(PetEggEvolutionDialogListener listener) {
        mListenerWeakReference = new WeakReference<>(listener);
    }

    public void setPetAssetPrefix(String petAssetPrefix) {
        mPetAssetPrefix = petAssetPrefix;
    }

    public void setPetName(String petName) {
        mPetName = petName;
    }

    public interface PetEggEvolutionDialogListener {
        void onPetEggEvolutionDialogClose();
    }
}
