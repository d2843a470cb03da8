/*
 * Three cache modes: normal use, skipping the lookup, or ignoring expiration.
 */
package app.cache;

public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
