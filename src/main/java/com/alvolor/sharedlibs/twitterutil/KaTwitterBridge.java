package com.alvolor.sharedlibs.twitterutil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvolor.sharedlibs.oldEvent.EventCenter;

/**
 * Shares to Twitter through the installed Twitter app, so the app holds the session. login
 * announces itself with the "twitter.login" event that the Twitter provider waits for.
 */
public class KaTwitterBridge {
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String EVENT_LOGIN = "com.alvolor.pictoword.event.twitter.login";

    private static final KaTwitterBridge defaultBridge = new KaTwitterBridge();

    private boolean loggedIn;

    public static KaTwitterBridge defaultBridge() {
        return defaultBridge;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * The event is posted, so it arrives after the caller has stored its listener.
     */
    public void login(Activity activity) {
        loggedIn = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventCenter.defaultCenter().dispatchEvent(EVENT_LOGIN, KaTwitterBridge.this);
            }
        });
    }

    /**
     * Opens the Twitter app's composer with the text and the picture.
     */
    public void postTweet(Activity activity, String message, Uri imageUri) {
        Intent tweet = new Intent(Intent.ACTION_SEND);
        tweet.setPackage(TWITTER_PACKAGE);
        tweet.setType("image/*");
        tweet.putExtra(Intent.EXTRA_TEXT, message);
        tweet.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(tweet);
    }

    /**
     * A result of the Twitter app coming back: a cancelled one ends the session.
     */
    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            loggedIn = false;
        }
    }
}
