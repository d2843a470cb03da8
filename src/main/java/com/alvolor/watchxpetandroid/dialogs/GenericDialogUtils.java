/*
 * Groups static hooks for attaching, detaching and clearing a generic dialog listener; each body
 * does no work and returns at once.
 */
package com.alvolor.watchxpetandroid.dialogs;

public final class GenericDialogUtils {
    public static void attachGenericListener(GenericDialog.GenericDialogListener genericDialogListener) {
    }

    public static void detachGenericListener(GenericDialog.GenericDialogListener genericDialogListener) {
    }

    public static void clearGenericListener(GenericDialog.GenericDialogListener genericDialogListener) {
    }
}
