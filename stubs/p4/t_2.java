// Stand-in for ExoPlayer's DefaultAnalyticsCollector (obfuscated p4.t_2): stamps events and sends
// them to its listeners.
package p4;

import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.util.ListenerSet;

public final class t_2 {
    public final SparseArray<b_2> eventTimes = new SparseArray<>();
    public final ListenerSet listeners;

    public t_2(ListenerSet listeners) {
        this.listeners = listeners;
    }

    /** generateReadingMediaPeriodEventTime(). */
    public b_2 R() {
        return new b_2(SystemClock.elapsedRealtime());
    }

    /** sendEvent(). */
    public void S(b_2 eventTime, int eventFlag, ListenerSet.Event event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.sendEvent(eventFlag, event);
    }
}
