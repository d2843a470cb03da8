/*
 * A mutable holder whose public fields callers fill in directly; the getters only return those
 * fields, with no checks or copies, and every field stays null until a caller sets it.
 */
package com.alvolor.sharedlibs.socialnetwork;

import android.graphics.Bitmap;

/**
 * What one share carries: the picture and the texts each provider picks from.
 */
public class ShareParameters {
    public Bitmap bitmap;
    public String message;
    public String shareMessage;
    public String hashTag;
    public String appStoreLink;
    public String twitterDownloadMessage;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getMessage() {
        return message;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }
}
