/*
 * Turns the raw HTTP reply of a purchase verification request into a VerifyListener callback for
 * the purchase captured at construction. The body is decoded as UTF-8 JSON. A missing body or an
 * "error" object counts as failure, and anything else counts as success.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

import org.json.JSONObject;

public final class PurchaseVerifyResponseHandler implements KaHttpRequestLoopJ.KaHttpRequestByteResponseHandler {
    public final VerifyListener listener;
    public final Purchase purchase;

    public PurchaseVerifyResponseHandler(VerifyListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final void onHttpRequestComplete(boolean success, int errorCode, byte[] response, Object userData) {
        try{
            // A null body is reported as a failure with code 0, and errorCode only reaches the
            // log.
            if (response == null) {
                Log.e("ServerVerification", errorCode + " response null");
                listener.onVerificationFailed(purchase, new KaServerError(0, "no server response"));
                return;
            }
            String responseString = new String(response, "UTF-8");
            JSONObject responseJson = new JSONObject(responseString);

            JSONObject jsonError = null;
            jsonError = responseJson.has("error") ? responseJson.getJSONObject("error") : null;
            // Success needs only the absence of an "error" key; nothing else in the JSON is
            // examined. An "error" value that is not an object makes getJSONObject throw, and the
            // catch below logs that exception.
            if(jsonError != null){
                listener.onVerificationFailed(purchase, new KaServerError(jsonError));
                return;
            }

            listener.onVerificationSuccess(purchase);
        } catch (Exception e){
            Log.e("ServerVerification", "error post", e);
        }
    }
}
