/*
 * Holds seven progress counts as public final ints that the constructor sets once, so every reader
 * sees exactly the values it was built with.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

/**
 * The progress figures of one save (device or cloud) that the cloud manager compares.
 */
public class WPUserProfile {
    public final int trainerLevel;
    public final int trainerXP;
    public final int petCount;
    public final int maxPetLevel;
    public final int maxPetExperience;
    public final int coins;
    public final int premiumHeartsCount;

    /**
     * Arguments are stored in the order given with no range checks, so zero or negative counts are
     * kept as they are.
     */
    public WPUserProfile(int trainerLevel, int trainerXP, int petCount, int maxPetLevel, int maxPetExperience, int coins, int premiumHeartsCount) {
        this.trainerLevel = trainerLevel;
        this.trainerXP = trainerXP;
        this.petCount = petCount;
        this.maxPetLevel = maxPetLevel;
        this.maxPetExperience = maxPetExperience;
        this.coins = coins;
        this.premiumHeartsCount = premiumHeartsCount;
    }
}
