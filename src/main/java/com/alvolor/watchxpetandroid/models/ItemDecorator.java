/*
 * Adds a fixed vertical gap between RecyclerView items by giving every item except the one at
 * adapter position 0 a top offset of the given size.
 */
package com.alvolor.watchxpetandroid.models;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorator extends RecyclerView.ItemDecoration {

  private final int mSpace;

  public ItemDecorator(int space) {
    this.mSpace = space;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    // Add top spacing to every item except the first
    if (parent.getChildAdapterPosition(view) != 0) {
      // A view with no adapter position (-1) is not 0, so it also gets the gap.
      outRect.top = mSpace;
    }
  }
}
