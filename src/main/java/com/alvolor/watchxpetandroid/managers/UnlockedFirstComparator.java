/*
 * Comparator that puts unlocked PhotoAlbum items before locked ones by comparing o2's flag to
 * o1's. Equal flags compare as 0, so a stable sort keeps their order.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.models.photoalbum.PhotoAlbum;

import java.util.Comparator;

public final class UnlockedFirstComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return Boolean.compare(((PhotoAlbum) o2).isUnlocked(), ((PhotoAlbum) o1).isUnlocked());
    }
}
