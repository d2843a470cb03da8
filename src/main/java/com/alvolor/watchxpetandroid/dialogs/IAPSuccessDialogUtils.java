/*
 * Static hook taking an IAP success dialog listener; its body does no work.
 */
package com.alvolor.watchxpetandroid.dialogs;

public final class IAPSuccessDialogUtils {
    public static void attachIAPSuccessListener(IAPSuccessDialog.IAPSuccessDialogListener iAPSuccessDialogListener) {
    }
}
