/*
 * Keeps each pet's photos in a map from pet id to a set of Photo objects and saves the whole map
 * as one JSON file through a SaveLoadManager. addNewPhoto, selectRandomPhoto, collectCoinReward
 * and removeNewPhoto each change the shared map and then save, and takePhoto picks between the
 * first two. The cloud hooks reuse getJSON and update. A pet's 12-hour photo cooldown counts from
 * the date of its highest-id photo, and sorted views use PhotoIdComparator.
 */
package com.alvolor.watchxpetandroid.models.photoalbum;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoAlbumData implements JsonIO, ZenvaDexIO {
    /**
     * Photo does not override equals or hashCode, so set membership is by object identity and two
     * photos with the same id can both be present.
     */
    public ConcurrentHashMap<String, HashSet<Photo>> photosByPet;
    public long photoTimerStartDate;
    public final SaveLoadManager saveLoadManager;

    /**
     * The map and the timer get their defaults first, then this object is registered as the
     * manager's JsonIO, and only after that does load() run.
     */
    public PhotoAlbumData(Context context) {
        photosByPet = new ConcurrentHashMap<>();
        photoTimerStartDate = -1;
        saveLoadManager = new SaveLoadManager<>(context, "photo_album.sav", null);
        saveLoadManager.setJsonIO(PhotoAlbumData.this);
        saveLoadManager.load();
    }

    public void addNewPhoto(String petId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        // The new id is the current count plus one, so a pet with 3 photos gets id 4. The ids run
        // 1, 2, 3 and so on as long as photos are only added here.
        int photoId = dates.size();
        Photo photo = new Photo();
        photo.setId(photoId + 1);
        photo.setDateTaken(new Date().getTime());
        photo.setNewPhoto(true);
        dates.add(photo);
        photosByPet.put(petId, dates);
        saveLoadManager.saveState();
    }

    /**
     * Returns true when the pet has no photos, when the cooldown has run out, or when anything
     * throws.
     */
    public boolean canShowTakeAPhotoButton(String petId) {
        try {
            ArrayList<Photo> photoDates = getPetSortedPhotoDates(petId);
            if (photoDates == null || photoDates.isEmpty()) {
                return true;
            }
            if (getPhotoOpRemainingTime(petId) <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("PhotoAlbumData", "update " + e.getMessage(), e);
        }
        return true;
    }

    public void collectCoinReward(String petId, int photoId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        // Every photo carrying that id is marked. An unknown pet ends up with an empty set stored
        // under its id.
        for (Photo photo : dates) {
            if (photo.getId() == photoId) {
                photo.setCoinRewardCollected(true);
            }
        }
        photosByPet.put(petId, dates);
        saveLoadManager.saveState();
    }

    @Override
    public JSONObject getJSON() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            JSONObject dates = new JSONObject();
            for (Map.Entry<String, HashSet<Photo>> entry : photosByPet.entrySet()) {
                String petId = entry.getKey();
                HashSet<Photo> photos = entry.getValue();
                // The name refers to dates, but this set holds the photos' JSON objects.
                HashSet<JSONObject> jsonObjects = new HashSet<>();
                for (Photo photo : photos) {
                    jsonObjects.add(photo.getJSON());
                }
                // stored as a set; update() reads it back through its string form
                dates.put(petId, jsonObjects);
            }
            data.put("unlockedPetPhoto", dates);
            data.put("photoTimerStartDate", photoTimerStartDate);
        } catch (Exception e) {
            KaErrorLog.getSharedInstance().logExceptionStack("PhotoAlbumData", "get json " + e.getMessage(), e);
            Log.e("PhotoAlbumData", "get json " + e.getMessage(), e);
            return null;
        }
        return data;
    }

    /**
     * Returns the first flagged photo in set iteration order. If none is flagged, it returns a
     * fresh Photo with id 0, date 0 and no flags, never null.
     */
    public Photo getNewPhoto(String petId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        for (Photo date : dates) {
           if(date.isNewPhoto()){
               return date;
           }
        }
        return new Photo();
    }

    /**
     * Pets whose set is empty are skipped, so the empty entries left by the mutators never show up
     * here. Order follows map iteration.
     */
    public ArrayList<String> getPetList() {
        ArrayList<String> petList = new ArrayList<>();
        for (Map.Entry<String, HashSet<Photo>>  entry : photosByPet.entrySet()) {
            String petId = entry.getKey();
            HashSet<Photo> photoDates = entry.getValue();
            if (!photoDates.isEmpty()) {
                petList.add(petId);
            }
        }
        return petList;
    }

    /**
     * Returns the stored set itself, or null when the pet has no entry.
     */
    public HashSet<Photo> getPetPhotoDates(String petId) {
        return photosByPet.get(petId);
    }

    /**
     * Returns a new list copied from the set and sorted by ascending id. It is never null, and it
     * is empty when there are no photos.
     */
    public ArrayList<Photo> getPetSortedPhotoDates(String petId) {
        if (photosByPet.get(petId) == null || photosByPet.get(petId).isEmpty()) return new ArrayList<>();
        ArrayList<Photo> dates = new ArrayList<>(photosByPet.get(petId));
        Collections.sort(dates, new PhotoIdComparator());
        return dates;
    }

    public int getPhotoCount(String petId) {
        HashSet<Photo> photosDates = photosByPet.get(petId);
        if (photosDates == null) return 0;
        return photosDates.size();
    }

    public long getPhotoOpRemainingTime(String petId) {
        ArrayList<Photo> photoDates = getPetSortedPhotoDates(petId);
        if (photoDates == null || photoDates.isEmpty()) return 0;
        // 12 hours after the latest photo
        return (photoDates.get(photoDates.size() - 1).getDateTaken() + 43200000L) - Long.valueOf(new Date().getTime());
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    /**
     * True for ids 5, 11 and 17 within the 1 to 18 range that takePhoto allows.
     */
    public boolean hasBonusReward(int photoId) {
        return ((photoId + 1) % 6) == 0;
    }

    public void loadData() {
        saveLoadManager.load();
    }

    @Override
    public void loadDataFromCloud(JSONObject jsonObject) {
        // The cloud data replaces the in-memory state and is then written to the local save.
        update(jsonObject);
        saveLoadManager.saveState();
    }

    public void removeNewPhoto(String petId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        // Clears the new flag on every photo of the pet, not only on the photo getNewPhoto
        // returned.
        for (Photo date : dates) {
            date.setNewPhoto(false);
        }
        photosByPet.put(petId, dates);
        saveLoadManager.saveState();
    }

    public void saveData() {
        saveLoadManager.saveState();
    }

    public void selectRandomPhoto(String petId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        if (dates.size() > 0) {
            // photo ids start at 1
            int photoId = new Random().nextInt(dates.size()) + 1;
            for (Photo date : dates) {
                if (date.getId() == photoId) {
                    date.setNewPhoto(true);
                }
            }
        }
        photosByPet.put(petId, dates);
        saveLoadManager.saveState();
    }

    public void takePhoto(String petId) {
        HashSet<Photo> dates = photosByPet.get(petId);
        if (dates == null) dates = new HashSet<>();
        // once a pet has 18 photos, an existing one is picked instead
        boolean shouldAddnewPhoto = dates.size() < 18;
        if (shouldAddnewPhoto) {
            addNewPhoto(petId);
        } else {
            selectRandomPhoto(petId);
        }
    }

    @Override
    public void update(JSONObject data) {
        // Parsing goes into a temporary map that replaces photosByPet only after every pet parses.
        // An exception therefore keeps the old map, while a null input installs an empty one.
        ConcurrentHashMap<String, HashSet<Photo>> photosByPetTemp = new ConcurrentHashMap<>();
        try {
            if (data != null) {
                if (data.has("unlockedPetPhoto")) {
                    JSONObject dates = data.getJSONObject("unlockedPetPhoto");
                    Iterator<?> petIds = dates.keys();
                    while (petIds.hasNext()) {
                        String petId = (String) petIds.next();
                        HashSet<Photo> photos = new HashSet<>();
                        // getString returns the saved set's bracketed text, such as [{...},{...}],
                        // and JSONArray parses that text into the individual photo objects.
                        JSONArray photosJsonArray = new JSONArray(dates.getString(petId));
                        for (int i = 0; i < photosJsonArray.length(); i++) {
                            JSONObject photoJson = photosJsonArray.getJSONObject(i);
                            Photo photo = new Photo();
                            // Only the three persisted fields are restored, so newPhoto and resId
                            // start out false and 0 after loading.
                            photo.setId(photoJson.getInt(Photo.KEY_PHOTO_ID));
                            photo.setDateTaken(photoJson.getLong(Photo.KEY_PHOTO_DATE_TAKEN));
                            photo.setCoinRewardCollected(photoJson.getBoolean(Photo.KEY_PHOTO_COIN_REWARD_COLLECTED));
                            photos.add(photo);
                        }
                        photosByPetTemp.put(petId, photos);
                    }
                }
                if (data.has("photoTimerStartDate")) {
                    // This is read only after all photos have parsed, so a photo error also leaves
                    // the timer unchanged.
                    photoTimerStartDate = data.getLong("photoTimerStartDate");
                }
            }
            photosByPet = photosByPetTemp;
        } catch (Exception e) {
            Log.e("PhotoAlbumData", "update " + e.getMessage(), e);
        }
    }

    public void updatePhotoOpRemainingTime() {
        // Stores a moment 12 hours from now without saving it. getPhotoOpRemainingTime does not
        // read this field.
        photoTimerStartDate = new Date().getTime() + 43200000L;
    }

    @Override
    public String getDataIdentifier() {
        // Matches the file name passed to SaveLoadManager in the constructor.
        return "photo_album.sav";
    }
}
