/*
 * Holds the views of one row, a name text and a nested RecyclerView, each looked up once by id in
 * the constructor. A field stays null if the inflated layout lacks its id.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class PetShopAccessoryMainViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public KATextView selectionMenuItemName;
    public RecyclerView selectionMenuItemRecyclerView;

    public PetShopAccessoryMainViewHolder(@NonNull View itemView) {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootView);
        selectionMenuItemName = itemView.findViewById(R.id.menuItemName);
        selectionMenuItemRecyclerView = itemView.findViewById(R.id.menuItemRecyclerView);
    }
}
