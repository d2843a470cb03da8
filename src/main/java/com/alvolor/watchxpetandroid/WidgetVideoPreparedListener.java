/*
 * Receives the video player's prepared event and does nothing with it.
 */
package com.alvolor.watchxpetandroid;

import android.media.MediaPlayer;

public final class WidgetVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
    }
}
