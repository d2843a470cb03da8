/*
 * Keeps the pet dialog UI configs whose pet is known to PetsConfigManager and enabled, and looks
 * one up by pet id and view state. updateEnabledPetDialogUIConfig must run first, since
 * configForPetId reads the list it stores.
 */
package com.alvolor.watchxpetandroid.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.PetDialogUIConfig;
import com.alvolor.watchxpetandroid.models.pet.PetConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PetDialogUIConfigManager {

  public static final PetDialogUIConfigManager instance = new PetDialogUIConfigManager();
  public List<PetDialogUIConfig> mEnabledPetDialogUIConfig;

  public void updateEnabledPetDialogUIConfig() {
    JSONArray jsonArray = GameHandler.sharedInstance().getConfig().petDialogUIConfig;

    // Without config the previous list stays.
    if (jsonArray == null) return;

    ArrayList configs = new ArrayList();
    HashMap<String, PetConfig> allPets = PetsConfigManager.instance.getAllPets();

    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        PetDialogUIConfig config = new PetDialogUIConfig(jsonArray.getJSONObject(i));

        // Configs whose pet id is not among the known pets, or whose pet is disabled, are left
        // out.
        for (String PetId : allPets.keySet()) {
          if (PetId.equals(config.mPetId)) {
                PetConfig petConfig = (PetConfig) allPets.get(PetId);

                if (petConfig.isEnabled()) {
                  configs.add(config);

              break;
            }
          }
        }
      } catch (JSONException e) {
        Log.e(PetDialogUIConfigManager.class.getSimpleName(), e.getMessage(), e);
          FirebaseCrashlytics.getInstance().recordException(e);
          KaErrorLog.getSharedInstance().logExceptionStack(PetDialogUIConfigManager.class.getSimpleName() + " Error", "JSONException: ", e);
      }
    }

    mEnabledPetDialogUIConfig = configs;
  }

  public PetDialogUIConfig configForPetId(String petId, String viewType) {
    PetDialogUIConfig result = null;
    // Renamed so an explore view type matches configs whose state is exploring.
    if (viewType.equals("explore")) {
      viewType = "exploring";
    }

    // Returns the first config matching both pet id and state, or null when none does.
    for (int i = 0; i < mEnabledPetDialogUIConfig.size(); i++) {
      PetDialogUIConfig config = (PetDialogUIConfig)mEnabledPetDialogUIConfig.get(i);

      if (petId.equals(config.mPetId) && viewType.equals(config.mPetState)) {
        result = config;

        break;
      }
    }

    return result;
  }
}
