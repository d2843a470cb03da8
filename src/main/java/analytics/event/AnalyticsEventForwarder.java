/*
 * Forwards measurement SDK events whose name is contained in the listener's collection a to its b
 * target, packing a single name under the key "events" and reporting it with code 2.
 */
package analytics.event;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final zze listener;

    public AnalyticsEventForwarder(zze listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle param, long timestampMillis) {
        // Unlisted names are dropped here; origin, param and timestamp are never passed on, even
        // for listed events.
        if (!listener.a.contains(name)) {
            return;
        }
        Bundle data = new Bundle();
        zzjb eventNames = zzc.a;
        // Fall back to the raw event name when no mapped name exists
        String eventName = zzhc.zza(name);
        data.putString("events", eventName != null ? eventName : name);
        listener.b.onMessageTriggered(2, data);
    }
}
