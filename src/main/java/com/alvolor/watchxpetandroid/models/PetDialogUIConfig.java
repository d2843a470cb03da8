/*
 * Holds placement settings for a pet's dialog bubble in one pet state, copied from a JSON object
 * whose keys must all be present or the constructor throws JSONException.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetDialogUIConfig {

    public String mId;
    public String mPetId;
    public String mPetState;
    public double mXPosMultiplier;
    public double mYPosMultiplier;
    public double mArrowXPosMultiplier;
    public double mWidthMultiplier;
    public String mDialogPointerPosition;
    public boolean mFlipHorizontal;

    public PetDialogUIConfig(JSONObject dialogUIConfig) throws JSONException {
        mId = dialogUIConfig.getString("id");
        mPetId = dialogUIConfig.getString("petId");
        mPetState = dialogUIConfig.getString("petState");
        // getDouble also accepts numeric strings; a value that cannot be read as a double throws
        // JSONException.
        mXPosMultiplier = dialogUIConfig.getDouble("xPosMultiplier");
        mYPosMultiplier = dialogUIConfig.getDouble("yPosMultiplier");
        mArrowXPosMultiplier = dialogUIConfig.getDouble("arrowXPosMultiplier");
        mWidthMultiplier = dialogUIConfig.getDouble("widthMultiplier");
        // Only the exact string "1" counts as flipped; "true", "0" or anything else gives false.
        mFlipHorizontal = dialogUIConfig.getString("flipHorizontal").equals("1");
        mDialogPointerPosition = dialogUIConfig.getString("dialogPointerPosition");
    }
}
