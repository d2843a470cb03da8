/*
 * Player fixed to the HUMAN type, otherwise behaving exactly like BasePlayer.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.player;

public class HumanPlayer extends BasePlayer {

    public HumanPlayer(String playerName, String petID) {
        super(PlayerType.HUMAN, playerName, petID);
    }
}
