/*
 * Fixes the integer code stored for each meter type in JSON and DataMaps. fromValue maps a code
 * back by a linear search and returns PET_METER_TYPE_UNDEFINED for any unmatched code, such as 9.
 */
package com.alvolor.watchxpetandroid.models.pet;

public enum PetMeterType
{
    PET_METER_TYPE_UNDEFINED(0),
    PET_METER_TYPE_THIRST(1),
    PET_METER_TYPE_HUNGER(2),
    PET_METER_TYPE_FUN(3),
    PET_METER_TYPE_LOVE(4),
    ;

    public final int value;

    private PetMeterType(int value)
    {
        this.value = value;
    }

    public static PetMeterType fromValue(int value)
    {
        for(final PetMeterType petMeterType : values())
        {
            if(petMeterType.value == value)
                return petMeterType;
        }

        return PET_METER_TYPE_UNDEFINED;
    }

    public int getValue()
    {
        return this.value;
    }
}
