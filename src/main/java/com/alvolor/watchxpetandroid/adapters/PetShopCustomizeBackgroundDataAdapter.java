/*
 * Binds each room background to a shop cell that shows a day or night preview, its name, and one
 * of three states: equipped, locked with a price, or unlocked with a select button. The state is
 * worked out on every bind by asking the ActivePetManager and PetCustomizeBackgroundManager
 * singletons about the active pet. For locked and unlocked cells, tapping the price or select
 * button sends the background to the listener set by setListener. The outer menu adapter sets that
 * listener when it builds this adapter.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.helpers.DayTimeHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.customizebackground.PetCustomizeBackgroundManager;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

public class PetShopCustomizeBackgroundDataAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference. onBindViewHolder indexes it directly, so its size must stay in step with
     * getItemCount.
     */
    private List<PetCustomizeBackground> mPetCustomizeBackgrounds = new ArrayList<>();
    private PetShopCustomizeBackgroundDataAdapterListener mListener;

    private Context mContext;
    private LayoutInflater mInflater;

    private static final String ACCESSORY_PREFIX = "customize_";
    /**
     * Joined with the active pet's asset prefix to form the name of the drawable shown on an
     * equipped cell.
     */
    private static final String EQUIP_PREFIX = "equip_icon_";
    /**
     * Both sizes are used with COMPLEX_UNIT_PX, so they are raw pixels before auto-resizing.
     */
    private static final int NAME_TEXT_SIZE = 16;
    private static final int BUTTON_TEXT_SIZE = 12;

    public PetShopCustomizeBackgroundDataAdapter(Context context, List<PetCustomizeBackground> petCustomizeBackgrounds){
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setCustomizeBackground(petCustomizeBackgrounds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same layout, so viewType is ignored.
        View view = mInflater.inflate(R.layout.tablecell_accessory_shop, parent, false);
        return new PetShopCustomizeBackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PetCustomizeBackground petCustomizeBackground = mPetCustomizeBackgrounds.get(position);
        setupView((PetShopCustomizeBackgroundViewHolder)holder, petCustomizeBackground);

    }

    @Override
    public int getItemCount() {
        return mPetCustomizeBackgrounds.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListener(PetShopCustomizeBackgroundDataAdapterListener listener){
        mListener = listener;
    }

    public void setCustomizeBackground(List<PetCustomizeBackground> customizeBackgrounds){
        mPetCustomizeBackgrounds = customizeBackgrounds;
    }

    private void setupView(PetShopCustomizeBackgroundViewHolder viewHolder, PetCustomizeBackground customizeBackground){
        boolean isDayTime = DayTimeHelper.isCurrentTimeDayTime();
        // The preview follows the current clock. Example: an image name of garden gives
        // garden_day_customizebg in daytime and garden_night_customizebg otherwise.
        String drawableName = isDayTime ? customizeBackground.getImageName()+"_day_customizebg" : customizeBackground.getImageName()+"_night_customizebg";
        int imageID = ResourceIDHelper.getDrawableResID(drawableName);
        viewHolder.imageView.setImageResource(imageID);

        viewHolder.accessoryNameTextView.setText(customizeBackground.getName());
        viewHolder.accessoryNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NAME_TEXT_SIZE);
        viewHolder.accessoryNameTextView.setLines(1);
        viewHolder.accessoryNameTextView.setAsAutoResizingTextView();

        // Stores the bound background on the holder, replacing any left by an earlier bind of this
        // recycled holder.
        viewHolder.petCustomizeBackground = customizeBackground;
        // The active pet must be non-null, because its identifier and asset prefix are read below.
        Pet mActivePet = ActivePetManager.getInstance().getActivePet();

        // Looks up which background of this type the active pet has equipped. The ids are compared
        // with equals, so a different object with the same id still counts as equipped.
        PetCustomizeBackground equippedCustomizeBG = PetCustomizeBackgroundManager.getInstance().getEquippedBackgroundOfType(mActivePet.getIdentifier(), customizeBackground.getCustomizeBackgroundType());
        // The equipped check runs before the unlock check, so an equipped background shows the
        // equip state rather than the select button.
        if (equippedCustomizeBG != null && equippedCustomizeBG.getId().equals(customizeBackground.getId())){
            viewHolder.priceGroup.setVisibility(View.GONE);
            viewHolder.selectGroup.setVisibility(View.GONE);
            viewHolder.equipGroup.setVisibility(View.VISIBLE);

            String equipIconStringID = EQUIP_PREFIX+mActivePet.getAssetPrefix();
            int imageDrawableID = ResourceIDHelper.getDrawableResID(equipIconStringID);
            viewHolder.equipIcon.setImageResource(imageDrawableID);
            // This return skips attaching the click listeners below. In this state the price and
            // select groups are both hidden.
            return;

        } else if (!PetCustomizeBackgroundManager.getInstance().isAccessoryUnlocked(customizeBackground)){
            viewHolder.priceGroup.setVisibility(View.VISIBLE);
            viewHolder.selectGroup.setVisibility(View.GONE);
            viewHolder.equipGroup.setVisibility(View.GONE);

            // HEART products show the premium heart icon. Every other product type falls to the
            // default coin icon.
            int imageDrawableID = R.drawable.coinicon;
            switch (customizeBackground.getProductType()) {
                case HEART:
                    imageDrawableID = R.drawable.premium_heart;
                    break;
                default:
                    imageDrawableID = R.drawable.coinicon;
                    break;
            }
            viewHolder.priceIcon.setImageResource(imageDrawableID);
            // The cost is shown as a plain decimal string, for example 150 becomes "150".
            viewHolder.priceTextView.setText(Integer.toString(customizeBackground.getCost()));
            viewHolder.priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
            viewHolder.priceTextView.setLines(1);
            viewHolder.priceTextView.setAsAutoResizingTextView();

        } else {
            // The background is unlocked but not equipped, so only the select group is visible.
            viewHolder.priceGroup.setVisibility(View.GONE);
            viewHolder.selectGroup.setVisibility(View.VISIBLE);
            viewHolder.equipGroup.setVisibility(View.GONE);

            viewHolder.selectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
            viewHolder.selectTextView.setLines(1);
            viewHolder.selectTextView.setAsAutoResizingTextView();

        }
        // Replaces the holder's own click listener on this button. Both buttons report the same
        // background, and the listener receives no sign of which button was pressed.
        viewHolder.priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onChooseCustomizeBackground(customizeBackground);
                }
            }
        });

        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onChooseCustomizeBackground(customizeBackground);
                }
            }
        });
    }

    public interface PetShopCustomizeBackgroundDataAdapterListener{
        void onChooseCustomizeBackground(PetCustomizeBackground petCustomizeBackground);
    }

    /**
     * Looks up its views once. It registers itself as the click listener for both buttons and the
     * whole cell, and setupView later replaces the listeners on the two buttons.
     */
    public class PetShopCustomizeBackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PetCustomizeBackground petCustomizeBackground;
        ImageView imageView;
        KATextView accessoryNameTextView;

        Group priceGroup;
        Group selectGroup;
        Group equipGroup;

        ImageView equipIcon;

        ImageView priceIcon;
        KATextView priceTextView;
        Button priceButton;

        KATextView selectTextView;
        Button selectButton;



        /**
         * Every id looked up here must exist in tablecell_accessory_shop, because setupView uses
         * these fields without null checks.
         */
        public PetShopCustomizeBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            accessoryNameTextView = itemView.findViewById(R.id.nameTextView);

            priceGroup = itemView.findViewById(R.id.priceGroup);
            priceTextView = itemView.findViewById(R.id.priceTextView);
            priceIcon = itemView.findViewById(R.id.coinImage);
            priceButton = itemView.findViewById(R.id.priceButton);

            selectGroup = itemView.findViewById(R.id.selectGroup);
            selectTextView = itemView.findViewById(R.id.selectTextView);
            selectButton = itemView.findViewById(R.id.selectButton);

            equipGroup = itemView.findViewById(R.id.equipGroup);
            equipIcon = itemView.findViewById(R.id.equipPetIcon);

            priceButton.setOnClickListener(this);
            selectButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
