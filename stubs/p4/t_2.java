// Stand-in for ExoPlayer's DefaultAnalyticsCollector (obfuscated p4.t_2): sends events to its
// listeners.
package p4;

import com.google.android.exoplayer2.util.ListenerSet;

public final class t_2 {
    public ListenerSet listeners;

    /** generateReadingMediaPeriodEventTime(). */
    public b_2 R() {
        return new b_2();
    }

    /** sendEvent(). */
    public void S(b_2 eventTime, int eventFlag, ListenerSet.Event event) {
        listeners.sendEvent(eventFlag, event);
    }
}
