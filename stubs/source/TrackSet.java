// Stands in for ExoPlayer's TrackGroup under its R8 name: its track count.
package source;

public final class TrackSet {
    public int length;
}
