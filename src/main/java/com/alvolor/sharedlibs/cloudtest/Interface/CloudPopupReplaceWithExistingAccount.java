/*
 * Callback set for the three choices in a replace-with-existing-account popup.
 */
package com.alvolor.sharedlibs.cloudtest.Interface;

public interface CloudPopupReplaceWithExistingAccount {
    void onChooseSwitchAccount();
    void onChooseLogout();
    void onChooseLater();
}
