/*
 * Tracks image views that each have a selected and an unselected resource, and makes selection
 * exclusive by id.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.widget.ImageView;

import com.alvolor.watchxpetandroid.models.SelectableView;

import java.util.ArrayList;

public class SelectedViewHelper {
    public final ArrayList<SelectableView> selectableViews;

    public SelectedViewHelper() {
        this.selectableViews = new ArrayList<>();
    }

    /**
     * Entries are appended without checking ids, so a duplicate id adds a second entry.
     */
    public void addView(ImageView imageView, int id, int selectedResourceId, int unselectedResourceId) {
        SelectableView selectableView = new SelectableView(id, imageView, selectedResourceId, unselectedResourceId);
        this.selectableViews.add(selectableView);
    }

    /**
     * Every entry whose id matches is selected and all others are unselected. An unknown id
     * therefore unselects all, and duplicate ids are all selected.
     */
    public void selectView(int id) {
        for (SelectableView selectableView : this.selectableViews) {
            if (selectableView.id == id) {
                selectableView.selectView();
            } else {
                selectableView.unselectView();
            }
        }
    }
}
