package com.applovin.exoplayer2.a;

import com.applovin.mediation.MaxAdFormat;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class OutlinedHelpers {
	public static com.mbridge.msdk.foundation.same.report.s_2 buildReport(String message) {
		return new com.mbridge.msdk.foundation.same.report.s_2.a_2(message).a();
	}

	/**
	 * The builder is presized to capacity, so concat(4, "ab", "cd") returns "abcd" without regrowing.
	 */
	public static String concat(int capacity, String firstString, String secondString) {
		return new StringBuilder(capacity).append(firstString).append(secondString).toString();
	}

	/**
	 * Both ends are inclusive: rangeIterator(2, 4) yields 2, 3, 4, and a start above end yields nothing.
	 */
	public static IntIterator rangeIterator(int start, int end) {
		return new IntRange(start, end).iterator();
	}

	public static void appendLabel(MaxAdFormat maxAdFormat, StringBuilder builder, String text) {
		builder.append(maxAdFormat.getLabel());
		builder.append(text);
	}

	public static void appendAll(StringBuilder builder, String string1, String string2, String string3, String string4) {
		builder.append(string1);
		builder.append(string2);
		builder.append(string3);
		builder.append(string4);
	}

	/**
	 * Any value other than 1, 2 or 3 gives the text "null", not a null reference.
	 */
	public static String colorName(int color) {
		if (color == 1) {
			return "RED";
		}
		if (color == 2) {
			return "GREEN";
		}
		if (color == 3) {
			return "BLUE";
		}
		return "null";
	}
}
