/*
 * Parses one animation's image data: the image name, a rotate flag, and an ordered list of
 * keyframes from "FRAME_DATA", each built by ImageAnimationFrame.
 */
package com.alvolor.watchxpetandroid.models.accessory;

import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PetAccessoryImageData {
    public ArrayList<ImageAnimationFrame> animationFrames;
    public boolean shouldRotate;
    public String imageName;

    public PetAccessoryImageData(JSONObject imageDataJSONObject) {

        try {
            // If IMAGE_NAME or SHOULD_ROTATE fails, the list is never created and animationFrames
            // stays null. If a FRAME_DATA entry is not an object, the frames before it are kept.
            imageName = imageDataJSONObject.getString("IMAGE_NAME");
            shouldRotate = imageDataJSONObject.getBoolean("SHOULD_ROTATE");

            animationFrames = new ArrayList<>();

            JSONArray frameDataJSONArray = imageDataJSONObject.getJSONArray("FRAME_DATA");

            for (int i = 0; i < frameDataJSONArray.length(); i++) {
                JSONObject currentFrameDataJSONObject = frameDataJSONArray.getJSONObject(i);

                ImageAnimationFrame imageAnimationFrame = new ImageAnimationFrame(currentFrameDataJSONObject);
                animationFrames.add(imageAnimationFrame);
            }

        } catch (JSONException e) {
            Log.e("PetAccessoryImageData", Log.getStackTraceString(e));
        }

    }

    public ArrayList<ImageAnimationFrame> getAnimationFrames() {
        return animationFrames;
    }

    /**
     * These accessors expose the parsed fields under other names: the suffix is IMAGE_NAME and the
     * flipped flag is SHOULD_ROTATE.
     */
    public String getFileNameSuffix() { return imageName; }
    public boolean isFlipped() { return shouldRotate; }
}
