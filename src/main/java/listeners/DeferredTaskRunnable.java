/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 tells a FaqListAdapter that its data
 * changed. Kind 1 writes an empty JSON object to a SaveLoadManager's save and passes the outcome
 * back to it. Any other kind does nothing.
 */
package listeners;

import android.content.Context;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import faq.FaqListAdapter;

import org.json.JSONObject;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FaqListAdapter) this.target).notifyDataSetChanged();
                return;
            case 1:
                SaveLoadManager saveLoadManager = (SaveLoadManager) this.target;
                saveLoadManager.getClass();
                // The stored content becomes "{}", the text of a JSONObject with no keys.
                String emptyJson = new JSONObject().toString();
                // Whatever SaveFileHelper.save returns goes straight to saved, which uses the
                // manager's own context, save name and subfolder.
                saveLoadManager.saved(SaveFileHelper.save(saveLoadManager.context, saveLoadManager.saveName, emptyJson, saveLoadManager.saveSubfolder, true));
                return;
        }
    }
}
