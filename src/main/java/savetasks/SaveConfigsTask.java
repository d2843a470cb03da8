package savetasks;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.kaDeals.KADeals;

import org.json.JSONObject;

/**
 * Writes the deal configs to configs.sav, where KADeals.load reads them, then runs a save that was
 * asked for meanwhile.
 */
public final class SaveConfigsTask implements Runnable {
    public final KADeals kaDeals;
    public final JSONObject object;

    public SaveConfigsTask(KADeals kaDeals, JSONObject object) {
        this.kaDeals = kaDeals;
        this.object = object;
    }

    @Override
    public void run() {
        SaveFileHelper.save(kaDeals.context, "configs.sav", object);
        kaDeals.saving = false;
        if (kaDeals.savePending) {
            kaDeals.savePending = false;
            kaDeals.save(object);
        }
    }
}
