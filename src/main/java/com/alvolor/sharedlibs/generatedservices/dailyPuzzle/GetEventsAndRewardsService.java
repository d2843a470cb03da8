/*
 * Sends the caller's credentials, flight and region, plus app name and version read from
 * EagerPlayerSettings, to the gameEvents/getEventsAndRewards.php path. executeOnBackground moves
 * the inherited Service execution onto a static handler thread, and getQueryItems supplies the
 * parameters. The two getResultFromData overloads parse the reply bytes with
 * TournamentServerResponseParser, either returning the result in a QueryResult or delivering it
 * through a GetEventsAndRewardsListener.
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

public class GetEventsAndRewardsService extends com.alvolor.sharedlibs.service.Service {

    public final String appName;
    public final String userId;
    public final String authToken;
    public final String flight;
    public final String versionName;
    public final String region;

    public GetEventsAndRewardsService( @NonNull String userId,  @NonNull String authToken,  @NonNull String flight,  @NonNull String region) {
        // These are read once at construction, so the instance keeps the values
        // EagerPlayerSettings returned at that moment.
        appName = EagerPlayerSettings.getAppName();
        versionName = EagerPlayerSettings.getVersionName();

        this.userId = userId;
        this.authToken = authToken;
        this.flight = flight;
        this.region = region;
    }

    @NonNull
    @Override
    public String getPath() {
        return "gameEvents/getEventsAndRewards.php";
    }

    @Override
    public void executeOnBackground() {
        // The qualified super call is needed because a plain super inside the anonymous Runnable
        // would refer to the Runnable's own superclass rather than Service. The static thread is
        // shared by every instance of this class.
        handlerThread.doRunnable(new Runnable() {
            @Override
            public void run() {
                GetEventsAndRewardsService.super.executeOnBackground();
            }
        });
    }

    @NonNull
    @Override
    public ArrayList<QueryItem> getQueryItems() {

        // The timestamp is read afresh on each call, so two calls can give different items. build
        // is handed the "kaUserId" key name to finish the list.
        return new HashedQueryItemsBuilder()
                .add("appName", appName)
                .add("kaUserId", userId)
                .add("authToken", authToken)
                .add("flight", flight)
                .add("version", versionName)
                .add("region", region)
                .add("timestamp", ""+ EagerServerTimeHandler.currentTime())
                .add("publicKey", "watchxpetandroid")
                .build("kaUserId");
    }

    @NonNull
    @Override
    public QueryResult getResultFromData( @NonNull byte[] data) throws Throwable {
        QueryResult queryResult = new QueryResult<>();
        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        queryResult.resultObject = parser.getResponse();
        return queryResult;
    }

    @Override
    public void getResultFromData( @NonNull byte[] data,  @NonNull final CompletionListener listener) throws Throwable {
        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        parser.getResponse(new GetEventsAndRewardsListener(listener));
    }

    public static final KaHandlerThread handlerThread = new KaHandlerThread("GetEventsAndRewardsServiceThread");

}
