/*
 * Tells HumanPlayer and ComputerPlayer instances apart through getPlayerType.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.player;

public enum PlayerType {
    HUMAN,
    COMPUTER;
}
