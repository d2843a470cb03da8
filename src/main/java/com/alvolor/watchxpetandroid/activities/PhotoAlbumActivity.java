/*
 * Shows the stored photos as a paged two-column grid with six slots per page. Slots past the end
 * of the list are padded with empty placeholder photos, which may show a coin icon. The photo list
 * is copied from the album manager after the first layout and on each resume, and
 * refreshPhotoAlbumList cuts the current page's slice into the adapter. When the adapter reports a
 * gift press, the reward is collected in the manager, the coins are animated, and the coins are
 * added. On resume, if the manager holds a pet id to unlock, the activity opens the base
 * activity's pets tab scrolled to that pet and finishes.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.PhotoAlbumPhotoListAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.ActivityPhotoAlbumBinding;
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.managers.CoinCollectAnimationManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PhotoAlbumManager;
import com.alvolor.watchxpetandroid.models.photoalbum.Photo;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotoAlbumActivity extends WatchPetActivity implements PhotoAlbumPhotoListAdapter.PhotoAlbumPhotoListAdapterListener  {
	// Screen Name
	private static final String SCREEN_NAME = "photo_album_activity";
	/**
	 * Request code used when the base activity is opened on the pets tab for a result.
	 */
	public static final int PET_SHOP_REQUEST_CODE = 1901;
	/**
	 * Slots per page; with maxPage at 3, the album shows at most 18 slots.
	 */
	private static final int PHOTO_COUNT = 6;
	/**
	 * Intent extra; when true, the album opens on the page that holds a new photo.
	 */
	public static final String ANIMATE_NEW_PHOTO = "showNewPhoto";

	// TITLE TEXT SIZE
	private static final int HEADER_TEXT_SIZE = 35;
	private static final int PAGE_TEXT_SIZE = 25;
	private static final int COINS_TEXT_SIZE = 30;

	private ActivityPhotoAlbumBinding mBinding;
	/**
	 * Local copy of the manager's photos, replaced by addPhotoList; each page is sliced from it.
	 */
	private ArrayList<Photo> mPhotoList = new ArrayList<>();
	private GameHandler mGameHandler;
	private PhotoAlbumManager mPhotoAlbumManager;
	private PhotoAlbumPhotoListAdapter dataAdapter;
	private GridLayoutManager gridLayoutManager;
	/**
	 * One-based current page, kept between 1 and maxPage by the page buttons.
	 */
	private int mPage;
	int maxPage = 3;
	private String mSelectedAlbumPetId;
	/**
	 * Read from the intent extras in onCreate; when there are no extras it stays false.
	 */
	private boolean mAnimateNewPhoto;

	/**
	 * Receives the animation views only through weak references, which are set in onCreate.
	 */
	@Nullable
	private CoinCollectAnimationManager mCoinCollectAnimationManager;

	@Override
	public String screenName() {
		return SCREEN_NAME;
	}

	@Override
	public String getScreenName() {
		return "PhotoAlbumActivity";
	}

	@Override
	public boolean shouldAnimateForActivity() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFinishing()) {
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_album);
		mGameHandler = GameHandler.sharedInstance();
		mPhotoAlbumManager = mGameHandler.getPhotoAlbumManager();
		mAnimateNewPhoto = false;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mAnimateNewPhoto = extras.getBoolean(ANIMATE_NEW_PHOTO);
		}

		prepareBannerViews();

		// Back button
		mBinding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumScreen", "close");
				goToBaseActivity();
			}
		});

		// Album selection button
		mBinding.albumButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumScreen", "albumSelectionScreen");
				showSettingActivity();
			}
		});

		// Page Left Button
		mBinding.pageLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only steps down from pages above 1, so the page never falls below 1.
				if (mPage > 1) {
					mPage--;
					checkPageButtonVisibility();
					refreshPhotoAlbumList();
				}
			}
		});

		// Page Right Button
		mBinding.pageRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPage < maxPage) {
					mPage++;
					checkPageButtonVisibility();
					refreshPhotoAlbumList();
				}
			}
		});


		// Paging starts at page 1; this is set before checkPageButtonVisibility writes the page
		// label.
		mPage = 1;

		// Set up PhotoGridView
		dataAdapter = new PhotoAlbumPhotoListAdapter();
		// Two vertical columns, so six slots fill three rows.
		gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
		mBinding.photoSelectionListRecyclerView.setLayoutManager(gridLayoutManager);
		mBinding.photoSelectionListRecyclerView.setAdapter(dataAdapter);
		mBinding.photoSelectionListRecyclerView.setVerticalFadingEdgeEnabled(false);
		mBinding.photoSelectionListRecyclerView.setVerticalScrollBarEnabled(false);
		dataAdapter.setActivity(this);
		dataAdapter.setListener(this);

		// The grid's height is only known after the first layout pass, so sizing the adapter and
		// the first fill of the grid wait for it.
		mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// remove listener immediately, happens once
				mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int viewHeight = ViewPropertyHelper.viewHeight(mBinding.photoSelectionListRecyclerView);

				//set the Photo Album height
				dataAdapter.setPhotoAlbumHeight(viewHeight);

				// If animate new photo, turn to the correct page
				setupUI();
			}
		});

		// Wires the coin animation to the parent layout, the animation container, the placeholder,
		// the animated view and the reward text.
		mCoinCollectAnimationManager = new CoinCollectAnimationManager();
		mCoinCollectAnimationManager.setParentWeakReference(new WeakReference<>(mBinding.photoAlbumParentConstraintLayout));
		mCoinCollectAnimationManager.setCoinsAnimationLayoutWeakReference(new WeakReference<>(mBinding.coinsAnimationLayout));
		mCoinCollectAnimationManager.setCoinPlaceHolderViewWeakReference(new WeakReference<>(mBinding.coinPlaceHolder));
		mCoinCollectAnimationManager.setCoinAnimationViewWeakReference(new WeakReference<>(mBinding.coinAnimationView));
		mCoinCollectAnimationManager.setCoinsAnimationTextViewWeakReference(new WeakReference<>(mBinding.coinsAnimationText));

		checkPageButtonVisibility();
		scaleView();
	}

	private void goToBaseActivity(){
		// Opens the base activity on the play tab with no transition and finishes this one; used
		// by both the close button and back.
		Intent intent = new Intent(PhotoAlbumActivity.this, BaseActivity.class);
		intent.putExtra("petShopSelectedTab", MenuBarFragment.PLAY_TAB);
		startActivitySafely(PhotoAlbumActivity.this, intent);
		overridePendingTransition(0, 0);
		PhotoAlbumActivity.this.finish();
	}

	// =============================== Setup Methods ===============================

	private void setupUI() {
		addPhotoList();

		// setCurrentPage depends on the fresh list that addPhotoList just copied in order to find
		// the new photo.
		if(mAnimateNewPhoto) {
			setCurrentPage();
		}

		refreshPhotoAlbumList();
		// Remove the new photo animation after a short delay
		Runnable afterDelay = () -> runRemovePhotoAnimation(this);
		// After 500 ms the manager's new-photo animation is removed, run on the shared handler
		// thread.
		KaHandlerThread.getDefaultThread().doRunnableDelayed(afterDelay, 500);
	}


	private void scaleView() {
		mBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
		mBinding.titleTextView.setAsAutoResizingTextView();

		mBinding.pageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PAGE_TEXT_SIZE);
		mBinding.pageText.setAsAutoResizingTextView();

		mBinding.coinsAnimationText.setLines(1);
		mBinding.coinsAnimationText.setTextSizeAndAsAutoResizing(COINS_TEXT_SIZE);
	}


	private void checkPageButtonVisibility() {
		// Replaces "#NUMBER#" in the page template with the current page number.
		String pageText = StringResourceHelper.getString(R.string.pageText).replace("#NUMBER#", Integer.toString(mPage));
		mBinding.pageText.setText(pageText);

		// INVISIBLE keeps the buttons' space in the layout. With one page both buttons are hidden;
		// on the first page only right shows, on the last page only left shows, and otherwise both
		// show.
		if (maxPage == 1) {
			mBinding.pageLeftButton.setVisibility(View.INVISIBLE);
			mBinding.pageRightButton.setVisibility(View.INVISIBLE);
		} else if (mPage <= 1) {

			mBinding.pageLeftButton.setVisibility(View.INVISIBLE);
			mBinding.pageRightButton.setVisibility(View.VISIBLE);
		} else if (mPage >= maxPage) {
			mBinding.pageLeftButton.setVisibility(View.VISIBLE);
			mBinding.pageRightButton.setVisibility(View.INVISIBLE);
		} else {
			mBinding.pageLeftButton.setVisibility(View.VISIBLE);
			mBinding.pageRightButton.setVisibility(View.VISIBLE);
		}
	}


	// =============================== Refresh Methods ===============================

	private void addPhotoList() {
		mPhotoList.clear();
		mPhotoList = new ArrayList<Photo>(mPhotoAlbumManager.getPhotoList());
	}



	private void refreshPhotoAlbumList() {
		int index = mPage - 1;
		// Page 2 gives a startingIndex of 6 and fills slots 6 to 11; any index at or past the list
		// size becomes a placeholder.
		int startingIndex =  index * PHOTO_COUNT;

		ArrayList<Photo> tmpPhotoList = new ArrayList<>();
		for (index = startingIndex; index < startingIndex + PHOTO_COUNT; index++ ) {
			if( index < mPhotoList.size()) {
				tmpPhotoList.add(mPhotoList.get(index));
			} else {
				// In a placeholder, an id, date and resource id of -1 mark an empty slot. Its coin
				// icon follows whether the manager says that absolute index carries a bonus
				// reward.
				Photo photo = new Photo();
				photo.setId(-1);
				photo.setDateTaken(-1);
				photo.setCoinRewardCollected(false);
				photo.setResId(-1);
				photo.setShouldShowCoinIcon(mPhotoAlbumManager.indexHasBonusReward(index));
				tmpPhotoList.add(photo);
			}
		}
		dataAdapter.setPhotoList(tmpPhotoList);
		// Resets all adapter data. The grid's layout animation then replays, unless animations are
		// disabled for the profile, in which case the layout animation is removed.
		dataAdapter.notifyDataSetChanged();

		if (!mIsAnimationsDisabledForProfile) {
			mBinding.photoSelectionListRecyclerView.scheduleLayoutAnimation();
		} else {
			mBinding.photoSelectionListRecyclerView.setLayoutAnimation(null);
		}
	}

	/**
	 * Static, so the delayed runnable reaches the manager through the activity passed in.
	 */
	public static void runRemovePhotoAnimation (PhotoAlbumActivity photoAlbumActivity) {
		photoAlbumActivity.mPhotoAlbumManager.removePhotoAnimation();
	}

	// =============================== Handlers ===============================

	private void showSettingActivity() {
		Intent intent = new Intent(this,
				PhotoAlbumSelectionActivity.class);
		startActivitySafely(this, intent);
		overridePendingTransition(0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// =============================== Callbacks ===============================

	@Override
	public void onBackPressed() {
		GameHandler.sharedInstance().getAnalyticsManager().logInteractWithMenu("albumScreen", "close");
		goToBaseActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending unlock takes priority over reloading the photos; otherwise the list is
		// re-copied so that changes made on other screens show up.
		if(hasSelectedUnlockPet()) {
			launchPetShop();
		} else {
			addPhotoList();
			refreshPhotoAlbumList();
		}
	}

	public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
		removeListeners();
		// Any popups still open for this screen are dismissed before leaving.
		if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty()) {
			mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
		}
		startActivityForResultSafely(this, intent, requestCode);
	}

	private boolean hasSelectedUnlockPet() {
		// A null or empty id means there is no pet to unlock.
		return mPhotoAlbumManager.getmUnlockPetId() != null && !mPhotoAlbumManager.getmUnlockPetId().isEmpty();
	}

	private void launchPetShop() {
		showPetShop(mPhotoAlbumManager.getmUnlockPetId());
		// Cleared so that the next resume of the album does not open the pets tab again.
		mPhotoAlbumManager.setUnlockPet("");
		finish();
	}
	private void showPetShop(String select_pet) {
		Intent intent = new Intent(this, BaseActivity.class);
		intent.putExtra("petShopSelectedTab", MenuBarFragment.PETS_TAB);
		intent.putExtra("openFromPhotoAlbumSelectionActivity", true);
		intent.putExtra("scrollToPetId", select_pet);
		startActivityForResultAfterAdditionalCodes(intent, PET_SHOP_REQUEST_CODE);
	}

	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

	public static void startActivityForResultSafely(WatchPetActivity activity, Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/alvolor/watchxpetandroid/activities/WatchPetActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}

	// ============================= Coins Animation ================================

	@Override
	public void didPressGiftButton(int index) {
		// Reads the reward from the game config key, defaulting to 50 when the key is missing; the
		// same amount is logged, animated and added.
		int coinReward = JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "photoOpCollectionCoinReward", 50);

		mGameHandler.getAnalyticsManager().logInteractWithMenu("albumScreen", "claim", "coin_reward", coinReward);
		mPhotoAlbumManager.collectCoinReward(index);
		animateCoinFragment(coinReward);
		CoinsManager.addCoins(coinReward);
	}

	private void animateCoinFragment(int coinReward) {
		// Posted to the UI thread because the animation touches views; skipped if the animation
		// manager is null.
		runOnUiThread(() -> {
			if(mCoinCollectAnimationManager!= null) {
				mCoinCollectAnimationManager.startCoinCollectAnimation(0, coinReward);
			}
		});
	}

	private void setCurrentPage() {
		// Scans every photo, and the last new photo found decides the page. For example, index 7
		// gives 7 / 6 + 1 = 2. If there is no new photo, the page stays unchanged.
		for(int i = 0; i < mPhotoList.size(); i++) {
			if(mPhotoList.get(i).isNewPhoto()) {
				mPage = i / PHOTO_COUNT + 1;
			}
		}

        checkPageButtonVisibility();
    }
}
