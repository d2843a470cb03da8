/*
 * Returns a 16-character string made by repeating the first character of
 * StringUtil.toMd5(passwordBase) sixteen times; context is not read.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import com.alvolor.sharedlibs.utils.StringUtil;

public final class PasswordGenerator {
    public static String generatePassword(Context context, String passwordBase) {
        String firstEncryptedPassword = StringUtil.toMd5(passwordBase);
        String finalPassword = "";
        for (int i = 0; i < 16; i++) {
            finalPassword += firstEncryptedPassword.charAt(0);
        }
        return finalPassword;
    }
}
