/*
 * Names the kinds of device condition (total RAM, available RAM or manufacturer), each with an
 * integer code. Only a lookup by name exists.
 */
package com.alvolor.watchxpetandroid.enums;

public enum DevicePerformanceCondition {
    DEVICE_RAM_MB(1),
    AVAIL_RAM_MB(2),
    MANUFACTURER(3),
    UNDEFINED(-1);

    public final int value;

    DevicePerformanceCondition(int value) {
        this.value = value;
    }

    /**
     * The name match ignores case, so "avail_ram_mb" gives AVAIL_RAM_MB. Any other text, null
     * included, gives UNDEFINED.
     */
    public static DevicePerformanceCondition fromValue(String value) {
        for (DevicePerformanceCondition condition : DevicePerformanceCondition.values()) {
            if (condition.toString().equalsIgnoreCase(value)) {
                return condition;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }
}
