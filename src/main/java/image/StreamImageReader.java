package image;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import glide.Reader;

public final class StreamImageReader implements Reader {
    public final InputStream stream;

    public StreamImageReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    /** Reads a single unsigned byte, failing at the end of the stream. */
    @Override
    public final short getUInt8() throws IOException {
        int read = this.stream.read();
        if (read != -1) {
            // read() gives 0..255 or -1, so the cast keeps the byte unsigned.
            return (short) read;
        }
        throw new EOFException();
    }

    /** Fills up to {@code length} bytes of the buffer and returns how many were read. */
    @Override
    public final int read(byte[] buffer, int length) throws IOException {
        int total = 0;
        int count = 0;
        // Loops because a single read may return fewer bytes than asked. A length of 0 reads
        // nothing and returns 0.
        while (total < length && (count = this.stream.read(buffer, total, length - total)) != -1) {
            total += count;
        }
        // If the stream ends after some bytes, the partial count is returned. Only a read that got
        // no bytes at all throws.
        if (total != 0 || count != -1) {
            return total;
        }
        throw new EOFException();
    }

    /** Reads a big-endian unsigned 16-bit value. */
    @Override
    public final int getUInt16() throws IOException {
        // The left call runs first, so its byte is the high one: 0x12 then 0x34 gives 0x1234.
        return (getUInt8() << 8) | getUInt8();
    }

    /**
     * Negative counts skip nothing. The result is less than requested only when the stream ends.
     */
    @Override
    public final long skip(long byteCount) throws IOException {
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            long skip = this.stream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (this.stream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return byteCount - remaining;
    }
}
