/*
 * Lists pet genders with stable integer codes 0 to 3, converts a code back to a gender and picks
 * the matching drawable.
 */
package com.alvolor.watchxpetandroid.models.pet;

import com.alvolor.watchxpetandroid.R;

public enum PetGender {
    PET_GENDER_BLANK(0),
    PET_GENDER_MALE(1),
    PET_GENDER_FEMALE(2),
    PET_GENDER_NEUTRAL(3);

    public final int value;
    PetGender(final int newValue) { value = newValue; }
    public int getValue() { return value; }

    /**
     * Unknown codes such as 7 fall back to PET_GENDER_BLANK instead of failing.
     */
    public static PetGender fromValue(int value) {
        for (PetGender gender : PetGender.values()) {
            if (gender.getValue() == value) {
                return gender;
            }
        }

        return PET_GENDER_BLANK;
    }

    /**
     * BLANK and null both get the "none" drawable.
     */
    public static int getImageResourceId(PetGender petGender) {
        if (PetGender.PET_GENDER_MALE == petGender)
            return R.drawable.male;
        else if (PetGender.PET_GENDER_FEMALE == petGender)
            return R.drawable.female;
        else if (PetGender.PET_GENDER_NEUTRAL == petGender)
            return R.drawable.other;
        else
            return R.drawable.none;
    }
}
