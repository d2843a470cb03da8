/*
 * Sends a subscription purchase to a verification server as a signed form post.
 * SubscriptionVerifyResponseHandler receives the reply and reports to the caller's listener. The
 * app name, package name, billing key and private key are fixed at construction. Each verify call
 * adds the purchase's first product id, its token and its signature.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.subscription;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.SubscriptionVerificationListener;

import java.util.HashMap;

public class SubscriptionServerVerification {
    /**
     * Passed unchanged as the request address to KaHttpRequestLoopJ.post.
     */
    public static final String link = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTEyRUY1NkFBQ0MxQTlEREIyNTVENzJCNUE1MEE3QUEwNTkzNzNBMDdDOTdGQzAzOTQx\nOUExQjBEOUUwMUEzM0Y0OTBGQUVEMDgxRUQ4NzZGRDM4OTI4RjZBOTE3RTdFNTI4MjVGQjdFQ0ZE\nOTExNThERTRBQ0FCMkU2QkE1QUEy\n";

    protected String mAppName;
    protected String mPackageName;
    protected String mBilingKey;
    protected String mPrivateKey;

    public SubscriptionServerVerification(String appName, String packageName, String bilingKey, String privateKey) {
        mAppName = appName;
        mPackageName = packageName;
        mBilingKey = bilingKey;
        mPrivateKey = privateKey;
    }

    public void verify(Purchase purchase, SubscriptionVerificationListener subscriptionVerificationListener) {
        KaHttpRequestLoopJ.KaHttpRequestByteResponseHandler responseHandler = new SubscriptionVerifyResponseHandler(subscriptionVerificationListener, purchase);
        HashMap<String,String> variables = populateVariables(mAppName, mPackageName, purchase, mBilingKey, mPrivateKey);
        KaHttpRequestLoopJ.post(link, true, variables, responseHandler);
    }

    /**
     * publicKey is always a fixed literal, while the billing key given to the constructor is sent
     * under signedData.
     */
    private HashMap<String, String> populateVariables(String appName, String packageName, Purchase purchase, String bilingKey, String privateKey) {
        HashMap<String, String> variables = new HashMap<String, String>();

        variables.put("appName", appName);
        variables.put("packageName", packageName);
        variables.put("publicKey", "watchxpetandroid");
        variables.put("subscriptionId", purchase.getProducts().get(0));
        variables.put("token", purchase.getPurchaseToken());
        variables.put("signedData", bilingKey);
        variables.put("signature", purchase.getSignature());

        // The hash is computed from the map as it stands at this point and only then added. A
        // field put into the map after this line would not be part of the hashed input.
        String hash = KaServerUtils.generateHashWithPrivateKey(variables, privateKey);
        variables.put("hash", hash);
        return variables;
    }

}
