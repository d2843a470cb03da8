/*
 * Holds the fields of one post to share and turns its text fields into a Bundle of parameters; the
 * bitmap and share type are only stored and returned by the accessors.
 */
package com.alvolor.sharedlibs.kaFacebookManager;

import android.graphics.Bitmap;
import android.os.Bundle;

public class kaFacebookRequestPost {
    /**
     * Chosen share form; it is only stored, since bundleValue does not read it.
     */
    public enum FacebookShareType {
        ShareTypeImageWithText,
        ShareTypeImage
    }

    public String name;
    public String description;
    public String pictureUrl;
    public String link;
    /**
     * Image data kept for the share; it never goes into the Bundle.
     */
    public Bitmap bitmap;

    public String message;
    public String caption;

    public FacebookShareType shareType;

    /**
     * Puts each non-null text field under its key, so unset fields are absent rather than null,
     * and pictureUrl goes under picture rather than its field name. With every field null the
     * Bundle is empty.
     */
    public Bundle bundleValue() {
        Bundle params = new Bundle();

        if (this.name != null)
            params.putString("name", this.name);
        if (this.description != null)
            params.putString("description", this.description);
        if (this.pictureUrl != null)
            params.putString("picture", this.pictureUrl);
        if (this.link != null)
            params.putString("link", this.link);
        if (this.message != null)
            params.putString("message", this.message);
        if (this.caption != null)
            params.putString("caption", this.caption);

        return params;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public FacebookShareType getShareType() {
        return shareType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setShareType(FacebookShareType shareType) {
        this.shareType = shareType;
    }
}
