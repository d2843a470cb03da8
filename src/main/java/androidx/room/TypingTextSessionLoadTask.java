/*
 * Runs a deferred action on a target with an argument, picked by kind: kind 4 shows HTML-formatted
 * text on an activity's typing label, and any other kind loads saved session data through a
 * tracker and then notifies an optional listener. Target and argument are cast according to kind,
 * so a mismatched pair makes run() throw ClassCastException.
 */
package androidx.room;

import android.text.Html;
import android.view.View;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.interfaces.SaveLoadSessionData;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;

// Runs one of several unrelated callbacks with a target and an argument, chosen by the kind.
public final class TypingTextSessionLoadTask implements Runnable {
    /**
     * Selects the branch in run(); 4 has its own branch (the build tool's library cases are cut);
     * any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TypingTextSessionLoadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 4:
                PrivilinActivity privilinActivity = (PrivilinActivity) this.target;
                String text = (String) this.argument;
                // The text is shown only while typingTimer is non-null; otherwise the label is
                // left unchanged.
                if (privilinActivity.typingTimer != null) {
                    privilinActivity.typingText.setVisibility(View.VISIBLE);
                    privilinActivity.typingText.setText(Html.fromHtml(text));
                    return;
                }
                return;
            default:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                SaveLoadSessionData saveLoadSessionData = (SaveLoadSessionData) this.argument;
                // Throws NullPointerException for a null target before any load is tried.
                sessionTracker.getClass();
                try {
                    try {
                        // Ordinary exceptions from load() are logged and swallowed, so the
                        // listener below is still notified; only non-Exception throwables reach
                        // the outer handler.
                        sessionTracker.saveLoadManager.load();
                    } catch (Exception loadError) {
                        Log.e("SessionTracker", "loadSessionData", loadError);
                    }
                } catch (Throwable throwable) {
                    // The listener is notified before such a throwable is rethrown.
                    if (saveLoadSessionData != null) {
                        saveLoadSessionData.onLoadSessionData();
                    }
                    throw throwable;
                }
                // A null listener is allowed: the load still runs, but nobody is told.
                if (saveLoadSessionData == null) {
                    return;
                }
                saveLoadSessionData.onLoadSessionData();
                return;
        }
    }
}
