/*
 * Ties an ImageView to two drawable resources and swaps between them as the view is selected or
 * unselected, tracking the current state to skip redundant image changes.
 */
package com.alvolor.watchxpetandroid.models;

import android.widget.ImageView;

public class SelectableView {
    public final int id;
    public final ImageView imageView;
    public final int selectedResourceId;
    public final int unselectedResourceId;

    /**
     * Null means neither method has run yet, so the first call to either one sets the image.
     */
    public Boolean selected = null;

    public SelectableView(int id, ImageView imageView, int selectedResourceId, int unselectedResourceId) {
        this.id = id;
        this.imageView = imageView;
        this.selectedResourceId = selectedResourceId;
        this.unselectedResourceId = unselectedResourceId;
    }

    public void selectView() {
        // Example: after selectView, a second selectView does nothing, while unselectView switches
        // to the unselected image.
        if (selected == null || !selected) {
            selected = true;
            imageView.setImageResource(selectedResourceId);
        }
    }

    public void unselectView() {
        if (selected == null || selected) {
            selected = false;
            imageView.setImageResource(unselectedResourceId);
        }
    }
}
