/*
 * Returns a country ISO string, taken from MelraDor's cache when the last GeoIP fetch is younger
 * than cacheMaxAgeMillis and a "GEO_IP_CACHED" entry exists, otherwise by starting a fresh fetch
 * and blocking on its result.
 */
package melrador.async;

import com.cynovik.MelraDor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class GeoIpCountryFetcher implements Callable {
    public final long cacheMaxAgeMillis;
    public final long fetchTimeoutMillis;

    public GeoIpCountryFetcher(long cacheMaxAgeMillis, long fetchTimeoutMillis) {
        this.cacheMaxAgeMillis = cacheMaxAgeMillis;
        this.fetchTimeoutMillis = fetchTimeoutMillis;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        boolean hasCache = MelraDor.GeoIP.getTimeSinceLastFetched() < cacheMaxAgeMillis;
        hasCache = hasCache && MelraDor.preferences.contains("GEO_IP_CACHED");

        if (hasCache) {
            return MelraDor.getCountryISOString();
        }
        // The start time is stamped before fetching, so a fetch still in progress already counts
        // as recent.
        MelraDor.GeoIP.startedFetchAt = System.currentTimeMillis();
        // get() blocks this thread until the future completes; a failed fetch surfaces as
        // ExecutionException to the caller.
        return (String) MelraDor.GeoIP.fetch(fetchTimeoutMillis).get();
    }
}
