package image;

import java.io.IOException;

import text.e0_2;

/**
 * decode takes the requested width and height. handles reports for a source and options whether
 * this decoder accepts it.
 */
public interface ResourceDecoder {
    e0_2 decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
