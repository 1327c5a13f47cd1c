// Stands in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat (internal to ExoPlayer).
package exoplayer;

import android.media.MediaCodecInfo;

public interface MediaCodecListCompat {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
