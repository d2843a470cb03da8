/*
 * Handles the server reply to a FAQ info request for a FaqMainActivity. A successful reply is
 * parsed as a JSON array, and each of its objects is added to the shared FaqDataManager before the
 * activity's adapter is refreshed. A failed or empty reply shows a connection alert only when the
 * server helper reports no connection.
 */
package listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.R;
import com.alvolor.privilin.ServerApiHelper;

import privilin.image.Utilities;
import com.alvolor.privilin.faq.FaqMainActivity;
import data.FaqDataManager;

import org.json.JSONArray;
import org.json.JSONException;

public final class FaqInfoCallback implements ServerApiHelper.ResultCallback {
    public final FaqMainActivity activity;

    public FaqInfoCallback(FaqMainActivity faqMainActivity) {
        this.activity = faqMainActivity;
    }

    @Override // com.alvolor.privilin.ServerApiHelper.ResultCallback
    public final void onResult(boolean success, String data) {
        Runnable runnable;
        FaqMainActivity faqMainActivity = this.activity;
        faqMainActivity.getClass();
        Privilin.getInstance().debugLog("getFaqInfo: isSuccess=" + success + ",data=" + data);
        // On failure or null data while still connected, nothing is posted. Only when the
        // connection is down does the alert runnable run.
        if (!success || data == null) {
            if (ServerApiHelper.getInstance().isConnected()) {
                return;
            }
            runnable = () -> Utilities.getInstance().showAlert(faqMainActivity, R.string.hc_popup_title, R.string.hc_connect_to_server_failed_message);
        } else {
            try {
                JSONArray faqs = new JSONArray(data);
                for (int i = 0; i < faqs.length(); i++) {
                    FaqDataManager.getInstance().addFaq(faqs.getJSONObject(i));
                }
            } catch (JSONException e) {
                Privilin.getInstance().logError("FaqMainActivity.getFaqInfo: error=" + e);
            }
            runnable = faqMainActivity.adapter::refresh;
        }
        // Posting through runOnUiThread keeps both the alert and the adapter refresh on the UI
        // thread, whichever thread delivers the result.
        faqMainActivity.runOnUiThread(runnable);
    }
}
