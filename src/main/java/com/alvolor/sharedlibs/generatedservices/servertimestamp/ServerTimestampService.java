/*
 * Asks getServersideTimestamp.php for the server's current time in the chosen format.
 * ServerTimestampResponseParser reads the numeric reply, and the result is wrapped as a
 * ServerTimestamp inside a QueryResult.
 */
package com.alvolor.sharedlibs.generatedservices.servertimestamp;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;

import java.util.ArrayList;

/**
 * Retrieves the time of the server
 */
public class ServerTimestampService extends Service<ServerTimestamp> {

	/**
	 * Public and mutable; getQueryItems reads it each time it is called, so set it before the
	 * request is built. The constructor defaults it to UNIX.
	 */
	public ServerTimestampFormat format;

	public ServerTimestampService() {
		super();
		this.format = ServerTimestampFormat.UNIX;
	}

	@NonNull
	@Override
	public String getPath() {
		String result = "alvolorPlatform/getServersideTimestamp.php";
		return result;
	}

	@NonNull
	@Override
	public ArrayList<QueryItem> getQueryItems() {
		// A plain list with one item, built without HashedQueryItemsBuilder.
		ArrayList<QueryItem> queryItems = new ArrayList<QueryItem>();
		queryItems.add(new QueryItem("format", format.toString()));
		return queryItems;
	}

	@Override
	public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener<QueryResult<ServerTimestamp>> listener) throws Throwable
	{
	}

	@NonNull
	@Override
	public QueryResult<ServerTimestamp> getResultFromData(@NonNull byte[] data) throws Throwable {
		// Any server error or parse exception from the parser propagates to the caller; the
		// returned Long is unboxed into timestamp.
		ServerTimestampResponseParser responseParser = new ServerTimestampResponseParser(data);
		long timestamp = responseParser.getResponse();

		QueryResult<ServerTimestamp> result = new QueryResult<ServerTimestamp>();
		result.resultObject = new ServerTimestamp(timestamp);
		return result;
	}


}
