/*
 * Draws the item a RecyclerView touch helper is dragging or swiping: the item follows the finger
 * by translation and, while the touch is active, is lifted above every sibling. On the first
 * active frame it saves the item's own elevation in a view tag, and clearView puts that value
 * back. Because the saved value lives in the tag and not in this object, one shared INSTANCE can
 * serve every item. onSelected and onDrawOver are left empty.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;

public final class ElevationItemTouchUtil implements ItemTouchUIUtil
{
    public static final ElevationItemTouchUtil INSTANCE = new ElevationItemTouchUtil();

    @Override
    public final void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        // The tag also acts as a once-per-drag flag. Without this check, the second frame would
        // save the already raised elevation as the "previous" one, and clearView could not undo
        // the lift.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null)
        {
            final Float previousElevation = ViewCompat.getElevation(view);
            float newElevation = 0.0F;
            // Takes the highest elevation among the other children, starting from 0, so negative
            // elevations never count. For example, siblings at 2 and 4 give the dragged item 1 + 4
            // = 5.
            for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == view) {
                    continue;
                }
                final float childElevation = ViewCompat.getElevation(child);
                if (childElevation > newElevation) {
                    newElevation = childElevation;
                }
            }
            ViewCompat.setElevation(view, 1f + newElevation);
            view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public final void clearView(View view)
    {
        // The instanceof check skips the restore when no active frame ever stored a value. The tag
        // is still cleared so the next drag measures the siblings again.
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public final void onSelected(View view) {
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }
}
