/*
 * Lists the timestamp formats the server can be asked for; each constant holds the text sent as
 * the format value.
 */
package com.alvolor.sharedlibs.generatedservices.servertimestamp;

import androidx.annotation.NonNull;

public enum ServerTimestampFormat {
	UNIX("unixstamp");

	@NonNull
	public final String value;

	private ServerTimestampFormat(@NonNull String value)
	{
		this.value = value;
	}

	/**
	 * Returns the wire value, so format.toString() can be put straight into a query item.
	 */
	@Override
	public String toString()
	{
		return this.value;
	}
}
