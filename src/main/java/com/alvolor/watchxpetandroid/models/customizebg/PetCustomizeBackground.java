/*
 * An immutable record of one shop background, built from a single JSON product entry. The
 * constructor reads every key with the strict getters, so a missing or mistyped key throws
 * JSONException, and PetCustomizeBackgroundShopConfig then skips the entry. Numeric type codes are
 * mapped through the two enum lookups.
 */
package com.alvolor.watchxpetandroid.models.customizebg;

import com.alvolor.watchxpetandroid.enums.PetCustomizeBackgroundType;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PetCustomizeBackground {

    public final String id;
    public final boolean enabled;
    public final String name;
    public final String imageName;
    public final PetCustomizeBackgroundType customizeBackgroundType;
    public final int cost;
    public final List<String> requiredIds;
    public final PurchasableItemType productType;

    public PetCustomizeBackground(JSONObject productEntry) throws JSONException {
        id = productEntry.getString("id");
        // Only the exact string "1" counts as enabled; "0", "true" or any other text gives false.
        enabled = productEntry.getString("enabled").equals("1");
        name = productEntry.getString("name");
        imageName = productEntry.getString("imageName");
        customizeBackgroundType = PetCustomizeBackgroundType.fromValue(productEntry.getInt("type"));
        cost = productEntry.getInt("cost");
        // The split does not trim, so "a,b" gives ["a","b"] and an empty string gives one empty
        // id. Arrays.asList returns a fixed-size list, so adding or removing ids throws.
        requiredIds = Arrays.asList(productEntry.getString("requiredIds").split(","));
        productType = PurchasableItemType.getItemType(productEntry.getInt("productType"));
    }

    public int getCost() {
        return cost;
    }

    public PetCustomizeBackgroundType getCustomizeBackgroundType() {
        return customizeBackgroundType;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLocalizedName() {
        // Appends a fixed English suffix, so the name "Beach" gives "Beach background".
        return name + " background";
    }

    public String getName() {
        return name;
    }

    public PurchasableItemType getProductType() {
        return productType;
    }

    public List<String> getRequiredIds() {
        return requiredIds;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
