// Stand-in for ExoPlayer's AnalyticsListener.EventTime (obfuscated p4.b_2).
package p4;

public final class b_2 {
}
