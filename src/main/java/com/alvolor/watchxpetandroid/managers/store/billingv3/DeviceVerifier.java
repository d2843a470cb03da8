/*
 * Checks a purchase's signature over its original JSON with an RSA public key. verify then calls
 * back the listener on the calling thread, once per purchase, with either success or a
 * KaServerError(-1). The key is decoded from base64 X.509 form on every check.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.Verifier;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies a purchase on the device: its signature must match its data under the app's billing
 * public key.
 */
public class DeviceVerifier implements Verifier {
    /**
     * An X.509-encoded RSA public key in base64, the form the key spec and decode in
     * isSignatureValid expect.
     */
    public final String base64PublicKey;

    public DeviceVerifier(String base64PublicKey) {
        this.base64PublicKey = base64PublicKey;
    }

    @Override
    public void verify(Purchase purchase, VerifyListener verifyListener) {
        if (isSignatureValid(purchase.getOriginalJson(), purchase.getSignature())) {
            verifyListener.onVerificationSuccess(purchase);
        } else {
            verifyListener.onVerificationFailed(purchase, new KaServerError(-1, "Invalid purchase signature"));
        }
    }

    public boolean isSignatureValid(String signedData, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The bytes must be the JSON exactly as received. Any change to it would make the
            // signature fail.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("DeviceVerifier", "Signature check failed: " + e);
            return false;
        }
    }
}
