/*
 * Wraps an AlertDialog.Builder. The setters only configure the builder, while show builds and
 * displays the dialog and keeps it so dismiss can close it.
 */
package com.alvolor.sharedlibs.android.lib.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

/**
 * A plain alert with a title, a message and up to two buttons, built and shown on demand.
 */
public class AlertView {
    public final Context context;
    public final AlertDialog.Builder builder;
    /**
     * Stays null until show is called, and setters used after show affect only a later show.
     */
    public AlertDialog dialog;

    public AlertView(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public void setTitle(@StringRes int title) {
        builder.setTitle(title);
    }

    public void setMessage(@StringRes int message) {
        builder.setMessage(message);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setAcceptButtonTitle(@StringRes int title, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(title, listener);
    }

    public void setCancelButtonTitle(@StringRes int title, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(title, listener);
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        // Calling dismiss before show does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
