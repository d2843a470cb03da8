/*
 * Builds a shop menu with five fixed rows: a title and a three-column grid of enabled accessories,
 * a title and a grid of room backgrounds, then a filler row. getItemViewType returns a layout
 * resource id, and onCreateViewHolder inflates that id directly. When a list is empty, both of its
 * rows fall back to the blank item layout and are left unbound. Each grid row gets a fresh child
 * adapter whose picks come back through the two forwarding listener fields to the single outer
 * listener set by setListener.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.PetShopAccessoryMainViewHolder;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;

import java.util.ArrayList;
import java.util.List;

public class PetShopAccessoryMainDataAdapter extends RecyclerView.Adapter {
    /**
     * Holds only enabled accessories. setPetAccessories replaces it with a new filtered list, so
     * the caller's list is never kept here.
     */
    private List<PetAccessory> mPetAccessories = new ArrayList<>();
    /**
     * Kept by reference and unfiltered. Unlike the accessory list, it is used as given.
     */
    private List<PetCustomizeBackground> mPetCustomizeBackgrounds = new ArrayList<>();
    /**
     * May be null until setListener is called. Both forwarding listeners check it before calling.
     */
    private PetShopAccessoryMainListener mListener;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Applied with COMPLEX_UNIT_PX, so it is 28 raw pixels on every screen density, not scaled sp.
     */
    public static final int TITLE_TEXT_SIZE = 28;

    /**
     * Both lists must be non-null. setPetAccessories iterates the first, and getItemViewType calls
     * size() on the second.
     */
    public PetShopAccessoryMainDataAdapter(Context context, List<PetAccessory> petAccessories, List<PetCustomizeBackground> petCustomizeBackgrounds){
        mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setPetAccessories(petAccessories);
        setCustomizeBackground(petCustomizeBackgrounds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id chosen in getItemViewType. Inflating it directly
        // picks the blank, title, grid or filler layout for the row.
        View view = mInflater.inflate(viewType, parent, false);
        return new PetShopAccessoryMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PetShopAccessoryMainViewHolder viewHolder = (PetShopAccessoryMainViewHolder)holder;
        // Creates a new three-column manager on each bind, and only a grid row uses it.
        GridLayoutManager myLayoutManager = new GridLayoutManager(mContext,3);

        // These positions must match the cases in getItemViewType. The same empty-list checks
        // ensure a row inflated as the blank layout is never filled with title or grid content.
        // Position 4, the filler, needs no binding.
        switch (position){
            case 0:
                //Accessories
                if (mPetAccessories.size() != 0) {
                    viewHolder.selectionMenuItemName.setText(R.string.accessoriesText);
                    viewHolder.selectionMenuItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
                    viewHolder.selectionMenuItemName.setAsAutoResizingTextViewNoLimit();
                }
                break;
            case 1:
                //Accessories Items
                if (mPetAccessories.size() != 0) {
                    // Creates a new child adapter on every bind, over the already filtered list.
                    PetShopAccessoryDataAdapter petShopAccessoryDataAdapter = new PetShopAccessoryDataAdapter(mContext, mPetAccessories);
                    viewHolder.selectionMenuItemRecyclerView.setLayoutManager(myLayoutManager);
                    petShopAccessoryDataAdapter.setListener(mPetAccessoryListener);
                    viewHolder.selectionMenuItemRecyclerView.setLayoutManager(myLayoutManager);
                    viewHolder.selectionMenuItemRecyclerView.setAdapter(petShopAccessoryDataAdapter);
                }
                break;
            case 2:
                if (mPetCustomizeBackgrounds.size() != 0) {
                    viewHolder.selectionMenuItemName.setText(R.string.rooms);
                    viewHolder.selectionMenuItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
                    viewHolder.selectionMenuItemName.setAsAutoResizingTextViewNoLimit();
                }
                break;
            case 3:
                if (mPetCustomizeBackgrounds.size() != 0) {
                    PetShopCustomizeBackgroundDataAdapter petShopCustomizeBackgroundDataAdapter = new PetShopCustomizeBackgroundDataAdapter(mContext, mPetCustomizeBackgrounds);
                    petShopCustomizeBackgroundDataAdapter.setListener(mPetBackgroundListener);
                    viewHolder.selectionMenuItemRecyclerView.setLayoutManager(myLayoutManager);
                    viewHolder.selectionMenuItemRecyclerView.setAdapter(petShopCustomizeBackgroundDataAdapter);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Always five rows. An empty section shows as blank rows rather than being removed, so
        // positions stay fixed.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Fallback for any position not listed below.
        int viewType = R.layout.activities_list_blank_item;

        switch (position){
            case 0:
                // Example: with accessories that are all disabled, positions 0 and 1 both become
                // the blank layout, while positions 2 and 3 still show rooms if any exist.
                viewType = mPetAccessories.size() == 0 ? R.layout.activities_list_blank_item : R.layout.accessory_menu_title;
                break;
            case 1:
                viewType = mPetAccessories.size() == 0 ? R.layout.activities_list_blank_item : R.layout.accessory_menu_item;
                break;
            case 2:
                viewType = mPetCustomizeBackgrounds.size() == 0 ? R.layout.activities_list_blank_item : R.layout.accessory_menu_title;
                break;
            case 3:
                viewType = mPetCustomizeBackgrounds.size() == 0 ? R.layout.activities_list_blank_item : R.layout.accessory_menu_item;
                break;
            case 4:
                viewType = R.layout.accessory_menu_filler;
                break;
        }
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Rows never move, so the position itself serves as the id.
        return position;
    }

    public void setListener(PetShopAccessoryMainListener listener){
        mListener = listener;
    }

    /**
     * Keeps only accessories whose isEnabled() is true. Example: five accessories with two
     * disabled leave three in the grid. The section is hidden only when none are enabled. The
     * adapter is not notified, so the screen changes only on a later rebind.
     */
    public void setPetAccessories(List<PetAccessory> petAccessories){
        List<PetAccessory> enabledPetAccessories = new ArrayList<>();

        for (PetAccessory petAccessory : petAccessories){
            if (petAccessory.isEnabled()){
                enabledPetAccessories.add(petAccessory);
            }
        }
        mPetAccessories = enabledPetAccessories;
    }

    public void setCustomizeBackground(List<PetCustomizeBackground> petCustomizeBackgrounds){
        // Stores the list as given, with no filtering and no change notification.
        mPetCustomizeBackgrounds = petCustomizeBackgrounds;
    }

    //=========================
    // Listener for Underlying
    //=========================
    PetShopAccessoryDataAdapter.PetShopAccessoryDataAdapterListener mPetAccessoryListener = new PetShopAccessoryDataAdapter.PetShopAccessoryDataAdapterListener() {
        // Receives accessory picks from the child grid and passes them up to the outer listener,
        // if one is set.
        @Override
        public void onChooseAccessory(PetAccessory petAccessory) {
            if (mListener != null){
                mListener.onChooseAccessory(petAccessory);
            }
        }
    };

    PetShopCustomizeBackgroundDataAdapter.PetShopCustomizeBackgroundDataAdapterListener mPetBackgroundListener = new PetShopCustomizeBackgroundDataAdapter.PetShopCustomizeBackgroundDataAdapterListener() {
        // Same forwarding as above, for room background picks.
        @Override
        public void onChooseCustomizeBackground(PetCustomizeBackground petCustomizeBackground) {
            if (mListener != null){
                mListener.onChooseCustomizeBackground(petCustomizeBackground);
            }
        }
    };



    /**
     * Implemented by the host screen to learn which accessory or background was tapped in either
     * grid.
     */
    public interface PetShopAccessoryMainListener{
        void onChooseAccessory(PetAccessory petAccessory);
        void onChooseCustomizeBackground(PetCustomizeBackground petCustomizeBackground);
    }
}
