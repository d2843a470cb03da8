/*
 * Mutable row model for the settings button list, pairing an item id with a resource id and a text
 * value, with constants for the known button ids.
 */
package com.alvolor.watchxpetandroid.models;

public class SettingsButtonListItem {

    public static final int ABOUT_BUTTON = 1;
    public static final int HELP_BUTTON = 2;
    public static final int RATE_US_BUTTON = 3;
    public static final int RESTORE_PURCHASE_BUTTON = 4;
    public static final int NO_ADS_BUTTON = 5;
    public static final int MORE_GAMES_BUTTON = 6;
    public static final int RESET_BUTTON = 7;
    public static final int ADD_WIDGET_TUTORIAL_BUTTON = 8;
    /**
     * Negative id kept apart from the positive button ids 1 to 8.
     */
    public static final int DUMMY_BUTTON = -1;

    /**
     * All three default to 0 until set; text is an int, so the label is kept as a number rather
     * than a String.
     */
    public int id, resourceId, text;

    public int getId() {
        return id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setText(int text) {
        this.text = text;
    }
}
