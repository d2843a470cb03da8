/*
 * Runs one spawn column. It owns a list of game objects, places new ones centered on a fixed spawn
 * point, and schedules each spawn at a random delay between minSpawnTime and maxSpawnTime. The
 * caller supplies each object to attemptToSpawnMiniGameObjectOffScreen, which only accepts it once
 * the scheduled time has passed. update advances every object and then drops those whose bottom
 * reaches the lane height. pauseLane and resumeLane keep the remaining wait across a pause.
 */
package com.alvolor.watchxpetandroid.models.minigames.treatcatcher;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public class Lane {

    @NonNull
    public final Size laneSize;

    @NonNull
    public final Point spawnPoint;

    /**
     * Wall-clock time in milliseconds at which the next spawn becomes allowed.
     */
    public long nextSpawnTime;

    public final long minSpawnTime;

    public long maxSpawnTime;

    /**
     * Time left until the next spawn when paused; it is negative if a spawn was already due.
     */
    public long pausedRemaining;

    @NonNull
    public final ArrayList<MiniGameObject> miniGameObjects = new ArrayList<>();

    public Lane(@NonNull Point spawnPoint, @NonNull Size laneSize, int index, long minSpawnTime, long maxSpawnTime) {
        this.spawnPoint = spawnPoint;
        this.laneSize = laneSize;

        this.minSpawnTime = minSpawnTime;
        this.maxSpawnTime = maxSpawnTime;

        // ThreadLocalRandom.nextLong(origin, bound) excludes the bound and throws unless
        // minSpawnTime < maxSpawnTime, so the same rule holds for updateMaxSpawntime.
        long randomTime = ThreadLocalRandom.current().nextLong(minSpawnTime, maxSpawnTime);
        nextSpawnTime = System.currentTimeMillis() + randomTime;
    }

    // Returns true if object is spawned, or will return false
    public boolean attemptToSpawnMiniGameObjectOffScreen(@NonNull MiniGameObject miniGameObject) {
        // When the object is not spawned the caller keeps it, and it may offer it again on a later
        // frame.
        boolean isReadyToSpawnObject = nextSpawnTime <= System.currentTimeMillis();

        if (isReadyToSpawnObject) {
            // The next delay is counted from now rather than from the missed due time, so spawns
            // never bunch up after a long frame.
            long randomTime = ThreadLocalRandom.current().nextLong(minSpawnTime, maxSpawnTime);
            nextSpawnTime = System.currentTimeMillis() + randomTime;

            spawnMiniGameObjectOffScreen(miniGameObject);
            return true;
        }

        return false;
    }

    public void clearGameObjects() {
        miniGameObjects.clear();
    }

    public void clearMiniGameObjects() {
        miniGameObjects.clear();
    }

    @NonNull
    public ArrayList<MiniGameObject> getMiniGameObjects() {
        return miniGameObjects;
    }

    public void onDraw(@NonNull Canvas canvas) {
        for (MiniGameObject miniGameObject: miniGameObjects) {
            miniGameObject.onDraw(canvas);
        }
    }

    public void pauseLane() {
        long currentTime = System.currentTimeMillis();
        // For example, a spawn due in 700 ms pauses with 700 remaining and, on resume, becomes due
        // 700 ms after the resume time.
        pausedRemaining = nextSpawnTime - currentTime;
    }

    public void removeDeadGameObjects() {
        // Iterating a copy lets the loop remove items from the real list without a
        // ConcurrentModificationException.
        ArrayList<MiniGameObject> deadGameObjects = new ArrayList<>(miniGameObjects);

        for (MiniGameObject miniGameObject: deadGameObjects) {
            boolean isDead = miniGameObject.isDead();

            if (isDead) {
                miniGameObjects.remove(miniGameObject);
            }
        }
    }

    public void removeGameObjectsOnBottomGameBounds() {
        Iterator<MiniGameObject> it = miniGameObjects.iterator();

        while (it.hasNext()) {
            MiniGameObject miniGameObject = it.next();

            // Objects still above the top edge are skipped, so freshly spawned objects are not
            // culled.
            if (miniGameObject.getPositionY() < 0) {
                continue;
            }

            Rect bounds = miniGameObject.getBounds();
            if (bounds == null) {
                continue;
            }

            // An object is removed as soon as its bottom edge touches the lane height, even if
            // part of it is still visible.
            boolean isOutOfGameBounds = bounds.bottom >= laneSize.getHeight();
            if (isOutOfGameBounds) {
                it.remove();
            }
        }
    }

    public void resumeLane() {
        long currentTime = System.currentTimeMillis();
        nextSpawnTime = pausedRemaining + currentTime;
    }

    public void spawnMiniGameObjectOffScreen(MiniGameObject miniGameObject) {
        // Adding the same instance twice is ignored, so the list holds no duplicates.
        if (miniGameObjects.contains(miniGameObject)) {
            return;
        }

        if (miniGameObject.getSize() != null) {
            // Spawn point (50,-20) with a 40x40 object gives position (30,-40). An object without
            // a size keeps its current position.
            int positionX = spawnPoint.x - miniGameObject.getSize().getWidth() / 2;
            int positionY = spawnPoint.y - miniGameObject.getSize().getHeight() / 2;

            miniGameObject.setPositionX(positionX);
            miniGameObject.setPositionY(positionY);
        }

        miniGameObjects.add(miniGameObject);
    }

    public void update() {
        for (MiniGameObject miniGameObject: miniGameObjects) {
            miniGameObject.update();
        }

        // Culling runs after movement, so an object that crosses the bottom this frame is never
        // drawn there.
        removeGameObjectsOnBottomGameBounds();
    }

    /**
     * The new maximum only affects delays chosen after this call; the pending nextSpawnTime is
     * unchanged.
     */
    public void updateMaxSpawntime(long newMaxSpawnTime) {
        maxSpawnTime = newMaxSpawnTime;
    }
}
