/*
 * Verifies a purchase by posting its details to a server. verify builds a parameter map from the
 * constructor-supplied app settings and the purchase, adds a hash computed over those parameters
 * with the private key, and posts the map. The reply is handled by PurchaseVerifyResponseHandler,
 * which receives the listener and the purchase.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.Verifier;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

import java.util.HashMap;

public class InAppServerVerification implements Verifier {

    protected String mAppName;
    protected String mPackageName;
    protected String mBilingKey;
    protected String mPrivateKey;


    public static final String link = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTEyRUY1NkFBQ0MxQTlEREIyNTVENzJCNUE1MEE3QUEwNTkzNzNBMDdDOTdGQzAzOTQx\nOUExQjBEOUUwMUEzM0ZGODI0RkFBMDgwOUJFQ0YxOTZENUQ4QjQ1OTNDMkFCOA==\n";

    public InAppServerVerification(String appName, String packageName, String bilingKey, String key) {
        this.mAppName = appName;
        this.mPackageName = packageName;
        this.mBilingKey = bilingKey;
        this.mPrivateKey = key;
    }


    @Override
    public void verify(Purchase purchase, VerifyListener listener) {

        String appName = mAppName;
        String packageName = mPackageName;


        String publicKey = "watchxpetandroid";
        // Only the first product id is sent, so a purchase holding several products is verified
        // under the first one.
        String productId = purchase.getProducts().get(0);
        String purchaseToken = purchase.getPurchaseToken();
        String billingKey = mBilingKey;
        String signature = purchase.getSignature();
        String privateKey = mPrivateKey;

        HashMap<String, String> params = new HashMap<>();
        params.put("appName", appName);
        params.put("packageName", packageName);

        params.put("publicKey", publicKey);
        params.put("productId", productId);
        params.put("token", purchaseToken);

        // signedData carries the billing key given to the constructor, not data taken from the
        // purchase.
        params.put("signedData", billingKey);
        params.put("signature", signature);

        // The hash is computed after the seven other fields are added and before "hash" itself is
        // put, so it covers exactly those seven fields.
        String hash = KaServerUtils.generateHashWithPrivateKey(params, privateKey);
        params.put("hash", hash);

        // The post is asynchronous; verify returns before the listener hears any result.
        KaHttpRequestLoopJ.post(link, true, params, new PurchaseVerifyResponseHandler(listener, purchase));
    }


}
