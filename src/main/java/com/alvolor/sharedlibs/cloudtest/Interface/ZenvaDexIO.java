/*
 * Lets one save component export and import its data as JSON under its own identifier.
 */
package com.alvolor.sharedlibs.cloudtest.Interface;

import org.json.JSONObject;

public interface ZenvaDexIO {
    public String getDataIdentifier();
    public JSONObject getSaveDataForCloud();
    public void loadDataFromCloud(JSONObject saveData);
}
