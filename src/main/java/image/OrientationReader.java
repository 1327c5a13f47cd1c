package image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An IOException from opening or reading the stream propagates to the caller.
 */
public interface OrientationReader {
    /**
     * Runs the parser on a stream this reader opens and returns the parser's orientation result.
     */
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
