// Stand-in for the EasingInterpolator library's Ease enum (com.daasuu:EasingInterpolator is not
// served here): only the curves the game names.
package com.daasuu.ei;

public enum Ease {
    EASE_OUT_EXPO,
    ELASTIC_IN_OUT
}
