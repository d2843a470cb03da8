package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.models.DevicePerformanceProfile;

import java.util.Comparator;

/**
 * Raw Comparator: a non-DevicePerformanceProfile argument throws ClassCastException. Sorts
 * ascending by priority.
 */
public final class DevicePerformanceProfileComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        DevicePerformanceProfile firstProfile = (DevicePerformanceProfile)obj1;
        DevicePerformanceProfile secondProfile = (DevicePerformanceProfile)obj2;
        return Integer.compare(firstProfile.getProfilePriority(), secondProfile.getProfilePriority());
    }
}
