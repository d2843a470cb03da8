/*
 * Caches the child views of one activity-list row so they are looked up once, when the holder is
 * built, not on every bind. The constructor picks one of three binding routines from the
 * ActivityGroup, and only that routine's fields are filled. The fields of the other two groups
 * stay null for the holder's whole life. Minigame and photo-op rows read the same ids, such as
 * itemName and itemImage, into different fields, while a pet-care row holds two entries side by
 * side. Code reading these public fields must know the row's group first, or it will meet nulls.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.enums.ActivityGroup;

/**
 * One holder type serves every row kind, so it declares the fields of all three groups even though
 * an instance fills only one set.
 */
public class ActivityListDataViewHolder extends RecyclerView.ViewHolder {

    // Minigames
    public KATextView itemMinigameName;
    public ImageView itemMinigameImage;
    public KATextView itemMinigameDescription;
    /**
     * Alongside the button image, a minigame row holds both a play layout and a need layout, each
     * with its own text, so either can be the one shown.
     */
    public ImageView itemMinigameButton;
    public ConstraintLayout itemMinigamePlayButtonLayout;
    public KATextView itemMinigamePlayButtonText;
    public ConstraintLayout itemMinigameNeedButtonLayout;
    public KATextView itemMinigameNeedButtonText;
    public ImageView itemMinigameNeedButtonIcon;

    // Pet Care
    public ConstraintLayout itemPetCare1Layout;
    public KATextView itemPetCare1Name;
    public ImageView itemPetCare1Image;
    public ConstraintLayout itemPetCare1TimerLayout;
    public ImageView itemPetCare1TimerIcon;
    public KATextView itemPetCare1Timer;
    public ImageView itemPetCare1Button;
    /**
     * Each pet-care entry has two button layouts: the first read from a TextButton id, the second
     * from an AdsButton id, each with its own text.
     */
    public ConstraintLayout itemPetCare1ButtonLayout1;
    public KATextView itemPetCare1ButtonLayout1Text;
    public ConstraintLayout itemPetCare1ButtonLayout2;
    public KATextView itemPetCare1ButtonLayout2Text;
    /**
     * The second entry repeats the first entry's fields one for one, read from the menuItem2 ids.
     */
    public ConstraintLayout itemPetCare2Layout;
    public KATextView itemPetCare2Name;
    public ImageView itemPetCare2Image;
    public ConstraintLayout itemPetCare2TimerLayout;
    public ImageView itemPetCare2TimerIcon;
    public KATextView itemPetCare2Timer;
    public ImageView itemPetCare2Button;
    public ConstraintLayout itemPetCare2ButtonLayout1;
    public KATextView itemPetCare2ButtonLayout1Text;
    public ConstraintLayout itemPetCare2ButtonLayout2;
    public KATextView itemPetCare2ButtonLayout2Text;

    // Photo Op
    public KATextView itemPhotoOpName;
    public ImageView itemPhotoOpImage;
    /**
     * Unlocked and locked content are separate layouts, so both are held and either can be made
     * visible.
     */
    public ConstraintLayout itemPhotoOpUnlockedLayout;
    public ConstraintLayout itemPhotoOpLockedLayout;
    public KATextView itemPhotoOpLockedText;
    public ImageView itemPhotoOpButton1;
    public ConstraintLayout itemPhotoOpButton1EnabledLayout;
    public KATextView itemPhotoOpButton1EnabledLayoutText;
    public ConstraintLayout itemPhotoOpButton1DisabledLayout;
    public KATextView itemPhotoOpButton1DisabledLayoutText;
    /**
     * Held as a plain View, so only View methods are available on it without a cast; its id names
     * a layout.
     */
    public View itemPhotoOpButton2;
    public KATextView itemPhotoOpButton2Text;

    /**
     * findViewById returns null for an id the view tree lacks, so a group that does not match the
     * inflated layout leaves fields null here instead of failing.
     */
    public ActivityListDataViewHolder(@NonNull View itemView, ActivityGroup activityGroup) {
        super(itemView);

        // SOCIAL rows use the photo-op fields. Any other group matches no case and binds nothing,
        // and a null activityGroup throws NullPointerException, as a switch on an enum does.
        switch (activityGroup) {
            case MINIGAMES:
                this.initializeMinigameItem(itemView);
                break;
            case PET_CARE:
                this.initializePetCareItem(itemView);
                break;
            case SOCIAL:
                this.initializePhotoOpItem(itemView);
                break;
        }
    }

