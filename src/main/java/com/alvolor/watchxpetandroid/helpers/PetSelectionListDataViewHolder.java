/*
 * Caches the views of one pet-selection list row, looking each one up once in the constructor so
 * binding does not repeat findViewById.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class PetSelectionListDataViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public KATextView levelTextView, nameTextView, descriptionTextView, coinsTextView, selectTextView, lockedProgressValue;
    public ImageView imageView, checkImageView, petGenderImageView, coinsIcon;
    public View bgDrawable;
    public ImageButton coinsTextButton;
    public ProgressBar lockedProgressBar;

    /**
     * viewType is 0 until setViewType or a direct field write changes it.
     */
    public int viewType;

    public PetSelectionListDataViewHolder(@NonNull View itemView) {
        super(itemView);

        // findViewById returns null for an id missing from the inflated layout. A row layout
        // without some of these views leaves those fields null, and code that binds them must
        // check for null first.
        rootView = itemView.findViewById(R.id.rootView);
        bgDrawable = itemView.findViewById(R.id.bgDrawable);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        coinsTextView = itemView.findViewById(R.id.coinsTextView);
        imageView = itemView.findViewById(R.id.imageView);

        petGenderImageView = itemView.findViewById(R.id.petGenderImageView);
        levelTextView = itemView.findViewById(R.id.levelTextView);
        checkImageView = itemView.findViewById(R.id.checkImageView);
        selectTextView = itemView.findViewById(R.id.selectTextView);

        coinsTextButton = itemView.findViewById(R.id.coinsTextButton);
        coinsIcon = itemView.findViewById(R.id.coinsIcon);
        // The extra parentheses around the ids have no effect.
        lockedProgressBar = itemView.findViewById((R.id.lockedProgressBar));
        lockedProgressValue = itemView.findViewById((R.id.lockedProgressValue));
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
