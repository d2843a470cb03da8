/*
 * Turns the HTTP reply of a subscription verification into a SubscriptionVerificationListener
 * callback for the purchase captured at construction. The body is parsed as UTF-8 JSON and a
 * "timestamp" is read first. An "error" object means failure. Otherwise the "result" object is
 * parsed into SubscriptionData along with that timestamp.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.subscription;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.SubscriptionVerificationListener;

import org.json.JSONObject;

public final class SubscriptionVerifyResponseHandler implements KaHttpRequestLoopJ.KaHttpRequestByteResponseHandler {
    public final SubscriptionVerificationListener listener;
    public final Purchase purchase;

    public SubscriptionVerifyResponseHandler(SubscriptionVerificationListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final void onHttpRequestComplete(boolean success, int errorCode, byte[] response, Object userData) {
        try{
            // A null body fails with code 0, and errorCode is only logged.
            if (response == null) {
                Log.e("ServerVerification", errorCode + " response null");
                listener.onSubscriptionVerificationFailed(purchase, new KaServerError(0, "no server response"));
                return;
            }
            String responseString = new String(response, "UTF-8");
            JSONObject responseJson = new JSONObject(responseString);
            // This is read before the error check, so a reply without a numeric timestamp throws
            // even when it carries an error, and the catch below only logs it.
            long timeStamp = responseJson.getLong("timestamp");

            JSONObject jsonError = null;
            jsonError = responseJson.has("error") ? responseJson.getJSONObject("error") : null;
            if(jsonError != null){
                listener.onSubscriptionVerificationFailed(purchase, new KaServerError(jsonError));
                return;
            }

            JSONObject jsonResult = null;
            jsonResult = responseJson.has("result") ? responseJson.getJSONObject("result") : null;

            // Only the first product id is used as the sku. The parsed fields are written to the
            // log through logDebugData before the listener runs.
            SubscriptionData parsedData = new SubscriptionData(purchase.getProducts().get(0), jsonResult, timeStamp);
            parsedData.logDebugData();

            listener.onSubscriptionVerificationSuccess(purchase, parsedData);
        } catch (Exception e){
            Log.e("ServerVerification", "error post", e);
        }
    }
}
