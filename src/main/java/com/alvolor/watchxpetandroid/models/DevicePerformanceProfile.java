/*
 * Parses one device performance profile from a JSON record: an enable flag, a condition type with
 * its text value, a priority, and a comma-separated list of features to disable. The feature list
 * is stored twice, as the raw split strings and as the recognized enum values, and the two can
 * differ in length.
 */
package com.alvolor.watchxpetandroid.models;

import com.alvolor.watchxpetandroid.enums.DevicePerformanceCondition;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class DevicePerformanceProfile {

    protected String profileID = "";
    protected boolean profileEnabled = false;
    protected DevicePerformanceCondition profileConditionType;
    protected String profileConditionValue = "";
    protected ArrayList<DevicePerformanceFeatures> profileDisabledFeatures = new ArrayList<>();
    protected ArrayList<String> profileDisabledFeaturesString = new ArrayList<>();
    protected int profilePriority = -1;

    public DevicePerformanceProfile(JSONObject jsonObject) {
        profileID = JSONGetterHelper.getString(jsonObject, "profileID", "");
        // Only the string "1" enables the profile; absent or any other value means disabled.
        profileEnabled = JSONGetterHelper.getString(jsonObject, "profileEnabled", "").equals("1");
        profileConditionType = DevicePerformanceCondition.fromValue(JSONGetterHelper.getString(jsonObject, "profileConditionType", "UNDEFINED"));
        // The condition value stays a string, "-1" when absent, and is interpreted according to
        // the condition type.
        profileConditionValue = JSONGetterHelper.getString(jsonObject, "profileConditionValue", "-1");

        // Keep the raw disabled feature names as well
        String featuresString = JSONGetterHelper.getString(jsonObject, "profileDisabledFeatures", "");
        // Split has no trimming, and trailing empty pieces are dropped. "A,,B," gives ["A", "",
        // "B"], and an empty or missing field gives a one-element list holding "".
        profileDisabledFeaturesString = new ArrayList<>(Arrays.asList(featuresString.split(",")));

        ArrayList<String> featuresStringList = new ArrayList<>(Arrays.asList(featuresString.split(",")));
        ArrayList<DevicePerformanceFeatures> featuresList = new ArrayList<>();
        for (String featureString : featuresStringList) {
            DevicePerformanceFeatures feature = DevicePerformanceFeatures.fromValue(featureString);
            // Pieces that map to UNDEFINED, such as the empty ones from the split, are skipped, so
            // this list holds only recognized features.
            if (feature != DevicePerformanceFeatures.UNDEFINED) featuresList.add(feature);
        }
        profileDisabledFeatures = featuresList;

        // A missing priority gives -1.
        profilePriority = JSONGetterHelper.getInt(jsonObject, "profilePriority", -1);
    }

    public DevicePerformanceCondition getProfileConditionType() {
        return profileConditionType;
    }

    public String getProfileConditionValue() {
        return profileConditionValue;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this profile.
     */
    public ArrayList<DevicePerformanceFeatures> getProfileDisabledFeatures() {
        return profileDisabledFeatures;
    }


    public ArrayList<String> getProfileDisabledFeaturesString() {
        return profileDisabledFeaturesString;
    }

    public String getProfileID() {
        return profileID;
    }

    public int getProfilePriority() {
        return profilePriority;
    }

    public boolean isProfileEnabled() {
        return profileEnabled;
    }

    /**
     * Replaces only the enum list; the raw string list keeps what was parsed, so the two no longer
     * match.
     */
    public void setProfileDisabledFeatures(ArrayList<DevicePerformanceFeatures> profileDisabledFeatures) {
        this.profileDisabledFeatures = profileDisabledFeatures;
    }
}
