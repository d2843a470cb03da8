/*
 * Parses one pet's animations for an accessory: a shared image scale plus a map from each key
 * under "ANIMATION_FRAME_DATA" to the image and frames for it. Callers later look up that map by
 * action name.
 */
package com.alvolor.watchxpetandroid.models.accessory;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PetAccessoryAnimations {
    public HashMap<String, PetAccessoryImageData> mAnimations;
    public float mImageScale;

    public PetAccessoryAnimations(JSONObject jsonObject) {

        try {
            // IMAGE_SCALE is read first, so if it or ANIMATION_FRAME_DATA is missing or of the
            // wrong type, the exception skips creating the map and mAnimations stays null. A later
            // entry that is not an object stops the loop, keeping the entries read before it.
            mImageScale = (float) jsonObject.getDouble("IMAGE_SCALE");

            //Create frames
            //ANIMATION_FRAME_DATA
            JSONObject animationFrameDataJSONObject = jsonObject.getJSONObject("ANIMATION_FRAME_DATA");

            mAnimations = new HashMap<String, PetAccessoryImageData>();

            Iterator<String> frameIDs = animationFrameDataJSONObject.keys();

            while(frameIDs.hasNext()) {
                String frameID = frameIDs.next();

                JSONObject imageDataJSONObject = animationFrameDataJSONObject.getJSONObject(frameID);

                PetAccessoryImageData petAccessoryImageData = new PetAccessoryImageData(imageDataJSONObject);
                mAnimations.put(frameID, petAccessoryImageData);
            }

        } catch (JSONException e) {
            Log.e("PetAccessoryAnimations", Log.getStackTraceString(e));
        }
    }

    public float getImageScale() {
        return mImageScale;
    }

    public HashMap<String, PetAccessoryImageData> getPetAccessoryImageData() {
        return mAnimations;
    }
    public @Nullable PetAccessoryImageData getPetAccessoryImageDataForAction(String actionName) {
        // Returns null when no frame data was given for actionName.
        return mAnimations.get(actionName);
    }
}
