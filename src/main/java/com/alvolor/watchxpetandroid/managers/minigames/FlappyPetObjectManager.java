/*
 * Runs the objects of a flappy-style minigame: it reads tuning values from JSON, scales bitmaps to
 * the screen, builds a player and a cloud lane, then advances and draws them each frame. Each
 * update moves the lane and spawns clouds or collectables on a random timer. It also raises the
 * scroll speed on a fixed interval, moves the player, and reports cloud hits, pickups and passed
 * clouds through the listener. The calls must come in order: updateWithConfig, then
 * setGameScreenSize, setGameScreenBounds and setResources, then setupValues, which derives gapSize
 * and cloudWidth and fetches flappyPetManager. After that come initializeBitmaps, which needs
 * cloudWidth, and startGame, before any update, onDraw or onTap. The paused, gameOver and
 * passedObjects fields are shared between the per-frame update and the setup and reset calls.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.minigames.AnimatedMiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudLane;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudSpawnType;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.FlappyPetCollectable;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.FlappyPetPlayerObject;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

public class FlappyPetObjectManager {

    /**
     * onCollideCloud fires both when the player touches a cloud and when it falls below the bottom
     * of the screen.
     */
    public interface FlappyPetObjectManagerListener {
        void onCollideCloud();
        void onCollideCollectable(FlappyPetCollectable collectable);
        void onPlayerPass();
    }

    @NonNull
    public Size gameScreenSize;
    @Nullable
    public Rect gameScreenBounds;
    @Nullable
    public Resources resources;

    @Nullable
    public CloudLane cloudLane;

    /**
     * Clouds the player has moved past, each added once, since checkCollision checks contains
     * first; its size is what getPassedObjectsCount returns.
     */
    @NonNull
    public final CopyOnWriteArrayList<MiniGameObject> passedObjects = new CopyOnWriteArrayList<>();
    @NonNull
    public FlappyPetPlayerObject player;
    @Nullable
    public AnimatedMiniGameObject collisionAnimationObject;
    public FlappyPetObjectManagerListener listener;
    public FlappyPetManager flappyPetManager;

    public boolean deviceLowRam = false;
    public boolean paused = false;
    public boolean gameOver = false;

    /**
     * The fields from here through botCloudChance are filled by updateWithConfig, except gapSize,
     * cloudWidth and scrollSpeed, which setupValues derives, and the two next-time fields, which
     * update advances.
     */
    public int jumpSpeed;
    public int fallSpeed;
    public int maxFallSpeed;
    public long minSpawnTime;
    public long maxSpawnTime;
    /**
     * Starts at 0, so the first update after the first tap spawns at once; the same holds for
     * nextScrollSpeedIncreaseTime.
     */
    public long nextCloudSpawnTime;
    public long scrollSpeedIncreaseInterval;
    public long nextScrollSpeedIncreaseTime;
    public int initialScrollSpeed;
    public int scrollSpeed;
    public int maxScrollSpeed;
    public int gapSize;
    public float gapSizeHeightPercent;
    public int cloudWidth;
    public float cloudWidthPercent;
    public float coinsChanceToSpawn;
    public float heartsChanceToSpawn;
    public float cloudsChanceToSpawn;
    public float topCloudChance;
    public float botCloudChance;

    @Nullable
    public AnimationDrawable coinAnimation;
    @Nullable
    public AnimationDrawable heartAnimation;
    @Nullable
    public AnimationDrawable explosionAnimation;
    @Nullable
    public Bitmap petHeadBitmap;
    @Nullable
    public Bitmap planeBitmap;
    @Nullable
    public Bitmap cloudBitmap;

    /**
     * Reused by every loadScaledBitmap call, which sets inJustDecodeBounds and inSampleSize before
     * each decode, so values left from an earlier call do not leak through.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public final Random random = new Random();

    /**
     * Drops the resources and the explosion, then clears the player and lane through resetGame;
     * the loaded bitmaps and animations are kept.
     */
    public void cleanFlappyPetObjectManager() {
        this.resources = null;
        this.collisionAnimationObject = null;
        if (this.passedObjects != null)
            this.passedObjects.clear();
        resetGame();
    }

    public int getPassedObjectsCount() {
        return passedObjects.size();
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public void initializeBitmaps() {
        // The cloud bitmap is bounded by cloudWidth and a quarter of the screen height, so
        // setupValues must already have set cloudWidth.
        this.cloudBitmap = loadScaledBitmap(R.drawable.flappy_pet_cloud, this.cloudWidth, this.gameScreenSize.getHeight() / 4);
        this.coinAnimation = resources != null ? (AnimationDrawable) resources.getDrawable(R.drawable.flappy_pet_animated_coin) : null;
        this.heartAnimation = resources != null ? (AnimationDrawable) resources.getDrawable(R.drawable.flappy_pet_animated_heart) : null;
        this.explosionAnimation = resources != null ? (AnimationDrawable) resources.getDrawable(R.drawable.flappy_pet_animated_explosion) : null;
        // Player art is sized to a fifth of the shorter screen side; for a 400x300 screen that is
        // 300 / 5 = 60 pixels square, the same size startGame gives the player.
        int imageLimit = gameScreenSize.getWidth() < gameScreenSize.getHeight() ? gameScreenSize.getWidth() : gameScreenSize.getHeight();
        int scale = imageLimit / 5;
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // A pet whose identifier is "8" uses the _head_treat_catcher asset instead of _head; with
        // no active pet the shorthair head is used.
        this.petHeadBitmap = loadScaledBitmap(
                activePet != null ? ResourceIDHelper.getDrawableResID( !activePet.getIdentifier().equals("8")
                        ? String.format("%s_head", activePet.getAssetPrefix())
                        : String.format("%s_head_treat_catcher", activePet.getAssetPrefix())
                ) : R.drawable.shorthair_head,
                scale,
                scale
        );
        this.planeBitmap = loadScaledBitmap(R.drawable.flappy_pet_plane, scale, scale);
    }

    /**
     * Decodes twice: first only the image dimensions, then the pixels, using the largest
     * power-of-two sample size that keeps both halved dimensions at least the requested size. For
     * an 800x600 image and a 100x100 request, the halves are 400x300; size 2 gives 200x150, which
     * still fits, so the loop goes on. Size 4 gives 150 for the height side at the check, then 75,
     * which is below 100, so it stops at 4 and decodes a 200x150 bitmap. The result can therefore
     * be larger than requested, but never scaled up.
     */
    public final Bitmap loadScaledBitmap(int drawableId, int reqWidth, int reqHeight) {
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableId, decodeOptions);
        int height = decodeOptions.outHeight;
        int width = decodeOptions.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ( (halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
                inSampleSize *= 2;
        }
        decodeOptions.inSampleSize = inSampleSize;
        decodeOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, drawableId, decodeOptions);
    }

    /**
     * Builds a non-repeating explosion 2.5 times the player's size, centred on the player's
     * centre. For a 60x60 player at (0,120), the centre is (30,150), so a 150x150 explosion is
     * placed at (-45,75). With no player, or a player without a size, it returns a blank object.
     */
    public final AnimatedMiniGameObject createExplosionObject(AnimationDrawable animationDrawable) {
        AnimatedMiniGameObject explosionObject = new AnimatedMiniGameObject();

        if (player == null)
            return explosionObject;

        MiniGameObject miniGameObject = (MiniGameObject) player;
        Size playerSize = miniGameObject.getSize();
        if (playerSize == null)
            return explosionObject;

        int playerPosX = miniGameObject.getPositionX();
        int playerMidX = playerPosX + (playerSize.getWidth() / 2);

        int playerPosY = miniGameObject.getPositionY();
        int playerMidY = playerPosY + (playerSize.getHeight() / 2);

        int explosionWidth = (int) (playerSize.getWidth() * 2.5f);
        int explosionHeight = (int) (playerSize.getHeight() * 2.5f);
        int explosionPosX = playerMidX - explosionWidth / 2;
        int explosionPosY = playerMidY - explosionHeight / 2;

        explosionObject.setSize(new Size(explosionWidth, explosionHeight));
        explosionObject.setPosition(explosionPosX, explosionPosY);
        explosionObject.setSpeed(0,0);
        explosionObject.setDirection(0,0);
        explosionObject.setAnimationDrawable(animationDrawable);
        explosionObject.setShouldRepeat(false);
        explosionObject.update();

        return explosionObject;
    }

    public boolean isDeviceLowRAM() {
        return deviceLowRam;
    }

    /**
     * The lane is drawn first, then the player, then the explosion, so the explosion sits on top.
     */
    public void onDraw(@NonNull Canvas canvas) {
        if (cloudLane != null) {
            cloudLane.onDraw(canvas);
        }

        if (player != null) {
            player.onDraw(canvas);
        }

        if (collisionAnimationObject != null) {
            collisionAnimationObject.onDraw(canvas);
        }
    }

    /**
     * The first tap sets the hasTapped flag that update waits on before moving anything, and that
     * same tap also makes the player jump.
     */
    public void onTap() {
        //start the game
        if (!flappyPetManager.getHasTapped()) {
            flappyPetManager.setHasTapped(true);
        }

        if (gameScreenSize == null)
            return;

        if (player == null)
            return;

        // A dead player ignores taps, though the hasTapped flag is still set above.
        if (player.isDead())
            return;

        // A jump points the player upward at jumpSpeed and also lifts it by jumpSpeed pixels at
        // once, so a tap shows up even before the next update.
        player.setDirection(0,-1);
        player.setSpeed(0, jumpSpeed);
        player.setPositionY(player.getPositionY() - jumpSpeed);
    }

    public void pauseGame() {
        paused = true;
    }

    /**
     * Leaves player and cloudLane null, so startGame must run again before the next round; the
     * flags and timers are left as they were.
     */
    public void resetGame() {
        player = null;
        if (cloudLane != null)
            cloudLane.clearMiniGameObjects();
        cloudLane = null;
        passedObjects.clear();
    }

    public void resumeGame() {
        paused = false;
    }

    public void setDeviceLowRAM(boolean val) {
        deviceLowRam = val;
    }

    public void setGameScreenBounds(@NonNull Rect bounds) {
        this.gameScreenBounds = bounds;
    }

    public void setGameScreenSize(@NonNull Size size) {
        this.gameScreenSize = size;
    }

    public void setListener(FlappyPetObjectManagerListener listener) {
        this.listener = listener;
    }

    public void setResources(@NonNull Resources res) {
        this.resources = res;
    }

    /**
     * Needs gameScreenSize and the config percentages. With a 400x300 screen and the defaults,
     * gapSize = 300 * 0.4 = 120 and cloudWidth = 400 * 0.15 = 60. It also resets the round flags
     * and fetches flappyPetManager, which onTap and update dereference, so this call must come
     * before them.
     */
    public void setupValues() {
        collisionAnimationObject = null;
        gameOver = false;
        paused = false;
        passedObjects.clear();

        gapSize = (int)(gameScreenSize.getHeight() * gapSizeHeightPercent);
        cloudWidth = (int)(gameScreenSize.getWidth() * cloudWidthPercent);
        scrollSpeed = initialScrollSpeed;
        flappyPetManager = FlappyPetManager.getInstance();
    }

    public void startGame() {
        // Nothing is built unless both the size and the bounds have been set, which leaves player
        // and cloudLane null.
        if(gameScreenSize != null && gameScreenBounds != null) {
            // The lane starts one gap's width past the right edge, at mid height, so the first
            // clouds scroll in from off screen.
            int cloudPosX = gameScreenSize.getWidth() + gapSize;
            int cloudPosY = gameScreenSize.getHeight() / 2;
            Point p = new Point(cloudPosX, cloudPosY);
            cloudLane = new CloudLane(p, gameScreenSize, gapSize, cloudWidth, scrollSpeed);

            FlappyPetPlayerObject playerObject = new FlappyPetPlayerObject();

            //head bitmap
            playerObject.setBitmap(petHeadBitmap);
            playerObject.setPlaneBitmap(planeBitmap);

            boolean isPlayerAnEgg = false;
            // If the egg lookup throws, the player is treated as not an egg.
            try {
                isPlayerAnEgg =
                        PetEvolutionManager.getInstance().isPetAnEgg(ActivePetManager.getInstance().getActivePet());
            } catch (Exception ex) {
                //do nothing
            }
            playerObject.setIsPlayerAnEgg(isPlayerAnEgg);

            int imageLimit = gameScreenSize.getWidth() < gameScreenSize.getHeight() ? gameScreenSize.getWidth() : gameScreenSize.getHeight();
            int minimum = imageLimit / 5;
            Size playerSize = new Size(minimum, minimum);
            playerObject.setSize(playerSize);

            // The player sits at the left edge (width times 0) and is centred vertically; for a
            // 300-pixel height and a 60-pixel player, Y = 150 - 30 = 120.
            playerObject.setPositionX((int)(this.gameScreenSize.getWidth() * 0.0f));
            playerObject.setPositionY(gameScreenSize.getHeight()/2-minimum/2);
            playerObject.setFallSpeed(fallSpeed);
            playerObject.setMaxFallSpeed(maxFallSpeed);
            player = playerObject;

            player.update();
        }
    }

    /**
     * A paused game does nothing at all. After game over, only the explosion and the player keep
     * animating. Before the first tap nothing moves.
     */
    public void update() {
        if (this.paused)
            return;

        if (this.gameOver) {

            if (collisionAnimationObject != null) {
                collisionAnimationObject.update();
            }

            if (player != null)
                player.update();

            return;
        }

        if (!flappyPetManager.getHasTapped())
            return;

        //move cloudLane
        if (cloudLane != null) {
            cloudLane.update();
        }

        if (nextCloudSpawnTime <= System.currentTimeMillis()) {
            // The delay is drawn from minSpawnTime inclusive to maxSpawnTime exclusive; with the
            // defaults that is 2000 to 3999 ms. nextLong throws unless min is less than max.
            long delta = ThreadLocalRandom.current().nextLong(minSpawnTime, maxSpawnTime);
            nextCloudSpawnTime = System.currentTimeMillis() + delta;
            //time to spawn new cloud
            //is there even a cloudLane
            if (cloudLane != null) {
                int halfGapSize = gapSize / 2;

                // The range passed to nextInt must be positive, so the bounds height has to exceed
                // gapSize. randUpper, the gap centre, falls in [gap/2, height - gap/2), which
                // keeps the whole gap inside the bounds. For a height of 300 and a gap of 120, the
                // centre falls in [60, 240).
                int randomForBound = (gameScreenBounds.height() - gapSize);

                int randLower = halfGapSize;
                int randUpper = randLower + random.nextInt(randomForBound);

                // Three independent rolls are made. A heart also needs an active subscription.
                boolean spawnCloud = random.nextFloat() < cloudsChanceToSpawn;
                boolean spawnCoin = random.nextFloat() < coinsChanceToSpawn;
                boolean spawnHeart = random.nextFloat() < heartsChanceToSpawn && SubscriptionManager.getInstance().hasActiveSubscription();
                // At most one collectable spawns: when both a coin and a heart roll true, the coin
                // wins.
                if (spawnHeart && !spawnCoin) {
                    cloudLane.spawnCollectableOffScreen(heartAnimation, randUpper, FlappyPetCollectable.HEART);
                } else if (spawnCoin){
                    cloudLane.spawnCollectableOffScreen(coinAnimation, randUpper, FlappyPetCollectable.COIN);
                }

                // Clouds are rolled for unless a coin spawned and the cloud roll failed, so a
                // spawn tick with no coin always rolls for clouds.
                if (spawnCloud || (!spawnCloud && !spawnCoin)) {
                    // weighted roll between bottom, both, top and no clouds
                    CloudSpawnType spawnType;
                    // The BOTH bucket is half the smaller side chance. With the defaults of 0.5
                    // and 0.5, the total is 1.25, so BOTTOM takes 0.5 / 1.25 = 40%, BOTH takes
                    // 0.25 / 1.25 = 20% and TOP takes 40%.
                    float total = topCloudChance + botCloudChance + Math.min(botCloudChance, topCloudChance) / 2.0f;
                    float randomRoll = random.nextFloat() * total;
                    if (randomRoll <= botCloudChance) {
                        spawnType = CloudSpawnType.BOTTOM;
                    } else {
                        randomRoll -= botCloudChance;
                        if (randomRoll <= (Math.min(botCloudChance, topCloudChance) / 2.0f)) {
                            spawnType = CloudSpawnType.BOTH;
                        } else {
                            randomRoll -= Math.min(botCloudChance, topCloudChance) / 2.0f;
                            if (randomRoll <= topCloudChance) {
                                spawnType = CloudSpawnType.TOP;
                            } else {
                                spawnType = CloudSpawnType.NONE;
                            }
                        }
                    }
                    cloudLane.spawnCloudSetOffScreen(cloudBitmap, randUpper, spawnType);
                }
            }
        }

        // Every scrollSpeedIncreaseInterval ms the speed rises by 1 until it reaches
        // maxScrollSpeed; with the defaults, 8 to 20 takes 12 steps, about a minute. The timer
        // moves on even when there is no lane, but the speed only rises when a lane exists.
        if (nextScrollSpeedIncreaseTime <= System.currentTimeMillis() && scrollSpeed < maxScrollSpeed) {
            nextScrollSpeedIncreaseTime = System.currentTimeMillis() + scrollSpeedIncreaseInterval;
            //increase scroll speed
            if (this.cloudLane != null) {
                scrollSpeed += 1;
                this.cloudLane.setSpeed(scrollSpeed);
            }
        }

        if (player != null)
            player.update();

        // Runs after the lane and player have moved, so collisions use this frame's positions.
        checkCollision();
    }

    /**
     * Handles three cases. Falling below the screen or touching a cloud creates an explosion and
     * ends the round. Touching a coin or heart marks it dead, so it is collected only once, and
     * reports it. Any cloud whose X is left of the player's X counts once as passed. gameOver and
     * the dead flag are set only while a listener is attached.
     */
    public void checkCollision() {
        if (player == null)
            return;
        //player fell below the screen
        Rect playerBounds = player.getBounds();
        if (playerBounds == null)
            return;
        // Only the bottom edge ends the game; flying above the top does not.
        if (player.getPositionY() > gameScreenSize.getHeight()) {
            collisionAnimationObject = createExplosionObject(explosionAnimation);

            if (listener != null){
                gameOver = true;
                player.setIsDead(true);
                listener.onCollideCloud();
            }

            return;
        }

        if (cloudLane == null)
            return;

        for (MiniGameObject obj : cloudLane.getMiniGameObjects()) {
            if (obj.isDead())
                continue;

            Rect objBounds = obj.getBounds();
            if (objBounds == null)
                continue;

            if (obj.isColliding(playerBounds)) {
                if (obj.getObjectID().equals("cloudObject")) {
                    //die
                    collisionAnimationObject = createExplosionObject(explosionAnimation);

                    if (listener != null){
                        player.setIsDead(true);
                        // A player killed by a cloud falls at twice the normal fall speed while
                        // the game-over frames keep updating it.
                        player.setFallSpeed(fallSpeed * 2);
                        gameOver = true;
                        listener.onCollideCloud();
                    }
                } else if (listener != null) {
                    obj.setIsDead(true);
                    if (obj.getObjectID().equals("coinObject")) {
                        listener.onCollideCollectable(FlappyPetCollectable.COIN);
                    } else if (obj.getObjectID().equals("heartObject")){
                        listener.onCollideCollectable(FlappyPetCollectable.HEART);
                    }
                }

            }

            // Pass counting is separate from the collision check, so a cloud can be hit and still
            // be counted as passed in the same frame.
            if (player.getPositionX() > obj.getPositionX() &&
                obj.getObjectID().equals("cloudObject") && !passedObjects.contains(obj)) {
                passedObjects.add(obj);
                if (listener != null) {
                    listener.onPlayerPass();
                }
            }
        }
    }

    /**
     * Any missing key falls back to the default shown. The percent values are fractions of the
     * screen size, such as 0.4 for 40% of the height. This must run before setupValues, which
     * derives gapSize and cloudWidth from them and copies scrollSpeed from initialScrollSpeed.
     */
    public void updateWithConfig(@NonNull JSONObject miniGameData) {
        jumpSpeed = JSONGetterHelper.getInt(miniGameData, "playerJumpSpeed", 25);
        fallSpeed = JSONGetterHelper.getInt(miniGameData, "playerFallSpeed", 1);
        maxFallSpeed = JSONGetterHelper.getInt(miniGameData, "playerMaxFallSpeed", 40);

        minSpawnTime = JSONGetterHelper.getInt(miniGameData, "minSpawnTime", 2000);
        maxSpawnTime = JSONGetterHelper.getInt(miniGameData, "maxSpawnTime", 4000);

        initialScrollSpeed = JSONGetterHelper.getInt(miniGameData, "scrollSpeed", 8);
        maxScrollSpeed = JSONGetterHelper.getInt(miniGameData, "maxScrollSpeed", 20);
        scrollSpeedIncreaseInterval = JSONGetterHelper.getInt(miniGameData, "scrollSpeedIncreaseInterval",5*1000);

        gapSizeHeightPercent = (float) JSONGetterHelper.getDouble(miniGameData, "gapSizeHeightPercent", 0.4);
        cloudWidthPercent = (float)JSONGetterHelper.getDouble(miniGameData, "cloudWithdPercent", 0.15);
        coinsChanceToSpawn = (float)JSONGetterHelper.getDouble(miniGameData, "coinsChanceToSpawn", 0.4);
        heartsChanceToSpawn = (float)JSONGetterHelper.getDouble(miniGameData, "heartsChanceToSpawn", 0.3);
        cloudsChanceToSpawn = (float)JSONGetterHelper.getDouble(miniGameData, "cloudsChanceToSpawn", 0.75);
        topCloudChance = (float)JSONGetterHelper.getDouble(miniGameData, "topCloudChanceToSpawn", 0.5);
        botCloudChance = (float)JSONGetterHelper.getDouble(miniGameData, "botCloudChanceToSpawn", 0.5);
    }

}
