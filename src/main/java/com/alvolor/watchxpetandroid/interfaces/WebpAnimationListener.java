/*
 * Callbacks for loop start and end, resource loading, and each ready frame.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface WebpAnimationListener {

  void onAnimationLoopStart();

  void onResourceLoaded();

  void onFrameReady(int frameNumber);

  void onAnimationLoopEnd();

}
