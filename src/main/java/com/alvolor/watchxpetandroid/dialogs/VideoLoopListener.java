/*
 * Turns on looping for each MediaPlayer once it finishes preparing.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.media.MediaPlayer;

public final class VideoLoopListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
