/*
 * Reads the share URL from the game config key "allShareUrl" and URL-decodes it as UTF-8, keeping
 * the built-in default when the key is absent or the decode throws UnsupportedEncodingException.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.core.GameHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SocialShareHelper {

    public static String getAppStoreLink() {
        String appStoreLink = "http://link.app.example/share";
        try {
            String encodedLink = JSONGetterHelper.getString(GameHandler.sharedInstance().getConfig().gameConfig, "allShareUrl", appStoreLink);
            // URLDecoder turns %XX escapes back into characters and '+' into a space.
            appStoreLink = URLDecoder.decode(encodedLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // do nothing with this;
        }
        return appStoreLink;
    }

}
