/*
 * Claims a tournament bracket reward for a user and event through claimBracketReward.php, running
 * on this class's background thread. TournamentServerResponseParser turns the reply into a
 * JSONObject, which is returned in a QueryResult or sent through ClaimBracketRewardResultListener.
 * Every field is fixed at construction except the timestamp, which is read from
 * EagerServerTimeHandler whenever the query items are built.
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
 * Extends the raw Service type, so results are untyped QueryResult instances that hold a
 * JSONObject.
 */
public class ClaimBracketRewardService extends Service {

	/**
	 * Static, so claims from all instances go through this one named thread.
	 */
	public static final KaHandlerThread handlerThread = new KaHandlerThread("ClaimBracketRewardService");

	public final String kaUserId;
	public final String authToken;
	public final String flight;
	public final String version;
	public final String region;
	public final int reward;
	public final String eventKey;

	public final String appName = EagerPlayerSettings.getAppName();

	/**
	 * version is not a parameter; it is taken from EagerPlayerSettings here and stays fixed for
	 * this instance.
	 */
	public ClaimBracketRewardService(@NonNull String kaUserId, @NonNull String authToken, @NonNull String flight,
									 @NonNull String region, @NonNull String eventKey, int reward) {

		this.kaUserId = kaUserId;
		this.authToken = authToken;
		this.flight = flight;
		this.version = EagerPlayerSettings.getVersionName();
		this.region = region;
		this.eventKey = eventKey;
		this.reward = reward;

	}

	@Override
	public void executeOnBackground() {
		// Moves the inherited request execution onto the shared handler thread.
		handlerThread.doRunnable(() -> ClaimBracketRewardService.super.executeOnBackground());
	}

	@Override
	public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener listener) throws Throwable {

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// The wrapping listener converts each parser outcome into a QueryResult before it reaches
		// the caller's listener.
		parser.getResponse(new ClaimBracketRewardResultListener(listener));
	}

	@NonNull
	@Override
	public QueryResult getResultFromData(@NonNull byte[] data) throws Throwable {
		QueryResult result = new QueryResult();

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// Server errors or malformed replies surface as exceptions thrown from here, not as a
		// result.
		JSONObject resultData = parser.getResponse();
		result.resultObject = resultData;


		return result;
	}

	@NonNull
	@Override
	public String getPath() {
		String result = "alvolorEvents/claimBracketReward.php";

		return result;
	}


	@NonNull
	@Override
	public ArrayList<QueryItem> getQueryItems() {
		// reward is sent as decimal text, for example 50 becomes "50". The timestamp is taken at
		// build time, so calling this twice can produce different values. build is given the name
		// "kaUserId".
		ArrayList<QueryItem> queryItems = new HashedQueryItemsBuilder()
				.add("appName", appName)
				.add("kaUserId", kaUserId)
				.add("authToken", authToken)
				.add("flight", flight)
				.add("version", version)
				.add("region", region)
				.add("reward", Integer.toString(reward))
				.add("eventKey", eventKey)
				.add("timestamp", ""+ EagerServerTimeHandler.currentTime())
				.add("publicKey", "watchxpetandroid")
				.build("kaUserId");

		return queryItems;
	}
}
