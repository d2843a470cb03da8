/*
 * Turns an image name into a compiled drawable resource ID through a single exact-match String
 * switch, and returns 0 for any name it does not list. A second method reads every file name in
 * the app's "file" asset folder and logs matching case text, from which the switch body can be
 * rebuilt. Callers pass a name and get an int they can give to Android resource APIs. The class
 * keeps no state, so calls can come in any order and from any thread.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;

/**
 * Has only static members and no fields, so each call depends on its argument alone.
 */
public final class DrawableIDs {

    /**
     * Matching is exact and case-sensitive, with no trimming, lower-casing or extension stripping.
     * For example, "kitten_normal" returns R.drawable.kitten_normal, but "Kitten_normal", "
     * kitten_normal" and "kitten_normal.png" all fall to the default and return 0. A null name
     * throws NullPointerException, because a Java String switch calls hashCode on its selector
     * before it compares anything.
     */
    public static int getId(String imageName) {
        // A String switch dispatches on hashCode and then confirms with equals, so the order of
        // the cases below has no effect on the result. Cases can be added anywhere. Two identical
        // labels would stop compilation, so a name can map to only one ID.
        switch (imageName) {
            // Each label returns the R.drawable constant with the same name. Adding an image
            // therefore takes a drawable resource plus one case here. If a case names a constant
            // that does not exist, compilation fails, so every listed name is backed by a real
            // resource.
            case "bettafish_normal_small" :
                return R.drawable.bettafish_normal_small;
            case "kitten_thirsty" :
                return R.drawable.kitten_thirsty;
            case "ragdoll_head_hit" :
                return R.drawable.ragdoll_head_hit;
            case "maltese_head_hit" :
                return R.drawable.maltese_head_hit;
            case "cockatiel_normal" :
                return R.drawable.cockatiel_normal;
            case "kitten_normal" :
                return R.drawable.kitten_normal;
            case "kitten_bored" :
                return R.drawable.kitten_bored;
            case "ragdoll_bored" :
                return R.drawable.ragdoll_bored;
            case "unicorn_exploring" :
                return R.drawable.unicorn_exploring;
            case "labrador_menu_head" :
                return R.drawable.labrador_menu_head;
            case "ragdoll_menu_head" :
                return R.drawable.ragdoll_menu_head;
            case "maltese_eating" :
                return R.drawable.maltese_eating;
            // A size variant is a separate key with its own drawable. "unicorn_normal_small" and
            // "unicorn_normal" return different IDs, and neither falls back to the other.
            case "unicorn_normal_small" :
                return R.drawable.unicorn_normal_small;
            case "bettafish_pic" :
                return R.drawable.bettafish_pic;
            case "ragdoll_meditate" :
                return R.drawable.ragdoll_meditate;
            case "corgi_head_catch" :
                return R.drawable.corgi_head_catch;
            case "maltese_meditate" :
                return R.drawable.maltese_meditate;
            case "maltese_hungry" :
                return R.drawable.maltese_hungry;
            case "bettafish_head_treat_catcher" :
                return R.drawable.bettafish_head_treat_catcher;
            // Scene backgrounds share the same key space as pet frames. A new background name must
            // not equal any existing label, or compilation fails on the duplicate case.
            case "mainscreen_day" :
                return R.drawable.mainscreen_day;
            case "bettafish_exploring" :
                return R.drawable.bettafish_exploring;
            case "barn_day" :
                return R.drawable.barn_day;
            case "bettafish_sleeping" :
                return R.drawable.bettafish_sleeping;
            case "shorthair_sleeping" :
                return R.drawable.shorthair_sleeping;
            case "cockatiel_menu_head" :
                return R.drawable.cockatiel_menu_head;
            case "maltese_normal" :
                return R.drawable.maltese_normal;
            case "ragdoll_drinking" :
                return R.drawable.ragdoll_drinking;
            case "maltese_drinking" :
                return R.drawable.maltese_drinking;
            // Playing frames come in a full version and a small version, each with its own label.
            // A caller that builds names by adding "_small" gets 0 for any combination not listed
            // here.
            case "ragdoll_playing_small" :
                return R.drawable.ragdoll_playing_small;
            case "labrador_bored" :
                return R.drawable.labrador_bored;
            case "corgi_pic" :
                return R.drawable.corgi_pic;
            case "bettafish_thirsty" :
                return R.drawable.bettafish_thirsty;
            case "kitten_pic" :
                return R.drawable.kitten_pic;
            case "bettafish_head_hit" :
                return R.drawable.bettafish_head_hit;
            case "maltese_bored" :
                return R.drawable.maltese_bored;
            case "shorthair_head_hit" :
                return R.drawable.shorthair_head_hit;
            case "maltese_menu_head" :
                return R.drawable.maltese_menu_head;
            case "exterior_day_small" :
                return R.drawable.exterior_day_small;
            case "corgi_bored" :
                return R.drawable.corgi_bored;
            case "shorthair_bored" :
                return R.drawable.shorthair_bored;
            case "shorthair_playing" :
                return R.drawable.shorthair_playing;
            case "emoji_hungry" :
                return R.drawable.emoji_hungry;
            case "kitten_playing" :
                return R.drawable.kitten_playing;
            case "shorthair_exploring" :
                return R.drawable.shorthair_exploring;
            case "bettafish_meditate" :
                return R.drawable.bettafish_meditate;
            case "shorthair_meditate" :
                return R.drawable.shorthair_meditate;
            case "ragdoll_normal_sit" :
                return R.drawable.ragdoll_normal_sit;
            // Numbered frames are matched as whole strings and never parsed.
            // "bettafish_photo_op10" has its own case and is not read as op1 followed by 0. Frames
            // 1 to 9 are listed further down, and a number past 18 returns 0.
            case "bettafish_photo_op10" :
                return R.drawable.bettafish_photo_op10;
            case "bettafish_photo_op11" :
                return R.drawable.bettafish_photo_op11;
            case "bettafish_photo_op12" :
                return R.drawable.bettafish_photo_op12;
            case "bettafish_photo_op13" :
                return R.drawable.bettafish_photo_op13;
            case "bettafish_photo_op14" :
                return R.drawable.bettafish_photo_op14;
            case "bettafish_photo_op15" :
                return R.drawable.bettafish_photo_op15;
            case "bettafish_photo_op16" :
                return R.drawable.bettafish_photo_op16;
            case "bettafish_photo_op17" :
                return R.drawable.bettafish_photo_op17;
            case "bettafish_photo_op18" :
                return R.drawable.bettafish_photo_op18;
            // This is an ordinary entry that returns a real drawable. It is not the same as the 0
            // returned for an unknown name.
            case "empty_slot" :
                return R.drawable.empty_slot;
            case "shorthair_head" :
                return R.drawable.shorthair_head;
            case "bettafish_drinking" :
                return R.drawable.bettafish_drinking;
            case "shorthair_drinking" :
                return R.drawable.shorthair_drinking;
            case "unicorn_bored" :
                return R.drawable.unicorn_bored;
            case "bettafish_eating" :
                return R.drawable.bettafish_eating;
            case "corgi_exploring" :
                return R.drawable.corgi_exploring;
            case "labrador_head" :
                return R.drawable.labrador_head;
            case "egg_labrador" :
                return R.drawable.egg_labrador;
            case "bettafish_hungry" :
                return R.drawable.bettafish_hungry;
            case "ragdoll_eating" :
                return R.drawable.ragdoll_eating;
            // No suffix fallback exists. "barn_day_small" matches only this case and never
            // resolves to the "barn_day" drawable, even though that one is also listed.
            case "barn_day_small" :
                return R.drawable.barn_day_small;
            case "bettafish_playing" :
                return R.drawable.bettafish_playing;
            case "bettafish_normal" :
                return R.drawable.bettafish_normal;
            case "ragdoll_hungry" :
                return R.drawable.ragdoll_hungry;
            case "corgi_normal_small" :
                return R.drawable.corgi_normal_small;
            case "kitten_menu_head" :
                return R.drawable.kitten_menu_head;
            case "unicorn_sleeping" :
                return R.drawable.unicorn_sleeping;
            case "unicorn_head_catch" :
                return R.drawable.unicorn_head_catch;
            case "ragdoll_normal" :
                return R.drawable.ragdoll_normal;
            case "labrador_sleeping" :
                return R.drawable.labrador_sleeping;
            case "mainscreen_night" :
                return R.drawable.mainscreen_night;
            case "corgi_eating" :
                return R.drawable.corgi_eating;
            case "shorthair_eating" :
                return R.drawable.shorthair_eating;
            case "corgi_hungry" :
                return R.drawable.corgi_hungry;
            case "mainscreen_night_small" :
                return R.drawable.mainscreen_night_small;
            case "labrador_eating" :
                return R.drawable.labrador_eating;
            case "cockatiel_head" :
                return R.drawable.cockatiel_head;
            case "cockatiel_normal_small" :
                return R.drawable.cockatiel_normal_small;
            case "shorthair_hungry" :
                return R.drawable.shorthair_hungry;
            case "shorthair_normal_small" :
                return R.drawable.shorthair_normal_small;
            case "unicorn_head_hit" :
                return R.drawable.unicorn_head_hit;
            case "labrador_hungry" :
                return R.drawable.labrador_hungry;
            case "labrador_head_hit" :
                return R.drawable.labrador_head_hit;
            case "corgi_normal" :
                return R.drawable.corgi_normal;
            case "ragdoll_thirsty" :
                return R.drawable.ragdoll_thirsty;
            // Numbered egg frames such as egg_ray1, egg_ray2, egg_crack1 and egg_crack2 are
            // separate exact keys. A caller stepping through frames gets 0 once it goes past the
            // highest listed number.
            case "egg_ray1" :
                return R.drawable.egg_ray1;
            case "egg_ray2" :
                return R.drawable.egg_ray2;
            case "shorthair_normal" :
                return R.drawable.shorthair_normal;
            case "barn_night_small" :
                return R.drawable.barn_night_small;
            case "shorthair_head_catch" :
                return R.drawable.shorthair_head_catch;
            case "labrador_exploring" :
                return R.drawable.labrador_exploring;
            case "ragdoll_exploring" :
                return R.drawable.ragdoll_exploring;
            case "corgi_playing_small" :
                return R.drawable.corgi_playing_small;
            case "corgi_sleeping" :
                return R.drawable.corgi_sleeping;
            case "labrador_pic" :
                return R.drawable.labrador_pic;
            case "bettafish_playing_small" :
                return R.drawable.bettafish_playing_small;
            case "exterior_night" :
                return R.drawable.exterior_night;
            case "labrador_normal" :
                return R.drawable.labrador_normal;
            case "unicorn_meditate" :
                return R.drawable.unicorn_meditate;
            case "labrador_meditate" :
                return R.drawable.labrador_meditate;
            case "cockatiel_bored" :
                return R.drawable.cockatiel_bored;
            case "corgi_head" :
                return R.drawable.corgi_head;
            case "cockatiel_exploring" :
                return R.drawable.cockatiel_exploring;
            case "mainscreen_prereg_day_small" :
                return R.drawable.mainscreen_prereg_day_small;
            case "corgi_head_hit" :
                return R.drawable.corgi_head_hit;
            case "unicorn_drinking" :
                return R.drawable.unicorn_drinking;
            case "kitten_playing_small" :
                return R.drawable.kitten_playing_small;
            case "labrador_drinking" :
                return R.drawable.labrador_drinking;
            case "cockatiel_sleeping" :
                return R.drawable.cockatiel_sleeping;
            case "maltese_exploring" :
                return R.drawable.maltese_exploring;
            case "maltese_head_catch" :
                return R.drawable.maltese_head_catch;
            case "ranch_day_customizebg" :
                return R.drawable.ranch_day_customizebg;
            case "corgi_meditate" :
                return R.drawable.corgi_meditate;
            case "ranch_night_customizebg" :
                return R.drawable.ranch_night_customizebg;
            // This is the only shared label. "water_bg_small" has no return of its own and falls
            // through to the next case, so both names yield R.drawable.water_bg. The generator
            // below emits one case per asset and never shares a label, so this pairing would have
            // to be restored by hand after regenerating.
            case "water_bg_small" :
            case "water_bg" :
                return R.drawable.water_bg;
            case "unicorn_menu_head" :
                return R.drawable.unicorn_menu_head;
            case "maltese_normal_small" :
                return R.drawable.maltese_normal_small;
            case "emoji_thirsty" :
                return R.drawable.emoji_thirsty;
            case "egg_crack1" :
                return R.drawable.egg_crack1;
            case "egg_crack2" :
                return R.drawable.egg_crack2;
            case "labrador_thirsty" :
                return R.drawable.labrador_thirsty;
            case "ragdoll_head" :
                return R.drawable.ragdoll_head;
            case "bettafish_menu_head" :
                return R.drawable.bettafish_menu_head;
            case "cockatiel_head_hit" :
                return R.drawable.cockatiel_head_hit;
            case "maltese_thirsty" :
                return R.drawable.maltese_thirsty;
            case "egg_unicorn" :
                return R.drawable.egg_unicorn;
            case "ragdoll_playing" :
                return R.drawable.ragdoll_playing;
            case "kitten_sleeping" :
                return R.drawable.kitten_sleeping;
            case "corgi_drinking" :
                return R.drawable.corgi_drinking;
            case "labrador_normal_small" :
                return R.drawable.labrador_normal_small;
            case "egg_kitten" :
                return R.drawable.egg_kitten;
            case "mainscreen_day_small" :
                return R.drawable.mainscreen_day_small;
            case "cockatiel_meditate" :
                return R.drawable.cockatiel_meditate;
            case "unicorn_thirsty" :
                return R.drawable.unicorn_thirsty;
            case "corgi_thirsty" :
                return R.drawable.corgi_thirsty;
            case "egg_corgi" :
                return R.drawable.egg_corgi;
            case "kitten_head_hit" :
                return R.drawable.kitten_head_hit;
            case "bettafish_head" :
                return R.drawable.bettafish_head;
            case "cockatiel_thirsty" :
                return R.drawable.cockatiel_thirsty;
            case "alvolor_logo" :
                return R.drawable.alvolor_logo;
            case "egg_bettafish" :
                return R.drawable.egg_bettafish;
            case "shorthair_menu_head" :
                return R.drawable.shorthair_menu_head;
            case "labrador_playing_small" :
                return R.drawable.labrador_playing_small;
            case "cockatiel_drinking" :
                return R.drawable.cockatiel_drinking;
            case "kitten_meditate" :
                return R.drawable.kitten_meditate;
            case "egg_shorthair" :
                return R.drawable.egg_shorthair;
            case "bettafish_head_catch" :
                return R.drawable.bettafish_head_catch;
            case "ragdoll_normal_small" :
                return R.drawable.ragdoll_normal_small;
            case "kitten_exploring" :
                return R.drawable.kitten_exploring;
            case "kitten_head" :
                return R.drawable.kitten_head;
            // These are frames 1 to 9 of the photo sequence. Exact matching keeps
            // "bettafish_photo_op1" apart from "bettafish_photo_op10" to "bettafish_photo_op18"
            // listed higher up.
            case "bettafish_photo_op1" :
                return R.drawable.bettafish_photo_op1;
            case "bettafish_photo_op2" :
                return R.drawable.bettafish_photo_op2;
            case "bettafish_photo_op3" :
                return R.drawable.bettafish_photo_op3;
            case "bettafish_photo_op4" :
                return R.drawable.bettafish_photo_op4;
            case "bettafish_photo_op5" :
                return R.drawable.bettafish_photo_op5;
            case "bettafish_photo_op6" :
                return R.drawable.bettafish_photo_op6;
            case "bettafish_photo_op7" :
                return R.drawable.bettafish_photo_op7;
            case "bettafish_photo_op8" :
                return R.drawable.bettafish_photo_op8;
            case "bettafish_photo_op9" :
                return R.drawable.bettafish_photo_op9;
            case "egg_cockatiel" :
                return R.drawable.egg_cockatiel;
            case "cockatiel_head_catch" :
                return R.drawable.cockatiel_head_catch;
            case "mainscreen_prereg_day" :
                return R.drawable.mainscreen_prereg_day;
            case "barn_night" :
                return R.drawable.barn_night;
            case "labrador_playing" :
                return R.drawable.labrador_playing;
            case "kitten_drinking" :
                return R.drawable.kitten_drinking;
            case "unicorn_eating" :
                return R.drawable.unicorn_eating;
            case "corgi_menu_head" :
                return R.drawable.corgi_menu_head;
            case "labrador_head_catch" :
                return R.drawable.labrador_head_catch;
            case "kitten_head_catch" :
                return R.drawable.kitten_head_catch;
            case "maltese_head" :
                return R.drawable.maltese_head;
            case "cockatiel_playing_small" :
                return R.drawable.cockatiel_playing_small;
            case "unicorn_playing_small" :
                return R.drawable.unicorn_playing_small;
            case "unicorn_head" :
                return R.drawable.unicorn_head;
            case "unicorn_hungry" :
                return R.drawable.unicorn_hungry;
            case "unicorn_playing" :
                return R.drawable.unicorn_playing;
            case "emoji_bored" :
                return R.drawable.emoji_bored;
            case "corgi_playing" :
                return R.drawable.corgi_playing;
            case "shorthair_playing_small" :
                return R.drawable.shorthair_playing_small;
            case "unicorn_normal" :
                return R.drawable.unicorn_normal;
            case "egg_maltese" :
                return R.drawable.egg_maltese;
            case "ragdoll_head_catch" :
                return R.drawable.ragdoll_head_catch;
            case "bettafish_bored" :
                return R.drawable.bettafish_bored;
            case "cockatiel_playing" :
                return R.drawable.cockatiel_playing;
            case "ragdoll_sleeping" :
                return R.drawable.ragdoll_sleeping;
            case "maltese_sleeping" :
                return R.drawable.maltese_sleeping;
            case "cockatiel_eating" :
                return R.drawable.cockatiel_eating;
            case "egg_ragdoll" :
                return R.drawable.egg_ragdoll;
            case "kitten_eating" :
                return R.drawable.kitten_eating;
            case "kitten_normal_small" :
                return R.drawable.kitten_normal_small;
            case "cockatiel_hungry" :
                return R.drawable.cockatiel_hungry;
            case "kitten_hungry" :
                return R.drawable.kitten_hungry;
            case "shorthair_thirsty" :
                return R.drawable.shorthair_thirsty;
        // Any unlisted name returns 0. Android treats resource ID 0 as no resource
        // (Resources.ID_NULL), so callers can compare against 0 to detect an image that is missing
        // from this table.
        default:
            return 0;
        }
    }

