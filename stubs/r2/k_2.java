// Stands in for Glide's DefaultImageHeaderParser.Reader (package-private in Glide).
package r2;

import java.io.IOException;

public interface k_2 {
    /** getUInt8(). */
    short a() throws IOException;

    /** read(): fills up to length bytes. */
    int e(int length, byte[] buffer) throws IOException;

    /** getUInt16(). */
    int c() throws IOException;

    long skip(long byteCount) throws IOException;
}
