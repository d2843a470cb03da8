package com.applovin.exoplayer2.a;

import com.applovin.mediation.MaxAdFormat;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class a_2 {
	public static com.mbridge.msdk.foundation.same.report.s_2 a(String aMessage) {
		return new com.mbridge.msdk.foundation.same.report.s_2.a_2(aMessage).a();
	}

	/**
	 * The builder is presized to capacity, so b(4, "ab", "cd") returns "abcd" without regrowing.
	 */
	public static String b(int capacity, String firstString, String secondString) {
		return new StringBuilder(capacity).append(firstString).append(secondString).toString();
	}

	/**
	 * Both ends are inclusive: c(2, 4) yields 2, 3, 4, and a start above end yields nothing.
	 */
	public static IntIterator c(int start, int end) {
		return new IntRange(start, end).iterator();
	}

	public static void d(MaxAdFormat maxAdFormat, StringBuilder sb2, String str) {
		sb2.append(maxAdFormat.getLabel());
		sb2.append(str);
	}

	public static void e(StringBuilder sb, String string1, String string2, String string3, String string4) {
		sb.append(string1);
		sb.append(string2);
		sb.append(string3);
		sb.append(string4);
	}

	/**
	 * Any value other than 1, 2 or 3 gives the text "null", not a null reference.
	 */
	public static String f(int color) {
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
