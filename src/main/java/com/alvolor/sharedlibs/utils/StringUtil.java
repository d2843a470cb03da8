package com.alvolor.sharedlibs.utils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListSet;

public final class StringUtil {
    /**
     * Strips every space and bracket, splits on commas and drops empty pieces, so "[a, b,,c]"
     * gives [a, b, c]. Quotes are kept, and spaces inside an element are removed too.
     */
    public static ArrayList<String> convertJSONArrayStringToArrayList(String str) {
        ArrayList arrayList = new ArrayList();
        for (String str2 : str.replace(" ", "").replace("[", "").replace("]", "").split(",")) {
            if (!str2.isEmpty()) {
                arrayList.add(str2);
            }
        }
        return arrayList;
    }

    /**
     * Same parsing as the list version, but the result is sorted and duplicates collapse into one
     * entry.
     */
    public static ConcurrentSkipListSet convertJSONArrayStringToConcurrentSkipListSet(String str) {
        ConcurrentSkipListSet concurrentSkipListSet = new ConcurrentSkipListSet();
        for (String str2 : str.replace(" ", "").replace("[", "").replace("]", "").split(",")) {
            if (!str2.isEmpty()) {
                concurrentSkipListSet.add(str2);
            }
        }
        return concurrentSkipListSet;
    }

    public static String getLastPathComponent(String str) {
        // 47 is '/'. With no slash the whole string comes back, and with a trailing slash the
        // result is empty.
        return str.substring(str.lastIndexOf(47) + 1);
    }

    @NonNull
    public static String toMd5(@NonNull String str) {
        try {
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently across charsets.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // OR-ing with 256 forces three hex digits, so substring keeps two with a leading
                // zero: 0x0a gives "10a", which becomes "0a".
                stringBuffer.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get an empty string instead of an exception.
            return "";
        }
    }

    public static String unescapeJavaString(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt == '\\') {
                // A backslash at the very end is treated as an escaped backslash, so one backslash
                // is output.
                char next = i == str.length() - 1 ? '\\' : str.charAt(i + 1);
                // Takes up to three octal digits after the backslash, e.g. "\101" gives 'A'.
                if (next >= '0' && next <= '7') {
                    // octal escape of up to three digits
                    String str2 = "" + next;
                    i++;
                    if (i < str.length() - 1) {
                        int i2 = i + 1;
                        if (str.charAt(i2) >= '0' && str.charAt(i2) <= '7') {
                            str2 = str2 + str.charAt(i2);
                            if (i2 < str.length() - 1) {
                                i = i2 + 1;
                                if (str.charAt(i) >= '0' && str.charAt(i) <= '7') {
                                    str2 = str2 + str.charAt(i);
                                } else {
                                    i = i2;
                                }
                            } else {
                                i = i2;
                            }
                        }
                    }
                    sb.append((char) Integer.parseInt(str2, 8));
                    continue;
                }
                if (next == '\"') {
                    charAt = '\"';
                } else if (next == '\'') {
                    charAt = '\'';
                } else if (next == '\\') {
                    charAt = '\\';
                } else if (next == 'b') {
                    charAt = '\b';
                } else if (next == 'f') {
                    charAt = '\f';
                } else if (next == 'n') {
                    charAt = '\n';
                } else if (next == 'r') {
                    charAt = '\r';
                } else if (next == 't') {
                    charAt = '\t';
                } else if (next == 'u') {
                    // Needs four characters after the 'u'. Shorter input emits "u" without the
                    // backslash, and non-hex digits throw NumberFormatException.
                    if (i < str.length() - 5) {
                        char charAt1 = str.charAt(i + 2);
                        char charAt2 = str.charAt(i + 3);
                        char charAt3 = str.charAt(i + 4);
                        i += 5;
                        sb.append(Character.toChars(Integer.parseInt("" + charAt1 + charAt2 + charAt3 + str.charAt(i), 16)));
                        continue;
                    }
                    charAt = 'u';
                }
                // any other escaped character leaves the backslash and skips the character
                i++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }
}
