/*
 * Tracks premium hearts for the current user: experience accumulates in the user record and turns
 * into hearts once it reaches a configured threshold, and each grant fires a
 * PremiumHeartGainedEvent. getInstance lazily builds the singleton and binds it to the game's
 * user, and update loads the thresholds from game config. Until update has run the three config
 * fields stay 0, so increaseExp would grant hearts on every call.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.PremiumHeartGainedEvent;

public class PremiumHeartsManager {

    public static PremiumHeartsManager instance = null;

    public User user;

    public int requiredExpForPremiumHeart;
    public int premiumHeartsGained;
    public int heartsRequiredForPremiumPass;

    /**
     * The user is fetched only once, on first access, so the game handler must already hold it by
     * then.
     */
    public static PremiumHeartsManager getInstance() {
        if (instance == null) {
            instance = new PremiumHeartsManager();
            instance.user = GameHandler.sharedInstance().getUser();
        }

        return instance;
    }

    public static boolean hasEnoughHearts(int heartsCount) {
        return getPremiumHeartsCount() >= heartsCount;
    }

    public void setPremiumHeartsCount(int premiumHeartsCount) {
        user.setPremiumHeartsCount(premiumHeartsCount);
    }

    public static int getPremiumHeartsCount() {
        return getInstance().user.getPremiumHeartsCount();
    }

    public static int getRequiredExpForPremiumHeart() {
        return getInstance().requiredExpForPremiumHeart;
    }

    public static int getHeartsRequiredForPremiumPass() {
        return getInstance().heartsRequiredForPremiumPass;
    }

    /**
     * Zero or negative amounts are ignored and fire no event.
     */
    public void addPremiumHeartsCount(int numHearts) {
        if (numHearts <= 0) {
            return;
        }

        user.incrementPremiumHeartsCount(numHearts);
        EagerEventDispatcher.dispatch(new PremiumHeartGainedEvent());
    }

    /**
     * At most one grant happens per call, whatever the surplus: with 1000 required, 900 stored and
     * 2300 added, the total 3200 drops to 2200 and a single grant of premiumHeartsGained is made.
     */
    public void increaseExp(int xp) {
        int newXpValue = user.getExpForPremiumHearts() + xp;
        if (newXpValue >= requiredExpForPremiumHeart) {
            newXpValue -= requiredExpForPremiumHeart;
            user.incrementPremiumHeartsCount(premiumHeartsGained);
            EagerEventDispatcher.dispatch(new PremiumHeartGainedEvent());
        }

        user.setExpForPremiumHearts(newXpValue);
    }

    public void update() {
        // The last arguments, 1000 exp per grant, 20 hearts for the pass and 1 heart per grant,
        // are the defaults passed to the lookup.
        requiredExpForPremiumHeart = JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "premiumHeartXPRequired", 1000);
        heartsRequiredForPremiumPass = JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "premiumSubscriptionHeartsCost", 20);
        premiumHeartsGained = JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "premiumHeartGained", 1);

        // Convert stored exp into a heart if it already reaches the requirement
        int exp = user.getExpForPremiumHearts();
        // Same single conversion as increaseExp, so a stored value far above the threshold still
        // yields only one grant here.
        if (exp >= requiredExpForPremiumHeart) {
            exp -= requiredExpForPremiumHeart;
            user.incrementPremiumHeartsCount(premiumHeartsGained);
            EagerEventDispatcher.dispatch(new PremiumHeartGainedEvent());
        }

        user.setExpForPremiumHearts(exp);
    }

    public static boolean canBuy(int cost) {
        return getPremiumHeartsCount() >= cost;
    }

    /**
     * Subscribers always see the bar; others see it unless the hidePremiumHeartsForNonPetPass
     * feature is on.
     */
    public boolean canShowPremiumHeartProgressBar() {
        if (SubscriptionManager.getInstance().hasActiveSubscription()) {
            return true;
        }

        return !FeatureManager.getInstance().isFeatureEnabled("hidePremiumHeartsForNonPetPass");
    }
}
