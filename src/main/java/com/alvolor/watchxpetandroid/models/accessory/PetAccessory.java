/*
 * Describes one shop accessory parsed from a catalog JSON object: its identity, cost, accessory
 * type, product type and the IDs it requires. Unlike the animation classes, this constructor lets
 * a JSONException escape, so a missing or malformed key aborts construction. Animation data is not
 * parsed here and stays null until setPetAccessoryAnimationData is called.
 */
package com.alvolor.watchxpetandroid.models.accessory;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.enums.PetAccessoryType;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PetAccessory {
    public final String id;
    public final boolean enabled;
    public final String name;
    public final String imageName;
    public final PetAccessoryType petAccessoryType;
    public final int cost;
    public final List<String> requiredIds;
    public final PurchasableItemType productType;

    @Nullable
    public PetAccessoryAnimationData petAccessoryAnimationData;

    public PetAccessory(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        // Only the exact string "1" enables the accessory; "0", "true" or "" all give false.
        enabled = jsonObject.getString("enabled").equals("1");
        name = jsonObject.getString("name");
        imageName = jsonObject.getString("imageName");
        petAccessoryType = PetAccessoryType.fromValue(jsonObject.getInt("type"));
        cost = jsonObject.getInt("cost");
        // Splits on commas, so "a,b" gives ["a", "b"], while an empty string gives a one-element
        // list holding "" rather than an empty list. The list from Arrays.asList has a fixed size,
        // so add and remove throw.
        requiredIds = Arrays.asList(jsonObject.getString("requiredIds").split(","));
        productType = PurchasableItemType.getItemType(jsonObject.getInt("productType"));
    }

    public int getCost() {
        return cost;
    }
    public String getId() { return id; }
    public String getImageName() { return imageName; }
    public String getLocalizedName() {
        // The resource name is derived from imageName; for example, imageName "hat" gives
        // "accessory_hat", which is resolved to an ID and then to the localized text.
        String accessoryNameResourceID = "accessory_" + imageName;
        int accessoryNameResID = ResourceIDHelper.getStringResID(accessoryNameResourceID);

        String accessoryName = StringResourceHelper.getString(accessoryNameResID);

        return accessoryName;
    }
    public String getName() { return name; }
    public @Nullable PetAccessoryAnimationData getPetAccessoryAnimationData() { return petAccessoryAnimationData; }
    public PetAccessoryType getPetAccessoryType() {
        return petAccessoryType;
    }
    public PurchasableItemType getProductType() { return productType; }
    public List<String> getRequiredIds() { return requiredIds; }
    public boolean isEnabled() { return enabled; }

    public void setPetAccessoryAnimationData(PetAccessoryAnimationData petAccessoryAnimationData) {
        this.petAccessoryAnimationData = petAccessoryAnimationData;
    }
}
