/*
 * Keeps authentication data as one JSON object saved to authdata.sav through SaveLoadManager, with
 * file verification off. The same object serves local saving and cloud sync, and every change
 * through the cloud or update paths saves it.
 */
package com.alvolor.sharedlibs.cloudtest;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;

import org.json.JSONObject;

public class AuthDataManager implements JsonIO, ZenvaDexIO {

    public final SaveLoadManager saveManager;
    public JSONObject data = new JSONObject();

    public AuthDataManager(Context context) {
        this.saveManager = new SaveLoadManager(context, "authdata.sav", null);
        // The manager gets this object as its JSON source before load runs.
        this.saveManager.setJsonIO(this);
        this.saveManager.setShouldVerifyFile(false);
        this.saveManager.load();
    }

    @Override
    public JSONObject getJSON() {
        return data;
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return this.getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject json) {
        // A null cloud payload resets the data to an empty object.
        if (json == null) {
            data = new JSONObject();
            this.saveManager.saveState();
            return;
        }
        this.update(json);
        this.saveManager.saveState();
    }

    @Override
    public void update(JSONObject json) {
        if(json != null) {
            // The given object is stored by reference, not copied.
            this.data = json;
        } else {
            this.data = new JSONObject();
        }
        this.saveManager.saveState();
    }

    @Override
    public String getDataIdentifier()
    {
        return "authdata.sav";
    }
}
