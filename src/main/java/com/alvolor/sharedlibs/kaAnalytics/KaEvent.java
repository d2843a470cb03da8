/*
 * Holds one analytics event: a name, a category and two maps of extra values. metricsData is
 * cloned on set and on get, so callers cannot change the stored map through their own references;
 * getMetricsData gives an empty map when none was set.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import java.util.HashMap;

public class KaEvent {
    public String evntName = "name";
    public String category = "category";

    public final HashMap<String, Object> otherMetricsData = new HashMap<String, Object>();
    public HashMap metricsData = null;

    public void setMetricsData(HashMap metricsData) {
        // A null argument throws NullPointerException from clone.
        this.metricsData = (HashMap) (metricsData.clone());
    }

    public HashMap getMetricsData() {
        HashMap retVal = null;
        if (metricsData != null) {
            retVal = (HashMap) (metricsData.clone());
        } else {
            retVal = new HashMap();
        }
        return retVal;
    }

    public void addOtherMetricsData(String key, Object data) {
        otherMetricsData.put(key, data);
    }

    public Object getOtherMetricsData(String key) {
        return otherMetricsData.get(key);
    }
}
