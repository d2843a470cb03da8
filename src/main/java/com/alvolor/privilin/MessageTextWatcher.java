/*
 * Watches the message input box: each keystroke sends a throttled typing notice. After each change
 * the text is cut back until its SQL-escaped form fits 365 characters, and the send button is
 * tinted by whether any non-blank text remains.
 */
package com.alvolor.privilin;

import android.database.DatabaseUtils;
import android.text.Editable;
import android.text.TextWatcher;

import privilin.image.Utilities;

public final class MessageTextWatcher implements TextWatcher {
    public final PrivilinActivity activity;

    public MessageTextWatcher(final PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SocketIoHelper.getInstance().sendTypingThrottled();
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        try {
            final int MAX_SQL_ESCAPED_LENGTH = 365;
            // Works on a copy so the loop can delete freely while the real text is changed only
            // once.
            Editable escapedEditable = Editable.Factory.getInstance().newEditable(editable);
            // sqlEscapeString wraps the text in single quotes and doubles any inner quotes, so
            // plain 400-character text escapes to 402 and is cut to 363.
            String escapedString = DatabaseUtils.sqlEscapeString(escapedEditable.toString());
            int escapedLength = escapedString.length();
            int curLength = escapedEditable.length();

            // Trim characters from the end until the SQL-escaped text fits
            while (escapedLength > MAX_SQL_ESCAPED_LENGTH) {
                escapedEditable = escapedEditable.delete(curLength - 1, curLength);
                escapedString = DatabaseUtils.sqlEscapeString(escapedEditable.toString());
                escapedLength = escapedString.length();
                curLength = escapedEditable.length();
            }

            // Changing the text here fires the watcher again; on that pass the text already fits
            // and this delete removes nothing.
            editable.delete(curLength, editable.length());

            int toggleColor = ((editable.length() > 0) && (editable.toString().trim().length() > 0)) ?
                    R.color.colorSendButtonHighlight :
                    R.color.colorSendButton;
            Utilities.getInstance().tintButton(activity.sendButton, toggleColor);
        }
        catch (Exception exception) {
            Privilin.getInstance().logError("PrivilinActivity.afterTextChanged: error=" + exception);
        }
    }
}
