package com.miterix;

/**
 * The app id the logs are filed under, as given to the builder.
 */
public class AppInfo {
    public static String appId = "";

    public static void setAppID(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
