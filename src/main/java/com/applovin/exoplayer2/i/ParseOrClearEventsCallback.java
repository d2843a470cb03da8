/*
 * Bundles three unrelated callbacks in one stateless class: two pass their input to static
 * helpers, and one empties two event-store tables. No fields are shared, so the methods can be
 * called in any order.
 */
package com.applovin.exoplayer2.i;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public final class ParseOrClearEventsCallback implements com.applovin.exoplayer2.g_2.a_2, SQLiteEventStore.a_2, CrashlyticsReportJsonTransform.a_2 {
    @Override // com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.a_2
    public final Object a(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.b(jsonReader);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return a_2.b(bundle);
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.a_2
    public final Object apply(Object input) {
        // The input must be a SQLiteDatabase; any other object throws ClassCastException before
        // anything is deleted.
        final SQLiteDatabase database = (SQLiteDatabase) input;
        // A null where clause deletes every row, so both tables end up empty.
        database.delete("events", null, new String[0]);
        database.delete("transport_contexts", null, new String[0]);
        return null;
    }
}
