/*
 * Distinguishes walking from jogging; unlike the other enums it carries no integer codes, only its
 * constant names.
 */
package com.alvolor.watchxpetandroid.enums;

public enum WalkActivityType {
    WALKING, JOGGING;
}
