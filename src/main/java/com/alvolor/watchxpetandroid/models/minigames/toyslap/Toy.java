/*
 * Game object that allows flipping by overriding canFlip to return true.
 */
package com.alvolor.watchxpetandroid.models.minigames.toyslap;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public class Toy extends MiniGameObject {

    @Override
    public boolean canFlip () {
        return true;
    };

}
