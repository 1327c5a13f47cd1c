// Stands in for Glide's DefaultImageHeaderParser.Reader (package-private in Glide).
package glide;

import java.io.IOException;

public interface Reader {
    short getUInt8() throws IOException;

    /** Fills up to byteCount bytes. */
    int read(byte[] buffer, int byteCount) throws IOException;

    int getUInt16() throws IOException;

    long skip(long byteCount) throws IOException;
}
