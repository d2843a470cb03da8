/*
 * Holds one dialog entry for a pet in a given state, read from a JSON object; any missing key
 * makes the constructor throw JSONException.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetDialogConfig {

    public String mPetId;
    public String mPetState;
    public String mConversation;
    public boolean mEnabled;
    public String mId;

    public PetDialogConfig(JSONObject dialogConfig) throws JSONException {
        mId = dialogConfig.getString("id");
        mPetId = dialogConfig.getString("petId");
        mPetState = dialogConfig.getString("petState");
        // Only the exact string "1" enables the dialog, so a JSON boolean true, read back as
        // "true", counts as disabled.
        mEnabled = dialogConfig.getString("enabled").equals("1");
        mConversation = dialogConfig.getString("conversation");
    }
}
