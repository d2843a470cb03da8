/*
 * Parses bracketed, comma-separated text into a list or a sorted set, hashes text to lowercase hex
 * MD5, takes the part of a path after its last slash, and turns Java-style escape sequences back
 * into characters. The two parsers strip the same characters and differ only in the collection
 * they fill.
 */
package com.alvolor.sharedlibs.utils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListSet;

public final class StringUtil {
    /**
     * Removes every space and bracket, splits on commas and drops empty pieces, so "[a, b,,c]"
     * gives a, b, c. Quotes are kept, and spaces inside an element vanish too. An empty string
     * yields an empty list, and null throws.
     */
    public static ArrayList<String> convertJSONArrayStringToArrayList(String jsonArrayString) {
        ArrayList arrayList = new ArrayList();
        for (String element : jsonArrayString.replace(" ", "").replace("[", "").replace("]", "").split(",")) {
            if (!element.isEmpty()) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    /**
     * Parses the same way as the list version, but the set keeps elements in natural string order
     * and drops duplicates: "[b, a, b]" gives a, b.
     */
    public static ConcurrentSkipListSet convertJSONArrayStringToConcurrentSkipListSet(String jsonArrayString) {
        ConcurrentSkipListSet concurrentSkipListSet = new ConcurrentSkipListSet();
        for (String element : jsonArrayString.replace(" ", "").replace("[", "").replace("]", "").split(",")) {
            if (!element.isEmpty()) {
                concurrentSkipListSet.add(element);
            }
        }
        return concurrentSkipListSet;
    }

    public static String getLastPathComponent(String path) {
        // With no slash the whole string comes back, and with a trailing slash the result is
        // empty.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public static String toMd5(@NonNull String text) {
        try {
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // OR-ing with 256 forces a three-digit hex string, and dropping its first digit
                // leaves a zero-padded byte: 0x0A becomes 266, then "10a", then "0a".
                stringBuffer.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String unescapeJavaString(String escaped) {
        if (escaped == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(escaped.length());
        for (int i = 0; i < escaped.length(); i++) {
            char ch = escaped.charAt(i);
            if (ch == '\\') {
                // A lone trailing backslash is treated as an escaped backslash and kept as one
                // backslash.
                char next = i == escaped.length() - 1 ? '\\' : escaped.charAt(i + 1);
                if (next >= '0' && next <= '7') {
                    // octal escape of up to three digits
                    String octal = "" + next;
                    // After this block i points at the last digit consumed, and the loop increment
                    // moves past it. "\101" gives (char) 65, 'A', and a fourth digit is left as
                    // plain text.
                    i++;
                    if (i < escaped.length() - 1) {
                        int secondDigitIndex = i + 1;
                        if (escaped.charAt(secondDigitIndex) >= '0' && escaped.charAt(secondDigitIndex) <= '7') {
                            octal = octal + escaped.charAt(secondDigitIndex);
                            if (secondDigitIndex < escaped.length() - 1) {
                                i = secondDigitIndex + 1;
                                if (escaped.charAt(i) >= '0' && escaped.charAt(i) <= '7') {
                                    octal = octal + escaped.charAt(i);
                                } else {
                                    i = secondDigitIndex;
                                }
                            } else {
                                i = secondDigitIndex;
                            }
                        }
                    }
                    sb.append((char) Integer.parseInt(octal, 8));
                    continue;
                }
                if (next == '\"') {
                    ch = '\"';
                } else if (next == '\'') {
                    ch = '\'';
                } else if (next == '\\') {
                    ch = '\\';
                } else if (next == 'b') {
                    ch = '\b';
                } else if (next == 'f') {
                    ch = '\f';
                } else if (next == 'n') {
                    ch = '\n';
                } else if (next == 'r') {
                    ch = '\r';
                } else if (next == 't') {
                    ch = '\t';
                } else if (next == 'u') {
                    // Needs the 'u' plus four more characters after the backslash. Otherwise the
                    // backslash is dropped and 'u' is kept as text.
                    if (i < escaped.length() - 5) {
                        char hex1 = escaped.charAt(i + 2);
                        char hex2 = escaped.charAt(i + 3);
                        char hex3 = escaped.charAt(i + 4);
                        i += 5;
                        // i now rests on the fourth hex digit. Non-hex characters make parseInt
                        // throw NumberFormatException.
                        sb.append(Character.toChars(Integer.parseInt("" + hex1 + hex2 + hex3 + escaped.charAt(i), 16)));
                        continue;
                    }
                    ch = 'u';
                }
                // any other escaped character leaves the backslash and skips the character
                i++;
            }
            sb.append(ch);
        }
        return sb.toString();
    }
}
