/*
 * Singleton over PhotoAlbumData that builds display lists for the photo album screens.
 * getPhotoAlbumList gives one entry per pet with its lock state, name and background drawable.
 * getPhotoList gives the selected pet's photos with drawable ids and coin-icon flags. The stored
 * selected pet id is used implicitly by getPhotoList, collectCoinReward and removePhotoAnimation,
 * so it must be set first. init must run before any data method, because albumData is null until
 * then.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.ResourceHelper;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.photoalbum.Photo;
import com.alvolor.watchxpetandroid.models.photoalbum.PhotoAlbum;
import com.alvolor.watchxpetandroid.models.photoalbum.PhotoAlbumData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoAlbumManager {

    private static final String TAG = "PhotoAlbumManager";

    public static PhotoAlbumManager instance;

    /**
     * Set through setSelectedAlbumPetId; it is read by the methods that take no pet id.
     */
    public String selectedPetId;
    public String unlockPetId;

    public PhotoAlbumData albumData;


    public static PhotoAlbumManager getInstance() {
        if (instance == null) {
            instance = new PhotoAlbumManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Each call replaces the album data with a new PhotoAlbumData for the given context.
        this.albumData = new PhotoAlbumData(context);
    }

    public ArrayList<Photo> getPhotoList() {
        ArrayList<Photo> photoList = new ArrayList<>();
        // Any exception is logged and the photos built so far are returned, so callers may get a
        // partial or empty list.
        try {
            String selectedPetId = getSelectedAlbumPetId();
            ArrayList<Photo> photoDateArray = albumData.getPetSortedPhotoDates(selectedPetId);
            for (int i = 0; i < photoDateArray.size(); i++) {
                Photo photo = photoDateArray.get(i);
                // Asset prefix of the selected pet, empty when no pet matches
                String selectedPetAssetPrefix = "";
                for (Pet pet : PetsManager.instance.getAllPets()) {
                    if (selectedPetId.equals(pet.getIdentifier())) {
                        selectedPetAssetPrefix = pet.getAssetPrefix();
                        break;
                    }
                }
                // Drawable names use a 1-based position; for example, prefix "cat" and i = 0 give
                // "cat_photo_op1". If no pet matches, the prefix is empty.
                int resId = ResourceHelper.drawableIDFromName(selectedPetAssetPrefix + "_photo_op" + (i + 1));
                // The coin icon shows only when PhotoAlbumData marks that position as having a
                // bonus and the photo's coin reward is still uncollected.
                boolean shouldShowCoinIcon = indexHasBonusReward(i) && !photo.isCoinRewardCollected();
                photo.setResId(resId);
                photo.setShouldShowCoinIcon(shouldShowCoinIcon);
                photoList.add(photo);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPhotoList " + e.getMessage(), e);
        }

        return photoList;
    }

    public ArrayList<PhotoAlbum> getPhotoAlbumList() {
        ArrayList<PhotoAlbum> photoAlbumList = new ArrayList<>();
        try {
            List<Pet> allPets = PetsManager.instance.getAllPets();

            List<String> petIds = albumData.getPetList();
            for (Pet pet : allPets) {
                PhotoAlbum albumItem = new PhotoAlbum();
                albumItem.setPetId(pet.getIdentifier());
                albumItem.setAssetPrefix(pet.getAssetPrefix());

                boolean isUnlockedItem = false;
                // A pet counts as unlocked if its info is already set up, or if its identifier
                // appears in the album data's pet list.
                if (pet.getPetInfo().isPetInfoSetupAlready()) {
                    isUnlockedItem = true;
                } else {
                    for (String photoPetId : petIds) {
                        if (pet.getIdentifier().equals(photoPetId)) {
                            isUnlockedItem = true;
                            break;
                        }
                    }
                }
                int resId;
                if (isUnlockedItem) {
                    // Unlocked pets show their given name when they have one and their pet name
                    // otherwise; locked pets always show the pet name.
                    if (!pet.hasGivenName()) {
                        albumItem.setName(pet.getPetName());
                    } else {
                        albumItem.setName(pet.getGivenName());
                    }
                    // For example, prefix "cat" gives "album_selection_bg_unlocked_cat", or
                    // "album_selection_bg_locked_cat" when locked.
                    resId = ResourceHelper.drawableIDFromName("album_selection_bg_unlocked_" + pet.getAssetPrefix());
                } else {
                    albumItem.setName(pet.getPetName());
                    resId = ResourceHelper.drawableIDFromName("album_selection_bg_locked_" + pet.getAssetPrefix());
                }
                albumItem.setUnlocked(isUnlockedItem);
                albumItem.setResId(resId);
                photoAlbumList.add(albumItem);

            }

            // Collections.sort is stable, so after the reversal unlocked entries come first and
            // each group keeps reverse pet order. For example, A unlocked, B locked, C unlocked
            // becomes C, B, A, then C, A, B.
            Collections.reverse(photoAlbumList);
            ArrayList<PhotoAlbum> unlockedFirstPhotoAlbumList = new ArrayList<>(photoAlbumList);
            Collections.sort(unlockedFirstPhotoAlbumList, new UnlockedFirstComparator());
            photoAlbumList = unlockedFirstPhotoAlbumList;

        } catch (Exception e) {
            Log.e(TAG, "getPhotoList " + e.getMessage(), e);
        }

        return photoAlbumList;
    }

    public int getPhotoCount(String petId){
        return albumData.getPhotoCount(petId);
    }

    public long getRemainingTime(String petId){
        return albumData.getPhotoOpRemainingTime(petId);
    }

    public boolean canShowTakeAPhotoButton(String petId){
        return albumData.canShowTakeAPhotoButton(petId);
    }

    public boolean indexHasBonusReward(int index){
        return albumData.hasBonusReward(index);
    }

    /**
     * Applies to the selected pet, not to a pet passed in.
     */
    public void collectCoinReward(int index){
        albumData.collectCoinReward(selectedPetId, index);
    }

    public void takePhoto(String petId){
        // The album data's new-photo entry for this pet is cleared before the photo is taken and
        // the photo-op time is updated. saveData runs last so all three changes are saved.
        albumData.removeNewPhoto(petId);
        albumData.takePhoto(petId);
        albumData.updatePhotoOpRemainingTime();
        albumData.saveData();
    }

    public Photo getPhotoForResultScreen(String petId){
        // Returns the pet's new-photo entry held by PhotoAlbumData, which removePhotoAnimation
        // clears for the selected pet.
        return albumData.getNewPhoto(petId);
    }

    public void removePhotoAnimation(){
        albumData.removeNewPhoto(selectedPetId);
    }

    public PhotoAlbumData getData() {
        return albumData;
    }

    public String getSelectedAlbumPetId() {
        return selectedPetId;
    }

    public void setSelectedAlbumPetId(String selectedPetId) {
        this.selectedPetId = selectedPetId;
    }

    public String getmUnlockPetId() {
        return unlockPetId;
    }

    public void setUnlockPet(String unlockPetId) {
        this.unlockPetId = unlockPetId;
    }
}
