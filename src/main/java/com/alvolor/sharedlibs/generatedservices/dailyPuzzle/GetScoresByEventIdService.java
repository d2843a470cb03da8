/*
 * Requests scores for one event from the gameEvents/getScoresByEventId.php path. Unlike the other
 * request classes here, executeOnBackground does not call the inherited execution: it builds the
 * query on the handler thread and passes it to sendQuery. sendQuery checks the busy state, sets
 * mIsBusy and posts the request through HttpRequest with a ScoresQueryCallback, and the flag stays
 * set until one of the static clear methods resets it. Replies are parsed by
 * TournamentServerResponseParser and wrapped in a QueryResult.
 */
package com.alvolor.sharedlibs.generatedservices.dailyPuzzle;

import android.net.Uri;

import androidx.annotation.NonNull;

import callbacks.ScoresQueryCallback;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.generatedservices.tournament.TournamentServerResponseParser;
import com.alvolor.sharedlibs.networking.HttpRequest;
import com.alvolor.sharedlibs.service.Query;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.service.ServiceConfig;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.service.UriBuilder;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

public class GetScoresByEventIdService extends com.alvolor.sharedlibs.service.Service {

    public final String appName;
    public final String userId;
    public final String authToken;
    public final String eventId;
    public final int topN;
    public final int minScore;

    public GetScoresByEventIdService( @NonNull String userId,  @NonNull String authToken,  @NonNull String eventId,  int topN,  int minScore) {
        appName = EagerPlayerSettings.getAppName();

        this.userId = userId;
        this.authToken = authToken;
        this.eventId = eventId;
        this.topN = topN;
        this.minScore = minScore;
    }

    public static void sendQuery(GetScoresByEventIdService service, Query query) {
        // When isBusy() reports true the query is dropped: nothing is sent and no callback or
        // listener is notified. Otherwise mIsBusy is set before posting, marking the service busy
        // while the request is outstanding.
        if (!service.isBusy()) {
            service.mIsBusy = true;
            ServiceConfig config = service.getConfig();
            // The URI comes from the service's config combined with the query. The service's own
            // resultHandler is handed to the callback together with the service itself.
            Uri uri = new UriBuilder(config, query).build();
            ServiceQueryResultHandler resultHandler = service.resultHandler;
            HttpRequest.post(uri, new ScoresQueryCallback(service, resultHandler));
        }
    }

    // Used by the request callback to release the busy flag.
    public static void clearBusy(GetScoresByEventIdService service) {
        service.mIsBusy = false;
    }

    /**
     * All four clear methods perform the same single assignment and differ only in name; any of
     * them resets mIsBusy to false.
     */
    public static void clearBusyOnResult(GetScoresByEventIdService service) {
        service.mIsBusy = false;
    }

    public static void clearBusyOnFailure(GetScoresByEventIdService service) {
        service.mIsBusy = false;
    }

    public static void clearBusyOnError(GetScoresByEventIdService service) {
        service.mIsBusy = false;
    }

    @NonNull
    @Override
    public String getPath() {
        return "gameEvents/getScoresByEventId.php";
    }

    @Override
    public void executeOnBackground() {
        handlerThread.doRunnable( new Runnable() {
                    @Override
                    public void run ()

                    {
                        // Both getQuery() and sendQuery run on the shared static thread rather
                        // than on the caller's thread.
                        GetScoresByEventIdService.sendQuery(GetScoresByEventIdService.this, GetScoresByEventIdService.this.getQuery());
                    }
       });
    }

    @NonNull
    @Override
    public ArrayList<QueryItem> getQueryItems() {

        // topN and minScore are turned into decimal text by two different means that give the same
        // result, e.g. topN 10 gives "10" and minScore -5 gives "-5". The timestamp is read anew
        // on each call.
        return new HashedQueryItemsBuilder()
                .add("appName", appName)
                .add("kaUserId", userId)
                .add("authToken", authToken)
                .add("eventId", eventId)
                .add("topN", String.valueOf(topN))
                .add("minScore", ""+minScore)
                .add("timestamp", ""+EagerServerTimeHandler.currentTime())
                .add("publicKey", "watchxpetandroid")
                .build("kaUserId");
    }

    @Override
    public void getResultFromData( @NonNull byte[] data,  @NonNull final CompletionListener listener) throws Throwable
        {
        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        parser.getResponse(new GetScoresByEventIdListener(listener));
    }

    @NonNull
    @Override
    public QueryResult getResultFromData( @NonNull byte[] data) throws Throwable {
        QueryResult queryResult = new QueryResult<>();
        TournamentServerResponseParser parser = new TournamentServerResponseParser(data);
        queryResult.resultObject = parser.getResponse();
        return queryResult;
    }

    public static final KaHandlerThread handlerThread = new KaHandlerThread("GetAllTimeScoresServiceThread");

}
