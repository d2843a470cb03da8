package com.alvolor.privilin;

/**
 * "Send image" of the shake popup: the popup closes and the chat opens, which sends the kept
 * screenshot as a photo message.
 */
public class ActivityScreenshotTooShakePopup {
    public static void onClickSendImageButton() {
        if (ShakePopupFragment.instance != null) {
            ShakePopupFragment.instance.dismiss();
        }
        Privilin.openConversation();
    }
}
