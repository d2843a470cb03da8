// Stand-in for the Localytics SDK (com.localytics.androidx:library), which is not served here:
// callbacks on session open and close and on each tagged event.
package com.localytics.androidx;

import java.util.Map;

public interface AnalyticsListener {
    void localyticsSessionWillOpen(boolean isFirstExecution, boolean isFirstSessionForEntryScreen, boolean isResumed);

    void localyticsSessionDidOpen(boolean isFirstExecution, boolean isFirstSessionForEntryScreen, boolean isResumed);

    void localyticsSessionWillClose();

    void localyticsDidTagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease);
}
