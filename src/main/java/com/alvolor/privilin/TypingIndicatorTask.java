package com.alvolor.privilin;

import androidx.room.TypingTextSessionLoadTask;

import java.util.TimerTask;

/**
 * Runs every 200 ms on the Timer thread. Appends one, two or three dots, padded with &nbsp; to
 * three characters. The dot state cycles 0, 1, 2.
 */
public final class TypingIndicatorTask extends TimerTask {

    public final TypingListener typingListener;
    public final String text;

    @Override
    public final void run() {
        String status = this.text;
        switch (this.typingListener.activity.typingDotsState) {
            case 0:
                status = status + ".&nbsp;&nbsp;";
                break;
            case 1:
                status = status + "..&nbsp;";
                break;
        }
        if (this.typingListener.activity.typingDotsState == 2) {
            status = status + "...";
        }

        if (this.typingListener.activity.typingTimer != null) {
            this.typingListener.activity.runOnUiThread(new TypingTextSessionLoadTask(4, this.typingListener.activity, status));
        }
        // TypingListener resets typingTicks to 0 on each further typing event, pushing the stop
        // back.
        this.typingListener.activity.typingTicks += 1;
        this.typingListener.activity.typingDotsState = (this.typingListener.activity.typingDotsState + 1) % 3;
        // about 10 seconds without a new typing event: stop the indicator
        if (this.typingListener.activity.typingTicks >= 50 && this.typingListener.activity.typingTimer != null) {
            this.typingListener.activity.runOnUiThread(this.typingListener.activity::stopTypingIndicator);
        }
    }

    public TypingIndicatorTask(TypingListener typingListener, String text) {
        this.typingListener = typingListener;
        this.text = text;
    }
}
