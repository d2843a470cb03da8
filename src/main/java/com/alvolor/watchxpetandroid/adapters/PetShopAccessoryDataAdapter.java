/*
 * Lists pet accessories in a shop, showing only those marked enabled, each in the same row layout.
 * For each row, setupView loads the front image and the name, then shows one of three groups: an
 * equip marker when the active pet wears this accessory, a price when it is still locked, or a
 * select button when it is unlocked. Price and select taps pass the row's accessory to the
 * listener's onChooseAccessory. The shop state is read from ActivePetManager and
 * PetAccessoryManager at bind time, so rows must be rebound to reflect purchases or equips.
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
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.accesory.PetAccessoryManager;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

public class PetShopAccessoryDataAdapter extends RecyclerView.Adapter
{
    /**
     * Holds only enabled accessories, in a list built by setPetAccessories rather than the
     * caller's own list.
     */
    private List<PetAccessory>              mPetAccessories;
    /**
     * Taken from the context's system service in the constructor and used to inflate every row.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    private PetShopAccessoryDataAdapterListener mListener;

    /**
     * Raw pixel sizes, since they are applied with COMPLEX_UNIT_PX.
     */
    private static final int NAME_TEXT_SIZE = 16;
    private static final int BUTTON_TEXT_SIZE = 12;

    /**
     * Joined with the active pet's asset prefix to name the drawable shown in the equip group.
     */
    private static final String EQUIP_PREFIX = "equip_icon_";
    private static final String ACCESSORY_PREFIX = "accessory_";

    public PetShopAccessoryDataAdapter(Context context, List<PetAccessory> petAccessories)
    {
        this.mPetAccessories = new ArrayList<>();
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setPetAccessories(petAccessories);
    }

    @Override
    public int getItemCount() {
        return this.mPetAccessories.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an accessory's id changes when the filtered list shifts.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final PetAccessory petAccessory = this.mPetAccessories.get(position);

        PetShopAccessoryViewHolder holder = (PetShopAccessoryViewHolder) viewHolder;
        // All binding happens in setupView; this adapter creates only one holder type.
        setupView(holder, petAccessory);
    }

    //Create view holder for the layout here if layout passes in
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // recyclerview view holder
        View view = mInflater.inflate(R.layout.tablecell_accessory_shop, parent, false);

        PetShopAccessoryViewHolder holder = new PetShopAccessoryViewHolder(view);
        return holder;
    }

    /**
     * Each bind sets the visibility of all three groups, so a recycled row never keeps the state
     * of an earlier accessory.
     */
    private void setupView(PetShopAccessoryViewHolder holder, final PetAccessory petAccessory)
    {
        // The front image is named from the accessory's image name; for example, hat gives
        // hat_front.
        String accessoryImageName = petAccessory.getImageName() + "_front";

        int id = ResourceIDHelper.getDrawableResID(accessoryImageName);

        holder.imageView.setImageResource(id);

        // Unlocalized builds show the plain name, while localized ones pass the accessory's
        // localized name to KATextView.
        if(!LocaleHelper.isLocalized())
        {
            holder.accessoryNameTextView.setText(petAccessory.getName());
        }
        else
        {
            holder.accessoryNameTextView.setLocalizedText(petAccessory.getLocalizedName());
        }

        holder.accessoryNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NAME_TEXT_SIZE);
        holder.accessoryNameTextView.setLines(1);
        holder.accessoryNameTextView.setAsAutoResizingTextView();

        // Remembers which accessory this row currently shows.
        holder.petAccessory = petAccessory;

        // Without an active pet, no accessory shows as equipped.
        Pet activePet = ActivePetManager.getInstance().getActivePet();

        PetAccessory equippedAccessory = activePet == null ? null : PetAccessoryManager.getInstance().getEquippedAccessoryOfType(activePet.getIdentifier(), petAccessory.getPetAccessoryType());

        // Matches by id, so only the accessory of this type equipped on the active pet is marked.
        // activePet is non-null here, because equippedAccessory is null otherwise.
        if(equippedAccessory != null && equippedAccessory.getId().equals(petAccessory.getId()))
        {
            holder.priceGroup.setVisibility(View.GONE);
            holder.selectGroup.setVisibility(View.GONE);
            holder.equipGroup.setVisibility(View.VISIBLE);

            String equipIconId = EQUIP_PREFIX + activePet.getAssetPrefix();
            int equipIcon = ResourceIDHelper.getDrawableResID(equipIconId);

            holder.equipIcon.setImageResource(equipIcon);
            // Returning here skips the button listener setup below; both buttons are hidden in
            // this state.
            return;
        }
        else
        {
            if(!PetAccessoryManager.getInstance().isAccessoryUnlocked(petAccessory))
            {
                holder.priceGroup.setVisibility(View.VISIBLE);
                holder.selectGroup.setVisibility(View.GONE);
                holder.equipGroup.setVisibility(View.GONE);

                int priceIconResId = R.drawable.coinicon;

                // HEART-priced accessories show the premium heart; every other product type shows
                // coins.
                switch (petAccessory.getProductType()) {

                    case HEART:
                        priceIconResId = R.drawable.premium_heart;
                        break;

                    default:
                        priceIconResId = R.drawable.coinicon;
                        break;
                }
                holder.priceIcon.setImageResource(priceIconResId);
                holder.priceTextView.setText(Integer.toString(petAccessory.getCost()));
                holder.priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
                holder.priceTextView.setLines(1);
                holder.priceTextView.setAsAutoResizingTextView();
            }
            else
            {
                holder.priceGroup.setVisibility(View.GONE);
                holder.selectGroup.setVisibility(View.VISIBLE);
                holder.equipGroup.setVisibility(View.GONE);
                holder.selectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
                holder.selectTextView.setLines(1);
                holder.selectTextView.setAsAutoResizingTextView();
            }
        }

        // Replaces the holder's own listener set in its constructor, so a tap on either button
        // reports this row's accessory, whether the user is buying or selecting.
        holder.priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null)
                    mListener.onChooseAccessory(petAccessory);
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null)
                    mListener.onChooseAccessory(petAccessory);
            }
        });
    }

    /**
     * Looks up the row's views once. The constructor points both buttons and the row itself at
     * onClick, which has an empty body, so row taps do nothing.
     */
    public class PetShopAccessoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        KATextView accessoryNameTextView;

        Group priceGroup;
        KATextView    priceTextView;
        Button priceButton;
        ImageView priceIcon;

        Group selectGroup;
        KATextView    selectTextView;
        Button selectButton;

        Group equipGroup;
        ImageView equipIcon;

        PetAccessory petAccessory;

        public PetShopAccessoryViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            accessoryNameTextView = (KATextView) itemView.findViewById(R.id.nameTextView);

            priceGroup = (Group) itemView.findViewById(R.id.priceGroup);
            priceTextView = (KATextView) itemView.findViewById(R.id.priceTextView);
            priceIcon = (ImageView) itemView.findViewById(R.id.coinImage);
            priceButton = (Button) itemView.findViewById(R.id.priceButton);

            selectGroup = (Group) itemView.findViewById(R.id.selectGroup);
            selectTextView = (KATextView) itemView.findViewById(R.id.selectTextView);
            selectButton = (Button) itemView.findViewById(R.id.selectButton);

            equipGroup = (Group) itemView.findViewById(R.id.equipGroup);
            equipIcon = (ImageView) itemView.findViewById(R.id.equipPetIcon);

            priceButton.setOnClickListener(this);
            selectButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Copies only accessories whose isEnabled is true into a new list. The input must not be null
     * and is left unchanged, and no notify call is made.
     */
    public void setPetAccessories(List<PetAccessory> petAccessories)
    {
        List<PetAccessory> shownAccessoriesList = new ArrayList<>();

        for(PetAccessory petAccessory: petAccessories)
        {
             boolean accessoryIsEnabled = petAccessory.isEnabled();
             if(accessoryIsEnabled){
                 shownAccessoriesList.add(petAccessory);
             }
        }
        this.mPetAccessories = shownAccessoriesList;

    }

    public void setListener(PetShopAccessoryDataAdapterListener listener)
    {
        this.mListener = listener;
    }

    /**
     * One callback serves both buy and select taps, so it receives the accessory but not which
     * button was pressed.
     */
    public interface PetShopAccessoryDataAdapterListener
    {
        void onChooseAccessory(PetAccessory petAccessory);
    }
}
