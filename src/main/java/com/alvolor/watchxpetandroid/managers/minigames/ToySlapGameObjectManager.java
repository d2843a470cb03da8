/*
 * Runs the objects of a slap-the-toy minigame: it spawns toys, hazards and coins that drift and
 * bounce inside a screen-sized box, resolves taps against them, and draws them along with
 * short-lived paw and hit effects. A caller sets resources and screen size, applies a JSON config
 * through updateWithConfig, calls spawnStartingGameObjects, then calls update and onDraw each
 * frame and forwards taps to touchAtPoint. In endless mode a single running score drives item
 * speed, spawn interval, per-type caps and spawn odds, each stepping once per fixed score interval
 * and clamped to a configured bound. Results go out through the listener: every slapped object,
 * plus the combo label state on each frame.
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

import com.alvolor.sharedlibs.utils.BitmapHelper;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.minigames.EffectGameObject;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.CoinGameObject;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Hazard;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Paw;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.PawHit;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Toy;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ToySlapGameObjectManager {

    /**
     * Pixels subtracted in the random X and Y ranges of placeRandomly and spawnFromSide.
     */
    public final int spawnMargin = 10;

    /**
     * Bounds for randomizeSpeed: each axis gets nextInt(maxRandomSpeed) + minRandomSpeed, so the
     * defaults 2 and 15 give speeds from 2 to 16; maxRandomSpeed must be positive or nextInt
     * throws.
     */
    public int minRandomSpeed = 2;
    public int maxRandomSpeed = 15;

    /**
     * Wall-clock time at or after which update makes one spawn attempt; only setNextSpawnTime
     * writes it.
     */
    public long nextSpawnTimeMillis;

    /**
     * Width ratios scale each object off the game screen width, and the height ratio then
     * multiplies that width, so a 400 px wide screen gives a 100x100 toy and a 100x68 hazard.
     */
    public final double toyWidthRatio = 0.25;
    public final double toyHeightRatio = 1; // How many times the toy width

    public final double hazardWidthRatio = 0.25;
    public final double hazardHeightRatio = 0.68; // How many times the hazard width

    public final double coinWidthRatio = 0.2;
    public final double coinHeightRatio = 1; // How many times the coin width

    public final double pawWidthRatio = 0.20;
    public final double pawHeightRatio = 1.2;

    public final double hitWidthRatio = 0.05;
    public final double hitHeightRatio = 1.5; // How many times the hit width

    /**
     * Applied to width and height separately, so a 400x300 screen gives a 12x9 px touch rectangle
     * centred on the tap.
     */
    public final double touchAreaRatio = 0.03;

    /**
     * Used outside endless mode: spawnRateMillis is the fixed delay between spawn attempts, and
     * the max counts cap live objects per type; with maxSpawnedCoins at 0 no coin can spawn in
     * either mode.
     */
    public long spawnRateMillis = 500;
    public int maxSpawnedHazards = 3;
    public int maxSpawnedToys = 4;
    public int maxSpawnedCoins = 0;

    /**
     * Relative weights, not percentages: the roll in update spans their sum, so 6, 3 and 1 give a
     * toy 6 times in 10. The coin weight is also used in endless mode.
     */
    public int toyProbability; //Spawn probability for toys
    public int hazardProbability; //Spawn probability for hazards
    public int coinProbability; //Spawn probability for coins

    /**
     * maxItemCount caps toys, hazards and coins together outside endless mode; coinsSpawnedInGame
     * counts coins over a whole game and is cleared in resetGame.
     */
    public int maxItemCount = 6;
    public int coinSpawnLimitPerGame = 5;
    public int coinsSpawnedInGame = 0;

    /**
     * Endless-mode tuning: each Base value applies at score 0 and moves by its IncreaseValue or
     * Rate once per full IncreaseScore or UpdateIntervalScore of endlessModeScore (integer
     * division), stopping at its Max or Final bound. Those divisor fields must be nonzero, because
     * integer division by zero throws ArithmeticException.
     */
    public boolean endlessModeEnabled;
    public int endlessModeMaxItemCount;
    public int endlessModeBaseScore;
    public int endlessModeScore;
    public int endlessModeComboScoreBonus;

    public int endlessModeBaseItemSpeed;
    public int endlessModeMaxItemSpeed;
    public int endlessModeItemSpeedIncreaseValue;
    public int endlessModeItemSpeedIncreaseScore;

    public int endlessModeBaseSpawnIntervalMillis;
    public int endlessModeMaxSpawnIntervalMillis;
    public int endlessModeSpawnIntervalIncreaseValueMillis;
    public int endlessModeSpawnIntervalIncreaseScore;

    public int endlessModeBaseHazardCountLimit;
    public int endlessModeMaxHazardCountLimit;
    public int endlessModeHazardCountLimitIncreaseValue;
    public int endlessModeHazardCountLimitIncreaseScore;

    public int endlessModeBaseToyCountLimit;
    public int endlessModeMaxToyCountLimit;
    public int endlessModeToyCountLimitIncreaseValue;
    public int endlessModeToyCountLimitIncreaseScore;

    /**
     * With the default rates the toy weight falls and the hazard weight rises, and each stops at
     * its Final value.
     */
    public int endlessModeToySpawnBaseProbability;
    public int endlessModeToySpawnFinalProbability;
    public int endlessModeToySpawnProbabilityIntervalRate;

    public int endlessModeHazardSpawnBaseProbability;
    public int endlessModeHazardSpawnFinalProbability;
    public int endlessModeHazardSpawnProbabilityIntervalRate;

    public int endlessModeSpawnProbabilityUpdateIntervalScore;

    /**
     * Toys slapped in a row in endless mode; only a hazard slap or resetGame sets it back to 0,
     * and the combo label timer ending leaves it as is.
     */
    public int comboCount;
    public int startingToys = 5;
    public int startingHazards = 3;
    /**
     * Also the time the combo label stays visible, and the stun duration handed to each Paw.
     */
    public int stunDurationMillis;

    /**
     * Set to 0 by endComboLabelTimer, which makes the elapsed time computed in update very large,
     * so the label stays hidden until startComboLabelTimer runs again.
     */
    public long comboStartTimeMillis = System.currentTimeMillis();
    public long comboLabelElapsedMillis = 0;
    public boolean comboLabelVisible = false;

    /**
     * Paw drawables chosen from the active pet in setPetHand.
     */
    public int handDrawableId;
    public int handHurtDrawableId;

    @NonNull
    public final Random random = new Random();

    @NonNull
    public final ToySlapGameObjectManagerListener listener;

    /**
     * Copy-on-write lists: loops in onDraw and update walk a snapshot, so touchAtPoint can remove
     * objects while a loop is running without a ConcurrentModificationException.
     */
    @NonNull
    public final CopyOnWriteArrayList<Toy> toys = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<Hazard> hazards = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<CoinGameObject> coins = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<EffectGameObject> effects= new CopyOnWriteArrayList<>();

    /**
     * Position passed to the listener for the combo label: the tap x and the top edge of the last
     * paw; both -1 until the first tap.
     */
    public int lastHitX = -1;
    public int lastHitY = -1;

    /**
     * Needed by every BitmapFactory.decodeResource call and by setPetHand;
     * cleanToySlapGameObjectManager sets it back to null.
     */
    @Nullable
    public Resources resources;

    /**
     * Null until setGameScreenSize; placement, spawning, touch handling and update all return
     * early while it is null.
     */
    @Nullable
    public Size gameScreenSize;

    public ToySlapGameObjectManager(@NonNull ToySlapGameObjectManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns +1 or -1 with equal odds, from a two-value nextInt.
     */
    public final int randomDirection() {
        if (random.nextInt(2) == 1) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Each toy scores base + combo * bonus, using the combo count before the caller increments it;
     * the defaults 15 and 1 give 15 for the first toy in a row, 16 for the second and 17 for the
     * third.
     */
    public void addEndlessModeScore(int combo) {
        int addedScore = this.endlessModeBaseScore + (combo * this.endlessModeComboScoreBonus);
        endlessModeScore += addedScore;
    }

    /**
     * X and Y are drawn separately, so the two axis speeds usually differ and the travel angles
     * vary from object to object.
     */
    public final void randomizeSpeed(@Nullable MiniGameObject miniGameObject) {
        miniGameObject.setSpeedX(random.nextInt(maxRandomSpeed) + minRandomSpeed);
        miniGameObject.setSpeedY(random.nextInt((maxRandomSpeed)) + minRandomSpeed);
    }

    /**
     * Blue is listed twice among four entries, so it comes up with chance 2 in 4, while green and
     * purple come up 1 in 4 each.
     */
    public final int randomToyShadowDrawable() {
        List<Integer> possibleDrawable = new ArrayList<>();
        possibleDrawable.add(R.drawable.toy_slap_blue_toy_shadow);
        possibleDrawable.add(R.drawable.toy_slap_green_toy_shadow);
        possibleDrawable.add(R.drawable.toy_slap_blue_toy_shadow); // Ensure blue toy is the most appearing one
        possibleDrawable.add(R.drawable.toy_slap_purple_toy_shadow);
        int randIndex = random.nextInt(possibleDrawable.size());
        return possibleDrawable.get(randIndex);
    }

    /**
     * Drops resources before resetGame, so the setPetHand call inside it hits a null and falls
     * back to the corgi hand drawables.
     */
    public void cleanToySlapGameObjectManager() {
        this.resources = null;
        resetGame();
    }

    /**
     * Places a starting object anywhere on the screen instead of off its edge. Only Toy and Hazard
     * get a size and a drawable here; any other type keeps a 0x0 size and the yellow toy drawable.
     */
    public final void placeRandomly(@NonNull MiniGameObject miniGameObject) {
        if (this.gameScreenSize == null) {
            return;
        }

        int objectWidth = 0;
        int objectHeight = 0;
        int drawableId = R.drawable.toy_slap_yellow_toy; // default toy

        // Set different width and height based on object type
        if (miniGameObject instanceof Toy) {
            objectWidth = (int) (this.gameScreenSize.getWidth() * toyWidthRatio);
            objectHeight = (int) (objectWidth * toyHeightRatio);
            drawableId = randomToyShadowDrawable();
        } else if (miniGameObject instanceof Hazard) {
            objectWidth = (int) (this.gameScreenSize.getWidth() * hazardWidthRatio);
            objectHeight = (int) (objectWidth * hazardHeightRatio);
            drawableId = R.drawable.toy_slap_spiky_ball;
        }

        miniGameObject.setSize(new Size(objectWidth, objectHeight));

        // nextInt(height - margin - objectHeight) minus margin gives Y from -margin up to height -
        // 2*margin - objectHeight - 1; a 400 px height, margin 10 and a 100 px toy give -10 to
        // 279. The bound must stay positive, so the screen must be taller than objectHeight +
        // margin.
        int positionY = random.nextInt(this.gameScreenSize.getHeight() - spawnMargin - objectHeight) - spawnMargin;
        miniGameObject.setPositionY(positionY);

        // Randomize object direction
        int directionX = randomDirection();
        miniGameObject.setDirectionX(directionX);
        // Same formula on X, using the screen width and object width.
        int positionX = random.nextInt(this.gameScreenSize.getWidth() - spawnMargin - objectWidth) - spawnMargin;
        miniGameObject.setPositionX(positionX);

        miniGameObject.setDirectionY(randomDirection());

        // Endless speed is base + (score / stepScore) * stepValue, capped at the max; the defaults
        // give 5 + 2*1 = 7 at score 660 and reach the cap of 19 at score 4620. Both axes get the
        // same value, so endless items all travel on diagonals.
        if (isEndlessModeEnabled()) {
            int speed = this.endlessModeBaseItemSpeed + ((endlessModeScore / endlessModeItemSpeedIncreaseScore) * endlessModeItemSpeedIncreaseValue);
            speed = speed > this.endlessModeMaxItemSpeed ? this.endlessModeMaxItemSpeed : speed;
            miniGameObject.setSpeed(speed, speed);
        } else {
            randomizeSpeed(miniGameObject);
        }

        Bitmap baseBitmap = BitmapFactory.decodeResource(this.resources, drawableId);
        // Mirrored for rightward motion; update mirrors the bitmap again on each horizontal
        // bounce, so this sets the starting orientation those later flips depend on.
        miniGameObject.setBitmap(directionX > 0 ? BitmapHelper.flipBitmap(baseBitmap) : baseBitmap);
    }

    /**
     * Brings a new object in from the side it moves away from, and unlike placeRandomly it also
     * sizes coins.
     */
    public final void spawnFromSide(@NonNull MiniGameObject miniGameObject) {
        if (this.gameScreenSize == null) {
            return;
        }

        int objectWidth = 0;
        int objectHeight = 0;
        int drawableId = R.drawable.toy_slap_yellow_toy; // default toy

        // Set different width and height based on object type
        if (miniGameObject instanceof Toy) {
            objectWidth = (int) (this.gameScreenSize.getWidth() * toyWidthRatio);
            objectHeight = (int) (objectWidth * toyHeightRatio);
            drawableId = randomToyShadowDrawable();
        } else if (miniGameObject instanceof Hazard) {
            objectWidth = (int) (this.gameScreenSize.getWidth() * hazardWidthRatio);
            objectHeight = (int) (objectWidth * hazardHeightRatio);
            drawableId = R.drawable.toy_slap_spiky_ball;
        } else if (miniGameObject instanceof CoinGameObject) {
            objectWidth = (int) (this.gameScreenSize.getWidth() * coinWidthRatio);
            objectHeight = (int) (objectWidth * coinHeightRatio);
            drawableId = R.drawable.coinicon;
        }

        miniGameObject.setSize(new Size(objectWidth, objectHeight));

        // Randomize object direction
        int directionX = randomDirection();
        miniGameObject.setDirectionX(directionX);
        miniGameObject.setDirectionY(randomDirection());

        int positionY = random.nextInt(this.gameScreenSize.getHeight() - spawnMargin - objectHeight) - spawnMargin;
        miniGameObject.setPositionY(positionY);

        Bitmap baseBitmap = BitmapFactory.decodeResource(this.resources, drawableId);

        // A rightward object starts just left of the screen at x = -width, and a leftward one a
        // full width past the right edge. In update, the left-wall check sets direction 1 on a
        // rightward object that already has it, so objectRandomized stays false and speed and
        // bitmap are kept while it enters; the right side works the same way.
        if (directionX > 0) {
            miniGameObject.setPositionX(-objectWidth);
            baseBitmap = BitmapHelper.flipBitmap(baseBitmap);
        } else {
            miniGameObject.setPositionX(this.gameScreenSize.getWidth() + objectWidth);
        }

        miniGameObject.setBitmap(baseBitmap);

        if (isEndlessModeEnabled()) {
            int speed = this.endlessModeBaseItemSpeed + ((endlessModeScore / endlessModeItemSpeedIncreaseScore) * endlessModeItemSpeedIncreaseValue);
            speed = speed > this.endlessModeMaxItemSpeed ? this.endlessModeMaxItemSpeed : speed;
            miniGameObject.setSpeed(speed, speed);
        } else {
            randomizeSpeed(miniGameObject);
        }
    }

    /**
     * Hides the combo label and zeroes its timer; comboCount is not changed.
     */
    public void endComboLabelTimer() {
        comboStartTimeMillis = 0;
        comboLabelElapsedMillis = 0;
        comboLabelVisible = false;
    }

    /**
     * Adds two effects at the tap: a Paw centred on the point, with the hurt drawable and flag
     * when isHit is true, and a PawHit with a mirrored left bitmap and a plain right one. Bitmaps
     * are decoded on every call, so resources must be set.
     */
    public final void spawnPaw(@NonNull Point touchPoint, boolean isHit) {
        if (this.gameScreenSize == null) {
            return;
        }

        Paw paw = new Paw();

        int pawWidth = (int) (this.gameScreenSize.getWidth() * pawWidthRatio);
        int pawHeight = (int) (pawWidth * pawHeightRatio);
        Size pawSize = new Size(pawWidth, pawHeight);
        paw.setSize(pawSize);
        paw.setCenterPoint(touchPoint);
        // On a 400 px wide screen the paw is 80x96, so a tap at (200, 200) puts its top-left
        // corner at (160, 152).
        paw.setPositionX(touchPoint.x - (pawSize.getWidth() / 2));
        paw.setPositionY(touchPoint.y - (pawSize.getHeight() / 2));

        int drawableId = handDrawableId;

        if (isHit) {
            drawableId = handHurtDrawableId;
        }

        paw.setBitmap(BitmapFactory.decodeResource(this.resources, drawableId));
        paw.setIsHurt(isHit);
        paw.setStunDuration(stunDurationMillis);
        this.effects.add(paw);

        PawHit hit = new PawHit();
        // On a 400 px wide screen the hit effect is 20 px wide and 30 px tall.
        int hitWidth = (int) (this.gameScreenSize.getWidth() * hitWidthRatio);
        int hitHeight = (int) (hitWidth * hitHeightRatio);
        Size hitSize = new Size(hitWidth, hitHeight);

        hit.setSize(hitSize);

        Bitmap hitBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.toy_slap_hit);
        hit.setLeftHitBitmap(BitmapHelper.flipBitmap(hitBitmap));
        hit.setRightHitBitmap(hitBitmap);

        hit.setCenterPoint(touchPoint);
        this.effects.add(hit);

        // Top edge of the paw, 152 in the example above; the listener gets this point as the combo
        // label position.
        lastHitX = touchPoint.x;
        lastHitY = touchPoint.y - (pawSize.getHeight() / 2);
    }

    public int getComboCount() {
        return comboCount;
    }

    public int getEndlessModeScore() {
        return endlessModeScore;
    }

    /**
     * Endless mode starts with no hazards and endlessModeBaseToyCountLimit toys (default 2); the
     * other mode uses the configured starting counts.
     */
    public int getStartingHazards() {
        return isEndlessModeEnabled() ? 0 : startingHazards;
    }

    public int getStartingToys() {
        return isEndlessModeEnabled() ? endlessModeBaseToyCountLimit : startingToys;
    }

    public boolean isEndlessModeEnabled() {
        return endlessModeEnabled;
    }

    /**
     * Drawn in list order, so effects are painted last, on top of toys, hazards and coins.
     */
    public void onDraw(@NonNull Canvas canvas) {
        for (Toy toy : this.toys) {
            toy.onDraw(canvas);
        }

        for (Hazard hazard : this.hazards) {
            hazard.onDraw(canvas);
        }

        for (CoinGameObject coin : this.coins) {
            coin.onDraw(canvas);
        }

        for (EffectGameObject effect : this.effects) {
            effect.onDraw(canvas);
        }
    }

    /**
     * Clears the object lists and the per-game score, combo and coin counters, and reloads the
     * hand drawables for the current pet; config values, nextSpawnTimeMillis and the combo label
     * timer are left as they are.
     */
    public void resetGame() {
        toys.clear();
        hazards.clear();
        effects.clear();
        coins.clear();
        setPetHand();
        this.endlessModeScore = 0;
        this.comboCount = 0;
        this.coinsSpawnedInGame = 0;
    }

    public void setGameScreenSize(@NonNull Size size) {
        this.gameScreenSize = size;
    }

    /**
     * Endless delay is base - (score / stepScore) * step, never below
     * endlessModeMaxSpawnIntervalMillis, which here acts as a floor; the defaults at score 660
     * give 2000 - 2*100 = 1800 ms and reach the 600 ms floor at score 4620.
     */
    public void setNextSpawnTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long delay = 0;

        if (isEndlessModeEnabled()) {
            long increaseAmount = ((long) (endlessModeScore / endlessModeSpawnIntervalIncreaseScore)) * endlessModeSpawnIntervalIncreaseValueMillis;
            delay = endlessModeBaseSpawnIntervalMillis - increaseAmount;
            delay = delay < endlessModeMaxSpawnIntervalMillis ? endlessModeMaxSpawnIntervalMillis : delay;
        } else {
            delay = spawnRateMillis;
        }

        nextSpawnTimeMillis = currentTimeMillis + delay;
    }

    /**
     * Builds drawable names from the active pet's asset prefix. Any exception, for example from a
     * null resources field, switches to the corgi drawables; getIdentifier itself returns 0 rather
     * than throwing when no drawable matches the name.
     */
    public void setPetHand() {
        try {
            Pet activePet = ActivePetManager.getInstance().getActivePet();
            handDrawableId = resources.getIdentifier("toy_slap_" + activePet.getAssetPrefix() + "_hand", "drawable", "com.alvolor.watchxpetandroid");
            handHurtDrawableId = resources.getIdentifier("toy_slap_" + activePet.getAssetPrefix() + "_hand_hurt", "drawable", "com.alvolor.watchxpetandroid");
        } catch (Exception ex) {
            handDrawableId = R.drawable.toy_slap_corgi_hand;
            handHurtDrawableId = R.drawable.toy_slap_corgi_hand_hurt;
        }
    }

    public void setResources(@NonNull Resources resources) {
        this.resources = resources;
    }

    /**
     * Needs resources, screen size and config set first: without a screen size placeRandomly
     * returns early and the objects are still added, but unsized. The last step schedules the
     * first spawn attempt from the current time.
     */
    public void spawnStartingGameObjects() {
        Toy initialToy;

        for(int i = 0; i < getStartingToys(); i++){
            initialToy = new Toy();
            placeRandomly(initialToy);
            this.toys.add(initialToy);
        }

        Hazard initialHazard;

        for (int i = 0; i < getStartingHazards(); i++) {
            initialHazard = new Hazard();
            placeRandomly(initialHazard);
            this.hazards.add(initialHazard);
        }

        setNextSpawnTime();
    }

    public void startComboLabelTimer() {
        comboStartTimeMillis = System.currentTimeMillis();
        comboLabelVisible = true;
    }

    /**
     * Resolves a tap against at most one object, checking hazards first, then toys, then coins, so
     * a hazard overlapping a toy wins. Rect.intersect shrinks touchRect to the overlap when it
     * succeeds, but the method returns right after, so no later check sees the changed rect.
     */
    public void touchAtPoint(@NonNull Point touchPoint) {
        if (this.gameScreenSize == null) {
            return;
        }

        // Calculates the touch area
        int touchAreaWidth = (int) (this.gameScreenSize.getWidth() * touchAreaRatio);
        int touchAreaHeight = (int) (this.gameScreenSize.getHeight() * touchAreaRatio);

        Rect touchRect = new Rect(touchPoint.x - (touchAreaWidth / 2), touchPoint.y - (touchAreaHeight / 2), touchPoint.x + (touchAreaWidth / 2), touchPoint.y + (touchAreaHeight / 2));

        List<MiniGameObject> gameObjects = new ArrayList<>();
        gameObjects.addAll(this.hazards);
        gameObjects.addAll(this.toys);
        gameObjects.addAll(this.coins);

        for (MiniGameObject gameObject : gameObjects) {

            if (gameObject.getBounds() == null) {
                continue;
            }

            if (touchRect.intersect(gameObject.getBounds())) {

                // Adds the score before incrementing comboCount, so the first toy in a row scores
                // with combo 0.
                if (gameObject instanceof Toy) {
                    toys.remove(gameObject);
                    if (isEndlessModeEnabled()) {
                        addEndlessModeScore(comboCount);
                        comboCount++;

                        // The label shows from the second toy in a row onward, and a first toy
                        // hides any label still on screen. Setting the elapsed time to
                        // stunDurationMillis only affects the value passed on the next update;
                        // update then recomputes it from the new start time.
                        if (comboCount > 1) {
                            comboLabelElapsedMillis = stunDurationMillis;
                            startComboLabelTimer();
                        } else {
                            endComboLabelTimer();
                        }
                    }

                    spawnPaw(touchPoint, false);
                    WatchPetSoundManager.getInstance().playToyCatch();
                } else if (gameObject instanceof Hazard) {
                    hazards.remove(gameObject);

                    // A hazard breaks the combo only in endless mode; in both modes the paw is
                    // spawned hurt.
                    if (isEndlessModeEnabled()) {
                        comboCount = 0;
                        endComboLabelTimer();
                    }

                    spawnPaw(touchPoint, true);
                    WatchPetSoundManager.getInstance().playHazardHit();
                } else if (gameObject instanceof CoinGameObject) {
                    coins.remove(gameObject);
                    spawnPaw(touchPoint, false);
                    WatchPetSoundManager.getInstance().playCoinsEarned();
                }

                // The listener receives the object after it has left its list and its paw effects
                // have been added.
                listener.touchGameObject(gameObject);
                return;
            }
        }
    }

    /**
     * Order per frame: move every object, advance effects and drop dead ones, bounce objects off
     * the walls, make at most one spawn attempt, then report the combo label and advance its
     * timer.
     */
    public void update() {
        if (this.gameScreenSize == null) {
            return;
        }

        for (Toy toy : toys) {
            toy.update();
        }

        for (Hazard hazard : hazards) {
            hazard.update();
        }

        for (CoinGameObject coin : coins) {
            coin.update();
        }

        for (EffectGameObject effect : effects) {
            effect.update();
        }

        for (EffectGameObject effect : new ArrayList<>(effects)) {
            if (effect.isDead()) {
                effects.remove(effect);
            }
        }

        // Check if the objects has collided the wall and change direction
        if (this.gameScreenSize != null) {
            List<MiniGameObject> gameObjects = new ArrayList<>();
            gameObjects.addAll(this.toys);
            gameObjects.addAll(this.hazards);
            gameObjects.addAll(this.coins);

            for (MiniGameObject gameObject : gameObjects) {
                boolean objectRandomized = false;

                if (gameObject.getBounds() == null) {
                    continue;
                }

                // Left and right wall
                // Objects at the left wall move right and vice versa
                if (gameObject.getBounds().left <= 0) {
                    // True only when the object was moving into the wall, which marks a real
                    // bounce rather than an object entering from off screen.
                    objectRandomized = gameObject.getDirectionX() < 0;
                    gameObject.setDirectionX(1);
                } else if(gameObject.getBounds().right >= this.gameScreenSize.getWidth()) {
                    objectRandomized = gameObject.getDirectionX() > 0;
                    gameObject.setDirectionX(-1);
                }

                // Top and bottom wall
                if (gameObject.getBounds().top <= 0) {
                    gameObject.setDirectionY(1);
                } else if (gameObject.getBounds().bottom >= this.gameScreenSize.getHeight()) {
                    gameObject.setDirectionY(-1);
                }

                // A horizontal bounce re-rolls speed (or reapplies the capped endless speed) and
                // mirrors the bitmap for objects that allow flipping, so the sprite faces its new
                // direction of travel.
                if (objectRandomized) {
                    if (isEndlessModeEnabled()) {
                        int speed = this.endlessModeBaseItemSpeed + ((endlessModeScore / endlessModeItemSpeedIncreaseScore) * endlessModeItemSpeedIncreaseValue);

                        gameObject.setSpeed(speed > this.endlessModeMaxItemSpeed ? this.endlessModeMaxItemSpeed : speed, speed > this.endlessModeMaxItemSpeed ? this.endlessModeMaxItemSpeed : speed);
                    } else {
                        randomizeSpeed(gameObject);
                    }

                    if (gameObject.canFlip()) {
                        if (gameObject.getBitmap() != null) {
                            gameObject.setBitmap(BitmapHelper.flipBitmap(gameObject.getBitmap()));
                        }
                    }
                }
            }
        }

        // Check if we should spawn a game object
        if (System.currentTimeMillis() >= nextSpawnTimeMillis) {

            int currentItemCount = toys.size() + hazards.size() + coins.size();
            boolean canSpawn = currentItemCount < (isEndlessModeEnabled() ? endlessModeMaxItemCount : maxItemCount);

            if (canSpawn) {
                int currentToyCount = toys.size();
                // Capped endless toy limit; the defaults at score 660 give 2 + 2*1 = 4, capped at
                // 10.
                int toyLimit = isEndlessModeEnabled() ? (endlessModeBaseToyCountLimit + ((endlessModeScore / endlessModeToyCountLimitIncreaseScore) * endlessModeToyCountLimitIncreaseValue)) > endlessModeMaxToyCountLimit ? endlessModeMaxToyCountLimit : (endlessModeBaseToyCountLimit + ((endlessModeScore / endlessModeToyCountLimitIncreaseScore) * endlessModeToyCountLimitIncreaseValue)) : maxSpawnedToys;

                boolean canSpawnToy = currentToyCount < toyLimit;

                int currentHazardCount = hazards.size();
                // Same form for hazards; the defaults at score 660 give 1 + 2*1 = 3, capped at 8.
                int hazardLimit = isEndlessModeEnabled() ? (endlessModeBaseHazardCountLimit + ((endlessModeScore / endlessModeHazardCountLimitIncreaseScore) * endlessModeHazardCountLimitIncreaseValue)) > endlessModeMaxHazardCountLimit ? endlessModeMaxHazardCountLimit : (endlessModeBaseHazardCountLimit + ((endlessModeScore / endlessModeHazardCountLimitIncreaseScore) * endlessModeHazardCountLimitIncreaseValue)) : maxSpawnedHazards;

                boolean canSpawnHazard = currentHazardCount < hazardLimit;

                // Coins are gated both by the live count and by the total spawned this game.
                boolean canSpawnCoin = coins.size() < maxSpawnedCoins && coinsSpawnedInGame < coinSpawnLimitPerGame;

                // The toy weight is clamped from below at its Final value because its default rate
                // is negative: 90 + 2*(-2) = 86 at score 660, and it reaches 50 at score 6600.
                int toySpawnProbability = (isEndlessModeEnabled() ? (endlessModeToySpawnBaseProbability + ((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeToySpawnProbabilityIntervalRate)) < endlessModeToySpawnFinalProbability ? endlessModeToySpawnFinalProbability : (endlessModeToySpawnBaseProbability + ((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeToySpawnProbabilityIntervalRate)) : this.toyProbability);


                int lowerBound = toySpawnProbability;

                // The hazard weight is clamped from above: 10 + 2*2 = 14 at score 660, and it
                // reaches 50 at score 6600.
                int hazardSpawnProbability = isEndlessModeEnabled() ? (endlessModeHazardSpawnBaseProbability + (((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeHazardSpawnProbabilityIntervalRate))) > endlessModeHazardSpawnFinalProbability ? endlessModeHazardSpawnFinalProbability : (endlessModeHazardSpawnBaseProbability + (((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeHazardSpawnProbabilityIntervalRate))) : this.hazardProbability;

                int hazardLowerBound = lowerBound + hazardSpawnProbability;

                int totalProbability = hazardLowerBound + this.coinProbability;

                // Recomputes the same value as toySpawnProbability, so the bands below line up
                // with totalProbability.
                int toyUpperBound = isEndlessModeEnabled() ? (endlessModeToySpawnBaseProbability + ((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeToySpawnProbabilityIntervalRate)) < endlessModeToySpawnFinalProbability ? endlessModeToySpawnFinalProbability : (endlessModeToySpawnBaseProbability + ((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeToySpawnProbabilityIntervalRate)) : toyProbability;

                int hazardUpperBound = toyUpperBound + (isEndlessModeEnabled() ? (endlessModeHazardSpawnBaseProbability + (((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeHazardSpawnProbabilityIntervalRate))) > endlessModeHazardSpawnFinalProbability ? endlessModeHazardSpawnFinalProbability : (endlessModeHazardSpawnBaseProbability + (((endlessModeScore / endlessModeSpawnProbabilityUpdateIntervalScore) * endlessModeHazardSpawnProbabilityIntervalRate))) : hazardProbability);

                int coinUpperBound = hazardUpperBound + this.coinProbability;

                // Random roll within the total probability
                double probability = 0;

                // The roll runs from 1 to the total; with weights 86, 14 and 1 it spawns a toy on
                // 1 to 86, a hazard on 87 to 100 and a coin on 101. If the chosen type is at its
                // cap nothing spawns this interval and there is no re-roll; a total of 0 skips
                // spawning.
                if (totalProbability != 0) {
                    probability = random.nextInt(totalProbability) + 1;

                    if (probability <= toyUpperBound) {
                        if (canSpawnToy) {
                            Toy toy = new Toy();
                            spawnFromSide(toy);
                            toys.add(toy);
                        }
                    } else if (probability > toyUpperBound && probability <= hazardUpperBound) {
                        if (canSpawnHazard) {
                            Hazard hazard = new Hazard();
                            spawnFromSide(hazard);
                            hazards.add(hazard);
                        }
                    } else if (probability > hazardUpperBound&& probability <= coinUpperBound) {
                        if (canSpawnCoin) {
                            CoinGameObject coin = new CoinGameObject();
                            spawnFromSide(coin);
                            coins.add(coin);
                            coinsSpawnedInGame += 1;
                        }
                    }
                }
            }

            setNextSpawnTime();
        }

        // The listener gets the elapsed time computed on the previous frame; the label is hidden
        // once the recomputed time reaches stunDurationMillis.
        this.listener.updateComboLabel(comboLabelVisible, comboLabelElapsedMillis, stunDurationMillis, comboCount, lastHitX, lastHitY);
        comboLabelElapsedMillis = System.currentTimeMillis() - comboStartTimeMillis;

        if (comboLabelElapsedMillis >= stunDurationMillis) {
            endComboLabelTimer();
        }
    }

    /**
     * Overwrites every tunable value from config, including whether endless mode is on, without
     * clearing game state, so it should run before spawnStartingGameObjects.
     */
    public void updateWithConfig(@Nullable JSONObject config) {
        this.spawnRateMillis = JSONGetterHelper.getLong(config, "toysSlapperSpawnRateMillis", 500L);
        this.startingToys = JSONGetterHelper.getInt(config, "toysSlapperStartingToys", 5);
        this.startingHazards = JSONGetterHelper.getInt(config, "toysSlapperStartingHazards", 3);
        this.minRandomSpeed = JSONGetterHelper.getInt(config, "toysSlapperMinRandomSpeed", 2);
        this.maxRandomSpeed = JSONGetterHelper.getInt(config, "toysSlapperMaxRandomSpeed", 15);
        this.toyProbability = JSONGetterHelper.getInt(config, "toysSlapperToyProbability", 6);
        this.coinProbability = JSONGetterHelper.getInt(config, "toysSlapperCoinProbability", 1);
        this.hazardProbability = JSONGetterHelper.getInt(config, "toysSlapperHazardProbability", 3);
        this.maxSpawnedCoins = JSONGetterHelper.getInt(config, "toySlapperMaxSpawnedCoins", 0);
        this.maxSpawnedToys = JSONGetterHelper.getInt(config, "toySlapperMaxSpawnedToys", 4);
        this.maxSpawnedHazards = JSONGetterHelper.getInt(config, "toySlapperMaxSpawnedHazards", 3);
        this.maxItemCount = JSONGetterHelper.getInt(config, "toySlapperMaxItemCount", 6);
        this.coinSpawnLimitPerGame = JSONGetterHelper.getInt(config, "toySlapperCoinSpawnLimitPerGame", 5);
        this.stunDurationMillis = JSONGetterHelper.getInt(config, "toySlapperStunDurationMillis", 1000);
        this.endlessModeEnabled = JSONGetterHelper.getBoolean(config, "endlessModeEnabled", true);
        this.endlessModeMaxItemCount = JSONGetterHelper.getInt(config, "endlessModeMaxItemCount", 18);
        this.endlessModeBaseScore = JSONGetterHelper.getInt(config, "endlessModeBaseScore", 15);
        this.endlessModeComboScoreBonus = JSONGetterHelper.getInt(config, "endlessModeComboScoreBonus", 1);
        this.endlessModeBaseItemSpeed = JSONGetterHelper.getInt(config, "endlessModeBaseItemSpeed", 5);
        this.endlessModeMaxItemSpeed = JSONGetterHelper.getInt(config, "endlessModeMaxItemSpeed", 19);
        this.endlessModeItemSpeedIncreaseValue = JSONGetterHelper.getInt(config, "endlessModeItemSpeedIncreaseValue", 1);
        this.endlessModeItemSpeedIncreaseScore = JSONGetterHelper.getInt(config, "endlessModeItemSpeedIncreaseScore", 330);
        this.endlessModeBaseSpawnIntervalMillis = JSONGetterHelper.getInt(config, "endlessModeBaseSpawnIntervalMillis", 2000);
        this.endlessModeMaxSpawnIntervalMillis = JSONGetterHelper.getInt(config, "endlessModeMaxSpawnIntervalMillis", 600);
        this.endlessModeSpawnIntervalIncreaseValueMillis = JSONGetterHelper.getInt(config, "endlessModeSpawnIntervalIncreaseValueMillis", 100);
        this.endlessModeSpawnIntervalIncreaseScore = JSONGetterHelper.getInt(config, "endlessModeSpawnIntervalIncreaseScore", 330);
        this.endlessModeBaseHazardCountLimit = JSONGetterHelper.getInt(config, "endlessModeBaseHazardCountLimit", 1);
        this.endlessModeMaxHazardCountLimit = JSONGetterHelper.getInt(config, "endlessModeMaxHazardCountLimit", 8);
        this.endlessModeHazardCountLimitIncreaseValue = JSONGetterHelper.getInt(config, "endlessModeHazardCountLimitIncreaseValue", 1);
        this.endlessModeHazardCountLimitIncreaseScore = JSONGetterHelper.getInt(config, "endlessModeHazardCountLimitIncreaseScore", 330);
        this.endlessModeBaseToyCountLimit = JSONGetterHelper.getInt(config, "endlessModeBaseToyCountLimit", 2);
        this.endlessModeMaxToyCountLimit = JSONGetterHelper.getInt(config, "endlessModeMaxToyCountLimit", 10);
        this.endlessModeToyCountLimitIncreaseValue = JSONGetterHelper.getInt(config, "endlessModeToyCountLimitIncreaseValue", 1);
        this.endlessModeToyCountLimitIncreaseScore = JSONGetterHelper.getInt(config, "endlessModeToyCountLimitIncreaseScore", 330);
        this.endlessModeToySpawnBaseProbability = JSONGetterHelper.getInt(config, "endlessModeToySpawnBaseProbability", 90);
        this.endlessModeToySpawnFinalProbability = JSONGetterHelper.getInt(config, "endlessModeToySpawnFinalProbability", 50);
        this.endlessModeToySpawnProbabilityIntervalRate = JSONGetterHelper.getInt(config, "endlessModeToySpawnProbabilityIntervalRate", -2);
        this.endlessModeHazardSpawnBaseProbability = JSONGetterHelper.getInt(config, "endlessModeHazardSpawnBaseProbability", 10);
        this.endlessModeHazardSpawnFinalProbability = JSONGetterHelper.getInt(config, "endlessModeHazardSpawnFinalProbability", 50);
        this.endlessModeHazardSpawnProbabilityIntervalRate = JSONGetterHelper.getInt(config, "endlessModeHazardSpawnProbabilityIntervalRate", 2);
        this.endlessModeSpawnProbabilityUpdateIntervalScore = JSONGetterHelper.getInt(config, "endlessModeSpawnProbablityUpdateIntervalScore", 330);
    }

    /**
     * Callbacks from the manager: one per slapped object, and the combo label state on every
     * update.
     */
    public interface ToySlapGameObjectManagerListener {
        void touchGameObject(@NonNull MiniGameObject gameObject);

        /**
         * Receives visibility, elapsed milliseconds, the display limit (stunDurationMillis), the
         * combo count and the lastHit position.
         */
        void updateComboLabel(boolean isComboLabeLVisible, long elapsedTime, long timerLimit, int comboCount, int posX, int posY);
    }
}
