/*
 * Runs one horizontal lane of obstacles and pickups that scroll left at a shared speed. The spawn
 * methods create cloud pairs and animated collectables at the lane's spawn point and add them to a
 * copy-on-write list. update moves the objects and drops those that are dead or have left past the
 * left edge, and onDraw paints only those whose bounds reach the canvas clip. A speed set through
 * setSpeed reaches every live object on the next update, because update pushes the lane speed into
 * each one.
 */
package com.alvolor.watchxpetandroid.models.minigames.flappypet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.Size;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.helpers.ResolutionScaleHelper;
import com.alvolor.watchxpetandroid.models.minigames.AnimatedMiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

import java.util.concurrent.CopyOnWriteArrayList;

public class CloudLane {
    public static final String CLOUD_OBJECT_ID = "cloudObject";
    public static final String COIN_OBJECT_ID = "coinObject";
    public static final String HEART_OBJECT_ID = "heartObject";
    /**
     * x is the horizontal centre where new objects appear; each object's left edge is placed half
     * of objectWidth to the left of it.
     */
    @NonNull
    public final Point spawnPoint;
    @NonNull
    public final Size laneSize;
    @NonNull
    public final CopyOnWriteArrayList<MiniGameObject> miniGameObjects = new CopyOnWriteArrayList<>();
    public final int objectWidth;
    public final int gapSize;
    public int speed;

    public CloudLane(@NonNull Point spawnPoint, @NonNull Size laneSize, int gapSize, int objectWidth, int speed) {
        this.spawnPoint = spawnPoint;
        this.laneSize = laneSize;
        this.gapSize = gapSize;
        this.objectWidth = objectWidth;
        this.speed = speed;
    }

    public void clearMiniGameObjects() {
        // Each object is marked dead before the list is cleared, so any other holder of a
        // reference sees it as dead and stops drawing it.
        for (int i = 0; i < miniGameObjects.size(); i++) {
            miniGameObjects.get(i).setIsDead(true);
        }
        miniGameObjects.clear();
    }

    public MiniGameObject generateCloudObjectAtCloudPosition(Bitmap cloudBitmap, int gapPositionY, CloudSpawnType cloudSpawnType) {
        CloudPairedObject cloudPairedObject = new CloudPairedObject();

        // The pair spans the lane's full height from y = 0; the gap and the two halves are carved
        // out inside CloudPairedObject.
        Size cloudSize = new Size(objectWidth, laneSize.getHeight());
        cloudPairedObject.setSize(cloudSize);
        cloudPairedObject.setPosition(spawnPoint.x - objectWidth / 2, 0);
        cloudPairedObject.setSpeed(speed, 0);
        cloudPairedObject.setDirection(-1, 0);
        // No update runs here, so the object has no bounds and is not drawn until the lane's next
        // update.
        cloudPairedObject.setBitmap(cloudBitmap);
        cloudPairedObject.setGapSize(gapSize);
        cloudPairedObject.setGapPositionY(gapPositionY);
        cloudPairedObject.setObjectID(CLOUD_OBJECT_ID);
        cloudPairedObject.setSpawnType(cloudSpawnType);

        return cloudPairedObject;
    }

    @NonNull
    public CopyOnWriteArrayList<MiniGameObject> getMiniGameObjects() {
        return miniGameObjects;
    }

    public void onDraw(@NonNull Canvas canvas) {
        for (MiniGameObject miniGameObject : miniGameObjects) {
            if (miniGameObject.getBounds() == null || !Rect.intersects(canvas.getClipBounds(), miniGameObject.getBounds())) {
                continue;
            }
            miniGameObject.onDraw(canvas);
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void spawnCloudSetOffScreen(Bitmap cloudBitmap, int gapPositionY, CloudSpawnType cloudSpawnType) {
        miniGameObjects.add(generateCloudObjectAtCloudPosition(cloudBitmap, gapPositionY, cloudSpawnType));
    }

    public void spawnCollectableOffScreen(AnimationDrawable animationDrawable, int topCloudBottomY, FlappyPetCollectable collectable) {
        AnimatedMiniGameObject newGameObject = new AnimatedMiniGameObject();
        Rect laneSafeArea = new Rect();
        // The safe area is centred on topCloudBottomY: with 200 and a gap of 80 it runs from 160
        // to 240 and is objectWidth wide.
        laneSafeArea.top = topCloudBottomY - (gapSize / 2);
        laneSafeArea.bottom = topCloudBottomY + (gapSize / 2);
        laneSafeArea.left = spawnPoint.x - objectWidth / 2;
        laneSafeArea.right = spawnPoint.x + objectWidth / 2;

        // The height comes from the helper, given the drawable's intrinsic size and the safe-area
        // width, and the object is made exactly that wide.
        int heightForNewObject = ResolutionScaleHelper.getInstance().getScaledHeight(new Size(animationDrawable.getIntrinsicWidth(), animationDrawable.getIntrinsicHeight()), laneSafeArea.width());
        newGameObject.setSize(new Size(laneSafeArea.width(), heightForNewObject));
        // This is the top y that centres the object vertically in the safe area; a 40 px object in
        // 160 to 240 gets a top of 180.
        int centerY = laneSafeArea.centerY() - heightForNewObject / 2;

        newGameObject.setPosition(laneSafeArea.left, centerY);
        newGameObject.setSpeed(speed, 0);
        newGameObject.setDirection(-1, 0);
        newGameObject.setAnimationDrawable(animationDrawable);
        newGameObject.setShouldRepeat(true);
        // Running update once builds the bounds, so the object can be drawn and hit at once. It
        // also moves the object one step, so it starts speed pixels left of the safe area.
        newGameObject.update();

        // The object ID is the only thing that tells a coin from a heart in the list.
        switch (collectable) {
            case COIN:
                newGameObject.setObjectID(COIN_OBJECT_ID);
                break;
            case HEART:
                newGameObject.setObjectID(HEART_OBJECT_ID);
                break;
            default:
                break;
        }

        miniGameObjects.add(newGameObject);
    }

    public void update() {
        CopyOnWriteArrayList<MiniGameObject> gameObjectList = miniGameObjects;

        // Walking backwards lets remove(i) drop an entry without shifting the indices still to be
        // visited.
        for (int i = gameObjectList.size() - 1; i >= 0; i--) {
            MiniGameObject miniGameObject = gameObjectList.get(i);

            if (miniGameObject.isDead()) {
                gameObjectList.remove(i);
            } else {
                // Re-applying the lane speed on every tick is how a speed change reaches objects
                // spawned earlier.
                miniGameObject.setSpeed(speed, 0);
                miniGameObject.update();

                Rect miniObjectRect = miniGameObject.getBounds();
                if (miniObjectRect != null) {
                    // An object is removed once its right edge reaches x = 0, that is, once it has
                    // fully left the screen on the left.
                    if (miniObjectRect.right <= 0) {
                        gameObjectList.remove(i);
                    }
                }
            }
        }
    }
}
