/*
 * Submits a score for an event to the gameEvents/submitScore.php path. The constructor combines
 * app name and version from EagerPlayerSettings with the caller's credentials, flight, region,
 * score, event key and JSON payload, and getQueryItems turns these into parameters.
 * executeOnBackground runs the inherited Service execution on a static handler thread. Either
 * getResultFromData overload parses the reply with TournamentServerResponseParser, returning it or
 * passing it through a SubmitScoreListener.
 */
package com.alvolor.sharedlibs.generatedservices.dailyPuzzle;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.generatedservices.tournament.TournamentServerResponseParser;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

public class SubmitScoreService extends com.alvolor.sharedlibs.service.Service {

    public final String appName;
    public final String userId;
    public final String authToken;
    public final String flight;
    public final String versionName;
    public final String region;
    public final int score;
    public final String eventKey;
    public final String jsonData;

    public SubmitScoreService( @NonNull String userId,  @NonNull String authToken,  @NonNull String flight,  @NonNull String region,  int score,  @NonNull String eventKey,  @NonNull String jsonData) {
        appName = EagerPlayerSettings.getAppName();
        versionName = EagerPlayerSettings.getVersionName();

        this.userId = userId;
        this.authToken = authToken;
        this.flight = flight;
        this.region = region;
        this.score = score;
        this.eventKey = eventKey;
        this.jsonData = jsonData;
    }

    @NonNull
    @Override
    public String getPath() {
        return "gameEvents/submitScore.php";
    }

    @Override
    public void executeOnBackground() {
        handlerThread.doRunnable(new Runnable() {
            @Override
            public void run() {
                // Qualified so the call reaches Service's implementation rather than the anonymous
                // Runnable's superclass.
                SubmitScoreService.super.executeOnBackground();
            }
        });
    }

    @NonNull
    @Override
    public ArrayList<QueryItem> getQueryItems() {

        // Besides the caller's values, two fixed parameters are always sent: team as "none" and a
        // constant publicKey. score becomes decimal text, so 1500 is sent as "1500", and jsonData
        // is sent as given. The timestamp is taken afresh on every call.
        return new HashedQueryItemsBuilder()
                .add("appName", appName)
                .add("kaUserId", userId)
                .add("authToken", authToken)
                .add("flight", flight)
                .add("version", versionName)
                .add("region", region)
                .add("timestamp", ""+EagerServerTimeHandler.currentTime())
                .add("score", ""+score)
                .add("eventKey", eventKey)
                .add("jsonData", jsonData)
                .add("team", "none")
                .add("publicKey", "watchxpetandroid")
                .build("kaUserId");
    }

    @Override
    public void getResultFromData( @NonNull byte[] data,  @NonNull final CompletionListener listener) throws Throwable {

        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        parser.getResponse(new SubmitScoreListener(listener));
    }

    @NonNull
    @Override
    public QueryResult getResultFromData( @NonNull byte[] data) throws Throwable {

        // The parser's result is stored without a cast, unlike the listener path, which casts it
        // to JSONObject.
        QueryResult queryResult = new QueryResult<>();
        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        queryResult.resultObject = parser.getResponse();
        return queryResult;
    }

    /**
     * Created once when the class is initialized and shared by all instances, so every instance
     * hands its background work to this one thread.
     */
    public static final KaHandlerThread handlerThread = new KaHandlerThread("AddScoreServiceThread");

}
