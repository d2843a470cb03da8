/*
 * Decides which screen to open from the server's reply. A successful reply that reports an
 * application-hash error shows a system error. Otherwise its JSON faqCount opens FaqMainActivity
 * when positive, or PrivilinActivity when zero or absent. A failed or empty reply shows a
 * connect-failed alert. Each activity starts from the Privilin singleton's context rather than an
 * Activity.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.R;
import com.alvolor.privilin.ServerApiHelper;
import com.alvolor.privilin.faq.FaqMainActivity;
import com.safedk.android.utils.Logger;

import privilin.image.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenPrivilinCallback implements
        ServerApiHelper.ResultCallback {

    // Start Privilin activity with FAQ if the response data includes any FAQ.
    @Override
    public void onResult(boolean isSuccess, String data) {
        if (isSuccess && data != null && !data.isEmpty()) {
            // The server rejected the application hash.
            if (data.contains("error") && (data.contains("060001") || data.contains("Verify application hash failed"))) {
                Utilities.getInstance().showSystemError();
            } else {
                try {
                    JSONObject jsonData = new JSONObject(data);
                    // A missing faqCount counts as 0 and opens the chat activity; faqCount 3 opens
                    // the FAQ list instead.
                    int faqCount = jsonData.optInt("faqCount", 0);
                    Class<?> openActivityClass = PrivilinActivity.class;
                    if (faqCount > 0) {
                        // There are FAQs in server, so open FAQ main activity.
                        openActivityClass = FaqMainActivity.class;
                    }
                    Intent intent = new Intent(Privilin.getInstance().context, openActivityClass);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                    // context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safeStartActivity(Privilin.getInstance().context, intent);
                } catch (JSONException e) {
                    // A reply that is not valid JSON only logs the error; no screen opens and no
                    // alert is shown.
                    Privilin.getInstance().logError("Privilin.openPrivilin: error=" + e);
                }
            }
        } else {
            // Show alert dialog
            Utilities.getInstance().showAlert(
                    Privilin.getInstance().context,
                    R.string.hc_popup_title,
                    R.string.hc_connect_to_server_failed_message
            );
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
