/*
 * Orders device performance profiles by ascending profile priority, so a sort with it puts the
 * lowest priority value first.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.models.DevicePerformanceProfile;

import java.util.Comparator;

public final class DevicePerformanceProfileComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // This is a raw Comparator, so comparing any object that is not a DevicePerformanceProfile
        // fails here with a ClassCastException.
        DevicePerformanceProfile firstProfile = (DevicePerformanceProfile)first;
        DevicePerformanceProfile secondProfile = (DevicePerformanceProfile)second;
        return Integer.compare(firstProfile.getProfilePriority(), secondProfile.getProfilePriority());
    }
}
