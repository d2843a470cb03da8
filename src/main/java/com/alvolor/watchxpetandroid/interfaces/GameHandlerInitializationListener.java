/*
 * Single callback signalling that game handler initialization has finished.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface GameHandlerInitializationListener {

    void didInitializeGameHandler();

}
