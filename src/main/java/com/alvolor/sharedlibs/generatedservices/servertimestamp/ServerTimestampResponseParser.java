/*
 * Turns the timestamp service's text reply into a Long. An error detected by ServerErrorBuilder is
 * thrown; otherwise the number after "=" in the second ";;;"-separated section is parsed.
 */
package com.alvolor.sharedlibs.generatedservices.servertimestamp;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.ServerResponseParser;
import com.alvolor.sharedlibs.utils.ServerErrorBuilder;

import org.json.JSONObject;

/**
 * Attempts to parse the ServerTimestamp
 */
public class ServerTimestampResponseParser extends ServerResponseParser<Long> {

	public ServerTimestampResponseParser(@NonNull byte[] data)
	{
		super(data);
	}

	@Override
	public void getResponse(@NonNull CompletionListener<JSONObject> listener) throws Throwable
	{
	}

	@NonNull
	@Override
	public Long getResponse() throws Throwable
	{
		// The bytes are decoded with the platform default charset.
		String serverResponse = new String(data);
		com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(serverResponse).build();

		if (error != null) {
			throw error;
		}

		// Example: "a;;;stamp=123" splits into "a" and "stamp=123", and values[1] is "123", giving
		// 123. With fewer sections or no "=", the indexing throws ArrayIndexOutOfBoundsException,
		// and a non-numeric value throws NumberFormatException.
		String[] responses = serverResponse.split(";;;");
		String[] values = responses[1].split("=");

		Long time = new Long(Long.parseLong(values[1]));

		return time;
	}
}
