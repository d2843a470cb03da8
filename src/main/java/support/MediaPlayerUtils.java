/*
 * Static helper that seeks a MediaPlayer to a position, snapping to the closest sync frame.
 */
package support;

import android.media.MediaPlayer;

public final class MediaPlayerUtils {
    public static void seekTo(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
