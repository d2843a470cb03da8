package com.alvolor.watchxpetandroid.helpers;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe handling for the shop tab lists: RecyclerView's ItemTouchHelper under the name the shop
 * fragments use.
 */
public class ShopItemTouchHelper extends ItemTouchHelper {

    public ShopItemTouchHelper(Callback callback) {
        super(callback);
    }

    public abstract static class SimpleCallback extends ItemTouchHelper.SimpleCallback {
        public SimpleCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }
    }
}
