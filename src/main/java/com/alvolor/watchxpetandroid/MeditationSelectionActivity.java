package com.alvolor.watchxpetandroid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.adapters.MeditationSessionLengthDataAdapter;
import com.alvolor.watchxpetandroid.adapters.MeditationSessionSoundscapeDataAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityMeditationSelectionBinding;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.MeditationManager;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.safedk.android.utils.Logger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that displays the different parameters that the user can set for the meditation activity.
 */
public class MeditationSelectionActivity extends WatchPetActivity {
    /**
     * Returned by screenName(). getScreenName() returns the class name instead.
     */
    private static final String SCREEN_NAME = "meditation_selection_screen";

    /**
     * Bundle key that restores the active step after recreation. Bundle.getInt returns 0 for a
     * missing key, which equals SESSION_LENGTH_SCREEN.
     */
    private static final String KEY_ACTIVE_SELECTION_SCREEN = "activeSelectionScreen";
    private static final int SESSION_LENGTH_SCREEN = 0;
    private static final int SESSION_SOUNDSCAPE_SCREEN = 1;

    /**
     * Starting sizes in pixels, applied with COMPLEX_UNIT_PX before autosizing takes over.
     */
    private static final int TITLE_TEXT_SIZE = 30;
    private static final int SUBTITLE_TEXT_SIZE = 20;

    private ActivityMeditationSelectionBinding mBinding;
    private MeditationManager meditationManager;
    private LifestyleManager lifestyleManager;

    // Currenly active UI selection screen.
    private int activeSelectionScreen;

