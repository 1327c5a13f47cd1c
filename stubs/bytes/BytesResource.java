// Stands in for Glide's BytesResource in the merged transcoder: holds the encoded bytes.
package bytes;

public final class BytesResource implements text.Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        if (bytes == null) throw new NullPointerException("Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
