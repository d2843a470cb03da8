/*
 * Holds app-open ad settings as public fields with built-in defaults and refreshes them from a
 * JSON config object through onConfigUpdate. Callers read the fields directly. Each update call
 * rewrites every field, so a key that is absent falls back to the value passed to the helper
 * instead of keeping the previous one.
 */
package com.alvolor.watchxpetandroid.managers.adCap;

import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class OpenAdConfig {
    //general

    // AOA TOGGLE
    public boolean aoaEnabled =false;       // defaulted to off
    // RESUME TOGGLE
    public boolean resumeEnabled = false;   // defaulted to off
    // PET ACTION TOGGLE
    public boolean petActionEnabled = false;    // defaulted to off
    // REPLACE INT TOGGLE
    public boolean replaceInterstitialEnabled = false; // defaulted to off

    //OLD user
    public boolean aoaResetD0 = false;
    public int aoaMinimumDayRequirement = 0;
    public int aoaMinimumSessionRequirement = 3;
    public int aoaOldUserNullSessionDays = 1;

    //resume
    public float resumeLimitPerMinuteTimeCap = 0.5f;
    public int resumeCapPerDay = 3;
    public boolean aoaResumeAOASettingToggle = false;
    public boolean aoaResumeINTSettingToggle = false;
    public boolean aoaResumeResetOnAnyAd = false;

    //Networks
    public ArrayList<String> aoaAllowedNetworks = new ArrayList<>();

    // Toggle values arrive as strings; only "1" counts as enabled.
    public void onConfigUpdate(JSONObject configDictionary) {

        // Each toggle is rebuilt on every call, so an update without this key turns a previously
        // enabled flag back off.
        String aoaEnabledString = JSONGetterHelper.getString(configDictionary, "aoaEnabled", "");
        aoaEnabled = aoaEnabledString.equals("1");

        String resumeEnabledString = JSONGetterHelper.getString(configDictionary, "aoaResumeEnabled", "");
        resumeEnabled = resumeEnabledString.equals("1");

        String petActionEnableddString = JSONGetterHelper.getString(configDictionary, "aoaPetActionEnabled", "");
        petActionEnabled = petActionEnableddString.equals("1");

        String replaceInterstitialEnabledString = JSONGetterHelper.getString(configDictionary, "aoaReplaceInterstitalEnabled", "");
        replaceInterstitialEnabled = replaceInterstitialEnabledString.equals("1");

        String aoaResetD0Toggle = JSONGetterHelper.getString(configDictionary, "aoaResetD0Toggle", "");
        aoaResetD0 = aoaResetD0Toggle.equals("1");

        aoaMinimumDayRequirement = JSONGetterHelper.getInt(configDictionary, "aoaMinimumDayRequirement", 0);
        aoaMinimumSessionRequirement = JSONGetterHelper.getInt(configDictionary, "aoaMinimumSessionRequirement", 3);
        // The fallback here is 2, not the field's initial 1, so after any update without
        // "aoaResetTimeDays" the value reads 2; the key name also differs from the field name.
        aoaOldUserNullSessionDays = JSONGetterHelper.getInt(configDictionary, "aoaResetTimeDays", 2);

        String aoaResumeResetOnAnyAd = JSONGetterHelper.getString(configDictionary, "aoaResumeTimerResetOnAnyAd", "");
        this.aoaResumeResetOnAnyAd = aoaResumeResetOnAnyAd.equals("1");
        // The value is read as a double and narrowed to float, so the fallback 0.5 becomes 0.5f,
        // matching the field's initial value.
        resumeLimitPerMinuteTimeCap = (float) JSONGetterHelper.getDouble(configDictionary, "aoaResumePerMinuteTimeCap", 0.5);
        resumeCapPerDay = JSONGetterHelper.getInt(configDictionary, "aoaResumeCapPerDay", 3);
        String resumeToggle = JSONGetterHelper.getString(configDictionary, "aoaResumeAOASettingToggle", "");
        aoaResumeAOASettingToggle = resumeToggle.equals("1");
        String resumeInterstitialToggle = JSONGetterHelper.getString(configDictionary, "aoaResumeINTSettingToggle", "");
        aoaResumeINTSettingToggle = resumeInterstitialToggle.equals("1");

        // Comma-separated list of network names
        String jsonAoaAllowedNetworks =  JSONGetterHelper.getString(configDictionary, "aoaAllowedNetworks", "");
        // split drops trailing empty pieces but keeps spaces, so "a, b," gives ["a", " b"], and a
        // missing key gives a one-element list holding an empty string, not an empty list. The
        // previous list is replaced, not appended to.
        aoaAllowedNetworks = new ArrayList<>(Arrays.asList(jsonAoaAllowedNetworks.split(",")));

    }
}
