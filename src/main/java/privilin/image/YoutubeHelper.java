/*
 * Recognises YouTube and video-file urls, pulls the video id out of a YouTube url, and uses that
 * id to build an embed address or request video details over HTTP. getInstance creates a single
 * instance lazily; it keeps no state, and initialize does nothing. Utilities.linkify calls
 * isYoutubeUrl and isVideoFile to choose link text.
 */
package privilin.image;

import support.ServerCallbackAdapter;

import android.content.Context;

import app.callback.StringResultListener;

import com.alvolor.privilin.ServerApiHelper;

public class YoutubeHelper {
    // Singleton instance
    public static YoutubeHelper instance;

    // Get singleton instance
    public static YoutubeHelper getInstance() {
        if ( instance == null ) {
            instance = new YoutubeHelper();
        }

        return instance;
    }

    public void initialize( Context context ) {
    }

    /**
     * Fetches youtube video information from the 'oembed' REST API.
     */
    public void fetchVideoInfo( String videoUrl, final StringResultListener listener ) {
        String videoId = extractVideoId( videoUrl );
        // A url without a recognised id gets a failed result with an empty string at once, and no
        // request is sent.
        if( videoId.isEmpty() ) {
            listener.onResult( false, "" );
            return;
        }

        // Request to oembed REST endpoint
        String url = "https://www.youtube.com/oembed?url=www.youtube.com/watch?v=" + videoId + "&format=json";
        // The response reaches the listener through a ServerCallbackAdapter.
        ServerApiHelper.getInstance().httpGet( url,null, new ServerCallbackAdapter( listener ) );
    }

    public String buildEmbedUrl( String videoUrl ) {
        String videoId = extractVideoId( videoUrl );
        // With an id, the embed address asks for autoplay; without one, the input url is returned
        // unchanged.
        if( !videoId.isEmpty() ) {
            return "http://www.youtube.com/embed/" + videoId + "?autoplay=1&vq=auto";
        }
        return videoUrl;
    }

    /**
     * The id starts after "v=", "/embed/" or "youtu.be/". It ends at the next '&', or else the
     * next '#', or else the end of the string, or at an earlier '?'. For example,
     * ".../watch?v=abc123&t=10" gives "abc123" and "youtu.be/xyz#t" gives "xyz".
     */
    public String extractVideoId( String videoUrl ) {
        int idIndex = -1;
        if (videoUrl.contains("watch?") && videoUrl.contains("v=")) {
            // The first "v=" anywhere in the url is used, and the id starts right after it.
            idIndex = videoUrl.indexOf( "v=" ) + 2;
        }
        else if (videoUrl.contains("/embed/")) {
            idIndex = videoUrl.indexOf( "/embed/" ) + 7;
        }
        else if (videoUrl.contains("youtu.be/")) {
            idIndex = videoUrl.indexOf( "youtu.be/" ) + 9;
        }
        else {
            return"";
        }

        if( idIndex != -1 ) {
            try {
                int stringEnd = videoUrl.indexOf( "&", idIndex );
                if( stringEnd == -1 ) {
                    stringEnd = videoUrl.indexOf( "#", idIndex );
                }

                if( stringEnd == -1 ) {
                    stringEnd = videoUrl.length();
                }

                // A '?' before the chosen end cuts the id there, so "/embed/abc?rel=0" gives
                // "abc".
                int queryStart = videoUrl.indexOf( "?", idIndex );
                if( queryStart != -1 && queryStart < stringEnd ) {
                    stringEnd = queryStart;
                }

                return videoUrl.substring( idIndex, stringEnd );
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public boolean isVideoFile( String url ) {
        // Only the text after the last dot counts, compared in lower case. "clip.MP4" is a video
        // file, but "v.mp4?x=1" is not, because its last part is "mp4?x=1". With no dot the answer
        // is false.
        String arr[] = url.split( "\\." );
        if( arr.length <= 1 ) {
            return false;
        }

        String type = arr[arr.length-1].toLowerCase();
        return (   type.equals( "mp4" )
                || type.equals( "3gp" )
                || type.equals( "ogg" )
                || type.equals( "webm" )
                || type.equals( "mkv" ) );
    }

    public boolean isYoutubeUrl( String url ) {
        // These are plain substring checks, so each pattern can appear anywhere in the url.
        return (  url.contains( "youtube.com/watch?" )
                || url.contains( "youtube.com/embed/" )
                || url.contains( "youtu.be/" )
                || url.contains( "youtube-nocookie.com/embed/" ) );
    }
}
