// Stand-in for the Tenjin attribution SDK (com.tenjin:android-sdk), which is not served here.
// Analytics service with no server: one instance per API key; while the user is opted in and the
// instance is connected, each event, purchase and ad impression is written to the log.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public final class TenjinSDK {
    private static final String TAG = "Tenjin";
    private static final HashMap<String, TenjinSDK> instances = new HashMap<>();

    private final String apiKey;
    private String[] optInParams = new String[0];
    private boolean optedIn = true;
    private boolean connected;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (context == null || apiKey == null) {
            return null;
        }
        TenjinSDK instance = instances.get(apiKey);
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
            instances.put(apiKey, instance);
        }
        return instance;
    }

    public void optInParams(String[] params) {
        optInParams = params.clone();
    }

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    public void connect() {
        connected = true;
        send("connect " + Arrays.toString(optInParams));
    }

    public void eventWithName(String name) {
        send("event " + name);
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice, String purchaseData, String dataSignature) {
        send("transaction " + productId + " " + quantity + " x " + unitPrice + " " + currencyCode);
    }

    public void eventAdImpressionAppLovin(Object impression) {
        send("ad impression " + impression);
    }

    public void eventAdImpression(String network, JSONObject impression) {
        send("ad impression " + network + " " + impression);
    }

    private void send(String entry) {
        if (optedIn && (connected || entry.startsWith("connect"))) {
            Log.i(TAG, apiKey + ": " + entry);
        }
    }
}
