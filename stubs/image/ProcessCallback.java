// Stands in for Glide's ImageHeaderParserUtils reader callback (private in Glide): reads a header
// value from a buffered stream.
package image;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public interface ProcessCallback {
    int process(InputStream inputStream, ArrayPool arrayPool) throws IOException;
}
