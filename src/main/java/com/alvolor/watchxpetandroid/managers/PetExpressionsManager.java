/*
 * Decides, partly at random and partly from game config, whether a pet shows its dialog, its
 * emote, both or neither, and whether an egg may show dialog or emotes at all. The single instance
 * is created on the first getInstance call. Egg checks defer to PetEvolutionManager.isPetAnEgg, so
 * a null pet counts as not an egg and is allowed both dialog and emotes.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.DisplayPetExpression;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Random;

public class PetExpressionsManager {

    public static PetExpressionsManager instance;

    public static PetExpressionsManager getInstance() {
        if (instance == null) {
            instance = new PetExpressionsManager();
        }
        return instance;
    }

    public DisplayPetExpression randomDisplayedPetExpressionWithPetState(String state) {
        int min = 0;
        int max = 100;
        // randomNumber falls in 0..99. Because the checks use <=, a band of 50 covers the 51
        // values 0..50, so a sleeping pet shows emote only 51% of the time.
        int randomNumber = new Random().nextInt(max - min) + min;

        if (state != null && state.equals("sleep")) {
            if (randomNumber <= 50) {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_EMOTE_ONLY;
            } else {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_NONE;
            }
        } else {
            // The ratio string holds colon-separated percentages for all, dialog only, emote only
            // and none, and only the first three are read. Running sums give the band limits: with
            // the default 20:40:40:0 they are 20, 60 and 100, so 0..20 gives all, 21..60 dialog
            // only and 61..99 emote only, and none is never picked.
            String petExpressionRatios = JSONGetterHelper.getString(GameHandler.sharedInstance().getConfig().gameConfig, "petExpressionRatio", "20:40:40:0");
            String[] petExpressionRatiosArray = petExpressionRatios.split(":", -1);
            int displayAllPetExpressionsRatio = Integer.parseInt(petExpressionRatiosArray[0]);
            int displayDialogOnyRatio = Integer.parseInt(petExpressionRatiosArray[1]) + displayAllPetExpressionsRatio;
            int displayEmotesOnyRatio = Integer.parseInt(petExpressionRatiosArray[2]) + displayDialogOnyRatio;

            if (randomNumber <= displayAllPetExpressionsRatio) {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_ALL;
            } else if (randomNumber <= displayDialogOnyRatio) {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_DIALOG_ONLY;
            } else if (randomNumber <= displayEmotesOnyRatio) {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_EMOTE_ONLY;
            } else {
                return DisplayPetExpression.DISPLAY_PET_EXPRESSION_NONE;
            }
        }
    }

    public static int getEggExpressionDisplayMode() {
        // Falls back to 2 when the config has no eggExpressionDisplayMode. Callers compare the
        // result against DisplayPetExpression values.
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "eggExpressionDisplayMode", 2);
    }

    public boolean canDisplayDialogForPet(Pet pet){
        // A pet that is not an egg may always show dialog. An egg may do so only when the egg mode
        // equals the ALL or DIALOG_ONLY value.
        return (!PetEvolutionManager.getInstance().isPetAnEgg(pet) || (getEggExpressionDisplayMode() == DisplayPetExpression.DISPLAY_PET_EXPRESSION_ALL.getValue() || getEggExpressionDisplayMode() == DisplayPetExpression.DISPLAY_PET_EXPRESSION_DIALOG_ONLY.getValue()));
    }

    public boolean canDisplayEmoteForPet(Pet pet){
        // Same rule as for dialog, but an egg needs the ALL or EMOTE_ONLY value.
        return (!PetEvolutionManager.getInstance().isPetAnEgg(pet) || (getEggExpressionDisplayMode() == DisplayPetExpression.DISPLAY_PET_EXPRESSION_ALL.getValue() || getEggExpressionDisplayMode() == DisplayPetExpression.DISPLAY_PET_EXPRESSION_EMOTE_ONLY.getValue()));
    }
}
