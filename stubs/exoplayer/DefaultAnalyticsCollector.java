// Stand-in for ExoPlayer's DefaultAnalyticsCollector: sends events to its
// listeners.
package exoplayer;

import android.os.SystemClock;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DefaultAnalyticsCollector {
    public ListenerSet listeners;

    /** No period is being read here, so the event time has empty timelines and no period ids. */
    public AnalyticsListener.EventTime generateReadingMediaPeriodEventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
    }

    /** sendEvent(). */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        // The event time is dropped here, whereas the real collector records it per event flag.
        listeners.sendEvent(eventFlag, event);
    }
}
