/*
 * Holds an injected Android context, a wall-time clock and a monotonic clock, so dependents can
 * receive all three through one injected object. The constructor only stores them.
 */
package clock;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import javax.inject.Inject;

public final class ClockProvider {
  public final Context context;
  public final Clock wallClock;
  public final Clock monotonicClock;

  @Inject
  public ClockProvider(Context context, @WallTime Clock wallClock,
                       @Monotonic Clock monotonicClock) {
    this.context = context;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
  }
}
