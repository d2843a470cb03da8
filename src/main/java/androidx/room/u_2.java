package androidx.room;

import android.text.Html;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.interfaces.SaveLoadSessionData;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;

// Runs one of several unrelated callbacks with a target and an argument, chosen by the tag.
public final class u_2 implements Runnable {
    /**
     * Selects the branch in run(); 4 has its own branch (the build tool's library cases are cut);
     * any other value takes the default branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public u_2(int i, Object obj, Object argument) {
        this.c = i;
        this.d = obj;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.c;
        Object argument = this.e;
        Object target = this.d;
        switch (tag) {
            case 4:
                PrivilinActivity privilinActivity = (PrivilinActivity) target;
                String str = (String) argument;
                // The typing text is shown only while a typing timer exists; otherwise this does
                // nothing.
                if (privilinActivity.typingTimer != null) {
                    privilinActivity.typingText.setVisibility(0);
                    privilinActivity.typingText.setText(Html.fromHtml(str));
                    return;
                }
                return;
            default:
                SessionTracker sessionTracker = (SessionTracker) target;
                SaveLoadSessionData saveLoadSessionData = (SaveLoadSessionData) argument;
                sessionTracker.getClass();
                try {
                    // A failed load is only logged, and the callback still fires as if loading had
                    // finished.
                    try {
                        sessionTracker.saveLoadManager.load();
                    } catch (Exception loadError) {
                        Log.e("SessionTracker", "loadSessionData", loadError);
                    }
                } catch (Throwable th) {
                    // Errors that are not Exceptions still reach the callback before being
                    // rethrown.
                    if (saveLoadSessionData != null) {
                        saveLoadSessionData.onLoadSessionData();
                    }
                    throw th;
                }
                // A null callback is allowed and skipped.
                if (saveLoadSessionData == null) {
                    return;
                }
                saveLoadSessionData.onLoadSessionData();
                return;
        }
    }
}
