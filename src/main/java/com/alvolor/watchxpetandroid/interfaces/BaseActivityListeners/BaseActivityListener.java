package com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Listener to handle callbacks to the base activity class
 */
public interface BaseActivityListener {

  /**
   * Called when the selected tab changes
   *
   * @param tabIndex that is selected
   */
  default void onTabChanged(int tabIndex) {
  }

  /**
   * Called when a view returns a result from startActivityForResult
   */
  default void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
  }

  /**
   * Hide banner ad fragment
   */
  default void hideBannerAdFragment() {
  }

  default void playAnimation() {
  }

  /**
   * true shows the animated UI view, false hides it.
   */
  default void setAnimatedUIViewVisibility(boolean show) {
  }

  default void setupAnimation() {
  }

}
