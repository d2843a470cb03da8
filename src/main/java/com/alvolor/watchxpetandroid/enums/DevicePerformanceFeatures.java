/*
 * Lists device-performance features, each with an integer code, and resolves them from text only
 * by constant name, ignoring case.
 */
package com.alvolor.watchxpetandroid.enums;

public enum DevicePerformanceFeatures {
    ADS(1),
    ANIMATIONS(2),
    PRIVILIN(3),
    UNDEFINED(-1);

    public final int value;

    DevicePerformanceFeatures(int value){
        this.value = value;
    }

    /**
     * Unmatched or null text returns UNDEFINED (-1), where valueOf would throw instead.
     */
    public static DevicePerformanceFeatures fromValue(String value) {
        for (DevicePerformanceFeatures features : DevicePerformanceFeatures.values()) {
            if (features.toString().equalsIgnoreCase(value)) {
                return features;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }
}
