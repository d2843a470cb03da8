/*
 * Tracks which lifestyle activity lost its reward, as an integer code on the game's User: 0 for
 * none, 1 walk, 2 nap, 3 meditate. setActivityType records a code, and shouldShowLostRewardDialog
 * and getLostRewardActivityType read it. resetLostReward writes 0 back.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.ActivityType;

public class LifestyleActivityLostRewardManager {
    public static final int WALK_ACTIVITY = 1;
    public static final int NAP_ACTIVITY = 2;
    public static final int MEDITATE_ACTIVITY = 3;

    public static LifestyleActivityLostRewardManager sharedInstance() {
        return LifestyleActivityLostRewardManagerHolder.instance;
    }

    public ActivityType getLostRewardActivityType(){
        // Stays 0 when there is no user, and 0 maps to UNDEFINED below.
        int activityType = 0;

        if (GameHandler.sharedInstance().getUser() != null) {
            activityType =GameHandler.sharedInstance().getUser().getLifestyleActivityLostRewardType();
        }

        switch (activityType) {
            case WALK_ACTIVITY:
                return ActivityType.WALK;
            case NAP_ACTIVITY:
                return ActivityType.NAP;
            case MEDITATE_ACTIVITY:
                return ActivityType.MEDITATE;
            default:
                return ActivityType.UNDEFINED;
        }
    }

    public boolean shouldShowLostRewardDialog(){
        if (GameHandler.sharedInstance().getUser() == null) {
            return false;
        }

        int activityType =GameHandler.sharedInstance().getUser().getLifestyleActivityLostRewardType();

        // Any positive code counts, so a code outside 1 to 3 still shows the dialog while
        // getLostRewardActivityType returns UNDEFINED for it.
        return activityType > 0;
    }

    public void setActivityType(int type){
        GameHandler.sharedInstance().getUser().setLifestyleActivityLostRewardType(type);
    }

    public void resetLostReward(){
        if (GameHandler.sharedInstance().getUser() == null) {
            return;
        }

        // After this, shouldShowLostRewardDialog returns false until a new code is set.
        GameHandler.sharedInstance().getUser().setLifestyleActivityLostRewardType(0);
    }

    public static final class LifestyleActivityLostRewardManagerHolder {
        public static final LifestyleActivityLostRewardManager instance = new LifestyleActivityLostRewardManager();
    }
}
