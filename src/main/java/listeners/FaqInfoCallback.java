package listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.R;
import com.alvolor.privilin.ServerApiHelper;

import privilin.image.Utilities;
import com.alvolor.privilin.faq.FaqMainActivity;
import data.FaqDataManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Result handler for the FAQ fetch. Screen updates go through runOnUiThread because they touch
 * views.
 */
public final class FaqInfoCallback implements ServerApiHelper.ResultCallback {
    public final FaqMainActivity activity;

    public FaqInfoCallback(FaqMainActivity faqMainActivity) {
        this.activity = faqMainActivity;
    }

    @Override // com.alvolor.privilin.ServerApiHelper.ResultCallback
    public final void onResult(boolean z, String str) {
        Runnable runnable;
        int i = FaqMainActivity.NO_OP;
        FaqMainActivity faqMainActivity = this.activity;
        faqMainActivity.getClass();
        Privilin.getInstance().debugLog("getFaqInfo: isSuccess=" + z + ",data=" + str);
        // On failure or null data while still connected, nothing is posted. Only when the
        // connection is down does the h_2 runnable run.
        if (!z || str == null) {
            if (ServerApiHelper.getInstance().isConnected()) {
                return;
            }
            runnable = () -> Utilities.getInstance().showAlert(faqMainActivity, R.string.hc_popup_title, R.string.hc_connect_to_server_failed_message);
        } else {
            // A bad entry stops parsing there; entries added before it stay, and the success
            // runnable still runs.
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    FaqDataManager.getInstance().addFaq(jSONArray.getJSONObject(i2));
                }
            } catch (JSONException e) {
                Privilin.getInstance().logError("FaqMainActivity.getFaqInfo: error=" + e);
            }
            runnable = faqMainActivity.adapter::refresh;
        }
        faqMainActivity.runOnUiThread(runnable);
    }
}
