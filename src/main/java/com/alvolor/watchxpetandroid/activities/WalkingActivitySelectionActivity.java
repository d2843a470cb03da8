/*
 * Lists two walk options, walking then jogging, each built from the durations and heart and
 * experience rewards held by the shared WalkActivityManager. Tapping an option stores its type on
 * that manager, opens WalkingActivity with no transition animation and closes this screen, and a
 * flag drops any further taps so only one launch happens. The back button logs a close event to
 * analytics and closes the screen. Banner visibility follows the lifestyle-activities banner
 * setting.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.WalkingActivityListDataAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityWalkingActivitySelectionBinding;
import com.alvolor.watchxpetandroid.enums.WalkActivityType;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.models.WalkingActivitySelectionItem;

import java.util.ArrayList;
import java.util.Locale;

public class WalkingActivitySelectionActivity extends WatchPetActivity
{
    private static final String SCREEN_NAME = "walking_activity_selection";
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int DESCRIPTION_TEXT_SIZE = 20;

    /**
     * Set on the first item tap and never cleared, so any later tap, even on another row, is
     * dropped until the activity is recreated.
     */
    private boolean mHasSelectedItem;
    /**
     * Filled by addWalkActivityList and handed to the adapter; row i matches element i, so
     * didClickItem reads the tapped item by its index.
     */
    private ArrayList<WalkingActivitySelectionItem> mWalkItemList = new ArrayList<>();
    private WalkActivityManager mWalkActivityManager;
    private ActivityWalkingActivitySelectionBinding mBinding;
    private GameHandler mGameHandler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Returns before the layout is inflated when the activity is already finishing.
        if(isFinishing())
        {
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_walking_activity_selection);

        mGameHandler = GameHandler.sharedInstance();
        // The manager must be fetched before addWalkActivityList, which reads durations and
        // rewards from it.
        mWalkActivityManager = mGameHandler.getWalkActivityManager();

        prepareBannerViews();

        addWalkActivityList();

        mBinding.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mGameHandler.getAnalyticsManager().logInteractWithMenu("WalkingActivitySelectionScreen", "close");

                // Back only finishes this screen; no result is set for the caller.
                goToLifeStyleSelectionActivity();
            }
        });

        WalkingActivityListDataAdapter dataAdapter = new WalkingActivityListDataAdapter(mWalkItemList);
        dataAdapter.setListener(new WalkingActivityListDataAdapter.WalkingActivityListAdapterListener()
        {
            @Override
            public void didClickItem(int index)
            {
                if(mHasSelectedItem) //Ignores repeated clicks
                {
                    return;
                }

                // The flag is set before the next screen starts, so a tap arriving while finish is
                // still pending returns above.
                mHasSelectedItem = true;

                WalkingActivitySelectionItem item = mWalkItemList.get(index);
                // The Intent below carries no extras; the chosen type reaches WalkingActivity only
                // through this shared manager.
                mWalkActivityManager.setWalkActivityType(item.getType());

                startActivity(new Intent(WalkingActivitySelectionActivity.this, WalkingActivity.class));

                // Called right after startActivity to suppress the transition animation.
                overridePendingTransition(0, 0);
                finish();
            }
        });

        mBinding.walkingSelectionListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.walkingSelectionListRecyclerView.setAdapter(dataAdapter);

        scaleView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void scaleView()
    {
        // Sizes are in raw pixels, 35 px for the title and 20 px for the description, and
        // auto-resizing is turned on only after each size is set.
        mBinding.activityTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.activityTitleTextView.setAsAutoResizingTextView();

        mBinding.activityDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.activityDescriptionTextView.setAsAutoResizingTextView();
    }

    private void addWalkActivityList()
    {
        // Cleared first so a repeated call does not add duplicate rows.
        mWalkItemList.clear();

        /***Walking***/
        int walkDuration = mWalkActivityManager.getWalkDurationInMinutes();
        int walkHeartReward = mWalkActivityManager.getWalkHeartReward();
        int walkExpReward = mWalkActivityManager.getWalkExpReward();

        String walkingTemplate = StringResourceHelper.getString(R.string.time_walking);
        // Locale.ENGLISH keeps the inserted minute count in ASCII digits whatever the device
        // locale is.
        String title = String.format(Locale.ENGLISH, walkingTemplate, walkDuration);
        WalkingActivitySelectionItem walkingListItem =
                new WalkingActivitySelectionItem(title, walkHeartReward, walkExpReward, WalkActivityType.WALKING);
        // Walking is added first, so it is row 0 and jogging row 1.
        mWalkItemList.add(walkingListItem);


        /***Jogging***/
        int jogDuration = mWalkActivityManager.getJogDurationInMinutes();
        int jogHeartReward = mWalkActivityManager.getJogHeartReward();
        int jogExpReward = mWalkActivityManager.getJogExpReward();

        String joggingTemplate = StringResourceHelper.getString(R.string.time_jogging);
        title = String.format(Locale.ENGLISH, joggingTemplate, jogDuration);
        WalkingActivitySelectionItem joggingListItem =
                new WalkingActivitySelectionItem(title, jogHeartReward, jogExpReward, WalkActivityType.JOGGING);
        mWalkItemList.add(joggingListItem);
    }

    private void goToLifeStyleSelectionActivity()
    {
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void prepareBannerViews()
    {
        super.prepareBannerViews();

        // Uses the lifestyle-activities banner setting, the same one returned by
        // shouldShowBannerAdFragment and isBannerAdsEnabledForActivity.
        boolean isBannerAdsEnabledForLifeStyleActivities = isBannerAdsEnabledForLifestyleActivities();

        int displayType = View.VISIBLE;

        if (!isBannerAdsEnabledForLifeStyleActivities)
        {
            displayType = View.GONE;
        }

        findViewById(R.id.adsBannerViewFragment).setVisibility(displayType);
    }

    @Override
    public boolean shouldShowBannerAdFragment()
    {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public boolean isBannerAdsEnabledForActivity()
    {
        return isBannerAdsEnabledForLifestyleActivities();
    }

    @Override
    public String getScreenName()
    {
        return "WalkingActivitySelectionActivity";
    }

    @Override
    public String screenName()
    {
        return SCREEN_NAME;
    }
}
