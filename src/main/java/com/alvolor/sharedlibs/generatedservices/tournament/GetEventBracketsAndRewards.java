/*
 * Retrieves the event brackets and rewards for a user from getEventBracketsAndRewards.php, running
 * on this class's background thread. The reply is parsed by TournamentServerResponseParser into a
 * JSONObject, returned in a QueryResult or sent through GetEventBracketsResultListener. Only the
 * timestamp item changes between builds; the other values are fixed at construction.
 */
package com.alvolor.sharedlibs.generatedservices.tournament;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Extends raw Service, so results are untyped QueryResult objects holding a JSONObject.
 */
public class GetEventBracketsAndRewards extends Service {

	/**
	 * Static, so all instances queue their requests on this one named thread.
	 */
	public static final KaHandlerThread handlerThread = new KaHandlerThread("GetEventBracketsAndRewardsServiceThread");

	public final String kaUserId;
	public final String authToken;
	public final String flight;
	public final String version;
	public final String region;

	public final String appName = EagerPlayerSettings.getAppName();

	/**
	 * No event key is taken; version is read from EagerPlayerSettings here.
	 */
	public GetEventBracketsAndRewards(@NonNull String kaUserId, @NonNull String authToken, @NonNull String flight,
									  @NonNull String region) {

		this.kaUserId = kaUserId;
		this.authToken = authToken;
		this.flight = flight;
		this.version = EagerPlayerSettings.getVersionName();
		this.region = region;

	}

	@Override
	public void executeOnBackground() {
		// The inherited request runs on the handler thread, not on the caller's thread.
		handlerThread.doRunnable(() -> GetEventBracketsAndRewards.super.executeOnBackground());
	}

	@Override
	public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener listener) throws Throwable {

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// The listener wrapper turns parser callbacks into QueryResult objects for the caller's
		// listener.
		parser.getResponse(new GetEventBracketsResultListener(listener));
	}

	@NonNull
	@Override
	public QueryResult getResultFromData(@NonNull byte[] data) throws Throwable {
		QueryResult result = new QueryResult();

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// A server error or malformed reply is thrown from here instead of producing a result.
		JSONObject resultData = parser.getResponse();
		result.resultObject = resultData;


		return result;
	}

	@NonNull
	@Override
	public String getPath() {
		String result = "alvolorEvents/getEventBracketsAndRewards.php";

		return result;
	}


	@NonNull
	@Override
	public ArrayList<QueryItem> getQueryItems() {
		// The timestamp is read from EagerServerTimeHandler each time this method runs. build is
		// given the name "kaUserId".
		ArrayList<QueryItem> queryItems = new HashedQueryItemsBuilder()
				.add("appName", appName)
				.add("kaUserId", kaUserId)
				.add("authToken", authToken)
				.add("flight", flight)
				.add("version", version)
				.add("region", region)
				.add("timestamp", ""+ EagerServerTimeHandler.currentTime())
				.add("publicKey", "watchxpetandroid")
				.build("kaUserId");

		return queryItems;
	}
}
