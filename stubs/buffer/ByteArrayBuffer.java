// Stands in for ExoPlayer's ParsableByteArray as the merged sniffer uses it: a byte buffer.
package buffer;

public final class ByteArrayBuffer {
    public final byte[] data;

    public ByteArrayBuffer(int size) {
        this.data = new byte[size];
    }
}
