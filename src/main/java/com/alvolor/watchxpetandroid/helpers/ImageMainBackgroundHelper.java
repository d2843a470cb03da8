/*
 * Chooses background image names for a pet and resolves them to drawable ids through
 * ResourceIDHelper. Day or night variants are chosen from DayTimeHelper or from the separate day
 * and night methods.
 */
package com.alvolor.watchxpetandroid.helpers;

import java.util.Arrays;
import java.util.List;

public class ImageMainBackgroundHelper {
    /**
     * "farm" and "ranch" get the two-entry list; any other name gets all ten. Arrays.asList
     * returns a fixed-size list, so add or remove throws UnsupportedOperationException. A null
     * petName throws NullPointerException in the switch.
     */
    public static List<String> availableBackgroundForPet(String petName){
        switch (petName){
            case "farm":
            case "ranch":
                return Arrays.asList("unicorn,westerndragon".split(","));
            default:
                return Arrays.asList("unicorn,westerndragon,corgi,bettafish,kitten,ragdoll,maltese,shorthair,cockatiel,labrador".split(","));
        }
    }


    public static int getEquippedBackground(String petName){
        if(DayTimeHelper.isCurrentTimeDayTime()){
            // For example, "corgi" during daytime resolves "corgi_day_customizebg".
            return ResourceIDHelper.getDrawableResID(petName + "_day_customizebg");
        }else {
            return ResourceIDHelper.getDrawableResID(petName + "_night_customizebg");
        }
    }

    public static int getDayImage(String petName, boolean isPreReg, String suffix){
        switch (petName){
            case "dragon":
            case "unicorn":
                // "dragon" and "unicorn" always use the barn image and ignore isPreReg; with
                // suffix "" this is "barn_day".
                return ResourceIDHelper.getDrawableResID("barn_day" + suffix);
            default:
                // Other pets, with suffix "", resolve "mainscreen_prereg_day" or "mainscreen_day".
                return ResourceIDHelper.getDrawableResID((isPreReg ? "mainscreen_prereg_day" : "mainscreen_day") + suffix);
        }
    }

    public static int getNightImage(String petName, boolean isPreReg, String suffix){
        switch (petName){
            case "dragon":
            case "unicorn":
                return ResourceIDHelper.getDrawableResID("barn_night" + suffix);
            default:
                // Mirrors getDayImage with night names, for example "mainscreen_night" plus
                // suffix.
                return ResourceIDHelper.getDrawableResID((isPreReg ? "mainscreen_prereg_night" : "mainscreen_night") + suffix);
        }
    }
}
