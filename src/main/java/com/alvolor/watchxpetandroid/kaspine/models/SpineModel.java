// Stand-in for the Spine runtime's model (skeleton and animation state; the Spine renderer is not
// served here, GLProducerThread draws a plain shape per model), in the package the game's code
// names: kaspine.models.
package com.alvolor.watchxpetandroid.kaspine.models;

import android.content.Context;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One Spine model: its file, animation, position, scale and listener. It reads only the skeleton
 * size and the animation lengths from its JSON file, runs the animation for its length and fires
 * the animation callbacks: "Start" when an animation is set and "Complete" each time it has run
 * its length.
 */
public class SpineModel {

    public interface SpineModelAnimationListener {
        void onAnimationEvent(String animationName, String eventName);
    }

    /**
     * The view that shows the model.
     */
    public interface SpineModelDataSource {
        int getWidth();

        int getHeight();
    }

    private static final String TAG = "SpineModel";
    // Length given to an animation that the model file doesn't hold.
    private static final float DEFAULT_ANIMATION_LENGTH = 1f;

    protected float scale;
    protected float x;
    protected float y;
    private final String jsonPath;
    private String animationName;
    private float animationTime;
    private float skeletonWidth;
    private float skeletonHeight;
    private final HashMap<String, Float> animationLengths = new HashMap<>();
    private boolean loaded;
    private SpineModelAnimationListener animationListener;
    private volatile boolean destroyed;

    public SpineModel(float scale, float x, float y, String atlasPath, String jsonPath, String skinName, String animationName) {
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.jsonPath = jsonPath;
        this.animationName = animationName;
    }

    /**
     * Loads the model file from the app's assets and tells whether it could be read.
     */
    public boolean test() {
        GameHandler gameHandler = GameHandler.sharedInstance();
        Context context = gameHandler == null ? null : gameHandler.getApplication();
        if (context == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open(jsonPath)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            load(new JSONObject(new String(bytes, 0, read, "UTF-8")));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Can't read " + jsonPath + ": " + e);
            return false;
        }
    }

    /**
     * Reads the skeleton size and each animation's length (its last key time) from Spine JSON.
     */
    public synchronized void load(JSONObject skeletonData) {
        JSONObject skeleton = skeletonData.optJSONObject("skeleton");
        if (skeleton != null) {
            skeletonWidth = (float) skeleton.optDouble("width", 0);
            skeletonHeight = (float) skeleton.optDouble("height", 0);
        }
        JSONObject animations = skeletonData.optJSONObject("animations");
        if (animations != null) {
            Iterator<String> names = animations.keys();
            while (names.hasNext()) {
                String name = names.next();
                animationLengths.put(name, lastKeyTime(animations.opt(name)));
            }
        }
        loaded = true;
    }

    private static float lastKeyTime(Object timeline) {
        float max = 0;
        if (timeline instanceof JSONObject) {
            JSONObject object = (JSONObject) timeline;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.opt(key);
                if (key.equals("time") && value instanceof Number) {
                    max = Math.max(max, ((Number) value).floatValue());
                } else {
                    max = Math.max(max, lastKeyTime(value));
                }
            }
        } else if (timeline instanceof JSONArray) {
            JSONArray array = (JSONArray) timeline;
            for (int i = 0; i < array.length(); i++) {
                max = Math.max(max, lastKeyTime(array.opt(i)));
            }
        }
        return max;
    }

    /**
     * Length in seconds of the named animation.
     */
    public synchronized float getAnimationLength(String name) {
        Float length = animationLengths.get(name);
        if (length == null || length <= 0) {
            return DEFAULT_ANIMATION_LENGTH;
        }
        return length;
    }

    public void setAnimation(String name) {
        SpineModelAnimationListener listener;
        synchronized (this) {
            if (destroyed) {
                return;
            }
            if (loaded && !animationLengths.containsKey(name)) {
                Log.e(TAG, "Animation " + name + " not in " + jsonPath);
            }
            animationName = name;
            animationTime = 0;
            listener = animationListener;
        }
        if (listener != null) {
            listener.onAnimationEvent(name, "Start");
        }
    }

    /**
     * Runs the current animation for deltaSeconds; fires "Complete" each time it reaches its end,
     * then loops.
     */
    public void update(float deltaSeconds) {
        String completed = null;
        SpineModelAnimationListener listener;
        synchronized (this) {
            if (destroyed || animationName == null) {
                return;
            }
            animationTime += deltaSeconds;
            float length = getAnimationLength(animationName);
            if (animationTime >= length) {
                animationTime = animationTime % length;
                completed = animationName;
            }
            listener = animationListener;
        }
        if (completed != null && listener != null) {
            listener.onAnimationEvent(completed, "Complete");
        }
    }

    public synchronized void setAnimationCallback(SpineModelAnimationListener listener) {
        animationListener = listener;
    }

    public synchronized void removeListener() {
        animationListener = null;
    }

    /**
     * The view the renderer draws on; the renderer stand-in takes it from the view itself.
     */
    public void setDataSource(SpineModelDataSource dataSource) {
    }

    public synchronized void destroy() {
        destroyed = true;
        animationListener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public synchronized String getAnimationName() {
        return animationName;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public synchronized float getScale() {
        return scale;
    }

    public synchronized float getX() {
        return x;
    }

    public synchronized void setX(float x) {
        this.x = x;
    }

    public synchronized float getY() {
        return y;
    }

    public synchronized void setY(float y) {
        this.y = y;
    }

    /**
     * Width and height on screen; 0 until the model file has been read.
     */
    public synchronized float getWidth() {
        return skeletonWidth * scale;
    }

    public synchronized float getHeight() {
        return skeletonHeight * scale;
    }
}
