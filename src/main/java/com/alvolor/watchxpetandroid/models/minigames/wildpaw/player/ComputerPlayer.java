/*
 * Player fixed to the COMPUTER type, otherwise behaving exactly like BasePlayer.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.player;

public class ComputerPlayer extends BasePlayer {

    public ComputerPlayer(String playerName, String petID) {
        super(PlayerType.COMPUTER, playerName, petID);
    }
}
