/*
 * Holds the thread name string used for running minigames.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

public class MinigameGameManager {

    public static final String MINIGAME_THREAD_NAME = "minigameThread";
}
