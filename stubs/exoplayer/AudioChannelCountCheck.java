// Stands in for DefaultTrackSelector's audio channel-count predicate (an R8 lambda over its
// isAudioFormatWithinAudioChannelCountConstraints); nothing tests a format through it here.
package exoplayer;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class AudioChannelCountCheck {
    public AudioChannelCountCheck(DefaultTrackSelector trackSelector) {
    }
}