    /**
     * Binds the nine minigame fields; the photo-op routine also reads itemName and itemImage, but
     * into its own fields.
     */
    private void initializeMinigameItem(@NonNull View itemView) {
        this.itemMinigameName = itemView.findViewById(R.id.itemName);
        this.itemMinigameImage = itemView.findViewById(R.id.itemImage);
        this.itemMinigameDescription = itemView.findViewById(R.id.itemDescription);
        this.itemMinigameButton = itemView.findViewById(R.id.itemButton);
        this.itemMinigamePlayButtonLayout = itemView.findViewById(R.id.itemButtonPlayLayout);
        this.itemMinigamePlayButtonText = itemView.findViewById(R.id.itemButtonPlayText);
        this.itemMinigameNeedButtonLayout = itemView.findViewById(R.id.itemButtonNeedLayout);
        this.itemMinigameNeedButtonText = itemView.findViewById(R.id.itemButtonNeedText);
        this.itemMinigameNeedButtonIcon = itemView.findViewById(R.id.itemButtonNeedIcon);
    }

    /**
     * Binds two entries, menuItem1 and menuItem2, each with name, image, timer layout, timer icon,
     * timer text, button image and two button layouts with texts; the halves differ only in the id
     * prefix.
     */
    private void initializePetCareItem(@NonNull View itemView) {
        this.itemPetCare1Layout = itemView.findViewById(R.id.menuItem1);
        this.itemPetCare1Name = itemView.findViewById(R.id.menuItem1Name);
        this.itemPetCare1Image = itemView.findViewById(R.id.menuItem1Image);
        this.itemPetCare1TimerLayout = itemView.findViewById(R.id.menuItem1TimerLayout);
        this.itemPetCare1TimerIcon = itemView.findViewById(R.id.menuItem1TimerIcon);
        this.itemPetCare1Timer = itemView.findViewById(R.id.menuItem1Timer);
        this.itemPetCare1Button = itemView.findViewById(R.id.menuItem1Button);
        this.itemPetCare1ButtonLayout1 = itemView.findViewById(R.id.menuItem1TextButtonLayout);
        this.itemPetCare1ButtonLayout1Text = itemView.findViewById(R.id.menuItem1ButtonText);
        this.itemPetCare1ButtonLayout2 = itemView.findViewById(R.id.menuItem1AdsButtonLayout);
        this.itemPetCare1ButtonLayout2Text = itemView.findViewById(R.id.menuItem1AdsButtonText);
        this.itemPetCare2Layout = itemView.findViewById(R.id.menuItem2);
        this.itemPetCare2Name = itemView.findViewById(R.id.menuItem2Name);
        this.itemPetCare2Image = itemView.findViewById(R.id.menuItem2Image);
        this.itemPetCare2TimerLayout = itemView.findViewById(R.id.menuItem2TimerLayout);
        this.itemPetCare2TimerIcon = itemView.findViewById(R.id.menuItem2TimerIcon);
        this.itemPetCare2Timer = itemView.findViewById(R.id.menuItem2Timer);
        this.itemPetCare2Button = itemView.findViewById(R.id.menuItem2Button);
        this.itemPetCare2ButtonLayout1 = itemView.findViewById(R.id.menuItem2TextButtonLayout);
        this.itemPetCare2ButtonLayout1Text = itemView.findViewById(R.id.menuItem2ButtonText);
        this.itemPetCare2ButtonLayout2 = itemView.findViewById(R.id.menuItem2AdsButtonLayout);
        this.itemPetCare2ButtonLayout2Text = itemView.findViewById(R.id.menuItem2AdsButtonText);
    }

    /**
     * Each line is an independent lookup, so binding in a different order from the declarations
     * has no effect.
     */
    private void initializePhotoOpItem(@NonNull View itemView) {
        this.itemPhotoOpName = itemView.findViewById(R.id.itemName);
        this.itemPhotoOpImage = itemView.findViewById(R.id.itemImage);
        this.itemPhotoOpUnlockedLayout = itemView.findViewById(R.id.itemUnlockedContentLayout);
        this.itemPhotoOpButton1 = itemView.findViewById(R.id.itemButton1Image);
        this.itemPhotoOpButton1EnabledLayout = itemView.findViewById(R.id.itemButton1EnabledLayout);
        this.itemPhotoOpButton1EnabledLayoutText = itemView.findViewById(R.id.itemButton1EnabledText);
        this.itemPhotoOpButton1DisabledLayout = itemView.findViewById(R.id.itemButton1DisabledLayout);
        this.itemPhotoOpButton1DisabledLayoutText = itemView.findViewById(R.id.itemButton1DisabledText);
        this.itemPhotoOpButton2 = itemView.findViewById(R.id.itemButton2Layout);
        this.itemPhotoOpButton2Text = itemView.findViewById(R.id.itemButton2Text);
        this.itemPhotoOpLockedLayout = itemView.findViewById(R.id.itemLockedContentLayout);
        this.itemPhotoOpLockedText = itemView.findViewById(R.id.itemLockedText);
    }
}
