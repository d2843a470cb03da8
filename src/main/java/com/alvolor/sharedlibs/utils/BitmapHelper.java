package com.alvolor.sharedlibs.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapHelper {
    /** A mirrored copy of the bitmap, flipped left to right. */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A square copy with the bitmap centred on blank space, for square-only photo shares. */
    public static Bitmap addBlankSpaceAndCenter(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(square).drawBitmap(bitmap, (side - bitmap.getWidth()) / 2f, (side - bitmap.getHeight()) / 2f, null);
        return square;
    }
}
