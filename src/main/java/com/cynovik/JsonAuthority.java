package com.cynovik;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character set of the JSON text the library reads and writes.
 */
public class JsonAuthority {
    public static final Charset ENCODING = StandardCharsets.UTF_8;
}
