/*
 * Immutable record that pairs a screenshot's name and bitmap with an optional location string.
 */
package com.alvolor.watchxpetandroid.models;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Screenshot {

    @NonNull
    public final String name;
    @NonNull
    public final Bitmap bitmapScreenshot;
    @Nullable
    public final String screenshotLocation;

    public Screenshot(@NonNull String name, @NonNull Bitmap bitmapScreenshot, @Nullable String screenshotLocation) {
        this.name = name;
        this.bitmapScreenshot = bitmapScreenshot;
        this.screenshotLocation = screenshotLocation;
    }

    public Bitmap getBitmapScreenshot() {
        return bitmapScreenshot;
    }

    public String getName() {
        return name;
    }

    public String getScreenshotLocation() {
        return screenshotLocation;
    }
}
