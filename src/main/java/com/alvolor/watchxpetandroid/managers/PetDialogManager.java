/*
 * Builds per-pet dialog lists from the petDialogConfig array and picks random localized lines from
 * them. setupConversationsForPetId must run before randomConversationForActivity, which reads the
 * lists it stores. The state lists take only entries whose pet id matches exactly, while
 * allConversations also takes entries marked "all" and spans every state.
 */
package com.alvolor.watchxpetandroid.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.LocalizationStringsListHelper;
import com.alvolor.watchxpetandroid.models.PetDialogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class PetDialogManager {
    public static final PetDialogManager instance = new PetDialogManager();
    /**
     * Raw lists of PetDialogConfig, each replaced as a whole by every completed setup call.
     */
    public ArrayList allConversations;
    public ArrayList normalConversations;
    public ArrayList thirstyConversations;
    public ArrayList hungryConversations;
    public ArrayList boredConversations;
    public String mCurrentState;

    public void setupConversationsForPetId(String petId) {
        // A null or empty id, or missing config, leaves the lists from the previous call in place.
        if (petId == null) return;
        if (petId.isEmpty()) return;

        JSONArray dialogConfig = GameHandler.sharedInstance().getConfig().petDialogConfig;

        if (dialogConfig == null)  return;
        

        ArrayList conversationSelections = new ArrayList();

        ArrayList normals = new ArrayList();
        ArrayList thirsty = new ArrayList();
        ArrayList hungry = new ArrayList();
        ArrayList bored = new ArrayList();

        for (int i = 0; i < dialogConfig.length(); i++) {
            try {
                PetDialogConfig config = new PetDialogConfig(dialogConfig.getJSONObject(i));

                if (petId.equals(config.mPetId)) {

                    // State names map to bucket numbers; any other state keeps -1, which matches
                    // no case, so that entry joins no state list.
                    int state = -1;
                    switch (config.mPetState) {
                        case "normal":
                             state = 3;

                            break;

                        case "bored":
                             state = 1;

                            break;

                        case "thirsty":
                             state = 2;

                            break;

                        case "hungry":
                            state = 0;

                            break;
                    }

                    switch (state) {
                        case 0:
                            hungry.add(config);

                            break;
                        case 1:
                            bored.add(config);

                            break;
                        case 2:
                            thirsty.add(config);

                            break;
                        case 3:
                            normals.add(config);

                            break;
                    }
                }
            } catch (JSONException e) {
                Log.e(PetDialogManager.class.getSimpleName(), e.getMessage(), e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    KaErrorLog.getSharedInstance().logExceptionStack(PetDialogManager.class.getSimpleName() + " Error", "JSONException: ", e);
            }
        }

        ArrayList returnConfigs = new ArrayList();
        // Second pass over the same array, so an entry for this pet can sit both in a state list
        // and in this fallback list.
        JSONArray jsonArray = GameHandler.sharedInstance().getConfig().petDialogConfig;

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                PetDialogConfig config = new PetDialogConfig(jsonArray.getJSONObject(i));

                if (config.mPetId.equals("all") || config.mPetId.equals(petId)) {
                    returnConfigs.add(config);
                }
            } catch (JSONException e) {
                Log.e(PetDialogManager.class.getSimpleName(), e.getMessage(), e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    KaErrorLog.getSharedInstance().logExceptionStack(PetDialogManager.class.getSimpleName() + " Error", "JSONException: ", e);
            }
        }

        // Assigned only after both passes finish.
        allConversations = returnConfigs;

        hungryConversations = hungry;
        boredConversations = bored;
        thirstyConversations = thirsty;
        normalConversations = normals;
    }

    public String randomConversationForActivity(String activity) {
        // Activities other than the four state names fall back to allConversations.
        List filteredList = allConversations;

        switch (activity) {
            case "normal":
                filteredList = normalConversations;
                break;
            case "thirsty":
                filteredList = thirstyConversations;
                break;
            case "hungry":
                filteredList = hungryConversations;
                break;
            case "bored":
                filteredList = boredConversations;
                break;
        }

        // An empty list gives an empty string; otherwise a uniformly random entry is localized by
        // its id with the pet_conversation_ prefix, its stored conversation text passed along.
        if (filteredList.size() > 0) {
            PetDialogConfig petConfig = (PetDialogConfig)filteredList.get(new Random().nextInt(filteredList.size()));
            return LocalizationStringsListHelper.getStringForLocalizableStringWithId(
                petConfig.mConversation, "pet_conversation_", petConfig.mId);
        } else {
            return "";
        }
    }
}
