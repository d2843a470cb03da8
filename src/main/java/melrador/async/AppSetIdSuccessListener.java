/*
 * On task success, takes the app set ID, persists it under "melraDorIDFV" when shared preferences
 * exist, sets MelraDor.idfv and clears appSetTask.
 */
package melrador.async;

import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.cynovik.MelraDor;

public final class AppSetIdSuccessListener implements OnSuccessListener {
    @SuppressWarnings("NonAtomicOperationOnVolatileField")
    @Override
    public final void onSuccess(Object result) {
        AppSetIdInfo taskResult = (AppSetIdInfo) result;
        String idfv = taskResult.getId();
        SharedPreferences prefs = MelraDor.preferences;
        // Preferences may still be null; the in-memory idfv and appSetTask are updated regardless.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("melraDorIDFV", idfv);
            editor.apply();
        }
        MelraDor.idfv = idfv;
        MelraDor.appSetTask = null;
    }
}
