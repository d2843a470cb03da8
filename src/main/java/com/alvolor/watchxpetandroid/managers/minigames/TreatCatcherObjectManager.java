/*
 * Runs the object side of a four-lane catching minigame: it builds the lanes and the player's pet,
 * spawns falling treats, hazards and coins, moves the pet on taps and swipes, detects collisions
 * and draws everything. startGame builds lanes only once the screen size and bounds are set, and
 * bitmap decoding uses the Resources given through setResources. Each update call advances lanes
 * and objects, resolves collisions, prunes dead objects, runs the combo-label timer and then
 * offers each lane a new object. Collisions go out through the listener, while the data source
 * supplies the stun length and whether collisions are paused by a stun. In endless mode,
 * updateItemTimeInterval turns elapsed time into faster drops, shorter spawn intervals and shifted
 * odds.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.CatcherHazard;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.Coin;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.Lane;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.PetGameObject;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.Treat;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.TreatCatcherEffectObject;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class TreatCatcherObjectManager {

    /**
     * Callbacks fired from checkCollision; updateComboLabel is only called in endless mode and
     * receives the elapsed combo time, not a start time, despite its parameter name.
     */
    public interface TreatCatcherObjectManagerListener {
        void collideTreat();
        void collideHazard();
        void collideCoin();
        void updateComboLabel(boolean show, long startTime, long labelDuration, int locX, int locY);
    }

    /**
     * Supplies stun data: stunDuration sets the pet's hit duration and the hurt effect's duration,
     * and isStunned makes checkCollision skip a frame entirely.
     */
    public interface TreatCatcherGameManagerDataSource {
        long stunDuration();
        boolean isStunned();
    }

    @NonNull
    public final TreatCatcherObjectManagerListener listener;

    @NonNull
    public final TreatCatcherGameManagerDataSource dataSource;

    @Nullable
    public Resources resources;

    @NonNull
    public final Random random = new Random();

    @Nullable
    public Size gameScreenSize;

    @Nullable
    public Rect gameScreenBounds;

    /**
     * Exactly four lanes are appended per startGame; a copy-on-write list lets the loops here
     * iterate over a stable snapshot.
     */
    @NonNull
    public final CopyOnWriteArrayList<Lane> lanes = new CopyOnWriteArrayList<>();

    /**
     * Holds the pet plus any effect objects added on collision; falling projectiles live in the
     * lanes, not here.
     */
    @NonNull
    public final ArrayList<MiniGameObject> gameObjects = new ArrayList<>();

    /**
     * Same instance as the first entry of gameObjects after spawnPet; null until then and after
     * resetGame.
     */
    @Nullable
    public PetGameObject pet;

    /**
     * When true, setupSpeed doubles instead of squaring the base pet speed, and every spawned
     * item's fall speed is doubled.
     */
    public boolean lowRamDevice = false;

    // MARK: - spawn
    public long minSpawnCooldown;
    /**
     * Outside endless mode these two cooldowns become each lane's spawn-interval range in
     * startGame.
     */
    public long maxSpawnCooldown;
    /**
     * The three probabilities are relative weights rather than percentages: update sums them into
     * one range and draws a number from it.
     */
    public int treatSpawnProbability;
    public int coinSpawnProbability;
    public int hazardSpawnProbability;
    public int maxCoinSpawn;
    /**
     * Counts coins a lane actually accepted; coins stop entering the draw once this reaches
     * maxCoinSpawn, and startGame resets it to zero.
     */
    public int coinsSpawned;
    public int treatDropInSpeed;
    public int hazardDropInSpeed;
    public int coinDropInSpeed;
    public boolean coinRewards;

    // MARK: - endless mode
    public boolean endlessModeEnabled;

    // if these exceed their "MS" values
    // then they should be clamped to the MS value
    public int endlessHazardDropBaseSpeed;
    public int endlessTreatDropBaseSpeed;
    public int endlessHazardDropMaxSpeedMillis;
    public int endlessTreatDropMaxSpeedMillis;
    /**
     * Added per elapsed endlessSpeedIncreaseInterval to build endlessSpeedIncrement in
     * updateItemTimeInterval.
     */
    public int endlessItemDropSpeedIncreaseRate;
    public int endlessSpeedIncreaseInterval;
    public long endlessMinimumSpawnInterval;
    public long endlessMaximumBaseSpawnInterval;
    public long endlessMaximumFinalSpawnInterval;
    public long endlessSpawnIntervalRate;
    public long endlessSpawnIntervalDecreaseInterval;
    public int endlessTreatSpawnBaseProbability;
    public int endlessHazardSpawnBaseProbability;
    public int endlessTreatSpawnFinalProbability;
    public int endlessHazardSpawnFinalProbability;
    public int endlessTreatSpawnProbabilityIntervalRate;
    public int endlessHazardSpawnProbabilityIntervalRate;
    public long endlessSpawnProbabilityUpdateInterval;
    public int endlessSpeedIncrement;
    /**
     * Number of whole endlessSpawnProbabilityUpdateInterval periods elapsed; multiplies the
     * per-step probability rates in the spawn-rate getters.
     */
    public int endlessProbabilityStep;

    // Combo Label Display
    public long comboLabelStartTime = System.currentTimeMillis();
    /**
     * Recomputed on every update as now minus comboLabelStartTime; reaching comboLabelDuration
     * ends the combo label.
     */
    public long comboElapsedTime = 0;
    public boolean comboLabelActive = false;
    public int comboLabelDuration;

    /**
     * Horizontal speed handed to the pet in spawnPet, so setupSpeed has to run before spawnPet for
     * its value to apply.
     */
    public int petSpeed;
    public int basepetSpeed;
    public boolean paused = false;

    // MARK: - pooled bitmaps from factory
    public boolean bitmapsInitialized = false;
    /**
     * Keyed by drawable resource ID so createStateEffect can look up the munch or hit bitmap by
     * the ID it selects.
     */
    public final HashMap<Integer, Bitmap> effectBitmaps = new HashMap<>();
    @Nullable
    public Bitmap treatBitmap;
    @Nullable
    public Bitmap hazardBitmap;
    @Nullable
    public Bitmap coinBitmap;
    @Nullable
    public KATextView comboTextView;


    /**
     * Both collaborators are fixed for the manager's lifetime; everything else is set through
     * setters and updateWithConfig.
     */
    public TreatCatcherObjectManager(@NonNull TreatCatcherObjectManagerListener listener, @NonNull TreatCatcherGameManagerDataSource dataSource) {
        this.listener = listener;
        this.dataSource = dataSource;
    }

    // MARK: - Public Interface

    public boolean isDeviceLowRAM() {
        return lowRamDevice;
    }

    public boolean isEndlessModeEnabled() {
        return endlessModeEnabled;
    }

    /**
     * Returns the treat weight for the next spawn draw, using the fixed config value unless
     * endless mode is on.
     */
    public int getTreatSpawnRate() {
        if (this.isEndlessModeEnabled()) {
            // With the defaults 100 and -5, step 0 gives 100, step 4 gives 80 and step 10 gives
            // 50.
            int calculatedSpawnRate = endlessTreatSpawnBaseProbability + (endlessProbabilityStep * endlessTreatSpawnProbabilityIntervalRate);
            // The treat weight falls over time, so the final probability acts as a floor: from
            // step 10 on the defaults keep returning 50.
            return (calculatedSpawnRate < endlessTreatSpawnFinalProbability) ? endlessTreatSpawnFinalProbability : calculatedSpawnRate;
        } else {
            return treatSpawnProbability;
        }
    }

    /**
     * Mirror of getTreatSpawnRate, except the hazard weight rises over time and is capped from
     * above.
     */
    public int getHazardSpawnRate() {
        if (this.isEndlessModeEnabled()) {
            int calculatedSpawnRate = endlessHazardSpawnBaseProbability + (endlessProbabilityStep * endlessHazardSpawnProbabilityIntervalRate);
            // With defaults 0 and +5, step 4 gives 20 and step 10 or later stays at the final
            // value 50.
            return (calculatedSpawnRate > endlessHazardSpawnFinalProbability) ? endlessHazardSpawnFinalProbability : calculatedSpawnRate;
        } else {
            return hazardSpawnProbability;
        }
    }

    // MARK: - Setters

    public void setGameScreenSize(@NonNull Size size) {
        gameScreenSize = size;
    }

    public void setGameScreenBounds(@NonNull Rect rect) {
        gameScreenBounds = rect;
    }

    public void setResources(@NonNull Resources res) {
        resources = res;
    }

    public void setDeviceLowRAM(boolean lowRam) {
        lowRamDevice = lowRam;
    }

    // MARK: - Update Data from config

    public void updateWithConfig(JSONObject response) {
        // Every key falls back to the literal default when absent, so an empty JSON object still
        // yields a complete configuration.
        basepetSpeed = JSONGetterHelper.getInt(response, "treatCatcherPetSpeed", 30);
        // petSpeed is reset to the raw base here; setupSpeed later replaces it with a scaled
        // value.
        petSpeed = basepetSpeed;

        treatSpawnProbability = JSONGetterHelper.getInt(response, "treatSpawnProbability", 50);
        hazardSpawnProbability = JSONGetterHelper.getInt(response, "hazardSpawnProbability", 40);
        coinSpawnProbability = JSONGetterHelper.getInt(response, "coinSpawnProbability", 10);
        minSpawnCooldown = JSONGetterHelper.getLong(response, "minimumSpawnCooldown", 500);
        maxSpawnCooldown = JSONGetterHelper.getLong(response, "maximumSpawnCooldown", 1500);
        maxCoinSpawn = JSONGetterHelper.getInt(response, "maxCoinSpawn", 5);
        treatDropInSpeed = JSONGetterHelper.getInt(response, "treatDropInSpeed", 10);
        hazardDropInSpeed = JSONGetterHelper.getInt(response, "hazardDropInSpeed", 10);
        coinDropInSpeed = JSONGetterHelper.getInt(response, "coinDropInSpeed", 10);
        // Coins take part in the spawn draw only when the config value is exactly 1; any other
        // number disables them.
        coinRewards = JSONGetterHelper.getInt(response, "coinRewards", 0) == 1;
        // Endless mode is on by default, which makes the endless values override the fixed spawn
        // probabilities and drop speeds.
        endlessModeEnabled = JSONGetterHelper.getBoolean(response, "endlessModeEnabled", true);
        endlessHazardDropBaseSpeed = JSONGetterHelper.getInt(response, "endlessModeHazardDropBaseSpeed", 12);
        endlessTreatDropBaseSpeed = JSONGetterHelper.getInt(response, "endlessModeTreatDropBaseSpeed", 9);
        endlessHazardDropMaxSpeedMillis = JSONGetterHelper.getInt(response, "endlessModeHazardDropMaxSpeedMillis", 45);
        endlessTreatDropMaxSpeedMillis = JSONGetterHelper.getInt(response, "endlessModeTreatDropMaxSpeedMillis", 37);
        endlessItemDropSpeedIncreaseRate = JSONGetterHelper.getInt(response, "endlessModeItemDropSpeedIncreaseRate", 1);
        endlessSpeedIncreaseInterval = JSONGetterHelper.getInt(response, "endlessModeItemDropSpeedIncreaseInterval", 3000);
        endlessMinimumSpawnInterval = JSONGetterHelper.getLong(response, "endlessModeMinimumSpawnIntervalMillis", 1200);
        endlessMaximumBaseSpawnInterval = JSONGetterHelper.getLong(response, "endlessModeMaximumBaseSpawnIntervalMillis", 5000);
        endlessMaximumFinalSpawnInterval = JSONGetterHelper.getLong(response, "endlessModeMaximumFinalSpawnIntervalMillis", 1800);
        endlessSpawnIntervalRate = JSONGetterHelper.getLong(response, "endlessModeMaximumSpawnIntervalRateMillis", 500);
        endlessSpawnIntervalDecreaseInterval = JSONGetterHelper.getLong(response, "endlessModeMaximumSpawnIntervalDecreaseIntervalMillis", 5000);
        endlessTreatSpawnBaseProbability = JSONGetterHelper.getInt(response, "endlessModeTreatSpawnBaseProbability", 100);
        endlessHazardSpawnBaseProbability = JSONGetterHelper.getInt(response, "endlessModeHazardSpawnBaseProbability", 0);
        endlessTreatSpawnFinalProbability = JSONGetterHelper.getInt(response, "endlessModeTreatSpawnFinalProbability", 50);
        endlessHazardSpawnFinalProbability = JSONGetterHelper.getInt(response, "endlessModeHazardSpawnFinalProbability", 50);
        // A negative default makes the treat weight shrink as endlessProbabilityStep grows.
        endlessTreatSpawnProbabilityIntervalRate = JSONGetterHelper.getInt(response, "endlessModeTreatSpawnProbabilityIntervalRate", -5 );
        endlessHazardSpawnProbabilityIntervalRate = JSONGetterHelper.getInt(response, "endlessModeHazardSpawnProbabilityIntervalRate", 5);
        endlessSpawnProbabilityUpdateInterval = JSONGetterHelper.getLong(response, "endlessModeSpawnProbablilityUpdateIntervalMillis", 10000);
        comboLabelDuration = JSONGetterHelper.getInt(response, "endlessModeComboLabelShowDuration",2000);
    }

    // MARK: - Setup

    public void setupSpeed() {
        // With the default base of 30, a normal device gets 900 and a low-RAM device gets 60.
        if(!lowRamDevice) {
            petSpeed = basepetSpeed * basepetSpeed;
        } else {
            petSpeed = basepetSpeed + basepetSpeed;
        }
    }

    /**
     * Sets up all lanes according to config data and resets the per-game counters
     */
    public void startGame() {
        // lanes can only be set up once canvas data is available
        if (gameScreenSize != null && gameScreenBounds != null) {
            // Lanes split the width into four equal columns; for a width of 400 each lane is 100
            // wide.
            int laneWidth = gameScreenSize.getWidth() / 4;
            // Lanes are square, so this equals laneWidth, which places spawn points half a lane
            // above the top edge.
            int laneHeight = (int) (laneWidth * 1.0f);

            Point spawnPoint;
            for (int i = 0 ; i < 4 ; ++i) {
                // For a 400-wide screen the spawn points are x = 50, 150, 250 and 350, all at y =
                // -50, so objects start off screen.
                spawnPoint = new Point((laneWidth * i) + (laneWidth / 2), (-laneHeight / 2));
                // Endless mode starts each lane at the endless minimum and base maximum interval,
                // which updateItemTimeInterval later shortens.
                Lane lane = new Lane(spawnPoint, gameScreenSize, i,
                                     (isEndlessModeEnabled()) ? endlessMinimumSpawnInterval : minSpawnCooldown,
                                     (isEndlessModeEnabled()) ? endlessMaximumBaseSpawnInterval : maxSpawnCooldown);
                // Lanes are appended rather than replaced, so resetGame clearing the list is what
                // keeps a new game at four lanes.
                lanes.add(lane);
            }
        }

        // Counters reset even when lanes could not be built, so a later call with screen data
        // still starts from zero.
        this.coinsSpawned = 0;
        this.endlessSpeedIncrement = 0;
        this.endlessProbabilityStep = 0;
    }

    /**
     * Decodes the shared effect and projectile bitmaps once; the flag turns repeat calls into
     * no-ops until cleanTreatCatcherObjectManager clears it.
     */
    public void initializeBitmaps() {
        if (bitmapsInitialized) {
            return;
        }

        Bitmap munchBitmap = BitmapFactory.decodeResource(resources, R.drawable.munch_effect);
        Bitmap hitBitmap = BitmapFactory.decodeResource(resources, R.drawable.hit_effect);

        effectBitmaps.put(R.drawable.munch_effect, munchBitmap);
        effectBitmaps.put(R.drawable.hit_effect, hitBitmap);

        treatBitmap = BitmapFactory.decodeResource(resources, R.drawable.pet_treat);
        hazardBitmap = BitmapFactory.decodeResource(resources, R.drawable.red_ball);
        coinBitmap = BitmapFactory.decodeResource(resources, R.drawable.minigame_bonus_coin);

        bitmapsInitialized = true;
    }

    public void spawnPet() {
        // Without a screen size nothing can be positioned, so no pet is created and the previous
        // pet and object list stay untouched.
        if (gameScreenSize == null) {
            return;
        }

        ////////////////////////////////////////////////////////
        // base stuff
        ////////////////////////////////////////////////////////
        PetGameObject petObject = new PetGameObject();

        // The pet is just under a quarter of the screen width, a little narrower than one lane,
        // and its height is 95% of its width.
        int petObjectWidth = (int) (gameScreenSize.getWidth() * 0.249);
        Size petObjectSize = new Size(petObjectWidth, (int) (petObjectWidth * 0.95));
        petObject.setSize(petObjectSize);
        petObject.setSpeed(petSpeed,0);

        // An x of one eighth of the width is the centre of the leftmost lane, which the swipe
        // limits also use.
        int spawnPointX = (int)(gameScreenSize.getWidth() * 0.125f);
        // Sitting half its height above the bottom edge puts the pet flush with the bottom of the
        // screen.
        int spawnPointY = gameScreenSize.getHeight() - (petObjectSize.getHeight() / 2);

        Point spawnPoint = new Point(spawnPointX, spawnPointY);
        petObject.setCenterPoint(spawnPoint);

        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // Falls back to the shorthair head when no pet is active; an active pet whose identifier
        // equals "8" uses a head asset with a treat-catcher suffix instead.
        int petNormalHead = (activePet == null) ?
                R.drawable.shorthair_head :
                ResourceIDHelper.getDrawableResID(!activePet.getIdentifier().equals("8") ? String.format("%s_head", activePet.getAssetPrefix()) : String.format("%s_head_treat_catcher", activePet.getAssetPrefix()));
        petObject.setBitmap(BitmapFactory.decodeResource(resources, petNormalHead));

        ////////////////////////////////////////////////////////
        // pet can have a "hit" asset
        ////////////////////////////////////////////////////////
        activePet = ActivePetManager.getInstance().getActivePet();
        int petHitHead = (activePet == null) ?
                R.drawable.shorthair_head_hit :
                ResourceIDHelper.getDrawableResID(String.format("%s_head_hit", activePet.getAssetPrefix()));
        petObject.setHitBitmap(BitmapFactory.decodeResource(resources, petHitHead));

        ////////////////////////////////////////////////////////
        // pet can have a "catch" asset
        ////////////////////////////////////////////////////////
        activePet = ActivePetManager.getInstance().getActivePet();
        int petCatchHead = (activePet == null) ?
                R.drawable.shorthair_head_catch :
                ResourceIDHelper.getDrawableResID(String.format("%s_head_catch", activePet.getAssetPrefix()));
        petObject.setCatchBitmap(BitmapFactory.decodeResource(resources, petCatchHead));

        ////////////////////////////////////////////////////////
        // hit duration
        ////////////////////////////////////////////////////////
        petObject.setHitDuration((int) dataSource.stunDuration());

        ////////////////////////////////////////////////////////
        // combo label
        ////////////////////////////////////////////////////////
        petObject.setComboLabelView(comboTextView);
        // The combo label view must be set through setComboTextView before this call or the pet
        // receives null.
        petObject.setComboLabelDuration(comboLabelDuration);

        // clear existing list of gameobjects (should only be) the pet.
        gameObjects.clear();
        // Clearing first drops any leftover effect objects, so after this the pet is the only
        // entry in gameObjects.
        gameObjects.add(petObject);
        pet = petObject;
    }

    /**
     * Called when a game begins; the pet is currently its only starting object.
     */
    public void spawnStartingGameObjects() {
        spawnPet();
    }

    // MARK: - Update

    public void update() {
        // While paused, nothing moves, collides, expires or spawns, and the combo timer is not
        // checked.
        if (paused) {
            return;
        }

        // Lanes and then free objects advance before collision, so hits are tested against this
        // frame's positions.
        for (Lane lane : lanes) {
            lane.update();
        }

        for (MiniGameObject object : gameObjects) {
            object.update();
        }

        // Collision runs before dead objects are removed, so anything it marks dead is pruned
        // later in this same call.
        checkCollision();

        for (Lane lane : lanes) {
            lane.removeDeadGameObjects();
        }

        // remove dead projectiles
        Iterator<MiniGameObject> mgoIt = gameObjects.iterator();
        // An explicit iterator is used so entries can be removed from the ArrayList during
        // traversal without a ConcurrentModificationException.
        while (mgoIt.hasNext()) {
            MiniGameObject mgo = mgoIt.next();
            if (mgo.isDead()) {
                mgoIt.remove();
            }
        }

        // update the combo label display timer and handle the end state
        long currentTime = System.currentTimeMillis();
        // After endComboLabelTimer the start time is 0, so the elapsed time exceeds the duration
        // on each later frame and the reset repeats until a treat restarts the timer.
        comboElapsedTime = currentTime - comboLabelStartTime;

        if (comboElapsedTime >= comboLabelDuration) {
            endComboLabelTimer();
        }

        // spawn any new projectiles according to the current lane
        if (!lanes.isEmpty()) {
            // Every lane gets one spawn attempt per update; the lane decides whether it accepts
            // the object.
            for (Lane lane : lanes) {

                MiniGameObject object = null;

                // Without a screen size the object stays null and the lane is still called with
                // null.
                if (gameScreenSize != null) {
                    // figure out which object to spawn (if any)
                    int spawnProbabilityNumberRange = 0;
                    // Random.nextInt needs a positive bound, so the summed weights must stay above
                    // zero or this draw throws.
                    spawnProbabilityNumberRange += getTreatSpawnRate();
                    spawnProbabilityNumberRange += getHazardSpawnRate();

                    // Coin weight joins the range only while coins are enabled and under their
                    // cap; otherwise the draw can never exceed checkHazardSpawn and the coin
                    // branch is unreachable.
                    if (coinRewards && (maxCoinSpawn > coinsSpawned)) {
                        spawnProbabilityNumberRange += coinSpawnProbability;
                    }

                    // Cumulative thresholds: with weights 50, 40 and 10, draws 1–50 give a treat,
                    // 51–90 a hazard and 91–100 a coin.
                    int checkTreatSpawn = getTreatSpawnRate();
                    int checkHazardSpawn = checkTreatSpawn + getHazardSpawnRate();
                    int checkCoinSpawn = checkHazardSpawn + coinSpawnProbability;
                    // The + 1 shifts the draw from 0..range-1 to 1..range so it lines up with the
                    // inclusive thresholds.
                    int randomNum = random.nextInt(spawnProbabilityNumberRange) + 1;

                    // projectile size is based on lane width
                    int laneWidth = (gameScreenSize.getWidth() / 4);
                    // Projectiles start at three quarters of the lane width, and each branch
                    // shrinks that to 65%, so a 100-wide lane gives (int)(75 × 0.65) = 48.
                    int objectSize = (int)(laneWidth * 0.75f);
                    int objectSpeed = 10;

                    // If the draw matches no branch the object stays null and the lane is still
                    // offered null.
                    if (randomNum <= checkTreatSpawn) {
                        object = new Treat();
                        objectSize = (int) (objectSize * 0.65f);
                        if (isEndlessModeEnabled()) {
                            // Example: base 9 plus an increment of 4 gives 13, capped at the treat
                            // maximum of 37 by default.
                            objectSpeed = endlessTreatDropBaseSpeed + endlessSpeedIncrement;

                            objectSpeed = objectSpeed > endlessTreatDropMaxSpeedMillis ? endlessTreatDropMaxSpeedMillis : objectSpeed;
                        } else {
                            objectSpeed = treatDropInSpeed;
                        }

                        // on a low-RAM device items fall twice as fast
                        if (lowRamDevice) {
                            // The doubling comes after the endless cap, so on a low-RAM device a
                            // treat can fall at up to twice the configured maximum.
                            objectSpeed += objectSpeed;
                        }

                        // Decodes on demand when initializeBitmaps was skipped or the pool was
                        // cleared, and reuses the bitmap for later treats.
                        if (treatBitmap == null) {
                            treatBitmap = BitmapFactory.decodeResource(resources, R.drawable.pet_treat);
                        }
                        object.setBitmap(treatBitmap);

                    } else if (randomNum <= checkHazardSpawn) {
                        object = new CatcherHazard();
                        objectSize = (int) (objectSize * 0.65f);

                        if (isEndlessModeEnabled()) {
                            objectSpeed = endlessHazardDropBaseSpeed + endlessSpeedIncrement;

                            objectSpeed = objectSpeed > endlessHazardDropMaxSpeedMillis ? endlessHazardDropMaxSpeedMillis : objectSpeed;
                        } else {
                            objectSpeed = hazardDropInSpeed;
                        }

                        // on a low-RAM device items fall twice as fast
                        if (lowRamDevice) {
                            objectSpeed += objectSpeed;
                        }

                        // check if bitmaps can be cached, because the same one will be used for all hazards
                        // otherwise, create one and assign it.
                        if (hazardBitmap == null) {
                            hazardBitmap = BitmapFactory.decodeResource(resources, R.drawable.red_ball);
                        }
                        object.setBitmap(hazardBitmap);

                    } else if (randomNum <= checkCoinSpawn) {
                        object = new Coin();
                        objectSize = (int) (objectSize * 0.65f);

                        // on a low-RAM device items fall twice as fast
                        objectSpeed = coinDropInSpeed;
                        // Coins ignore endless scaling and always use coinDropInSpeed, doubled
                        // only on low-RAM devices.
                        if (lowRamDevice) {
                            objectSpeed += objectSpeed;
                        }

                        // check if bitmaps can be cached, because the same one will be used for all coins
                        // otherwise, create one and assign it.
                        if (coinBitmap == null) {
                            coinBitmap = BitmapFactory.decodeResource(resources, R.drawable.minigame_bonus_coin);
                        }
                        object.setBitmap(coinBitmap);
                    }

                    // Every projectile falls straight down at a speed set only on the y axis.
                    if (object != null) {
                        object.setSize(new Size(objectSize, objectSize));
                        object.setDirection(0, 1);
                        object.setSpeed(0, objectSpeed);
                    }
                }

                // The coin counter is only advanced when the lane accepts the object, so rejected
                // coins do not count toward maxCoinSpawn.
                boolean objectSpawned = lane.attemptToSpawnMiniGameObjectOffScreen(object);

                if (objectSpawned) {
                    if (object instanceof Coin) {
                        coinsSpawned++;
                    }
                }
            }
        }

    }

    /**
     * Jumps the pet horizontally to the tapped x, keeping its current y, and records the direction
     * of travel.
     */
    public void moveToPoint(@NonNull Point point) {

        if (gameScreenSize == null) {
            return;
        }

        if (pet == null) {
            return;
        }

        Point centerPoint = pet.getCenterPoint();

        if (centerPoint == null) {
            return;
        }

        // tapped at the pet's current x position
        if (point.x == centerPoint.x) {
            // A tap at the current x would give no direction, so it is ignored.
            return;
        }

        if (pet.getSize() == null) {
            return;
        }

        // do not do anything if the pet will go out of screen bounds
        int bodyRadius = pet.getSize().getWidth() / 2;

        // The whole body must stay strictly inside the screen: with width 400 and a pet 99 wide
        // (radius 49), only x from 50 to 350 is accepted.
        if (point.x + bodyRadius >= gameScreenSize.getWidth() || point.x - bodyRadius <= 0) {
            return;
        }

        // The centre is moved at once; the pet receives the sliding flag and direction to work
        // with.
        pet.setCenterPoint(new Point(point.x, centerPoint.y));
        pet.setSliding(true);

        if (point.x > centerPoint.x) {
            pet.setDirectionX(1);
        } else if (point.x < centerPoint.x){
            pet.setDirectionX(-1);
        }
    }

    /**
     * Moves the pet one lane left by a quarter of the screen width, ignored while the pet reports
     * it is still sliding.
     */
    public void swipeLeft() {
        if (gameScreenSize == null) {
            return;
        }

        if (pet == null) {
            return;
        }

        if (pet.isSliding()) {
            return;
        }

        Point centerPoint = pet.getCenterPoint();

        if (centerPoint == null) {
            return;
        }

        // The leftmost lane centre is one eighth of the width, so a pet there, or further left,
        // cannot move left.
        int minimumXLimit = (int) (gameScreenSize.getWidth() * 0.125f);
        if (centerPoint.x <= minimumXLimit) {
            return;
        }

        pet.setSliding(true);

        pet.setDirectionX(-1);

        // move to next lane
        int newXPos = (int) (centerPoint.x - ((gameScreenSize.getWidth() * 0.25f)));
        // From the second lane's centre, 37.5% of the width, this lands on the first lane's centre
        // at 12.5%.
        pet.setCenterPoint(new Point(newXPos, centerPoint.y));
    }

    /**
     * Mirror of swipeLeft, moving one lane right unless the pet is already at or past the
     * rightmost lane centre.
     */
    public void swipeRight() {

        if (gameScreenSize == null) {
            return;
        }

        if (pet == null) {
            return;
        }

        if (pet.isSliding()) {
            return;
        }

        Point centerPoint = pet.getCenterPoint();

        if (centerPoint == null) {
            return;
        }

        // The rightmost lane centre sits at seven eighths of the width, 350 on a 400-wide screen.
        int maximumXLimit = (int) (gameScreenSize.getWidth() * 0.875f);
        if (centerPoint.x >= maximumXLimit) {
            return;
        }

        pet.setSliding(true);

        pet.setDirectionX(1);

        // move to next lane
        float newXPos = (int) (centerPoint.x + ((gameScreenSize.getWidth() * 0.25f)));
        // From 62.5% of the width this lands on the last lane's centre at 87.5%.
        pet.setCenterPoint(new Point((int)newXPos, centerPoint.y));
    }

    /**
     * Sets the flag that makes update return early and passes the pause on to every lane.
     */
    public void pauseGame() {
        paused = true;

        for (Lane lane : lanes) {
            lane.pauseLane();
        }
    }

    /**
     * Clears the pause flag and passes the resume on to every lane.
     */
    public void resumeGame() {
        paused = false;
        for (Lane lane : lanes) {
            lane.resumeLane();
        }
    }

    /**
     * Drops lanes and objects but keeps config, counters and bitmaps; startGame rebuilds the
     * lanes.
     */
    public void resetGame() {
        pet = null;
        paused = false;
        lanes.clear();
        gameObjects.clear();
    }

    /**
     * Releases the pooled projectile bitmaps and references held for drawing, then resets the game
     * state.
     */
    public void cleanTreatCatcherObjectManager() {
        // start over with bitmap intialization so bitmaps can be used again
        bitmapsInitialized = false;

        effectBitmaps.clear();

        // Each pooled bitmap is recycled and then nulled, so update decodes a fresh one if
        // spawning continues after a clean.
        if (treatBitmap != null) {
            treatBitmap.recycle();
            treatBitmap = null;
        }

        if (hazardBitmap != null) {
            hazardBitmap.recycle();
            hazardBitmap = null;
        }

        if (coinBitmap != null) {
            coinBitmap.recycle();
            coinBitmap = null;
        }

        // Resources are dropped, so setResources must run again before bitmaps are decoded.
        this.resources = null;

        // Runs after the bitmaps are released; the pet and its bitmaps are dropped here without
        // being recycled.
        resetGame();

        comboTextView = null;
    }

    // MARK Collision / Combo-Labels / Effects

    @Nullable
    public final TreatCatcherEffectObject createStateEffect(PetGameObject.PetObjectState state) {

        // Builds the short animation shown at the pet's forehead for a catch or hurt state, or
        // null with no pet.
        if (pet == null) {
            return null;
        }

        TreatCatcherEffectObject effect = new TreatCatcherEffectObject();

        // The effect is as wide as the pet; its height is a fixed ratio of that width for each
        // state.
        int effectWidth = (int) (gameScreenSize.getWidth() * 0.249);
        int effectHeight;
        int id;

        // Only the hurt and catch states produce an effect; any other state returns null and no
        // effect is added.
        switch (state) {
            case STATE_HURT:
                id = R.drawable.hit_effect;
                effectHeight = (int) (effectWidth * 0.28f);
                // The hurt effect lasts exactly as long as the stun reported by the data source.
                effect.setEffectDuration((int)dataSource.stunDuration());
                break;
            case STATE_CATCH:
                id = R.drawable.munch_effect;
                effectHeight = (int) (effectWidth * 0.43f);
                break;
            default:
                return null;
        }

        // Looks up the pool filled by initializeBitmaps; if that has not run since the last clean,
        // the effect's bitmap is null.
        Bitmap effectBitmap = effectBitmaps.get(id);

        effect.setSize(new Size(effectWidth, effectHeight));
        effect.setBitmap(effectBitmap);
        // Positioned at the forehead point the pet reports at the moment of collision.
        effect.setCenterPoint(pet.getForeheadPoint());

        return effect;
    }

    /**
     * Marks every projectile overlapping the pet as dead, reports it through the listener,
     * switches the pet's state and queues an effect.
     */
    public void checkCollision() {

        if (pet == null) {
            return;
        }

        // No hits are registered during a stun, so projectiles pass through the pet until the stun
        // ends.
        if (dataSource.isStunned()) {
            return;
        }

        Rect petBounds = pet.getBounds();
        if (petBounds == null) {
            return;
        }

        // all lanes contribute to a list of projectiles
        ArrayList<MiniGameObject> allProjectiles = new ArrayList<>();
        // Lane objects are copied into one list so a single loop can test all of them against the
        // pet.
        for (Lane lane : lanes) {
            allProjectiles.addAll(lane.getMiniGameObjects());
        }

        // iterate through all projectiles to see if any got hit
        TreatCatcherEffectObject stateEffect;
        for (MiniGameObject object : allProjectiles) {
            Rect objectBounds = object.getBounds();
            if (objectBounds == null) {
                continue;
            }
            // Rect.intersect also overwrites objectBounds with the overlapping area when it
            // returns true.
            if (objectBounds.intersect(petBounds)) {

                stateEffect = null;
                // Marking dead here lets update's lane cleanup remove the object later in the same
                // frame.
                object.setIsDead(true);

                if (object instanceof Treat) {
                    listener.collideTreat();
                    stateEffect = createStateEffect(PetGameObject.PetObjectState.STATE_CATCH);
                    pet.setPetState(PetGameObject.PetObjectState.STATE_CATCH);
                    startComboLabelTimer();

                } else if (object instanceof CatcherHazard) {
                    // A hazard restarts nothing; it ends the combo label, while a treat starts or
                    // restarts it and a coin leaves it unchanged.
                    stateEffect = createStateEffect(PetGameObject.PetObjectState.STATE_HURT);
                    listener.collideHazard();
                    pet.setPetState(PetGameObject.PetObjectState.STATE_HURT);
                    endComboLabelTimer();

                } else if (object instanceof Coin) {
                    listener.collideCoin();
                    stateEffect = createStateEffect(PetGameObject.PetObjectState.STATE_CATCH);
                    pet.setPetState(PetGameObject.PetObjectState.STATE_CATCH);
                }

                // A null effect returns from the whole method, so remaining projectiles and the
                // combo-label callback are not processed in this call.
                if (stateEffect == null) {
                    return;
                }

                // Effects go into gameObjects, so they update, draw and get pruned alongside the
                // pet.
                gameObjects.add(stateEffect);
            }
        }

        // The listener receives the label state along with the top centre of the pet's bounds as
        // an anchor point.
        if (this.endlessModeEnabled) {
            this.listener.updateComboLabel(comboLabelActive, comboElapsedTime, comboLabelDuration, petBounds.centerX(), petBounds.top);
        }
    }

    // MARK: - Combo Label Display

    public void startComboLabelTimer() {
        // Restarting the clock on each treat keeps the label visible until comboLabelDuration
        // passes with no new treat.
        comboLabelStartTime = System.currentTimeMillis();
        comboLabelActive = true;
    }

    /**
     * Clears the label state; called on a hazard hit and by update once the duration runs out.
     */
    public void endComboLabelTimer() {
        comboLabelStartTime = 0;
        comboElapsedTime = 0;
        comboLabelActive = false;
    }

    // MARK: - Time-based Updates

    public void updateItemTimeInterval(long elapsedTime) {
        // The cast covers only the quotient, which is then scaled; at 12,000 ms with defaults this
        // gives (12000 / 3000) × 1 = 4.
        this.endlessSpeedIncrement = (int) (elapsedTime / endlessSpeedIncreaseInterval) * endlessItemDropSpeedIncreaseRate;
        // At 12,000 ms with the default 10,000 ms interval this is 1; the intervals used here must
        // not be zero or the long division throws.
        this.endlessProbabilityStep = (int) (elapsedTime / endlessSpawnProbabilityUpdateInterval);

        // At 12,000 ms with defaults: 5000 − (12000 / 5000) × 500 = 5000 − 2 × 500 = 4000 ms.
        long calculatedSpawnRate = endlessMaximumBaseSpawnInterval - ((elapsedTime / endlessSpawnIntervalDecreaseInterval) * endlessSpawnIntervalRate);

        // The final interval acts as a floor, so with defaults the maximum spawn interval bottoms
        // out at 1800 ms after 32,000 ms or more.
        long newSpawnInterval = calculatedSpawnRate < endlessMaximumFinalSpawnInterval ? endlessMaximumFinalSpawnInterval : calculatedSpawnRate;
        for (Lane lane : lanes) {
            lane.updateMaxSpawntime(newSpawnInterval);
        }
    }

    // MARK: Draw

    public void onDraw(@NonNull Canvas canvas) {
        // Lanes draw first and gameObjects after them, so the pet and effects appear on top of
        // falling projectiles.
        for (Lane lane : lanes) {
            lane.onDraw(canvas);
        }

        for (MiniGameObject object : gameObjects) {
            object.onDraw(canvas);
        }
    }

    /**
     * Stored for spawnPet, which hands it to the pet; cleanTreatCatcherObjectManager clears it
     * again.
     */
    public void setComboTextView(KATextView comboTextView) {
        this.comboTextView = comboTextView;
    }
}
