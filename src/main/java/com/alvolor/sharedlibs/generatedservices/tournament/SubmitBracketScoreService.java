/*
 * Submits a user's score, with free-form metadata, for a tournament event to
 * submitBracketScore.php on this class's background thread. TournamentServerResponseParser parses
 * the reply into a JSONObject, which is returned in a QueryResult or delivered through
 * SubmitBracketScoreResultListener. Every field is fixed at construction except the timestamp,
 * which is read from EagerServerTimeHandler whenever the query items are built.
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
 * Raw Service type: the result is an untyped QueryResult whose resultObject is a JSONObject.
 */
public class SubmitBracketScoreService extends Service {

	/**
	 * One static thread handles the submissions of every instance.
	 */
	public static final KaHandlerThread handlerThread = new KaHandlerThread("SubmitBracketScoreServiceThread");

	public final String kaUserId;
	public final String authToken;
	public final String flight;
	public final String version;
	public final String region;
	public final int score;
	public final String eventKey;
	public final String metaData;

	public final String appName = EagerPlayerSettings.getAppName();

	/**
	 * The score is an int and is converted to text only when the query items are built; version is
	 * read from EagerPlayerSettings here.
	 */
	public SubmitBracketScoreService(@NonNull String kaUserId, @NonNull String authToken, @NonNull String flight,
									 @NonNull String region, int score, @NonNull String eventKey, @NonNull String metaData) {

		this.kaUserId = kaUserId;
		this.authToken = authToken;
		this.flight = flight;
		this.version = EagerPlayerSettings.getVersionName();
		this.region = region;
		this.score = score;
		this.eventKey = eventKey;
		this.metaData = metaData;

	}

	@Override
	public void executeOnBackground() {
		// Runs the inherited request execution on the shared handler thread.
		handlerThread.doRunnable(() -> SubmitBracketScoreService.super.executeOnBackground());
	}

	@Override
	public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener listener) throws Throwable {

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// The wrapper listener repackages parser callbacks as QueryResult objects for the caller.
		parser.getResponse(new SubmitBracketScoreResultListener(listener));
	}

	@NonNull
	@Override
	public QueryResult getResultFromData(@NonNull byte[] data) throws Throwable {
		QueryResult result = new QueryResult();

		TournamentServerResponseParser parser = new TournamentServerResponseParser(data);

		// Server errors and malformed replies are thrown from here instead of returned.
		JSONObject resultData = parser.getResponse();
		result.resultObject = resultData;

		return result;
	}

	@NonNull
	@Override
	public String getPath() {
		String result = "alvolorEvents/submitBracketScore.php";

		return result;
	}

	@NonNull
	@Override
	public ArrayList<QueryItem> getQueryItems() {
		// The score is sent as decimal text, for example -5 becomes "-5", and metaData is passed
		// as given. The timestamp is taken at build time. build is given the name "kaUserId".
		ArrayList<QueryItem> queryItems = new HashedQueryItemsBuilder()
				.add("appName", appName)
				.add("kaUserId", kaUserId)
				.add("authToken", authToken)
				.add("flight", flight)
				.add("version", version)
				.add("region", region)
				.add("timestamp", ""+ EagerServerTimeHandler.currentTime())
				.add("score", ""+score)
				.add("eventKey", eventKey)
				.add("metaData", metaData)
				.add("publicKey", "watchxpetandroid")
				.build("kaUserId");

		return queryItems;
	}
}
