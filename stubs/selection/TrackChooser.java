// Stands in for ExoPlayer's DefaultTrackSelector as its internal track-info factory sees it: it
// decides which audio formats the device can play.
package selection;

import com.google.android.exoplayer2.Format;

public class TrackChooser {
    /** isAudioFormatMimeSupported(): no restriction unless a subclass says otherwise. */
    public boolean isSupported(Format format) {
        return format.sampleMimeType == null || format.sampleMimeType.startsWith("audio/");
    }
}
