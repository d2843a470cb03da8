package com.alvolor.sharedlibs.saveload;

import org.json.JSONObject;

/**
 * An object that a SaveLoadManager writes as JSON and restores from JSON.
 */
public interface JsonIO {
    JSONObject getJSON();

    void update(JSONObject json);
}
