/*
 * Lists the pet's overall moods with integer codes; PetStatus picks one from its meter flags, and
 * fromValue returns PET_STATE_UNDEFINED for any unmatched code, such as 7.
 */
package com.alvolor.watchxpetandroid.models.pet;

public enum PetState
{
    PET_STATE_UNDEFINED(0),
    PET_STATE_NORMAL(1),
    PET_STATE_HUNGRY(2),
    PET_STATE_THIRSTY(3),
    PET_STATE_BORED(4),
    ;


    public final int value;

    PetState(int value)
    {
        this.value = value;
    }

    public static PetState fromValue(int value)
    {
        for(final PetState petState : values())
        {
            if(petState.value == value)
            {
                return petState;
            }
        }

        return PET_STATE_UNDEFINED;
    }

    public int getValue()
    {
        return this.value;
    }
}
