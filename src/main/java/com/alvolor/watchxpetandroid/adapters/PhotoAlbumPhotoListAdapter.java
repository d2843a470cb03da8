/*
 * Shows photo album entries in cells sized to a third of the album height. Each cell shows the
 * photo and its date, or a gray placeholder when the photo has no resource id. Photos flagged for
 * a coin reward show a shaking gift button, and tapping it reports the photo id to the listener
 * and hides the button. setPhotoList, setPhotoAlbumHeight and setActivity supply the data, cell
 * height and animation context that binding reads.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.models.photoalbum.Photo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoAlbumPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used with COMPLEX_UNIT_PX, so it is raw pixels before auto-resizing.
     */
    private static final int DATE_TEXT_SIZE = 10;
    private ArrayList<Photo> mPhotoList = new ArrayList<>();
    /**
     * Formats dates as month/day/year, for example 03/07/2021, in the device's default locale and
     * time zone.
     */
    private final SimpleDateFormat mFormatter = new SimpleDateFormat("MM/dd/yyyy");
    private PhotoAlbumPhotoListAdapterListener mListener;
    /**
     * Refreshed from DevicePerformanceManager each time a holder is created. The bind code and
     * both fade helpers read it.
     */
    protected boolean mIsAnimationsDisabledForProfile;
    /**
     * Used as the context for loading the shake and fade animations. It is set only through
     * setActivity.
     */
    private Activity mActivity;
    /**
     * Stays 0 until setPhotoAlbumHeight is called. Cells bound before that get zero height.
     */
    private int mHeight;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        mIsAnimationsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS);
        return new PhotoAlbumActivityListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoAlbumActivityListItemHolder viewHolder = ((PhotoAlbumActivityListItemHolder)holder);

        // The height is set on every bind, so recycled holders also get the current height.
        viewHolder.photoLayout.getLayoutParams().height = mHeight;

        final Photo photo = mPhotoList.get(position);

        // The shake restarts on every bind for as long as the photo's coin flag is set.
        if(photo.shouldShowCoinIcon()) {
            viewHolder.giftImageButton.setVisibility(View.VISIBLE);
            Animation animShake = AnimationUtils.loadAnimation(mActivity, R.anim.shake);
            viewHolder.giftImageButton.startAnimation(animShake);
        }
        else {
            viewHolder.giftImageButton.setVisibility(View.GONE);
        }

        // A resource id of zero or less means there is no photo, so only the gray placeholder
        // shows. In this branch no gift click listener is attached.
        if(photo.getResId() <= 0){
            viewHolder.dateText.setVisibility(View.INVISIBLE);
            viewHolder.photoImageView.setVisibility(View.INVISIBLE);
            viewHolder.grayBackground.setVisibility(View.VISIBLE);
        }
        else {
            // A new photo fades in while the gray background fades out, both starting after a 500
            // ms delay.
            if(photo.isNewPhoto() && !mIsAnimationsDisabledForProfile) {
                playFadeInAnimation(viewHolder.photoImageView, 500);
                playFadeOutAnimation(viewHolder.grayBackground, 500);
            }

            // Reset on every bind because holders are recycled. The first tap sets it, and later
            // taps are ignored until the next bind.
            viewHolder.giftPressed = false;
            viewHolder.giftImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!viewHolder.giftPressed) {
                        viewHolder.giftPressed = true;

                        // For an already collected reward, the tap only sets the guard and the
                        // button stays visible.
                        if(photo.isCoinRewardCollected()) {
                            return;
                        }

                        // With no listener set, the tap still sets giftPressed, so the button does
                        // nothing more until the holder is bound again.
                        if(mListener != null) {
                            // Offset 0 starts the fade at once, and the view is then hidden
                            // straight away.
                            playFadeOutAnimation(viewHolder.giftImageButton, 0);
                            viewHolder.giftImageButton.setVisibility(View.GONE);
                            mListener.didPressGiftButton(photo.getId());
                            // Clears the model flag, so later binds of this photo hide the gift
                            // button.
                            photo.setShouldShowCoinIcon(false);
                        }
                    }
                }
            });

            viewHolder.dateText.setVisibility(View.VISIBLE);
            viewHolder.photoImageView.setVisibility(View.VISIBLE);
            viewHolder.grayBackground.setVisibility(View.INVISIBLE);

            // The photo is set as the view's background, not as its image source.
            viewHolder.photoImageView.setBackgroundResource(photo.getResId());

            // Date(long) takes milliseconds since the epoch, so getDateTaken is read as
            // milliseconds.
            Date date = new Date(photo.getDateTaken());
            viewHolder.dateText.setText(mFormatter.format(date));
            viewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DATE_TEXT_SIZE);
            viewHolder.dateText.setAsAutoResizingTextView();
        }
    }

    /**
     * offset delays the start in milliseconds. When animations are disabled, any running animation
     * is cleared instead.
     */
    private void playFadeInAnimation(View view, int offset) {
        if(mIsAnimationsDisabledForProfile) {
            view.clearAnimation();
        }
        else {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in);
            fadeInAnimation.setStartOffset(offset);
            view.startAnimation(fadeInAnimation);
        }
    }

    private void playFadeOutAnimation(View view, int offset) {
        if(mIsAnimationsDisabledForProfile) {
            view.clearAnimation();
        }
        else {
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_out);
            fadeOutAnimation.setStartOffset(offset);
            view.startAnimation(fadeOutAnimation);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same layout, which onCreateViewHolder inflates from this id.
        return R.layout.photo_album_item;
    }

    public void setListener(PhotoAlbumPhotoListAdapterListener listener){
        mListener = listener;
    }

    /**
     * Kept by reference, and the adapter is not notified of the change.
     */
    public void setPhotoList(ArrayList<Photo> photoList){
        this.mPhotoList = photoList;
    }

    public void setPhotoAlbumHeight(int height){
        // Stores a third of the given height, truncated toward zero. Example: 50 gives 16.5, which
        // becomes 16.
        mHeight = (int)(height * 0.33f);
    }

    public void setActivity(Activity activity) {this.mActivity = activity; }

    public interface PhotoAlbumPhotoListAdapterListener{
        void didPressGiftButton(int photoId);
    }

    /**
     * Holds one cell's views plus giftPressed, the per-bind guard against repeated gift taps.
     */
    public class PhotoAlbumActivityListItemHolder extends RecyclerView.ViewHolder{
        public View photoLayout;
        public ImageView photoImageView, grayBackground;
        public ImageButton giftImageButton;
        public KATextView dateText;
        public boolean giftPressed;

        /**
         * Every id looked up here must exist in photo_album_item, because binding uses these
         * fields without null checks.
         */
        public PhotoAlbumActivityListItemHolder(@NonNull View itemView) {
            super(itemView);
            photoLayout = itemView.findViewById(R.id.photoAlbumImageLayout);
            photoImageView = itemView.findViewById(R.id.photoAlbumImage);
            grayBackground = itemView.findViewById(R.id.grayBackground);
            giftImageButton = itemView.findViewById(R.id.giftBox);
            dateText = itemView.findViewById(R.id.dateText);
        }
    }
}
