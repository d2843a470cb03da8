/*
 * Accepts pet tab listener registrations, either appended or at an index, and discards them
 * without keeping any state.
 */
package com.alvolor.watchxpetandroid.fragments;

public final class MainPetTabListenerRegistry {

    public static void addTabListener(MainPetTabFragment.MainPetTabListener listener) {
        // No-op.
    }

    public static void addTabListenerAt(MainPetTabFragment.MainPetTabListener listener, int index) {
        // No-op.
    }
}
