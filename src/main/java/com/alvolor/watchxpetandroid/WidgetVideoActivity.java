/*
 * Plays an onboarding video chosen by device country, then lets the user leave through a confirm
 * or close button, optionally opening the main screen on its home tab. Playback starts with the
 * confirm button hidden and back disabled. When the video first completes, the confirm button
 * appears, back is enabled and playback loops. The close button, and with it back, appears after
 * 3000 ms, or at once when the enableWidgetTutorialCloseButtons extra is set, which also shows the
 * confirm button immediately. The playback position is kept across pause and resume.
 */
package com.alvolor.watchxpetandroid;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.databinding.ActivityWidgetVideoBinding;
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;

public class WidgetVideoActivity extends WatchPetActivity {

    private static final String SCREEN_NAME = "onboarding_screen";
    private static final int BUTTON_TEXT_SIZE = 17;
    private static final int HEADER_TEXT_SIZE = 18;
    /**
     * Intent extras: one shows both buttons at once, the other makes closing open the main screen.
     */
    public static final String ENABLE_WIDGET_TUTORIAL_CLOSE_BUTTONS = "enableWidgetTutorialCloseButtons";

    public static final String SHOULD_GO_TO_MAIN_ACTIVITY = "shouldGoToMainActivity";

    /**
     * Read from SHOULD_GO_TO_MAIN_ACTIVITY; stays false when no extras are passed.
     */
    private boolean mShouldOpenMainActivity;

    /**
     * Gates onBackPressed. It is false from player setup until the close-button delay ends or the
     * video completes.
     */
    boolean isBackButtonEnabled;
    ActivityWidgetVideoBinding mBinding;
    /**
     * Playback position in milliseconds, captured in onPause and sought to in onResume.
     */
    int lastPosition;

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_widget_video);
        prepareBannerViews();
        scaleViews();
        // Only the country part of the device locale is checked: KR and JP get their own videos
        // and every other country gets the default one.
        String deviceLocale = LocaleHelper.getDeviceLocale().getCountry();
        switch (deviceLocale) {
            case "KR":
                initializePlayerWithVideoName("onboarding_android_kr");
                break;
            case "JP":
                initializePlayerWithVideoName("onboarding_android_jp");
                break;
            default:
                initializePlayerWithVideoName("onboarding_android");
        }
        // Player setup has already hidden the confirm button and disabled back before the extras
        // below are read.
        mBinding.videoView.start();
        mBinding.widgetVideoButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("widgetTutorialScreen", "confirm");
            closeWidgetVideo();
        });
        mBinding.closeButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("widgetTutorialScreen", "close");
            closeWidgetVideo();
        });
        Bundle extras = getIntent().getExtras();
        boolean enableCloseButtons = false;
        if (extras != null) {
            mShouldOpenMainActivity = extras.getBoolean(SHOULD_GO_TO_MAIN_ACTIVITY);
            enableCloseButtons = extras.getBoolean(ENABLE_WIDGET_TUTORIAL_CLOSE_BUTTONS);
        }
        int delayForCloseButton = 0;
        // With close buttons enabled, the confirm button hidden by player setup is shown again and
        // the close button appears after a 0 ms post; otherwise the close button waits 3000 ms.
        if (enableCloseButtons) {
            mBinding.widgetVideoButton.setVisibility(View.VISIBLE);
            mBinding.widgetVideoButton.setEnabled(true);
            mBinding.widgetVideoButton.setBackgroundResource(R.drawable.selector_green_button);
        } else {
            delayForCloseButton = 3000;
        }
        showCloseButtonWithDelay(delayForCloseButton);
    }

    private void showCloseButtonWithDelay(int delay) {
        // The close button is hidden first and becomes visible, together with back, only when the
        // posted runnable fires. The handler uses the calling thread's looper, which here is the
        // main thread from onCreate.
        setCloseButtonVisible(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            setCloseButtonVisible(true);
            isBackButtonEnabled = true;
        }, delay);
    }

    private void setCloseButtonVisible (boolean visible) {
        // runOnUiThread keeps the visibility change on the UI thread whichever thread calls this.
        runOnUiThread(() -> {
            if (visible) {
                mBinding.closeButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.closeButton.setVisibility(View.GONE);
            }
        });
    }

    private void scaleViews() {
        mBinding.widgetVideoDecription.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.widgetVideoButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.widgetVideoDecription.setAsAutoResizingTextView();
        mBinding.widgetVideoButtonText.setAsAutoResizingTextView();
    }

    private void initializePlayerWithVideoName(String videoName) {
        Uri uri = getMedia(videoName);
        // Setup disables back and hides the confirm button until the first completion.
        isBackButtonEnabled = false;
        mBinding.widgetVideoButton.setVisibility(View.GONE);
        mBinding.widgetVideoButton.setEnabled(false);
        mBinding.videoView.setVideoURI(uri);
        mBinding.videoView.setOnPreparedListener(new WidgetVideoPreparedListener());
        // On completion the confirm button is shown, looping is turned on and playback restarts;
        // with looping on, the media player does not report completion again.
        mBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            isBackButtonEnabled = true;
            mBinding.widgetVideoButton.setVisibility(View.VISIBLE);
            mBinding.widgetVideoButton.setEnabled(true);
            mBinding.widgetVideoButton.setBackgroundResource(R.drawable.selector_green_button);
            mediaPlayer.setLooping(true);
            mBinding.videoView.start();
        });
    }

    private void releasePlayer() {
        mBinding.videoView.stopPlayback();
    }

    /**
     * Stops playback and logs tutorial completion whichever button or back press triggered it. The
     * main screen opens only if requested, and then the activity finishes.
     */
    private void closeWidgetVideo() {
        releasePlayer();
        AnalyticsManager.getInstance().logTutorialFinished();
        if (mShouldOpenMainActivity) {
            Intent mainActivityIntent = new Intent(this, BaseActivity.class);
            mainActivityIntent.putExtra("petShopSelectedTab", MenuBarFragment.HOME_TAB);
            startActivity(mainActivityIntent);
            overridePendingTransition(0, 0);
        }
        finish();
    }

    private Uri getMedia(String mediaName) {
        // Builds an android.resource URI to the named file in res/raw of this package.
        return Uri.parse("android.resource://" + getPackageName() + "/raw/" + mediaName);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until enabled; after that it closes like the close button and logs the
        // close afterwards.
        if (isBackButtonEnabled) {
            closeWidgetVideo();
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("widgetTutorialScreen", "close");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved for onResume. An explicit pause happens only before Android N.
        lastPosition = mBinding.videoView.getCurrentPosition();
        // The pause call runs only below API level N (Android 7.0).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mBinding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts and then seeks to the position saved in onPause.
        mBinding.videoView.start();
        mBinding.videoView.seekTo(lastPosition);
    }
}
