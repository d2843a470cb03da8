/*
 * Shows the pet photo albums held by the shared game handler's album manager as a vertical list,
 * with an optional enter animation. The adapter calls back into this activity when a row is chosen
 * or its unlock button is pressed. Each choice is logged to analytics, the pet id is stored on the
 * album manager, and the screen closes. The choice is not passed back through a result intent, so
 * whatever opened this screen must read it from the manager. The back button and the system back
 * action both log a close event before finishing.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.PhotoAlbumSelectionListAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityPhotoAlbumSelectionBinding;
import com.alvolor.watchxpetandroid.managers.PhotoAlbumManager;
import com.alvolor.watchxpetandroid.models.ItemDecorator;
import com.alvolor.watchxpetandroid.models.photoalbum.PhotoAlbum;

import java.util.ArrayList;

public class PhotoAlbumSelectionActivity extends WatchPetActivity implements PhotoAlbumSelectionListAdapter.PhotoAlbumSelectionListAdapterListener {

    /**
     * Applied in raw pixels as the starting size for the auto-resizing title.
     */
    private static final int HEADER_TEXT_SIZE = 35;

    private PhotoAlbumSelectionListAdapter mAdapter;
    private ActivityPhotoAlbumSelectionBinding mBinding;

    private GameHandler mGameHandler;
    private PhotoAlbumManager mPhotoAlbumManager;
    private ArrayList<PhotoAlbum> mPhotoAlbumList;

    /**
     * The snake-case name returned by screenName(); getScreenName() returns the class name
     * instead.
     */
    private static final String SCREEN_NAME = "photo_album_selection_activity";

    @Override
    public String getScreenName() {
        return "PhotoAlbumSelectionActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the superclass has already started finishing, returning here skips inflating the
        // layout and reaching the game handler.
        if(isFinishing()) {
            return;
        }

        mBinding = (ActivityPhotoAlbumSelectionBinding) DataBindingUtil.setContentView(this, R.layout.activity_photo_album_selection);

        mGameHandler = GameHandler.sharedInstance();
        mPhotoAlbumManager = mGameHandler.getPhotoAlbumManager();

        prepareBannerViews();

        // Logs the same close event as onBackPressed, so both ways of leaving are recorded alike.
        mBinding.backButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumSelectionScreen", "close");
            finish();
        });
        scaleView();

        // The adapter gets this same list, so the index that didPressUnlockButton receives lines
        // up with positions in mPhotoAlbumList.
        mPhotoAlbumList = mPhotoAlbumManager.getPhotoAlbumList();
        mAdapter = new PhotoAlbumSelectionListAdapter(mPhotoAlbumList);
        mAdapter.setListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.albumSelectionListRecyclerView.setLayoutManager(linearLayoutManager);
        mBinding.albumSelectionListRecyclerView.addItemDecoration(new ItemDecorator(-85));
        mBinding.albumSelectionListRecyclerView.setAdapter(mAdapter);
        runListViewEnterAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumSelectionScreen", "close");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void runListViewEnterAnimation() {
        // This is an inherited per-profile flag; when it is set, rows appear without the enter
        // animation.
        if(!mIsAnimationsDisabledForProfile) {
            Context context = getApplicationContext();
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.photo_album_selection_enter_animation);
            mBinding.albumSelectionListRecyclerView.setLayoutAnimation(animation);
        }
    }


    private void scaleView() {
        // Size and unit are set first, so the auto-resizing starts from 35 pixels.
        mBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.titleTextView.setAsAutoResizingTextView();
    }

    // PhotoAlbumSelectionListAdapterListener implementation
    @Override
    public void didSelectAlbum(String petId) {
        // Integer.parseInt throws if petId is not numeric, and that happens before the selection
        // is stored.
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumSelectionScreen", "selectAlbum", "pet_id", Integer.parseInt(petId));
        mPhotoAlbumManager.setSelectedAlbumPetId(petId);
        finish();
    }

    @Override
    public void didPressUnlockButton(int index) {
        // The index comes from the adapter; an index outside the list makes get() throw before
        // anything is logged or stored.
        String petId = mPhotoAlbumList.get(index).getPetId();
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumSelectionScreen", "unlockAlbum", "pet_id", Integer.parseInt(petId));
        // Unlike didSelectAlbum, this stores the pet id as the one to unlock rather than as the
        // selected album.
        mPhotoAlbumManager.setUnlockPet(petId);
        finish();
    }
}