    //Useful for generating the above code
    public static void test(Context context) throws Exception {
        // AssetManager.list returns bare entry names directly inside the "file" asset folder, not
        // full paths. On a read failure it throws IOException, which the throws clause passes to
        // the caller.
        String[] files = context.getAssets().list("file");
        // A null listing is skipped silently and logs nothing. An empty folder still reaches the
        // logging step, with empty text.
        if (files != null){
            // All case text is collected in one builder, so the output appears as a single log
            // entry instead of one entry per file.
            StringBuilder caseF = new StringBuilder();
            for (String file : files) {
                // Only the last extension is removed. "bettafish_pic.png" becomes "bettafish_pic",
                // and "a.b.png" becomes "a.b". An entry with no dot, such as a subfolder name,
                // makes lastIndexOf return -1, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException, which ends the whole run.
                String original = file.substring(0, file.lastIndexOf('.'));
                // For "bettafish_pic" this writes `case "bettafish_pic" :` and then an indented
                // `return R.drawable.bettafish_pic;` on the next line, using the platform line
                // separator. No default branch is emitted. The text compiles only if every asset
                // name is also a drawable resource name.
                caseF.append("case \"").append(original).append("\" :").append(System.lineSeparator());
                caseF.append("    return R.drawable.").append(original).append(";").append(System.lineSeparator());
            }
            // The text is written at error level under the tag "DrawableIDs" through the shared
            // Log helper, to be copied into the switch above.
            Log.e("DrawableIDs", caseF.toString());
        }
    }
}
