/*
 * Decodes a source into a resource at a target size. handles reports whether the source can be
 * decoded.
 */
package image;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
