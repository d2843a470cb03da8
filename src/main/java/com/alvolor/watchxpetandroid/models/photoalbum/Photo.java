/*
 * Holds one album photo: its id, the moment it was taken and whether its coin reward has been
 * collected, which are the only fields written to and read from JSON. The resource id, the
 * new-photo flag and the coin-icon flag live only in memory, so they read back as 0 or false after
 * a reload. getJSON returns an empty object if building the JSON fails. update stops at the first
 * missing or mistyped key, so fields assigned before that key keep their new values.
 */
package com.alvolor.watchxpetandroid.models.photoalbum;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

public class Photo implements JsonIO {
    public int id;
    /**
     * Milliseconds since the epoch; PhotoAlbumData fills it from Date.getTime().
     */
    public long dateTaken;
    public boolean coinRewardCollected;
    public int resId;
    public boolean newPhoto;
    public boolean shouldShowCoinIcon;

    /**
     * PhotoAlbumData.update reads saved photos with these same keys, so renaming one breaks
     * loading of existing saves.
     */
    public static final String KEY_PHOTO_ID = "id";
    public static final String KEY_PHOTO_DATE_TAKEN = "dateTaken";
    public static final String KEY_PHOTO_COIN_REWARD_COLLECTED = "coinRewardCollected";

    public long getDateTaken() {
        return dateTaken;
    }

    public int getId() {
        return id;
    }

    @Override
    public JSONObject getJSON() {
        try {
            JSONObject data = new JSONObject();
            data.put(KEY_PHOTO_ID, this.id);
            data.put(KEY_PHOTO_DATE_TAKEN, this.dateTaken);
            data.put(KEY_PHOTO_COIN_REWARD_COLLECTED, this.coinRewardCollected);
            return data;
        } catch (Exception e) {
            // On failure an empty object is returned rather than null, so callers that add it to a
            // set never add a null entry.
            return new JSONObject();
        }
    }

    public int getResId() {
        return resId;
    }

    public boolean isCoinRewardCollected() {
        return coinRewardCollected;
    }

    public boolean isNewPhoto() {
        return newPhoto;
    }

    public void setCoinRewardCollected(boolean coinRewardCollected) {
        this.coinRewardCollected = coinRewardCollected;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewPhoto(boolean newPhoto) {
        this.newPhoto = newPhoto;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShouldShowCoinIcon(boolean shouldShowCoinIcon) {
        this.shouldShowCoinIcon = shouldShowCoinIcon;
    }

    public boolean shouldShowCoinIcon() {
        return shouldShowCoinIcon;
    }

    @Override
    public void update(JSONObject data) {
        // A null input leaves every field as it was.
        if (data == null) return;
        try {
            this.id = data.getInt(KEY_PHOTO_ID);
            this.dateTaken = data.getLong(KEY_PHOTO_DATE_TAKEN);
            this.coinRewardCollected = data.getBoolean(KEY_PHOTO_COIN_REWARD_COLLECTED);
        } catch (Exception e) {
            Log.e("Photo", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("Photo Error", "Exception: ", e);
        }
    }

}
