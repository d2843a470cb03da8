/*
 * Hooks that let implementers load and save their session data.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface SaveLoadSessionData {
  void onLoadSessionData();
  void onSaveSessionData();
}
