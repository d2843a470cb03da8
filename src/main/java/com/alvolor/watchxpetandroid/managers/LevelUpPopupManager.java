/*
 * Holds one shared snapshot of a level-up: the level and experience before and after experience is
 * applied, how many levels were gained, and whether a level-up happened. Callers fill the old and
 * new values through the setters or public fields and bump earnedLevels once per level crossed.
 * LevelUpRewardManager then multiplies its coin reward by that count, and resetValues clears the
 * whole snapshot.
 */
package com.alvolor.watchxpetandroid.managers;

/**
 * @apiNote To Manage and hold the temporary values whenever user level ups.
 */
public class LevelUpPopupManager {
    // Old Level Values
    public int oldLevel = 0;
    public int oldLevelExp = 0;
    public int oldLevelMaxExp = 0;

    // New Level Values after Exp
    public int newLevel = 0;
    public int newLevelExp = 0;
    public int newLevelMaxExp = 0;

    /**
     * Counts levels gained since the last reset. Each increaseEarnedLevel call adds one, and
     * resetEarnedLevels or resetValues set it back to zero.
     */
    public int earnedLevels = 0;

    public boolean leveledUp = false;

    public int getOldLevel () {
        return oldLevel;
    }
    public void setOldLevel (int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public int getOldLevelExp () {
        return oldLevelExp;
    }
    public void setOldLevelExp (int oldLevelExp) {
        this.oldLevelExp = oldLevelExp;
    }

    public int getOldLevelMaxExp () {
        return oldLevelMaxExp;
    }
    public void setOldLevelMaxExp (int oldLevelMaxExp) {
        this.oldLevelMaxExp = oldLevelMaxExp;
    }

    public int getNewLevel () {
        return newLevel;
    }
    public void setNewLevel (int newLevel) {
        this.newLevel = newLevel;
    }

    public int getNewLevelExp () {
        return newLevelExp;
    }
    public void setNewLevelExp (int newLevelExp) {
        this.newLevelExp = newLevelExp;
    }

    public int getNewLevelMaxExp () {
        return newLevelMaxExp;
    }
    public void setNewLevelMaxExp (int newLevelMaxExp) {
        this.newLevelMaxExp = newLevelMaxExp;
    }

    public int getEarnedLevels () { return earnedLevels; }
    public void increaseEarnedLevel () {
        earnedLevels++;
    }
    public void resetEarnedLevels () {
        earnedLevels = 0;
    }

    public boolean isLeveledUp () {
        return leveledUp;
    }

    public void setLeveledUp (boolean leveledUp) {
        this.leveledUp = leveledUp;
    }

    /**
     * Returns every field to its initial value so the next level-up starts from an empty snapshot.
     * resetEarnedLevels clears only the counter.
     */
    public void resetValues() {
        oldLevel = 0;
        oldLevelExp = 0;
        oldLevelMaxExp = 0;
        newLevel = 0;
        newLevelExp = 0;
        newLevelMaxExp = 0;
        earnedLevels = 0;
        leveledUp = false;
    }

    public static LevelUpPopupManager sharedInstance() {
        return LevelUpPopupManagerHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when this class is first initialized, on the first
     * sharedInstance call, and JVM class initialization runs that only once.
     */
    public static final class LevelUpPopupManagerHolder {
        public static final LevelUpPopupManager instance = new LevelUpPopupManager();
    }

}
