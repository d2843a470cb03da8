/*
 * Orders Photo objects by ascending id and throws ClassCastException for any other type.
 */
package com.alvolor.watchxpetandroid.models.photoalbum;

import java.util.Comparator;

public final class PhotoIdComparator
        implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        int aId = ((Photo) a).getId();
        int bId = ((Photo) b).getId();

        // Explicit comparisons keep the sign correct even where aId - bId would overflow.
        return aId < bId ? -1 : aId > bId ? 1 : 0;
    }
}
