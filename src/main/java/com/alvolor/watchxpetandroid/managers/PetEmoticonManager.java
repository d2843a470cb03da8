/*
 * Picks emoticons for a pet and their on-screen offsets from config. updateConfig fills the offset
 * list from a given array and setupEmoticonForPet keeps the petEmoticonConfig entries for one pet;
 * each lookup returns null until its list has been filled. getEmoticonName picks a random name
 * from a negative or a positive set depending on the pet's meters.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.PetEmoticonConfig;
import com.alvolor.watchxpetandroid.models.PetEmoticonOffset;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class PetEmoticonManager {
  
  public static final String EMOTICON_SWEAT = "sweat";
  public static final String EMOTICON_UPSET = "upset";
  public static final String EMOTICON_ANGRY = "angry";
  public static final String EMOTICON_DIZZY = "dizzy";
  public static final String EMOTICON_SPARKLES = "sparkles";
  public static final String EMOTICON_SURPRISED = "surprised";
  public static final String EMOTICON_CONFUSED = "confused";
  public static final String EMOTICON_HEARTS = "hearts";
  public static final String EMOTICON_MUSIC_NOTES = "music_notes";
  
  public static final PetEmoticonManager instance = new PetEmoticonManager();
  public ArrayList petEmoticonConfigs;
  public ArrayList emoticonOffsets;

  public void updateConfig(JSONArray jsonArray) {
   // Null input keeps the current offsets; entries that fail to parse are logged and skipped.
   if (jsonArray == null) {
      return;
    }
    ArrayList arrayList = new ArrayList();
    
     for (int i = 0; i < jsonArray.length(); i++) {
      try {
        PetEmoticonOffset config = new PetEmoticonOffset(jsonArray.getJSONObject(i));
        
        arrayList.add(config);
      } catch (JSONException e) {
        Log.e(PetEmoticonOffset.class.getSimpleName(), e.getMessage(), e);
      }
    }
    
    emoticonOffsets = arrayList;
  }

  public void setupEmoticonForPet(String petId) {
    // A null or empty id, or missing config, keeps the previous list.
    if (petId == null) return;
    if (petId.isEmpty()) return;

    JSONArray config = GameHandler.sharedInstance().getConfig().petEmoticonConfig;

    if (config == null) return;

    ArrayList configs = new ArrayList();
    
    for (int i = 0; i < config.length(); i++) {
      try {
        PetEmoticonConfig thisConfig = new PetEmoticonConfig(config.getJSONObject(i));
        
        // Exact pet id matches are kept in config order, which decides the first match
        // getPetEmoticonConfig returns.
        if (petId.equals(thisConfig.petId)) {
          configs.add(thisConfig);
        }
        
      } catch (JSONException e) {
        Log.e(PetEmoticonConfig.class.getSimpleName(), e.getMessage(), e);
      }
    }

    petEmoticonConfigs = configs;
  }
  
  @Nullable
  public String getEmoticonName(Pet pet, float minValue) {
    String emoticon;
    
    float thirst = pet.getThirstValue();
    float hunger = pet.getHungerValue();
    float fun = pet.getFunValue();
    
    // If any meter is below minValue, one of the four negative names is chosen: with minValue 0.3
    // and thirst 0.2 the result is sweat, upset, angry or dizzy even when hunger and fun are full;
    // otherwise one of the five positive names, each equally likely.
    if (thirst < minValue || hunger < minValue || fun < minValue) {
      ArrayList emoticonNames = new ArrayList();
      
      emoticonNames.add(EMOTICON_SWEAT);
      emoticonNames.add(EMOTICON_UPSET);
      emoticonNames.add(EMOTICON_ANGRY);
      emoticonNames.add(EMOTICON_DIZZY);
      
      emoticon = (String)emoticonNames.get(new Random().nextInt(emoticonNames.size()));
    } else {
      ArrayList emoticonNames = new ArrayList();
      
      emoticonNames.add(EMOTICON_SPARKLES);
      emoticonNames.add(EMOTICON_SURPRISED);
      emoticonNames.add(EMOTICON_CONFUSED);
      emoticonNames.add(EMOTICON_HEARTS);
      emoticonNames.add(EMOTICON_MUSIC_NOTES);
      
      emoticon = (String)emoticonNames.get(new Random().nextInt(emoticonNames.size()));
    }
    
    return emoticon;
  }
  
  @Nullable
  public PetEmoticonConfig getPetEmoticonConfig(Pet pet, String currentPetViewState) {
    if (petEmoticonConfigs == null) return null;
    
    final String petId = pet.getIdentifier();
    
    for (int i = 0; i < petEmoticonConfigs.size(); i++) {
      PetEmoticonConfig config = (PetEmoticonConfig)petEmoticonConfigs.get(i);
      
      if (!petId.equals(config.petId)) continue; // to the next.
      
      if (!config.enabled) {
        // disabled configs are skipped
        continue;
      }
      
      // An idle view state also matches configs with status normal; the first enabled config for
      // the pet matching either way wins, and a null view state matches none.
      if (currentPetViewState != null && currentPetViewState.equals("idle") && config.petStatus.equals("normal")) {
        return config;
      }
      
      if (currentPetViewState != null && currentPetViewState.equals(config.petStatus)) {
        return config;
      }
    }
    
    return null;
  }
  
  @Nullable
  public PetEmoticonOffset getPetEmoticonOffset(String emoticonType) {
    if (emoticonOffsets == null) return null;
    
    // Returns the first offset whose emoticon equals the given type, or null when none does.
    for (int i = 0; i < emoticonOffsets.size(); i++) {
      PetEmoticonOffset config = (PetEmoticonOffset)emoticonOffsets.get(i);
      
      if (config.emoticon.equals(emoticonType)) {
        return config;
      }
    }
    
    return null;
  }
}
