/*
 * Holds one entry of an activity menu, built either from display values passed in directly or from
 * a JSON config record. In the JSON path, the record's activity name is used as a prefix to look
 * up the title, description and image resources. Lock and cooldown state are never read from JSON.
 * They start false and empty, and callers set them afterwards through the setters while the menu
 * reads everything back through the getters.
 */
package com.alvolor.watchxpetandroid.models;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.enums.ActivityUnlockType;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceHelper;

import org.json.JSONObject;

public class ActivityMenuItem {

    protected String itemName = "";
    protected String itemDescription = "";
    protected String itemColorHex = "";

    protected ActivityType itemActivityType = ActivityType.UNDEFINED;
    protected ActivityUnlockType itemUnlockType = ActivityUnlockType.UNDEFINED;
    protected boolean itemIsLocked = false;
    /**
     * These two fields have no initializer, so the display-value constructor leaves the item
     * disabled with sorting order 0.
     */
    protected boolean itemIsEnabled;
    protected int itemSortingOrder;

    protected int itemImageDrawableID = -1;
    protected String itemUnlockValue = "";

    protected boolean itemIsOnCooldown = false;
    protected String itemCooldownText = "";

    /**
     * Only the display fields and the activity type are set here; the unlock type is forced to
     * UNDEFINED and the unlock value stays "".
     */
    public ActivityMenuItem(String activityName, String activityDescription, int activityImageID, String activityColorHex, ActivityType activityType) {
        this.itemName = activityName;
        this.itemDescription = activityDescription;
        this.itemImageDrawableID = activityImageID;
        this.itemColorHex = activityColorHex;
        this.itemActivityType = activityType;
        this.itemUnlockType = ActivityUnlockType.UNDEFINED;
    }

    /**
     * With activityName "walk", the resources looked up are "walk_title", "walk_description" and
     * "walk_image".
     */
    public ActivityMenuItem(JSONObject jsonObject) {
        String activityName = JSONGetterHelper.getString(jsonObject, "activityName", "");
        // Only the exact string "1" enables the item; a missing key, "0" or "true" all leave it
        // disabled.
        itemIsEnabled = JSONGetterHelper.getString(jsonObject, "activityEnabled", "").equals("1");
        itemName = ResourceHelper.getStringFromName(activityName + "_title");
        itemDescription = ResourceHelper.getStringFromName(activityName + "_description");
        itemImageDrawableID = ResourceHelper.drawableIDFromName(activityName + "_image");
        itemColorHex = JSONGetterHelper.getString(jsonObject, "activityColor", "");
        // A missing activityOrder gives -1, which sorts ahead of any record that has a
        // non-negative order.
        itemSortingOrder = JSONGetterHelper.getInt(jsonObject, "activityOrder", -1);
        // The two enum lookups use different fallback strings when the key is absent: "UNDEFINED"
        // for the type and "NONE" for the unlock type.
        itemActivityType = ActivityType.fromValue(JSONGetterHelper.getString(jsonObject, "activityType", "UNDEFINED"));
        itemUnlockType = ActivityUnlockType.fromValue(JSONGetterHelper.getString(jsonObject, "activityUnlockType", "NONE"));
        // The unlock value is kept as text, with "-1" when absent; its meaning depends on the
        // unlock type.
        itemUnlockValue = JSONGetterHelper.getString(jsonObject, "activityUnlockValue", "-1");
    }

    public ActivityType getItemActivityType() {
        return itemActivityType;
    }

    public ActivityUnlockType getItemActivityUnlockType() {
        return itemUnlockType;
    }

    public String getItemColorHex() {
        return itemColorHex;
    }

    public String getItemCooldownText() {
        return itemCooldownText;
    }

    /**
     * Returns whatever text is stored: the passed-in description, or the resolved resource string
     * in the JSON path.
     */
    public String getItemDescriptionID() {
        return itemDescription;
    }

    public int getItemDrawableID() {
        return itemImageDrawableID;
    }

    public String getItemNameID() {
        return itemName;
    }

    public int getItemSortingOrder() {
        return itemSortingOrder;
    }

    public String getItemUnlockValue() {
        return itemUnlockValue;
    }

    public boolean isItemEnabled() {
        return itemIsEnabled;
    }

    public boolean isItemLocked() {
        return itemIsLocked;
    }

    public boolean isItemOnCooldown() {
        return itemIsOnCooldown;
    }

    public void setIsItemLocked(boolean isLocked) {
        itemIsLocked = isLocked;
    }

    public void setIsItemOnCooldown(boolean isOnCooldown) {
        itemIsOnCooldown = isOnCooldown;
    }

    public void setItemCooldownText(String cooldownText) {
        itemCooldownText = cooldownText;
    }

    @NonNull
    @Override
    public String toString() {
        // Produces the name, then the type in brackets, then the unlock type with the unlock value
        // in parentheses. For example, an item named "Walk" with no unlock value key reads "Walk
        // [type] [unlockType (-1)]".
        return String.format("%s [%s] [%s (%s)]", itemName, itemActivityType.toString(), itemUnlockType.toString(), itemUnlockValue);
    }
}
