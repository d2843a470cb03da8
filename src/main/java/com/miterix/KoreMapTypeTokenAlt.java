/*
 * A second Guava TypeToken subclass that captures the same KoreHashMap<String, Object> type at
 * runtime.
 */
package com.miterix;

import com.google.common.reflect.TypeToken;
import com.cynovik.KoreHashMap;

public final class KoreMapTypeTokenAlt extends TypeToken<KoreHashMap<String, Object>> {
}
