// Stands in for ExoPlayer's ExtractorInput as the merged sniffer reads it.
package input;

import java.io.IOException;

public interface InputSource {
    /** Reads length bytes into target at offset; allowEndOfInput lets a clean end return false. */
    boolean readFully(int offset, byte[] target, int length, boolean allowEndOfInput) throws IOException;
}
