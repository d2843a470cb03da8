/*
 * Counts ad views per provider and ad type with SolriNoProviderViewLimitTracker. Two interstitial
 * and three video views are recorded for "p", then one KooAdTypeAny view, which raises both
 * counts: 2 + 1 = 3 and 3 + 1 = 4.
 */
package com.solrino.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SolriNoProviderViewLimitTrackerTest {

    @Test
    public void aViewOfAnyTypeRaisesEachTypesCountByOne() {
        SolriNoProviderViewLimitTracker tracker = new SolriNoProviderViewLimitTracker();
        for (int view = 0; view < 2; view++) {
            tracker.incrementViewCountForProvider("p", KooAdType.KooAdTypeInterstitial);
        }
        for (int view = 0; view < 3; view++) {
            tracker.incrementViewCountForProvider("p", KooAdType.KooAdTypeVideo);
        }
        tracker.incrementViewCountForProvider("p", KooAdType.KooAdTypeAny);
        // getOrCreateProvider returns the record the increments updated, not a new empty one.
        assertEquals(3, tracker.getOrCreateProvider("p").viewCountForType(KooAdType.KooAdTypeInterstitial));
        assertEquals(4, tracker.getOrCreateProvider("p").viewCountForType(KooAdType.KooAdTypeVideo));
    }
}
