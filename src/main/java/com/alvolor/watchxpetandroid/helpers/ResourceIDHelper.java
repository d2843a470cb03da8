/*
 * Resolves resource IDs by name and type against a Resources object set once through init, always
 * looking in a fixed package name rather than the running context's. init must run first:
 * getResourceID throws IllegalStateException while resources is null, and getColorFromID would
 * fail with a NullPointerException.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

public class ResourceIDHelper {

    /**
     * Eagerly built single instance that all static methods use.
     */
    public final static ResourceIDHelper instance = new ResourceIDHelper();
    @Nullable public Resources resources = null;

    public static void init(Resources resources) {
        instance.resources = resources;
    }

    public static int getColorFromID(int colorID) {
        return instance.resources.getColor(colorID);
    }

    @DrawableRes
    public static int getDrawableResID(String resourceName) {
        return instance.getResourceID(resourceName, "drawable");
    }

    @RawRes
    public static int getRawResID(String resourceName) {
        return instance.getResourceID(resourceName, "raw");
    }

    @StringRes
    public static int getStringResID(String resourceName) {
        return instance.getResourceID(resourceName, "string");
    }

    public final int getResourceID(String name, String resourceType) {
        if (this.resources == null) {
            throw new IllegalStateException("Resources null!");
        }
        // Returns 0 when nothing of that name and type exists in the given package.
        return this.resources.getIdentifier(name, resourceType, "com.alvolor.watchxpetandroid");
    }
}
