/*
 * Shows the napping background choices held by NapManager as grid cells. Models with a span above
 * 1 use the 2x1 cell layout, and all others use the 1x1 layout. Each cell gets a box image and a
 * soundscape label derived from the model's asset name, with a special pet-sleeping case for one
 * id. Pressing a cell's image tints it gray until the touch ends, is cancelled or moves off the
 * view. A click hands the model to a weakly held listener, which is skipped once that listener has
 * been collected.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.NappingBackgroundSetupFragment;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.NapManager.NappingBackgroundModel;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NappingBackgroundSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String SUFFIX = "_box";
    private static final String STRING_PREFIX = "sessionSoundscapeName_";
    private static final String PET_NAPPING_ID = "5";
    private static final String SLEEPING_SUFFIX = "_sleeping";
    private static final int CELL_TEXT_SIZE = 16;

    /**
     * With a WeakReference this adapter does not keep the listener alive. Once the listener is
     * collected, clicks are ignored by the isListenerNotNull check.
     */
    private final WeakReference<NappingBackgroundSetupFragment.NappingBackgroundSetupFragmentListener> mListener;
    /**
     * The model list is fetched from NapManager once in the constructor, and every count, type and
     * bind call reads this reference.
     */
    private final ArrayList<NappingBackgroundModel> mNappingBackgroundModels;

    public NappingBackgroundSelectionAdapter(NappingBackgroundSetupFragment.NappingBackgroundSetupFragmentListener listener) {
        mNappingBackgroundModels = NapManager.getInstance().getNappingBackgroundModels();
        mListener = new WeakReference<>(listener);
    }

    @Override
    public int getItemCount() {
        return mNappingBackgroundModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        NappingBackgroundModel item = mNappingBackgroundModels.get(position);
        // The span decides the cell size, for example span 2 gives the 2x1 layout. The returned
        // layout id is then inflated as the view type.
        if (item.getSpan() > 1) {
            return R.layout.tablecell_napping_background_selection_2x1;
        }
        return R.layout.tablecell_napping_background_selection_1x1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NappingBackgroundViewHolder holder = (NappingBackgroundViewHolder) viewHolder;
        NappingBackgroundModel item = mNappingBackgroundModels.get(position);

        // For example, the asset name "forest" gives the drawable "forest_box".
        int backgroundDrawable = ResourceIDHelper.getDrawableResID(item.getAssetName() +SUFFIX);
        holder.backgroundImage.setImageResource(backgroundDrawable);
        holder.tableCellText.setTextSizeAndAsAutoResizing(CELL_TEXT_SIZE);
        // The label uses the same "sessionSoundscapeName_" string keys as the soundscape names, so
        // "forest" looks up "sessionSoundscapeName_forest".
        String cellText = StringResourceHelper.getString(ResourceIDHelper.getStringResID(STRING_PREFIX + item.getAssetName()));

        // The entry with id "5" shows the active pet sleeping and labels the cell with the pet's
        // given name plus the sound text. With no active pet, the default name is kept and the
        // accessory image stays empty.
        holder.accessoryImageView.setImageDrawable(null);
        if (item.getId().equals(PET_NAPPING_ID)) {
            Pet activePet = ActivePetManager.getInstance().getActivePet();
            if (activePet != null) {
                int petId = ResourceIDHelper.getDrawableResID(activePet.getAssetPrefix() + SLEEPING_SUFFIX);
                holder.accessoryImageView.setImageResource(petId);
                cellText = activePet.getGivenName() + " " + StringResourceHelper.getString(R.string.soundText);
            }
        }

        holder.tableCellText.setText(cellText);
        // The click passes the model captured at bind time, not one looked up again by position.
        holder.backgroundImage.setOnClickListener(view -> handleBackgroundClick(this, item, view));
        holder.backgroundImage.setOnTouchListener((view, event) -> {

            // The view's bounds are taken in its parent's coordinates.
            Rect screenMData = new Rect(
                    view.getLeft(),
                    view.getTop(),
                    view.getRight(),
                    view.getBottom());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    holder.backgroundImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Event coordinates are relative to the view, so adding left and top moves
                    // them into the Rect's parent coordinates. For example, a view at left 100
                    // touched at x 30 tests x 130.
                    int touchLocationX = view.getLeft() + (int) event.getX();
                    int touchLocationY = view.getTop() + (int) event.getY();
                    // Dragging back inside after leaving does not restore the tint, because only
                    // ACTION_DOWN sets it.
                    if (!screenMData.contains(touchLocationX, touchLocationY)) {
                        holder.backgroundImage.setColorFilter(null);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    holder.backgroundImage.setColorFilter(null);
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling,
            // including the click listener, still runs.
            return false;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new NappingBackgroundViewHolder(view);
    }

    /**
     * Handler when the backgroundImage on the 2x1 or 1x1 cell is clicked, passes the selection
     * on to the listener.
     *
     * @param adapter                the adapter holding the listener.
     * @param nappingBackgroundModel the model represented by the cell.
     * @param view                   the clicked view.
     */
    public static void handleBackgroundClick(NappingBackgroundSelectionAdapter adapter, NappingBackgroundModel nappingBackgroundModel, View view) {
        // onSubmit is called only while the weak reference still yields a listener; otherwise the
        // click does nothing.
        if (adapter.isListenerNotNull()) {
            adapter.mListener.get().onSubmit(nappingBackgroundModel);
        }
    }

    private boolean isListenerNotNull() {
        return mListener != null && mListener.get() != null;
    }

    /**
     * Finds the four cell views by id once when the holder is created, and bindings reuse them.
     */
    public static class NappingBackgroundViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public KATextView tableCellText;
        public ImageView backgroundImage;
        public ImageView accessoryImageView;

        public NappingBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            tableCellText = itemView.findViewById(R.id.tableCellText);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);
            accessoryImageView = itemView.findViewById(R.id.accessoryImageView);
        }
    }
}
