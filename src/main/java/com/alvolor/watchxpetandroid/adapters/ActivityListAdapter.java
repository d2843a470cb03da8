/*
 * Builds a RecyclerView list of activity cards (minigames, a photo-op card and pet care buttons)
 * from ActivityMenuItem objects, and reports each button tap to one ActivityListListener as an
 * activity type plus an ActivityListButton tag. Each position's view type is a layout resource ID,
 * which onCreateViewHolder inflates directly and maps to an ActivityGroup for the holder. Adjacent
 * pet care items are paired into one row. updateSecondRowPetCareItems fills
 * mPetCareSecondRowItems, and both getItemViewType and onBindViewHolder read it. The second item's
 * position gets a blank layout, while its data is drawn by the first item's holder. The map must
 * be rebuilt whenever the list is replaced, which setData does.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.enums.ActivityGroup;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.helpers.ActivityListDataViewHolder;
import com.alvolor.watchxpetandroid.helpers.ColorHelper;
import com.alvolor.watchxpetandroid.models.ActivityMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shares the item list and pairing map across all bind methods; each bind sets every view state it
 * touches, because RecyclerView reuses holders that may still show another item's state.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These sizes go through scaleTextView, which applies them in raw pixels, so 18 here means 18
     * px, not sp.
     */
    private static final int MINIGAME_TITLE_TEXT_SIZE = 18;
    private static final int MINIGAME_DESCRIPTION_TEXT_SIZE = 16;
    private static final int MINIGAME_BUTTON_TEXT_SIZE = 18;

    private static final int PET_CARE_TITLE_TEXT_SIZE = 20;
    private static final int PET_CARE_BUTTON_TEXT_SIZE = 14;
    private static final int PET_CARE_TIMER_TEXT_SIZE = 16;

    private static final int SOCIAL_TITLE_TEXT_SIZE = 16;
    private static final int SOCIAL_DESCRIPTION_TEXT_SIZE = 18;
    private static final int SOCIAL_BUTTON_TEXT_SIZE = 16;
    private static final int SOCIAL_TIMER_TEXT_SIZE = 14;

    /**
     * Tag sent with each tap so the listener can tell which control on a card was used: NEED_*
     * values come from locked minigames, WATCH_AD from pet care items on cooldown, and SEE_ALBUM
     * from the photo-op card's second button.
     */
    public enum ActivityListButton {
        DEFAULT,
        WATCH_AD,
        SEE_ALBUM,
        NEED_FOOD,
        NEED_WATER,
        NEED_FUN
    }

    /**
     * Single callback for every card; the adapter checks for a null listener when the tap happens,
     * so it can be set before or after binding.
     */
    public interface ActivityListListener {
        void onActivityMenuItemClicked(ActivityType itemType, ActivityListButton clickedButton);
    }

    private ActivityListListener mListener;
    /**
     * The list passed to the constructor or setData is stored as is, so changes the caller makes
     * to it change what the adapter reads.
     */
    private ArrayList<ActivityMenuItem> mActivityMenuItems = new ArrayList<>();

    // stores all the pet care items that need to be on the second row for a given index
    // used to determine option to display for a given index and know second icon to pair along
    // Key: Index of first pet care item
    // Value: Index of second pet care item
    private final HashMap<Integer, Integer> mPetCareSecondRowItems = new HashMap<>();

    ///////// PUBLIC INTERFACE /////////

    public ActivityListAdapter(ArrayList<ActivityMenuItem> items) {
        // The pairing map is still empty here, so unlike setData no clear is needed before
        // pairing.
        mActivityMenuItems = items;
        // Builds one line per item, as its index then its toString, and logs the whole block under
        // the class's simple name.
        String debugAllItems = "";
        for (int i = 0; i < mActivityMenuItems.size(); i++) {
            debugAllItems += String.format("%d) %s\n", i, mActivityMenuItems.get(i).toString());
        }
        Log.d(this.getClass().getSimpleName(), debugAllItems);
        updateSecondRowPetCareItems();
    }

    /**
     * Replaces the list and rebuilds mPetCareSecondRowItems, so the pairs found in the new list
     * decide which positions are blank and which rows show two items.
     */
    public void setData (ArrayList<ActivityMenuItem> items) {
        mActivityMenuItems = items;
        // Cleared first because updateSecondRowPetCareItems only adds entries; pairs left from the
        // old list would otherwise blank unrelated positions.
        mPetCareSecondRowItems.clear();
        updateSecondRowPetCareItems();
    }

    /**
     * Stored as given; with null, every tap handler does nothing.
     */
    public void setListener(ActivityListListener listener) {
        mListener = listener;
    }


    ///////// RECYCLER VIEW OVERRIDES /////////

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout ID returned by getItemViewType, so it is inflated without any
        // lookup.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // The spaced and blank layouts both get UNDEFINED, as does any layout ID not listed.
        switch (viewType) {
            case R.layout.activities_list_minigame_item:
                return new ActivityListDataViewHolder(v, ActivityGroup.MINIGAMES);
            case R.layout.activities_list_photo_op_item:
                return new ActivityListDataViewHolder(v, ActivityGroup.SOCIAL);
            case R.layout.activities_list_spaced_item:
                return new ActivityListDataViewHolder(v, ActivityGroup.UNDEFINED);
            case R.layout.activities_list_pet_care_row:
                return new ActivityListDataViewHolder(v, ActivityGroup.PET_CARE);
            case R.layout.activities_list_blank_item:
                return new ActivityListDataViewHolder(v, ActivityGroup.UNDEFINED);
        }

        return new ActivityListDataViewHolder(v, ActivityGroup.UNDEFINED);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // second row pet care items are shown by the holder of their first row item
        if (mPetCareSecondRowItems.containsValue(position)) {
            // Nothing is bound here: this position holds the blank layout from getItemViewType.
            return;
        } else {
            // The cast holds because onCreateViewHolder only creates ActivityListDataViewHolder.
            ActivityListDataViewHolder vh = (ActivityListDataViewHolder) holder;
            ActivityMenuItem item = mActivityMenuItems.get(position);
            // BLANK, and any type not listed, binds nothing, leaving the spaced or blank layout as
            // inflated.
            switch (item.getItemActivityType()) {
                case WALK:
                case NAP:
                case MEDITATE:
                    // getSecondPetCareItem returns null when this position starts no pair, which
                    // hides the second half of the row.
                    updatePetCareViewHolder(vh, item, getSecondPetCareItem(position));
                    break;
                case PHOTO_OP:
                    updateSocialViewHolder(vh, item);
                    break;
                case WILD_PAW:
                case FLAPPY_PET:
                case TOY_SLAPPER:
                case TREAT_CATCHER:
                    updateMinigameViewHolder(vh, item);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including second-row pet care positions that render blank, so
        // adapter positions stay equal to list indexes.
        return mActivityMenuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // skip indexes that are for second row items
        if (mPetCareSecondRowItems.containsValue(position)) {
            return R.layout.activities_list_blank_item;
        }

        // A pet care item that starts a pair and one that stands alone both use the row layout;
        // the pairing map decides whether the row shows one half or two.
        switch (mActivityMenuItems.get(position).getItemActivityType()) {
            case PHOTO_OP:
                return R.layout.activities_list_photo_op_item;
            case WILD_PAW:
            case FLAPPY_PET:
            case TOY_SLAPPER:
            case TREAT_CATCHER:
                return R.layout.activities_list_minigame_item;
            case WALK:
            case NAP:
            case MEDITATE:
                return R.layout.activities_list_pet_care_row;
            case BLANK:
                return R.layout.activities_list_spaced_item;
        }

        // Reached for any type not listed; this is the same layout used for second-row positions.
        return R.layout.activities_list_blank_item;
    }


    ///////// HELPER METHODS /////////

    private void updateMinigameViewHolder (ActivityListDataViewHolder vh, ActivityMenuItem item) {
        // Name, description and image come from resource IDs on the item, and the name color is
        // derived from the item's hex color by ColorHelper.
        vh.itemMinigameName.setText(item.getItemNameID());
        int itemNameTextColor = ColorHelper.getTextColorFromHex(item.getItemColorHex());
        vh.itemMinigameName.setTextColor(itemNameTextColor);

        vh.itemMinigameDescription.setText(item.getItemDescriptionID());
        vh.itemMinigameImage.setImageResource(item.getItemDrawableID());

        // When unlocked, the play layout shows, the need layout hides and a tap reports DEFAULT.
        // Both layouts are set on every bind, since a recycled holder may have shown the other
        // state.
        if (!item.isItemLocked()) {
            // Set Play Button
            vh.itemMinigameButton.setImageResource(R.drawable.selector_green_button_shape_2);
            vh.itemMinigamePlayButtonLayout.setVisibility(View.VISIBLE);
            vh.itemMinigameNeedButtonLayout.setVisibility(View.GONE);
            vh.itemMinigameButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onActivityMenuItemClicked(item.getItemActivityType(), ActivityListButton.DEFAULT);
                }
            });
        } else {
            vh.itemMinigamePlayButtonLayout.setVisibility(View.GONE);
            vh.itemMinigameNeedButtonLayout.setVisibility(View.VISIBLE);

            // When locked, the unlock meter picks both the need icon and the tag sent on tap; any
            // other unlock type clears the icon and sends DEFAULT. Example: THIRST_METER shows the
            // water icon, and a tap reports NEED_WATER.
            ActivityListButton clickedButton = ActivityListButton.DEFAULT;
            switch (item.getItemActivityUnlockType()) {
                case HUNGER_METER:
                    vh.itemMinigameNeedButtonIcon.setImageResource(R.drawable.status_food);
                    clickedButton = ActivityListButton.NEED_FOOD;
                    break;
                case FUN_METER:
                    vh.itemMinigameNeedButtonIcon.setImageResource(R.drawable.status_emotion);
                    clickedButton = ActivityListButton.NEED_FUN;
                    break;
                case THIRST_METER:
                    vh.itemMinigameNeedButtonIcon.setImageResource(R.drawable.status_water);
                    clickedButton = ActivityListButton.NEED_WATER;
                    break;
                default:
                    vh.itemMinigameNeedButtonIcon.setImageDrawable(null);
            }

            vh.itemMinigameButton.setImageResource(R.drawable.selector_gray_button_shape_2);
            // Copied into an effectively final variable because the lambda below cannot capture
            // clickedButton, which the switch reassigns.
            ActivityListButton finalClickedButton = clickedButton;
            vh.itemMinigameButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onActivityMenuItemClicked(item.getItemActivityType(), finalClickedButton);
                }
            });
        }


        // Title and button texts get one line each; the description is allowed four.
        scaleTextView(vh.itemMinigameName, MINIGAME_TITLE_TEXT_SIZE);
        scaleTextView(vh.itemMinigameDescription, MINIGAME_DESCRIPTION_TEXT_SIZE, 4);

        scaleTextView(vh.itemMinigamePlayButtonText, MINIGAME_BUTTON_TEXT_SIZE);
        scaleTextView(vh.itemMinigameNeedButtonText, MINIGAME_BUTTON_TEXT_SIZE);
    }

    @Nullable
    private ActivityMenuItem getSecondPetCareItem(int firstRowPosition) {
        // Only first-row positions are keys, so a lone pet care item or a second-row index yields
        // null.
        if (mPetCareSecondRowItems.containsKey(firstRowPosition)) {
            int secondItemIndex = mPetCareSecondRowItems.get(firstRowPosition);
            ActivityMenuItem secondItem = mActivityMenuItems.get(secondItemIndex);
            return secondItem;
        }
        return null;
    }

    private int getNextPetCareIndex(int startIndex) {
        // Looks only at the very next index, never further ahead. Returns -1 when startIndex is
        // the last position or when the next item is not WALK, NAP or MEDITATE.
        if (startIndex < mActivityMenuItems.size() - 1) {
            int searchIndex = startIndex + 1;
            ActivityMenuItem searchItem = mActivityMenuItems.get(searchIndex);
            switch (searchItem.getItemActivityType()) {
                case WALK:
                case NAP:
                case MEDITATE:
                    return searchIndex;
            }
        }
        return -1;
    }

    /**
     * Either item may be null; its half of the row is then set GONE. Locked items show the hatch
     * text and have their click listener cleared.
     */
    private void updatePetCareViewHolder (ActivityListDataViewHolder vh, @Nullable ActivityMenuItem item1, @Nullable ActivityMenuItem item2) {
        if (item1 == null) {
            vh.itemPetCare1Layout.setVisibility(View.GONE);
        } else {
            vh.itemPetCare1Layout.setVisibility(View.VISIBLE);

            vh.itemPetCare1Name.setText(item1.getItemNameID());
            int itemNameTextColor = ColorHelper.getTextColorFromHex(item1.getItemColorHex());
            vh.itemPetCare1Name.setTextColor(itemNameTextColor);
            vh.itemPetCare1Image.setImageResource(item1.getItemDrawableID());
            scaleTextView(vh.itemPetCare1Name, PET_CARE_TITLE_TEXT_SIZE);

            if (item1.isItemLocked()) {
                vh.itemPetCare1Button.setImageResource(R.drawable.selector_gray_button_shape_2);
                vh.itemPetCare1Button.setOnClickListener(null);

                vh.itemPetCare1ButtonLayout1.setVisibility(View.VISIBLE);
                vh.itemPetCare1ButtonLayout2.setVisibility(View.GONE);
                vh.itemPetCare1ButtonLayout1Text.setText(R.string.hatchYourPetText);
            } else {
                // On cooldown the button is orange, the item's cooldown text fills the timer, and
                // the second button layout shows with a dimmed timer icon; a tap then reports
                // WATCH_AD.
                if (item1.isItemOnCooldown()) {
                    vh.itemPetCare1Button.setImageResource(R.drawable.selector_orange_button_shape);

                    vh.itemPetCare1TimerLayout.setVisibility(View.VISIBLE);
                    vh.itemPetCare1Timer.setText(item1.getItemCooldownText());

                    vh.itemPetCare1ButtonLayout1.setVisibility(View.GONE);
                    vh.itemPetCare1ButtonLayout2.setVisibility(View.VISIBLE);

                    darkenImageView(vh.itemPetCare1TimerIcon);

                    scaleTextView(vh.itemPetCare1Timer, PET_CARE_TIMER_TEXT_SIZE);
                    scaleTextView(vh.itemPetCare1ButtonLayout2Text, PET_CARE_BUTTON_TEXT_SIZE);
                } else {
                    // not locked and not on cooldown
                    vh.itemPetCare1Button.setImageResource(R.drawable.selector_green_button_shape_2);

                    vh.itemPetCare1TimerLayout.setVisibility(View.GONE);
                    vh.itemPetCare1ButtonLayout1.setVisibility(View.VISIBLE);
                    vh.itemPetCare1ButtonLayout2.setVisibility(View.GONE);

                    scaleTextView(vh.itemPetCare1ButtonLayout1Text, PET_CARE_BUTTON_TEXT_SIZE);
                }

                // The handler reads the cooldown state again when tapped, so the tag matches the
                // item's state at tap time rather than at bind time.
                vh.itemPetCare1Button.setOnClickListener(view -> onPetCareItemTapped(item1, view));
            }
        }

        // The second half follows the same rules as the first, with onPetCareItemClicked as its
        // tap handler; both handlers behave alike.
        if (item2 == null) {
            vh.itemPetCare2Layout.setVisibility(View.GONE);
        } else {
            vh.itemPetCare2Layout.setVisibility(View.VISIBLE);

            vh.itemPetCare2Name.setText(item2.getItemNameID());
            int itemNameTextColor = ColorHelper.getTextColorFromHex(item2.getItemColorHex());
            vh.itemPetCare2Name.setTextColor(itemNameTextColor);
            vh.itemPetCare2Image.setImageResource(item2.getItemDrawableID());
            scaleTextView(vh.itemPetCare2Name, PET_CARE_TITLE_TEXT_SIZE);

            if (item2.isItemLocked()) {
                vh.itemPetCare2Button.setImageResource(R.drawable.selector_gray_button_shape_2);
                vh.itemPetCare2Button.setOnClickListener(null);

                vh.itemPetCare2ButtonLayout1.setVisibility(View.VISIBLE);
                vh.itemPetCare2ButtonLayout2.setVisibility(View.GONE);
                vh.itemPetCare2ButtonLayout1Text.setText(R.string.hatchYourPetText);
            } else {
                if (item2.isItemOnCooldown()) {
                    vh.itemPetCare2Button.setImageResource(R.drawable.selector_orange_button_shape);

                    vh.itemPetCare2TimerLayout.setVisibility(View.VISIBLE);
                    vh.itemPetCare2Timer.setText(item2.getItemCooldownText());

                    vh.itemPetCare2ButtonLayout1.setVisibility(View.GONE);
                    vh.itemPetCare2ButtonLayout2.setVisibility(View.VISIBLE);

                    darkenImageView(vh.itemPetCare2TimerIcon);

                    scaleTextView(vh.itemPetCare2Timer, PET_CARE_TIMER_TEXT_SIZE);
                    scaleTextView(vh.itemPetCare2ButtonLayout2Text, PET_CARE_BUTTON_TEXT_SIZE);
                } else {
                    // not locked and not on cooldown
                    vh.itemPetCare2Button.setImageResource(R.drawable.selector_green_button_shape_2);

                    vh.itemPetCare2TimerLayout.setVisibility(View.GONE);
                    vh.itemPetCare2ButtonLayout1.setVisibility(View.VISIBLE);
                    vh.itemPetCare2ButtonLayout2.setVisibility(View.GONE);

                    scaleTextView(vh.itemPetCare2ButtonLayout1Text, PET_CARE_BUTTON_TEXT_SIZE);
                }

                vh.itemPetCare2Button.setOnClickListener(view -> onPetCareItemClicked(item2, view));
            }
        }
    }

    // update the internal tracker for which items are in the second row
    private void updateSecondRowPetCareItems() {
        // Pairs each pet care item with one immediately after it. Example: types WALK, NAP,
        // MEDITATE, PHOTO_OP pair index 0 with 1, then jump to 2; MEDITATE at 2 is followed by
        // PHOTO_OP, so it stays alone and the map ends as {0=1}.
        for (int i = 0; i < mActivityMenuItems.size(); i++) {
            ActivityMenuItem item = mActivityMenuItems.get(i);
            switch (item.getItemActivityType()) {
                case WALK:
                case NAP:
                case MEDITATE:
                    int nextPetCareIndex = getNextPetCareIndex(i);
                    if (nextPetCareIndex != -1) {
                        mPetCareSecondRowItems.put(i, nextPetCareIndex);
                        // Skips the paired index so it cannot start a pair of its own; with the
                        // loop's own increment, the next item checked is i+2.
                        i++;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void updateSocialViewHolder (ActivityListDataViewHolder vh, ActivityMenuItem item) {
        vh.itemPhotoOpName.setText(item.getItemNameID());
        int itemNameTextColor = ColorHelper.getTextColorFromHex(item.getItemColorHex());
        vh.itemPhotoOpName.setTextColor(itemNameTextColor);
        vh.itemPhotoOpImage.setImageResource(item.getItemDrawableID());

        // An unlocked card shows the button area; a locked card shows only the locked layout.
        if (!item.isItemLocked()) {
            vh.itemPhotoOpLockedLayout.setVisibility(View.GONE);
            vh.itemPhotoOpUnlockedLayout.setVisibility(View.VISIBLE);

            // Off cooldown the first button is green and reports DEFAULT. On cooldown it is gray,
            // has no listener and shows the item's cooldown text instead.
            if (!item.isItemOnCooldown()) {
                vh.itemPhotoOpButton1.setImageResource(R.drawable.selector_green_button_shape_2);
                vh.itemPhotoOpButton1.setOnClickListener(view -> onSocialDefaultClicked(view));

                vh.itemPhotoOpButton1EnabledLayout.setVisibility(View.VISIBLE);
                vh.itemPhotoOpButton1DisabledLayout.setVisibility(View.GONE);
            } else {
                vh.itemPhotoOpButton1.setImageResource(R.drawable.selector_gray_button);
                vh.itemPhotoOpButton1.setOnClickListener(null); // must set to null to remove reference

                vh.itemPhotoOpButton1EnabledLayout.setVisibility(View.GONE);
                vh.itemPhotoOpButton1DisabledLayout.setVisibility(View.VISIBLE);
                vh.itemPhotoOpButton1DisabledLayoutText.setText(item.getItemCooldownText());
            }

            // The album button reports SEE_ALBUM whenever the card is unlocked, whether or not it
            // is on cooldown.
            vh.itemPhotoOpButton2.setOnClickListener(view -> onSocialSeeAlbumClicked(view));
        } else {
            vh.itemPhotoOpLockedLayout.setVisibility(View.VISIBLE);
            vh.itemPhotoOpUnlockedLayout.setVisibility(View.GONE);
        }

        scaleTextView(vh.itemPhotoOpName, SOCIAL_TITLE_TEXT_SIZE);
        // The locked text reuses the minigame button size and gets two lines.
        scaleTextView(vh.itemPhotoOpLockedText, MINIGAME_BUTTON_TEXT_SIZE, 2);
        scaleTextView(vh.itemPhotoOpButton1EnabledLayoutText, SOCIAL_BUTTON_TEXT_SIZE);
        scaleTextView(vh.itemPhotoOpButton1DisabledLayoutText, SOCIAL_TIMER_TEXT_SIZE);
        scaleTextView(vh.itemPhotoOpButton2Text, SOCIAL_BUTTON_TEXT_SIZE);
    }

    private void darkenImageView(ImageView iv) {
        // The resulting filter halves red, green and blue and keeps alpha unchanged, so the icon
        // is drawn at half brightness.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        matrix.setScale(0.5f, 0.5f, 0.5f, 1);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private void onSocialDefaultClicked(View view) {
        if (mListener != null) {
            // Photo-op taps report PHOTO_OP directly rather than reading an item; the view
            // argument is not used.
            mListener.onActivityMenuItemClicked(ActivityType.PHOTO_OP, ActivityListButton.DEFAULT);
        }
    }

    private void onSocialSeeAlbumClicked(View view) {
        if (mListener != null) {
            mListener.onActivityMenuItemClicked(ActivityType.PHOTO_OP, ActivityListButton.SEE_ALBUM);
        }
    }

    /**
     * Example: an item on cooldown reports WATCH_AD, any other reports DEFAULT.
     */
    private void onPetCareItemTapped(ActivityMenuItem item, View view) {
        if (mListener != null) {
            // convert current state into button tag
            ActivityListButton button = item.isItemOnCooldown() ? ActivityListButton.WATCH_AD : ActivityListButton.DEFAULT;
            mListener.onActivityMenuItemClicked(item.getItemActivityType(), button);
        }
    }

    private void onPetCareItemClicked(ActivityMenuItem item, View view) {
        if (mListener != null) {
            // convert current state into button tag
            ActivityListButton button = item.isItemOnCooldown() ? ActivityListButton.WATCH_AD : ActivityListButton.DEFAULT;
            mListener.onActivityMenuItemClicked(item.getItemActivityType(), button);
        }
    }

    /**
     * Sets the line count, then the size in pixels, before calling KATextView's auto-resizing
     * method.
     */
    private void scaleTextView (KATextView textView, int fontSize, int lines) {
        textView.setLines(lines);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    /**
     * Single-line form, used for titles, button texts and timer texts.
     */
    private void scaleTextView (KATextView textView, int fontSize) {
        scaleTextView(textView, fontSize, 1);
    }
}
