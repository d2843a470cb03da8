package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.os.Build;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.RAMHelper;
import com.alvolor.watchxpetandroid.models.DevicePerformanceProfile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manager that can detect the user device by its performance capabilities following conditions
 * specified in a device performance profile, it will be saved in a HashMap to be easily accessed
 * and queried.
 *
 * The profile disabled features list of the active profile is used to know if a feature can or
 * cannot be accessed depending on the device performance state.
 */
public class DevicePerformanceManager {

    public static final class DevicePerformanceInstanceHolder {
        public static final DevicePerformanceManager instance = new DevicePerformanceManager();
    }

    public static DevicePerformanceManager getInstance() {
        return DevicePerformanceInstanceHolder.instance;
    }

    /**
     * A value of -1 means unset. While either field is -1, updateOnMultiTask never refreshes.
     */
    public long multiTaskRefreshMillis = -1;
    public long multiTaskStartMillis = -1;
    public DevicePerformanceProfile activeProfile;
    public HashMap<String, DevicePerformanceProfile> profiles = new HashMap<>();
    /**
     * The context is held weakly. Once it is collected, RAM-based profiles can no longer match.
     */
    public WeakReference<Context> contextRef;

    /**
     * Initialize the device performance manager, passing a context is required
     * for some of it functions.
     *
     * @param context Any context, will be stored in a weak reference.
     */
    public void initialize(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Returns if a feature is disabled by the current active device performance profile.
     * If there is no current active profile, false is returned.
     *
     * @param feature Feature to query its availability
     * @return true if feature is disabled by active performance profile.
     */
    public boolean isFeatureDisabled(DevicePerformanceFeatures feature) {

        // With no active profile, nothing is disabled.
        if(activeProfile == null) return false;

        ArrayList<DevicePerformanceFeatures> disabledFeatures = activeProfile.getProfileDisabledFeatures();

        return disabledFeatures.contains(feature);
    }

    /**
     * Based on specified profile conditions and profile priorities, it will choose the most
     * representative profile based on current user device performance.
     */
    public void updateActiveDeviceProfile() {

        // Cleared first, so if no profile matches, no profile stays active from a previous run.
        activeProfile = null;

        //We sort by priority all filtered profiles to get the highest priorities first
        ArrayList<DevicePerformanceProfile> sortedProfiles = new ArrayList<>(profiles.values());
        Collections.sort(sortedProfiles, new DevicePerformanceProfileComparator());

        for (DevicePerformanceProfile profile : sortedProfiles) {
            // The first matching profile in sorted order wins, and the rest are skipped.
            if (activeProfile != null) {
                break;
            }

            String profileConditionValue = profile.getProfileConditionValue();

            if (!profile.isProfileEnabled()) {
                continue;
            }

            //check to see that the profile conditions are met
            switch (profile.getProfileConditionType()) {
                case DEVICE_RAM_MB:
                case AVAIL_RAM_MB:
                    // This break leaves only the switch. The loop moves on to the next profile.
                    if (contextRef == null || contextRef.get() == null)
                        break;

                    // An unparsable value stays -1. Since RAM in MiB is never below 0, such a
                    // profile never matches.
                    long valueLong = -1;

                    try {
                        valueLong = Long.parseLong(profileConditionValue);
                    } catch (Exception e) {
                        //Do nothing, leave it at whatever value is set to
                    }

                    switch (profile.getProfileConditionType()) {
                        case DEVICE_RAM_MB:
                            // Bytes are converted to MiB. For example, 2147483648 bytes gives
                            // 2048, so a value of 2048 matches devices with 2 GiB or less.
                            if((RAMHelper.getDeviceRAM(contextRef.get()) / (1024 * 1024)) <= valueLong) {
                                activeProfile = profile;
                            }
                            break;
                        case AVAIL_RAM_MB:
                            if((RAMHelper.getDeviceRemainingRAM(contextRef.get()) / (1024 * 1024)) <= valueLong) {
                                activeProfile = profile;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case MANUFACTURER:
                    // Manufacturers are a comma list compared case-insensitively. Entries are not
                    // trimmed, so "a, b" holds " b", which matches nothing.
                    ArrayList<String> values = new ArrayList<>(Arrays.asList(profileConditionValue.split(",")));

                    for (String value : values) {
                        if(value.equalsIgnoreCase(Build.MANUFACTURER)) {
                            activeProfile = profile;
                        }
                    }
                    break;
                default:
                    break;

            }
        }

        // Records "null:" when no profile is active.
        CrashlyticsHelper.setString("DEVICE_PERF_PROFILE",
                activeProfile != null ?
                        activeProfile.getProfileID() : "null:");
    }

    /**
     * Based on configuration data, we extract the profile list and update the device
     * performance profiles.
     * @param config Configuration data
     */
    public void updateDeviceProfiles(Config config) {

        JSONArray profileArr = config.devicePerformanceProfiles;

        //New profile values are stored in a new temporary map
        HashMap<String, DevicePerformanceProfile> newProfiles = new HashMap<>();

        // With no profile array in config, the existing profiles are kept unchanged. The refresh
        // interval below is still updated.
        if (profileArr != null) {

            //Proceed to iterate all device performance profiles present in config data
            for (int i = 0; i < profileArr.length(); i++) {
                // A bad entry is logged and skipped. Duplicate IDs keep the last entry.
                try {
                    JSONObject jProfile = profileArr.getJSONObject(i);
                    DevicePerformanceProfile profile = new DevicePerformanceProfile(jProfile);

                    String key = profile.getProfileID();
                    newProfiles.put(key, profile);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage(), e);
                }
            }

            //We try to replace profiles with the the newly stored ones
            profiles = newProfiles;

            //Now that we have all profiles, we must retrieve actual disabled features since some of them may reference other profiles
            for (DevicePerformanceProfile profile : profiles.values()) {

                //The profile's disabled features list is extended in place
                ArrayList<DevicePerformanceFeatures> newList = profile.getProfileDisabledFeatures();
                // References are expanded in a single pass in HashMap order. A profile referencing
                // another that itself references a third gets the third's features only if the
                // middle profile was expanded first.
                ArrayList<String> rawFeatures = profile.getProfileDisabledFeaturesString();

                for (String rawFeature : rawFeatures) {
                    //See if it is a reference to a profile...
                    DevicePerformanceProfile refProfile = profiles.get(rawFeature);

                    // A profile ID takes precedence over a feature name with the same text.
                    if (refProfile != null) {
                        //Iterate all disabled features of reference profile, and add all of them into the new list
                        ArrayList<DevicePerformanceFeatures> refList = refProfile.getProfileDisabledFeatures();

                        for (DevicePerformanceFeatures listVal : refList) {
                            if (!newList.contains(listVal)) {
                                newList.add(listVal);
                            }
                        }
                    } else {
                        //Maybe it is a raw DevicePerformanceFeatures
                        DevicePerformanceFeatures feature = DevicePerformanceFeatures.fromValue(rawFeature);

                        // Names that are neither a profile ID nor a known feature are ignored.
                        if (feature != DevicePerformanceFeatures.UNDEFINED) {
                            if (!newList.contains(feature)) {
                                newList.add(feature);
                            }
                        }
                    }
                }
            }

            Log.d(getClass().getSimpleName(), String.format("Config updated via flight: %s", config.flight));
        }

        //Update multi-task refresh interval, -1 keeps the refresh disabled
        int refreshMins = JSONGetterHelper.getInt(config.devicePerformanceConfig, "multiTaskRefreshMins", -1);

        // Minutes become milliseconds. For example, 5 gives 300000. The default -1 keeps the
        // refresh off.
        multiTaskRefreshMillis = refreshMins != -1 ? TimeUnit.MINUTES.toMillis(refreshMins) : -1;
    }

    /**
     * Update the moment when the app goes from active to hidden state.
     */
    public void updateMultiTaskStartDate() {
        multiTaskStartMillis = System.currentTimeMillis();
    }

    /**
     * Once the app starts showing again after an active to hidden recycle, we check
     * if the time diff between the active to hidden state and hidden to active
     * state is greater than the multi task refresh threshold, if it is, a full
     * dynamic profile update will be performed.
     */
    public void updateOnMultiTask() {

        long millis = System.currentTimeMillis();
        long diffMillis = millis - multiTaskStartMillis;

        // Only refreshes when both an interval and a hide time are set. The absolute value also
        // covers a clock that moved backwards.
        if(multiTaskRefreshMillis != -1 && multiTaskStartMillis != -1) {
            long absDiffMillis = Math.abs(diffMillis);

            // The gap must be strictly longer than the interval.
            if(absDiffMillis > multiTaskRefreshMillis) {
                updateActiveDeviceProfile();
            }
        }
    }
}
