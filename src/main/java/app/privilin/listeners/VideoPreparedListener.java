/*
 * Starts video playback once the media player finishes preparing, hiding the activity's progress
 * bar first.
 */
package app.privilin.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.alvolor.privilin.VideoViewActivity;

public final class VideoPreparedListener implements
        MediaPlayer.OnPreparedListener {

    public final VideoViewActivity activity;

    public VideoPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    /**
     * A MediaPlayer cannot start before it is prepared, so playback begins in this callback rather
     * than when the source is set.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Hide the loading indicator.
        activity.progressBar.setVisibility(View.GONE);

        // Start playing the video.
        mediaPlayer.start();
    }
}
