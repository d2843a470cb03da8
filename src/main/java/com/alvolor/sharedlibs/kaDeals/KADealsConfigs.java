/*
 * Holds deal configurations grouped by type name and answers lookups over them. initWithData turns
 * a JSON object into typed KADealsConfig lists and keeps only entries whose setID matches the app
 * name from EagerPlayerSettings. The cross-promo lookups read the shared KADeals instance's
 * configs rather than this object. They use the "crosspromo" key and cast each entry to
 * KADealsCrossPromoConfig.
 */
package com.alvolor.sharedlibs.kaDeals;

import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaDeals.config.KADealsConfig;
import com.alvolor.sharedlibs.kaDeals.config.KADealsCrossPromoConfig;
import com.alvolor.sharedlibs.kaDeals.config.KaDealsBannerAdsConfig;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KADealsConfigs {
    /**
     * Null until initWithData runs; a type missing from the map gives null from configsWithType.
     */
    public HashMap<String, ArrayList<KADealsConfig>> configsByType;

    public HashMap<String, ArrayList<KADealsConfig>> configTypes() {
        return this.configsByType;
    }

    public ArrayList<KADealsConfig> configsWithType(String type) {
        return this.configsByType.get(type);
    }

    public KADealsCrossPromoConfig availableCrossPromo() {
        KADeals kaDeals = KADeals.sharedInstance();
        KADealsConfigs configs = kaDeals.configs();
        // A missing "crosspromo" key gives null here, and the method then returns null as well.
        ArrayList<KADealsConfig> configList = configs.configsWithType("crosspromo");

        ArrayList<KADealsCrossPromoConfig> allCrossPromos = new ArrayList<>();
        if (configList == null) {
            return null;
        }

        for (KADealsConfig config : configList) {
            KADealsCrossPromoConfig crossPromoConfig = (KADealsCrossPromoConfig)config;
            boolean validProperty = crossPromoConfig.enablePopup;
            if (validProperty) {
                allCrossPromos.add(crossPromoConfig);
            }
        }
        if (allCrossPromos.isEmpty()) {
            return null;
        }
        // Of the entries with enablePopup set, the first in list order is returned.
        KADealsCrossPromoConfig availableConfig = allCrossPromos.get(0);
        if (availableConfig != null) {
            return availableConfig;
        } else {
            return this.availableCrossPromo();
        }
    }

    public ArrayList<KADealsCrossPromoConfig> availablePopupCrossPromos() {
        KADeals kaDeals = KADeals.sharedInstance();
        KADealsConfigs configs = kaDeals.configs();
        ArrayList<KADealsConfig> configList = configs.configsWithType("crosspromo");

        ArrayList<KADealsCrossPromoConfig> allCrossPromos = new ArrayList<KADealsCrossPromoConfig>();
        if (configList == null) {
            // Unlike availableCrossPromo, an absent list yields an empty list rather than null.
            return allCrossPromos;
        }

        for (KADealsConfig config : configList) {
            KADealsCrossPromoConfig crossPromoConfig = (KADealsCrossPromoConfig)config;
            boolean validProperty = crossPromoConfig.enablePopup;
            if (validProperty) {
                allCrossPromos.add(crossPromoConfig);
            }
        }
        return allCrossPromos;
    }

    public KADealsCrossPromoConfig configWithBundleId(String bundleId) {
        KADeals kaDeals = KADeals.sharedInstance();
        KADealsConfigs configs = kaDeals.configs();
        ArrayList<KADealsConfig> configList = configs.configsWithType("crosspromo");

        ArrayList<KADealsCrossPromoConfig> allCrossPromos = new ArrayList<>();
        if (configList == null) {
            return null;
        }

        String type = bundleId;
        for (KADealsConfig config : configList) {
            KADealsCrossPromoConfig crossPromoConfig = (KADealsCrossPromoConfig)config;
            // Matching is exact and case-sensitive, and a null bundleId argument matches nothing.
            // With several matches the first in list order wins.
            boolean validProperty = crossPromoConfig.bundleId.equals(type);
            if (validProperty) {
                allCrossPromos.add(crossPromoConfig);
            }
        }
        if (allCrossPromos.size() == 0) {
            return null;
        }
        return allCrossPromos.get(0);
    }

    public void initWithData(JSONObject object) {
        final String officialAppName = EagerPlayerSettings.getAppName();
        this.configsByType = new HashMap<String,ArrayList<KADealsConfig>>();
        // These three lists run in parallel. The type at index i is both the JSON array key and
        // the map key, and the class at index i builds its entries. Only "bannerad" with
        // KaDealsBannerAdsConfig is listed here.
        ArrayList<String> dataTypes = new ArrayList<>(Arrays.asList("bannerad"));
        ArrayList<String> setIdKeys = new ArrayList<>(Arrays.asList("setID"));
        ArrayList<Class> classes = new ArrayList<>(Arrays.asList(KaDealsBannerAdsConfig.class));

        try {
            for (int idx = 0; idx < dataTypes.size(); idx++) {
                String type = dataTypes.get(idx);
                String setIdKey = setIdKeys.get(idx);
                Class configClass = classes.get(idx);

                // getJSONArray throws when the key is missing or is not an array. The outer catch
                // then ends the whole loop, so later types get no map entry.
                JSONArray dicts = object.getJSONArray(type);
                // Keep only the entries whose setID matches this app
                ArrayList<JSONObject> filteredConfigs = new ArrayList<JSONObject>();
                try {
                    for (int dictIdx = 0; dictIdx < dicts.length(); dictIdx++) {
                        JSONObject dict = dicts.getJSONObject(dictIdx);
                        // An entry without a string setID throws, and because the catch sits
                        // outside the loop, filtering stops there while earlier matches are kept.
                        String setID = dict.getString("setID");
                        if (setID.equals(officialAppName)) {
                            filteredConfigs.add(dict);
                        }
                    }
                } catch (JSONException e) {
                    Log.printStackTrace(e);
                }

                ArrayList<KADealsConfig> configs = new ArrayList<>(filteredConfigs.size());
                for (JSONObject dict : filteredConfigs) {
                    KADealsConfig config = null;
                    try {
                        // newInstance needs a public no-argument constructor. An entry whose
                        // initWithData throws is logged and skipped; for example, three banner
                        // entries for this app with one lacking "order" yield a list of two.
                        config = (KADealsConfig) configClass.newInstance();
                        if (config != null) {
                            config.initWithData(dict);
                            configs.add(config);
                        }
                    } catch (Exception e) {
                        Log.printStackTrace(e);
                    }
                }

                // The list goes in even when empty, so configsWithType returns an empty list
                // rather than null for a type that was parsed.
                configsByType.put(type, configs);
            }
        } catch(JSONException e) {
            Log.printStackTrace(e);
        }
    }
}
