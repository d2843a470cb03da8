package com.alvolor.sharedlibs.cloudtest.Request;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Parameters of one game server request. The url is stored encrypted, and the parameters are
 * signed with a hash keyed on the parameter named by setKeyHash.
 */
public class KaRequest {

    public interface RequestListener {
        void onRequestComplete(JSONObject responseData, KaServerError serverError);
    }

    private final LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
    private String keyHash;
    private String url;
    private boolean shouldDecrypt = true;

    public void addParameters(String key, String value) {
        parameters.put(key, value);
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean shouldDecrypt() {
        return shouldDecrypt;
    }

    /**
     * A copy of the parameters with "hash" added when a key hash was set.
     */
    public LinkedHashMap<String, String> getParameters() {
        LinkedHashMap<String, String> result = new LinkedHashMap<>(parameters);
        if (keyHash != null) {
            result.put("hash", KaServerUtils.generateHash(parameters, keyHash));
        }
        return result;
    }
}
