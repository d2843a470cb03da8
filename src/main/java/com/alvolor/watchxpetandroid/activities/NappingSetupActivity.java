/*
 * Runs a two-step nap setup inside one fragment container. The timer fragment comes first; when it
 * reports a valid alarm time, the time is stored with the nap manager and the background fragment
 * slides in. Choosing a background saves its asset name, logs analytics, sets the nap activity
 * type on the lost-reward manager, and launches the main napping screen before finishing. Both
 * fragments call back into this activity through their listener interfaces, and two flags track
 * which step is showing and whether napping has already been launched.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityNapSetupBinding;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment;
import com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.safedk.android.utils.Logger;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class NappingSetupActivity extends WatchPetActivity
        implements NappingTimerSetupFragment.NappingTimerSetupFragmentListener, NappingBackgroundSetupFragment.NappingBackgroundSetupFragmentListener {
    private static final String SCREEN_NAME = "NappingSetupActivity";
    private static final int TITLE_TEXT_SIZE = 30;

    /**
     * Set in onCreate; it stays null if onCreate returned early because the activity was already
     * finishing.
     */
    private ActivityNapSetupBinding mBinding;
    private NappingTimerSetupFragment mNappingTimerSetupFragment;
    private NappingBackgroundSetupFragment mNappingBackgroundSetupFragment;

    /**
     * True while the background fragment is in the container; it decides whether back returns to
     * the timer step or closes the activity.
     */
    private boolean mShowingBackgroundSelection = false;
    /**
     * Guards onSubmit so that repeated submissions launch the main napping screen only once.
     */
    private boolean mHasStartedNapping = false;

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public void onBackPressed() {
        onBackButtonPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If finish was already called while the base class was setting up, the rest is skipped
        // and no layout or fragments are created.
        if (isFinishing()) {
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nap_setup);

        // Both fragments must exist and have their listeners before the first one is placed in the
        // container.
        setupFragments();

        // Shows the timer step without a slide; the tag is the background fragment's simple name,
        // the same tag used for every replace in this activity.
        animateFragment(mNappingTimerSetupFragment, SlideDirection.NO_ANIMATION, NappingBackgroundSetupFragment.class.getSimpleName());
        setupScale();
        setupListener();
        prepareBannerViews();
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();
        int visibility = isBannerAdsEnabledForLifestyleActivities() ? View.VISIBLE : View.GONE;
        findViewById(R.id.adsBannerViewFragment).setVisibility(visibility);
    }

    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public void finish() {
        // Fragment cleanup runs after the activity is marked finishing; the null check covers a
        // finish that happens before setupFragments ran.
        super.finish();
        if (mNappingTimerSetupFragment != null) {
            mNappingTimerSetupFragment.onFinish();
        }
    }

    // NappingTimerSetup Listener
    @Override
    public void onSubmitAlarmTime(Date alarmTime) {
        //sets alarm time
        NapManager.getInstance().setAlarmTime(alarmTime, false);

        //proceed to Nap Background Selection Fragment
        animateFragment(mNappingBackgroundSetupFragment, SlideDirection.RIGHT_TO_LEFT, NappingBackgroundSetupFragment.class.getSimpleName());
        // The flag flips together with the fragment swap so that a back press knows to return to
        // the timer step.
        mShowingBackgroundSelection = true;
        //Analytics
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("nappingSelectionScreen", "okay");
        // Records napping as done now and clears its popup-shown flag in the lifestyle manager.
        LifestyleManager.getInstance().updateLastDateOfPetCareItem(PetCareType.NAPPING);
        LifestyleManager.getInstance().resetHasShownPopup(PetCareType.NAPPING);
    }

    @Override
    public void onSubmitInvalidTime() {
        // Builds the message from nappingMinimumTimeText with every "15" replaced by the manager's
        // minimum in local number format; for example, a minimum of 20 turns "15" into "20". The
        // dialog is then queued and the queue started.
        GenericDialog dialog = new GenericDialog();
        String minTimeText = StringResourceHelper.getString(R.string.nappingMinimumTimeText);
        minTimeText = minTimeText.replace("15", getFormattedNumber(NapManager.getInstance().getMinimumNapTime()));
        dialog.setMessageText(minTimeText);
        dialog.setPositiveButtonText(R.string.okayText);
        mPopupQueuer.addPopupToQueue(dialog);
        mPopupQueuer.startQueuedPopup();
    }

    // NappingBackgroundSetup Listener
    @Override
    public void onSubmit(final NapManager.NappingBackgroundModel nappingBackgroundModel) {
        // Double check if we actually moved on to the nappingMainActivity.
        if (mHasStartedNapping) {
            return;
        }
        // Set before any other work, so a second submission arriving while the launch is under way
        // returns early at the check above.
        mHasStartedNapping = true;

        //Save the filename
        NapManager.getInstance().setAssetName(nappingBackgroundModel.getAssetName());

        // Analytics
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("nappingSelectionScreen", nappingBackgroundModel.getAssetName());
        NapManager.getInstance().logStartGame();
        LifestyleActivityLostRewardManager.sharedInstance().setActivityType(LifestyleActivityLostRewardManager.NAP_ACTIVITY);

        //Proceed
        startActivitySafely(this, new Intent(this, NappingMainActivity.class));
        // Zero animation ids drop the window transition between this screen and the napping
        // screen.
        overridePendingTransition(0, 0);
        finish();
    }

    private void setupScale() {
        mBinding.nappingActivityTextView.setTextSizeAndAsAutoResizing(TITLE_TEXT_SIZE);
    }

    private void setupListener() {
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonPressed();
            }
        });
    }

    /**
     * The system back key and the on-screen back button share this path. From the background step
     * it slides the timer fragment back in from the left. From the timer step it logs a close and
     * finishes.
     */
    private void onBackButtonPressed() {
        // Back from Background Selection to Timer Selection
        if (mShowingBackgroundSelection) {
            // Going back uses the left-to-right slide, the reverse of going forward.
            animateFragment(mNappingTimerSetupFragment, SlideDirection.LEFT_TO_RIGHT, NappingBackgroundSetupFragment.class.getSimpleName());
            mShowingBackgroundSelection = false;
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("nappingSelectionScreen", "back");
        } else {  // Back from Timer Selection to main activity
            // Close pressed
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("nappingSelectionScreen", "close");
            goToLifeStyleSelectionActivity();
        }
    }

    /**
     * Finishes with no transition, returning to whatever activity lies beneath this one in the
     * task.
     */
    private void goToLifeStyleSelectionActivity() {
        this.overridePendingTransition(0, 0);
        finish();
    }

    private void setupFragments() {
        mNappingTimerSetupFragment = new NappingTimerSetupFragment();
        mNappingTimerSetupFragment.setListener(this);

        mNappingBackgroundSetupFragment = new NappingBackgroundSetupFragment();
        mNappingBackgroundSetupFragment.setListener(this);

        // Resets the launch guard so that a fresh setup can start napping.
        mHasStartedNapping = false;
        prepareBannerViews();
    }

    /**
     * Replaces whatever is in the container with the given fragment under the given tag, then
     * commits; the commit is applied asynchronously. Animation resources are chosen from the
     * direction, and NO_ANIMATION or any other value adds none.
     */
    private void animateFragment(Fragment newFragment, SlideDirection direction, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // setting animations.
        switch (direction) {
            case RIGHT_TO_LEFT: // right to left transition
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case LEFT_TO_RIGHT: // left to right transition
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            case NO_ANIMATION:
            default:
                break;
        }
        transaction.replace(R.id.nappingSetupFragmentContainer, newFragment, tag);
        transaction.show(newFragment);
        transaction.commit();
    }

    private String getFormattedNumber(int number) {
        // Uses the device default locale, so 1000 becomes "1,000" in English locales.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        return numberFormat.format(number);
    }

    /**
     * Logs a debug line, then starts the intent from the given context; a null intent is ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Selects which enter and exit animations animateFragment applies.
     */
    public enum SlideDirection {
        NO_ANIMATION,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

}
