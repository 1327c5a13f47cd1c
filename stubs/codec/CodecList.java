// Stands in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat (internal to ExoPlayer).
package codec;

import android.media.MediaCodecInfo;

public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    /** secureDecodersExplicit(). */
    boolean isSupported();

    boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean hasSupportedFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
