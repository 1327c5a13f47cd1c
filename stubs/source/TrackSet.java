// Stands in for ExoPlayer's TrackGroup: its track count.
package source;

public final class TrackSet {
    public int length;
}
