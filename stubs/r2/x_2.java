// Stands in for Glide's RecyclableBufferedInputStream under its R8 name; hands on to the real class.
package r2;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class x_2 extends RecyclableBufferedInputStream {
    public x_2(InputStream in, l2.h_2 arrayPool) {
        super(in, arrayPool);
    }

    /** release(). */
    public void d() {
        release();
    }
}
