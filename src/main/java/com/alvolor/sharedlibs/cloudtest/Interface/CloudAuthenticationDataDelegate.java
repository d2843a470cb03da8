package com.alvolor.sharedlibs.cloudtest.Interface;

import org.json.JSONObject;

/**
 * Keeps the server authentication record on the device for ServerAuthenticationSerializer.
 */
public interface CloudAuthenticationDataDelegate {
    JSONObject getServerAuthData();

    void saveServerAuthData(JSONObject serverAuthData);
}
