/*
 * Resolves Android string resource ids to text, either through the game's Application or through a
 * caller-supplied Context.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alvolor.watchxpetandroid.core.GameHandler;

public class StringResourceHelper {

    /**
     * Returns "" instead of throwing when GameHandler is not loaded, has no Application, or the
     * lookup throws, for example Resources.NotFoundException for an unknown id.
     */
    @NonNull
    public static String getString(@StringRes int identifier) {
        try {
            if (GameHandler.isLoaded() && GameHandler.sharedInstance().getApplication() != null) {
                return GameHandler.sharedInstance().getApplication().getResources().getString(identifier);
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * This overload has no fallback, so any exception from the lookup reaches the caller.
     */
    @NonNull
    public static String getString(@StringRes int identifier, @NonNull Context context) {
        return context.getResources().getString(identifier);
    }

}
