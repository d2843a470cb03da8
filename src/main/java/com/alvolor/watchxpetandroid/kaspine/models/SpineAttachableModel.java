package com.alvolor.watchxpetandroid.kaspine.models;

import com.alvolor.watchxpetandroid.kaspine.KaSpineAttachable;

/**
 * A model that follows a bone of another model (an emote over the pet). Without the Spine
 * renderer there are no bone positions, so the bone stands at the top centre of the parent.
 */
public class SpineAttachableModel extends SpineModel implements KaSpineAttachable {

    private SpineModel parentModel;

    public SpineAttachableModel(float scale, float x, float y, String atlasPath, String jsonPath, String skinName, String animationName) {
        super(scale, x, y, atlasPath, jsonPath, skinName, animationName);
    }

    @Override
    public synchronized void attachTo(SpineModel parentModel, String boneToAttachTo) {
        this.parentModel = parentModel;
    }

    /**
     * Moves the model to its bone; false when it is attached to nothing that is shown.
     */
    @Override
    public boolean onUpdate() {
        SpineModel parent;
        synchronized (this) {
            parent = parentModel;
        }
        if (parent == null || parent.isDestroyed()) {
            return false;
        }
        float parentX = parent.getX();
        float parentTop = parent.getY() - parent.getHeight();
        synchronized (this) {
            x = parentX;
            y = parentTop;
        }
        return true;
    }
}
