/*
 * Shows one card per photo album in a RecyclerView. Each card switches between an unlocked look
 * (pet name, description, tap to open) and a locked look (lock overlay, grayscale pet image,
 * unlock button). For each bind, onBindViewHolder sets the card background and calls setPetImage.
 * setPetImage first hides every album's pet layout through hideAllPets, then shows and tints only
 * the current one. The bind then fills whichever section the lock state calls for. Taps go out
 * through the optional listener from setListener, which may be null and is checked on every tap.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.models.photoalbum.PhotoAlbum;

import java.util.ArrayList;

public class PhotoAlbumSelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The text sizes below are applied in raw pixels (COMPLEX_UNIT_PX), not scaled units, and each
     * is set before its text view is switched to auto-resizing.
     */
    public static final int PET_NAME_TEXT_SIZE = 20;
    public static final int DESCRIPTION_TEXT_SIZE = 12;
    /**
     * Put in front of an album's asset prefix to form the name of its description string, so
     * prefix "x" looks up "description_x".
     */
    public static final String PET_DESCRIPTION_STRING_PREFIX = "description_";
    public static final int LOCKED_TEXT_SIZE = 18;
    public static final int UNLOCK_BUTTON_TEXT_SIZE = 15;

    public interface PhotoAlbumSelectionListAdapterListener {
        void didSelectAlbum(String petId);
        void didPressUnlockButton(int petId); // receives the adapter position of the pressed item
    }

    /**
     * Kept as passed in, not copied; hideAllPets also walks this whole list on every bind.
     */
    private ArrayList<PhotoAlbum> mPhotoAlbumList;
    private PhotoAlbumSelectionListAdapterListener mListener;

    public PhotoAlbumSelectionListAdapter(ArrayList<PhotoAlbum> photoAlbumList) {
        mPhotoAlbumList = photoAlbumList;
    }

    @Override
    public int getItemCount() {
        return mPhotoAlbumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the layout id doubles as the view type
        return R.layout.photo_album_selection_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        PhotoAlbumSelectionListItemHolder albumHolder = (PhotoAlbumSelectionListItemHolder)holder;
        final PhotoAlbum album = mPhotoAlbumList.get(position);

        // Set on every bind because a recycled holder still carries the previous album's
        // background.
        albumHolder.backgroundImage.setBackgroundResource(album.getResId());

        setPetImage(albumHolder, album);

        // Both branches set the visibility of all three sections and reset click handling, since a
        // recycled holder may arrive showing the opposite state.
        if(album.isUnlocked()) {
            albumHolder.lockLayout.setVisibility(View.GONE);
            albumHolder.petDescriptionLayout.setVisibility(View.VISIBLE);
            albumHolder.unlockAlbumLayout.setVisibility(View.GONE);

            albumHolder.petNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_NAME_TEXT_SIZE);
            albumHolder.petNameTitle.setAsAutoResizingTextView();

            albumHolder.petDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
            albumHolder.petDescription.setAsAutoResizingTextView();
            albumHolder.petNameTitle.setText(album.getName());
            String descriptionResource = PET_DESCRIPTION_STRING_PREFIX + album.getAssetPrefix();
            // The helpers turn the string name into a resource id and then into localized text.
            String description = StringResourceHelper.getString(ResourceIDHelper.getStringResID(descriptionResource));
            albumHolder.petDescription.setText(description);

            // The album reference is final, so this listener reports the pet id of the album bound
            // here.
            albumHolder.photoAlbumSelectionItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.didSelectAlbum(album.getPetId());
                    }
                }
            });
        } else {
            albumHolder.lockLayout.setVisibility(View.VISIBLE);
            albumHolder.petDescriptionLayout.setVisibility(View.GONE);
            albumHolder.unlockAlbumLayout.setVisibility(View.VISIBLE);
            // Cleared so that a holder reused from an unlocked album no longer opens an album when
            // tapped.
            albumHolder.photoAlbumSelectionItemLayout.setOnClickListener(null);

            albumHolder.lockedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LOCKED_TEXT_SIZE);
            albumHolder.lockedText.setAsAutoResizingTextView();
            albumHolder.lockedPetNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_NAME_TEXT_SIZE);
            albumHolder.lockedPetNameTitle.setAsAutoResizingTextView();
            albumHolder.unlockAlbumButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UNLOCK_BUTTON_TEXT_SIZE);
            albumHolder.unlockAlbumButtonText.setAsAutoResizingTextView();

            // The lambda captures the position passed to this bind, so the listener gets that
            // index rather than the pet id.
            albumHolder.unlockAlbumButton.setOnClickListener(v -> {
                if(mListener != null) {
                    mListener.didPressUnlockButton(position);
                }
            });

            albumHolder.lockedPetNameTitle.setText(album.getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType carries the layout id from getItemViewType, so it is inflated directly;
        // attachToRoot is false because RecyclerView adds the view itself.
        View view_item = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new PhotoAlbumSelectionListItemHolder(view_item);
    }

    public void setListener(PhotoAlbumSelectionListAdapterListener listener){
        mListener = listener;
    }

    public class PhotoAlbumSelectionListItemHolder extends RecyclerView.ViewHolder{
        public ImageView backgroundImage;
        public View albumLayout;
        public View photoAlbumSelectionItemLayout;
        public View petDescriptionLayout;
        public KATextView petNameTitle;
        public KATextView petDescription;
        public View unlockAlbumLayout;
        public View lockLayout;
        public KATextView lockedText;
        public KATextView lockedPetNameTitle;
        public ImageButton unlockAlbumButton;
        public KATextView unlockAlbumButtonText;

        /**
         * Each child view is looked up once when the holder is created, so binds reuse the
         * references instead of searching the tree.
         */
        public PhotoAlbumSelectionListItemHolder(View itemView) {
            super(itemView);
            this.backgroundImage = itemView.findViewById(R.id.backgroundImage);
            this.albumLayout = itemView.findViewById(R.id.albumLayout);
            this.photoAlbumSelectionItemLayout = itemView.findViewById(R.id.photoAlbumSelectionItemLayout);
            this.petDescriptionLayout = itemView.findViewById(R.id.petDescriptionLayout);
            this.petNameTitle = itemView.findViewById(R.id.petNameTitle);
            this.petDescription = itemView.findViewById(R.id.petDescription);
            this.unlockAlbumLayout = itemView.findViewById(R.id.unlockAlbumLayout);
            this.lockLayout = itemView.findViewById(R.id.lockLayout);
            this.lockedText = itemView.findViewById(R.id.lockedText);
            this.lockedPetNameTitle = itemView.findViewById(R.id.lockedPetNameTitle);
            this.unlockAlbumButton = itemView.findViewById(R.id.unlockAlbumButton);
            this.unlockAlbumButtonText = itemView.findViewById(R.id.unlockAlbumButtonText);
        }
    }

    /**
     * Pet views are found by tag inside albumLayout: prefix x gives layout tag "xLayout" and image
     * tag "xImage". If no layout carries the tag, nothing is shown and no tint is applied. A found
     * layout is expected to contain an image with the matching tag.
     */
    private void setPetImage(PhotoAlbumSelectionListItemHolder albumHolder, PhotoAlbum album) {
        hideAllPets(albumHolder);
        String petLayoutTag = album.getAssetPrefix() + "Layout";
        Object layout = albumHolder.albumLayout.findViewWithTag(petLayoutTag);
        if(layout != null) {
            ((View)layout).setVisibility(View.VISIBLE);

            String petImageTag = album.getAssetPrefix() + "Image";
            ImageView petImage = ((View)layout).findViewWithTag(petImageTag);
            // The tint goes on the image's background drawable, not its foreground image.
            Drawable imageDrawable = petImage.getBackground();

            if(album.isUnlocked()) {
                this.revertGrayscale(imageDrawable);
            } else {
                this.convertToGrayscale(imageDrawable);
            }
        }
    }

    /**
     * Hides the tagged layout of every album in the list, not just the previous one, so any pet a
     * recycled holder showed before is gone before setPetImage reveals the current one.
     */
    private void hideAllPets(PhotoAlbumSelectionListItemHolder albumHolder) {
        for(PhotoAlbum album : mPhotoAlbumList) {
            String petLayoutTag = album.getAssetPrefix() + "Layout";
            Object layout = albumHolder.albumLayout.findViewWithTag(petLayoutTag);
            if(layout != null) {
                ((View) layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saturation 0 makes the matrix map each color to a luminance-weighted gray; the filter
     * changes the passed drawable in place, and the same object is returned.
     */
    public Drawable convertToGrayscale( Drawable drawable ) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        drawable.setColorFilter(filter);

        return drawable;
    }

    /**
     * A new ColorMatrix is the identity, so this filter leaves colors unchanged and replaces an
     * earlier grayscale filter on the same drawable.
     */
    public Drawable revertGrayscale( Drawable drawable ) {
        ColorMatrix colorMatrix = new ColorMatrix();
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        drawable.setColorFilter(filter);

        return drawable;
    }
}