    /*
     * Go back to the main lifestyle selection screen by finishing this activity.
     */
    private void goToLifeStyleSelectionActivity() {
        // Override transitions to have no animation
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Prepare the screen for session length selection.
     */
    private void prepareSessionLengthSelection() {

        // Create and prepare the adapter to display the options for session lengths.
        MeditationSessionLengthDataAdapter adapter = new MeditationSessionLengthDataAdapter();

        // Prepare the subtitle title
        mBinding.meditationSubtitleTextView.setText(R.string.chooseSessionLengthText);

        // Prepare recycler view
        mBinding.sessionLengthList.setLayoutManager(new LinearLayoutManager(this));
        // Both steps reuse the same RecyclerView, and each call replaces its layout manager and
        // adapter.
        mBinding.sessionLengthList.setAdapter(adapter);

        adapter.setListener(new MeditationSessionLengthDataAdapter.MeditationSessionLengthDataAdapterListener() {
            @Override
            public void didClickItem(int index) {

                JSONObject meditationConfig;
                try {
                    // The clicked index selects the matching entry in meditationLengthConfig. On a
                    // JSONException the manager keeps its earlier values, and the screen still
                    // moves on to soundscapes.
                    meditationConfig = GameHandler.sharedInstance().getConfig().meditationLengthConfig.getJSONObject(index);

                    // sessionLength is in minutes, and the long multiply turns 10 into 600000 ms.
                    // A missing key gives 0.
                    long duration = (long)JSONHelper.getIntWithJsonObjectOrDefaultValue(meditationConfig, "sessionLength", 0);
                    duration *= 1 * 60 * 1000;
                    meditationManager.setSessionDurationInMS(duration);
                    meditationManager.setXPReward(JSONHelper.getIntWithJsonObjectOrDefaultValue(meditationConfig, "sessionXPReward", 0));
                    meditationManager.setHeartReward(JSONHelper.getIntWithJsonObjectOrDefaultValue(meditationConfig, "sessionHeartsReward", 0));
                    meditationManager.setBreathInterval(JSONHelper.getIntWithJsonObjectOrDefaultValue(meditationConfig, "sessionBreathInterval", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activeSelectionScreen = SESSION_SOUNDSCAPE_SCREEN;
                updateRecyclerView();
            }
        });
    }

    /**
     * Prepare the screen for soundscape selection.
     */
    private void prepareSoundscapeSelection() {

        // Create and prepare the adapter to display the options for soundscapes.
        MeditationSessionSoundscapeDataAdapter adapter = new MeditationSessionSoundscapeDataAdapter();

        // Prepare the subtitle title.
        mBinding.meditationSubtitleTextView.setText(R.string.chooseSoundscapeText);

        // Prepare recycler view.
        mBinding.sessionLengthList.setLayoutManager(new GridLayoutManager(this, 2));
        // Soundscapes are laid out two per row.
        mBinding.sessionLengthList.setAdapter(adapter);

        adapter.setListener(new MeditationSessionSoundscapeDataAdapter.MeditationSessionSoundscapeDataAdapterListener() {
            @Override
            public void didClickItem(int index) {

                Intent intent = new Intent(MeditationSelectionActivity.this, MeditationActivity.class);

                try {
                    JSONObject meditationConfig = GameHandler.sharedInstance().getConfig().meditationSoundscapeConfig.getJSONObject(index);
                    String soundscapeName = JSONHelper.getStringWithJsonObjectOrDefaultValue(meditationConfig, "soundscapeAssetName", "");
                    meditationManager.setSoundscapeAssetName(soundscapeName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Marks meditation as the latest pet care item and clears its popup flag at the
                // moment a soundscape is chosen.
                lifestyleManager.updateLastDateOfPetCareItem(PetCareType.MEDITATION);
                lifestyleManager.resetHasShownPopup(PetCareType.MEDITATION);

                // The start time is in epoch milliseconds, and the session begins unpaused.
                meditationManager.setStartingTime(new Date().getTime());
                meditationManager.setPaused(false);

                // Log the fact that the user selected a meditation parameters
                GameHandler.sharedInstance()
                        .getAnalyticsManager()
                        .logInteractWithMenu("MeditationSoundscapeSelectionScreen", meditationManager.getSoundscapeAssetName());

                LifestyleActivityLostRewardManager.sharedInstance().setActivityType(LifestyleActivityLostRewardManager.MEDITATE_ACTIVITY);
                // This screen finishes after the launch, so leaving the meditation does not return
                // here.
                startActivityLogged(MeditationSelectionActivity.this, intent);

                // Override transitions to have no animation
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Resize/scale the text view using autosize.
     *
     * @param textView TextView the text view that needs scaling.
     * @param minDesiredTextSize the text size in pixels to start from.
     */
    private void scaleTextView(KATextView textView, int minDesiredTextSize) {

        // Set the size of the font we chose as a starting point.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minDesiredTextSize);

        // We initially want to use one-line of text
        textView.setLines(1);

        // Enable auto-re-sizing.
        textView.setAsAutoResizingTextView();
    }

    /**
     * Recreate the currently active recycler view list.
     */
    private void updateRecyclerView() {

        // Reset recycler view.
        if (activeSelectionScreen == SESSION_SOUNDSCAPE_SCREEN) {
            // Rebuilds the adapter for the active step. No other per-step state exists besides
            // activeSelectionScreen.
            prepareSoundscapeSelection();
        } else {
            prepareSessionLengthSelection();
        }
    }

    /*
     * Allows our screen to show/hide banner ads.
     *
     * @return boolean true if the banner ad view should be visible.
     */
    @Override
    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    /*
     * Gets called after the activity is created. Use this to initialize required fields
     * and call other necessary functions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops setup if the base class already finished this activity.
        if(isFinishing()) return;

        // Initialize our data binding.

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meditation_selection);

        // Find manager instances
        meditationManager = MeditationManager.getInstance();
        lifestyleManager = LifestyleManager.getInstance();

        // Initialize or restore the screen that will be used.
        if (savedInstanceState != null) {
            // Only the step is restored. The length choices live in MeditationManager, not in the
            // bundle.
            activeSelectionScreen = savedInstanceState.getInt(KEY_ACTIVE_SELECTION_SCREEN);
        } else {
            activeSelectionScreen = SESSION_LENGTH_SCREEN;
        }

        // Scale the title and subtitle text views.
        scaleTextView(mBinding.meditationTitleTextView, TITLE_TEXT_SIZE);
        scaleTextView(mBinding.meditationSubtitleTextView, SUBTITLE_TEXT_SIZE);

        // Update recycler view.
        updateRecyclerView();

        // Runs after setContentView because it looks up the banner container with findViewById.
        prepareBannerViews();

        // Create an OnClickListener for when the back button is clicked.
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps from soundscapes to lengths. From lengths it closes the screen.
                if (activeSelectionScreen == SESSION_SOUNDSCAPE_SCREEN) {

                    // We will go back to the length screen.
                    MeditationSelectionActivity.this.activeSelectionScreen = SESSION_LENGTH_SCREEN;

                    // Update recycler view.
                    MeditationSelectionActivity.this.updateRecyclerView();

                    // Log that the back button was pressed.
                    GameHandler.sharedInstance()
                            .getAnalyticsManager()
                            .logInteractWithMenu("MeditationSoundscapeSelectionScreen", "close");
                } else {
                    // Log closing this screen.

                    GameHandler.sharedInstance()
                            .getAnalyticsManager()
                            .logInteractWithMenu("MeditationSessionLengthSelectionScreen", "close");

                    // Go back to the Lifestyle Selection Activity.
                    goToLifeStyleSelectionActivity();
                }
            }
        });
    }

    /**
     * Gets called to store the state of the application (Screen that is being displayed).
     *
     * @param savedInstanceState Bundle the state being saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt(KEY_ACTIVE_SELECTION_SCREEN, activeSelectionScreen);
    }

    @Override
    public String getScreenName() {
        return "MeditationSelectionActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void prepareBannerViews() {
        super.prepareBannerViews();

        // Uses the same rule as isBannerAdsEnabledForActivity and shouldShowBannerAdFragment, so
        // all three agree.
        boolean shouldShowBannerAdFragment = isBannerAdsEnabledForLifestyleActivities();
        int visibility;
        if (shouldShowBannerAdFragment) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        View bannerFragmentContainer = findViewById(R.id.adsBannerViewFragment);
        bannerFragmentContainer.setVisibility(visibility);
    }

    @Override
    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    // Logs the call before starting the activity; does nothing for a null intent.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
