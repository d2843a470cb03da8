/*
 * Fetches a user's bracket scores for one event from getBracketScoresByUserId.php on this class's
 * background thread. TournamentServerResponseParser parses the reply into a JSONObject, which is
 * returned in a QueryResult or delivered through GetBracketScoreResultListener. All request values
 * are fixed when the instance is created.
 */
package com.alvolor.sharedlibs.generatedservices.tournament;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Raw Service type: the QueryResult it produces is untyped but holds a JSONObject.
 */
public class GetBracketScoreService extends Service {

	/**
	 * One static thread is shared by all score lookups.
	 */
	public static final KaHandlerThread handlerThread = new KaHandlerThread("GetBracketScoreServiceThread");

	public final String kaUserId;
	public final String authToken;
	public final String flight;
	public final String version;
	public final String region;
	public final String eventKey;

	public final String appName = EagerPlayerSettings.getAppName();

	/**
	 * version comes from EagerPlayerSettings rather than from the caller.
	 */
	public GetBracketScoreService(@NonNull String kaUserId, @NonNull String authToken, @NonNull String flight,
								  @NonNull String region, @NonNull String eventKey) {

		this.kaUserId = kaUserId;
		this.authToken = authToken;
		this.flight = flight;
		this.version = EagerPlayerSettings.getVersionName();
		this.region = region;
		this.eventKey = eventKey;

	}

	@Override
	public void executeOnBackground() {
		// Defers the inherited execution to the shared handler thread instead of the caller's
		// thread.
		handlerThread.doRunnable(() -> GetBracketScoreService.super.executeOnBackground());
	}

	@Override
	public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener listener) throws Throwable {

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// The listener wrapper adapts parser callbacks into QueryResult objects for the caller.
		parser.getResponse(new GetBracketScoreResultListener(listener));
	}

	@NonNull
	@Override
	public QueryResult getResultFromData(@NonNull byte[] data) throws Throwable {
		QueryResult result = new QueryResult();

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// Server errors and parse failures are thrown from here to the caller.
		JSONObject resultData = parser.getResponse();
		result.resultObject = resultData;


		return result;
	}

	@NonNull
	@Override
	public String getPath() {
		String result = "alvolorEvents/getBracketScoresByUserId.php";

		return result;
	}


	@NonNull
	@Override
	public ArrayList<QueryItem> getQueryItems() {
		// Unlike the claim and submit requests, this one carries no timestamp; isTeam is always
		// sent as "0". build is given the name "kaUserId".
		ArrayList<QueryItem> queryItems = new HashedQueryItemsBuilder()
				.add("appName", appName)
				.add("kaUserId", kaUserId)
				.add("authToken", authToken)
				.add("flight", flight)
				.add("version", version)
				.add("region", region)
				.add("eventKey", eventKey)
				.add("isTeam", "0")
				.add("publicKey", "watchxpetandroid")
				.build("kaUserId");

		return queryItems;
	}
}
