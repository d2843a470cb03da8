/*
 * Maps each pet ID to that pet's animation set for one accessory, parsing every top-level key of
 * the JSON object into a PetAccessoryAnimations.
 */
package com.alvolor.watchxpetandroid.models.accessory;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PetAccessoryAnimationData {
    public HashMap<String, PetAccessoryAnimations> animations;

    public PetAccessoryAnimationData(JSONObject jsonObject) {
        try {
            Iterator<String> petIDs = jsonObject.keys();
            // The map is created before the loop, so it is never null after construction. If one
            // pet's value is not a JSON object, the loop stops there and only the pets read before
            // it are kept.
            animations = new HashMap<String, PetAccessoryAnimations>();

            while (petIDs.hasNext()) {
                String petID = petIDs.next();

                JSONObject accessoryAnimationJSONObject = jsonObject.getJSONObject(petID);

                PetAccessoryAnimations petAccessoryAnimations = new PetAccessoryAnimations(accessoryAnimationJSONObject);

                animations.put(petID, petAccessoryAnimations);
            }
        } catch (JSONException e) {
            Log.e("AnimationData", Log.getStackTraceString(e));
        }
    }

    public HashMap<String, PetAccessoryAnimations> getPetAccessoryAnimations() {
        return animations;
    }

    public @Nullable PetAccessoryAnimations getPetAccessoryAnimationsForPetID(String petID) {
        // Returns null for a pet ID that had no key in the source JSON.
        return animations.get(petID);
    }
}
