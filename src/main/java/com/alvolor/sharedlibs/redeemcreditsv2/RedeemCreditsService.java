/*
 * Describes the redeem-credits request for the shared Service base class. It supplies the path and
 * the query items built from this app's name and device identifier. It also shows how the response
 * bytes become a JSONObject, wrapped in a QueryResult, through RedeemCreditsResponseParser.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RedeemCreditsService extends Service<JSONObject> {

    /**
     * Both values are read once, when the service is created together with its
     * RedeemCreditsChecker, and are final, so later settings changes are not seen by this
     * instance.
     */
    public final String appName = EagerPlayerSettings.getAppName();
    public final String udid = EagerPlayerSettings.getUniqueDeviceIdentifier();

    // EXTENDED

    @NonNull
    @Override
    public String getPath() {
        return "samplePlatform2/redeemCredits.php";
    }

    @NonNull
    @Override
    public QueryResult<JSONObject> getResultFromData(@NonNull byte[] data) throws Throwable {
        QueryResult<JSONObject> result = new QueryResult<>();
        // A server error found by the parser is thrown from here rather than returned inside the
        // result.
        result.resultObject = new RedeemCreditsResponseParser(data).getResponse();

        return result;
    }

    @Override
    public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener<QueryResult<JSONObject>> completionListener) throws Throwable {
    }

    @NonNull
    @Override
    public ArrayList<QueryItem> getQueryItems() {
        // The query carries the app name, the device identifier and a public key, and build is
        // given the UDID key.
        return new HashedQueryItemsBuilder()
                .add(RedeemCreditsServiceKey.APP_NAME, appName)
                .add(RedeemCreditsServiceKey.UDID, udid)
                .add("publicKey", "YOUR_PUBLIC_KEY")
                .build(RedeemCreditsServiceKey.UDID);
    }
}
