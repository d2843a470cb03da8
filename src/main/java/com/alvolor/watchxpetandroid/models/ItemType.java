/*
 * Distinguishes the two kinds of items, pets and accessories.
 */
package com.alvolor.watchxpetandroid.models;

public enum ItemType {
    PET,
    ACCESSORY;

    private ItemType() {
    }
}
