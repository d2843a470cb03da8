package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;

/**
 * The game manager's listener inside WildpawGameActivity. The runnables it posts reach the
 * activity through gameActivity.
 */
public abstract class WildpawGameActivityListener implements WildPawGameManager.WildPawGameManagerListener {

    public final WildpawGameActivity gameActivity;

    public WildpawGameActivityListener(WildpawGameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

}
