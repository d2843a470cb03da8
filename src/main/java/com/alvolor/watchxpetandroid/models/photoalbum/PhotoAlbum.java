/*
 * Holds one album's pet id, name, asset prefix, resource id and unlock flag as public fields with
 * plain getters and setters. It does no validation and has no JSON or save support of its own.
 */
package com.alvolor.watchxpetandroid.models.photoalbum;

public class PhotoAlbum {
    public String petId;
    public String name;
    public String assetPrefix;
    public int resId;
    public boolean unlocked;

    public String getAssetPrefix() {
        return assetPrefix;
    }

    public String getName() {
        return name;
    }

    public String getPetId() {
        return petId;
    }

    public int getResId() {
        return resId;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setAssetPrefix(String assetPrefix) {
        this.assetPrefix = assetPrefix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
