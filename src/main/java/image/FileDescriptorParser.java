package image;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Each read opens a fresh FileInputStream on the rewinder's file descriptor and wraps it in a
 * buffered stream backed by the array pool.
 */
public final class FileDescriptorParser implements OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public FileDescriptorParser(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        ArrayPool arrayPool = this.arrayPool;
        ParcelFileDescriptorRewinder rewinder = this.rewinder;
        RecyclableBufferedInputStream bufferedStream = null;
        int orientation;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            orientation = parser.getOrientation(bufferedStream, arrayPool);
        } catch (Throwable th) {
            // bufferedStream is null if building it threw. Failure and success both end with the
            // same release() and rewindAndGet() calls before returning or rethrowing.
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            rewinder.rewindAndGet();
            throw th;
        }
        bufferedStream.release();
        rewinder.rewindAndGet();
        return orientation;
    }
}
