/*
 * Builds Spine models for a pet and caches extra skin data loaded from assets. Each factory
 * derives the atlas and skeleton paths from the pet name under spine/<name>/. Unless the caller
 * passes a final scale, it computes the scale through ResolutionHelper, using either the plain or
 * the aspect-ratio variant. It then picks a screen position, constructs the model and calls its
 * test method before returning it. ResolutionHelper must be set up beforehand, because position
 * and scale come from its static fields. preloadAssets fills a map that getExtraSkinData reads;
 * the map is keyed by the top-level keys of spine/extraSkinData.json.
 */
package com.alvolor.watchxpetandroid.kaspine.helpers;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.kaspine.models.ExtraSkinDataCollection;
import com.alvolor.watchxpetandroid.kaspine.models.SpineAttachableModel;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpineModelInitializationHelper {
    /**
     * Filled by preloadAssets and read through getExtraSkinData. A repeated key replaces the
     * earlier entry, and the concurrent map allows reads while it is being filled.
     */
    public static final ConcurrentHashMap<String, ExtraSkinDataCollection> extraSkinDataMap = new ConcurrentHashMap<String, ExtraSkinDataCollection>();

    public static SpineAttachableModel getAttachableModel(String petName, String startSkin, String startAnimationName) {
        float desiredScale = ResolutionHelper.getComputedScale();
        int xPos = ResolutionHelper.getWidth() / 2;
        // This works out to 0.88 of the height. For example, with height 2400: 2400 - (720 - 432)
        // = 2112.
        int yPos = (int) ((double) ResolutionHelper.getHeight() - ((double) (ResolutionHelper.getHeight() * 0.3) - ((double) ResolutionHelper.getHeight() * 0.18)));
        // The fidget animation is placed lower on the screen.
        if (startAnimationName.equals("fidget")) {
            // This is 1.125 times the height, for example 2700 for 2400, which is beyond the
            // screen height. startAnimationName must not be null, because equals is called on it.
            yPos = (int) (ResolutionHelper.getHeight() + (0.125f * ResolutionHelper.getHeight()));
        }
        SpineAttachableModel model = new SpineAttachableModel(
                desiredScale,
                (float) xPos,
                (float) yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    @Nullable
    public static ExtraSkinDataCollection getExtraSkinData(String modelName) {
        return extraSkinDataMap.get(modelName);
    }

    public static SpineModel getModel(String petName, String startSkin, String startAnimationName) {
        float desiredScale = ResolutionHelper.getComputedScale();
        int xPos = ResolutionHelper.getWidth() / 2;
        // Same 0.88-of-height placement as the attachable factory, without the fidget special
        // case.
        int yPos = (int) ((double) ResolutionHelper.getHeight() - ((double) (ResolutionHelper.getHeight() * 0.3) - ((double) ResolutionHelper.getHeight() * 0.18)));
        SpineModel model = new SpineModel(
                desiredScale,
                xPos,
                yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    public static SpineModel getModelWithAspectRatio(String petName, String startSkin, String startAnimationName) {
        float desiredScale = ResolutionHelper.getComputedScaleWithAspectRatio();
        // Aspect-ratio factories center the model horizontally and place it at 90% of the height
        // (y 2160 on a 2400 px screen), with scale taken from aspectRatioScale.
        float xPos = (float)(ResolutionHelper.getWidth() / 2f);
        float yPos = (float)(ResolutionHelper.getHeight() * 0.9f);
        SpineModel model = new SpineModel(
                desiredScale,
                xPos,
                yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    /**
     * Reads spine/extraSkinData.json through JSONHelper in GET_FROM_BINARY mode and wraps each
     * top-level object in an ExtraSkinDataCollection.
     */
    public static void preloadAssets() {
        JSONObject allExtraSkinData = JSONHelper.convertJSONStringToJSONObject(GameHandler.sharedInstance().getApplication(), "spine/extraSkinData.json", JSONHelper.JSONHelperMode.GET_FROM_BINARY);
        // A null result is only logged, and the map stays unchanged.
        if (allExtraSkinData == null) {
            Log.e("Spine", "Skeleton data null!");
            return;
        }


        // getJSONObject throws JSONException when a value is not an object, which ends the loop
        // early; entries stored before that point stay in the map.
        try {
            Iterator<String> keys = allExtraSkinData.keys();
            while( keys.hasNext() ) {
                String key = keys.next();
                JSONObject skinData = allExtraSkinData.getJSONObject(key);
                if (skinData == null) {
                    Log.e("Spine", "Data null!");
                    continue;
                }
                ExtraSkinDataCollection dataCollection = new ExtraSkinDataCollection(skinData);
                extraSkinDataMap.put(key, dataCollection);
            }
        } catch (JSONException e) {
            Log.e("Spine", Log.getStackTraceString(e));
        }
    }

    public static SpineModel getModel(String petName, String startSkin, String startAnimationName, float fixedScale) {
        // fixedScale replaces the default 0.2 multiplier and is still multiplied by density and
        // scale.
        float desiredScale = ResolutionHelper.getComputedScale(fixedScale);
        int xPos = ResolutionHelper.getWidth() / 2;
        int yPos = (int) ((double) ResolutionHelper.getHeight() - ((double) (ResolutionHelper.getHeight() * 0.3) - ((double) ResolutionHelper.getHeight() * 0.18)));
        SpineModel model = new SpineModel(
                desiredScale,
                xPos,
                yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    public static SpineModel getModelWithAspectRatio(String petName, String startSkin, String startAnimationName, float fixedScale) {
        float desiredScale = ResolutionHelper.getComputedScaleWithAspectRatio(fixedScale);
        float xPos = ResolutionHelper.getWidth() / 2f;
        float yPos = ResolutionHelper.getHeight() * 0.9f;
        SpineModel model = new SpineModel(
                desiredScale,
                xPos,
                yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    /**
     * Uses the given position and scale as they are, without consulting ResolutionHelper.
     */
    public static SpineAttachableModel getAttachableModel(String petName, String startSkin, String startAnimationName,
                                                          int xPos, int yPos, float desiredScale) {

        SpineAttachableModel model = new SpineAttachableModel(
                desiredScale,
                xPos,
                yPos,
                "spine/" + petName + "/" + petName + ".atlas.txt",
                "spine/" + petName + "/" + petName + ".json",
                startSkin,
                startAnimationName
        );
        model.test();
        return model;
    }

    public static SpineModel getModel(String petName, String startSkin, String startAnimationName, int xPos, int yPos, float fixedScale) {
        // The position is explicit here, but the scale is still derived from fixedScale through
        // density and scale.
        float desiredScale = ResolutionHelper.getComputedScale(fixedScale);
        SpineModel model =
                new SpineModel(
                        desiredScale,
                        xPos,
                        yPos,
                        "spine/" + petName + "/" + petName + ".atlas.txt",
                        "spine/" + petName + "/" + petName + ".json",
                        startSkin,
                        startAnimationName
                );
        model.test();
        return model;
    }

    public static SpineModel getModelWithAspectRatio(String petName, String startSkin, String startAnimationName, int xPos, int yPos, float fixedScale) {
        // The position is explicit here, while the scale uses density and aspectRatioScale.
        float desiredScale = ResolutionHelper.getComputedScaleWithAspectRatio(fixedScale);
        SpineModel model =
                new SpineModel(
                        desiredScale,
                        xPos,
                        yPos,
                        "spine/" + petName + "/" + petName + ".atlas.txt",
                        "spine/" + petName + "/" + petName + ".json",
                        startSkin,
                        startAnimationName
                );
        model.test();
        return model;
    }
}
