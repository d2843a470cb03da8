/*
 * Orders activity menu items ascending by sorting order; Integer.compare avoids the overflow a
 * plain subtraction could hit.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.models.ActivityMenuItem;

import java.util.Comparator;

public final class ItemSortingComparator implements Comparator<ActivityMenuItem> {
    @Override
    public final int compare(ActivityMenuItem left, ActivityMenuItem right) {
        return Integer.compare(left.getItemSortingOrder(), right.getItemSortingOrder());
    }
}
