/*
 * A Guava TypeToken subclass that captures the generic type KoreHashMap<String, Object> for use at
 * runtime.
 */
package com.miterix;

import com.google.common.reflect.TypeToken;
import com.cynovik.KoreHashMap;

public final class KoreMapTypeToken extends TypeToken<KoreHashMap<String, Object>> {
}
