/*
 * Marker subclass of MiniGameObject that adds no state or behavior.
 */
package com.alvolor.watchxpetandroid.models.minigames.treatcatcher;

import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;

public class Treat extends MiniGameObject {
}
