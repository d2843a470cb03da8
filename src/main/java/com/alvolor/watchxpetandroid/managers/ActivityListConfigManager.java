/*
 * Turns the activity list in the game config into menu items sorted by their sorting order. It
 * offers either the full list or only the enabled items. initialize must supply the config before
 * updateActivityListConfig reads it.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.models.ActivityMenuItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListConfigManager {
    /**
     * Replaced as a whole on each update and not changed in place, so a list handed out earlier
     * keeps its old contents.
     */
    public ArrayList<ActivityMenuItem> activityMenuItems = new ArrayList<>();

    public Config config;

    // Fetches instance of this singleton class
    public static ActivityListConfigManager getInstance() {
        return ActivityListConfigManager.InstanceHolder.instance;
    }

    // Contains the instance of this class
    public static final class InstanceHolder {
        public static final ActivityListConfigManager instance = new ActivityListConfigManager();
    }

    public ArrayList<ActivityMenuItem> getActivityMenuItems() {
        return activityMenuItems;
    }

    /**
     * Builds a new list on each call and keeps the sorted order.
     */
    public ArrayList<ActivityMenuItem> getEnabledActivityMenuItems() {
        ArrayList<ActivityMenuItem> enabledActivityMenuItems = new ArrayList<>();

        for (ActivityMenuItem item : activityMenuItems) {
            if (item.isItemEnabled()) {
                enabledActivityMenuItems.add(item);
            }
        }
        return enabledActivityMenuItems;
    }

    public void initialize(Config config) {
        this.config = config;
    }

    public void sortActivityMenuItems(ArrayList<ActivityMenuItem> activityMenuItems) {
        // Collections.sort is stable, so items with an equal sorting order keep the order they had
        // in the config.
        Collections.sort(activityMenuItems, new ItemSortingComparator());
    }

    public void updateActivityListConfig() {

        JSONArray activityListConfig = config.activityListConfig;

        ArrayList<ActivityMenuItem> activityMenuItems = new ArrayList<>();

        // A missing array yields an empty list; an entry that fails to parse is logged and
        // skipped, and the remaining entries are still read.
        if (activityListConfig != null) {
            for (int i = 0; i < activityListConfig.length(); i++) {
                JSONObject activityMenuConfig = null;
                try {
                    activityMenuConfig = activityListConfig.getJSONObject(i);
                    ActivityMenuItem activityMenuItem = new ActivityMenuItem(activityMenuConfig);
                    activityMenuItems.add(activityMenuItem);
                } catch (Exception e) {
                    Log.e("ActivityListConfigManager", e.getMessage(), e);
                }
            }
        }

        sortActivityMenuItems(activityMenuItems);

        // Assigned only after sorting, so the field holds the new list only once it is sorted.
        this.activityMenuItems = activityMenuItems;
    }

}
