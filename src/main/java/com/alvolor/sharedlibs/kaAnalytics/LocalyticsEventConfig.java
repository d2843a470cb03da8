/*
 * Per-event Localytics settings read once from JSON: event name, attribute, attribute value,
 * enabled flag and a per-day limit, all final and exposed through getters.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalyticsEventConfig {

    public final String eventName;
    public final String eventAttribute;
    public final String attributeValue;
    public final boolean enabled;
    public final int limitPerDay;

    public LocalyticsEventConfig(JSONObject jsonObject) {
        String eventName = null;
        String eventAttribute = null;
        String attributeValue = null;
        boolean enabled = false;
        int limitPerDay = 0;
        // Keys are read in order and a JSONException is ignored, so a missing key leaves it and
        // every later field at null, false or 0; without attributeValue, enabled stays false and
        // limitPerDay 0 even if both are present.
        try {
            
            eventName = jsonObject.getString("eventName");
            eventAttribute = jsonObject.getString("eventAttribute");
            attributeValue = jsonObject.getString("attributeValue");
            int enabledNew = jsonObject.getInt("enabled");
            // Only exactly 1 enables the event.
            enabled = (enabledNew == 1);
            limitPerDay = jsonObject.getInt("limitPerDay");
            
        } catch (JSONException e) {
        }

        // Locals let each final field be assigned exactly once whatever the try block reached.
        this.eventName = eventName;
        this.eventAttribute = eventAttribute;
        this.attributeValue = attributeValue;
        this.enabled = enabled;
        this.limitPerDay = limitPerDay;
    }


    public String getEventname() {
        return eventName;
    }

    public String getEventAttribute() {
        return eventAttribute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLimitPerDay() {
        return limitPerDay;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
