/*
 * Holds the child views of one in-app-purchase list row so that binding code can fill them without
 * searching the view tree again each time RecyclerView reuses the row. Every view is looked up
 * once in the constructor by resource id. An id absent from the inflated layout leaves its field
 * null, so binding code has to check before using views that a given row layout may lack. The row
 * has four parts: name, price and buy controls; up to four description lines; a button with icon,
 * lock and progress bar; and three parallel food, water and play action-pack blocks, each with
 * container, label, buy button, button text and icon.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineRecyclerViewItem;

public class IAPSelectionListDataViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not looked up in the constructor, so it is null unless other code assigns it.
     */
    public KATextView petPassText;
    public View rootView;
    public KATextView productName;
    public KATextView productPrice;
    /**
     * Only this field and petCarePackPetDisplay are final; every other view field can be
     * reassigned after construction.
     */
    public final ImageView otherItemsImageView;
    public final KaSpineRecyclerViewItem petCarePackPetDisplay;
    public ImageView imageView;
    public View priceDetails;
    public KATextView purchasedText;
    /**
     * Refers to the view with id buyButton; buyButtonText is the label inside it.
     */
    public View priceButton;
    public KATextView buyButtonText;
    public View moreInfoButton;
    public KATextView moreInfoButtonText;
    public KATextView description1;
    public KATextView description2;
    public KATextView description3;
    public KATextView description4;
    public View button;
    public KATextView buttonText;
    public ImageFilterView buttonIcon;
    public ImageView lockIcon;
    public ProgressBar progressBar;
    public KATextView progressBarText;
    public KATextView discountRibbonText;
    public KATextView discountText;
    /**
     * Discount ribbon, discount text and old price are separate views, so a discount can be shown
     * next to the current price.
     */
    public KATextView oldPrice;


    /**
     * Food, water and play each have the same five views; code binding one of these blocks must
     * use that block's own fields.
     */
    public View actionPackFood;
    public KATextView foodPackText;

    public ImageButton buyFoodPackButton;
    public KATextView buyFoodPackButtonText;
    public ImageView foodProductIcon;

    public View actionPackWater;
    public KATextView waterPackText;

    public ImageButton buyWaterPackButton;
    public KATextView buyWaterPackButtonText;
    public ImageView waterProductIcon;

    public View actionPackPlay;
    public KATextView playPackText;

    public ImageButton buyPlayPackButton;
    public KATextView buyPlayPackButtonText;
    public ImageView playProductIcon;

    /**
     * Each findViewById searches inside itemView, so ids must belong to the row layout and not to
     * the hosting screen.
     */
    public IAPSelectionListDataViewHolder(@NonNull View itemView) {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootView);
        productName = itemView.findViewById(R.id.productNameTextView);
        productPrice = itemView.findViewById(R.id.priceTextView);

        petCarePackPetDisplay = itemView.findViewById(R.id.petCarePackPetDisplay);
        imageView = itemView.findViewById(R.id.imageView);
        otherItemsImageView = itemView.findViewById(R.id.otherItemsImageView);

        priceDetails = itemView.findViewById(R.id.priceDetails);
        purchasedText = itemView.findViewById(R.id.purchasedText);
        priceButton = itemView.findViewById(R.id.buyButton);
        buyButtonText = itemView.findViewById(R.id.buyTextView);

        moreInfoButton = itemView.findViewById(R.id.moreInfoButton);
        moreInfoButtonText = itemView.findViewById(R.id.moreInfoButtonText);

        description1 = itemView.findViewById(R.id.description1);
        description2 = itemView.findViewById(R.id.description2);
        description3 = itemView.findViewById(R.id.description3);
        description4 = itemView.findViewById(R.id.description4);

        button = itemView.findViewById(R.id.button);
        buttonIcon = itemView.findViewById(R.id.buttonIcon);
        buttonText = itemView.findViewById(R.id.buttonText);
        lockIcon = itemView.findViewById(R.id.lockIcon);

        progressBar = itemView.findViewById(R.id.progressBar);
        progressBarText = itemView.findViewById(R.id.progressBarText);

        discountRibbonText = itemView.findViewById(R.id.discountRibbonText);
        discountText = itemView.findViewById(R.id.discountText);
        oldPrice = itemView.findViewById(R.id.oldPrice);

        actionPackFood = itemView.findViewById(R.id.actionPackFood);
        foodPackText = itemView.findViewById(R.id.foodPackText);

        buyFoodPackButton = itemView.findViewById(R.id.buyFoodPackButton);
        buyFoodPackButtonText = itemView.findViewById(R.id.buyFoodPackButtonText);
        foodProductIcon = itemView.findViewById(R.id.foodProductIcon);

        actionPackWater = itemView.findViewById(R.id.actionPackWater);
        waterPackText = itemView.findViewById(R.id.waterPackText);

        buyWaterPackButton = itemView.findViewById(R.id.buyWaterPackButton);
        buyWaterPackButtonText = itemView.findViewById(R.id.buyWaterPackButtonText);
        waterProductIcon = itemView.findViewById(R.id.waterProductIcon);

        actionPackPlay = itemView.findViewById(R.id.actionPackPlay);
        playPackText = itemView.findViewById(R.id.playPackText);

        buyPlayPackButton = itemView.findViewById(R.id.buyPlayPackButton);
        buyPlayPackButtonText = itemView.findViewById(R.id.buyPlayPackButtonText);
        playProductIcon = itemView.findViewById(R.id.playProductIcon);
    }
}
