/*
 * Binds a list of pets to RecyclerView rows and picks one of four row layouts for each pet:
 * selected, plain, with price, or locked. getItemViewType returns the layout resource ID itself,
 * and onCreateViewHolder inflates that ID directly, so the view type and the layout are the same
 * value. Binding runs in two passes. The payload variant calls super, which runs the two-argument
 * onBindViewHolder for the name, description, price text and image. It then adds the parts that
 * depend on the layout, such as level, gender, select label, buy button colour and unlock
 * progress. Row taps and buy-button taps both reach the listener's didClickItem with the row view.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.enums.PetUnlockType;
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.helpers.PetSelectionListDataViewHolder;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;

import java.util.List;

// This data adapter class helps to do data binding.
// The level is displayed in this class.
public class PetSelectionListDataAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used only to reach resources for the level label's format string.
     */
    private Activity                                mActivity;
    /**
     * Held by reference from setData, and positions index straight into it, so it must not be null
     * and must match what the RecyclerView was last told.
     */
    private List<Pet>                               mDataList;
    /**
     * Optional. When null, getItemViewType skips the isSelected checks and clicks are dropped, but
     * the two-argument bind calls isSelected without a null check when prices are shown.
     */
    private PetSelectionListDataAdapterListener 	mListener;

    /**
     * When true, unlocked pets that are not selectable use the price layout, and rows that are not
     * selected get a price text. No setter changes it after construction.
     */
    private boolean	mIsPriceShown;
    private boolean mHasPetPassSubscription;
    private boolean	mIsScrolling;

    /**
     * Every size below is applied with COMPLEX_UNIT_PX, so each is a raw pixel count, not sp or
     * dp.
     */
    public static final int PET_NAME_TEXT_SIZE = 16;
    public static final int COIN_TEXT_SIZE = 10;
    public static final int PRICE_SIZEE = 14;
    public static final int LEVEL_TEXT_SIZE = 10;
    public static final int SELECT_TEXT_SIZE = 13;
    public static final int PET_DESCRIPTION_TEXT_SIZE = 11;
    public static final int PET_DESCRIPTION_TEXT_SIZE_W_PRICE = 10;
    public static final int PET_DESCRIPTION_TEXT_SIZE_LOCKED = 16;
    public static final int PET_PASS_MORE_INFO_TEXT_SIZE = 14;

    /**
     * Joined with a pet's asset prefix to build string resource names for localized names and
     * descriptions; for example, asset prefix cat gives name_cat and description_cat.
     */
    public static final String PET_NAME_STRING_PREFIX = "name_";
    public static final String PET_DESCRIPTION_STRING_PREFIX = "description_";

    /**
     * One-way switches: nothing resets them, and setting them does not notify the RecyclerView, so
     * set them before the first layout or refresh the adapter afterwards.
     */
    private boolean mForceHideAllPetInformation = false;
    private boolean mForceShowAllPetWithNames = false;

    public interface PetSelectionListDataAdapterListener
    {
        /**
         * Receives the row's root view, both for row taps and for the buy button in price rows.
         */
        void            didClickItem(View view);
        int             getLevel();
        int             getGenderImageResourceId();
        /**
         * Consulted in getItemViewType and, without a null check on the listener, in the
         * two-argument bind to decide whether a price is shown.
         */
        boolean         isSelected(Pet pet);
    }
    
    public PetSelectionListDataAdapter(Activity activity, List<Pet> petList, boolean isPriceShown, boolean hasPetPassSubscription)
    {
        this.mActivity = activity;
        this.setData(petList);
        this.mIsPriceShown = isPriceShown;
        this.mHasPetPassSubscription = hasPetPassSubscription;
        this.mIsScrolling = false;
    }

    /**
     * Maps the pet's gender to a drawable; a result of R.drawable.none is later treated as having
     * no gender icon.
     */
    private int getGenderImageResourceId(Pet pet){
        return PetGender.getImageResourceId(pet.getPetGender());
    }
    private boolean isPetOwned(Pet pet){
        boolean petOwned = pet.isOwned();
        return petOwned;
    }

    /**
     * Makes every row use the plain layout, shows the pet name instead of the given name, and
     * keeps descriptions off the normal set-up size.
     */
    public void forceHideAllPetInformation()
    {
        mForceHideAllPetInformation = true;
    }

    /**
     * Lets pets whose info is set up use the selected layout even when PetsManager reports them as
     * not selectable.
     */
    public void forceShowAllPetWithNames(){
        mForceShowAllPetWithNames = true;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns a layout resource ID, not a small index, and the checks run in priority order. For
     * example, an unlocked pet that is not selectable, with prices shown, gets the price layout; a
     * locked ADDITIONAL pet gets the price layout too, while other locked types get the locked
     * layout.
     */
    @Override
    public int getItemViewType(int position) {

        // Forced hiding wins over every other state, including selection.
        if(mForceHideAllPetInformation)
        {
            return R.layout.pet_selection_list_item;
        }

        if(mListener != null)
        {
            // A pet the listener marks as selected, or a selectable pet whose info is set up, gets
            // the selected layout.
            if(mListener.isSelected(mDataList.get(position)) || ((PetsManager.instance.isPetSelectable(mDataList.get(position)) && mDataList.get(position).getPetInfo().isPetInfoSetupAlready())))
            {
                return R.layout.pet_selection_list_selected_item;
            }
        }

        if(mListener != null)
        {
            if(mListener.isSelected(mDataList.get(position)))
            {
                return R.layout.pet_selection_list_selected_item;
            }
        }

        Pet pet = mDataList.get(position);
        // Reached when there is no listener or the pet is not selected; only here does the
        // force-show flag stand in for the selectable check.
        if((mForceShowAllPetWithNames || PetsManager.instance.isPetSelectable(pet)) && pet.getPetInfo().isPetInfoSetupAlready())
        {
            return R.layout.pet_selection_list_selected_item;
        }
        else if(pet.isUnlocked())
        {
            if(!mIsPriceShown) {
                return R.layout.pet_selection_list_item;
            } else {
                return R.layout.pet_selection_list_item_with_price;
            }
        }
        else
        {
            // Only ADDITIONAL pets can be bought while locked; the other unlock types show
            // progress instead.
            switch (pet.getPetUnlockRule().getPetUnlockType()) {
                case PET_UNLOCK_TYPE_ADDITIONAL:
                    return R.layout.pet_selection_list_item_with_price;
                case PET_UNLOCK_TYPE_PREMIUM_PET:
                case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                default:
                    return  R.layout.pet_selection_list_locked_item;        //else
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        PetSelectionListDataViewHolder holder = (PetSelectionListDataViewHolder) viewHolder;

        int viewType = holder.getItemViewType();
        Pet pet = mDataList.get(position);

        // The holder's type was fixed when it was created. If the pet's state has changed since,
        // the freshly computed type differs, so the mismatch is logged with the pet identifier and
        // owned flag, and binding goes on with the holder's layout.
        if(viewType != getItemViewType(position))
        {
            KaErrorLog.getSharedInstance().logError("onBindViewHolder", pet.getIdentifier() + " " + pet.isOwned());
        }

        if(viewType == R.layout.pet_selection_list_selected_item)
        {
            // The selected layout is reached here only through the listener's isSelected: a pet
            // that is neither selectable nor set up shows no level, gender or check mark.
            if(!PetsManager.instance.isPetSelectable(pet) && !pet.getPetInfo().isPetInfoSetupAlready())
            {
                if(holder.levelTextView != null)
                    holder.levelTextView.setVisibility(View.GONE);
                holder.petGenderImageView.setVisibility(View.GONE);
                holder.checkImageView.setVisibility(View.GONE);
            }
            else
            {
                int level = pet.getLevel();
                int genderImageResourceId = getGenderImageResourceId(pet);

                // levelPrefixForPetSelection is used as a format string that takes the integer
                // level; for example, level 3 fills its placeholder with 3.
                String levelString = String.format(mActivity.getResources().getString(R.string.levelPrefixForPetSelection), level);

                if(holder.levelTextView != null)
                {
                    holder.levelTextView.setVisibility(View.VISIBLE);
                    holder.levelTextView.setText(levelString);
                    holder.levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEVEL_TEXT_SIZE);
                }
                // INVISIBLE rather than GONE keeps the icon's space, so rows without a gender keep
                // the same arrangement.
                if(genderImageResourceId != R.drawable.none) {
                    holder.petGenderImageView.setImageResource(genderImageResourceId);
                    holder.petGenderImageView.setVisibility(View.VISIBLE);
                }
                else holder.petGenderImageView.setVisibility(View.INVISIBLE);
                holder.checkImageView.setVisibility(View.VISIBLE);
            }

            // Compares by reference, so only the exact instance returned as the active pet keeps
            // the check mark; any other pet loses it and shows the select label instead.
            if(ActivePetManager.getInstance().getActivePet() != pet)
            {
                holder.checkImageView.setVisibility(View.GONE);
                if(holder.selectTextView != null) {
                    holder.selectTextView.setVisibility(View.VISIBLE);
                    holder.selectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SELECT_TEXT_SIZE);
                    holder.selectTextView.setAsAutoResizingTextView();
                }

            }
            else
            {
                if(holder.selectTextView != null)
                    holder.selectTextView.setVisibility(View.GONE);
            }
        }
        else if(viewType == R.layout.pet_selection_list_item_with_price){
            // update the TextView for price
            if(holder.coinsTextView != null){
                // Overrides the COIN_TEXT_SIZE set in the first pass, so PRICE_SIZEE is the size
                // that shows in price rows.
                holder.coinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PRICE_SIZEE);
                holder.coinsTextView.setAsAutoResizingTextView();
            }
            if(holder.coinsIcon != null){
                // When the subscription gives a free pet, the currency icon is hidden, and the
                // first pass shows the free-pet string instead of a number.
                if(!SubscriptionManager.getInstance().hasFreePet()){
                    holder.coinsIcon.setVisibility(View.VISIBLE);

                    // Premium pets cost hearts; every other unlock type costs coins.
                    switch (pet.getPetUnlockRule().getPetUnlockType()) {
                        case PET_UNLOCK_TYPE_PREMIUM_PET:
                            holder.coinsIcon.setImageResource(R.drawable.heart);
                            break;
                        case PET_UNLOCK_TYPE_ADDITIONAL:
                        case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                        case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                        default:
                            holder.coinsIcon.setImageResource(R.drawable.coinicon);
                    }
                }else{
                    holder.coinsIcon.setVisibility(View.GONE);
                }
            }
            if(holder.coinsTextButton != null) {
                //Coins remain green if it has free pets
                int price = pet.getPetUnlockRule().getPurchaseCost();
                // Checked against the same currency the icon shows; for example, a premium pet
                // costing 50 needs hasEnoughHearts(50) to be true.
                boolean hasEnoughCurrency = false;
                switch (pet.getPetUnlockRule().getPetUnlockType()) {
                    case PET_UNLOCK_TYPE_PREMIUM_PET:
                        hasEnoughCurrency = PremiumHeartsManager.hasEnoughHearts(price);
                        break;
                    case PET_UNLOCK_TYPE_ADDITIONAL:
                    case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                    case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                    default:
                        hasEnoughCurrency = CoinsManager.hasEnoughCoins(price);
                        break;
                }
                // If the user has enough coin to buy the pet. Or the user has free pet. Then the button turns green
                if (hasEnoughCurrency || SubscriptionManager.getInstance().hasFreePet()) {
                    holder.coinsTextButton.setBackgroundResource(R.drawable.selector_green_button);
                } else {
                    holder.coinsTextButton.setBackgroundResource(R.drawable.selector_gray_button);
                }
                // A fresh listener is set on every bind, so the tap reports this holder's row
                // view, exactly like a row tap.
                holder.coinsTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.didClickItem(holder.itemView);
                    }
                });
            }
        }
        else if(viewType == R.layout.pet_selection_list_locked_item) {

            // Current progress comes from the unlock type: the trainer level, or the summed pet
            // level. Premium pets and any other type stay at zero.
            int requiredProgress = pet.getPetUnlockRule().getRequiredProgress();
            int currentProgress = 0;

            switch (pet.getPetUnlockRule().getPetUnlockType())
            {
                case PET_UNLOCK_TYPE_TRAINER_LEVEL:

                    currentProgress = TrainerLevelManager.getInstance().getCurrentLevel();
                    break;

                case PET_UNLOCK_TYPE_PREMIUM_PET:

                    currentProgress = 0;
                    break;

                case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:

                    currentProgress = PetsManager.instance.getTotalPetLevel();
                    break;

                default:
                    break;
            }

            // Clamped so the bar and the label never go past the target; for example, trainer
            // level 14 against a required 10 shows 10/10.
            if(currentProgress >= requiredProgress)
                currentProgress = requiredProgress;

            if(holder.lockedProgressBar != null)
            {
                // The max is set before the progress because ProgressBar clamps progress to the
                // current max.
                holder.lockedProgressBar.setMax(requiredProgress);
                holder.lockedProgressBar.setProgress(currentProgress);
            }

            if(holder.lockedProgressValue != null)
            {
                String displayString = Integer.toString(currentProgress) + "/" + Integer.toString(requiredProgress);
                holder.lockedProgressValue.setText(displayString);
                holder.lockedProgressValue.setLines(1);
                holder.lockedProgressValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
                holder.lockedProgressValue.setAsAutoResizingTextViewNoLimit();
            }
        }
        else {
            // Layout is not the selected one. Then change the size of some components.
            if (holder.selectTextView != null) {
                holder.selectTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SELECT_TEXT_SIZE);
                holder.selectTextView.setAsAutoResizingTextView();
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is a layout resource ID from getItemViewType and is inflated as is, without
        // attaching to the parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        final PetSelectionListDataViewHolder holder = new PetSelectionListDataViewHolder(view);
        // The holder records its type so the payload bind can compare it with a freshly computed
        // one.
        holder.setViewType(viewType);
        // All rows share one listener, which forwards the tapped row view.
        view.setOnClickListener(mOnClickListener);
        return holder;
    }

    /**
     * Replaces the reference without notifying, so callers must call a notify method afterwards.
     */
    public void setData(List<Pet> dataList) {
        this.mDataList = dataList;
    }

    public void setListener( PetSelectionListDataAdapterListener listener ) {
        this.mListener = listener;
    }

    // Listener used to check for click events and call the listener delegate.
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(PetSelectionListDataAdapter.this.mListener != null)
            {
                PetSelectionListDataAdapter.this.mListener.didClickItem(view);
            }
        }
    };

    /**
     * First bind pass, reached through super from the payload variant. It sets the name, the
     * description and its size, the price text and the pet image for every layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Pet pet = mDataList.get(position);

        PetSelectionListDataViewHolder holder = (PetSelectionListDataViewHolder) viewHolder;

        holder.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_NAME_TEXT_SIZE);
        holder.nameTextView.setAsAutoResizingTextView();
       // Locked pets other than ADDITIONAL get the large size for their unlock hint, set-up pets
       // get the normal size, and the rest get the smaller size used beside a price.
       if(!pet.isUnlocked() && !pet.isOwned() && pet.getPetUnlockRule().getPetUnlockType() != PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL)
       {
           holder.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_DESCRIPTION_TEXT_SIZE_LOCKED);
       }
       else if(pet.getPetInfo().isPetInfoSetupAlready() && !mForceHideAllPetInformation)
       {
           holder.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_DESCRIPTION_TEXT_SIZE);
       }
       else{
           holder.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PET_DESCRIPTION_TEXT_SIZE_W_PRICE);
       }
       holder.descriptionTextView.setAsAutoResizingTextView();

        // mListener must be set whenever prices are shown, because it is called here without a
        // null check.
        if(mIsPriceShown && !mListener.isSelected(mDataList.get(position)))
        {
            String price;
            // A free pet from the subscription shows the free-pet string in place of the coin
            // cost.
            if(SubscriptionManager.getInstance().hasFreePet()){
                price = StringResourceHelper.getString(R.string.freePetCost);
            } else {
                price = Integer.toString(pet.getPetUnlockRule().getPurchaseCost());
            }
            if(holder.coinsTextView != null) {
                holder.coinsTextView.setText(price);
                holder.coinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, COIN_TEXT_SIZE);
            }
        }


        String descriptionText = "";

        // There are two parallel paths: unlocalized text comes from the Pet object, and localized
        // text comes from string resources named after the asset prefix.
        if(!LocaleHelper.isLocalized())
        {
            // The given name is used only once the pet's info is set up and information is not
            // force-hidden.
            if (pet.getPetInfo().isPetInfoSetupAlready() && !mForceHideAllPetInformation) {
                holder.nameTextView.setText(pet.getGivenName());
            } else {
                holder.nameTextView.setText(pet.getPetName());
            }

            int requiredProgress = pet.getPetUnlockRule().getRequiredProgress();

            // Owned, unlocked or buyable ADDITIONAL pets show their description; locked pets show
            // how to unlock them.
            if (isPetOwned(pet) || pet.isUnlocked() || pet.getPetUnlockRule().getPetUnlockType() == PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL) {
                descriptionText = pet.getDescription();
            } else {
                //--------------------------------------- start of setting unlock description
                switch (pet.getPetUnlockRule().getPetUnlockType()) {
                    case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                        // The #trainer_level# placeholder is replaced with the required level; for
                        // example, a required 5 inserts 5.
                        descriptionText = StringResourceHelper.getString(R.string.pet_trainer_level_unlock_description).replace("#trainer_level#", Integer.toString(requiredProgress));
                        break;
                    case PET_UNLOCK_TYPE_PREMIUM_PET:
                        descriptionText = StringResourceHelper.getString(R.string.petDefaultUnlockDescription);
                        break;
                    case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                        // The total pet level text is a format string filled with the required
                        // sum.
                        descriptionText = String.format(StringResourceHelper.getString(R.string.petLevelUnlockDescription), requiredProgress);
                        break;
                    case PET_UNLOCK_TYPE_ADDITIONAL:
                    default:
                        descriptionText = StringResourceHelper.getString(R.string.petDefaultUnlockDescription);
                        break;
                }
            }
            //--------------------------------------- end of setting unlock description

        }
        else
        {
            // Unlike the unlocalized path, the given name here also requires the pet to be owned.
            if(isPetOwned(pet) && pet.getPetInfo().isPetInfoSetupAlready() && !mForceHideAllPetInformation)
            {
                holder.nameTextView.setText(pet.getGivenName());
            }
            else
            {
                String nameString = PET_NAME_STRING_PREFIX + pet.getAssetPrefix();
                // ResourceIDHelper turns the built name into a string resource ID, which
                // setLocalizedText then shows.
                holder.nameTextView.setLocalizedText(ResourceIDHelper.getStringResID(nameString));
            }

            int requiredProgress = pet.getPetUnlockRule().getRequiredProgress();

            // Same lock condition as the description size check above, so exactly the pets sized
            // for a large hint get the unlock text.
            if(!pet.isUnlocked() && !pet.isOwned() && pet.getPetUnlockRule().getPetUnlockType() != PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL)
            {
                //--------------------------------------- setting unlock description
                // If pet is not unlocked. Set unlock condition description
                switch (pet.getPetUnlockRule().getPetUnlockType())
                {
                    case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                        descriptionText = StringResourceHelper.getString(R.string.pet_trainer_level_unlock_description).replace("#trainer_level#", Integer.toString(requiredProgress));
                        break;

                    case PET_UNLOCK_TYPE_PREMIUM_PET:
                        descriptionText = StringResourceHelper.getString(R.string.petDefaultUnlockDescription);
                        break;

                    case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                        descriptionText = String.format(StringResourceHelper.getString(R.string.petLevelUnlockDescription), requiredProgress);
                        break;
                    case PET_UNLOCK_TYPE_ADDITIONAL:
                    default:
                        descriptionText = StringResourceHelper.getString(R.string.petDefaultUnlockDescription);
                        break;
                }
                //--------------------------------------- end of setting unlock description
            }
            else{
                String descriptionString = PET_DESCRIPTION_STRING_PREFIX + pet.getAssetPrefix();
                descriptionText = StringResourceHelper.getString(ResourceIDHelper.getStringResID(descriptionString));
            }
        }
        holder.descriptionTextView.setText(descriptionText);

        // The small normal-state artwork is looked up by name; for example, asset prefix cat gives
        // cat_normal_small.
        String drawableName = pet.getAssetPrefix() + "_normal_small";

        int id = ResourceIDHelper.getDrawableResID(drawableName);

        holder.imageView.setImageResource(id);
        // Clears any selected state a recycled holder may still carry from an earlier row.
        holder.bgDrawable.setSelected(false);
    }
}
